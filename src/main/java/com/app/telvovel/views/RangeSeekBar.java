package com.app.telvovel.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

/**
 * Widget that lets user select a minimum and maximum value on a given numerical range.
 *
 */
public class RangeSeekBar extends AppCompatImageView {

    private static final Integer DEFAULT_MINIMUM = 0;
    private static final Integer DEFAULT_MAXIMUM = 100;
    private static final int HEIGHT_IN_DP = 30;
    private static final int INITIAL_PADDING_IN_DP = 0;
    private static final int INVALID_POINTER_ID = 255;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Field initializers run before init(), so the drawable and thumb dimensions are already set
     * when init() and the first layout use them.
     */
    private final Drawable thumbDrawable = ContextCompat.getDrawable(getContext(), R.drawable.thumb);
    private final float thumbWidth = getResources().getDimensionPixelSize(R.dimen.range_seek_bar_thumb_width);
    private final float thumbHeight = getResources().getDimensionPixelSize(R.dimen.range_seek_bar_thumb_height);
    private final float thumbHalfWidth = 0.5f * thumbWidth;
    private final float thumbHalfHeight = 0.5f * thumbHeight;
    // Selected range in normalized 0..1 space.
    private float normalizedMinValue = 0f;
    private float normalizedMaxValue = 1f;
    // Touch state
    private int activePointerId = INVALID_POINTER_ID;
    private Thumb pressedThumb = null;
    private boolean isDragging = false;
    // configurable attributes
    private double absoluteMinValue;
    private double absoluteMaxValue;
    private OnRangeSeekBarChangeListener listener;
    /**
     * x-coordinate where the current pointer went down
     */
    private float downMotionX;
    private int scaledTouchSlop;
    private RectF backgroundRect;
    private RectF activeRangeRect;
    private RectF strokeRect;
    private float padding;
    private float radius;
    private float strokeWidth;
    private float halfStrokeWidth;
    /**
     * Minimum normalized gap between the two thumbs. It stays 0 until the first global layout, so
     * before that the thumbs may overlap.
     */
    private float thumbNormalizedWidth;

    /**
     * Creates a new RangeSeekBar.
     */
    public RangeSeekBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * Creates a new RangeSeekBar.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Creates a new RangeSeekBar.
     */
    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.absoluteMinValue = DEFAULT_MINIMUM;
        this.absoluteMaxValue = DEFAULT_MAXIMUM;
        this.radius = 3f;
        this.padding = PixelUtil.dpToPx(context, INITIAL_PADDING_IN_DP);
        this.strokeWidth = PixelUtil.dpToPx(context, 1);
        this.halfStrokeWidth = 0.5f * strokeWidth;

        // Initial selection covers 30%..70% of the range. With the default 0..100 bounds that
        // reads back as 30.0 and 70.0.
        this.normalizedMinValue = 0.3f;
        this.normalizedMaxValue = 0.7f;

        final int barHeight = PixelUtil.dpToPx(getContext(), HEIGHT_IN_DP);
        final float halfBarHeight = barHeight * 0.5f;

        // getWidth() is still 0 here, so right edges start at -padding. onDraw recomputes left and
        // right on every frame and keeps only the vertical extent set here.
        backgroundRect = new RectF(padding, thumbHalfHeight - halfBarHeight + halfStrokeWidth,
                getWidth() - padding, thumbHalfHeight + halfBarHeight - halfStrokeWidth);

        activeRangeRect = new RectF(backgroundRect);
        activeRangeRect.inset(halfStrokeWidth, 0);

        strokeRect = new RectF(backgroundRect);

