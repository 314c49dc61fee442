/*
 * Keeps one app-open ad ready and shows it on the activity last started or resumed when the
 * process returns to the foreground. The activity callbacks track that activity and clear it on
 * destruction, while the process-lifecycle onStart triggers showAdIfAvailable. fetchAd and
 * showAdIfAvailable share appOpenAd, isLoadingAd and isShowingAd. A load starts only when no ad is
 * held and none is in flight, and once a shown ad is dismissed the reference is dropped and the
 * next load begins.
 */
package com.ralderio.statussaver.statusdownload.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.facebook.AppFlags;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralderio.statussaver.statusdownload.R;

/**
 * Shows the app-open ad when the app comes back to the foreground, while AppFlags.appOpenEnabled
 * is set and an ad is loaded; a shown ad is replaced by a new load.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private final Application application;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;
    private boolean isLoadingAd;
    private boolean isShowingAd;

    /**
     * Registers both observers and starts the first load at construction, so an ad may be ready by
     * the first return to the foreground.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    private void fetchAd() {
        if (appOpenAd != null || isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, application.getString(R.string.admob_app_open), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }
                });
    }

    private void showAdIfAvailable() {
        // Skips while an ad is on screen, while the remote flag is off, or when there is no
        // activity to show on; the flag is read again at each foreground return.
        if (isShowingAd || !AppFlags.appOpenEnabled || currentActivity == null) {
            return;
        }
        // With nothing loaded, this return passes without an ad, but a load begins for the next
        // one.
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }
        });
        // Set before show, so a second foreground event during display is ignored.
        isShowingAd = true;
        appOpenAd.show(currentActivity);
    }

    // The app came to the foreground
    @Override
    public void onStart(LifecycleOwner owner) {
        showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is cleared, so destroying an older activity does not drop the
        // current target.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
