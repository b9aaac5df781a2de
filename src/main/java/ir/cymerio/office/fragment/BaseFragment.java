/*
 * Gives app fragments shared access to the hosting MainActivity's navigator, search view and
 * current person. It also provides default hooks that subclasses override for top bar mode, back
 * handling, new arguments and search queries. Most helpers cast getActivity() to MainActivity, so
 * they need that host; only getPerson also works under another activity.
 */
package ir.cymerio.office.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import ir.cymerio.office.MainActivity;
import ir.cymerio.office.model.Person;
import ir.cymerio.office.tools.Navigator;

public class BaseFragment extends Fragment implements SearchView.OnQueryTextListener {

    private Person _person = null;
    private boolean isSearchEnabled = false;

    public <T extends Fragment> T goTo(Class<T> clazz, Bundle bundle, boolean onBackstack){
        return ((MainActivity)getActivity()).navigator.goTo(clazz, bundle, onBackstack);
    }

    public Navigator getNavigator(){
        return ((MainActivity)getActivity()).navigator;
    }

    /**
     * Caches the person on the first call, taking MainActivity's field when hosted there and
     * otherwise loading it with Person.get; a null result is looked up again on the next call.
     */
    public Person getPerson(){
        if(_person == null)
        {
            if(getActivity() instanceof MainActivity)
                _person = ((MainActivity)getActivity()).person;
            else
                _person = Person.get(getActivity());
        }
        return _person;
    }

    public SearchView getSearchView(){
        return ((MainActivity)getActivity()).binding.searchView;
    }

    public void onNewArgument(Bundle bundle) {

    }
    @Override
    public void onResume() {
        super.onResume();
        //Set this fragment to be searchListener
        getSearchView().setOnQueryTextListener( this );
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // remove menu of activity
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void setSearchEnabled(boolean isEnabled){
        this.isSearchEnabled = isEnabled;
        getSearchView().setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    public boolean isSearchEnabled(){
        return isSearchEnabled;
    }

    /**
     * The base value is 1; GridFragment overrides it with 2.
     */
    public int getTopbarMode(){
        return 1;
    }

    /**
     * returns true if back handled else false
     */
    public boolean handleBackPress(){
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
