// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging; not served by any
// registry): a Service whose subclass gets each pushed message in onMessageReceived. Nothing is pushed without a
// server; a test hands a RemoteMessage to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
