/*
 * Builds the profile screen: a version label, an exit button that logs the person out, and one row
 * for each role of the current person. The rows come from getPerson().roles, and each is followed
 * by a one-pixel light gray separator. The row whose Id equals selectedRoleId starts checked.
 * Tapping a row first navigates to GridFragment and then stores that row's role as the selected
 * one.
 */
package ir.cymerio.office.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.misalia.tools.utils.TextUtils;
import ir.cymerio.office.R;
import ir.cymerio.office.databinding.FragmentProfileBinding;
import ir.cymerio.office.model.Person;
import ir.cymerio.office.model.Role;
import ir.cymerio.office.widget.RoleItemView;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {



    /**
     * View binding created in onCreateView; its root is returned as the fragment view and
     * profileRolesList holds the role rows.
     */
    FragmentProfileBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        binding.profileExitBtn.setOnClickListener(this);
        initRoleViews();
        binding.profileVersion.setText("نسخه‌ی نرم‌افزار: " +  getVersion());
        return binding.getRoot();
    }

    private void initRoleViews() {
        Person person = getPerson();
        // A null roles list adds no rows, the same result as an empty list.
        if (person.roles == null) {
            return;
        }
        for (Role r : person.roles) {
            RoleItemView rview = new RoleItemView(getActivity());
            rview.setTitle(r.Title);
            // The role id is kept on the row view so the click handler can read it later.
            rview.RoleId = r.Id;
            rview.setChecked(r.Id == person.selectedRoleId);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            binding.profileRolesList.addView(rview, llp);
            rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goTo(GridFragment.class, null, true);
                    // Uses the person captured at build time; the selected role is stored after
                    // the navigation call.
                    person.SetSelectedRoleId(rview.RoleId);

                }
            });

            View sep = new View(getContext());
            sep.setBackgroundColor(Color.LTGRAY);
            // Height 1 is in raw pixels, so the separator's thickness does not scale with screen
            // density.
            LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            binding.profileRolesList.addView(sep, llp2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        // Only the exit button is registered with this listener; the id check still filters other
        // views.
        if (v.getId() == R.id.profile_exitBtn) {
            Person.logout(getActivity());
        }
    }

    public String getVersion() {
        try {
            // Looks up this app's own package info with no extra flags, to read versionName.
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            return TextUtils.toPersianNumeric(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // On lookup failure the label shows only its prefix text.
            return "";
        }
    }

    @Override
    public int getTopbarMode() {
        return 3;
    }
}
