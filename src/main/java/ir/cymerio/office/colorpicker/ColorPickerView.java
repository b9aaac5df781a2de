/*
 * Holds the colour as HSV plus a separate alpha and draws it as three regions laid out from the
 * current size. layoutRects runs on every draw and touch, so the regions follow any resize. The
 * region hit on touch-down keeps receiving the drag even outside its bounds, because positions are
 * clamped to 0–1, and each touch event reports the new colour to the listener.
 */
package ir.cymerio.office.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker: a saturation/value square with a hue strip at its side and, when enabled, an
 * alpha strip below. Touching a part picks from it.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Pixels per dp; every size below is written in dp and multiplied by this.
     */
    private final float dp = getResources().getDisplayMetrics().density;
    /**
     * Hue 0–360, then saturation and value, each 0–1.
     */
    private final float[] hsv = {0, 0, 0};
    private int alpha = 0xff;
    private boolean alphaSliderVisible;
    private OnColorChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF svRect = new RectF(), hueRect = new RectF(), alphaRect = new RectF();
    /**
     * Chosen on ACTION_DOWN and reused for the moves that follow, or null when the touch started
     * outside every region.
     */
    private RectF touched;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
        requestLayout();
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void setColor(int color) {
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default 280×210 dp, or 250 dp tall with the alpha strip (30 dp bar plus 10 dp gap);
        // resolveSize lets the parent's limits override this.
        setMeasuredDimension(resolveSize((int) (280 * dp), widthMeasureSpec),
                resolveSize((int) ((alphaSliderVisible ? 250 : 210) * dp), heightMeasureSpec));
    }

    private void layoutRects() {
        // Example at 280 dp wide: the square is 240 dp wide and the hue strip takes the last 30 dp
        // after a 10 dp gap.
        float bar = 30 * dp, gap = 10 * dp, w = getWidth(), h = getHeight();
        float bottom = alphaSliderVisible ? h - bar - gap : h;
        svRect.set(0, 0, w - bar - gap, bottom);
        hueRect.set(w - bar, 0, w, bottom);
        alphaRect.set(0, h - bar, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layoutRects();
        paint.setStyle(Paint.Style.FILL);
        int pure = Color.HSVToColor(new float[]{hsv[0], 1, 1});
        // Multiplying white-to-black downward by white-to-pure-hue rightward makes the top-right
        // corner the pure hue and the bottom edge black.
        paint.setShader(new ComposeShader(
                new LinearGradient(0, svRect.top, 0, svRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP),
                new LinearGradient(svRect.left, 0, svRect.right, 0, Color.WHITE, pure, Shader.TileMode.CLAMP),
                PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(svRect, paint);
        // The stops run from hue 360 at the top down to 0 at the bottom, matching the touch
        // mapping; both ends are red.
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom,
                new int[]{Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED},
                null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        paint.setShader(null);
        paint.setColor(Color.BLACK);
        // The ring sits at x = saturation and y = 1 − value within the square.
        canvas.drawCircle(svRect.left + hsv[1] * svRect.width(), svRect.top + (1 - hsv[2]) * svRect.height(), 6 * dp, paint);
        float y = hueRect.top + (1 - hsv[0] / 360) * hueRect.height();
        canvas.drawLine(hueRect.left, y, hueRect.right, y, paint);
        if (alphaSliderVisible) {
            // The strip goes from fully transparent to fully opaque in the current RGB.
            int rgb = getColor() & 0xffffff;
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, rgb, rgb | 0xff000000, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, paint);
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(alphaRect, paint);
            float x = alphaRect.left + alpha / 255f * alphaRect.width();
            canvas.drawLine(x, alphaRect.top, x, alphaRect.bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        layoutRects();
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The square is checked first, then the hue strip; the alpha strip is hit only while
            // it is shown.
            touched = svRect.contains(x, y) ? svRect : hueRect.contains(x, y) ? hueRect
                    : alphaSliderVisible && alphaRect.contains(x, y) ? alphaRect : null;
        }
        // Returning false leaves touches that began outside every region to the parent.
        if (touched == null) return false;
        // Example: a drag 20 px left of the region gives a negative fraction, which is clamped to
        // 0.
        float fx = Math.max(0, Math.min(1, (x - touched.left) / touched.width()));
        float fy = Math.max(0, Math.min(1, (y - touched.top) / touched.height()));
        if (touched == svRect) {
            hsv[1] = fx;
            hsv[2] = 1 - fy;
        } else if (touched == hueRect) {
            // The top edge gives hue 360 and the bottom gives 0.
            hsv[0] = (1 - fy) * 360;
        } else {
            // fx 1 gives 255 (opaque) and fx 0 gives fully transparent.
            alpha = (int) (fx * 255);
        }
        invalidate();
        if (listener != null) listener.onColorChanged(getColor());
        return true;
    }
}
