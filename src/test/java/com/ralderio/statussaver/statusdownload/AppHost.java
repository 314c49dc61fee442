package com.ralderio.statussaver.statusdownload;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.ads.facebook.PrefsManager;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app as the launcher does and lets the main looper run; shared by the tests and the start command. */
public final class AppHost {
    private AppHost() {
    }

    /** MainActivity created, started and resumed, with the splash's delays run out. */
    public static ActivityController<MainActivity> startToMainMenu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the virtual main-looper clock by 12 s, running delayed posts without real
        // waiting.
        idle(Duration.ofSeconds(12));
        return controller;
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The fragment the nav host shows now. */
    public static Fragment navScreen(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The nav host's primary navigation fragment is its current destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Koin and the preferences holder are process-wide; each Robolectric test starts a new
     * Application, which starts Koin again and must read its own preferences.
     */
    public static void stopKoin() {
        // Stopped so the next test's Application can start Koin without finding it already
        // started.
        GlobalContext.INSTANCE.stop();
        PrefsManager.instance = null;
    }
}
