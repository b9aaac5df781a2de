package ir.cymerio.office.api;

import android.content.Context;

import ir.misalia.tools.MLog;
import ir.cymerio.office.model.Person;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that sends a response whose token the server refused (HTTP 401) to the login screen
 * and every other response to onLoginedResponse.
 */
public class HandledCallback<T> implements Callback<T> {
    private final Context context;

    public HandledCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 401 never reaches onLoginedResponse, so overrides of it need not check for it.
        if (response.code() == 401)
            Person.needLogin(context);
        else
            onLoginedResponse(call, response);
    }

    /**
     * Overrides call super to keep the log line for non-2xx codes.
     */
    public void onLoginedResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful())
            MLog.e(call.request().url() + " -> " + response.code());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Failures are only logged here; subclasses override this to update their UI.
        MLog.e(call.request().url().toString(), t);
    }
}
