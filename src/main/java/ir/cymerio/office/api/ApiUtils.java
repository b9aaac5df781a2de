package ir.cymerio.office.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ir.cymerio.office.MyApplication;
import ir.cymerio.office.R;
import ir.cymerio.office.model.Person;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the OfficeApi for the server named by R.string.api_base_url; every call carries the
 * signed-in person's token and selected role id as the Token and RoleId headers, and enqueued
 * calls answer on the main thread.
 */
public class ApiUtils {
    private static OfficeApi api;
    private static Context apiContext;

    /**
     * One instance per application context.
     */
    public static synchronized OfficeApi getApi(Context context) {
        final Context app = context.getApplicationContext();
        // The API is cached, but it is rebuilt when called with a different application context.
        if (api == null || app != apiContext) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                // Person is read on every request, so a new token or selected role applies to the
                // next call without rebuilding the client.
                Person person = Person.get(app);
                return chain.proceed(chain.request().newBuilder()
                        .header("Token", person.token)
                        .header("RoleId", String.valueOf(person.selectedRoleId))
                        .build());
            }).build();
            api = new Retrofit.Builder()
                    .baseUrl(app.getString(R.string.api_base_url))
                    .client(client)
                    // as on a device, also where Retrofit does not detect Android (Robolectric)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(OfficeApi.class);
            apiContext = app;
        }
        return api;
    }

    public static String personImageUrl(long personId) {
        // Retrofit requires the base URL to end in "/", so person 42 gives
        // "<base>/personImage/42".
        return MyApplication.Context.getString(R.string.api_base_url) + "personImage/" + personId;
    }
}
