/*
 * Wraps an Android TextToSpeech engine for one language, speaking at a fixed pitch of 1.0 and a
 * slowed rate of 0.7. The constructor starts the engine and gives a TtsInitListener this helper,
 * which sets the language once initialization reports back. speak first stops any ongoing speech,
 * reapplies rate and pitch, then passes the new text to the engine. Any exception it meets is
 * shown as a toast.
 */
package app.ads.facebook;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

public final class TextToSpeechHelper {
    public Context context;
    public String languageCode;
    public float pitch;
    public float speechRate;
    public TextToSpeech tts;

    public TextToSpeechHelper(Context context, String languageCode) {
        p.q.b.g.e(context, "context");
        p.q.b.g.e(languageCode, "languageCode");
        this.pitch = 1.0f;
        this.speechRate = 0.7f;
        this.context = context;
        this.languageCode = languageCode;
        // Initialization is asynchronous; the language is applied later by the listener, which
        // reads tts and languageCode back from this object.
        this.tts = new TextToSpeech(this.context, new TtsInitListener(this));
    }

    public final void speak(String text) {
        p.q.b.g.e(text, "text");
        try {
            boolean z = true;
            // Empty text does nothing, and any speech already playing continues.
            if (text.length() <= 0) {
                z = false;
            }
            if (z) {
                // Stopping first cuts off the current utterance, so the new text starts at once
                // instead of after it.
                stopSpeaking();
                TextToSpeech textToSpeech = this.tts;
                if (textToSpeech != null) {
                    textToSpeech.setSpeechRate(this.speechRate);
                    TextToSpeech textToSpeech2 = this.tts;
                    if (textToSpeech2 != null) {
                        textToSpeech2.setPitch(this.pitch);
                        TextToSpeech textToSpeech3 = this.tts;
                        if (textToSpeech3 != null) {
                            textToSpeech3.speak(text, 0, null);
                        } else {
                            p.q.b.g.k("tts");
                            throw null;
                        }
                    } else {
                        p.q.b.g.k("tts");
                        throw null;
                    }
                } else {
                    p.q.b.g.k("tts");
                    throw null;
                }
            }
        } catch (Exception e) {
            Toast.makeText(this.context, String.valueOf(e.getMessage()), 1).show();
        }
    }

    public final void stopSpeaking() {
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                TextToSpeech textToSpeech2 = this.tts;
                if (textToSpeech2 != null) {
                    textToSpeech2.stop();
                } else {
                    p.q.b.g.k("tts");
                    throw null;
                }
            }
        } else {
            p.q.b.g.k("tts");
            throw null;
        }
    }
}
