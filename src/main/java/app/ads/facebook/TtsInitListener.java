/*
 * Completion handler for the engine that TextToSpeechHelper starts. On any status other than -1 it
 * sets the engine language to a Locale built from the helper's languageCode; a -1 status leaves
 * the language as it was.
 */
package app.ads.facebook;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TextToSpeechHelper owner;

    public TtsInitListener(TextToSpeechHelper textToSpeechHelper) {
        this.owner = textToSpeechHelper;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        if (i != -1) {
            TextToSpeech textToSpeech = this.owner.tts;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(new Locale(this.owner.languageCode));
            } else {
                p.q.b.g.k("tts");
                throw null;
            }
        }
    }
}