        setFocusable(true);
        setFocusableInTouchMode(true);
        scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();


        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This runs once, after the first layout, when getWidth() is real. The argument is
                // 1.5 thumb widths plus padding in screen space. screenToNormalized subtracts
                // padding and half a thumb, leaving one thumb width as a fraction of the track.
                RangeSeekBar.this.thumbNormalizedWidth = screenToNormalized(thumbWidth + padding + 0.5f * thumbWidth);
                // Removing the listener first keeps later layouts from recomputing the gap or
                // notifying again.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                notifyListenerValueChanged();
            }
        });
    }

    /**
     * Returns the absolute minimum value of the range.
     *
     * @return The absolute minimum value of the range.
     */
    public double getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    /**
     * Sets the absolute minimum value of the range.
     *
     * @param absoluteMinValue The new absolute minimum value.
     */
    public void setAbsoluteMinValue(double absoluteMinValue) {
        // No check against the max and no redraw. The selection is stored normalized, so changing
        // a bound shifts the reported selected values without moving the thumbs.
        this.absoluteMinValue = absoluteMinValue;
    }

    /**
     * Returns the absolute maximum value of the range.
     *
     * @return The absolute maximum value of the range.
     */
    public double getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    /**
     * Sets the absolute maximum value of the range.
     *
     * @param absoluteMaxValue New absolute maximum value.
     */
    public void setAbsoluteMaxValue(double absoluteMaxValue) {
        this.absoluteMaxValue = absoluteMaxValue;
    }

    /**
     * Returns the currently selected min value.
     *
     * @return The currently selected min value.
     */
    public double getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    /**
     * Sets the currently selected minimum value. The widget will be invalidated and redrawn.
     *
     * @param value The Number value to set the minimum value to. Will be clamped to given absolute minimum/maximum range.
     */
    public void setSelectedMinValue(double value) {
        // A span of zero or a negative span cannot be normalized, so the thumb is pinned to the
        // start instead of dividing by it.
        if ((absoluteMaxValue - absoluteMinValue) < Float.MIN_VALUE) {
            setNormalizedMinValue(0f);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
        notifyListenerValueChanged();
    }

    /**
     * Returns the currently selected max value.
     *
     * @return The currently selected max value.
     */
    public double getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    /**
     * Sets the currently selected maximum value. The widget will be invalidated and redrawn.
     *
     * @param value The Number value to set the maximum value to. Will be clamped to given absolute minimum/maximum range.
     */
    public void setSelectedMaxValue(double value) {
        // With a degenerate span the max thumb is pinned to the end, mirroring
        // setSelectedMinValue.
        if ((absoluteMaxValue - absoluteMinValue) < Float.MIN_VALUE) {
            setNormalizedMaxValue(1f);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
        notifyListenerValueChanged();
    }

    /**
     * Registers given listener to get notified about changes in the selected range.
     *
     * @param listener The listener to notify about changed selection.
     */
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Handles thumbDrawable selection and movement. Notifies listener callback on certain events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        int pointerIndex;
        final int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Remember where the motion event started
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                pointerIndex = event.findPointerIndex(activePointerId);
                downMotionX = event.getX(pointerIndex);

                pressedThumb = evalPressedThumb(downMotionX);
                // Only handle thumbDrawable presses.
                if (pressedThumb == null) {
                    // Touches that miss both thumbs go to the default handler, and touch state is
                    // not set up.
                    return super.onTouchEvent(event);
                }

                setPressed(true);
                invalidate();
                onStartTrackingTouch();
                trackTouchEvent(event);
                attemptClaimDrag();

                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {

                    if (isDragging) {
                        trackTouchEvent(event);
                    } else {
                        // Scroll to follow the motion event
                        final int pointerIndexLocal = event.findPointerIndex(activePointerId);
                        final float x = event.getX(pointerIndexLocal);

                        // Dragging starts only after the pointer travels past the system touch
                        // slop from its down position. This keeps small jitters from moving a
                        // thumb.
                        if (Math.abs(x - downMotionX) > scaledTouchSlop) {
                            setPressed(true);
                            invalidate();
                            onStartTrackingTouch();
                            trackTouchEvent(event);
                            attemptClaimDrag();
                        }
                    }

                    notifyListenerValueChanged();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold should be interpreted as a tap-seek to that location.
                    onStartTrackingTouch();
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                }

                pressedThumb = null;
                invalidate();
                notifyListenerValueChanged();
                if (listener != null) {
                    // This is the only point that reports a completed gesture; pointer-up and
                    // cancel also report one below.
                    listener.onRangeSeekFinishedChanges(getSelectedMinValue(), getSelectedMaxValue());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = event.getPointerCount() - 1;
                // A new finger takes over as the active pointer and resets the slop origin to its
                // x.
                downMotionX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekFinishedChanges(getSelectedMinValue(), getSelectedMaxValue());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    onStopTrackingTouch();
                    setPressed(false);
                }
                invalidate();

                if (listener != null) {
                    listener.onRangeSeekFinishedChanges(getSelectedMinValue(), getSelectedMaxValue());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Tests if the given touchX is within half a thumb width of the given normalizedThumbValue, to see if the user is pressing this Thumb.
     *
     * @param normalizedThumbValue The normalized value of the thumbDrawable to check.
     * @return true if the touch is within the thumbDrawable's touch area, false otherwise.
     */
    private boolean isInThumbRange(float touchX, float normalizedThumbValue) {
        return Math.abs(touchX - normalizedToScreen(normalizedThumbValue)) <= thumbHalfWidth;
    }

    /**
     * Ensures correct size of the widget.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width spec the view falls back to 200 px. Height never exceeds thumb
        // height plus 30 dp, even when more space is offered.
        int width = 200;
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        final int defaultHeightSize = (int) (thumbHeight + PixelUtil.dpToPx(getContext(), HEIGHT_IN_DP));
        int height = defaultHeightSize;
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
            height = Math.min(defaultHeightSize, MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Draws the widget on the given canvas.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The fill, active range and stroke colours are looked up on every frame. The active rect
        // spans the two thumb centres.
        super.onDraw(canvas);

        backgroundRect.left = padding + halfStrokeWidth;
        backgroundRect.right = getWidth() - padding - halfStrokeWidth;

        paint.setAntiAlias(true);

        //background
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.white));
        canvas.drawRoundRect(backgroundRect, radius, radius, paint);

        //active
        activeRangeRect.left = normalizedToScreen(normalizedMinValue);
        activeRangeRect.right = normalizedToScreen(normalizedMaxValue);

        paint.setColor(getResources().getColor(R.color.light_blue));
        canvas.drawRect(activeRangeRect, paint);


        //stroke
        strokeRect.left = backgroundRect.left;
        strokeRect.right = backgroundRect.right;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(getResources().getColor(R.color.separator_gray));
        paint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawRoundRect(strokeRect, radius, radius, paint);


        // draw seek bar thumbs

        drawThumb(normalizedToScreen(normalizedMinValue), canvas);
        drawThumb(normalizedToScreen(normalizedMaxValue), canvas);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putFloat("MIN", normalizedMinValue);
        bundle.putFloat("MAX", normalizedMaxValue);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcel) {
        // This assumes the parcel is the Bundle written by onSaveInstanceState. Restored values
        // bypass the clamping in the normalized setters.
        final Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMinValue = bundle.getFloat("MIN");
        normalizedMaxValue = bundle.getFloat("MAX");
    }

    /**
     * Draws the thumb drawable on the canvas.
     *
     * @param screenCoord The x-coordinate in screen space to draw the currently active drawable.
     * @param canvas      The canvas to draw upon.
     */
    private void drawThumb(float screenCoord, Canvas canvas) {
        // A new ARGB bitmap is allocated for every thumb on every draw. The bitmap is drawn with
        // its top at y = 0.
        Bitmap tempBmp = Bitmap.createBitmap(thumbDrawable.getIntrinsicWidth(), thumbDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBmp);
        thumbDrawable.setBounds(0, 0, tempCanvas.getWidth(), tempCanvas.getHeight());
        thumbDrawable.draw(tempCanvas);
        canvas.drawBitmap(tempBmp, screenCoord - thumbHalfWidth, 0f, paint);
    }

    /**
     * Decides which (if any) thumbDrawable is touched by the given x-coordinate.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return The pressed thumbDrawable or null if none has been touched.
     */
    private Thumb evalPressedThumb(float touchX) {
        Thumb result = null;
        final boolean minThumbPressed = isInThumbRange(touchX, normalizedMinValue);
        final boolean maxThumbPressed = isInThumbRange(touchX, normalizedMaxValue);
        if (minThumbPressed && maxThumbPressed) {
            // if both thumbs are pressed (they lie on top of each other), choose the one with more room to drag.
            result = (touchX / getWidth()) > 0.5f ? Thumb.MIN : Thumb.MAX;
        } else if (minThumbPressed) {
            result = Thumb.MIN;
        } else if (maxThumbPressed) {
            result = Thumb.MAX;
        }
        return result;
    }

    /**
     * Converts a normalized value to a Number value in the range min..max
     *
     * @param normalized The normalized input value.
     * @return The Number value.
     */
    private double normalizedToValue(float normalized) {
        double v = absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue);
        // TODO parameterize this rounding to allow variable decimal points
        return Math.round(v * 100) / 100d;
    }

    /**
     * Converts the given Number value to a normalized value.
     *
     * @param value The Number value to normalize.
     * @return The normalized value.
     */
    private float valueToNormalized(double value) {
        if ((absoluteMaxValue - absoluteMinValue) >= Float.MIN_VALUE) {
            return (float) ((value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue));
        } else {
            return 0f;
        }
    }

    /**
     * Converts a normalized value into screen space.
     *
     * @param normalizedCoord The normalized value to convert.
     * @return The converted value in screen space.
     */
    private float normalizedToScreen(float normalizedCoord) {
        // The track runs from padding + half a thumb to width - padding - half a thumb, so thumbs
        // at 0 and 1 stay fully inside the view. With width 300, padding 0 and thumb 40, 0.5 maps
        // to 20 + 0.5*260 = 150.
        return padding + thumbHalfWidth + normalizedCoord * (getWidth() - 2f * padding - 2f * thumbHalfWidth);
    }

    /**
     * Converts screen space x-coordinates into normalized values.
     *
     * @param screenCoord The x-coordinate in screen space to convert.
     * @return The normalized value.
     */
    private float screenToNormalized(float screenCoord) {
        final float width = getWidth();
        // A width within twice the padding (including 0 before layout) gives 0, so the division
        // below is never by zero or a negative in that case. The result is clamped to 0..1.
        if (width <= 2 * padding) {
            return 0f;
        } else {
            return Math.min(1f, Math.max(0f, (screenCoord - padding - thumbHalfWidth) / (width - 2f * padding - 2f * thumbHalfWidth)));
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            downMotionX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    private void trackTouchEvent(MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);

        if (Thumb.MIN.equals(pressedThumb)) {
            setNormalizedMinValue(screenToNormalized(x));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(screenToNormalized(x));
        }
    }

    private void attemptClaimDrag() {
        if (getParent() != null) {
            // Stops parents such as scroll views from taking the gesture once a thumb is being
            // dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Sets the normalized minimum value to the given value.
     *
     * @param value The new normalized minimum value.
     */
    private void setNormalizedMinValue(float value) {
        // Keeps min at least thumbNormalizedWidth below max and within 0..1, so the thumbs never
        // cross.
        normalizedMinValue = Math.max(0, Math.min(1, Math.min(value, normalizedMaxValue - thumbNormalizedWidth)));
        invalidate();
    }

    /**
     * Sets the normalized maximum value to the given value.
     *
     * @param value The new normalized max value.
     */
    private void setNormalizedMaxValue(float value) {
        // Keeps max at least thumbNormalizedWidth above min. The outer clamp to 1 wins if min plus
        // the gap exceeds 1.
        normalizedMaxValue = Math.max(0, Math.min(1, Math.max(value, normalizedMinValue + thumbNormalizedWidth)));
        invalidate();
    }

    /**
     * Called when the user has started dragging.
     */
    void onStartTrackingTouch() {
        isDragging = true;
    }

    /**
     * Called when the user has finished dragging.
     */
    void onStopTrackingTouch() {
        isDragging = false;
    }

    private void notifyListenerValueChanged() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this,
                    getSelectedMinValue(),
                    getSelectedMaxValue(),
                    normalizedToScreen(normalizedMinValue) - thumbHalfWidth,
                    normalizedToScreen(normalizedMaxValue) - thumbHalfWidth);
        }
    }

    /**
     * Callback for changes of the selected range.
     */
    public interface OnRangeSeekBarChangeListener {

        void onRangeSeekBarValuesChanged(RangeSeekBar bar,
                                         double minValue, double maxValue, float minTextPos, float maxTextPos);

        void onRangeSeekFinishedChanges(double minValue, double maxValue);
    }

    /**
     * Thumb constants (min and max).
     */
    private enum Thumb {
        MIN, MAX
    }
}
