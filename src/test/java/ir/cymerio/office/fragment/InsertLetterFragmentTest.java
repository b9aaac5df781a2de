/*
 * Drives InsertLetterFragment inside a real MainActivity, opened through its navigator. The test
 * works the screen through the fragment's binding, then signs in as other users to read what the
 * server delivered. open passes the object type; the tests use 1 for a new letter, 2 for a new
 * draft and 3 to edit and sign a received draft. Helpers type into search boxes and pick the first
 * suggestion, answer the file chooser, and press send, waiting for the sending overlay to close.
 * received calls signIn, which replaces the saved person, so every call after it acts as that
 * user. For that reason it is only used once the screen's own work is done.
 */
package ir.cymerio.office.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import ir.misalia.tools.utils.TextUtils;
import ir.cymerio.office.ServerTest;
import ir.cymerio.office.MainActivity;
import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.OfficeApi;
import ir.cymerio.office.colorpicker.ColorPickerDialog;
import ir.cymerio.office.databinding.FragmentInsertLetterBinding;
import ir.cymerio.office.dialog.RestoreLetterDialog;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.model.NewLetterCache;
import ir.cymerio.office.model.RolePerson;
import ir.cymerio.office.tools.HtmlUtils;
import ir.cymerio.office.widget.LocalFileView;
import ir.cymerio.office.widget.RemoteFileView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Compose, opened as GridFragment opens it, against the stand-in server; signed in as karimi (role 21). */
@RunWith(RobolectricTestRunner.class)
public class InsertLetterFragmentTest extends ServerTest {
    private OfficeApi api;
    private MainActivity main;
    /**
     * Re-read by every open call, so it always belongs to the fragment on top, not to one opened
     * earlier.
     */
    private FragmentInsertLetterBinding b;

    @Before
    public void start() throws Exception {
        api = ApiUtils.getApi(app);
        signIn("karimi", 21);
        // Runs before every test, right after signing in, so MainActivity starts with the person
        // who has role 21 selected.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void open(int objType, Letter letter) {
        Bundle args = new Bundle();
        args.putInt(InsertLetterFragment.ARG_OBJECT_TYPE, objType);
        // A letter is passed only when editing. New letters and new drafts start empty.
        if (letter != null) args.putParcelable("letter", letter);
        main.navigator.goTo(InsertLetterFragment.class, args, false);
        // Idling lets the fragment transaction commit, so the top fragment and its binding exist
        // by the next line.
        shadowOf(getMainLooper()).idle();
        b = ((InsertLetterFragment) main.navigator.getTopFragment()).binding;
    }

