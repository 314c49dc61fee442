/*
 * Drives the main menu of a started app. The four grid buttons and the four cards open the image,
 * video, saved and translator screens. Missing storage permission or a missing folder grant keeps
 * them closed. The rate dialog shows its feedback fields according to the rating. Back closes the
 * drawer, shows the exit sheet, then exits on a second tap. setUp starts the app before every
 * test, click and back settle the looper after each action, and assertOnTop reads SCREENS and TAGS
 * at one shared index.
 */
package com.ralderio.statussaver.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.time.Duration;

import app.ads.facebook.PrefsManager;
import app.dialog.ExitDialog;
import app.dialog.RateUsDialog;
import app.teldetra.ImagesFragment;
import app.teldetra.SavedStatusFragment;
import app.teldetra.TeldeTraFragment;
import app.teldetra.VideoFragment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * The granted tree for Android/media on the primary volume. The folder test checks that the
     * picker starts at its /document/ form and that only this exact tree is stored under
     * PERMISSION_11.
     */
    private static final String MEDIA_TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia";
    private static final Class<?>[] SCREENS = {ImagesFragment.class, VideoFragment.class, SavedStatusFragment.class, TeldeTraFragment.class};
    /**
     * TAGS[i] is the fragment tag expected for SCREENS[i]. Indexes 0 to 3 follow the grid order
     * Image, Video, Saved, Chat Translator.
     */
    private static final String[] TAGS = {"image_fragment", "Video_fragment", "saved_fragment", "translator_fragment"};
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        activity = AppHost.startToMainMenu().get();
        drawer = activity.findViewById(R.id.drawerlayout);
    }

    @After
    public void tearDown() {
        AppHost.stopKoin();
    }

    /** Runs the looper for a second; the host draws no frames, so the drawer's slide steps (computeScroll) run here. */
    static void settle(DrawerLayout drawer) {
        // Ten rounds of 100 ms make up the second. Each round lets posted work run before the
        // drawer takes its next slide step.
        for (int i = 0; i < 10; i++) {
            AppHost.idle(Duration.ofMillis(100));
            drawer.computeScroll();
        }
    }

    /** Clicks a menu card or top view by id (the grid's items reuse the id ic_images, so the cards are looked up in their row). */
    private void click(int id) {
        // The translator card's parent is the row holding all four cards. A card found there
        // replaces the window-wide findViewById result, which for ic_images could be a grid item.
        ViewGroup cards = (ViewGroup) activity.findViewById(R.id.ic_chat_translator).getParent();
        View view = activity.findViewById(id);
        for (int i = 0; i < cards.getChildCount(); i++) {
            view = cards.getChildAt(i).getId() == id ? cards.getChildAt(i) : view;
        }
        view.performClick();
        settle(drawer);
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(drawer);
    }

    private Fragment onTop() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.Framelayout);
    }

    private void assertOnTop(int screen) {
        assertEquals(SCREENS[screen], onTop().getClass());
        assertEquals(TAGS[screen], onTop().getTag());
    }

    private <T> T shown(Class<T> dialog) {
        // Looks among the fragments of the main menu's parent manager. Returns null when no
        // fragment of the given class is shown.
        for (Fragment f : AppHost.navScreen(activity).getParentFragmentManager().getFragments()) {
            if (dialog.isInstance(f)) {
                return dialog.cast(f);
            }
        }
        return null;
    }

    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    private void clickOk() {
        // Clicks the positive button of the most recent AlertDialog. The short idle lets the work
        // it posts run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(Duration.ofMillis(100));
    }

    @Test
    public void gridButtonsAndCardsOpenTheirScreens() {
        grantStorage();
        // Storing the media tree first lets the cards open their screens directly, without the
        // folder picker.
        PrefsManager.getInstance(activity).prefs.edit().putString("PERMISSION_11", MEDIA_TREE).apply();
        RecyclerView grid = activity.findViewById(R.id.rv_main_buttons);
        String[] labels = {"Image Status", "Video Status", "Saved Status", "Chat Translator"};
        for (int i = 0; i < 4; i++) {
            View button = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(labels[i], ((TextView) button.findViewById(R.id.textView)).getText().toString());
            button.performClick();
            AppHost.idle(Duration.ofMillis(100));
            assertOnTop(i);
        }
        int[] cards = {R.id.ic_images, R.id.ic_videos, R.id.ic_saved, R.id.ic_chat_translator};
        for (int i = 0; i < 4; i++) {
            click(cards[i]);
            assertOnTop(i);
        }
    }

    @Test
    public void deniedPermissionToastsAndOpensNothing() {
        // Without grantStorage the image card only shows a toast, and the saved card opens
        // nothing, so the frame holds no fragment.
        click(R.id.ic_images);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        click(R.id.ic_saved);
        assertNull(onTop());
    }

    @Test
    public void withoutTheFolderGrantThePickerAsksAndOnlyTheRequestedFolderIsStored() {
        grantStorage();
        // A mounted, primary, emulated volume is registered before the card is tapped. The
        // picker's initial URI asserted below points into this primary volume.
        shadowOf(activity.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated;0",
                Environment.getExternalStorageDirectory(), "Internal shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        click(R.id.ic_images);
        assertNull(onTop());
        clickOk();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertEquals(Uri.parse(MEDIA_TREE.replace("/tree/", "/document/")), picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));

        // Returning the Android/data tree instead of Android/media gives a "Wrong folder selected"
        // dialog. Nothing is stored and no screen opens.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(MEDIA_TREE.replace("media", "data"))));
        AppHost.idle(Duration.ofMillis(100));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Wrong folder selected"));
        assertEquals("", PrefsManager.getInstance(activity).prefs.getString("PERMISSION_11", ""));
        assertNull(onTop());

        // OK on that dialog starts the picker again. Returning the exact media tree stores it and
        // opens the image screen, index 0.
        clickOk();
        picker = shadow.getNextStartedActivity();
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(MEDIA_TREE)));
        AppHost.idle(Duration.ofMillis(100));
        assertEquals(MEDIA_TREE, PrefsManager.getInstance(activity).prefs.getString("PERMISSION_11", ""));
        assertOnTop(0);
    }

    @Test
    public void rateUsShowsFeedbackAndSubmitFromThreeStars() {
        click(R.id.ic_btndrawer_menu);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(R.id.btn_rate_us);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        RateUsDialog dialog = shown(RateUsDialog.class);
        assertTrue(dialog.getDialog().isShowing());
        // Exactly one underline span lies within the first 11 characters of the title.
        assertEquals(1, ((Spanned) dialog.getBinding().titleView.getText()).getSpans(0, 11, UnderlineSpan.class).length);
        // Ratings run from 5 down to 1. From 3 stars up the feedback box and submit button are
        // VISIBLE, below 3 they are GONE; for example 3 gives VISIBLE and 2 gives GONE.
        for (int stars = 5; stars >= 1; stars--) {
            dialog.getBinding().ratingBar.setRating(stars);
            int visibility = stars >= 3 ? View.VISIBLE : View.GONE;
            assertEquals(visibility, dialog.getBinding().editText.getVisibility());
            assertEquals(visibility, dialog.getBinding().button.getVisibility());
        }
    }

    @Test
    public void backClosesTheDrawerShowsTheExitSheetUntilRatedThenNeedsTwoTapsWithinTwoSeconds() {
        click(R.id.ic_btndrawer_menu);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        back();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer closed and no rating stored, back shows the exit sheet instead of
        // exiting.
        back();
        ExitDialog sheet = shown(ExitDialog.class);
        assertTrue(sheet.getDialog().isShowing());
        sheet.dismiss();

        // Once ratingdone is true, back shows a toast instead of the sheet. The 2000 ms idle lets
        // that first tap expire, so the next tap only counts as a new first tap. The third tap,
        // within two seconds of the second, finishes the activity.
        PrefsManager.getInstance(activity).setBoolean("ratingdone", true);
        back();
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        AppHost.idle(Duration.ofMillis(2000));
        back();
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }
}
