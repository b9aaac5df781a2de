/*
 * Handles Firebase Cloud Messaging callbacks for the app. Each new token is stored in preferences
 * under "fcmtoken" and then sent to the server through the API's SetFCMToken call. Each incoming
 * message's data map is handed to NotificationUtils to build a notification.
 */
package ir.cymerio.office.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.misalia.tools.MLog;
import ir.misalia.tools.utils.PreferencesUtils;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.model.BaseApiModel;
import ir.cymerio.office.tools.NotificationUtils;

import java.util.Map;

import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String CHANNAL = "ir.cymerio.office.letter";

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.d("creating firebase service....");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is saved before the upload, so it stays stored even when the server call
        // fails.
        PreferencesUtils.putString(getApplicationContext(),"fcmtoken", token);

        try {
            // execute() runs the request synchronously on the calling thread; any exception,
            // including a network failure, is caught and logged instead of escaping the callback.
            Response<BaseApiModel> resp = ApiUtils.getApi(getApplicationContext())
                    .SetFCMToken(token).execute();
            if(resp.isSuccessful())
                MLog.d(resp.body().ResultMessage);
            else
                MLog.d(resp.message());
        }catch (Exception e){
            MLog.e("Setting Token exception",e);
        }


    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Only the data payload is read and passed on.
        Map<String, String> data = message.getData();
        if(data != null)
            NotificationUtils.get(this).notify(data);

    }

}
