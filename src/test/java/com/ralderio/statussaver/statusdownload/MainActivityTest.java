/*
 * Checks under Robolectric that starting the app goes through the splash to the main menu and
 * publishes remote ad settings. It covers the default config and also settings that lack a splash
 * native entry. Each test starts the app through AppHost. tearDown clears the values a test placed
 * and stops Koin, so the next test starts fresh.
 */
package com.ralderio.statussaver.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;
import com.ralderio.statussaver.statusdownload.Fragments.MainMenuFragment;
import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdSettings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The process-wide remote config stand-in; a test's fetched and activated values are dropped after it. */
    private final b.f.d.z.k remoteConfig = b.f.d.h.b().g_2.a(b.f.d.z.q_2.class).c();

    @After
    public void tearDown() {
        remoteConfig.f.g.a = null;
        remoteConfig.c.a = null;
        AppHost.stopKoin();
    }

    @Test
    public void startsThroughTheSplashToTheMainMenuWithTheAdSettings() {
        MainActivity activity = AppHost.startToMainMenu().get();

        assertTrue(AppHost.navScreen(activity) instanceof MainMenuFragment);
        RemoteAdSettings settings = activity.getMainViewModel().remoteAdSettingsLiveData.getValue();
        assertNotNull("the remote config fetch publishes the ad settings", settings);
        // With no values placed by the test, the published settings still turn on the main screen
        // bottom native ad, and the grid holds four buttons.
        assertTrue(settings.getAdmob_mainscreen_bottom_native().getShow());
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rv_main_buttons)).getAdapter().getItemCount());
    }

    @Test
    public void settingsWithoutASplashNativeEntryStillReachTheMainMenu() throws Exception {
        // The ad settings are a JSON string nested inside the entry, with splash_native explicitly
        // null. They are placed before startToMainMenu so that this start reads them.
        remoteConfig.f.g.c(new b.f.d.z.r.k(new JSONObject().put("status_saver_ads", "{\"splash_native\":null}"), new Date(), null, null));

        MainActivity activity = AppHost.startToMainMenu().get();

        // A null splash native entry is published as null and does not stop the navigation to the
        // main menu.
        assertNull(activity.getMainViewModel().remoteAdSettingsLiveData.getValue().getSplash_native());
        assertTrue(AppHost.navScreen(activity) instanceof MainMenuFragment);
    }
}
