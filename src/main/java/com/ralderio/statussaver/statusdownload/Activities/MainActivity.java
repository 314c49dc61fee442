/*
 * Hosts the main layout and, in onCreate, starts a remote config fetch whose result
 * RemoteConfigListener passes to a RemoteConfigViewModel. An observer on that view model's ad
 * settings then preloads an Audience Network splash interstitial and starts AppOpenManager when
 * the settings and AppUtils.canShowAds allow. The view model comes lazily from Koin through
 * ViewModelLazyInitializer and StoreOwnerProvider, keyed on this activity's ViewModelStore.
 * getStatusFiles lists saved media names, and selectFragmentTab forwards a page index to the view
 * pager fragment.
 */
package com.ralderio.statussaver.statusdownload.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.ads.AdIgnoringCallback;
import app.ads.InterstitialErrorLogger;
import app.ads.NoOpAction;
import app.ads.facebook.AppFlags;
import app.ads.facebook.AppUtils;
import app.ads2.FacebookInterstitialListener;
import app.ads2.FacebookInterstitialManager;
import app.core.AppDependencies;
import app.viewmodel.RemoteConfigListener;
import app.viewmodel.RemoteConfigViewModel;

import b.f.d.z.d;
import b.f.d.z.k;
import b.f.d.z.r.l;

import com.facebook.ads.InterstitialAd;
import com.notifications.firebase.services.MessagingService;
import com.ralderio.statussaver.statusdownload.Fragments.Main_Viewpager_Fragment;
import com.ralderio.statussaver.statusdownload.R;
import com.ralderio.statussaver.statusdownload.ads.AppOpenManager;
import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class MainActivity extends AppCompatActivity {

    /**
     * Set in the constructor, and the view model is built on the first getValue. The NONE mode
     * adds no locking, so first access must stay on a single thread.
     */
    public final Lazy mainViewModelLazy;
    public static final int INITIAL_PAGE;

    /**
     * The first call triggers the Koin lookup inside the lazy, and every later call returns that
     * same instance.
     */
    public final RemoteConfigViewModel getMainViewModel() {
        return (RemoteConfigViewModel) this.mainViewModelLazy.getValue();
    }

    static {
        INITIAL_PAGE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // fetch and activate the remote config, the listener hands the result to the view model
        RemoteConfigViewModel viewModel = getMainViewModel();
        k remoteConfig = viewModel.repository.remoteData;
        l fetchHandler = remoteConfig.f;
        // Read again on each onCreate, before the fetch is chained, and handed to the fetch step
        // on the next line.
        long minimumFetchInterval = fetchHandler.i.c.getLong("minimum_fetch_interval_in_seconds", l.a_4);
        fetchHandler.g.b().i(fetchHandler.e, new b.f.d.z.r.d(fetchHandler, minimumFetchInterval)).p(b.f.d.z.b_2.a).q(remoteConfig.b_4, new d(remoteConfig))
                .b(this, new RemoteConfigListener<>(viewModel, this));

        // Bound to this activity's lifecycle, so it fires only while the activity is started. It
        // runs again for every new settings value, so both ad branches below can repeat.
        getMainViewModel().remoteAdSettingsLiveData.observe(this, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.onChangedOb((RemoteAdSettings) value);
            }

            public final void onChangedOb(RemoteAdSettings settings) {
                // Needs both show and priority 1. For example, show true with priority 0 loads no
                // interstitial here.
                if (settings.getAdmob_splashInterstatial().getShow()
                        && settings.getAdmob_splashInterstatial().getPriority() == 1) {

                    Activity activity = MainActivity.this;

                    FacebookInterstitialManager interstitialManager = FacebookInterstitialManager.Companion.getInstance();
                    String adId = activity.getString(R.string.wa_fb_splash_Interstatial);
                    NoOpAction onDismissed = NoOpAction.INSTANCE;
                    InterstitialErrorLogger onFailedToLoad = InterstitialErrorLogger.INSTANCE;
                    AdIgnoringCallback onAdLoaded = AdIgnoringCallback.INSTANCE;
                    InterstitialAd interstitialAd = new InterstitialAd(activity, adId);
                    FacebookInterstitialListener listener = new FacebookInterstitialListener(onDismissed, onFailedToLoad, onAdLoaded);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                    // Stored in the shared manager as soon as loading starts, before the listener
                    // reports any result. A later settings update replaces it with a fresh
                    // instance.
                    interstitialManager.interstitialAd = interstitialAd;
                }

                if (settings.getAdmob_AppOpen().getShow() && AppUtils.canShowAds(MainActivity.this)) {
                    // Set before the manager is built, so the flag stays true even if the
                    // constructor below throws.
                    AppFlags.appOpenEnabled = true;

                    AppDependencies dependencies = MainActivity.this.getMainViewModel().repository;
                    Log.e("AppOpenManager", "initAppOpen: method is called  ");
                    try {
                        // the app open manager is created only once
                        if (dependencies.initialized) {
                            new AppOpenManager(dependencies.application);
                            dependencies.initialized = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }));
        // Runs on every onCreate, after both the fetch and the observer are set up.
        MessagingService.initMessagingService(this);

    }

    /**
     * Returns bare file names, not paths, from the New Status Saver folder in app-specific
     * external storage. When listFiles returns null, as for a missing folder, the list is empty.
     */
    public final ArrayList<String> getStatusFiles() {
        File parentDir = new File(String.valueOf(getExternalFilesDir("/New Status Saver/")));
        ArrayList<String> filesList = new ArrayList<>();

        File[] files = parentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // For example, clip.mp4 and photo.jpg are kept, while notes.txt is skipped.
                if (AppUtils.endsWith(file.getName(), ".mp4", false, 2)
                        || AppUtils.endsWith(file.getName(), ".gif", false, 2)
                        || AppUtils.endsWith(file.getName(), ".png", false, 2)
                        || AppUtils.endsWith(file.getName(), ".jpg", false, 2)) {
                    file.mkdir();
                    filesList.add(file.getName());
                }
            }
        }

        AppUtils.sort(filesList);
        return filesList;
    }

    /**
     * Finds the fragment in the R.id.fragment container, walks its child fragments and calls
     * refreshCurrentTabItem(page) on each Main_Viewpager_Fragment. With no container or no such
     * child it does nothing, and any exception is printed.
     */
    public final void selectFragmentTab(int page) {
        try {
            Fragment navHostFragment = this.getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (navHostFragment != null) {
                if (navHostFragment.getChildFragmentManager() != null) {
                    FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
                    List<Fragment> fragments = childFragmentManager.getFragments();
                    Iterator<Fragment> iterator = fragments.iterator();

                    while (iterator.hasNext()) {
                        Fragment element = iterator.next();
                        if (element instanceof Main_Viewpager_Fragment) {
                            Main_Viewpager_Fragment fragmentInChild = (Main_Viewpager_Fragment) element;
                            fragmentInChild.refreshCurrentTabItem(page);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public MainActivity() {
        StoreOwnerProvider storeOwnerProvider = new StoreOwnerProvider(this);
        // The provider defers getViewModelStore until the lazy is first read, since during
        // construction the activity is not yet attached to its Application.
        this.mainViewModelLazy = AppUtils.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, null, null, storeOwnerProvider, null));
    }

}
