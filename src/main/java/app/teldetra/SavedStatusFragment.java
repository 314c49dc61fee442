/*
 * Shows saved statuses in a three-column staggered grid backed by a StatusViewModel. onCreateView
 * inflates the layout and keeps the list and back button. onViewCreated sets up the grid, back
 * handling, an optional bottom ad chosen from remote settings, and observers. The file-list
 * observer fills the adapter and switches between the grid and an empty-state layout, and
 * SavedObserver instances react to the view model's Boolean flags. A swipe reloads, and the
 * spinner stops after 600 ms. Views looked up by id are cached until the view is destroyed.
 */
package app.teldetra;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;
import com.gun0912.tedpermission.TedPermission;

import com.ralderio.statussaver.statusdownload.R;
import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.adapters.ImageAdapter;
import app.adapters.ListItem;
import app.adapters.SavedFileItem;
import app.ads.facebook.AppUtils;
import app.model.ImagesModel;
import app.viewmodel.StatusViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class SavedStatusFragment extends Fragment {
    /**
     * Resolved on the first getViewModel call, with its owner taken from the hosting activity's
     * ViewModelStore (see StoreOwnerProvider).
     */
    public final Lazy viewModel;
    /**
     * Maps view ids to views found under the current root. It is created lazily and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;
    public StaggeredGridLayoutManager layoutManager;
    public RecyclerView savedList;
    public ImageView backButton;

    /**
     * Created in onViewCreated. It stays null until then, which SavedObserver mode 2 and the
     * file-list observer allow for.
     */
    public ImageAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.setHasOptionsMenu(true);
        // 3 spans with orientation 1 (VERTICAL) gives three columns that scroll vertically.
        this.layoutManager = new StaggeredGridLayoutManager(3, 1);
        RecyclerView recyclerView = this.savedList;
        // Tells the RecyclerView that item changes do not alter its own size, so it need not
        // re-measure itself on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView = this.savedList;
        recyclerView.setLayoutManager(this.layoutManager);
        ImageView back = this.backButton;

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity activity = SavedStatusFragment.this.getActivity();
                // Once detached, there is no activity and the click does nothing.
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                }
            }
        });
        StatusViewModel model = this.getViewModel();
        // If the show flag is set, priority 0 loads an AdMob native ad into the frame, and any
        // other priority loads a Facebook native banner into the container views. No ad is loaded
        // when the flag is off.
        if (model != null) {
            RemoteAdSettings remoteAd = model.getRemoteAdSettings();
            if (remoteAd.getAdmob_SavedScreen_bottom_banner().getShow()) {
                if (remoteAd.getAdmob_SavedScreen_bottom_banner().getPriority() == 0) {
                    FragmentActivity activity = this.getActivity();
                    if (activity != null) {
                        FrameLayout adFrame = (FrameLayout)this.findCachedViewById(R.id.adFrameNativeNotification_saved);
                        String adUnitId = this.getString(R.string.admob_inner_screen_bottom_native);
                        AppUtils.loadNativeAd(activity, R.layout.native_media_ad_layout, adFrame, adUnitId);
                    }
                } else {
                    FragmentActivity activity = this.getActivity();
                    if (activity != null) {
                        String placementId = this.getString(R.string.wa_fb_Saved_Screen_Bottom_Native_banner);
                        AppUtils.loadNativeBannerAd(activity, placementId, (NativeAdLayout)view.findViewById(R.id.native_banner_ad_container_chat), (RelativeLayout)view.findViewById(R.id.bottomads));
                    }
                }
            }
        }

        // With all four permissions granted, the view model's image marker is called. Otherwise
        // the grid is hidden first and the video marker is called instead, so without permission
        // the grid starts out gone.
        if (TedPermission.isGranted(this.getContext(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"})) {
            this.getViewModel().markImagesLoaded();
        } else {
            recyclerView = this.savedList;

            recyclerView.setVisibility(8);
            this.getViewModel().markVideosLoaded();
        }

        // Type 0 on videosLoaded hides the grid, and type 1 on imagesLoaded reloads and shows it.
        // Each is tied to the view lifecycle, so it is removed with the view.
        this.getViewModel().videosLoaded.observe(this.getViewLifecycleOwner(), new SavedObserver(0, this));
        this.getViewModel().imagesLoaded.observe(this.getViewLifecycleOwner(), new SavedObserver(1, this));
        // Observers tied to the view lifecycle receive values only once that lifecycle has
        // started, which happens after onViewCreated returns, so the adapter assigned here exists
        // by then.
        this.adapter = new ImageAdapter();
        recyclerView = this.savedList;

        recyclerView.setAdapter(this.adapter);
        // A non-empty list rebuilds the adapter from it and hides the empty layout. An empty list
        // hides the grid and shows the empty layout; for example, 0 files leaves only the
        // empty-state layout visible.
        this.getViewModel().filesList.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                ArrayList<ImagesModel> it = (ArrayList)value;
                if (it.size() > 0) {
                    SavedStatusFragment.this.getSavedList().setVisibility(0);
                    ImageAdapter currentAdapter = SavedStatusFragment.this.adapter;
                    if (currentAdapter != null) {
                        // Clearing first makes each emission replace the items. With 3 files the
                        // adapter ends with exactly 3 SavedFileItem entries in list order, and the
                        // earlier ones are gone.
                        currentAdapter.items.clear();
                        if (it.size() > 0) {
                            Iterator<ImagesModel> iterator = it.iterator();

                            while(iterator.hasNext()) {
                                ImagesModel i = iterator.next();
                                ArrayList<ListItem> items = currentAdapter.items;
                                items.add(new SavedFileItem(i));
                            }
                        }

                        currentAdapter.notifyDataSetChanged();
                    }

                    ConstraintLayout emptyLayout = (ConstraintLayout)SavedStatusFragment.this.findCachedViewById(R.id.saved_not_layout);
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(8);
                    }
                } else {
                    SavedStatusFragment.this.getSavedList().setVisibility(8);
                    ConstraintLayout emptyLayout = (ConstraintLayout)SavedStatusFragment.this.findCachedViewById(R.id.saved_not_layout);
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(0);
                    }
                }

            }
        });
        // Type 2 on statusUpdated reloads the saved statuses and redraws the adapter if one
        // exists.
        this.getViewModel().statusUpdated.observe(this.getViewLifecycleOwner(), new SavedObserver(2, this));
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout)this.findCachedViewById(R.id.swipesavedLayout);
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // Reloading goes through the view model, so the file-list observer above
                    // redraws the grid when the new list arrives.
                    SavedStatusFragment.this.getViewModel().loadSavedStatuses();
                    Handler handler = new Handler();
                    Runnable stopRefreshing = new Runnable() {
                        @Override
                        public final void run() {
                            SwipeRefreshLayout layout = (SwipeRefreshLayout)SavedStatusFragment.this.findCachedViewById(R.id.swipesavedLayout);
                            if (layout != null) {
                                layout.setRefreshing(false);
                            }

                        }
                    };
                    // The spinner stops after a fixed 600 ms, however long the reload takes. The
                    // layout is looked up again in case the view has changed.
                    handler.postDelayed(stopRefreshing, 600L);
                }
            });
        }

    }

    /**
     * Returns the view with this id, searching the current root once and caching the result. When
     * the fragment has no view it returns null without caching. A null lookup is stored too, but
     * because get then returns null, the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enabled flag is fixed at creation, true only when the fragment sits in the
        // Framelayout container. A back press then pops one entry instead of reaching the
        // activity.
        OnBackPressedCallback backPressCallback = new OnBackPressedCallback(getId() == R.id.Framelayout) {
            @Override
            public void handleOnBackPressed() {
                try {
                    FragmentActivity activity = SavedStatusFragment.this.getActivity();
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager.getBackStackEntryCount() > 0) {
                            activity.getSupportFragmentManager().popBackStack();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Registering with this fragment as lifecycle owner keeps the callback active only
            // while the fragment is started and removes it when the fragment is destroyed.
            activity.getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views from the destroyed hierarchy being returned once a new
        // view is created.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final StatusViewModel getViewModel() {
        // LazyThreadSafetyMode.NONE means no locking, so the first call must come from a single
        // thread, normally the main one.
        return (StatusViewModel)this.viewModel.getValue();
    }

    public final RecyclerView getSavedList() {
        RecyclerView recyclerView = this.savedList;

        return recyclerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_saved_fragmnet, container, false);
        this.setHasOptionsMenu(true);
        View found = view.findViewById(R.id.rv_saved);
        this.savedList = (RecyclerView)found;
        found = view.findViewById(R.id.swipesavedLayout);
        SwipeRefreshLayout swipesavedLayout = (SwipeRefreshLayout)found;
        found = view.findViewById(R.id.btnback_saved);
        this.backButton = (ImageView)found;
        return view;
    }

    public SavedStatusFragment() {
        Function0 parameters = new StoreOwnerProvider(this);
        // Nothing is resolved here; requireActivity in StoreOwnerProvider runs only on the first
        // getViewModel call, after the fragment is attached.
        this.viewModel = AppUtils.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyProvider(this, null, null, parameters, null));
    }
}
