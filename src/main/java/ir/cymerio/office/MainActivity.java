/*
 * Hosts every screen of the app. On a fresh start it reads the signed-in Person, fills the top bar
 * and drawer with the name and photo, sends every button to onClick, and starts the Navigator on
 * frag_container with the main grid; then it opens any record named by a notification intent.
 * Later notification intents arrive through onNewIntent and take the same openRecord path. The
 * drawer's role list is rebuilt each time the menu opens, so its check mark follows
 * person.selectedRoleId. The public binding, navigator and person fields and setToolbarMode let
 * other code reach the top bar and navigation.
 */
package ir.cymerio.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.databinding.ActivityMainBinding;
import ir.cymerio.office.databinding.DrawerMainBinding;
import ir.cymerio.office.fragment.GridFragment;
import ir.cymerio.office.fragment.LetterListFragment;
import ir.cymerio.office.fragment.LetterViewFragment;
import ir.cymerio.office.fragment.MessageListFragment;
import ir.cymerio.office.fragment.MessageViewFragment;
import ir.cymerio.office.fragment.ProfileFragment;
import ir.cymerio.office.model.Person;
import ir.cymerio.office.model.Role;
import ir.cymerio.office.tools.GlideApp;
import ir.cymerio.office.tools.Navigator;
import ir.cymerio.office.widget.RoleItemView;

/**
 * Shell of every fragment: top bar, shared search view, drawer, and the navigator on frag_container.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public ActivityMainBinding binding;
    public Navigator navigator;
    public Person person;
    DrawerMainBinding drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        person = Person.get(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Attaching to the DrawerLayout and setting gravity START makes this the start drawer that
        // openDrawer and isDrawerOpen(Gravity.START) refer to.
        drawer = DrawerMainBinding.inflate(getLayoutInflater(), binding.drawerLayout, true);
        ((DrawerLayout.LayoutParams) drawer.getRoot().getLayoutParams()).gravity = Gravity.START;

        binding.mainTopBarName.setText(person.getNameFamily());
        drawer.drawerName.setText(person.getNameFamily());
        GlideApp.with(this).load(ApiUtils.personImageUrl(person.PersonID)).placeholder(R.drawable.avatar).into(binding.imgProfile);
        GlideApp.with(this).load(ApiUtils.personImageUrl(person.PersonID)).placeholder(R.drawable.avatar).into(drawer.personImg);

        // All these views share one listener; onClick tells them apart by view id.
        for (View v : new View[]{binding.mainBackBtn, binding.icMenu, binding.imgProfile, binding.mainTopBarProfileContainer,
                drawer.drawerIncomeLetters, drawer.drawerSentLetters, drawer.drawerArchivedRecieved,
                drawer.drawerArchevedSent, drawer.drawerIncomeDrafts, drawer.drawerSentDraft,
                drawer.drawerRecivedDrafts, drawer.drawerIncomeMessage, drawer.drawerSentMessages,
                drawer.drawerExitBtn})
            v.setOnClickListener(this);

        navigator = new Navigator(this, R.id.frag_container);
        // savedInstanceState is null only on a fresh start, so a re-created activity neither
        // pushes the grid again nor reopens the intent's record.
        if (savedInstanceState == null) {
            navigator.goTo(GridFragment.class, null, true);
            openRecord(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openRecord(intent);
    }

    /**
     * Opens the record a tapped notification names: "message" type as a received message, any
     * other as a received letter.
     */
    private void openRecord(Intent intent) {
        if (!"notif".equals(intent.getStringExtra("from")))
            return;
        Bundle args = new Bundle();
        // A missing recordId gives 0.
        args.putLong("RecId", intent.getLongExtra("recordId", 0));
        if ("message".equals(intent.getStringExtra("type"))) {
            // Type 0 selects a received message, as in the drawer's incoming-message entry.
            args.putInt("type", 0);
            navigator.goTo(MessageViewFragment.class, args, false);
        } else {
            args.putString("LetterType", "RecipientList");
            navigator.goTo(LetterViewFragment.class, args, false);
        }
    }

    private void initRoles() {
        // Cleared first because this runs on every menu tap, and rows would otherwise pile up.
        drawer.drawerRolesList.removeAllViews();
        if (person.roles == null)
            return;
        for (Role r : person.roles) {
            RoleItemView rview = new RoleItemView(this);
            rview.setTitle(r.Title);
            // Only the role whose Id equals selectedRoleId is checked.
            rview.setChecked(r.Id == person.selectedRoleId);
            rview.setOnClickListener(v -> {
                // The API interceptor reads selectedRoleId on each request, so the grid reopened
                // below already loads with the new role.
                person.SetSelectedRoleId(r.Id);
                binding.drawerLayout.closeDrawers();
                navigator.goTo(GridFragment.class, null, true);
            });
            drawer.drawerRolesList.addView(rview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Mode 2 (main grid) has no back button, mode 3 (profile) no profile area, mode 1 (inner
     * screens) shows both.
     */
    public void setToolbarMode(int mode) {
        binding.mainBackBtn.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        binding.mainTopBarProfileContainer.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise the navigator handles it, and the activity
        // finishes only when the navigator returns false.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START))
            binding.drawerLayout.closeDrawers();
        else if (!navigator.handleBackPress())
            finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.main_backBtn) {
            onBackPressed();
            return;
        }
        if (id == R.id.ic_menu) {
            // Rebuilt before opening so the list shows the roles and checked role as they are now.
            initRoles();
            binding.drawerLayout.openDrawer(Gravity.START);
            return;
        }
        // Every remaining view is a drawer entry or the profile area, so the drawer is closed
        // before leaving or navigating.
        binding.drawerLayout.closeDrawers();
        if (id == R.id.drawer_exitBtn) {
            Person.logout(this);
            return;
        }
        if (id == R.id.img_profile || id == R.id.main_topBar_profileContainer) {
            navigator.goTo(ProfileFragment.class, null, false);
            return;
        }
        // Same fragments and arguments as the grid items of the same meaning.
        Bundle args = new Bundle();
        // Example: drawer_sentMessages sets messages and sent, so MessageListFragment opens with
        // type 1.
        boolean messages = id == R.id.drawer_incomeMessage || id == R.id.drawer_sentMessages;
        boolean sent = id == R.id.drawer_sentLetters || id == R.id.drawer_archeved_sent
                || id == R.id.drawer_sent_draft || id == R.id.drawer_sentMessages;
        args.putInt("type", sent ? 1 : 0);
        if (messages) {
            navigator.goTo(MessageListFragment.class, args, false);
            return;
        }
        // Archived entries get state 2. For example, drawer_archeved_sent gives type 1 and state 2
        // with no draft flags.
        args.putInt("state", id == R.id.drawer_archived_recieved || id == R.id.drawer_archeved_sent ? 2 : 0);
        if (id == R.id.drawer_incomeDrafts || id == R.id.drawer_sent_draft || id == R.id.drawer_recived_drafts) {
            // Example: drawer_sent_draft is also in the sent set, giving type 1 and draftStatus 3.
            // drawer_incomeDrafts gives type 0 and 2, and drawer_recived_drafts gives type 0 and
            // 1.
            args.putInt("draftStatus", id == R.id.drawer_sent_draft ? 3 : id == R.id.drawer_incomeDrafts ? 2 : 1);
            args.putBoolean("isDraft", true);
        }
        // Reached by incoming, sent, archived and draft entries alike; only the arguments differ.
        navigator.goTo(LetterListFragment.class, args, false);
    }
}
