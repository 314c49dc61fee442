/*
 * Robolectric tests of the video status grid and its full-screen player. StatusTree lays out
 * status files whose contents are their own names, starts MainActivity and opens "Video Status".
 * The first test follows a single video from the grid, where it is saved, to the pager that plays,
 * pauses, saves and shares it, and back again. The second test switches the chosen app through the
 * category dialog, then repeats the switch with storage permission denied.
 */
package com.ralderio.statussaver.statusdownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.ads.facebook.AppUtils;
import app.teldetra.VideoFragment;

@RunWith(RobolectricTestRunner.class)
public class VideoStatusTest {
    @After
    public void tearDown() {
        AppHost.stopKoin();
    }

    @Test
    public void listsTheMp4StatusesSavesOneAndPlaysItFullScreen() throws Exception {
        // Only the mp4 files should be listed, while the gif and jpg sit in the same folder.
        File statuses = StatusTree.lay(StatusTree.statuses("com.whatsapp/WhatsApp"), "v1.mp4", "v2.mp4", "x.gif", "y.jpg");
        // This timestamp comes back later as the player's date label, formatted with
        // AppUtils.formatDate.
        new File(statuses, "v2.mp4").setLastModified(1_700_000_000_000L);
        MainActivity activity = StatusTree.start();
        StatusTree.open(activity, "Video Status");

        RecyclerView grid = activity.findViewById(R.id.rv_videos);
        assertEquals("only video/mp4", List.of("v1.mp4", "v2.mp4"), StatusTree.listed(grid));
        // Row 1 is v2.mp4, matching the listed order checked just above.
        View row = grid.getChildAt(1);
        row.findViewById(R.id.iv_save_image).performClick();
        File savedDir = activity.getExternalFilesDir("/New Status Saver/");
        // The copy holds the same bytes as the source, so the file was copied rather than created
        // empty.
        assertArrayEquals("v2.mp4".getBytes(), Files.readAllBytes(new File(savedDir, "v2.mp4").toPath()));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_save_done_video).getVisibility());

        row.findViewById(R.id.iv_main_image).performClick();
        StatusTree.idle();
        View full = StatusTree.top(activity).requireView();
        ViewPager pager = full.findViewById(R.id.viewpager_video);
        // The player opens on the tapped position, index 1.
        assertEquals(1, pager.getCurrentItem());
        // Pages tag their VideoView as "view" plus the position: view1 holds v2.mp4 and view0 is
        // its neighbour.
        ShadowVideoView video = shadowOf((VideoView) pager.findViewWithTag("view1"));
        ShadowVideoView neighbour = shadowOf((VideoView) pager.findViewWithTag("view0"));
        // %2F is an encoded slash, so the URI points at Statuses/v2.mp4.
        assertTrue(video.getVideoURIString(), video.getVideoURIString().endsWith("Statuses%2Fv2.mp4"));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertNotEquals("the page off screen waits", ShadowVideoView.START, neighbour.getCurrentVideoState());
        // The icons live in the page that holds the video, so they are found through the video's
        // parent.
        View page = (View) pager.findViewWithTag("view1").getParent();
        page.findViewById(R.id.pauseicon).performClick();
        assertEquals("the tapped page's own video pauses", ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(View.VISIBLE, page.findViewById(R.id.playicon).getVisibility());
        page.findViewById(R.id.playicon).performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(AppUtils.formatDate(activity, 1_700_000_000_000L), ((TextView) full.findViewById(R.id.tv_date_time)).getText().toString());
        full.findViewById(R.id.btnsavevideo).performClick();
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        // Saving the same status again still leaves only one file in the saved folder.
        assertEquals(1, savedDir.list().length);
        full.findViewById(R.id.btnsharevideo).performClick();
        // Sharing starts a chooser, and the share intent itself sits in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Statuses%2Fv2.mp4"));

        full.findViewById(R.id.btnback).performClick();
        StatusTree.idle();
        assertTrue(StatusTree.top(activity) instanceof VideoFragment);
        assertEquals("leaving stops the video", ShadowVideoView.STOP, video.getCurrentVideoState());
    }

    @Test
    public void theChosenAppReloadsItsVideosAndWithoutStoragePermissionTheListIsHidden() throws Exception {
        // One app's folder holds a single video and the other app's folder holds two, so a reload
        // shows which folder was read.
        StatusTree.lay(StatusTree.statuses("com.whatsapp/WhatsApp"), "v1.mp4");
        StatusTree.lay(StatusTree.statuses("com.whatsapp.w4b/WhatsApp Business"), "w1.mp4", "w2.mp4");
        MainActivity activity = StatusTree.start();
        // Installing the Business package puts it in the category dialog, where item 1 selects it.
        StatusTree.install(activity, "com.whatsapp.w4b");
        StatusTree.open(activity, "Video Status");
        RecyclerView grid = activity.findViewById(R.id.rv_videos);
        assertEquals(List.of("v1.mp4"), StatusTree.listed(grid));

        activity.findViewById(R.id.btnchangeCategory).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        StatusTree.idle();
        assertEquals(List.of("w1.mp4", "w2.mp4"), StatusTree.listed(grid));

        // The same app is chosen again with read permission denied, and the reload hides the grid
        // and shows the empty layout instead.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btnchangeCategory).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        StatusTree.idle();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.videos_not_layout).getVisibility());
    }
}
