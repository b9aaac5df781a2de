/*
 * Uploads one file as the multipart field "file", with the server-side name taken from
 * UriUtil.getFileName, and streams it through ProgressRequestBody so the same callbacks object
 * also gets progress. A successful response goes to onFinish. A failed response or a network error
 * goes to onError, with the Response or the Throwable set and the other null.
 */
package ir.cymerio.office.api;

import android.content.Context;
import android.net.Uri;

import ir.cymerio.office.model.UploadResult;
import ir.cymerio.office.tools.UriUtil;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Uploads one attachment; the callbacks run on the main thread.
 */
public class FileUploadHelper {

    public static void uploadAttachment(Context context, Uri uri, ProgressRequestBody.UploadCallbacks callbacks) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", UriUtil.getFileName(context, uri),
                new ProgressRequestBody(context, uri, callbacks));
        ApiUtils.getApi(context).uploadAttachment(part).enqueue(new HandledCallback<UploadResult>(context) {
            @Override
            public void onResponse(Call<UploadResult> call, Response<UploadResult> response) {
                // The superclass sends a 401 to login. A 401 is also unsuccessful, so it still
                // reaches onError below.
                super.onResponse(call, response);
                if (response.isSuccessful())
                    callbacks.onFinish(response.body());
                else
                    callbacks.onError(response, null);
            }

            @Override
            public void onFailure(Call<UploadResult> call, Throwable t) {
                // The superclass only logs, so onError is what tells the caller.
                super.onFailure(call, t);
                callbacks.onError(null, t);
            }
        });
    }
}
