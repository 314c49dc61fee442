// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging; not served by any
// registry): no server to register with, so a topic subscription completes at once.
package com.google.firebase.messaging;

import b.f.b.b.l.i;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public i<Void> subscribeToTopic(String topic) {
        return new i<>(null, null);
    }
}
