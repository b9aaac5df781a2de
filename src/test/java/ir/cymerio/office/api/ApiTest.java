/*
 * Runs the Retrofit API from ApiUtils against the OfficeServer that ServerTest starts before each
 * test. Calls are enqueued and waitFor idles the main looper until the callback has run, so each
 * answer is checked where the app would receive it. The tests check three things: sign-in accepted
 * and refused, that a refused token empties the saved person and starts LoginActivity instead of
 * reaching the subclass callback, and that an upload reports progress and returns a server-side
 * name that a new letter can then carry.
 */
package ir.cymerio.office.api;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ir.cymerio.office.ServerTest;
import ir.cymerio.office.LoginActivity;
import ir.cymerio.office.model.BaseApiModel;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.model.Person;
import ir.cymerio.office.model.UploadResult;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The API layer against the stand-in office server: sign-in, a refused token, an upload. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest extends ServerTest {

    /**
     * Enqueues the call and collects the answer in a list, because a local the callback writes to
     * must be effectively final. waitFor idles the main looper until onResponse has added it, and
     * the first entry is returned. Retrofit also delivers HTTP error answers through onResponse,
     * so only a transport failure reaches onFailure, which turns it into an AssertionError.
     */
    private <T> Response<T> execute(Call<T> call) throws InterruptedException {
        List<Response<T>> done = new ArrayList<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                done.add(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        waitFor(() -> !done.isEmpty());
        return done.get(0);
    }

    /**
     * The third login argument is always sent empty here.
     */
    private Person signIn(String user, String password) throws InterruptedException {
        return execute(ApiUtils.getApi(app).login(user, password, "")).body();
    }

    @Test
    public void signInIsAcceptedOrRefused() throws Exception {
        // The password is the user name followed by 123, the same rule ServerTest.signIn relies
        // on.
        Person person = signIn("karimi", "karimi123");
        assertFalse(person.token.isEmpty());
        assertEquals("مریم", person.FirstName);
        assertEquals(2, person.roles.size());

        // A wrong password still arrives as a normal answer with a body: the token is null and
        // ResultMessage explains the refusal.
        Person refused = signIn("karimi", "wrong");
        assertNull(refused.token);
        assertNotNull(refused.ResultMessage);
    }

    @Test
    public void refusedTokenOpensLoginInApp() throws Exception {
        // Saves a person whose token the server will reject, so the next authenticated call is
        // refused.
        Person stale = new Person(app);
        stale.token = "expired";
        stale.save();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> done = new ArrayList<>();
        ApiUtils.getApi(app).getPersonalNote(2002).enqueue(new HandledCallback<BaseApiModel>(activity) {
            @Override
            public void onLoginedResponse(Call<BaseApiModel> call, Response<BaseApiModel> response) {
                done.add(response);
            }
        });
        // Polls up to 100 times at 20 ms each, about two seconds, until the saved token has been
        // emptied. Unlike waitFor it does not assert on timeout, so a missing logout shows up in
        // the assertions below instead.
        for (int i = 0; i < 100 && Person.get(app).token.length() > 0; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("inapp", next.getStringExtra("type"));
        // The refused call must never reach onLoginedResponse. The token is left as an empty
        // string, not null.
        assertTrue(done.isEmpty());
        assertEquals("", Person.get(app).token);
    }

    @Test
    public void uploadReportsProgressAndServerName() throws Exception {
        // Repeats what ServerTest.signIn does, but through the enqueued execute helper, and
        // selects role 21 before the upload.
        Person person = signIn("karimi", "karimi123");
        person.setContext(app);
        person.selectedRoleId = 21;
        person.save();
        File file = new File(app.getCacheDir(), "report.txt");
        // 100000 zero bytes, large enough for the upload to report several progress steps.
        Files.write(file.toPath(), new byte[100_000]);

        // Each update is stored as {percentage, bytes, bytesTotal}.
        List<long[]> progress = new ArrayList<>();
        List<UploadResult> done = new ArrayList<>();
        FileUploadHelper.uploadAttachment(app, Uri.fromFile(file), new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage, long bytes, long bytesTotal) {
                progress.add(new long[]{percentage, bytes, bytesTotal});
            }

            @Override
            public void onError(Response response, Throwable t) {
                throw new AssertionError(t);
            }

            @Override
            public void onFinish(UploadResult result) {
                done.add(result);
            }
        });
        waitFor(() -> !done.isEmpty());
        // More than two updates are needed. The last one must be 100 with all 100000 bytes sent,
        // and even the first must already know the total of 100000.
        assertTrue(progress.size() > 2);
        assertEquals(100, progress.get(progress.size() - 1)[0]);
        assertEquals(100_000, progress.get(progress.size() - 1)[1]);
        assertEquals(100_000, progress.get(0)[2]);

        // The server knows the file by the name it gave: a letter can carry it.
        String name = done.get(0).Name;
        // Attachments are passed as the server-given name and the display name, each prefixed with
        // *?*. ResultCode 0 is the expected answer for an accepted letter.
        assertEquals(0, execute(ApiUtils.getApi(app).insertLetter(1, "پیوست", 0, 0, "31", "", 1, 1, "x",
                "*?*" + name, "*?*report.txt")).body().ResultCode);
        // Takes the first sent letter that matches the title, then reads it from SentList to see
        // the attachment under its display name and full size.
        Letter sent = execute(ApiUtils.getApi(app).getLetters(1, 0, 0, false, 0, "پیوست", 0, 10)).body().Items.get(0);
        Letter letter = execute(ApiUtils.getApi(app).getLetter(sent.LetterID, "SentList", false)).body();
        assertEquals("report.txt", letter.Attachments.get(0).FilesName);
        assertEquals(100_000, letter.Attachments.get(0).FilesSize);
    }
}
