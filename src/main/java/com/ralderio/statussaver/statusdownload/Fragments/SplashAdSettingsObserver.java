/*
 * Reacts to remote ad settings on the splash screen by loading one native ad when splash_native is
 * enabled. Priority 0 takes the Google Mobile Ads path: it builds a loader with NativeAdInflater,
 * muted video options and AdmobNativeAdListener, all targeting the adFrame_TeldeTra frame. Any
 * other priority loads an Audience Network NativeAd whose result FbNativeAdContainerListener
 * handles with the fragment and root view. Both paths skip loading when the fragment no longer has
 * an activity.
 */
package com.ralderio.statussaver.statusdownload.Fragments;

import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ads.facebook.AppUtils;
import app.ads.facebook.FbNativeAdContainerListener;
import app.ads2.AdmobNativeAdListener;
import app.ads2.NativeAdInflater;

import b.f.b.b.a.e;
import b.f.b.b.a.y.b.h1;
import b.f.b.b.e.k;
import b.f.b.b.h.a.cs;
import b.f.b.b.h.a.er;
import b.f.b.b.h.a.es;
import b.f.b.b.h.a.iv;
import b.f.b.b.h.a.ky;
import b.f.b.b.h.a.l60;
import b.f.b.b.h.a.nu;
import b.f.b.b.h.a.ou;
import b.f.b.b.h.a.r90;
import b.f.b.b.h.a.vq;
import b.f.b.b.h.a.vs;
import b.f.b.b.h.a.xu;
import b.f.b.b.h.a.yu;
import b.f.b.b.h.a.zr;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.VideoOptions;

import com.ralderio.statussaver.statusdownload.R;
import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdDetails;
import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdSettings;

import kotlin.jvm.internal.Ref;

public final class SplashAdSettingsObserver<T> implements Observer {
    /**
     * Used only to read the Google ad unit string.
     */
    public final FragmentActivity activity;
    public final SplashFragment fragment;
    /**
     * The splash view that holds the frame the ad is placed into.
     */
    public final View root;


    @Override
    public void onChanged(Object value){
        this.onChangedOb((RemoteAdSettings) value);
    }

    /**
     * Called on every settings update, so each update with show true starts a new load.
     */
    public final void onChangedOb(final RemoteAdSettings settings) {
        RemoteAdDetails splashNative = settings.getSplash_native();
        Boolean show = null;
        if (splashNative != null) {
            show = splashNative.getShow();
        }
        // When splashNative is null, show stays null and no splash ad loads.
        if (Boolean.TRUE.equals(show)) {

            // For example, priority 0 goes to the Google path, while priority 1 or 2 goes to the
            // Audience Network branch.
            if (settings.getSplash_native().getPriority() == 0) {
                // Reads the fragment's current activity instead of the stored one, so a detached
                // fragment gets null and loads nothing.
                FragmentActivity fragmentActivity = this.fragment.getActivity();

                if (fragmentActivity != null) {
                    FrameLayout frameLayout = (FrameLayout) root.findViewById(R.id.adFrame_TeldeTra);
                    String adId = activity.getString(R.string.admob_chat_translator_native);

                    Ref.ObjectRef ref = new Ref.ObjectRef();
                    // A holder shared with NativeAdInflater that starts out empty.
                    ref.element = null;

                    // AdMob native ad loader for the splash screen
                    k.i(fragmentActivity, "context cannot be null");
                    cs clientApi = es.a.c;
                    l60 adapterCreator = new l60();
                    // Each configuration step below sits in its own try block. A RemoteException
                    // in one step is logged and the remaining steps still run.
                    vs adLoaderBuilder = (vs) new zr(clientApi, fragmentActivity, adId, adapterCreator).d(fragmentActivity, false);
                    NativeAdInflater nativeAdListener = new NativeAdInflater(fragmentActivity, ref, R.layout.splash_screen_native_admob, frameLayout);
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adLoaderBuilder.S2(new r90(nativeAdListener));
                    } catch (RemoteException exception) {
                        h1.k("Failed to add google native ad listener", exception);
                    }

                    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                    // Video in the native ad starts muted.
                    videoOptionsBuilder.setStartMuted(true);
                    VideoOptions videoOptions = videoOptionsBuilder.build();
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // The options object wraps the muted video settings built just above.
                        adLoaderBuilder.H2(new ky(4, false, -1, false, 1, new iv(videoOptions), false, 0));
                    } catch (RemoteException exception) {
                        h1.k("Failed to specify native ad options", exception);
                    }

                    // Receives the same frame that NativeAdInflater renders into.
                    AdmobNativeAdListener adListener = new AdmobNativeAdListener(frameLayout);
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adLoaderBuilder.l3(new vq(adListener));
                    } catch (RemoteException exception) {
                        h1.k("Failed to set AdListener.", exception);
                    }

                    e adLoader;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adLoader = new e(fragmentActivity, adLoaderBuilder.b(), er.a);
                    } catch (RemoteException exception) {
                        h1.h("Failed to build AdLoader.", exception);
                        // On a build failure, a loader around an empty implementation is used
                        // instead. This keeps adLoader assigned so the load call below still runs.
                        yu emptyLoader = new yu();
                        adLoader = new e(fragmentActivity, new xu(emptyLoader), er.a);
                    }

                    nu adRequestBuilder = new nu();
                    adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    ou adRequest = new ou(adRequestBuilder);
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // A failed load is logged and not rethrown, so the splash flow goes on
                        // without an ad.
                        adLoader.c.Z0(adLoader.a.a(adLoader.b_4, adRequest));
                    } catch (RemoteException exception) {
                        h1.h("Failed to load ad.", exception);
                    }
                }

            } else {
                FragmentActivity fragmentActivity = this.fragment.getActivity();
                if (fragmentActivity != null) {
                    final View view = this.root;
                    final SplashFragment adloaded = this.fragment;
                    // The Audience Network ad unit string is read from the fragment's resources.
                    final String adId = adloaded.getString(R.string.wa_fb_splash_native);

                    NativeAd nativeAd = new NativeAd(fragmentActivity, adId);
                    // Stored in the static AppUtils.nativeAd before loading starts, replacing any
                    // earlier instance.
                    AppUtils.nativeAd = nativeAd;
                    // Given the activity, fragment and root so the result can be placed in the
                    // splash view.
                    FbNativeAdContainerListener listener = new FbNativeAdContainerListener(fragmentActivity, adloaded, view);
                    NativeAdBase.NativeAdLoadConfigBuilder builder = nativeAd.buildLoadAdConfig();
                    nativeAd.loadAd(builder.withAdListener(listener).build());

                }


            }

        }

    }

    public SplashAdSettingsObserver(FragmentActivity activity,
                                    SplashFragment fragment, View root) {
        this.activity = activity;
        this.fragment = fragment;
        this.root = root;
    }

}
