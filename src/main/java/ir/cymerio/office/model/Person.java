/*
 * Holds the logged-in user's profile and stores it in the private preferences file PREF_NAME. get
 * creates an instance and loads it. save and delete write or remove the profile keys, and both
 * need a context set first. Saved login credentials live under separate keys and are not removed
 * by delete. needLogin and logout clear the profile and open LoginActivity; logout also finishes
 * the activity, clears the letter draft and drops the messaging token.
 */
package ir.cymerio.office.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.misalia.tools.utils.PreferencesUtils;
import ir.cymerio.office.LoginActivity;
import ir.cymerio.office.tools.Constants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Person extends BaseApiModel {
    public static final String PREF_NAME = "officeuserprefs";

    /**
     * Needed by save, saveUserPass, delete and load. The no-arg constructor leaves it null, so
     * call setContext before using those methods.
     */
    private Context context;
    public long PersonID;
    public String UserName;
    public String FirstName;
    public String LastName;
    public long selectedRoleId;
    public List<Role> roles;
    public String token;

    public Person(){

    }

    public Person(Context context) {
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getNameFamily(){
        return FirstName + " " + LastName;
    }

    /**
     * Writes every profile field at once, with roles as JSON. commit writes synchronously.
     */
    public void save(){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", token);
        editor.putString("userName", UserName);
        editor.putLong("id", PersonID);
        editor.putLong("roleId", selectedRoleId);
        editor.putString("name", FirstName);
        editor.putString("family", LastName);
        Gson gson = new Gson();
        editor.putString("roles", gson.toJson(roles));
        editor.commit();
    }

    /**
     * Stores credentials under Constants keys, which are separate from the profile keys that
     * delete removes.
     */
    public void saveUserPass(String userName, String pw){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Constants.PREF_USER_NAME, userName);
        editor.putString(Constants.PREF_PW, pw);
        editor.commit();
    }

    /**
     * Returns an array of userName then password, each an empty string if never saved.
     */
    public static String[] getSavedUserPass(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String[] values = new String[2];
        values[0] = sharedPreferences.getString(Constants.PREF_USER_NAME, "");
        values[1] = sharedPreferences.getString(Constants.PREF_PW, "");
        return values;
    }

    /**
     * Persists immediately by rewriting the whole profile, so context must already be set.
     */
    public void SetSelectedRoleId(long roleId){
        selectedRoleId = roleId;
        save();
    }

    /**
     * Removes only the profile keys written by save; the credentials stored by saveUserPass stay.
     */
    public void delete(){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("token");
        editor.remove("userName");
        editor.remove("id");
        editor.remove("roleId");
        editor.remove("name");
        editor.remove("family");
        editor.remove("roles");
        editor.commit();
    }

    /**
     * Missing keys load as empty strings or 0. A missing roles entry parses from an empty string
     * to null, so getSelectedRole then returns null.
     */
    public void load(){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        token = sharedPreferences.getString("token", "");
        UserName = sharedPreferences.getString("userName", "");
        PersonID = sharedPreferences.getLong("id", 0);
        selectedRoleId = sharedPreferences.getLong("roleId", 0);
        FirstName = sharedPreferences.getString("name", "");
        LastName = sharedPreferences.getString("family", "");
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Role>>() {}.getType();
        roles = gson.fromJson(sharedPreferences.getString("roles", ""), listType);
    }

    /**
     * Returns the first role whose Id equals selectedRoleId, or null if there are no roles or no
     * match.
     */
    public Role getSelectedRole(){
        if (roles != null){
            for (Role role: roles) {
                if (role.Id == selectedRoleId)
                    return role;
            }
        }
        return null;
    }

    /**
     * Builds a fresh instance on each call and loads it from preferences.
     */
    public static Person get(Context context){
        Person p = new Person(context);
        p.load();
        return p;
    }

    /**
     * Clears the stored profile, then starts the login screen with the extra type set to inapp.
     */
    public static void needLogin(Context context){
        Person.get(context).delete();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", "inapp");
        context.startActivity(intent);
    }

    /**
     * Removes the profile, finishes the activity and opens the login screen. It then clears the
     * letter draft, blanks the stored fcmtoken and deletes the Firebase messaging token.
     */
    public static void logout(Activity context){
        Person.get(context).delete();
        context.finish();
        context.startActivity(new Intent(context, LoginActivity.class));
        NewLetterCache.clear(context);
        PreferencesUtils.putString(context, "fcmtoken", "");
        FirebaseMessaging.getInstance().deleteToken();
    }
}
