/*
 * Keeps one unsent letter draft as JSON in preferences under PREF_KEY. A cache is built from the
 * insert-letter form binding, saved, and later read back with get and pushed into a form with
 * bind. exists decides whether a stored draft holds anything worth restoring, and clear empties
 * it. viewType 2 adds a signer field that is captured, restored and checked only in that mode. Uri
 * attachments need the custom Gson adapter registered in getGson.
 */
package ir.cymerio.office.model;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ir.misalia.tools.utils.PreferencesUtils;
import ir.misalia.tools.utils.StringUtils;
import ir.cymerio.office.databinding.FragmentInsertLetterBinding;
import ir.cymerio.office.tools.GsonUriTypeAdapter;

import java.util.List;

public class NewLetterCache {
    public String title;
    public List<Uri> attachments;
    public List<RolePerson> recievers;
    public List<RolePerson> copies;
    public String body;
    public int classification;
    public int degree;
    public RolePerson signer;


    /**
     * There is a single draft slot, so each save overwrites the previous draft.
     */
    public static final String PREF_KEY = "NewLetter";

    public NewLetterCache(){

    }

    /**
     * Snapshots the current form values. A null binding returns early and leaves every field at
     * its default. Classification and degree are taken from the selected SpinnerItem's Id, not
     * from its position.
     */
    public NewLetterCache(FragmentInsertLetterBinding viewBind, int viewType){
        if (viewBind == null){
            return;
        }
        this.title = viewBind.insertLetterTitle.getText().toString().trim();
        this.recievers = viewBind.insertLetterRecievers.getSelectedItems();
        this.copies = viewBind.insertLetterCopyto.getSelectedItems();
        SpinnerItem classificationItem = (SpinnerItem) viewBind.insertLetterClassification.getSelectedItem();
        this.classification = classificationItem.Id;
        SpinnerItem degreeItem = (SpinnerItem) viewBind.insertLetterDegree.getSelectedItem();
        this.degree = degreeItem.Id;
        this.attachments = viewBind.insertLetterAttach.getSelectedLocalFilePaths();
        this.body = viewBind.insertLetterText.getHtml();
        // view type 2 has a signer field
        if (viewType == 2){
            final List<RolePerson> selectedItems = viewBind.insertLetterSigner.getSelectedItems();
            // Only the first selected signer is kept. With no selection the signer is set to null.
            if (selectedItems != null && selectedItems.size() > 0) {
                this.signer = viewBind.insertLetterSigner.getSelectedItems().get(0);
            }else {
                this.signer = null;
            }
        }
    }

    /**
     * Serializes the whole object with the Uri-aware Gson and stores it under PREF_KEY.
     */
    public void save(Context context){
        PreferencesUtils.putString(context, PREF_KEY, getGson().toJson(this));
    }

    /**
     * Shortcut that snapshots a binding and saves it using the binding root's context. A null
     * binding saves nothing.
     */
    public static void save(FragmentInsertLetterBinding viewBind, int viewType){
        if (viewBind == null){
            return;
        }
        new NewLetterCache(viewBind, viewType).save(viewBind.getRoot().getContext());
    }

    /**
     * Pushes cached values into the form, skipping empty ones. Lists are appended with addItem, so
     * items already in the form stay there.
     */
    public void bind(FragmentInsertLetterBinding viewBind, int viewType){
        if (!StringUtils.isEmpty(this.title)){
            viewBind.insertLetterTitle.setText(title);
        }
        if (this.recievers != null){
            for (RolePerson p: this.recievers) {
                viewBind.insertLetterRecievers.addItem(p);
            }
        }
        if (this.copies != null){
            for (RolePerson p: this.copies) {
                viewBind.insertLetterCopyto.addItem(p);
            }
        }
        // The spinner position is the id minus one: classification 3 selects position 2. An id of
        // 0 means nothing was chosen and leaves the spinner untouched.
        if (classification > 0){
            viewBind.insertLetterClassification.setSelection(classification - 1);
        }
        if (degree > 0){
            viewBind.insertLetterDegree.setSelection(degree - 1);
        }
        if (this.attachments != null){
            for (Uri uri : this.attachments) {
                viewBind.insertLetterAttach.addLocalFile(uri);
            }
        }
        if (this.body != null && this.body.length() > 0){
            viewBind.insertLetterText.setHtml(this.body);
        }

        if (viewType == 2){
            if (this.signer != null && this.signer.PersonId > 0){
                viewBind.insertLetterSigner.addItem(this.signer);
            }
        }
    }

    /**
     * A missing or empty stored string yields a fresh empty cache instead of parsing.
     */
    public static NewLetterCache get(Context context){
        String json = PreferencesUtils.getString(context, PREF_KEY, null);
        if (json != null && json.length() > 0){
            return getGson().fromJson(json, NewLetterCache.class);
        }
        return new NewLetterCache();
    }

    public static void clear(Context context){
        // Writing an empty string makes get treat the draft as absent.
        PreferencesUtils.putString(context, PREF_KEY, "");
    }

    /**
     * A draft counts only if it has non-blank title or body text, attachments, receivers or
     * copies, or a signer when viewType is 2. Classification and degree alone never count.
     */
    public static boolean exists(Context context, int viewType){
        NewLetterCache cache = get(context);
        if (cache != null){
            if (cache.title != null && cache.title.trim().length() > 0) {
                return  true;
            }
            if (cache.body != null && cache.body.trim().length() > 0) {
                return  true;
            }
            if (cache.attachments != null && cache.attachments.size() > 0) {
                return  true;
            }
            if (cache.recievers != null && cache.recievers.size() > 0) {
                return  true;
            }
            if (cache.copies != null && cache.copies.size() > 0) {
                return  true;
            }
            if (viewType == 2){
                if (cache.signer != null){
                    return  true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new Gson on each call, registering the Uri adapter so attachment Uris can be
     * written and read.
     */
    private static Gson getGson(){
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Uri.class, new GsonUriTypeAdapter());
        return builder.create();
    }
}
