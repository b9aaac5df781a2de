package ir.cymerio.office.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import ir.cymerio.office.R;
import ir.cymerio.office.databinding.DialogProgressBinding;

/**
 * Small modal box for a running request: a spinner with a message, then an ok or failed icon with
 * the result message; after the result a tap or two seconds close it.
 */
public class ProgressDialog extends Dialog {
    DialogProgressBinding binding;

    public ProgressDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back cannot close the box while the request runs.
        setCancelable(false);
    }

    public static ProgressDialog show(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();
        return dialog;
    }

    /**
     * The text is set after show, replacing the layout's default message.
     */
    public static ProgressDialog show(Context context, String text) {
        ProgressDialog dialog = show(context);
        dialog.binding.text.setText(text);
        return dialog;
    }

    public void setOk(String text) {
        setResult(R.drawable.ic_checkbox_checked, text);
    }

    public void setFailed(String text) {
        setResult(R.drawable.ic_close, text);
    }

    private void setResult(int icon, String text) {
        binding.progress.setVisibility(View.GONE);
        binding.icon.setImageResource(icon);
        binding.icon.setVisibility(View.VISIBLE);
        binding.text.setText(text);
        // Once the result is shown, back may close it too.
        setCancelable(true);
        binding.getRoot().setOnClickListener(v -> dismiss());
        // The box closes on its own after 2000 ms unless tapped sooner.
        binding.getRoot().postDelayed(this::dismiss, 2000);
    }
}
