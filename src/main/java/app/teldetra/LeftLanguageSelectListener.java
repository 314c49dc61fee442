/*
 * Handles a pick in the source-language spinner. When an entry past index 0 is chosen, it saves
 * the position under a preference key, copies that entry's language code into the fragment's
 * source language and records the position on the fragment.
 */
package app.teldetra;

import android.view.View;
import android.widget.AdapterView;

import com.ralderio.statussaver.statusdownload.Model.SpinnerModelClass;

import java.util.List;

import app.ads.facebook.PrefsManager;
import androidx.fragment.app.FragmentActivity;

public final class LeftLanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final FragmentActivity activity;
    public final TeldeTraFragment fragment;

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped, so the first entry never changes the source language or the saved
        // preference. For example, picking index 3 stores 3 and takes the code of list item 3.
        if (position > 0) {
            try {
                List items = TeldeTraFragment.getLanguages(this.fragment);
                // Without a language list, nothing is saved. Any exception, such as an index past
                // the list's end, is printed and the fragment is left unchanged.
                if (items != null) {
                    PrefsManager.getInstance(this.activity).setInt("teldeTraLeft", position);
                    TeldeTraFragment target = this.fragment;
                    String languageCode = ((SpinnerModelClass)items.get(position)).getLanguagecode();
                    target.sourceLanguage = languageCode;
                    this.fragment.leftSenderId = position;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public LeftLanguageSelectListener(FragmentActivity activity, TeldeTraFragment fragment) {
        super();
        this.activity = activity;
        this.fragment = fragment;
    }
}
