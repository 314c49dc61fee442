package com.ralderio.statussaver.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;
import com.ralderio.statussaver.statusdownload.Fragments.MainMenuFragment;
import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() {
        AppHost.stopKoin();
    }

    @Test
    public void startsThroughTheSplashToTheMainMenuWithTheAdSettings() {
        MainActivity activity = AppHost.startToMainMenu().get();

        assertTrue(AppHost.navScreen(activity) instanceof MainMenuFragment);
        RemoteAdSettings settings = activity.getMainViewModel().remoteAdSettingsLiveData.getValue();
        assertNotNull("the remote config fetch publishes the ad settings", settings);
        assertTrue(settings.getAdmob_mainscreen_bottom_native().getShow());
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rv_main_buttons)).getAdapter().getItemCount());
    }
}
