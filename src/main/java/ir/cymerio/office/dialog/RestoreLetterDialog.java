/*
 * Bottom sheet offering the cached unsent letter. Restore writes the cache into the given letter
 * form through NewLetterCache.bind with the objectType passed in. No clears the cache. Close only
 * dismisses, so the cache stays.
 */
package ir.cymerio.office.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.cymerio.office.databinding.DialogRestoreLetterBinding;
import ir.cymerio.office.databinding.FragmentInsertLetterBinding;
import ir.cymerio.office.model.NewLetterCache;

/**
 * Offers the cached unsent letter: restore fills the form from it, no discards it, close leaves
 * it for next time.
 */
public class RestoreLetterDialog extends BottomSheetDialog implements View.OnClickListener {
    DialogRestoreLetterBinding binding;
    FragmentInsertLetterBinding form;
    int objectType;

    public RestoreLetterDialog(@NonNull Context context, FragmentInsertLetterBinding form, int objectType) {
        super(context);
        this.form = form;
        this.objectType = objectType;
        binding = DialogRestoreLetterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.restoreBtn.setOnClickListener(this);
        binding.noBtn.setOnClickListener(this);
        binding.header.setOnCloseClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button dismisses afterwards. The header's close button falls through to dismiss
        // alone.
        if (v == binding.restoreBtn)
            NewLetterCache.get(getContext()).bind(form, objectType);
        else if (v == binding.noBtn)
            NewLetterCache.clear(getContext());
        dismiss();
    }
}
