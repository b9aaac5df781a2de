/*
 * Fills the view with gray, clips one pixel inside, then paints white and the colour on top. This
 * leaves a 1 px frame, and translucent colours show over white.
 */
package ir.cymerio.office.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows one solid colour inside a thin gray frame.
 */
public class ColorPickerPanelView extends View {
    private int color;

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xff999999);
        canvas.clipRect(1, 1, getWidth() - 1, getHeight() - 1);
        canvas.drawColor(Color.WHITE);
        canvas.drawColor(color);
    }
}
