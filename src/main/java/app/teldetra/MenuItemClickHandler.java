/*
 * Handles a tap on a main-menu item, chosen by the item's display name. "Chat Translator" clears
 * the menu fragment's pending image and video flags and adds a new translator fragment on the back
 * stack. Each of the three status entries starts a check for storage and network permissions, and
 * the listener comes from the menu fragment, so the follow-up work runs there once the check
 * reports. Any other name does nothing. Returning Unit lets the handler serve as a Kotlin
 * one-argument function.
 */
package app.teldetra;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gun0912.tedpermission.TedPermission;

import com.ralderio.statussaver.statusdownload.Fragments.MainMenuFragment;
import com.ralderio.statussaver.statusdownload.R;

import app.model.NamedItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuItemClickHandler extends Lambda implements Function1 {
    /**
     * The menu fragment whose views, permission listeners and pending flags every branch uses. It
     * is set once at construction.
     */
    public final MainMenuFragment fragment;

    @Override
    public Object invoke(Object value) {
        NamedItem model = (NamedItem)value;
        String name = model.name;

        // Names are matched as exact strings, so a label that differs in any character falls to
        // the default branch and the tap is ignored.
        switch(name) {
            case "Chat Translator":
                try {
                    // Both pending flags are cleared before the translator opens, so neither stays
                    // set across the screen switch.
                    this.fragment.setPendingVideos(false);
                    this.fragment.setPendingImages(false);
                    FragmentActivity mainActivity = this.fragment.getActivity();
                    // The transaction is built only while the fragment is attached to an activity;
                    // otherwise the tap has no effect.
                    if (mainActivity != null && this.fragment.isAdded()) {
                        FragmentManager fm = mainActivity.getSupportFragmentManager();
                        FragmentTransaction transaction;
                        if (fm != null) {
                            transaction = fm.beginTransaction();
                        } else {
                            transaction = null;
                        }

                        String tag = "translator_fragment";
                        // Using add rather than replace keeps the menu fragment in the container
                        // beneath. The unnamed back-stack entry lets one back press remove the
                        // translator again. The tag lets the translator be found later with
                        // findFragmentByTag.
                        transaction.add(R.id.Framelayout, new TeldeTraFragment(), tag);
                        transaction.addToBackStack((String)null);
                        transaction.commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "Image Status":
                try {
                    CardView imagesCard = (CardView)this.fragment.findViewById(R.id.ic_images);
                    // The card is looked up only to supply a context for the permission request.
                    TedPermission.Builder builder = TedPermission.with(imagesCard != null ? imagesCard.getContext() : null);
                    // The fragment's listener receives the granted or denied result. The denied
                    // title, message and settings-button text below are used when the user
                    // refuses.
                    builder.setPermissionListener(this.fragment.getImagesPermission());
                    builder.setDeniedTitle("Permission denied");
                    builder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                    builder.setGotoSettingButtonText("Setting");
                    builder.setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
                    // Starts the request for any of the four permissions not yet held, then
                    // reports to the listener set above.
                    builder.check();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "Video Status":
                try {
                    CardView videosCard = (CardView)this.fragment.findViewById(R.id.ic_videos);
                    TedPermission.Builder builder = TedPermission.with(videosCard != null ? videosCard.getContext() : null);
                    builder.setPermissionListener(this.fragment.getVideosPermission());
                    builder.setDeniedTitle("Permission denied");
                    builder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                    builder.setGotoSettingButtonText("Setting");
                    builder.setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
                    builder.check();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "Saved Status":
                try {
                    // This branch reuses the videos card only for its context; it differs from the
                    // video branch only in the listener.
                    CardView videosCard = (CardView)this.fragment.findViewById(R.id.ic_videos);
                    TedPermission.Builder builder = TedPermission.with(videosCard != null ? videosCard.getContext() : null);
                    builder.setPermissionListener(this.fragment.getSavedPermission());
                    builder.setDeniedTitle("Permission denied");
                    builder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                    builder.setGotoSettingButtonText("Setting");
                    builder.setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
                    builder.check();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

        // The Kotlin function contract needs a result, so Unit is returned in every case.
        return kotlin.Unit.INSTANCE;
    }

    public MenuItemClickHandler(MainMenuFragment fragment) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.fragment = fragment;
    }
}
