/*
 * Shows one letter fetched from the server and carries out the delete and erja commands on it.
 * onCreateView reads the arguments, wires the two command buttons and starts loadLetter. The
 * response fills the title, sender, date, indicator and an HTML body, and the loaded letter is
 * kept in a field that both buttons need. Each dialog reports back through onLetterCommand, which
 * either leaves the screen after a delete or fetches the letter again after an erja. Results meant
 * for the list screen go out as new arguments through the Navigator.
 */
package ir.cymerio.office.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.HandledCallback;
import ir.cymerio.office.databinding.FragmentLetterViewBinding;
import ir.cymerio.office.dialog.DeleteLetterDialog;
import ir.cymerio.office.dialog.ErjaDialog;
import ir.cymerio.office.interfaces.LetterCommandListener;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.tools.Navigator;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One letter (args "RecId", "LetterType", "IsDraft") with its delete and erja commands; tells
 * LetterListFragment through "markAsRead" and "deleted".
 */
public class LetterViewFragment extends BaseFragment implements LetterCommandListener {

    FragmentLetterViewBinding binding;
    long RecId;
    String LetterType;
    boolean IsDraft;
    /**
     * Null until the first successful load; both command buttons do nothing while it is null.
     */
    Letter letter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLetterViewBinding.inflate(inflater, container, false);
        Bundle bundle = getArguments();
        // getArguments() must hold these keys; a missing key falls back to Bundle's defaults of 0,
        // null or false.
        RecId = bundle.getLong("RecId");
        LetterType = bundle.getString("LetterType");
        IsDraft = bundle.getBoolean("IsDraft");
        binding.letterCommandsContainer.letterCommandDelete.setOnClickListener(v -> {
            if (letter == null) return;
            // The dialog gets 0 for the "RecipientList" letter type and 1 for any other type,
            // including a null one.
            DeleteLetterDialog dialog = new DeleteLetterDialog(getContext(), RecId, "RecipientList".equals(LetterType) ? 0 : 1);
            dialog.setListener(this);
            dialog.show();
        });
        binding.letterCommandsContainer.letterCommandErja2.setOnClickListener(v -> {
            if (letter == null) return;
            ErjaDialog dialog = new ErjaDialog(getContext(), letter);
            dialog.setListener(this);
            dialog.show();
        });
        loadLetter();
        return binding.getRoot();
    }

    private void loadLetter() {
        binding.letterViewprogress.setVisibility(View.VISIBLE);
        // Also called after an erja, so a success there re-renders the views and sends
        // "markAsRead" once more.
        ApiUtils.getApi(getContext()).getLetter(RecId, LetterType, IsDraft).enqueue(new HandledCallback<Letter>(getContext()) {
            @Override
            public void onLoginedResponse(Call<Letter> call, Response<Letter> response) {
                super.onLoginedResponse(call, response);
                binding.letterViewprogress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    letter = response.body();
                    setLetterToViews();
                    Bundle bundle = new Bundle();
                    bundle.putLong("markAsRead", RecId);
                    // The id reaches LetterListFragment as "markAsRead" only once the letter has
                    // arrived, not when the screen opens.
                    getNavigator().setNewArgument(LetterListFragment.class, bundle);
                } else {
                    Toast.makeText(getContext(), "بروز اشکال در اطلاعات دریافتی نامه", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Letter> call, Throwable t) {
                super.onFailure(call, t);
                binding.letterViewprogress.setVisibility(View.GONE);
                Toast.makeText(getContext(), "عدم امکان ارتباط. لطفا ارتباط خود با اینترنت را چک نمایید", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requires letter to be non-null; the body is wrapped in a right-to-left page that uses the
     * Sahel font from the app's assets, 15px text and justified lines.
     */
    private void setLetterToViews() {
        binding.letterViewTitle.setText(letter.Title);
        binding.letterViewSender.setText(letter.SenderFullName);
        binding.letterViewDate.setText(letter.SendDate);
        binding.letterViewIndicator.setText(letter.Indicator);
        String s = "<html dir='rtl'><head>" + "<style>" + "@font-face { font-family: mfont; src: url('file:///android_asset/fonts/sahel.ttf') }"
                + "* {font-family: mfont; font-size: 15px;}"
                + "body {padding:15px; line-height:25px;text-align:justify}"
                + "</style>"
                + "</head>"
                + "<body>" + letter.LetterText + "</body></html>";
        binding.letterViewBody.loadDataWithBaseURL("", s, "text/html", "UTF-8", "");
    }

    /**
     * After delete goes back and has the list drop the row; after erja reloads the letter.
     */
    @Override
    public void onLetterCommand(int command, long letterId) {
        if (command == COMMAND_DELETE) {
            Bundle bundle = new Bundle();
            bundle.putLong("deleted", RecId);
            Navigator navigator = getNavigator();
            navigator.handleBackPress();
            navigator.setNewArgument(LetterListFragment.class, bundle);
        } else if (command == COMMAND_ERJA) {
            loadLetter();
        }
    }
}
