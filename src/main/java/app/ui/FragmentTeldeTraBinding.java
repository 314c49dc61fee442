/*
 * Inflates fragment_telde_tra and looks up its four required views by id, failing at once if any
 * is absent. A built instance therefore always holds non-null view references alongside its
 * LinearLayout root.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderio.statussaver.statusdownload.R;

/**
 * Views of fragment_telde_tra that the chat translator reads through its binding.
 */
public final class FragmentTeldeTraBinding {
    private final LinearLayout rootView;
    public final LottieAnimationView animationView;
    public final ImageView btnBackChatTransaltor;
    public final Spinner spSpeechToTextLeft;
    public final Spinner spSpeechToTextRight;

    private FragmentTeldeTraBinding(LinearLayout rootView, LottieAnimationView animationView, ImageView btnBackChatTransaltor, Spinner spSpeechToTextLeft, Spinner spSpeechToTextRight) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnBackChatTransaltor = btnBackChatTransaltor;
        this.spSpeechToTextLeft = spSpeechToTextLeft;
        this.spSpeechToTextRight = spSpeechToTextRight;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTeldeTraBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches getRoot() itself, and the root's
        // layout_ attributes are not resolved against a parent here.
        View root = inflater.inflate(R.layout.fragment_telde_tra, null, false);
        int id;
        // Each lookup stores its id before searching. On the first missing view, the break leaves
        // id pointing at it, so the message below names that view and later views are not
        // searched.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = root.findViewById(id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.btnBack_chatTransaltor;
            ImageView btnBackChatTransaltor = root.findViewById(id);
            if (btnBackChatTransaltor == null) {
                break missingId;
            }
            id = R.id.sp_speech_to_text_left;
            Spinner spSpeechToTextLeft = root.findViewById(id);
            if (spSpeechToTextLeft == null) {
                break missingId;
            }
            id = R.id.sp_speech_to_text_right;
            Spinner spSpeechToTextRight = root.findViewById(id);
            if (spSpeechToTextRight == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentTeldeTraBinding((LinearLayout) root, animationView, btnBackChatTransaltor, spSpeechToTextLeft, spSpeechToTextRight);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
