/*
 * Checks that a data message handed to MessagingService posts a notification. Its custom layout
 * carries the title, the short and long texts, and the icon and feature images; the notification
 * also has a small icon, a channel and a tap intent that opens the url. An empty long text is
 * hidden. push builds the message with two PNG files written to a temporary folder, then polls
 * until loaded finds both images in the rendered layout.
 */
package com.ralderio.statussaver.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.notifications.firebase.services.MessagingService;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** A pushed message delivered to the messaging service becomes the app's notification. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        try {
            // setSingletonInstance throws once a singleton exists, and the catch below absorbs
            // that for later tests in the same process.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException setByAnEarlierTest) {
            // Picasso's singleton is static; the earlier one still loads files and posts through the platform.
        }
    }

    @After
    public void tearDown() {
        AppHost.stopKoin();
    }

    private String image(String name) throws Exception {
        File file = folder.newFile(name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    /** Delivers the message as the platform does, lets the image loads finish, and shows the posted layout. */
    private View push(String longDesc) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("url", "https://example.com/offer");
        data.put("title", "Offer");
        data.put("short_desc", "Short text");
        data.put("long_desc", longDesc);
        data.put("icon", image("icon"));
        data.put("feature", image("feature"));
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Up to 100 rounds of a 50 ms sleep plus a 100 ms looper idle give the background image
        // loads time to post back. That is about 5 s of wall time at most. The loop stops as soon
        // as loaded returns a layout.
        for (int i = 0; i < 100 && loaded(app, manager) == null; i++) {
            Thread.sleep(50);
            AppHost.idle(Duration.ofMillis(100));
        }
        View layout = loaded(app, manager);
        assertNotNull("both images are loaded into the notification", layout);
        Notification notification = shadowOf(manager).getNotification(MessagingService.NOTIFICATION_ID);
        assertEquals(R.drawable.ic_ad_small, notification.getSmallIcon().getResId());
        // The channel id equals the message title here, "Offer".
        assertEquals("Offer", notification.getChannelId());
        // The intent saved in the content PendingIntent is the one fired when the notification is
        // tapped.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.com/offer", tap.getDataString());
        return layout;
    }

    private static View loaded(Application app, NotificationManager manager) {
        Notification notification = shadowOf(manager).getNotification(MessagingService.NOTIFICATION_ID);
        if (notification == null) {
            return null;
        }
        // Applies the RemoteViews into a fresh FrameLayout parent so the posted view state can be
        // read. Returns null until both image views hold a drawable.
        View layout = notification.contentView.apply(app, new FrameLayout(app));
        boolean images = ((ImageView) layout.findViewById(R.id.iv_icon)).getDrawable() != null
                && ((ImageView) layout.findViewById(R.id.iv_feature)).getDrawable() != null;
        return images ? layout : null;
    }

    private static String text(View layout, int id) {
        return ((TextView) layout.findViewById(id)).getText().toString();
    }

    @Test
    public void aPushedMessageIsPostedWithItsTextsImagesAndLink() throws Exception {
        View layout = push("Long text");

        assertEquals("Offer", text(layout, R.id.tv_title));
        assertEquals("Short text", text(layout, R.id.tv_short_desc));
        assertEquals("Long text", text(layout, R.id.tv_long_desc));
        assertEquals(View.VISIBLE, layout.findViewById(R.id.tv_long_desc).getVisibility());
    }

    @Test
    public void anEmptyLongTextIsHidden() throws Exception {
        // An empty long_desc sets the long text view to GONE, while the short text still shows.
        View layout = push("");

        assertEquals("Short text", text(layout, R.id.tv_short_desc));
        assertEquals(View.GONE, layout.findViewById(R.id.tv_long_desc).getVisibility());
    }
}
