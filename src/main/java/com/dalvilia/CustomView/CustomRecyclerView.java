/*
 * Adds pinch zoom, double-tap zoom and panning on top of a RecyclerView, all drawn as a canvas
 * transform rather than by changing child layout. Touch events feed a scale detector and a
 * double-tap detector. Those update scaleFactor, the tranX/tranY offsets and the zoom focus point
 * scaleCenterX/Y. dispatchDraw applies those offsets and that scale to every child. Animated
 * changes go through animateScale, and clampTranslation keeps a zoomed view from panning past its
 * edges. Zoom handling is active only after setEnableScale(true); otherwise touches go straight to
 * the RecyclerView.
 */
package com.dalvilia.CustomView;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.GestureDetectorCompat;

import com.dalvilia.R;

import zoom.ScaleAnimatorListener;
import zoom.ScaleAnimatorUpdateListener;

@SuppressLint("ClickableViewAccessibility")
public final class CustomRecyclerView extends RecyclerView
{
    /**
     * The defaults are 0.5, 2.0 and 1.0 for min, max and default scale, plus a 300 ms animation.
     * They apply whether or not XML attributes are given.
     */
    public float minScaleFactor;
    public float maxScaleFactor;
    public float defaultScaleFactor;
    public float scaleFactor;
    public int scaleDuration;

    /**
     * Drawing offsets in pixels. While zoomed in, tranX stays between maxTranX and 0.
     */
    public float tranX;
    public float maxTranX;
    public float tranY;
    public float maxTranY;

    public ValueAnimator scaleAnimator;
    public boolean scaling;

    /**
     * Recorded in onMeasure; the maxTran bounds are computed from these.
     */
    public float viewWidth;
    public float viewHeight;

    /**
     * Set to -1 on ACTION_UP/CANCEL to mark that no drag is in progress.
     */
    public float lastTouchX;
    public float lastTouchY;
    public boolean isEnableScale;

