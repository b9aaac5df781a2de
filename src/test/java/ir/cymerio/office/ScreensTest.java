/*
 * End-to-end screen tests sign in through LoginActivity, build the MainActivity it starts, click
 * real views, and check the navigator's top fragment, its arguments and the server's own answers.
 * The server, its port, the application and the waitFor and withText helpers come from ServerTest.
 * Helpers idle the main looper before reading views, so posted fragment transactions have already
 * run. Tests poll with waitFor wherever a server answer arrives later. A before-each hook resets
 * the notification singleton, so each test posts through its own application.
 */
package ir.cymerio.office;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import ir.cymerio.office.adapter.MenuGridAdapter;
import ir.cymerio.office.adapter.MessagesAdapter;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.firebase.MyFirebaseMessagingService;
import ir.cymerio.office.fragment.GridFragment;
import ir.cymerio.office.fragment.LetterListFragment;
import ir.cymerio.office.fragment.LetterViewFragment;
import ir.cymerio.office.fragment.MessageListFragment;
import ir.cymerio.office.fragment.MessageViewFragment;
import ir.cymerio.office.fragment.ProfileFragment;
import ir.cymerio.office.fragment.RefrenceLetterFragment;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.model.Menu;
import ir.cymerio.office.model.Person;
import ir.cymerio.office.model.RolePerson;
import ir.cymerio.office.tools.FontUtil;
import ir.cymerio.office.tools.NotificationUtils;
import ir.cymerio.office.widget.AutoCompleteSpinner;
import ir.cymerio.office.widget.RoleItemView;
import ir.misalia.tools.utils.PreferencesUtils;
import ir.misalia.tools.utils.TextUtils;

