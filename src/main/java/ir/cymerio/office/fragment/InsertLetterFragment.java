/*
 * Builds the letter-composition screen: the view binding is inflated, three role pickers (signer,
 * receivers, copies), two fixed spinners and a rich-text editor are set up, and the form is filled
 * from a passed-in letter when one is given. The editor moves between an inline container and a
 * full-screen container, and the formatting toolbar is visible only in full screen; a back press
 * first leaves full screen. Form state goes to NewLetterCache on pause and before each send, and a
 * restore dialog is offered when an entry exists for the current mode. Sending validates the form,
 * uploads all attachments, then posts the letter with the server-side names of local files and
 * clears the cache on ResultCode 0.
 */
package ir.cymerio.office.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import ir.misalia.tools.MLog;
import ir.misalia.tools.utils.ScreenUtils;
import ir.misalia.tools.utils.TextUtils;
import ir.cymerio.office.MainActivity;
import ir.cymerio.office.R;
import ir.cymerio.office.adapter.SearchRoleAdapter;
import ir.cymerio.office.adapter.SimpleSpinnerAdapter;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.colorpicker.ColorPickerDialog;
import ir.cymerio.office.databinding.FragmentInsertLetterBinding;
import ir.cymerio.office.dialog.RestoreLetterDialog;
import ir.cymerio.office.interfaces.FileViewUploadListener;
import ir.cymerio.office.model.BaseApiModel;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.model.LetterAttachment;
import ir.cymerio.office.model.LetterRecipients;
import ir.cymerio.office.model.NewLetterCache;
import ir.cymerio.office.model.RolePerson;
import ir.cymerio.office.model.SpinnerItem;
import ir.cymerio.office.tools.HtmlUtils;
import ir.cymerio.office.widget.AutoCompleteSpinner;
import ir.cymerio.office.widget.FileView;
import ir.cymerio.office.widget.LocalFileView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for composing a letter. ARG_OBJECT_TYPE picks the mode: new letter (1), new draft (2) or
 * edit-and-sign draft (3). The mode decides whether the signer field is shown, whether recipient
 * search is filtered by role, and which cache slot is used.
 */
