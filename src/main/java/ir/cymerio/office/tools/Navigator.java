/*
 * Navigates between fragments in one container of an AppCompatActivity. goTo creates a fragment
 * from its class and can pop the back stack first; attach then adds it under a back-stack name
 * built by getTag. On each back-stack change, a BaseFragment on top sets the MainActivity toolbar
 * mode, search visibility and query listener. Back presses reach the top BaseFragment first, then
 * pop while more than one entry remains; popTo and setNewArgument find fragments by exact class.
 */
package ir.cymerio.office.tools;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.misalia.tools.MLog;
import ir.misalia.tools.utils.StringUtils;
import ir.cymerio.office.MainActivity;
import ir.cymerio.office.R;
import ir.cymerio.office.fragment.BaseFragment;

import java.util.List;
import java.util.Objects;

public class Navigator implements FragmentManager.OnBackStackChangedListener {

    /**
     * View id of the container all fragments are added to.
     */
    int mContainerId;

    FragmentManager mFragmentManager;
    Activity activity;

    public Navigator(@NonNull AppCompatActivity activity, int containerId) {
        Objects.requireNonNull(activity);

        mFragmentManager = activity.getSupportFragmentManager();
        // From here on, every push or pop calls onBackStackChanged.
        mFragmentManager.addOnBackStackChangedListener(this);

        this.activity = activity;
        this.mContainerId = containerId;
    }


    public void attach(Fragment fragment, boolean animation, String tag) {
        // Skips the add when the newest back-stack entry already has this name, so opening the
        // same destination twice in a row adds no duplicate; an empty stack always adds.
        if (mFragmentManager != null && !isAtTheTopOnBackStack(tag)) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            if (animation)
                transaction.setCustomAnimations(R.anim.abc_fade_in,R.anim.abc_fade_out,R.anim.abc_fade_in,R.anim.abc_fade_out);
           // An empty tag adds the fragment with no back-stack entry, so a back press cannot
           // remove it.
           if (!TextUtils.isEmpty(tag))
                transaction.addToBackStack(tag);
            // add keeps earlier fragments in the container beneath the new one; getTopFragment
            // treats the last added as the top.
            transaction.add(mContainerId, fragment);
            // Set here as well, because an add without a back-stack entry never triggers
            // onBackStackChanged.
            if(fragment instanceof BaseFragment)
                setSearchVisibility(((BaseFragment) fragment).isSearchEnabled());
            // commit() is asynchronous, so the fragment is not yet in getFragments when attach
            // returns.
            transaction.commit();
        }
    }

    private void popEveryFragment() {
        try{
            int backStackCount = mFragmentManager.getBackStackEntryCount();

            MLog.d("backstackCount: " + backStackCount);
            for (int i = 0; i < backStackCount; i++) {
                int backStackId = mFragmentManager.getBackStackEntryAt(i).getId();
                // POP_BACK_STACK_INCLUSIVE removes this entry and every entry above it; exceptions
                // are logged and swallowed, so goTo still attaches.
                mFragmentManager.popBackStackImmediate(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }catch (Exception e){
            MLog.e(e);
        }
    }

    private boolean isAtTheTopOnBackStack(String tag) {
        if (mFragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        return TextUtils.equals(mFragmentManager.getBackStackEntryAt(mFragmentManager.getBackStackEntryCount() - 1).getName(), tag);
    }

    public boolean isRootFragmentVisible() {
        // Zero or one entry counts as root, the same limit at which handleBackPress stops popping.
        return mFragmentManager.getBackStackEntryCount() <= 1;
    }

    public Fragment getTopFragment() {
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0)
            return fragments.get(fragments.size() - 1);
        return null;
    }

    public boolean handleBackPress() {
        Fragment fragment = getTopFragment();
        if(fragment != null && fragment instanceof BaseFragment){
            BaseFragment baseFragment = (BaseFragment)fragment;
            // A BaseFragment returning true consumes the press, and nothing is popped.
            if(baseFragment.handleBackPress())
                return true;
        }
        // At one entry or fewer it returns false and leaves the press to the caller, so the first
        // entry is never popped here.
        if (mFragmentManager.getBackStackEntryCount() <= 1)
            return false;
        return mFragmentManager.popBackStackImmediate();
    }

    public <T extends Fragment> void popTo(Class<T> fragmentClass, Bundle bundle) {
        List<Fragment> fragments = mFragmentManager.getFragments();
        // The first fragment is checked too, but never popped.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null) {
                // Matching uses the exact class, so subclasses do not match. With fragments A, B,
                // C and popTo(A), C and B each cause one pop and A gets the Bundle; with no match,
                // popping continues down to index 1.
                if (fragment.getClass().equals(fragmentClass)) {
                    if (bundle != null && fragment instanceof BaseFragment) {
                        BaseFragment baseFragment = (BaseFragment) fragment;
                        baseFragment.onNewArgument(bundle);
                    }
                    break;
                } else if (i > 0) {
                    mFragmentManager.popBackStackImmediate();
                }
            }
        }
    }

    public <T extends BaseFragment> void setNewArgument(Class<T> fragmentClass, Bundle bundle) {
        List<Fragment> fragments = mFragmentManager.getFragments();
        // Unlike popTo it pops nothing and does not stop at a match, so every fragment of exactly
        // that class gets the Bundle; a null bundle does nothing.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null)
                if (fragment.getClass().equals(fragmentClass))
                    if (bundle != null && fragment instanceof BaseFragment) {
                        BaseFragment baseFragment = (BaseFragment) fragment;
                        baseFragment.onNewArgument(bundle);
                    }
        }
    }


    public <T extends Fragment> T goTo(Class<T> fragmentClass, Bundle bundle, boolean isRoot) {
        Fragment fragment = null;
        try {
            // newInstance needs an accessible no-argument constructor; IllegalAccess and
            // Instantiation failures are printed and make goTo return null.
            fragment = fragmentClass.newInstance();
            fragment.setArguments(bundle);
            if (isRoot)
                popEveryFragment();

            // Because the tag includes the arguments, attach skips only a destination whose class
            // and arguments both match the top entry.
            attach(fragment, true, getTag(fragment));
            return (T) fragment;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getTag(Fragment fragment) {
        if (fragment == null) return "";
        String tag = fragment.getClass().getSimpleName();
        Bundle args = fragment.getArguments();
        if (args != null) {
            for (String key : args.keySet()) {
                Object object = args.get(key);
                // Keys and values are appended with no separator, arrays through StringUtils.join
                // and null as "null": DetailFragment with id=5 gives "DetailFragmentid=5".
                tag += key + "=" + (object != null && object.getClass().isArray() ? StringUtils.join(object) : "" + object);
            }
        }
        return tag;
    }

    @Override
    public void onBackStackChanged() {
        Fragment fragment = getTopFragment();
        // Only a BaseFragment on top under MainActivity updates the toolbar, search visibility and
        // query listener; any other top leaves the previous state as it was.
        if(activity instanceof MainActivity && fragment instanceof BaseFragment){
            ((MainActivity) activity).setToolbarMode(((BaseFragment) fragment).getTopbarMode());
            BaseFragment baseFragment = (BaseFragment) fragment;
            setSearchVisibility(baseFragment.isSearchEnabled());
            ((MainActivity) activity).binding.searchView.setOnQueryTextListener(baseFragment);
        }
    }

    /**
     * The activity must be a MainActivity; the cast is unchecked.
     */
    public void setSearchVisibility(boolean visible){
        ((MainActivity) activity).binding.searchView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
