package ir.cymerio.office;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import ir.cymerio.office.fragment.GridFragment;
import ir.cymerio.office.fragment.ProfileFragment;

import officeserver.OfficeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    final Application app = RuntimeEnvironment.getApplication();
    OfficeServer server;
    static { System.setProperty("java.vm.name", "Dalvik"); }

    @Before
    public void startServer() throws Exception {
        server = OfficeServer.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    LoginActivity login;

    MainActivity signIn(String user, String password) throws InterruptedException {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username_txt)).setText(user);
        ((EditText) login.findViewById(R.id.login_pass_txt)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        return open(shadowOf(login).getNextStartedActivity());
    }

    static MainActivity open(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    @Test
    public void mainShell() throws Exception {
        MainActivity main = signIn("karimi", "karimi123");
        assertTrue(main.navigator.getTopFragment() instanceof GridFragment);
        assertEquals(View.GONE, main.binding.mainBackBtn.getVisibility());
        RecyclerView grid = main.findViewById(R.id.recycler);
        System.out.println("grid children " + grid.getChildCount() + " h=" + grid.getHeight());
        main.binding.imgProfile.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.navigator.getTopFragment() instanceof ProfileFragment);
        assertEquals(View.VISIBLE, main.binding.mainBackBtn.getVisibility());
        main.binding.icMenu.performClick();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
 main.binding.drawerLayout.computeScroll();main.binding.drawerLayout.computeScroll();
        System.out.println("id " + app.getResources().getIdentifier("drawable/ic_archive", null, app.getPackageName())+" "+app.getResources().getIdentifier("ic_archive", "drawable", app.getPackageName()));
        System.out.println("drawer open " + main.binding.drawerLayout.isDrawerOpen(android.view.Gravity.START));
    }
}
