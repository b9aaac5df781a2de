/*
 * Draws a ruled line under every text line of an editable field, filling the full view height.
 */
package ir.cymerio.office.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

public class LinedEditText extends MEditText {
    private Rect mRect;
    private Paint mPaint;

    public LinedEditText (Context context, AttributeSet attrs) {
        super(context, attrs);

        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(0xffb5d0db);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rule count is the larger of how many lines fit the height and how many the text
        // uses: a 400px view with 40px lines gets 10 rules, or 12 if the text has 12 lines.
        int count = getHeight() / getLineHeight();
        if (getLineCount() > count) count = getLineCount();
        Rect r = mRect;
        Paint paint = mPaint;
        int baseline = getLineBounds(0, r);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, paint);
            baseline += getLineHeight();
        }
        super.onDraw(canvas);
    }

}