    /** Types the query into the search box and picks the first role found. */
    private void pick(View spinner, String query) throws InterruptedException {
        ((EditText) spinner.findViewById(R.id.autoCompleteSpinner_input)).setText(query);
        // Suggestions can appear after a delay, so the application's latest popup is polled until
        // it shows. Its first row is then clicked.
        waitFor(() -> {
            PopupWindow p = shadowOf(app).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        shadowOf(list).performItemClick(0);
    }

    /**
     * Writes size zero bytes under the cache directory, replacing any file of the same name, and
     * returns a file Uri to it.
     */
    private Uri file(String name, int size) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return Uri.fromFile(f);
    }

    /** Taps the add button and answers the file chooser with the given intent. */
    private void choose(Intent result) {
        // The last child of the attachment container is the add button. With one file attached the
        // container has two children, as attachmentsCheckedRemovedAndFailedUpload checks.
        b.insertLetterAttach.getChildAt(b.insertLetterAttach.getChildCount() - 1).performClick();
        shadowOf(getMainLooper()).idle();
        // The click starts a chooser for a result. The shadow records it, and receiveResult feeds
        // the given intent back as RESULT_OK.
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
    }

    /** Presses send and waits until the sending overlay is gone. */
    private void send() throws InterruptedException {
        b.btnConfirm.performClick();
        // The overlay hides once sending ends, whether it succeeded or failed, so callers tell the
        // outcome apart by the toast.
        waitFor(() -> b.sendLetterDialog.getRoot().getVisibility() == View.GONE);
    }

    private List<Letter> received(String user, long roleId, int draftStatus) throws Exception {
        signIn(user, roleId);
        // A positive draftStatus also sets the draft flag. Only the first 50 rows are read.
        return api.getLetters(0, 0, draftStatus, draftStatus > 0, 0, "", 0, 50).execute().body().Items;
    }

    private static Letter find(List<Letter> letters, String title) {
        // Returns the first letter whose title matches exactly, or null.
        for (Letter l : letters) if (title.equals(l.Title)) return l;
        return null;
    }

    @Test
    public void newLetterReachesReceiverAndCopy() throws Exception {
        open(1, null);
        // The signer group only shows for drafts. Type 1 hides it.
        assertEquals(View.GONE, b.insertLetterSignerGrp.getVisibility());
        pick(b.insertLetterRecievers, "حسینی");
        pick(b.insertLetterCopyto, "مرادی");
        // Position 2 arrives on the server as DegreeID 3, as checked further down.
        b.insertLetterDegree.setSelection(2);
        b.insertLetterTitle.setText("درخواست گزارش");
        // The editor opens full screen with its actions; the text colour goes through the picker.
        b.insertLetterText.performClick();
        assertEquals(View.VISIBLE, b.editorActions.getRoot().getVisibility());
        main.findViewById(R.id.action_bold).performClick();
        main.findViewById(R.id.action_txt_color).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // Picking the new colour closes the picker at once.
        picker.findViewById(R.id.new_color_panel).performClick();
        assertFalse(picker.isShowing());
        b.insertLetterText.setHtml("<p>لطفا گزارش را بفرستید</p>");
        // Back first closes the editor and leaves the screen open, as the next line checks.
        main.onBackPressed();
        assertEquals(View.GONE, b.editorActions.getRoot().getVisibility());
        choose(new Intent().setData(file("report.pdf", 3000)));
        assertEquals(1, b.insertLetterAttach.getSelectedFiles().size());

        List<String> progress = new ArrayList<>();
        // Records every text change on the overlay message. The entry before the last must be the
        // upload at 100 percent in Persian digits, followed by the final message.
        b.sendLetterDialog.sendLetterDialogMsg.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int st, int c, int a) {}
            public void onTextChanged(CharSequence s, int st, int bf, int c) {}
            public void afterTextChanged(Editable s) { progress.add(s.toString()); }
        });
        send();
        assertEquals("در حال بارگذاری پیوست‌ها... (" + TextUtils.toPersianNumeric(100) + " ٪)", progress.get(progress.size() - 2));
        assertEquals("نامه ارسال شد", ShadowToast.getTextOfLatestToast());
        assertTrue(main.navigator.getTopFragment() instanceof GridFragment);
        // A letter sent successfully leaves no cached draft for type 1.
        assertFalse(NewLetterCache.exists(app, 1));

        // Each recipient signs in with their own role, 31 for the receiver and 41 for the copy
        // holder. Both must see the letter with its attachment and degree.
        for (String user : new String[]{"hosseini", "moradi"}) {
            Letter l = find(received(user, user.equals("hosseini") ? 31 : 41, 0), "درخواست گزارش");
            assertTrue(l.AttachedFile);
            assertEquals(3, l.DegreeID);
            assertEquals("report.pdf", api.getLetter(l.RecipientID, "RecipientList", false).execute().body().Attachments.get(0).FilesName);
        }
    }

    @Test
    public void letterLeftWhileSendingIsStillSentAndForgotten() throws Exception {
        open(1, null);
        // The receiver is added as a bare RolePerson with RoleId 31, without searching.
        RolePerson receiver = new RolePerson();
        receiver.RoleId = 31;
        b.insertLetterRecievers.addItem(receiver);
        b.insertLetterTitle.setText("پیش از پاسخ");
        b.insertLetterText.setHtml("<p>متن</p>");
        // leaveBeforeTheAnswer holds the server's lock, so the answer only comes after back has
        // removed this fragment. The toast, the return to GridFragment and the cleared cache must
        // still follow.
        leaveBeforeTheAnswer(main, b.btnConfirm::performClick);
        assertEquals("نامه ارسال شد", ShadowToast.getTextOfLatestToast());
        assertTrue(main.navigator.getTopFragment() instanceof GridFragment);
        assertFalse(NewLetterCache.exists(app, 1));
    }

    @Test
    public void newDraftGoesToSigner() throws Exception {
        open(2, null);
        // The receiver search waits for the signer, whose role then filters it.
        ((EditText) b.insertLetterRecievers.findViewById(R.id.autoCompleteSpinner_input)).setText("حسینی");
        assertEquals("ابتدا امضاکننده را وارد نمایید", ShadowToast.getTextOfLatestToast());
        pick(b.insertLetterSigner, "رضایی");
        // The signer picked by search is person 101.
        assertEquals(101, b.insertLetterSigner.getSelectedItems().get(0).PersonId);
        pick(b.insertLetterRecievers, "حسینی");
        b.insertLetterTitle.setText("پیش‌نویس بخشنامه");
        b.insertLetterText.setHtml("<p>متن بخشنامه</p>");
        send();
        assertEquals("پیش‌نویس برای امضا فرستاده شد", ShadowToast.getTextOfLatestToast());
        // The draft shows up for the signer, role 11, in the list read with draft status 2.
        assertTrue(find(received("rezaei", 11, 2), "پیش‌نویس بخشنامه") != null);
    }

    @Test
    public void editAndSignFillsTheDraft() throws Exception {
        // moradi drafts a letter with an attachment for karimi to sign.
        signIn("moradi", 41);
        String name = api.uploadAttachment(MultipartBody.Part.createFormData("file", "budget.xlsx",
                RequestBody.create(MediaType.parse("application/octet-stream"), new byte[10]))).execute().body().Name;
        api.insertLetter(2, "بودجه", 21, 102, "11", "31", 2, 3, HtmlUtils.encodeHtml("<p>بودجه‌ی سال</p>"),
                "*?*" + name, "*?*budget.xlsx").execute();
        // Reads the draft list as role 21, then fetches the full letter with the draft flag set,
        // so that open receives everything it fills in.
        Letter row = find(received("karimi", 21, 2), "بودجه");
        Letter draft = api.getLetter(row.RecipientID, "RecipientList", true).execute().body();

        open(3, draft);
        // In edit-and-sign mode the screen is filled from the letter, including the spinners, both
        // recipient lists, the existing attachment shown as a RemoteFileView, and the body HTML.
        assertEquals(View.GONE, b.insertLetterSignerGrp.getVisibility());
        assertEquals("بودجه", b.insertLetterTitle.getText().toString());
        assertEquals(1, b.insertLetterDegree.getSelectedItemPosition());
        assertEquals(2, b.insertLetterClassification.getSelectedItemPosition());
        assertEquals(11, b.insertLetterRecievers.getSelectedItems().get(0).RoleId);
        assertEquals(31, b.insertLetterCopyto.getSelectedItems().get(0).RoleId);
        assertEquals("budget.xlsx", ((RemoteFileView) b.insertLetterAttach.getSelectedFiles().get(0)).getName());
        assertEquals("<p>بودجه‌ی سال</p>", b.insertLetterText.getHtml());

        // Sending here signs the draft, so it reaches role 11 as an ordinary letter, read with
        // draft status 0.
        send();
        assertEquals("نامه ارسال شد", ShadowToast.getTextOfLatestToast());
        assertTrue(find(received("rezaei", 11, 0), "بودجه") != null);
    }

    @Test
    public void validationMessagesInOrder() throws Exception {
        open(2, null);
        // Each press shows only the first problem still open, so the loop fixes exactly one field
        // after each message. The sending overlay must never appear.
        String[] messages = {"لطفا امضاکننده را انتخاب کنید!", "لطفا حداقل یک دریافت کننده انتخاب کنید!",
                "لطفا عنوان نامه را وارد کنید", "لطفا متن نامه را وارد کنید"};
        RolePerson signer = new RolePerson(), receiver = new RolePerson();
        signer.RoleId = 11;
        receiver.RoleId = 31;
        // A paragraph holding only a line break counts as empty text, which produces the last
        // message.
        b.insertLetterText.setHtml("<p><br></p>");
        for (int i = 0; i < messages.length; i++) {
            b.btnConfirm.performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, b.sendLetterDialog.getRoot().getVisibility());
            if (i == 0) b.insertLetterSigner.addItem(signer);
            if (i == 1) b.insertLetterRecievers.addItem(receiver);
            if (i == 2) b.insertLetterTitle.setText("عنوان");
        }
    }

    @Test
    public void attachmentsCheckedRemovedAndFailedUpload() throws Exception {
        open(1, null);
        // Three files are picked in one ClipData. The .exe is refused with a toast and the other
        // two are added.
        ClipData clip = ClipData.newRawUri("", file("setup.exe", 10));
        Uri kept = file("notes.txt", 10), removed = file("photo.jpg", 10);
        clip.addItem(new ClipData.Item(kept));
        clip.addItem(new ClipData.Item(removed));
        Intent picked = new Intent();
        picked.setClipData(clip);
        choose(picked);
        assertEquals("فرمت فایل غیرمجاز است", ShadowToast.getTextOfLatestToast());
        // This list is live: removing a row through its button shrinks the same object, from 2 to
        // 1.
        List<?> files = b.insertLetterAttach.getSelectedFiles();
        assertEquals(2, files.size());
        ((LocalFileView) files.get(1)).getView().findViewById(R.id.row_file_removeBtn).performClick();
        assertEquals(1, files.size());
        assertEquals(kept, ((LocalFileView) files.get(0)).getUri());
        // Two children remain: the one file view and the add button.
        assertEquals(2, b.insertLetterAttach.getChildCount());

        // The picked file is gone by the time it is sent: the upload fails and nothing is sent.
        new File(kept.getPath()).delete();
        b.insertLetterRecievers.addItem(new RolePerson());
        b.insertLetterTitle.setText("با پیوست گم‌شده");
        b.insertLetterText.setHtml("<p>متن</p>");
        send();
        assertEquals("بارگذاری پیوست‌ها با خطا مواجد شد!", ShadowToast.getTextOfLatestToast());
        assertTrue(main.navigator.getTopFragment() instanceof InsertLetterFragment);
    }

    @Test
    public void unsentInputIsOfferedBack() throws Exception {
        open(1, null);
        pick(b.insertLetterRecievers, "حسینی");
        b.insertLetterTitle.setText("نیمه‌کاره");
        b.insertLetterText.setHtml("<p>ادامه دارد</p>");
        Uri attached = file("plan.pdf", 10);
        choose(new Intent().setData(attached));
        // Cancelling keeps the unsent input. The next open of type 1 starts empty and offers a
        // RestoreLetterDialog.
        b.btnCancel.performClick();
        shadowOf(getMainLooper()).idle();

        open(1, null);
        assertEquals("", b.insertLetterTitle.getText().toString());
        RestoreLetterDialog restore = (RestoreLetterDialog) ShadowDialog.getLatestDialog();
        // Restoring brings back the title, the receiver role 31, the body HTML and the local
        // attachment Uri.
        restore.findViewById(R.id.restoreBtn).performClick();
        assertEquals("نیمه‌کاره", b.insertLetterTitle.getText().toString());
        assertEquals(31, b.insertLetterRecievers.getSelectedItems().get(0).RoleId);
        assertEquals("<p>ادامه دارد</p>", b.insertLetterText.getHtml());
        assertEquals(attached, ((LocalFileView) b.insertLetterAttach.getSelectedFiles().get(0)).getUri());
    }
}
