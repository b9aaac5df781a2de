/*
 * Feeds an AutoCompleteSpinner with role and person search results. queryList calls the office
 * API's searchRole with the query text, the type given to the constructor and an optional role id,
 * and returns null on any failure. onBeforeSearch can refuse to search when requiresRoleId is set
 * and no role id has been given through setRoleId. Separate layouts draw dropdown rows and the
 * selected item, and items are matched by RoleId.
 */
package ir.cymerio.office.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ir.misalia.tools.MLog;
import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.OfficeApi;
import ir.cymerio.office.model.ListModel;
import ir.cymerio.office.model.RolePerson;
import ir.cymerio.office.tools.GlideApp;
import ir.cymerio.office.widget.AutoCompleteSpinner;

import retrofit2.Response;

public class SearchRoleAdapter extends AutoCompleteSpinner.AutoCompleteSpinnerAdapter<RolePerson> {
    Context context;
    String type;
    /**
     * Values for the type argument sent to searchRole.
     */
    public static final String TYPE_ROLE_ALL = "all";
    public static final String TYPE_ROLE_RECIEVER = "reciever";
    public static final String TYPE_ROLE_SIGNER = "signer";
    /**
     * Zero or less means no role id; it is then sent to the API as null.
     */
    long roleId = 0;
    public boolean requiresRoleId = false;

    public SearchRoleAdapter(Context context, String type) {
        super();
        this.context = context;
        this.type = type;
    }

    @Override
    public boolean onBeforeSearch() {
        // Blocks the search and shows a short toast asking for the signer when a role id is
        // required but not yet set.
        if (requiresRoleId && roleId <= 0) {
            Toast.makeText(context, "ابتدا امضاکننده را وارد نمایید", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public ListModel<RolePerson> queryList(String query) {
        try {
            OfficeApi api = ApiUtils.getApi(context);
            // execute() runs the request on the calling thread and waits for the response.
            Response<ListModel<RolePerson>> resp = api.searchRole(query, type,
                    roleId > 0 ? roleId : null).execute();
            // A non-successful HTTP response, or an exception, which is logged, ends in a null
            // result.
            if (resp.isSuccessful()) {
                return resp.body();
            }
        } catch (Exception e) {
            MLog.e(e);
        }
        return null;
    }

    @Override
    public View getRowView(int position, RolePerson object, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_search_role, parent, false);
        TextView fullName = view.findViewById(R.id.roleFullName);
        TextView roleTitle = view.findViewById(R.id.roleTitle);

        // Dropdown rows show the full name and role title with no image, unlike the selected-item
        // view.
        fullName.setText(object.FullName);
        roleTitle.setText(object.RoleTitle);

        return view;
    }

    @Override
    public View getSelectedItemView(RolePerson object, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_searchrole, parent, false);
        TextView subt = view.findViewById(R.id.item_subTitle);
        TextView tit = view.findViewById(R.id.item_title);
        ImageView img = view.findViewById(R.id.item_img);

        subt.setText(object.FullName);
        tit.setText(object.RoleTitle);


        // The selected item shows the person's image, loaded from PersonId with the default avatar
        // as placeholder.
        GlideApp.with(view)
                .load(ApiUtils.personImageUrl(object.PersonId))
                .placeholder(R.drawable.avatar)
                .into(img);

        return view;
    }

    @Override
    public String getTitle(RolePerson item) {
        // The item's text comes from the role title alone.
        return item.RoleTitle;
    }

    @Override
    public boolean isEqual(RolePerson item1, RolePerson item2) {
        // Two items with the same RoleId count as equal even if they name different people.
        return (item1.RoleId == item2.RoleId);
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }
}
