/*
 * Checks the Saved Status screen over files placed in the app's external files folder "New Status
 * Saver". It covers which names are listed and in what order, opening a file in the paged viewer,
 * delete, cancel, repost, share and back, and playback on video pages. openSaved creates the files
 * with descending modification times, grants storage permissions, starts the app and opens the
 * screen. listed, row, top and askDelete read the state the later steps check.
 */
package com.ralderio.statussaver.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;

import app.adapters.ImageAdapter;
import app.adapters.ListItem;
import app.adapters.SavedFileItem;
import app.ads.facebook.AppUtils;
import app.teldetra.SavedMediaFragment;
import app.teldetra.SavedStatusFragment;

@RunWith(RobolectricTestRunner.class)
public class SavedStatusTest {
    private MainActivity activity;
    private File folder;

    @After
    public void tearDown() {
        AppHost.stopKoin();
    }

    /** Saves the files (each older than the one before), starts the app and taps the Saved Status card. */
    private RecyclerView openSaved(String... names) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        folder = app.getExternalFilesDir("/New Status Saver/");
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder, names[i]);
            // Each file is one minute older than the one before; for example the third gets
            // 1_700_000_000_000 - 120_000. The list then shows them in the given order, newest
            // first.
            assertTrue(file.createNewFile() && file.setLastModified(1_700_000_000_000L - i * 60_000L));
        }
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        activity = AppHost.startToMainMenu().get();
        activity.findViewById(R.id.ic_saved).performClick();
        // One second of idling lets the load and the fragment transaction finish before the screen
        // is checked.
        AppHost.idle(Duration.ofSeconds(1));
        assertTrue(top() instanceof SavedStatusFragment);
        return activity.findViewById(R.id.rv_saved);
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.Framelayout);
    }

    private static String listed(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (ListItem item : ((ImageAdapter) list.getAdapter()).items) {
            // Every item of this adapter is cast to SavedFileItem. Names are joined with spaces
            // and the trailing space is trimmed, for example "a.jpg b.mp4".
            out.append(((SavedFileItem) item).file.name.getName()).append(' ');
        }
        return out.toString().trim();
    }

    private View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private AlertDialog askDelete() {
        activity.findViewById(R.id.btndeletesaved).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void tappedFileOpensInTheViewerAndAConfirmedDeleteRemovesItFromFolderAndList() throws Exception {
        RecyclerView list = openSaved("a.jpg", "b.mp4", "c.png");
        assertEquals("a.jpg b.mp4 c.png", listed(list));

        // Tapping row 1 opens the viewer at pager page 1. The date shown there is the tapped
        // file's lastModified, formatted by AppUtils.
        row(list, 1, R.id.iv_main_image_saved).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertTrue(top() instanceof SavedMediaFragment);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager_saved)).getCurrentItem());
        File tapped = new File(folder, "b.mp4");
        assertEquals(AppUtils.formatDate(activity, tapped.lastModified()),
                ((TextView) activity.findViewById(R.id.tv_date_time)).getText().toString());

        // Confirming deletes b.mp4 from disk and returns to the list, which keeps two rows: a.jpg
        // and c.png.
        askDelete().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertTrue(!tapped.exists());
        assertTrue(top() instanceof SavedStatusFragment);
        assertEquals("a.jpg c.png", listed(list));
        assertEquals(2, list.getChildCount());
    }

    /** The pager's page that plays the named file. */
    private static View page(ViewPager pager, String name) {
        // Pages are found by the end of their video URI rather than by child index. Returns null
        // when no page's URI ends with the name.
        for (int i = 0; i < pager.getChildCount(); i++) {
            VideoView video = pager.getChildAt(i).findViewById(R.id.saved_video_view);
            if (shadowOf(video).getVideoURIString().endsWith(name)) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static int state(View page) {
        return shadowOf((VideoView) page.findViewById(R.id.saved_video_view)).getCurrentVideoState();
    }

    @Test
    public void onlyTheVideoOnScreenPlaysItsOwnPauseIconPausesItAndASwipePlaysTheNext() throws Exception {
        RecyclerView list = openSaved("a.mp4", "b.mp4", "c.mp4");
        row(list, 1, R.id.iv_main_image_saved).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        ViewPager pager = activity.findViewById(R.id.viewpager_saved);
        View a = page(pager, "a.mp4"), b = page(pager, "b.mp4"), c = page(pager, "c.mp4");
        // Only the page on screen, b, is started. Its neighbours a and c exist as pager children
        // but are not started.
        assertEquals(ShadowVideoView.START, state(b));
        assertTrue("the pages off screen wait", state(a) != ShadowVideoView.START && state(c) != ShadowVideoView.START);

        // The pause icon pauses b and shows b's own play icon, while c's play icon stays hidden.
        b.findViewById(R.id.pauseicon).performClick();
        assertEquals(ShadowVideoView.PAUSE, state(b));
        assertEquals(View.VISIBLE, b.findViewById(R.id.playicon_saved).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.playicon_saved).getVisibility());

        // Resuming b and then moving to page 2 pauses b and starts c.
        b.findViewById(R.id.playicon_saved).performClick();
        pager.setCurrentItem(2);
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals(ShadowVideoView.PAUSE, state(b));
        assertEquals(ShadowVideoView.START, state(c));
    }

    @Test
    public void onlyJpgPngMp4AndGifAreListedAndVideosShowThePlayIcon() throws Exception {
        // Of seven names, only the .jpg, .png, .mp4 and .gif are listed; .txt, .jpeg and .webp are
        // dropped. The play icon shows on rows 2 and 3, the .mp4 and the .gif.
        RecyclerView list = openSaved("a.jpg", "b.png", "c.mp4", "d.gif", "e.txt", "f.jpeg", "g.webp");
        assertEquals("a.jpg b.png c.mp4 d.gif", listed(list));
        for (int i = 0; i < 4; i++) {
            assertEquals(i >= 2 ? View.VISIBLE : View.GONE, row(list, i, R.id.ic_saved_play).getVisibility());
        }
    }

    @Test
    public void aFolderWithoutMediaShowsTheEmptyLayout() throws Exception {
        // A folder holding only a .txt lists nothing, so the grid is GONE and the empty layout
        // shows.
        RecyclerView list = openSaved("notes.txt");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saved_not_layout).getVisibility());
    }

    @Test
    public void viewerCancelKeepsTheFileRepostWithoutWhatsAppToastsShareOffersTheFileBackReturns() throws Exception {
        RecyclerView list = openSaved("a.jpg");
        File file = new File(folder, "a.jpg");
        row(list, 0, R.id.iv_main_image_saved).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        Fragment viewer = top();

        // Cancelling keeps the file and keeps the same viewer fragment instance on top.
        askDelete().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertTrue(file.exists());
        assertSame(viewer, top());

        activity.findViewById(R.id.btnrepostsaved).performClick();
        // No WhatsApp package is installed in the test host, so repost only shows a toast.
        assertEquals("whatsapp is not installed in your device", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnsharesaved).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream, wrapped in a chooser, is the FileProvider URI for the file under the
        // app's provider authority.
        assertEquals(FileProvider.getUriForFile(activity, "com.ralderio.statussaver.statusdownload.provider", file),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btnback).performClick();
        // Two seconds of idling let back return to the list.
        AppHost.idle(Duration.ofSeconds(2));
        assertTrue(top() instanceof SavedStatusFragment);
    }
}
