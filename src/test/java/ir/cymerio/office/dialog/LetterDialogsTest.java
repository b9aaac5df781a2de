/*
 * Builds each of the letter dialogs on a bare AppCompatActivity, fills its fields and presses
 * confirm, then checks the result two ways. confirm watches the ProgressDialog the click opens
 * until its icon shows success or failure. The test then queries the server directly through the
 * same OfficeApi to see that the change took effect. Before every test ServerTest.signIn saves the
 * signed-in person with role 21 selected, and the numbers passed to the dialogs are record ids the
 * server already holds.
 */
package ir.cymerio.office.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.misalia.tools.utils.TextUtils;
import ir.cymerio.office.ServerTest;
import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.OfficeApi;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.model.LetterRecipient;
import ir.cymerio.office.model.RolePerson;
import ir.cymerio.office.widget.AutoCompleteSpinner;
import ir.cymerio.office.widget.DialogHeaderView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The seven letter dialogs, shown as the letter screens show them, against the stand-in server (signed in as karimi, role 21). */
@RunWith(RobolectricTestRunner.class)
public class LetterDialogsTest extends ServerTest {
    private AppCompatActivity activity;
    private OfficeApi api;

    @Before
    public void signInAsKarimi() throws Exception {
        // The checks below call execute(), which blocks the test thread until the server answers,
        // so they need no waitFor.
        api = ApiUtils.getApi(app);
        signIn("karimi", 21);
        // setup() takes the activity through create, start and resume, so the dialogs can be shown
        // on it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Clicks the view, then waits for the ProgressDialog it opens to show a result and returns its text. */
    private String confirm(View button, boolean ok) throws InterruptedException {
        // Expects the ProgressDialog to exist as soon as the click returns, since it is fetched as
        // the latest dialog straight away.
        button.performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The icon becomes visible only once an answer is in. At that point the spinner must be
        // gone, and the icon must be the checked box on success or the close icon on failure,
        // compared by the resource it was created from.
        waitFor(() -> progress.findViewById(R.id.icon).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.findViewById(R.id.progress).getVisibility());
        assertEquals(ok ? R.drawable.ic_checkbox_checked : R.drawable.ic_close,
                shadowOf(((ImageView) progress.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        return ((TextView) progress.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void closeLetter() throws Exception {
        // The close description is filled before confirming. Afterwards IsClose is read back from
        // RecipientList.
        CloseLetterDialog d = new CloseLetterDialog(activity, 2002);
        d.show();
        ((EditText) d.findViewById(R.id.closeDescription)).setText("انجام شد");
        assertEquals("نامه مختومه شد", confirm(d.findViewById(R.id.btn_confirm), true));
        assertTrue(api.getLetter(2002, "RecipientList", false).execute().body().IsClose);
    }

    @Test
    public void deleteLetter() throws Exception {
        DeleteLetterDialog d = new DeleteLetterDialog(activity, 2005, 0);
        d.show();
        // After the delete, none of the first 50 received rows may still carry RecipientID 2005.
        assertEquals("نامه حذف شد", confirm(d.findViewById(R.id.deleteBtn), true));
        for (Letter l : api.getLetters(0, 0, 0, false, 0, "", 0, 50).execute().body().Items)
            assertTrue(l.RecipientID != 2005);
    }

    @Test
    public void signAndSendDraftOrRefuse() throws Exception {
        DraftSignAndSendDialog d = new DraftSignAndSendDialog(activity, 2007);
        d.show();
        assertEquals("پیش‌نویس امضا و ارسال شد", confirm(d.findViewById(R.id.btn_confirm), true));
        // The record is read with the draft flag set, and DraftStatusId 2 is expected after
        // signing.
        assertEquals(2, api.getLetter(2007, "RecipientList", true).execute().body().DraftStatusId);

        // Row 2002 is a sent letter, not a draft: the server refuses.
        d = new DraftSignAndSendDialog(activity, 2002);
        d.show();
        assertEquals("این پیش‌نویس پیش‌تر امضا شده است", confirm(d.findViewById(R.id.btn_confirm), false));
    }

    @Test
    public void referLetter() throws Exception {
        // ErjaDialog takes the full letter, so it is fetched first.
        Letter letter = api.getLetter(2002, "RecipientList", false).execute().body();
        ErjaDialog d = new ErjaDialog(activity, letter);
        d.show();
        // The target is added as a RolePerson with only RoleId 11 set, which skips the search
        // popup.
        RolePerson to = new RolePerson();
        to.RoleId = 11;
        ((AutoCompleteSpinner<RolePerson>) d.findViewById(R.id.referrerRoles)).addItem(to);
        ((EditText) d.findViewById(R.id.refrence_body_EditText)).setText("لطفا بررسی شود");
        assertEquals("ارجاع انجام شد", confirm(d.findViewById(R.id.btn_confirm), true));
        // Referring adds a fourth recipient row, and the last row belongs to person 101.
        List<LetterRecipient> rows = api.letterRecipients(0, 2002).execute().body().Items;
        assertEquals(4, rows.size());
        assertEquals(101, rows.get(3).PersonId);
    }

    @Test
    public void flowReport() throws Exception {
        // flowCount stays empty until the flow answer arrives, so the test waits for any text
        // before comparing it with 3.
        LetterFlowReportDialog d = new LetterFlowReportDialog(activity, 2002, 0);
        d.show();
        TextView count = d.findViewById(R.id.flowCount);
        waitFor(() -> count.getText().length() > 0);
        assertEquals("3", count.getText().toString());
    }

    @Test
    public void personalNote() throws Exception {
        LetterNoteDialog d = new LetterNoteDialog(activity, 2002);
        d.show();
        // The note box becomes visible only after the existing note has loaded. The saved note is
        // read back from ResultMessage of getPersonalNote.
        View box = d.findViewById(R.id.noteContainer);
        waitFor(() -> box.getVisibility() == View.VISIBLE);
        ((EditText) d.findViewById(R.id.note)).setText("پیگیری شود");
        assertEquals("یادداشت ثبت شد", confirm(d.findViewById(R.id.btn_confirm), true));
        assertEquals("پیگیری شود", api.getPersonalNote(2002).execute().body().ResultMessage);
    }

    @Test
    public void recipients() throws Exception {
        LetterRecipientsDialog d = new LetterRecipientsDialog(activity, api.getLetter(2002, "RecipientList", false).execute().body(), 2002, 0);
        d.show();
        DialogHeaderView header = d.findViewById(R.id.header);
        // The header shows its count in Persian digits, so the expected text is converted the same
        // way before comparing.
        String three = TextUtils.toPersianNumeric("3 دریافت کننده");
        waitFor(() -> three.equals(header.getText()));

        // A record the server does not know answers 404: the list stays empty.
        LetterRecipientsDialog unknown = new LetterRecipientsDialog(activity, null, 9999, 0);
        waitFor(() -> unknown.binding.progress.getVisibility() == View.GONE);
        assertEquals(0, unknown.binding.recipientsList.getAdapter().getItemCount());
    }
}
