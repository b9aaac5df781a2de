/*
 * Shows a grid of menu entries parsed from a bundled JSON raw resource, with the selected role's
 * title above it. Parent entries take a full row and other entries take one span each. Tapping an
 * entry maps its name to a list or editor fragment plus a Bundle of int and boolean arguments, and
 * calls goTo with false for onBackstack.
 */
package ir.cymerio.office.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.misalia.tools.utils.FileUtils;
import ir.misalia.tools.utils.ScreenUtils;
import ir.cymerio.office.R;
import ir.cymerio.office.adapter.GridAutofitLayoutManager;
import ir.cymerio.office.adapter.MenuGridAdapter;
import ir.cymerio.office.databinding.FragmentMainGridBinding;
import ir.cymerio.office.model.Menu;
import ir.cymerio.office.model.Role;

import java.util.ArrayList;
import java.util.List;

public class GridFragment extends BaseFragment implements MenuGridAdapter.MenuItemClickListener {

    FragmentMainGridBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated first because initRecycler and setRoleTitle both write to its
        // views.
        binding = FragmentMainGridBinding.inflate(inflater, container, false);
        initRecycler();
        setRoleTitle();
        return binding.getRoot();
    }

    private void initRecycler() {
        List<Menu> itemList = getTestMenus();

        MenuGridAdapter adapter = new MenuGridAdapter(getContext(), itemList);
        adapter.setOnMenuItemClickListener(this);
        int columnWidth = ScreenUtils.dpToPxInt(100);
        GridAutofitLayoutManager lm = new GridAutofitLayoutManager(getContext(), columnWidth, true);
        // The span count is read when each position is laid out, so a parent always fills the
        // current row width; with a span count of 3 and items [parent, child, child], the parent
        // takes one row and the two children share the next.
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = adapter.getItemViewType(position);

                // view type 1 spans the whole row
                if(itemViewType == MenuGridAdapter.ITEM_TYPE_PARENT)
                    return lm.getSpanCount();

                return 1;
            }
        });
        binding.recycler.setLayoutManager(lm);
        binding.recycler.setAdapter(adapter);

    }

    /**
     * A TypeToken for ArrayList of Menu lets Gson keep the element type, so it builds Menu objects
     * rather than generic maps; malformed JSON makes fromJson throw inside onCreateView.
     */
    private List<Menu> getTestMenus() {
        String menuJson = FileUtils.readFromRaw(getContext(), R.raw.sample_menu);
        return new Gson().fromJson(menuJson, new TypeToken<ArrayList<Menu>>(){}.getType());
    }

    @Override
    public void onMenuItemClick(Menu menu) {
        goToMenu(menu);
    }

    private void goToMenu(Menu menu) {
        Bundle args = new Bundle();

        // Argument scheme: type is 0 for received and 1 for sent, and state is 0 for ordinary
        // lists and 2 for archived ones; draft lists also pass draftStatus and isDraft set to
        // true. A name with no matching case does nothing, and a null name throws in the switch.
        switch (menu.name) {
            case "sentMessages": {
                args.putInt("type", 1);
                goTo(MessageListFragment.class, args, false);

                break;
            }
            case "receivedMessages": {
                args.putInt("type", 0);
                goTo(MessageListFragment.class, args, false);

                break;
            }
            case "receivedLetters": {
                args.putInt("type", 0);
                args.putInt("state", 0);
                goTo(LetterListFragment.class, args, false);
                break;
            }
            case "sentLetters": {
                args.putInt("type", 1);
                args.putInt("state", 0);
                goTo(LetterListFragment.class, args, false);
                break;
            }
            case "archivedSentLetters": {
                args.putInt("type", 1);
                args.putInt("state", 2);
                goTo(LetterListFragment.class, args, false);
                break;
            }
            case "archivedReceivedLetters": {
                args.putInt("type", 0);
                args.putInt("state", 2);
                goTo(LetterListFragment.class, args, false);
                break;
            }
            case "newLetter": {
                // ARG_OBJECT_TYPE tells InsertLetterFragment what to create: 1 for a letter, 2 for a
                // draft.
                args.putInt(InsertLetterFragment.ARG_OBJECT_TYPE, 1);
                goTo(InsertLetterFragment.class, args, false);
                break;
            }
            case "newDraft": {
                args.putInt(InsertLetterFragment.ARG_OBJECT_TYPE, 2);
                goTo(InsertLetterFragment.class, args, false);
                break;
            }
            // The three draft lists differ only in type and draftStatus: 2 for incomeDrafts, 3 for
            // sentDrafts and 1 for unDoneIncomeDrafts.
            case "incomeDrafts": {
                args.putInt("type", 0);
                args.putInt("state", 0);
                args.putInt("draftStatus", 2);
                args.putBoolean("isDraft", true);
                goTo(LetterListFragment.class, args, false);
                break;
            }
            case "sentDrafts": {
                args.putInt("type", 1);
                args.putInt("state", 0);
                args.putInt("draftStatus", 3);
                args.putBoolean("isDraft", true);
                goTo(LetterListFragment.class, args, false);
                break;
            }
            case "unDoneIncomeDrafts": {
                args.putInt("type", 0);
                args.putInt("state", 0);
                args.putInt("draftStatus", 1);
                args.putBoolean("isDraft", true);
                goTo(LetterListFragment.class, args, false);
                break;
            }
        }
    }

    private void setRoleTitle() {
        // When no role is selected, the title view keeps the text from its layout.
        Role role = getPerson().getSelectedRole();
        if(role != null)
            binding.mainRoleTitle.setText(role.Title);
    }

    /**
     * Overrides the base value of 1 with 2 for this fragment.
     */
    @Override
    public int getTopbarMode() {
        return 2;
    }

}
