// Stand-in for the SimpleRatingBar library (com.iarcuschin.simpleratingbar): five drawn stars holding a rating set in half stars.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    /**
     * The star count and half-star step are fixed in this stub, whereas the library lets both be
     * set.
     */
    private static final int NUMBER_OF_STARS = 5;
    private static final float STEP_SIZE = 0.5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingBarChangeListener onRatingBarChangeListener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are passed to View but not read, so a rating or star count set in a layout
     * has no effect here, unlike the library, which reads its own attributes.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        onRatingBarChangeListener = listener;
    }

    private void setRating(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(NUMBER_OF_STARS, value));
        invalidate();
        if (onRatingBarChangeListener != null) {
            onRatingBarChangeListener.onRatingChanged(this, rating, fromUser);
        }
    }

    /** Width of one star's slot (the star plus the gap after it). */
    private float slot() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / NUMBER_OF_STARS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = Math.round(24 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * NUMBER_OF_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = slot();
        float size = Math.min(slot * 0.85f, getHeight() - getPaddingTop() - getPaddingBottom());
        buildStar(size);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * slot + (slot - size) / 2;
            canvas.save();
            canvas.translate(left, top);
            paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
            canvas.drawPath(star, paint);
            float filled = Math.max(0, Math.min(1, rating - i));
            if (filled > 0) {
                canvas.clipRect(0, 0, size * filled, size);
                paint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    private void buildStar(float size) {
        star.reset();
        float center = size / 2;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? center : center * 0.45f;
            float x = center + (float) (radius * Math.cos(angle));
            float y = center + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    /** A touch sets the rating to the touched point, rounded up to the next half star; it is reported on release. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || slot() <= 0) {
            return false;
        }
        float touched = (event.getX() - getPaddingLeft()) / slot();
        float value = (float) Math.ceil(touched / STEP_SIZE) * STEP_SIZE;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                rating = Math.max(0, Math.min(NUMBER_OF_STARS, value));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                setRating(value, true);
                performClick();
                return true;
            default:
                return true;
        }
    }
}