import officeserver.OfficeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/** The app's screens from sign-in on, and MainActivity2, against the stand-in office server. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ServerTest {
    /** Grid item (and drawer entry) title, the screen it opens and that screen's arguments. */
    static final String[][] ITEMS = {
            {"نامه‌های دریافتی", "LetterListFragment", "state=0 type=0"},
            {"نامه‌های ارسالی", "LetterListFragment", "state=0 type=1"},
            {"بایگانی دریافتی", "LetterListFragment", "state=2 type=0"},
            {"بایگانی ارسالی", "LetterListFragment", "state=2 type=1"},
            {"نامه‌ی جدید", "InsertLetterFragment", "objType=1"},
            {"پیش‌نویس‌های دریافتی", "LetterListFragment", "draftStatus=2 isDraft=true state=0 type=0"},
            {"پیش‌نویس‌های در انتظار", "LetterListFragment", "draftStatus=1 isDraft=true state=0 type=0"},
            {"پیش‌نویس‌های ارسالی", "LetterListFragment", "draftStatus=3 isDraft=true state=0 type=1"},
            {"پیش‌نویس جدید", "InsertLetterFragment", "objType=2"},
            {"پیام‌های دریافتی", "MessageListFragment", "type=0"},
            {"پیام‌های ارسالی", "MessageListFragment", "type=1"}};

    @Before
    public void resetNotifications() throws Exception {
        // NotificationUtils keeps the first Context it is given; each test has a new application.
        java.lang.reflect.Field f = NotificationUtils.class.getDeclaredField("_instance");
        // setAccessible lets reflection write the field whatever its access modifier.
        f.setAccessible(true);
        // The target is null because the field is static, so no instance built for an earlier
        // application is reused.
        f.set(null, null);
    }

    /**
     * setup() drives the activity through create, start and resume. An activity that finishes
     * during start-up, as with a saved token, is therefore returned already finishing. A null
     * intent starts it as a plain launch.
     */
    static LoginActivity login(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    static void submit(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.login_username_txt)).setText(user);
        ((EditText) login.findViewById(R.id.login_pass_txt)).setText(password);
        // This only clicks; the answer comes later, so callers wait on message() or isFinishing()
        // themselves.
        login.findViewById(R.id.login_btn).performClick();
    }

    static String message(LoginActivity login) {
        // The text is empty until the activity shows a result, which is what tests poll for after
        // each submit.
        return ((TextView) login.findViewById(R.id.login_msg)).getText().toString();
    }

    /** Signs in on the launcher screen and opens the MainActivity it starts. */
    MainActivity signIn(String user, String password) throws InterruptedException {
        LoginActivity login = login(null);
        submit(login, user, password);
        // Finishing marks a successful sign-in; only then is the next started intent the
        // MainActivity one that open() checks.
        waitFor(login::isFinishing);
        return open(shadowOf(login).getNextStartedActivity());
    }

    static MainActivity open(Intent intent) {
        // Fails at once if sign-in started some other activity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs work posted during start-up, such as the first fragment transaction, so the root
        // screen is in place on return.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    static Fragment top(MainActivity main) {
        // Committing pending transactions first keeps the answer from lagging one click behind.
        shadowOf(getMainLooper()).idle();
        return main.navigator.getTopFragment();
    }

    /** The top screen's class and its arguments in key order, as ITEMS writes them. */
    static String screen(MainActivity main) {
        Fragment f = top(main);
        StringBuilder s = new StringBuilder(f.getClass().getSimpleName());
        Bundle args = f.getArguments();
        String sep = ",";
        // A TreeSet copy sorts the keys, so the text does not depend on Bundle order. Null
        // arguments count as none and leave just the class name. For type=0 and state=0 the result
        // is LetterListFragment,state=0 type=0.
        for (String key : new TreeSet<>(args == null ? new TreeSet<>() : args.keySet())) {
            s.append(sep).append(key).append('=').append(args.get(key));
            // Only the first pair follows a comma and later pairs are space-separated, matching
            // ITEMS[i][1] + "," + ITEMS[i][2].
            sep = " ";
        }
        return s.toString();
    }

    static RecyclerView list(MainActivity main, int id) {
        // Looks only inside the top fragment's view, so the list belongs to the screen just
        // opened; findViewById gives null if that screen has no such view.
        return top(main).getView().findViewById(id);
    }

    /** count rows and no progress row (type 2 in both list adapters). */
    static boolean loaded(RecyclerView list, int count) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The count == 0 guard avoids asking for the type of position -1.
        // letterListsPageFilterAndSearch relies on this holding with 21 rows when the last one is
        // the load-more row.
        return adapter.getItemCount() == count && (count == 0 || adapter.getItemViewType(count - 1) != 2);
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind that position, and idling lays it out. A
        // position that still has no holder makes the last line throw NullPointerException.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }

    /** Runs the drawer's slide to its end (Robolectric draws no frames). */
    static void settle(MainActivity main) {
        // Advancing the looper clock by a second lets the drawer's delayed callbacks run.
        // computeScroll then steps its scroller, and the last idle handles what that posts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.binding.drawerLayout.computeScroll();
        shadowOf(getMainLooper()).idle();
    }

    static void back(MainActivity main) {
        // This uses the top bar's back button rather than onBackPressed, so tests cover both ways
        // of going back.
        main.binding.mainBackBtn.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void mainActivity2ShowsItsThreeItems() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ViewGroup nav = activity.findViewById(R.id.BottomNavigation);
        assertEquals(3, nav.getChildCount());
        int[] ids = {R.id.Id_BottomNav_Profile, R.id.Id_BottomNav_Menu, R.id.Id_BottomNav_Letters};
        String[] titles = {"کاربر", "منو", "مکاتبات"};
        // Each bottom-navigation item must hold its icon as child 0 and its title as child 1, in
        // the order of ids.
        for (int i = 0; i < 3; i++) {
            ViewGroup item = nav.findViewById(ids[i]);
            assertTrue(((ImageView) item.getChildAt(0)).getDrawable() != null);
            assertEquals(titles[i], ((TextView) item.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void signInCoversEveryAnswer() throws Exception {
        LoginActivity login = login(null);
        assertTrue(((TextView) login.findViewById(R.id.login_version)).getText().toString().startsWith("نسخه"));
        assertTrue(((ImageView) login.findViewById(R.id.captcha)).getDrawable() != null);
        // An empty password is refused on the device, so the message is checked without waiting.
        submit(login, "karimi", "");
        assertEquals("لطفا نام‌ کاربری و گذرواژه را وارد کنید", message(login));

        submit(login, "karimi", "wrong");
        waitFor(() -> !message(login).isEmpty());
        assertEquals("نام کاربری و یا رمز عبور نامعتبر است", message(login));

        // The server is stopped, and a bare HTTP server on the same port answers every request
        // with status 500 and no body, to check how an HTTP error code is reported.
        server.stop();
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        broken.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        broken.start();
        submit(login, "karimi", "karimi123");
        waitFor(() -> !message(login).isEmpty());
        assertEquals("اشکال در ارتباط با سرور (500)", message(login));
        broken.stop(0);

        // With the 500 server stopped nothing listens on the port, so this attempt cannot connect
        // and shows the connection message instead.
        submit(login, "karimi", "karimi123");
        waitFor(() -> !message(login).isEmpty());
        assertEquals("لطفا ارتباط خود با اینترنت را بررسی نمایید", message(login));

        // A new server on the same port restores normal answers. A successful sign-in saves the
        // token, selects role 21 and keeps the password.
        server = OfficeServer.start(port);
        submit(login, "karimi", "karimi123");
        waitFor(login::isFinishing);
        Person person = Person.get(app);
        assertFalse(person.token.isEmpty());
        assertEquals(21, person.selectedRoleId);
        assertEquals("karimi123", Person.getSavedUserPass(app)[1]);
        MainActivity main = open(shadowOf(login).getNextStartedActivity());

        // A saved token skips the form.
        LoginActivity again = login(null);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // A refused token (HandledCallback -> Person.needLogin) signs in again and only finishes.
        Person.needLogin(main);
        // The intent that needLogin starts is reused, so the new LoginActivity sees that it was
        // opened from inside the app.
        Intent inApp = shadowOf(main).getNextStartedActivity();
        LoginActivity relogin = login(inApp);
        // The saved user name is filled in, and the click alone succeeds, so the saved password is
        // used too.
        assertEquals("karimi", ((EditText) relogin.findViewById(R.id.login_username_txt)).getText().toString());
        relogin.findViewById(R.id.login_btn).performClick();
        waitFor(relogin::isFinishing);
        // Null here shows that no second MainActivity is started, while the token is still
        // renewed.
        assertNull(shadowOf(relogin).getNextStartedActivity());
        assertFalse(Person.get(app).token.isEmpty());
    }

    @Test
    public void mainShellFollowsTheTopScreen() throws Exception {
        MainActivity main = signIn("karimi", "karimi123");
        assertTrue(top(main) instanceof GridFragment);
        // On the root grid, the back button and search are hidden and the profile bar shows the
        // signed-in name.
        assertEquals(View.GONE, main.binding.mainBackBtn.getVisibility());
        assertEquals(View.VISIBLE, main.binding.mainTopBarProfileContainer.getVisibility());
        assertEquals(View.GONE, main.binding.searchView.getVisibility());
        assertEquals("مریم کریمی", main.binding.mainTopBarName.getText().toString());

        main.binding.imgProfile.performClick();
        assertTrue(top(main) instanceof ProfileFragment);
        // The profile screen swaps the profile bar for the back button, and back() to the grid
        // hides the button again.
        assertEquals(View.VISIBLE, main.binding.mainBackBtn.getVisibility());
        assertEquals(View.GONE, main.binding.mainTopBarProfileContainer.getVisibility());
        back(main);
        assertTrue(top(main) instanceof GridFragment);
        assertEquals(View.GONE, main.binding.mainBackBtn.getVisibility());

        Bundle args = new Bundle();
        args.putInt("type", 0);
        args.putInt("state", 0);
        main.navigator.goTo(LetterListFragment.class, args, false);
        RecyclerView letters = list(main, R.id.lettersList);
        waitFor(() -> loaded(letters, 2));
        // A letter list shows back, profile and search together. The search then narrows the two
        // received letters to one.
        assertEquals(View.VISIBLE, main.binding.mainBackBtn.getVisibility());
        assertEquals(View.VISIBLE, main.binding.mainTopBarProfileContainer.getVisibility());
        assertEquals(View.VISIBLE, main.binding.searchView.getVisibility());
        main.binding.searchView.setQuery("بودجه", true);
        waitFor(() -> loaded(letters, 1));

        main.binding.icMenu.performClick();
        settle(main);
        assertTrue(main.binding.drawerLayout.isDrawerOpen(Gravity.START));
        // System back first closes the open drawer and stays on the list. Next it pops to the
        // grid, and on the grid it finishes the activity.
        main.onBackPressed();
        settle(main);
        assertFalse(main.binding.drawerLayout.isDrawerOpen(Gravity.START));
        assertTrue(top(main) instanceof LetterListFragment);
        main.onBackPressed();
        assertTrue(top(main) instanceof GridFragment);
        assertEquals(View.GONE, main.binding.searchView.getVisibility());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void gridItemsOpenTheirScreens() throws Exception {
        MainActivity main = signIn("karimi", "karimi123");
        assertEquals("معاون اداری و مالی", ((TextView) main.findViewById(R.id.main_roleTitle)).getText().toString());
        RecyclerView grid = list(main, R.id.recycler);
        MenuGridAdapter adapter = (MenuGridAdapter) grid.getAdapter();
        // There are 14 adapter rows, of which 11 are ITEM_TYPE_MENU entries; the other 3 are
        // skipped below.
        assertEquals(14, adapter.getItemCount());
        int opened = 0;
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (adapter.getItemViewType(p) != MenuGridAdapter.ITEM_TYPE_MENU) continue;
            View item = row(grid, p);
            String title = text(item, R.id.row_menu_title).toString();
            // Each click must open the screen and arguments that ITEMS gives for that title. The
            // title is the assertion message, so a failure names the entry.
            item.performClick();
            boolean found = false;
            for (String[] i : ITEMS)
                if (i[0].equals(title)) {
                    assertEquals(title, i[1] + "," + i[2], screen(main));
                    found = true;
                }
            assertTrue(title, found);
            opened++;
            // Going back after each entry returns to the grid, so the next row is clicked from the
            // root.
            main.onBackPressed();
            assertTrue(top(main) instanceof GridFragment);
        }
        assertEquals(11, opened);
    }

    @Test
    public void menuGridPassesOverAnEmptyGroup() {
        Menu group = new Menu();
        group.title = "نامه‌ها";
        // Arrays.asList accepts the null entry. The adapter drops it and shows the childless group
        // as a single parent header.
        MenuGridAdapter adapter = new MenuGridAdapter(app, Arrays.asList(null, group));
        assertEquals(1, adapter.getItemCount());
        assertEquals(MenuGridAdapter.ITEM_TYPE_PARENT, adapter.getItemViewType(0));
        assertSame(group, adapter.getItem(0));
    }

    @Test
    public void drawerOpensTheSameScreensAndRoles() throws Exception {
        MainActivity main = signIn("karimi", "karimi123");
        View drawer = main.findViewById(R.id.drawer_menusContainer);
        assertEquals("مریم کریمی", ((TextView) main.findViewById(R.id.drawer_name)).getText().toString());
        int opened = 0;
        for (String[] i : ITEMS) {
            // Titles missing from the drawer are skipped; 9 of the 11 ITEMS titles are found
            // there.
            View entry = withText(drawer, i[0]);
            if (entry == null) continue;
            while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
            main.binding.icMenu.performClick();
            entry.performClick();
            assertEquals(i[0], i[1] + "," + i[2], screen(main));
            opened++;
            // settle lets the drawer's slide finish before back, so back acts on the opened screen
            // and not on a drawer still moving.
            settle(main);
            main.onBackPressed();
            assertTrue(top(main) instanceof GridFragment);
        }
        assertEquals(9, opened);

        main.binding.icMenu.performClick();
        ViewGroup roles = main.findViewById(R.id.drawer_rolesList);
        // There are two roles, and the one chosen at sign-in (21) is checked. Picking the other
        // switches to 22, returns to the grid and changes the role title.
        assertEquals(2, roles.getChildCount());
        assertTrue(((RoleItemView) roles.getChildAt(0)).isChecked());
        assertFalse(((RoleItemView) roles.getChildAt(1)).isChecked());
        roles.getChildAt(1).performClick();
        assertTrue(top(main) instanceof GridFragment);
        assertEquals(22, Person.get(app).selectedRoleId);
        assertEquals("مسئول دبیرخانه", ((TextView) main.findViewById(R.id.main_roleTitle)).getText().toString());

        // Exit clears the token to an empty string, finishes MainActivity and starts
        // LoginActivity.
        main.findViewById(R.id.drawer_exitBtn).performClick();
        assertTrue(main.isFinishing());
        assertEquals("", Person.get(app).token);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileSwitchesRoleAndLogsOut() throws Exception {
        MainActivity main = signIn("karimi", "karimi123");
        main.binding.mainTopBarProfileContainer.performClick();
        View profile = top(main).getView();
        assertTrue(((TextView) profile.findViewById(R.id.profile_version)).getText().toString().endsWith(TextUtils.toPersianNumeric("1.0")));
        ViewGroup roles = profile.findViewById(R.id.profile_rolesList);
        // In the profile list the role rows are children 0 and 2, so index 2 is the second role.
        RoleItemView second = (RoleItemView) roles.getChildAt(2);
        assertTrue(((RoleItemView) roles.getChildAt(0)).isChecked());
        assertFalse(second.isChecked());
        second.performClick();
        assertTrue(top(main) instanceof GridFragment);
        // Switching role pops every screen above the grid.
        assertTrue(main.navigator.isRootFragmentVisible());
        assertEquals(22, Person.get(app).selectedRoleId);

        main.binding.mainTopBarProfileContainer.performClick();
        ViewGroup again = top(main).getView().findViewById(R.id.profile_rolesList);
        assertTrue(((RoleItemView) again.getChildAt(2)).isChecked());
        top(main).getView().findViewById(R.id.profile_exitBtn).performClick();
        assertTrue(main.isFinishing());
        // Opened with the intent that exit started, the form stays open because the token is gone,
        // while the user name is kept.
        LoginActivity login = login(shadowOf(main).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("karimi", ((EditText) login.findViewById(R.id.login_username_txt)).getText().toString());
    }

    RecyclerView openLetters(MainActivity main, int type, int state, int draftStatus, int count) throws InterruptedException {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("state", state);
        // Only draft lists get draftStatus and isDraft. Passing 0 leaves both out, so the Bundle
        // matches the non-draft ITEMS entries.
        if (draftStatus > 0) {
            args.putInt("draftStatus", draftStatus);
            args.putBoolean("isDraft", true);
        }
        main.navigator.goTo(LetterListFragment.class, args, false);
        RecyclerView letters = list(main, R.id.lettersList);
        // count is the expected row count including any load-more row; waiting for it also waits
        // out the progress row.
        waitFor(() -> loaded(letters, count));
        return letters;
    }

    @Test
    public void letterListsPageFilterAndSearch() throws Exception {
        MainActivity main = signIn("karimi", "karimi123");
        // For this user the sent list, sent archive, received archive and received drafts hold 1,
        // 1, 0 and 1 letters.
        RecyclerView sent = openLetters(main, 1, 0, 0, 1);
        assertEquals("گزارش عملکرد ماهانه", text(row(sent, 0), R.id.rowLetter_title).toString());
        main.onBackPressed();
        RecyclerView archived = openLetters(main, 1, 2, 0, 1);
        assertEquals("ابلاغ دستورالعمل امنیت اطلاعات", text(row(archived, 0), R.id.rowLetter_title).toString());
        main.onBackPressed();
        openLetters(main, 0, 2, 0, 0);
        main.onBackPressed();
        RecyclerView drafts = openLetters(main, 0, 0, 2, 1);
        assertEquals("پیش‌نویس گزارش مالی فصل اول", text(row(drafts, 0), R.id.rowLetter_title).toString());
        String drafter = text(row(drafts, 0), R.id.rowLetter_senderName).toString();
        // A list opened above the drafts keeps its own kind, and the drafts keep theirs when they reload.
        RecyclerView above = openLetters(main, 0, 0, 0, 2);
        assertEquals("کارشناس فناوری اطلاعات", text(row(above, 0), R.id.rowLetter_senderName).toString());
        main.onBackPressed();
        ((LetterListFragment) top(main)).onRefresh();
        waitFor(() -> loaded(drafts, 1));
        assertEquals(drafter, text(row(drafts, 0), R.id.rowLetter_senderName).toString());
        main.onBackPressed();

        RecyclerView received = openLetters(main, 0, 0, 0, 2);
        TextView unread = row(received, 0).findViewById(R.id.rowLetter_title);
        assertEquals("درخواست خرید تجهیزات شبکه", unread.getText().toString());
        // Unread rows use the bold face and read rows the light one; assertSame needs FontUtil to
        // hand back the same Typeface each time.
        assertSame(FontUtil.sahelBold(app), unread.getTypeface());
        assertSame(FontUtil.sahelLight(app), ((TextView) row(received, 1).findViewById(R.id.rowLetter_title)).getTypeface());

        // Folder "خرید" holds one of the two.
        View folders = main.findViewById(R.id.foldersDropDown);
        // Waiting for the default folder label means the folders are loaded before the drop-down
        // is opened.
        waitFor(() -> "همه نامه‌ها".equals(((TextView) folders.findViewById(R.id.folders_dropText)).getText().toString()));
        folders.performClick();
        // The folders appear in a PopupWindow, found as the application's latest one.
        View folder = withText(shadowOf(app).getLatestPopupWindow().getContentView(), "خرید");
        while (!folder.hasOnClickListeners()) folder = (View) folder.getParent();
        folder.performClick();
        waitFor(() -> loaded(received, 1));
        assertEquals("درخواست خرید تجهیزات شبکه", text(row(received, 0), R.id.rowLetter_title).toString());
        main.onBackPressed();

        // Search narrows and highlights; clearing it brings the rest back.
        RecyclerView all = openLetters(main, 0, 0, 0, 2);
        main.binding.searchView.setQuery("بودجه", true);
        waitFor(() -> loaded(all, 1));
        CharSequence title = text(row(all, 0), R.id.rowLetter_title);
        assertEquals("جلسه‌ی هماهنگی بودجه‌ی سال آینده", title.toString());
        // There is exactly one ForegroundColorSpan, because the query occurs once in the title.
        assertEquals(1, ((Spanned) title).getSpans(0, title.length(), android.text.style.ForegroundColorSpan.class).length);
        // Clearing the query without submitting still restores both letters.
        main.binding.searchView.setQuery("", false);
        waitFor(() -> loaded(all, 2));
        main.onBackPressed();

        // 21 more letters: a page of 20 with the load-more row, then the rest.
        for (int i = 0; i < 21; i++)
            assertEquals(0, ApiUtils.getApi(app).insertLetter(1, "نامه " + i, 0, 0, "21", "", 1, 1, "x", "", "").execute().body().ResultCode);
        // With the 2 existing letters there are 23. The first page shows 20 letters plus the
        // load-more row, 21 rows in all. Clicking row 20 loads the other 3.
        RecyclerView paged = openLetters(main, 0, 0, 0, 21);
        row(paged, 20).performClick();
        waitFor(() -> loaded(paged, 23));
    }

    @Test
    public void letterViewShowsDeletesAndRefers() throws Exception {
        MainActivity main = signIn("karimi", "karimi123");
        RecyclerView received = openLetters(main, 0, 0, 0, 2);
        row(received, 0).performClick();
        // A row opened from the list passes IsDraft, LetterType and RecId, and RecId is that row's
        // record, 2005.
        assertEquals("LetterViewFragment,IsDraft=false LetterType=RecipientList RecId=2005", screen(main));
        View view = top(main).getView();
        // The progress view going away marks the letter as loaded.
        waitFor(() -> view.findViewById(R.id.letterViewprogress).getVisibility() == View.GONE);
        assertEquals("درخواست خرید تجهیزات شبکه", ((TextView) view.findViewById(R.id.letter_view_title)).getText().toString());
        assertEquals("رضا حسینی", ((TextView) view.findViewById(R.id.letter_view_sender)).getText().toString());
        assertEquals("1003", ((TextView) view.findViewById(R.id.letter_view_indicator)).getText().toString());
        assertEquals("2024/05/06 11:40", ((TextView) view.findViewById(R.id.letter_view_date)).getText().toString());
        assertTrue(shadowOf((WebView) view.findViewById(R.id.letter_view_body)).getLastLoadDataWithBaseURL().data.contains("سوئیچ"));
        // Opening the letter marks it viewed on the server, and its list row switches to the light
        // face.
        assertTrue(ApiUtils.getApi(app).getLetters(0, 0, 0, false, 0, "", 0, 10).execute().body().Items.get(0).ViewDateTime != null);
        assertSame(FontUtil.sahelLight(app), ((TextView) row(received, 0).findViewById(R.id.rowLetter_title)).getTypeface());

        // Erja to role 41, then the letter reloads.
        view.findViewById(R.id.letterCommand_erja2).performClick();
        // The role is added straight to the spinner without a typed search. The confirm button is
        // then found through the dialog's root view.
        View erja = ShadowDialog.getLatestDialog().findViewById(R.id.referrerRoles);
        RolePerson to = new RolePerson();
        to.RoleId = 41;
        to.RoleTitle = "کارشناس امور مالی";
        ((AutoCompleteSpinner<RolePerson>) erja).addItem(to);
        erja.getRootView().findViewById(R.id.btn_confirm).performClick();
        // This polls the server until the letter reports IsSendForOther. IOException is rethrown
        // as AssertionError because this lambda may not throw checked exceptions.
        waitFor(() -> {
            try {
                return ApiUtils.getApi(app).getLetter(2005, "RecipientList", false).execute().body().IsSendForOther;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });

        // Delete goes back to the list without the row.
        view.findViewById(R.id.letterCommand_delete).performClick();
        // Confirming in the delete dialog returns to the received list, now one row, and the
        // server also counts one.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();
        waitFor(() -> top(main) instanceof LetterListFragment);
        assertEquals(1, received.getAdapter().getItemCount());
        assertEquals("جلسه‌ی هماهنگی بودجه‌ی سال آینده", text(row(received, 0), R.id.rowLetter_title).toString());
        assertEquals(1, ApiUtils.getApi(app).getLetters(0, 0, 0, false, 0, "", 0, 10).execute().body().count);
    }

    @Test
    public void referralNeedsAReceiverThenOpensTheLetter() throws Exception {
        MainActivity main = signIn("karimi", "karimi123");
        Letter letter = ApiUtils.getApi(app).getLetter(2005, "RecipientList", false).execute().body();
        Bundle args = new Bundle();
        args.putString("title", letter.Title);
        args.putParcelable("message", letter);
        main.navigator.goTo(RefrenceLetterFragment.class, args, false);
        View view = top(main).getView();
        // Confirming with no receiver stays on the screen and only shows a toast.
        view.findViewById(R.id.btn_confirm).performClick();
        assertEquals("لطفا دریافت کننده (ارجاع گیرنده) را انتخاب نمایید", ShadowToast.getTextOfLatestToast());

        ((EditText) view.findViewById(R.id.autoCompleteSpinner_input)).setText("امور مالی");
        // Typing into the autocomplete input opens its suggestion popup once the server answers,
        // and the first suggestion is then picked.
        waitFor(() -> {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        shadowOf((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(0);
        view.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> top(main) instanceof LetterViewFragment);
        // Unlike opening from a list row, these arguments carry no IsDraft key.
        assertEquals("LetterViewFragment,LetterType=RecipientList RecId=2005", screen(main));

        // The receiver, moradi, finds it among her received letters.
        Person.logout(main);
        MainActivity moradi = signIn("moradi", "moradi123");
        boolean found = false;
        for (Letter l : ApiUtils.getApi(moradi).getLetters(0, 0, 0, false, 0, "", 0, 50).execute().body().Items)
            found |= letter.Title.equals(l.Title);
        assertTrue(found);
    }

    Map<String, String> push(String type, long id) {
        // Builds the data map a push carries: the record id, a title made from the id, the current
        // time in milliseconds, the sender and the type. The type also serves as the tag that
        // posted() looks up.
        Map<String, String> data = new HashMap<>();
        data.put("id", "" + id);
        data.put("title", "عنوان " + id);
        data.put("date", "" + System.currentTimeMillis());
        data.put("sender", "رضا حسینی");
        data.put("senderId", "103");
        data.put("type", type);
        return data;
    }

    StatusBarNotification posted(String tag, int id) {
        // Returns null when no active notification has this tag and id, as after one is cancelled.
        for (StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications())
            if (n.getId() == id && tag.equals(n.getTag())) return n;
        return null;
    }

    @Test
    public void messagesListAndView() throws Exception {
        MainActivity main = signIn("karimi", "karimi123");
        // Two message notifications are posted, so opening one can be seen to cancel only that
        // one.
        NotificationUtils.get(app).notify(push("message", 4003));
        NotificationUtils.get(app).notify(push("message", 4001));
        assertTrue(posted("message", 4003) != null);

        Bundle args = new Bundle();
        args.putInt("type", 1);
        main.navigator.goTo(MessageListFragment.class, args, false);
        RecyclerView sent = list(main, R.id.MessageList);
        // The sent list is empty here but still shows its title.
        waitFor(() -> loaded(sent, 0));
        assertEquals("پیام‌های ارسالی", ((TextView) top(main).getView().findViewById(R.id.messageList_title)).getText().toString());
        main.onBackPressed();

        args.putInt("type", 0);
        main.navigator.goTo(MessageListFragment.class, args, false);
        MessageListFragment fragment = (MessageListFragment) top(main);
        RecyclerView received = list(main, R.id.MessageList);
        waitFor(() -> loaded(received, 2));
        // Refreshing must not duplicate rows, so the list settles at 2 again.
        fragment.onRefresh();
        waitFor(() -> loaded(received, 2));
        View first = row(received, 0);
        // The holder is kept so it can be rebound after the message has been read.
        RecyclerView.ViewHolder unreadRow = received.findViewHolderForAdapterPosition(0);
        assertEquals("ارسال فاکتورها", text(first, R.id.rowMessage_title).toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.messaage_readIndicator).getVisibility());
        // A message left before its answer comes closes quietly.
        leaveBeforeTheAnswer(main, first::performClick);
        assertSame(fragment, top(main));
        first.performClick();
        assertTrue(top(main) instanceof MessageViewFragment);
        View view = top(main).getView();
        waitFor(() -> view.findViewById(R.id.messageViewprogress).getVisibility() == View.GONE);
        assertEquals("ارسال فاکتورها", ((TextView) view.findViewById(R.id.message_view_title)).getText().toString());
        // Opening message 4003 cancels its own notification, and 4001's stays.
        assertNull(posted("message", 4003));
        assertTrue(posted("message", 4001) != null);
        main.onBackPressed();
        assertEquals(View.GONE, row(received, 0).findViewById(R.id.messaage_readIndicator).getVisibility());
        // The row that showed it unread, bound again, is no longer bold.
        ((MessagesAdapter) received.getAdapter()).bindViewHolder(unreadRow, 0);
        assertEquals(Typeface.NORMAL, ((TextView) unreadRow.itemView.findViewById(R.id.rowMessage_title)).getTypeface().getStyle());
    }

    @Test
    public void pushOpensItsRecord() throws Exception {
        signIn("karimi", "karimi123");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The new token is stored under fcmtoken and also sent to the server for the signed-in
        // user.
        service.onNewToken("push-token-1");
        assertEquals("push-token-1", PreferencesUtils.getString(app, "fcmtoken", ""));
        assertEquals("push-token-1", server.fcmToken("karimi"));

        // A letter push and then a message push each post a notification keyed by type and id.
        service.onMessageReceived(new RemoteMessage(push("letter", 2005)));
        // A newer notification leaves the older one's record as it was.
        service.onMessageReceived(new RemoteMessage(push("message", 4003)));
        Notification letter = posted("letter", 2005).getNotification();
        assertEquals("عنوان 2005", letter.extras.getString(Notification.EXTRA_TITLE));
        // The letter notification's saved intent starts a fresh MainActivity that opens
        // LetterViewFragment for record 2005.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(letter.contentIntent).getSavedIntent()).setup();
        MainActivity main = controller.get();
        assertEquals("LetterViewFragment,LetterType=RecipientList RecId=2005", screen(main));
        View view = top(main).getView();
        waitFor(() -> "درخواست خرید تجهیزات شبکه".equals(((TextView) view.findViewById(R.id.letter_view_title)).getText().toString()));

        // A running MainActivity gets the next tap as a new intent.
        controller.newIntent(shadowOf(posted("message", 4003).getNotification().contentIntent).getSavedIntent());
        assertEquals("MessageViewFragment,RecId=4003 type=0", screen(main));
        View message = top(main).getView();
        waitFor(() -> "ارسال فاکتورها".equals(((TextView) message.findViewById(R.id.message_view_title)).getText().toString()));
        // The message view sits over the letter view, so two backs are needed to reach the grid.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(top(main) instanceof GridFragment);
    }
}
