/*
 * Drives the chat translator through MainActivity under Robolectric. Each test opens the screen
 * from the main menu, taps a microphone button and answers the speech-recognizer intent it started
 * with a fixed phrase. It then checks the translation row, text-to-speech, clipboard, toasts or
 * the language swap. A local TranslationServer on port 8089 answers requests in the first test,
 * and the second runs without one to get the network failure. tearDown stops any server that was
 * started and stops Koin.
 */
package com.ralderio.statussaver.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import translation.server.TranslationServer;

/** The chat translator opened from the main menu: speech in, translation row out, and the swap. */
@RunWith(RobolectricTestRunner.class)
public class ChatTranslatorTest {
    /**
     * Null unless a test started it, which is why tearDown checks first.
     */
    private TranslationServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        AppHost.stopKoin();
    }

    /**
     * Runs two seconds of looper time so the navigation from the menu tap finishes before any
     * translator view is looked up.
     */
    private static MainActivity openTranslator() {
        MainActivity activity = AppHost.startToMainMenu().get();
        activity.findViewById(R.id.ic_chat_translator).performClick();
        AppHost.idle(Duration.ofSeconds(2));
        return activity;
    }

    /** Taps a mic button and answers the recognizer intent it started with what was "said". */
    private static Intent answer(MainActivity activity, int mic, String said) {
        activity.findViewById(mic).performClick();
        // Robolectric records the startActivityForResult call instead of launching a recognizer;
        // taking it off the queue lets the test check the language the app asked for.
        Intent recognizer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(said)));
        // Delivered as RESULT_OK with a one-item EXTRA_RESULTS list, the shape a recognizer
        // returns.
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_OK, data);
        return recognizer;
    }

    /** answer(), then waits for the translation row or a toast. */
    private static Intent speak(MainActivity activity, int mic, String said) throws InterruptedException {
        Intent recognizer = answer(activity, mic, said);
        // Polls at most 100 times. Each pass sleeps 50 ms of real time so work off the main thread
        // can progress, then runs 100 ms of looper time so its results land. The loop stops at the
        // first toast or row.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null && rows(activity).getChildCount() == 0; i++) {
            Thread.sleep(50);
            AppHost.idle(Duration.ofMillis(100));
        }
        return recognizer;
    }

    private static RecyclerView rows(MainActivity activity) {
        return activity.findViewById(R.id.rv_chat);
    }

    private static View translationRow(MainActivity activity) {
        RecyclerView list = rows(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only a row holding outputText counts, so this returns the first translated row, or
            // null when none is shown.
            if (list.getChildAt(i).findViewById(R.id.outputText) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aSpokenPhraseBecomesATranslatedRowThatIsSpokenCopiedAndDeleted() throws Exception {
        server = new TranslationServer(8089).start();
        MainActivity activity = openTranslator();

        Intent recognizer = speak(activity, R.id.iv_micInput, "good morning");

        // The left mic asks for speech in hi, and the expected output is the phrase tagged with
        // en, the target code.
        assertEquals("hi", recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        View row = translationRow(activity);
        assertEquals("good morning", ((TextView) row.findViewById(R.id.inputText)).getText().toString());
        assertEquals("[en] good morning", ((TextView) row.findViewById(R.id.outputText)).getText().toString());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("[en] good morning", shadowOf(tts).getLastSpokenText());

        row.findViewById(R.id.copyBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[en] good morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.deleteBtn).performClick();
        // A second of looper time lets the list remove the deleted row before it is searched
        // again.
        AppHost.idle(Duration.ofSeconds(1));
        assertNull(translationRow(activity));

        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue("leaving the screen shuts the speech engine down", shadowOf(tts).isShutdown());
    }

    @Test
    public void aTranslationWithTheServerDownToastsNetworkIssue() throws Exception {
        MainActivity activity = openTranslator();

        // No server is started, so the request fails and speak ends its wait on the toast.
        speak(activity, R.id.iv_micInput, "good morning");

        assertEquals("Network Issue", ShadowToast.getTextOfLatestToast());
        assertNull(translationRow(activity));

        // A failure that arrives once the screen is left is dropped.
        answer(activity, R.id.iv_micInput, "hello");
        // Real time for the second request to fail before the pop. Its failure then waits on the
        // main looper and is handled only after the screen is gone.
        Thread.sleep(1000);
        activity.getSupportFragmentManager().popBackStackImmediate();
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void swapExchangesTheSpinnersAndTheLanguageCodes() {
        MainActivity activity = openTranslator();
        TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
        Spinner left = activity.findViewById(R.id.sp_speech_to_text_left);
        Spinner right = activity.findViewById(R.id.sp_speech_to_text_right);

        activity.findViewById(R.id.iv_swipe).performClick();
        AppHost.idle(Duration.ofSeconds(1));

        // The mic checks below confirm that the codes moved with the spinners: the input mic now
        // asks for en and the output mic for hi.
        assertEquals(26, left.getSelectedItemPosition());
        assertEquals(14, right.getSelectedItemPosition());
        assertTrue("the speech engine of the replaced target language is shut down", shadowOf(before).isShutdown());
        activity.findViewById(R.id.iv_micInput).performClick();
        assertEquals("en", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        activity.findViewById(R.id.iv_mic_output).performClick();
        assertEquals("hi", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }
}
