// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: Firebase needs Google's push servers, which this host lacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Receives new tokens and messages from whatever host hands them in. */
public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
