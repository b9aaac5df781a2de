// Stand-in for Firebase Cloud Messaging's RemoteMessage: Firebase needs Google's push servers, which this host lacks.
package com.google.firebase.messaging;

import java.util.Map;

/** A pushed message carrying a data payload. */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
