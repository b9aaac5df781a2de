/*
 * Shows a ColorPickerView together with an old/new colour pair and an editable hex field. Picker
 * drags and hex entries both go through showColor, which refreshes the new panel and the hex text.
 * The picker's current colour is read only when the new panel is tapped, and it is passed to the
 * listener with the tag given at construction.
 */
package ir.cymerio.office.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import ir.cymerio.office.databinding.DialogColorPickerBinding;

/**
 * Dialog around a ColorPickerView. The old panel shows the starting colour, the new panel the
 * picked one; tapping the new panel hands back the tag and colour, tapping the old one cancels.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {

    public interface OnColorChangedListener {
        void onColorChanged(String tag, int color);
    }

    DialogColorPickerBinding binding;
    String tag;
    OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int color, String tag) {
        super(context);
        this.tag = tag;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogColorPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The old panel keeps the starting colour for the whole dialog.
        binding.oldColorPanel.setColor(color);
        binding.colorPickerView.setOnColorChangedListener(this::showColor);
        binding.colorPickerView.setColor(color);
        showColor(color);
        binding.oldColorPanel.setOnClickListener(this);
        binding.newColorPanel.setOnClickListener(this);
        // Color.parseColor accepts six digits (RRGGBB) or eight (AARRGGBB). Text it rejects is
        // replaced by the picker's current colour.
        binding.hexVal.setOnEditorActionListener((v, actionId, event) -> {
            try {
                int c = Color.parseColor("#" + v.getText().toString().trim());
                binding.colorPickerView.setColor(c);
                showColor(c);
            } catch (IllegalArgumentException e) {
                showColor(binding.colorPickerView.getColor());
            }
            // Returning false leaves the editor action's default handling in place.
            return false;
        });
    }

    private void showColor(int color) {
        binding.newColorPanel.setColor(color);
        // %08X writes AARRGGBB, so opaque red (0xFFFF0000) shows as "FFFF0000", which the hex
        // field parses back unchanged.
        binding.hexVal.setText(String.format("%08X", color));
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        binding.colorPickerView.setAlphaSliderVisible(visible);
    }

    public void setHexValueEnabled(boolean enabled) {
        (binding.textHexWrapper != null ? binding.textHexWrapper : binding.hexVal)
                .setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Any other click, which is the old panel, only dismisses, so the listener is not called.
        if (v == binding.newColorPanel && listener != null)
            listener.onColorChanged(tag, binding.colorPickerView.getColor());
        dismiss();
    }
}
