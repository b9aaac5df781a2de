/*
 * Exercises the app's custom widgets inside a bare AppCompatActivity, which a @Before step builds
 * after signing in, once per test. The folder and role tests load data from the server in the
 * background and poll with waitFor until the widget shows a result before asserting. They reach
 * into package-visible fields such as binding, popup, folderList, results and tokens. The header
 * and colour picker tests need no server data and drive drawing or touch events directly.
 */
package ir.cymerio.office.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.misalia.tools.utils.ScreenUtils;
import ir.cymerio.office.ServerTest;
import ir.cymerio.office.R;
import ir.cymerio.office.adapter.SearchRoleAdapter;
import ir.cymerio.office.colorpicker.ColorPickerDialog;
import ir.cymerio.office.colorpicker.ColorPickerView;
import ir.cymerio.office.model.Folder;
import ir.cymerio.office.model.RolePerson;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Folder drop-down, role search spinner, colour picker and header bar, signed in as karimi (role 21) on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest extends ServerTest {
    /**
     * Rebuilt before each test, so widgets never share a window.
     */
    private AppCompatActivity activity;

    @Before
    public void signInAsKarimi() throws Exception {
        signIn("karimi", 21);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void folderDropDownListsServerFoldersAndReportsChoice() throws Exception {
        FoldersView folders = new FoldersView(activity, null);
        activity.setContentView(folders);
        List<Folder> chosen = new ArrayList<>();
        folders.setOnFolderSelectedListener(new FolderListView.FolderViewCallback() {
            public void onFolderSelectionChanged(Folder f) {
                chosen.add(f);
            }

            public void onLoadCompleted(List<Folder> list) {
            }
        });
        // The load runs in the background; waitFor blocks until a first folder has been selected.
        folders.loadFolders(0, 0, false);
        waitFor(() -> folders.getSelectedFolder() != null);
        // Once loading ends, the selected folder's title is shown and the progress indicator is
        // hidden.
        assertEquals("همه نامه‌ها", folders.binding.foldersDropText.getText().toString());
        assertEquals(View.GONE, folders.binding.foldersDropProgress.getVisibility());

        // Tapping the view opens the popup that holds the folder tree.
        folders.performClick();
        assertTrue(folders.popup.isShowing());
        View row = withText(folders.folderList, "خرید");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The listener receives the tapped folder, id 54 on the server; choosing also updates the
        // shown title and closes the popup.
        assertEquals(54, chosen.get(0).FolderID);
        assertEquals("خرید", folders.binding.foldersDropText.getText().toString());
        assertFalse(folders.popup.isShowing());

        // Loading again puts the new tree in place of the old one.
        folders.loadFolders(0, 0, false);
        waitFor(() -> folders.getSelectedFolder() != null);
        // A single child under folderContainer shows the old tree was removed, not kept beside the
        // new one.
        assertEquals(1, ((ViewGroup) folders.folderList.findViewById(R.id.folderContainer)).getChildCount());
    }

    @Test
    public void headerDrawsItsImageInTheNotch() {
        TopBarView header = new TopBarView(activity);
        List<Rect> drawn = new ArrayList<>();
        // The drawable records the bounds it is drawn in instead of painting, so the test can read
        // where the header placed it.
        header.setImgSrc(new ColorDrawable(Color.BLUE) {
            @Override
            public void draw(Canvas canvas) {
                drawn.add(new Rect(getBounds()));
            }
        });
        header.layout(0, 0, 400, 200);
        header.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
        // The image's bottom edge sits 2 dp above the header's 200 px bottom.
        assertEquals(200 - ScreenUtils.dpToPxInt(2), drawn.get(0).bottom);
    }

    @Test
    public void roleSearchListsMatchesAndMakesTokens() throws Exception {
        AutoCompleteSpinnerRolePerson spinner = new AutoCompleteSpinnerRolePerson(activity);
        activity.setContentView(spinner);
        // With at most one token allowed, choosing a result hides the input field, as checked
        // below.
        spinner.setMaxTokens(1);
        spinner.setAdapter(new SearchRoleAdapter(activity, SearchRoleAdapter.TYPE_ROLE_RECIEVER));
        List<Object[]> changes = new ArrayList<>();
        spinner.setOnSelectedItemsChangedListener((sender, added, removed) -> changes.add(new Object[]{added, removed}));

        // Typing starts a search on the server; the popup opens once results arrive.
        spinner.binding.autoCompleteSpinnerInput.setText("کارشناس");
        waitFor(() -> spinner.popup.isShowing());
        assertEquals(2, spinner.results.size());
        assertEquals("کارشناس امور مالی", spinner.results.get(1).RoleTitle);

        // Clicks the second result; the listener gets it as the added item, and its token shows
        // the person's name.
        spinner.popup.performItemClick(1);
        assertEquals(41, spinner.getSelectedItems().get(0).RoleId);
        assertEquals(41, ((RolePerson) changes.get(0)[0]).RoleId);
        assertEquals("سارا مرادی", ((TextView) spinner.tokens.findViewById(R.id.item_subTitle)).getText().toString());
        assertEquals(View.GONE, spinner.binding.autoCompleteSpinnerInput.getVisibility());

        // Removing the only token reports a change with nothing added and role 41 removed.
        spinner.tokens.findViewById(R.id.item_remove).performClick();
        assertFalse(spinner.isAnySelected());
        assertNull(changes.get(1)[0]);
        assertEquals(41, ((RolePerson) changes.get(1)[1]).RoleId);
    }

    @Test
    public void colorPickerHandsBackTagAndColor() {
        List<Object[]> got = new ArrayList<>();
        // Starts at black and carries the tag text, which the listener gets back with the chosen
        // colour.
        ColorPickerDialog dialog = new ColorPickerDialog(activity, Color.BLACK, "text");
        dialog.setOnColorChangedListener((tag, color) -> got.add(new Object[]{tag, color}));
        dialog.setAlphaSliderVisible(true);
        dialog.setHexValueEnabled(false);
        dialog.show();
        // Lets the dialog finish showing so its views can be found.
        shadowOf(getMainLooper()).idle();
        ColorPickerView picker = dialog.findViewById(R.id.color_picker_view);
        // Drag from inside the square past its top right corner: full saturation and value, hue 0.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Points past the square's edge are clamped, which is how the huge x and negative y land
        // on the top right corner.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10000, -10, 0));
        // Tapping the new-colour panel confirms the choice: the listener fires once and the dialog
        // closes.
        dialog.findViewById(R.id.new_color_panel).performClick();
        assertEquals("text", got.get(0)[0]);
        assertEquals(Color.RED, got.get(0)[1]);
        assertFalse(dialog.isShowing());
    }
}
