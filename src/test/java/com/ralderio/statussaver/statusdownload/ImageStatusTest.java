/*
 * Drives the image status screen of MainActivity under Robolectric. StatusTree lays fake status
 * files, starts the app and opens the screen by its menu label. The tests cover which files are
 * listed, saving from the grid and from the full-screen pager, the share and repost buttons, back
 * navigation around the interstitial ad, the source-app preference and the empty layout. Each test
 * ends in tearDown, which stops Koin so the next test's Application can start it again.
 */
package com.ralderio.statussaver.statusdownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import app.ads.facebook.AppUtils;
import app.ads.facebook.PrefsManager;
import app.teldetra.ImageFullFragment;
import app.teldetra.ImagesFragment;

@RunWith(RobolectricTestRunner.class)
public class ImageStatusTest {
    @After
    public void tearDown() {
        AppHost.stopKoin();
    }

    @Test
    public void listsTheJpegStatusesSavesOneAndOpensItFullScreen() throws Exception {
        // c.png is laid beside the JPEGs to show that the listing leaves it out.
        StatusTree.lay(StatusTree.statuses("com.whatsapp/WhatsApp"), "a.jpg", "b.jpg", "c.png");
        // A fixed modification time, which the full-screen date label is later checked against
        // through AppUtils.formatDate.
        new File(StatusTree.statuses("com.whatsapp/WhatsApp"), "b.jpg").setLastModified(1_700_000_000_000L);
        MainActivity activity = StatusTree.start();
        // Laying a.jpg in the save folder before the screen opens makes it count as already saved
        // when the grid binds.
        File saved = StatusTree.lay(activity.getExternalFilesDir("/New Status Saver/"), "a.jpg");
        StatusTree.open(activity, "Image Status");

        RecyclerView grid = activity.findViewById(R.id.rv_images);
        assertEquals("only image/jpeg", List.of("a.jpg", "b.jpg"), StatusTree.listed(grid));
        assertEquals("a.jpg is saved already", View.VISIBLE, grid.getChildAt(0).findViewById(R.id.iv_save_done).getVisibility());
        View row = grid.getChildAt(1);
        assertEquals(View.GONE, row.findViewById(R.id.iv_save_done).getVisibility());
        row.findViewById(R.id.iv_save_image).performClick();
        // The saved copy must hold the very bytes laid for b.jpg, which the assertion expects to
        // be its name.
        assertArrayEquals("b.jpg".getBytes(), Files.readAllBytes(new File(saved, "b.jpg").toPath()));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_save_done).getVisibility());

        row.findViewById(R.id.iv_main_image).performClick();
        StatusTree.idle();
        View full = StatusTree.top(activity).requireView();
        // b.jpg is second in the grid, so the pager opens on index 1.
        assertEquals(1, ((ViewPager) full.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(AppUtils.formatDate(activity, 1_700_000_000_000L), ((TextView) full.findViewById(R.id.tv_date_time)).getText().toString());
        full.findViewById(R.id.btnsaveimg).performClick();
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        // After the full-screen save of a file already saved from the grid, the folder still holds
        // only a.jpg and b.jpg.
        assertEquals("saving twice keeps one file", 2, saved.list().length);
        full.findViewById(R.id.btnrepost).performClick();
        // No messaging app is installed in the test package manager, so repost answers with a
        // toast.
        assertEquals("whatsapp is not installed in your device", ShadowToast.getTextOfLatestToast());
        full.findViewById(R.id.btnshare).performClick();
        // The started intent is a chooser. The share intent sits in its EXTRA_INTENT, and its
        // stream URI ends with the encoded Statuses/b.jpg path.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Statuses%2Fb.jpg"));

        full.findViewById(R.id.btnback).performClick();
        StatusTree.idle();
        assertTrue("back, past the interstitial, to the list", StatusTree.top(activity) instanceof ImagesFragment);
    }

    @Test
    public void aBackInterstitialSpentWhileTheAppWasStoppedLetsTheNextBackLeave() throws Exception {
        StatusTree.lay(StatusTree.statuses("com.whatsapp/WhatsApp"), "a.jpg");
        MainActivity activity = StatusTree.start();
        StatusTree.open(activity, "Image Status");
        ((RecyclerView) activity.findViewById(R.id.rv_images)).getChildAt(0).findViewById(R.id.iv_main_image).performClick();
        StatusTree.idle();
        assertTrue(StatusTree.top(activity) instanceof ImageFullFragment);

        // A zero-length idle runs only what is already queued, so the activity stops right after
        // the back press and stays stopped for two seconds of looper time.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.idle(Duration.ZERO);
        StatusTree.controller.pause().stop();
        AppHost.idle(Duration.ofSeconds(2));
        StatusTree.controller.start().resume();
        assertTrue("the pop after the ad is skipped while stopped", StatusTree.top(activity) instanceof ImageFullFragment);

        // With the interstitial spent, this back press pops straight to the list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        StatusTree.idle();
        assertTrue(StatusTree.top(activity) instanceof ImagesFragment);
    }

    @Test
    public void theChosenAppPicksItsFolderAndAMissingAppShowsTheEmptyLayout() throws Exception {
        StatusTree.lay(StatusTree.statuses("com.whatsapp/WhatsApp"), "a.jpg");
        StatusTree.lay(StatusTree.statuses("com.whatsapp.w4b/WhatsApp Business"), "w1.jpg", "w2.jpg");
        MainActivity activity = StatusTree.start();
        StatusTree.open(activity, "Image Status");
        RecyclerView grid = activity.findViewById(R.id.rv_images);
        assertEquals(List.of("a.jpg"), StatusTree.listed(grid));

        // The preference change alone moves nothing. The change-category button makes the screen
        // read it again, and because that app's package is not installed the grid hides.
        PrefsManager.getInstance(activity).setInt("defaultWhatsapp", 2);
        activity.findViewById(R.id.btnchangeCategory).performClick();
        StatusTree.idle();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.images_not_layout).getVisibility());

        // Once the package is registered, the same button lists that app's folder instead.
        StatusTree.install(activity, "com.whatsapp.w4b");
        activity.findViewById(R.id.btnchangeCategory).performClick();
        StatusTree.idle();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(List.of("w1.jpg", "w2.jpg"), StatusTree.listed(grid));
    }

    @Test
    public void aMissingOrEmptyFolderShowsTheEmptyLayoutUntilARefreshFindsImages() throws Exception {
        // No status folder exists at all here.
        MainActivity activity = StatusTree.start();
        StatusTree.open(activity, "Image Status");
        View grid = activity.findViewById(R.id.rv_images);
        View empty = activity.findViewById(R.id.images_not_layout);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());

        // An existing but empty folder gets the same empty layout as a missing one.
        File folder = StatusTree.lay(StatusTree.statuses("com.whatsapp/WhatsApp"));
        refresh(activity);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());

        StatusTree.lay(folder, "a.jpg");
        refresh(activity);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** What a pull on the list does: SwipeRefreshLayout hands it to its listener. */
    private static void refresh(MainActivity activity) throws Exception {
        // mListener is a private field of the library class, so a library change to its name ends
        // this helper with NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh_images))).onRefresh();
        // Lets the reload that the listener started post its result before visibility is checked.
        StatusTree.idle();
    }
}
