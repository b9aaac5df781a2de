package ir.cymerio.office;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.model.Person;

import officeserver.OfficeServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Base of the tests against the stand-in office server, which runs on the port the app is set to. */
public abstract class ServerTest {
    /**
     * Each test gets a fresh server, so changes one test makes to letters, notes or recipients
     * never reach the next.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server listens on the port of the app's own base URL, so the app's calls reach it
     * unchanged.
     */
    protected final int port = Uri.parse(app.getString(R.string.api_base_url)).getPort();
    protected OfficeServer server;

    @Before
    public void startServer() throws Exception {
        server = OfficeServer.start(port);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper, where the network answers, until done holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 passes of 20 ms, about 10 seconds, before the assertion below fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Answers come back on OkHttp threads and are posted to the main looper, so idling it
            // is what runs their callbacks.
            shadowOf(getMainLooper()).idle();
        }
        // Checks once more after the loop, so an answer that ran on the last idle still counts.
        assertTrue("no answer", done.getAsBoolean());
    }

    /** Waits until every call the app has sent is answered, then runs the answers on the main looper. */
    protected void waitForCalls() throws Exception {
        // The api is Retrofit's proxy, whose handler is an inner class of the Retrofit instance.
        InvocationHandler handler = Proxy.getInvocationHandler(ApiUtils.getApi(app));
        // "this$0" is the hidden field an inner class keeps for its outer instance; if the handler
        // stops being an inner class this throws NoSuchFieldException.
        Field retrofit = handler.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        // A call counts as finished before its callback has run on the main looper, so idle once
        // more.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs send, which makes the top screen call the server, and leaves that screen with back before
     * the answer comes; then waits for the answer. OfficeServer answers under its own lock, so
     * holding it keeps the answer back until the screen is gone.
     */
    protected void leaveBeforeTheAnswer(MainActivity main, Runnable send) throws Exception {
        synchronized (server) {
            send.run();
            shadowOf(getMainLooper()).idle();
            Fragment left = main.navigator.getTopFragment();
            main.onBackPressed();
            // One second lets the back navigation finish before the old screen is checked.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(left.isAdded());
        }
        // Must be outside the lock: while it is held the server cannot answer, and waiting here
        // would never end.
        waitForCalls();
    }

    /** The first view under view, itself included, that shows exactly this text. */
    public static View withText(View view, String text) {
        // Depth first, children in order, so the first match in layout order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = withText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Saves the person the server signs in, with the given role selected, as LoginActivity would. */
    protected void signIn(String user, long roleId) throws Exception {
        // Synchronous. A refused sign-in leaves token null, and a missing body fails here with a
        // NullPointerException.
        Person person = ApiUtils.getApi(app).login(user, user + "123", "").execute().body();
        person.setContext(app);
        person.selectedRoleId = roleId;
        person.save();
    }
}
