/*
 * Robolectric tests of the three-tab pager screen that MainActivity reaches from its main menu.
 * Each test starts the app, follows the nav graph action to the screen and keeps the activity,
 * pager and drawer it found. The tests check the tab titles and switching, the order in which back
 * reacts, and how a star rating picks between a mail app and the store page. The stored
 * "ratingdone" flag decides whether back shows the rating dialog or starts the two-tap exit.
 */
package com.ralderio.statussaver.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RatingBar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralderio.statussaver.statusdownload.Activities.MainActivity;
import com.ralderio.statussaver.statusdownload.Fragments.Main_Viewpager_Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.facebook.PrefsManager;
import app.teldetra.ImagesFragment;
import app.teldetra.SavedStatusFragment;
import app.teldetra.VideoFragment;

@RunWith(RobolectricTestRunner.class)
public class TabsScreenTest {
    private MainActivity activity;
    private ViewPager pager;
    private DrawerLayout drawer;

    /** The main menu takes the nav graph's action to the tabs screen (the app has no button for it). */
    @Before
    public void setUp() {
        activity = AppHost.startToMainMenu().get();
        NavHostFragment.findNavController(AppHost.navScreen(activity)).navigate(R.id.action_mainMenuFragment_to_main_Viewpager_Fragment);
        // Idling lets the navigation finish before the pager and drawer are looked up in the new
        // screen.
        AppHost.idle(Duration.ofMillis(500));
        pager = activity.findViewById(R.id.pager);
        drawer = activity.findViewById(R.id.drawerlayout);
    }

    @After
    public void tearDown() {
        // Koin keeps one global context, so it is stopped after every test and the next start
        // begins from scratch.
        AppHost.stopKoin();
    }

    /**
     * Settling the drawer after each press lets any drawer animation end before a test asserts on
     * its state.
     */
    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        MainMenuTest.settle(drawer);
    }

    /**
     * Reads the flag the rating dialog writes once a rating is given; it is false until then.
     */
    private boolean ratingDone() {
        return PrefsManager.getInstance(activity).prefs.getBoolean("ratingdone", false);
    }

    @Test
    public void showsTheImagesVideosAndSavedTabsAndSwitchesBetweenThem() {
        assertTrue(AppHost.navScreen(activity) instanceof Main_Viewpager_Fragment);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        String[] titles = {"Images", "Videos", "Saved"};
        Class<?>[] screens = {ImagesFragment.class, VideoFragment.class, SavedStatusFragment.class};
        assertEquals(3, tabs.getTabCount());
        // Going from the last tab down to the first makes every select a real page change, because
        // the pager starts on tab 0.
        for (int i = 2; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            AppHost.idle(Duration.ofMillis(500));
            assertEquals(i, pager.getCurrentItem());
            assertEquals(screens[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        ImagesFragment images = (ImagesFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // Selecting tab 0 through the activity sets the images view model's statusUpdated to TRUE.
        activity.selectFragmentTab(0);
        assertEquals(Boolean.TRUE, images.getViewModel().statusUpdated.getValue());
    }

    @Test
    public void backGoesToImagesThenClosesTheDrawerThenAsksForARatingUntilRatedThenNeedsTwoTaps() {
        // Back from tab 1 or tab 2 returns to tab 0 instead of leaving the screen.
        for (int tab = 1; tab <= 2; tab++) {
            pager.setCurrentItem(tab);
            back();
            assertEquals(0, pager.getCurrentItem());
        }
        activity.findViewById(R.id.ic_btndrawer_menu).performClick();
        MainMenuTest.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it before doing anything else.
        back();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // On tab 0 with the drawer closed and no rating given, back opens the rating dialog, and
        // "not now" only dismisses it.
        back();
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rating.isShowing() && rating.findViewById(R.id.simpleRatingBar) != null);
        rating.findViewById(R.id.not_now_rate).performClick();
        assertFalse(rating.isShowing());

        // Once a rating is recorded, the first back only shows a toast and the second finishes the
        // activity.
        PrefsManager.getInstance(activity).setBoolean("ratingdone", true);
        back();
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void underFourStarsAsksForFeedbackByMailFourOrMoreOpenTheStorePage() {
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.example";
        mailApp.activityInfo.name = "mail.example.Compose";
        // Registers an app for ACTION_SENDTO with mailto: so the feedback mail intent has
        // somewhere to go.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);

        back();
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) rating.findViewById(R.id.simpleRatingBar)).setRating(3);
        // The dialog reacts to a rating after a delay, so the clock runs for 700 ms first.
        AppHost.idle(Duration.ofMillis(700));
        assertFalse(rating.isShowing());
        assertTrue(ratingDone());
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        // Clearing the flag makes the next back show the dialog again for the second case.
        PrefsManager.getInstance(activity).setBoolean("ratingdone", false);
        back();
        rating = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) rating.findViewById(R.id.simpleRatingBar)).setRating(4);
        AppHost.idle(Duration.ofMillis(700));
        assertFalse(rating.isShowing());
        assertTrue(ratingDone());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    }
}
