// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: Firebase needs Google's push servers, which this host lacks.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/** Token access; no push service is reachable here, so no token is ever issued. */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        // This always fails; Firebase's getToken fetches a token.
        return Tasks.forException(new IOException("No push service available"));
    }

    /** Nothing was issued, so there is nothing to delete and this succeeds. */
    public Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }
}