public class InsertLetterFragment extends BaseFragment
        implements ColorPickerDialog.OnColorChangedListener, View.OnClickListener,
        AutoCompleteSpinner.AutoCompleteItemsChangedListener {

    /**
     * Bundle key read in onCreate; when it is absent, the mode defaults to 1.
     */
    public static final String ARG_OBJECT_TYPE = "objType";
    /**
     * Replaced on each showColorDialog call; the picked color comes back through onColorChanged.
     */
    ColorPickerDialog mDialog;
    FragmentInsertLetterBinding binding;
    /**
     * Set only in mode 3, from the "letter" parcelable argument; in other modes it stays null, so
     * displayLetterInfo returns at once.
     */
    Letter letter;
    /**
     * Read in onCreate, which runs before onCreateView, so the view setup can branch on it.
     */
    private int objectType; //1: new letter, 2: new draft, 3: edit and sign draft
    /**
     * signerAdapter is created only in mode 2; the receiver and copies adapters are created in
     * every mode and narrowed to the chosen signer's role.
     */
    private SearchRoleAdapter signerAdapter, recieverAdapter, copiesAdapter;

    /**
     * Shared by every toolbar button wired in setEditorActions. Each id maps to one editor
     * command, headings pass their level 1 to 6, and the two color buttons open the picker with a
     * tag that onColorChanged routes back.
     */
    private View.OnClickListener onActionClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.action_undo:
                    binding.insertLetterText.undo();
                    break;
                case R.id.action_redo:
                    binding.insertLetterText.redo();
                    break;
                case R.id.action_bold:
                    binding.insertLetterText.setBold();
                    break;
                case R.id.action_italic:
                    binding.insertLetterText.setItalic();
                    break;
                case R.id.action_subscript:
                    binding.insertLetterText.setSubscript();
                    break;
                case R.id.action_superscript:
                    binding.insertLetterText.setSuperscript();
                    break;
                case R.id.action_strikethrough:
                    binding.insertLetterText.setStrikeThrough();
                    break;
                case R.id.action_underline:
                    binding.insertLetterText.setUnderline();
                    break;
                case R.id.action_heading1:
                    binding.insertLetterText.setHeading(1);
                    break;
                case R.id.action_heading2:
                    binding.insertLetterText.setHeading(2);
                    break;
                case R.id.action_heading3:
                    binding.insertLetterText.setHeading(3);
                    break;
                case R.id.action_heading4:
                    binding.insertLetterText.setHeading(4);
                    break;
                case R.id.action_heading5:
                    binding.insertLetterText.setHeading(5);
                    break;
                case R.id.action_heading6:
                    binding.insertLetterText.setHeading(6);
                    break;
                case R.id.action_txt_color:
                    // The "text" tag must match the case in onColorChanged; the picker starts on
                    // black.
                    showColorDialog("text", Color.BLACK);
                    break;
                case R.id.action_bg_color:
                    // Starts transparent so no background color is preselected.
                    showColorDialog("back", Color.TRANSPARENT);
                    break;
                case R.id.action_indent:
                    binding.insertLetterText.setIndent();
                    break;
                case R.id.action_outdent:
                    binding.insertLetterText.setOutdent();
                    break;
                case R.id.action_align_left:
                    binding.insertLetterText.setAlignLeft();
                    break;
                case R.id.action_align_center:
                    binding.insertLetterText.setAlignCenter();
                    break;
                case R.id.action_align_right:
                    binding.insertLetterText.setAlignRight();
                    break;
                case R.id.action_align_justify:
                    binding.insertLetterText.setAlignJustify();
                    break;
                case R.id.action_insert_bullets:
                    binding.insertLetterText.setBullets();
                    break;
                case R.id.action_insert_numbers:
                    binding.insertLetterText.setNumbers();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root itself and the container
        // adds it.
        binding = FragmentInsertLetterBinding.inflate(inflater, container, false);

        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

        // Only mode 2 shows the signer picker. It holds one token, so the upload callback can read
        // the signer as getSelectedItems().get(0), and its change listener passes the signer's
        // role to the recipient adapters.
        if (objectType == 2) {
            binding.headerTitle.setText("ثبت پیش‌نویس جدید");
            binding.insertLetterSigner.setModalWidth(ScreenUtils.screenWidth());
            binding.insertLetterSigner.setDeviderColor(Color.LTGRAY);
            binding.insertLetterSigner.setMaxTokens(1);
            signerAdapter = new SearchRoleAdapter(getContext(), SearchRoleAdapter.TYPE_ROLE_SIGNER);
            binding.insertLetterSigner.setAdapter(signerAdapter);
            binding.insertLetterSigner.setOnSelectedItemsChangedListener(this);
        } else if (objectType == 1) {
            binding.headerTitle.setText("ثبت نامه جدید");
            binding.insertLetterSignerGrp.setVisibility(View.GONE);
        } else if (objectType == 3) {
            binding.headerTitle.setText("اصلاح و امضای پیش نویس");
            binding.insertLetterSignerGrp.setVisibility(View.GONE);
        }

        binding.insertLetterRecievers.setModalWidth(ScreenUtils.screenWidth());
        binding.insertLetterRecievers.setDeviderColor(Color.LTGRAY);
        // Receivers and copies each take up to ten tokens.
        binding.insertLetterRecievers.setMaxTokens(10);
        recieverAdapter = new SearchRoleAdapter(getContext(), SearchRoleAdapter.TYPE_ROLE_RECIEVER);
        // Only in mode 2 does recipient search require a role id, which onSelectedItemsChanged
        // sets from the chosen signer.
        recieverAdapter.requiresRoleId = objectType == 2;
        binding.insertLetterRecievers.setAdapter(recieverAdapter);

        binding.insertLetterCopyto.setModalWidth(ScreenUtils.screenWidth());
        binding.insertLetterCopyto.setDeviderColor(Color.LTGRAY);
        binding.insertLetterCopyto.setMaxTokens(10);
        copiesAdapter = new SearchRoleAdapter(getContext(), SearchRoleAdapter.TYPE_ROLE_RECIEVER);
        copiesAdapter.requiresRoleId = objectType == 2;
        binding.insertLetterCopyto.setAdapter(copiesAdapter);

        // The spinner adapters must exist before displayLetterInfo selects positions in them.
        loadDegreeItems();
        loadClassificationItems();

        binding.insertLetterExitEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleEditorFullScreen(false);
            }
        });
        // The editor starts inline, so the toolbar starts hidden until
        // toggleEditorFullScreen(true) shows it.
        binding.editorActions.getRoot().setVisibility(View.GONE);

        binding.insertLetterText.setEditorFontSize(16);
        binding.insertLetterText.setEditorFontColor(Color.BLACK);
        binding.insertLetterText.setPadding(10, 10, 10, 10);
        binding.insertLetterText.setPlaceholder("برای افزودن متن نامه کلیک کنید");

        binding.insertLetterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditorFullScreen(true);
                binding.insertLetterText.focusEditor();
                MLog.d("editor_clicked_----------------------");
            }
        });

        // Treats a press and release within 100 pixels on both axes as a tap that opens full
        // screen. For example, down at (50,40) and up at (120,90) gives dX 70 and dY 50, so it
        // opens; up at (200,40) gives dX 150 and changes nothing. It returns false so the editor
        // still receives the event.
        binding.insertLetterText.setOnTouchListener(new View.OnTouchListener() {
            float downX = 0;
            float downY = 0;
            long downTime = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        float dX = Math.abs(event.getX() - downX);
                        float dY = Math.abs(event.getY() - downY);
                        long touchTime = System.currentTimeMillis() - downTime;
                        if ((dX < 100) && (dY < 100)) {
                            toggleEditorFullScreen(true);
                            binding.insertLetterText.focusEditor();
                            MLog.d("editor_touched_----------------------");
                        }
                        break;
                }
                return false;
            }
        });

        // The toolbar buttons are found from the root view, so the editorActions layout must be
        // inside it.
        setEditorActions(binding.getRoot());


        // Runs after the spinners and pickers are ready; the cache check after it may then offer
        // to restore over the shown values.
        displayLetterInfo();

        // Looked up per mode, so the dialog appears only when something was saved for this
        // objectType.
        if (NewLetterCache.exists(getContext(), objectType)) {
            new RestoreLetterDialog(getContext(), binding, objectType).show();
        }

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Saves the form on every pause so that leaving the screen keeps the entry for the restore
        // dialog.
        NewLetterCache.save(binding, objectType);
        super.onPause();
    }

    /**
     * Copies a letter's title, spinner choices, recipients, attachments and body into the form;
     * used for mode 3.
     */
    private void displayLetterInfo() {
        if (letter == null)
            return;

        binding.insertLetterTitle.setText(letter.Title);
        // Spinner positions start at 0 while the ids in loadClassificationItems and
        // loadDegreeItems start at 1, so id 2 selects position 1. This holds only while those
        // lists keep ids ascending from 1.
        binding.insertLetterClassification.setSelection(letter.ClassificationID - 1);
        binding.insertLetterDegree.setSelection(letter.DegreeID - 1);

        // RecipientTypeID 1 goes to receivers and 2 to copies; any other type is skipped.
        for (LetterRecipients r : letter.LetterRecipient) {
            RolePerson key = new RolePerson();
            key.RoleId = r.RecipientRoleID;
            key.RoleTitle = r.RecipientRoleTitle;
            key.PersonId = r.RecipientPersonID;
            key.FullName = r.RecipientFullName;
            if (r.RecipientTypeID == 1)
                binding.insertLetterRecievers.addItem(key);
            else if (r.RecipientTypeID == 2)
                binding.insertLetterCopyto.addItem(key);
        }

        for (LetterAttachment a : letter.Attachments) {
            // Existing attachments are added as remote files; SendLetter puts only LocalFileView
            // entries into the names it posts.
            binding.insertLetterAttach.addRemoteFile(a.AttachsFileID, a.FilesName, a.FilesSize);
        }

        binding.insertLetterText.setHtml(letter.LetterText);
    }


    /**
     * Ids 1 to 4 follow list order, so each position equals id minus 1, as displayLetterInfo
     * expects.
     */
    private void loadDegreeItems() {
        List<SpinnerItem> items = new ArrayList<>();
        items.add(new SpinnerItem(1, "عادی"));
        items.add(new SpinnerItem(2, "سریع"));
        items.add(new SpinnerItem(3, "خیلی فوری"));
        items.add(new SpinnerItem(4, "آنی"));
        binding.insertLetterDegree.setAdapter(new SimpleSpinnerAdapter(getContext(), items));
    }

    private void loadClassificationItems() {
        List<SpinnerItem> items = new ArrayList<>();
        items.add(new SpinnerItem(1, "عادی"));
        items.add(new SpinnerItem(2, "محرمانه"));
        items.add(new SpinnerItem(3, "سرّی"));
        binding.insertLetterClassification.setAdapter(new SimpleSpinnerAdapter(getContext(), items));
    }


    /**
     * Moves the editor view between the inline and full-screen containers. The parent-id check
     * returns early when the editor is already where it was asked to go, so repeated taps do
     * nothing. The view must be removed from its old parent before addView, or Android throws
     * because a child can have only one parent. Full screen uses RelativeLayout params that fill
     * the container above the toolbar; inline uses LinearLayout params with wrap-content height.
     * The params type must match the new parent.
     */
    private void toggleEditorFullScreen(boolean fullscreen) {
        int parentId = ((View) binding.insertLetterText.getParent()).getId();
        if (parentId == R.id.insertLetter_container && fullscreen) return;
        if (parentId == R.id.insertLetter_textContainer && !fullscreen) return;

        binding.editorActions.getRoot().setVisibility(fullscreen ? View.VISIBLE : View.GONE);
        binding.insertLetterExitEditor.setVisibility(!fullscreen ? View.GONE : View.VISIBLE);
        // The editor is added after this, so the translation Z of 10 keeps the exit button drawn
        // above it in full screen.
        binding.insertLetterExitEditor.bringToFront();
        ViewCompat.setTranslationZ(binding.insertLetterExitEditor, 10);

        ((ViewGroup) binding.insertLetterText.getParent()).removeView(binding.insertLetterText);
        if (fullscreen) {
            binding.insertLetterContainer.addView(binding.insertLetterText);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ABOVE, R.id.editorActions);
            binding.insertLetterText.setLayoutParams(lp);
        } else {
            binding.insertLetterTextContainer.addView(binding.insertLetterText);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.insertLetterText.setLayoutParams(lp);
        }
    }

    /**
     * Called once from onCreateView; all 24 toolbar buttons share onActionClick.
     */
    private void setEditorActions(View view) {
        view.findViewById(R.id.action_undo).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_redo).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_bold).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_italic).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_subscript).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_superscript).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_strikethrough).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_underline).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_heading1).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_heading2).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_heading3).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_heading4).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_heading5).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_heading6).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_txt_color).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_bg_color).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_indent).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_outdent).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_align_left).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_align_center).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_align_right).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_align_justify).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_insert_bullets).setOnClickListener(onActionClick);
        view.findViewById(R.id.action_insert_numbers).setOnClickListener(onActionClick);
    }

    /**
     * Creates a dialog and shows it
     *
     * @param color Which color should be active on start
     */
    void showColorDialog(String tag, int color) {
        // The tag is passed back unchanged to onColorChanged; the alpha slider is on and hex entry
        // is off.
        mDialog = new ColorPickerDialog(getContext(), color, tag);
        mDialog.setOnColorChangedListener(this);
        mDialog.setAlphaSliderVisible(true);
        mDialog.setHexValueEnabled(false);
        mDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Mode 1 when the key is missing.
        objectType = args.getInt(ARG_OBJECT_TYPE, 1);
        if (objectType == 3) {
            // Only mode 3 reads a letter to prefill.
            letter = args.getParcelable("letter");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public boolean handleBackPress() {
        // When the editor sits in the full-screen container, back returns it inline and consumes
        // the event by returning true; otherwise the base handling runs.
        int parentId = ((View) binding.insertLetterText.getParent()).getId();
        if (parentId == R.id.insertLetter_container) {
            toggleEditorFullScreen(false);
            return true;
        } else return super.handleBackPress();
    }

    @Override
    public void onColorChanged(String tag, int color) {
        // The tags come from showColorDialog; any other tag is ignored.
        switch (tag) {
            case "text":
                binding.insertLetterText.setTextColor(color);
                break;
            case "back":
                binding.insertLetterText.setTextBackgroundColor(color);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The button ids are the ones given listeners at the top of onCreateView.
                SendLetter();
                break;
            // Cancel goes through the activity's navigator; onPause still saves the cache on the
            // way out.
            case R.id.btn_cancel:
                ((MainActivity) getActivity()).navigator.handleBackPress();
                break;
        }
    }

    /**
     * Checks in order and shows a toast for the first failure only: signer (mode 2 only), at least
     * one receiver, a non-blank title, then a body with visible text.
     */
    private boolean validate() {
        if (objectType == 2 && !binding.insertLetterSigner.isAnySelected()) {
            Toast.makeText(getContext(), "لطفا امضاکننده را انتخاب کنید!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!binding.insertLetterRecievers.isAnySelected()) {
            Toast.makeText(getContext(), "لطفا حداقل یک دریافت کننده انتخاب کنید!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (binding.insertLetterTitle.getText().toString().trim().length() == 0) {
            Toast.makeText(getContext(), "لطفا عنوان نامه را وارد کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            String body = binding.insertLetterText.getHtml();
            if (body == null) body = "";
            // The HTML is reduced to its visible text, so markup alone counts as empty:
            // "<p><br></p>" becomes "" and is rejected.
            body = Jsoup.parse(body).text();
            if (body == null || body.trim().length() == 0) {
                Toast.makeText(getContext(), "لطفا متن نامه را وارد کنید", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private void SendLetter() {
        // Saved before validation, so the entry is kept even when the form is rejected or the send
        // fails.
        NewLetterCache.save(binding, objectType);

        if (!validate()) return;

        // The answers may come after the screen is left, so they keep its context.
        final Context context = getContext();
        // The overlay stays up through upload and posting; each ending path below hides it.
        final View dialog = binding.sendLetterDialog.getRoot();
        final TextView dialogMsg = binding.sendLetterDialog.sendLetterDialogMsg;
        dialog.setVisibility(View.VISIBLE);
        dialogMsg.setText(String.format("در حال بارگذاری پیوست‌ها... (%s ٪)", "۰"));

        binding.insertLetterAttach.uploadAll(new FileViewUploadListener() {
            @Override
            public void onUploadProgress(long progress, long total) {
                // For example, 512 of 2048 bytes gives 25, shown in Persian digits.
                int percent = (int) ((progress * 100) / total);
                dialogMsg.setText(String.format("در حال بارگذاری پیوست‌ها... (%s ٪)", TextUtils.toPersianNumeric(percent)));
            }

            @Override
            public void onUploadCompleted(FileView fileView) {

                // The letter is posted only from this completion callback, so nothing is sent when
                // onUploadFailed fires instead.
                dialogMsg.setText("در حال ثبت ...");

                // In modes 1 and 3 the signer stays a fresh RolePerson, and its default RoleId and
                // PersonId are sent.
                RolePerson signer = new RolePerson();
                if (objectType == 2) {
                    // The picker holds one token and validate has checked that one is chosen, so
                    // index 0 is the signer.
                    signer = binding.insertLetterSigner.getSelectedItems().get(0);
                }

                List<RolePerson> recievers = binding.insertLetterRecievers.getSelectedItems();
                List<RolePerson> copies = binding.insertLetterCopyto.getSelectedItems();
                String title = binding.insertLetterTitle.getText().toString().trim();
                int classificationId = ((SpinnerItem) binding.insertLetterClassification.getSelectedItem()).Id;
                int degreeId = ((SpinnerItem) binding.insertLetterDegree.getSelectedItem()).Id;
                String body = binding.insertLetterText.getHtml();
                // The editor's HTML is encoded by HtmlUtils before it becomes a request field.
                body = HtmlUtils.encodeHtml(body);

                // Each local file adds "*?*" before its name, so both strings start with the
                // separator. For example, files a.pdf and b.jpg give "*?*a.pdf*?*b.jpg", and the
                // server names are built in the same order so positions pair up. Remote
                // attachments are skipped.
                String serverNames = "";
                String fileNames = "";
                List<FileView> files = binding.insertLetterAttach.getSelectedFiles();
                for (FileView f : files) {
                    if (f instanceof LocalFileView) {
                        serverNames = serverNames + "*?*" + ((LocalFileView) f).getServerName();
                        fileNames = fileNames + "*?*" + f.getName();
                    }
                }

                String recieverRoles = RolePerson.join(recievers);
                String copyRoles = RolePerson.join(copies);

                // Uses the context captured earlier rather than getContext(), and sends objectType
                // as the first field.
                ApiUtils.getApi(context).insertLetter(objectType, title, signer.RoleId, signer.PersonId,
                        recieverRoles, copyRoles, degreeId, classificationId, body,
                        serverNames, fileNames).enqueue(new Callback<BaseApiModel>() {
                    @Override
                    public void onResponse(Call<BaseApiModel> call, Response<BaseApiModel> response) {
                        if (response.isSuccessful()) {
                            // ResultCode 0 means success. The screen navigates back only if the
                            // fragment is still attached, but the cache is cleared either way. The
                            // server's ResultMessage is shown for zero and non-zero codes alike.
                            if (response.body().ResultCode == 0) {
                                if (isAdded())
                                    ((MainActivity) getActivity()).navigator.handleBackPress();
                                NewLetterCache.clear(context);
                            }
                            Toast.makeText(context, response.body().ResultMessage, Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(context, "خطا در سرور!", Toast.LENGTH_SHORT).show();
                        // Hidden after every HTTP response, successful or not.
                        dialog.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<BaseApiModel> call, Throwable t) {
                        dialog.setVisibility(View.GONE);
                        Toast.makeText(context, "برقراری ارتباط با خطا مواجه شد!", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onUploadFailed(FileView fileView) {
                dialog.setVisibility(View.GONE);
                Toast.makeText(context, "بارگذاری پیوست‌ها با خطا مواجد شد!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Only the signer picker registers this listener, in mode 2. Selecting a signer narrows both
     * recipient adapters to its role, and removing it resets them to -1.
     */
    @Override
    public void onSelectedItemsChanged(AutoCompleteSpinner sender, Object newItem, Object removedItem) {
        if (sender.getId() == binding.insertLetterSigner.getId()) {
            long roleId = -1;
            if (newItem != null && newItem instanceof RolePerson) {
                roleId = ((RolePerson) newItem).RoleId;
                copiesAdapter.setRoleId(roleId);
                recieverAdapter.setRoleId(roleId);
            } else if (removedItem != null && removedItem instanceof RolePerson) {
                roleId = -1;
                copiesAdapter.setRoleId(roleId);
                recieverAdapter.setRoleId(roleId);
            }
        }
    }
}
