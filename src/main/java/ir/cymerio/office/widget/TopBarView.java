/*
 * Draws a header pattern clipped to an outline: a band across the top whose straight lower edge
 * sits arcHeight pixels above the bottom, plus a half-circle of radius circleRadius resting on the
 * bottom edge near the left. An optional image is drawn inside the same clip around the
 * half-circle. getPath builds the outline lazily and caches it in path, and cubeW is only known
 * after that first build. Vertical drags change arcHeight and clear the cache, so the next onDraw
 * rebuilds the shape. Sizes start in dp and are converted to pixels once in init.
 */
package ir.cymerio.office.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ir.misalia.tools.utils.ScreenUtils;
import ir.cymerio.office.R;

public class TopBarView extends View {
    Drawable drawable;
    Paint paint;
    Paint cPaint;
    int circleLeftPadding;
    /**
     * Pointer Y from ACTION_DOWN, then advanced by each whole-pixel change applied to arcHeight.
     */
    float oldY;

    int arcHeight;
    int circleRadius;
    int arcWidth;
    /**
     * Half of circleRadius, set in getPath; shifts the circle and the image right of
     * circleLeftPadding.
     */
    int cubeW;

    Path path;

    public TopBarView(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs, 0, 0);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    public TopBarView(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true); // set anti alias so it smooths
        paint.setColor(Color.MAGENTA); //set the color
        paint.setStyle(Paint.Style.FILL); //set to FILL

        cPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cPaint.setAntiAlias(true); // set anti alias so it smooths
        cPaint.setColor(0x3000FFFF); //set the color
        cPaint.setStyle(Paint.Style.FILL); //set to FILL
        cPaint.setTextSize(ScreenUtils.spToPx(30));

        arcHeight = ScreenUtils.dpToPxInt(36);
        circleRadius = ScreenUtils.dpToPxInt(36);
        circleLeftPadding = ScreenUtils.dpToPxInt(20);

        // A software layer sends all drawing, including the clipPath in onDraw, through the
        // software renderer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    private Drawable ImgSrc;

    public Drawable getImgSrc() {
        return ImgSrc;
    }

    public void setImgSrc(Drawable Src) {
        // The bounds depend on cubeW and on the height, and cubeW is only set once getPath has
        // run, so onDraw sets them again before drawing the image.
        ImgSrc = Src;
        if (ImgSrc != null) {
            int padding = ScreenUtils.dpToPxInt(2);
            // With circleRadius 72px, cubeW 36px and circleLeftPadding 40px (density 2), the box
            // spans x 80..260 and y from height-148 to height-4, a 2dp inset from the bottom edge.
            ImgSrc.setBounds(circleLeftPadding + cubeW + padding, getHeight() - circleRadius - circleRadius - padding, circleLeftPadding + cubeW * 2 + (circleRadius * 2) + padding, getHeight() - padding);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming ACTION_DOWN is what lets the view receive the ACTION_MOVE events that follow.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            oldY = event.getY();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // arcHeight is in pixels, so it follows the drag distance in whole pixels; the
            // fraction left over counts in the next move.
            int change = Math.round(event.getY() - oldY);
            oldY += change;
            // A downward drag adds to arcHeight and lifts the band's lower edge; for example, 10px
            // down moves it from height-72 to height-82. The value is not clamped.
            arcHeight += change;

            // Dropping the cached outline makes getPath rebuild it with the new arcHeight on the
            // next draw.
            path = null;

            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private Path getPath() {
        if (path == null) {
            arcWidth = circleRadius * 2;
            cubeW = circleRadius / 2;

            path = new Path();
            path.moveTo(0, 0);
            // With arcHeight equal to circleRadius, as set in init, this edge passes through the
            // circle's center, so only the lower half-circle hangs below the band.
            path.lineTo(0, getHeight() - arcHeight);
            path.lineTo(circleLeftPadding, getHeight() - arcHeight);

            // The oval is the circle's full box, 2*circleRadius square and flush with the bottom
            // edge; radius 72px and padding 40px give x 76..220 and y height-144..height.
            RectF oval = new RectF(circleLeftPadding + cubeW, getHeight() - circleRadius * 2, circleLeftPadding + cubeW + circleRadius * 2, getHeight());


            // Starting at 0 degrees (the right point) and sweeping 180 degrees clockwise traces
            // the lower half through the bottom edge to the left point; with forceMoveTo false, a
            // straight line first joins the previous point to the arc start.
            path.arcTo(oval, 0, 180, false);


            path.lineTo(getWidth(), getHeight() - arcHeight);
            path.lineTo(getWidth(), 0);
            path.lineTo(0, 0);
            path.close();
        }

        return path;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired size is only the suggested minimum (minWidth/minHeight or the background's
        // minimum) plus padding, so wrap_content with neither set measures to just the padding.
        int w = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        int h = getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom();

        //Measure Width
        int width = measureDimension(w, widthMeasureSpec);

        //Measure Height
        int height = measureDimension(h, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }


    /**
     * EXACTLY takes the parent's size, AT_MOST caps the desired size, and UNSPECIFIED keeps it;
     * for example, desired 0 under AT_MOST 500 gives 0.
     */
    private int measureDimension(int desiredSize, int measureSpec) {
        int result;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) { //Must be this size
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) { //Can't be bigger than...
            result = Math.min(desiredSize, specSize);
        } else { //Be whatever you want... let's be desired size
            result = desiredSize;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The pattern is loaded on first draw, and its bounds are fixed to the view size at that
        // moment; later draws do not update them.
        if (drawable == null) {
            drawable = getContext().getResources().getDrawable(R.drawable.header_pattern_back);
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }


        // Everything drawn after this is limited to the band and half-circle outline.
        canvas.clipPath(getPath(), Region.Op.INTERSECT);
        drawable.draw(canvas);
        if (ImgSrc != null) {
            setImgSrc(ImgSrc);
            ImgSrc.draw(canvas);
        }
    }
}
