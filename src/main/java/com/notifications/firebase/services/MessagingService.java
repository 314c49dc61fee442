package com.notifications.firebase.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.notification.AdNotificationTask;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralderio.statussaver.statusdownload.R;

import java.util.Map;

/**
 * Receives the pushed messages of the app's topic and shows each as the app's ad notification.
 */
public class MessagingService extends FirebaseMessagingService {
    /** Every pushed ad replaces the one before it. */
    public static final int NOTIFICATION_ID = 1;

    /** Subscribes this install to the app's push topic. */
    public static void initMessagingService(Context context) {
        // Subscribing runs asynchronously and its result is not checked here.
        FirebaseMessaging.getInstance().subscribeToTopic(context.getString(R.string.remote_topic));
    }

    /**
     * The message data carries url, title, short_desc, long_desc (may be absent), icon and feature (image urls).
     * The notification is built on the main thread, as its RemoteViews and image loads need.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A key absent from the message yields null, and that null is passed on as it is.
        Map<String, String> data = remoteMessage.getData();
        // The values are read now, before the post. Every message uses the same notification id,
        // so the shown one is replaced.
        new Handler(Looper.getMainLooper()).post(new AdNotificationTask(data.get("url"), getApplicationContext(),
                data.get("title"), data.get("short_desc"), data.get("long_desc"), NOTIFICATION_ID,
                data.get("icon"), data.get("feature")));
    }
}
