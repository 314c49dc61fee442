/*
 * Handles a pick in the target-language spinner, accepting every position including 0. It saves
 * the position under its own preference key and stores the chosen entry's language code as the
 * fragment's target language. It then swaps the fragment's text-to-speech helper for one built for
 * that code and records the position. Any exception is printed, and the steps after it are
 * skipped.
 */
package app.teldetra;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.ralderio.statussaver.statusdownload.Model.SpinnerModelClass;

import java.util.Objects;

import app.ads.facebook.PrefsManager;
import app.ads.facebook.TextToSpeechHelper;

public final class RightLanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final TeldeTraFragment fragment;

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The back button's context is used only to reach the preferences store.
            Context buttonContext = this.fragment.getBinding().btnBackChatTransaltor.getContext();
            PrefsManager.getInstance(buttonContext).setInt("teldeTraRight", position);
            TeldeTraFragment target = this.fragment;
            String languageCode = ((SpinnerModelClass)TeldeTraFragment.getLanguages(target).get(position)).getLanguagecode();
            target.targetLanguage = languageCode;
            ((SpinnerModelClass)TeldeTraFragment.getLanguages(this.fragment).get(position)).getLanguagename();
            target = this.fragment;
            Context context = this.fragment.getBinding().btnBackChatTransaltor.getContext();
            String language = this.fragment.targetLanguage;
            // A null code throws here and lands in the catch, so the old speech helper stays and
            // rightSenderId keeps its previous value.
            Objects.requireNonNull(language);
            // A new speech helper is built for every target-language change, using the new code;
            // the engine of the one it replaces is shut down.
            if (target.speechHelper != null) target.speechHelper.tts.shutdown();
            target.speechHelper = new TextToSpeechHelper(context, language);
            // The position is recorded last, so it changes only after the new helper is in place.
            this.fragment.rightSenderId = position;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public RightLanguageSelectListener(TeldeTraFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
