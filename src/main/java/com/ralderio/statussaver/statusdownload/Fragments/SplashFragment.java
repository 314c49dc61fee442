/*
 * Shows a splash layout and later navigates to the main menu with
 * action_splashFragment_to_mainMenuFragment. When ads may show, it observes ad settings through
 * SplashAdSettingsObserver, records the ISFIRSTTIMEINSTALL preference and schedules navigation
 * after 9 s plus a further second. Otherwise it navigates after 2 s. Pausing cancels the outer
 * delayed after-ad runnable, and resuming posts it again with a 2 s delay.
 */
package com.ralderio.statussaver.statusdownload.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.facebook.AppUtils;
import app.ads.facebook.Callback;
import app.ads.facebook.PrefsManager;
import app.viewmodel.RemoteConfigViewModel;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;
import com.ralderio.statussaver.statusdownload.R;
import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdSettings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class SplashFragment extends Fragment implements Callback
{
    /**
     * Holds the stored value as read before this launch writes it: false on the first run that
     * reaches this code, true afterwards.
     */
    public boolean isFirstTimeInstall;
    public final Lazy adViewModelLazy;
    public Handler handler;
    /**
     * Set on every pause, even when nothing was scheduled, so the next resume always reposts
     * navigation.
     */
    public boolean navigationPending;
    public Runnable navigateAfterAdRunnable;
    public Runnable navigateWithoutAdRunnable;


    @Override
    public void onPause() {
        super.onPause();
        this.navigationPending = true;
        // Removes only the outer after-ad runnable; the no-ad runnable stays queued.
        this.handler.removeCallbacks(this.navigateAfterAdRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.navigationPending) {
            this.navigationPending = false;
            // For example, resuming during the 9 s wait navigates about 3 s later: 2000 ms here
            // plus the inner 1000 ms.
            this.handler.postDelayed(this.navigateAfterAdRunnable, 2000L);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached when the view is created.
        if(AppUtils.canShowAds(requireActivity())){
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                ((RemoteConfigViewModel) this.adViewModelLazy.getValue()).remoteAdSettingsLiveData.observe(getViewLifecycleOwner(), new SplashAdSettingsObserver<>(activity, SplashFragment.this, view));
                RemoteConfigViewModel adVm1 = (RemoteConfigViewModel)this.adViewModelLazy.getValue();
                RemoteAdSettings settings = (RemoteAdSettings) adVm1.remoteAdSettingsLiveData.getValue();

                PrefsManager prefsManager = PrefsManager.getInstance(activity);
                // A missing key reads as false, which is the first-run case.
                this.isFirstTimeInstall = prefsManager.prefs.getBoolean("ISFIRSTTIMEINSTALL", false);

                if(!isFirstTimeInstall){

                    Log.e("isFirstTimeInstall", "onViewCreated:  isFirst time is False ");
                    prefsManager.setBoolean("ISFIRSTTIMEINSTALL", true);
                } else {
                    Log.e("isFirstTimeInstall", "onViewCreated:  isFirst time is True ");
                }

                // Navigation happens about 10 s after view creation: 9000 ms here plus the inner
                // 1000 ms.
                this.handler.postDelayed(this.navigateAfterAdRunnable, 9000L);
            }
        } else {

            // No ad path: this runnable navigates directly after 2000 ms, with no extra second.
            this.handler.postDelayed(this.navigateWithoutAdRunnable, 2000L);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onResult(boolean isResult) {
    }

    public SplashFragment() {
        FragmentStoreOwnerProvider storeOwner = new FragmentStoreOwnerProvider(this);
        this.adViewModelLazy = AppUtils.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(this, null, null, storeOwner, null));
        // Handler() binds to the looper of the thread that constructs the fragment.
        this.handler = new Handler();
        this.navigateAfterAdRunnable = (Runnable)(new Runnable() {
            @Override
            public final void run() {
                (new Handler()).postDelayed((Runnable)(new Runnable() {
                    @Override
                    public final void run() {
                        // A null context means the fragment is detached, and navigation is
                        // skipped.
                        if (SplashFragment.this.getContext() != null) {
                            NavHostFragment.findNavController(SplashFragment.this).navigate(R.id.action_splashFragment_to_mainMenuFragment);
                        }

                    }
                }), 1000L);
                final FragmentActivity activity = SplashFragment.this.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                }

            }
        });
        this.navigateWithoutAdRunnable = (Runnable)(new Runnable() {
            @Override
            public final void run() {
                // Skips navigation when the fragment is detached, the same way as the after-ad
                // path.
                if (SplashFragment.this.getContext() != null) {
                    NavHostFragment.findNavController(SplashFragment.this).navigate(R.id.action_splashFragment_to_mainMenuFragment);
                }
            }
        });
    }


}