    public float scaleCenterX;
    public float scaleCenterY;

    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * Field initializers run after the View constructor, so getContext() is already valid here.
     */
    public ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());


    public static final int INITIAL_ZERO = 0;
    public GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new GestureListener());

    public CustomRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (attrs != null)
        {
            // The TypedArray must be recycled after reading, which happens below.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ZoomRecyclerView, INITIAL_ZERO, INITIAL_ZERO);

            minScaleFactor = attributes.getFloat(R.styleable.ZoomRecyclerView_zrv_minScale, 0.5f);
            maxScaleFactor = attributes.getFloat(R.styleable.ZoomRecyclerView_zrv_maxScale, 2.0f);

            defaultScaleFactor = attributes.getFloat(R.styleable.ZoomRecyclerView_zrv_defaultScale, 1.0f);
            scaleFactor = defaultScaleFactor;


            scaleDuration = attributes.getInteger(R.styleable.ZoomRecyclerView_zrv_scaleDuration, 300);

            attributes.recycle();
        } else
        {
            maxScaleFactor = 2.0f;
            minScaleFactor = 0.5f;
            defaultScaleFactor = 1.0f;
            scaleFactor = 1.0f;
            scaleDuration = 300;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // With zoom disabled, the list behaves exactly like a plain RecyclerView.
        if (!isEnableScale)
        {
            return super.onTouchEvent(ev);
        } else
        {
            // Both detectors see every event so that pinches and double taps are recognised
            // alongside scrolling.
            boolean scaleDetectorAction = scaleDetector.onTouchEvent(ev);

            boolean doubleTapHandled = gestureDetector.onTouchEvent(ev);

            boolean consumed = doubleTapHandled || scaleDetectorAction;

            switch (ev.getActionMasked())
            {
                case MotionEvent.ACTION_DOWN:
                {
                    // For ACTION_DOWN the action index is 0, the first finger.
                    final int pointerIndex = ev.getActionIndex();
                    final float x = ev.getX(pointerIndex);
                    final float y = ev.getY(pointerIndex);

                    lastTouchX = x;
                    lastTouchY = y;
                    activePointerId = ev.getPointerId(INITIAL_ZERO);
                    break;
                }

                case MotionEvent.ACTION_POINTER_UP:
                {
                    final int pointerIndex = ev.getActionIndex();
                    final int pointerId = ev.getPointerId(pointerIndex);

                    if (pointerId == activePointerId)
                    {
                        // Hands tracking to the other finger: index 1 if finger 0 lifted, else
                        // index 0. lastTouch is reset so the next move doesn't jump.
                        final int newPointerIndex = pointerIndex == INITIAL_ZERO ? 1 : INITIAL_ZERO;
                        lastTouchX = ev.getX(newPointerIndex);
                        lastTouchY = ev.getY(newPointerIndex);
                        activePointerId = ev.getPointerId(newPointerIndex);
                    }

                    break;
                }

                case MotionEvent.ACTION_MOVE:
                {

                    try
                    {
                        // findPointerIndex returns -1 for an unknown id, and getX(-1) throws. That
                        // case goes to the catch branch.
                        final int activePointerIndex = ev.findPointerIndex(activePointerId);

                        final float x = ev.getX(activePointerIndex);
                        final float y = ev.getY(activePointerIndex);
                        // Only move if the ScaleGestureDetector isn't processing a gesture.
                        if (!scaling && scaleFactor > 1.0f)
                        {
                            // Pan by the finger's movement since the last event, then clamp to the
                            // edges.
                            final float dx = x - lastTouchX;
                            final float dy = y - lastTouchY;
                            tranX = tranX + dx;
                            tranY = tranY + dy;
                            float[] clamped = clampTranslation(tranX, tranY);
                            tranX = clamped[0];
                            tranY = clamped[1];
                        }

                        // Redraws on every move, even when no pan happened.
                        invalidate();

                        lastTouchX = x;
                        lastTouchY = y;
                    } catch (Exception e)
                    {
                        // The active pointer could not be resolved; fall back to the event's primary pointer.
                        final float touchX = ev.getX();
                        final float touchY = ev.getY();
                        final float dx;
                        final float dy;

                        // The -1 check skips the first move after a lift, when there is no
                        // previous position to measure from.
                        if (!scaling && scaleFactor > 1.0f && lastTouchX != -1.0f)
                        {
                            dx = touchX - lastTouchX;
                            dy = touchY - lastTouchY;
                            tranX = tranX + dx;
                            tranY = tranY + dy;
                            float[] clamped = clampTranslation(tranX, tranY);
                            tranX = clamped[0];
                            tranY = clamped[1];
                        }

                        invalidate();

                        lastTouchX = touchX;
                        lastTouchY = touchY;
                    }
                    break;
                }

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                {
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    lastTouchX = -1.0f;
                    lastTouchY = -1.0f;
                   break;
                }

            }
            // super still runs, so the list keeps scrolling while zoom gestures are tracked.
            return super.onTouchEvent(ev) || consumed;

        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void dispatchDraw(Canvas canvas)
    {
        // Translate is applied before scale, so a child point p is drawn at tran + p × scale. For
        // example, at tranX -300 and scale 2, x=300 lands at 300. save and restore keep the
        // transform from leaking into later drawing.
        canvas.save();

        canvas.translate(tranX, tranY);
        canvas.scale(scaleFactor, scaleFactor);

        super.dispatchDraw(canvas);

        canvas.restore();
    }

    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec)
    {
        // The sizes come from the measure spec and are stored before super measures, for the
        // bounds computed during zoom.
        viewWidth = View.MeasureSpec.getSize(widthSpec);
        viewHeight = View.MeasureSpec.getSize(heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Repeating the current value does nothing. Disabling while zoomed animates back to 1.0, not
     * to defaultScaleFactor.
     */
    public final void setEnableScale(final boolean v)
    {
        if (isEnableScale == v)
        {
            return;
        }

        isEnableScale = v;

        if (!v && !(scaleFactor == 1.0f))
        {
            animateScale(scaleFactor, 1.0f);
        }
    }

    /**
     * Animates scale and offsets together so that the point (scaleCenterX, scaleCenterY) stays
     * fixed on screen.
     */
    public final void animateScale(float from, float to)
    {
        // The animator and its listeners are created once and reused for every later animation.
        if (scaleAnimator == null)
        {
            scaleAnimator = new ValueAnimator();
            scaleAnimator.setInterpolator(new DecelerateInterpolator());

            scaleAnimator.addUpdateListener(new ScaleAnimatorUpdateListener(this));
            scaleAnimator.addListener(new ScaleAnimatorListener(this));
        }

        // A request made while an animation runs is dropped, not queued.
        if (scaleAnimator.isRunning())
        {
            return;
        }

        // Bounds for the target scale. For width 1000 at scale 2, maxTranX is -1000.
        maxTranX = viewWidth - viewWidth * to;
        maxTranY = viewHeight - viewHeight * to;

        final float fromTranX = tranX;
        final float fromTranY = tranY;
        final float toTranX;
        final float toTranY;

        float scaleDiff = to - from;

        // Keeps the centre fixed. At scale 1 with tranX 0, a centre at 300 zoomed to 2 gives
        // toTranX -300.
        toTranX = fromTranX - scaleDiff * scaleCenterX;
        toTranY = fromTranY - scaleDiff * scaleCenterY;

        // clampTranslation checks the current scaleFactor, which is still the from value. So when
        // zooming in from 1.0, the target passes through unclamped.
        float[] clamped = clampTranslation(toTranX, toTranY);

        float x = clamped[0];
        float y = clamped[1];

        // The animator publishes its values under the names "scale", "tranX" and "tranY" for the
        // listeners attached above.
        PropertyValuesHolder scaleFactorHolder = PropertyValuesHolder.ofFloat("scale", from, to);
        PropertyValuesHolder xScaleHolder = PropertyValuesHolder.ofFloat("tranX", fromTranX, x);
        PropertyValuesHolder yScaleHolder = PropertyValuesHolder.ofFloat("tranY", fromTranY, y);

        scaleAnimator.setValues(scaleFactorHolder, xScaleHolder, yScaleHolder);
        scaleAnimator.setDuration(scaleDuration);
        scaleAnimator.start();
    }

    // Keeps the content edges inside the view while zoomed in.
    public final float[] clampTranslation(float translationX, float translationY)
    {
        // At or below 1× the content doesn't fill the view, so no bound is applied.
        if (scaleFactor <= 1.0f)
        {
            return new float[]{translationX, translationY};
        }

        // 0 keeps the left or top edge from coming inside the view. maxTran keeps the right or
        // bottom edge from coming inside.
        if (translationX > 0f)
        {
            translationX = 0f;
        } else if (translationX < maxTranX)
        {
            translationX = maxTranX;
        }

        if (translationY > 0f)
        {
            translationY = 0f;
        } else if (translationY < maxTranY)
        {
            translationY = maxTranY;
        }

        return new float[]{translationX, translationY};
    }


    public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener
    {
        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            // The detector reports the change since the last call, so it is multiplied into the
            // running factor and then clamped to the min and max.
            final float prevFactor = scaleFactor;

            scaleFactor *= detector.getScaleFactor();
            scaleFactor = Math.max(minScaleFactor, Math.min(scaleFactor, maxScaleFactor));

            maxTranX = viewWidth - viewWidth * scaleFactor;
            maxTranY = viewHeight - viewHeight * scaleFactor;

            scaleCenterX = detector.getFocusX();
            scaleCenterY = detector.getFocusY();

            // Shifts the offset so the focus stays put. With focus 200 and a scale change from 1
            // to 1.5, tranX drops by 100, and point 200 is still drawn at 200.
            tranX += scaleCenterX * (prevFactor - scaleFactor);
            tranY += scaleCenterY * (prevFactor - scaleFactor);

            // While this is true, ACTION_MOVE doesn't pan. It is cleared in onScaleEnd.
            scaling = true;

            invalidate();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector)
        {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector)
        {
            final float targetX;
            final float targetY;

            // A pinch that ends at or below the default scale springs back to it. Above the
            // default, the zoom is kept.
            if (scaleFactor <= defaultScaleFactor)
            {
                // Picks the fixed point for the spring-back. At tranX -50 and scale 0.8 the centre
                // is -250, and animating to 1.0 gives toTranX -50 - 0.2 × (-250) = 0.
                targetX = -tranX / (scaleFactor - 1);
                targetY = -tranY / (scaleFactor - 1);

                scaleCenterX = targetX;
                scaleCenterY = targetY;

                // At scale 1 with a zero offset the division is 0/0. The NaN is replaced with 0.
                if (Float.isNaN(scaleCenterX))
                {
                    scaleCenterX = 0.0f;
                }

                if (Float.isNaN(scaleCenterY))
                {
                    scaleCenterY = 0.0f;
                }

                animateScale(scaleFactor, defaultScaleFactor);
            }

            scaling = false;
        }
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onDoubleTap(MotionEvent e)
        {
            float prevFactor = scaleFactor;
            float targetFactor;

            // At the default scale, a double tap zooms to the maximum around the tapped point.
            // Otherwise it returns to the default.
            if (scaleFactor == defaultScaleFactor)
            {
                targetFactor = maxScaleFactor;
                scaleCenterX = e.getX();
                scaleCenterY = e.getY();
            } else
            {
                targetFactor = defaultScaleFactor;
                // The same fixed-point formula as in onScaleEnd. The tap position is used at
                // exactly 1.0 to avoid dividing by zero.
                scaleCenterX = (scaleFactor == 1f) ? e.getX() : -tranX / (scaleFactor - 1);
                scaleCenterY = (scaleFactor == 1f) ? e.getY() : -tranY / (scaleFactor - 1);
            }

            animateScale(prevFactor, targetFactor);
            return super.onDoubleTap(e);
        }
    }

    /**
     * The setters below apply no clamping and trigger no redraw. After changing scale or offsets
     * through them, invalidate() is needed for the change to show.
     */
    public final float getMMinScaleFactor()
    {
        return minScaleFactor;
    }

    public final float getMMaxScaleFactor()
    {
        return maxScaleFactor;
    }

    public final float getMDefaultScaleFactor()
    {
        return defaultScaleFactor;
    }

    public final float getMScaleFactor()
    {
        return scaleFactor;
    }

    public final int getMScaleDuration()
    {
        return scaleDuration;
    }

    public final float getMTranY()
    {
        return tranY;
    }

    public final float getMMaxTranY()
    {
        return maxTranY;
    }

    public final float getMViewHeight()
    {
        return viewHeight;
    }

    public final float getMLastTouchY()
    {
        return lastTouchY;
    }

    public final boolean get_isEnableScale()
    {
        return isEnableScale;
    }


    public final float getMTranX()
    {
        return tranX;
    }


    public final ValueAnimator getMScaleAnimator()
    {
        return scaleAnimator;
    }

    public final float getMViewWidth()
    {
        return viewWidth;
    }

    public final float getMMaxTranX()
    {
        return maxTranX;
    }

    public final float getMLastTouchX()
    {
        return lastTouchX;
    }

    public final int getMActivePointerId()
    {
        return activePointerId;
    }

    public final float getMScaleCenterX()
    {
        return scaleCenterX;
    }


    public final float getMScaleCenterY()
    {
        return scaleCenterY;
    }


    public final ScaleGestureDetector getMScaleDetector()
    {
        return scaleDetector;
    }

    public final GestureDetectorCompat getMGestureDetector()
    {
        return gestureDetector;
    }


    /**
     * Unlike setEnableScale, this sets the flag without animating back to 1.0.
     */
    public final void set_isEnableScale(final boolean set_isEnableScale)
    {
        isEnableScale = set_isEnableScale;
    }

    public final void setMMinScaleFactor(final float set_minScaleFactor)
    {
        minScaleFactor = set_minScaleFactor;
    }


    public final void setMMaxScaleFactor(final float set_maxScaleFactor)
    {
        maxScaleFactor = set_maxScaleFactor;
    }

    public final void setMDefaultScaleFactor(final float set_defaultScaleFactor)
    {
        defaultScaleFactor = set_defaultScaleFactor;
    }


    public final void setMScaleFactor(final float set_scaleFactor)
    {
        scaleFactor = set_scaleFactor;
    }


    public final void setMScaleDuration(final int set_scaleDuration)
    {
        scaleDuration = set_scaleDuration;
    }

    public final void setMTranX(final float set_tranX)
    {
        tranX = set_tranX;
    }

    public final void setMMaxTranX(final float set_maxTranX)
    {
        maxTranX = set_maxTranX;
    }

    public final void setMTranY(final float set_tranY)
    {
        tranY = set_tranY;
    }

    public final void setMMaxTranY(final float set_maxTranY)
    {
        maxTranY = set_maxTranY;
    }

    public final void setMScaleAnimator(final ValueAnimator set_scaleAnimator)
    {
        scaleAnimator = set_scaleAnimator;
    }

    public final void setScaling(final boolean set_scaling)
    {
        scaling = set_scaling;
    }

    public final void setMViewWidth(final float set_viewWidth)
    {
        viewWidth = set_viewWidth;
    }

    public final void setMViewHeight(final float set_viewHeight)
    {
        viewHeight = set_viewHeight;
    }

    public final void setMLastTouchX(final float set_lastTouchX)
    {
        lastTouchX = set_lastTouchX;
    }

    public final void setMLastTouchY(final float set_lastTouchY)
    {
        lastTouchY = set_lastTouchY;
    }

    public final void setMActivePointerId(final int set_activePointerId)
    {
        activePointerId = set_activePointerId;
    }

    public final void setMScaleCenterX(final float set_scaleCenterX)
    {
        scaleCenterX = set_scaleCenterX;
    }

    public final void setMScaleCenterY(final float set_scaleCenterY)
    {
        scaleCenterY = set_scaleCenterY;
    }


    public final void setMScaleDetector(final ScaleGestureDetector set_scaleDetector)
    {
        scaleDetector = set_scaleDetector;
    }


    public final void setMGestureDetector(GestureDetectorCompat set_gestureDetector)
    {
        gestureDetector = set_gestureDetector;
    }
}
