// A stand-in for the StickySwitch library's StickySwitch: a two-sided switch (LEFT/RIGHT, a text each, from the
// layout's ss_leftText / ss_rightText). A tap moves it to the other side and tells the listener. It animates
// through the switch's own animator listeners in app/switchwidget/anim.
package io.ghyeok.stickyswitch.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.switchwidget.anim.SwitchBackgroundColorUpdateListener;
import app.switchwidget.anim.SwitchIconAlphaUpdateListener;
import app.switchwidget.anim.SwitchOffsetUpdateListener;
import app.switchwidget.anim.SwitchProgressUpdateListener;
import app.switchwidget.anim.SwitchTextColorUpdateListener;

public class StickySwitch extends View {
    public enum Direction { LEFT, RIGHT }

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction, String text);
    }

    private static final int LEFT_BACKGROUND = 0xFF181821;
    private static final int RIGHT_BACKGROUND = 0xFF21182A;
    private static final int KNOB = 0xFF2371FA;
    private static final int SELECTED_TEXT = Color.WHITE;
    private static final int OTHER_TEXT = 0xFF9E9E9E;

    private String leftText = "";
    private String rightText = "";
    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener onSelectedChangeListener;
    private AnimatorSet animatorSet;

    /** Drawn state: knob position 0 (left) to 1 (right), its stretch while moving, the other side's text alpha, colours. */
    private float progress;
    private float offset;
    private float iconAlpha = 1f;
    private int sliderBackgroundColor = LEFT_BACKGROUND;
    private int textColor = SELECTED_TEXT;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public StickySwitch(Context context) {
        this(context, null);
    }

    public StickySwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // Only ss_leftText and ss_rightText are read here; the library's icon, colour, text-size
        // and animation attributes are ignored, so the colours and the 14sp text size stay fixed.
        int left = getResources().getIdentifier("ss_leftText", "attr", context.getPackageName());
        int right = getResources().getIdentifier("ss_rightText", "attr", context.getPackageName());
        if (attrs != null && left != 0 && right != 0) {
            // obtainStyledAttributes wants the ids in ascending order
            int[] ids = left < right ? new int[] {left, right} : new int[] {right, left};
            TypedArray a = context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0);
            String l = a.getString(left < right ? 0 : 1);
            String r = a.getString(left < right ? 1 : 0);
            leftText = l == null ? "" : l;
            rightText = r == null ? "" : r;
            a.recycle();
        }
    }

    public Direction getDirection() {
        return direction;
    }

    /** Moves the switch to direction (animated or not) and, if asked, tells the listener; nothing if it is there already. */
    public void setDirection(Direction direction, boolean isAnimate, boolean shouldTriggerSelected) {
        if (direction == this.direction) {
            return;
        }
        this.direction = direction;
        float target = direction == Direction.LEFT ? 0f : 1f;
        int background = direction == Direction.LEFT ? LEFT_BACKGROUND : RIGHT_BACKGROUND;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (isAnimate) {
            ValueAnimator move = ValueAnimator.ofFloat(progress, target);
            move.addUpdateListener(new SwitchProgressUpdateListener(this));
            ValueAnimator stretch = ValueAnimator.ofFloat(0f, 1f, 0f);
            stretch.addUpdateListener(new SwitchOffsetUpdateListener(this));
            ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
            fade.addUpdateListener(new SwitchIconAlphaUpdateListener(this));
            ValueAnimator back = ValueAnimator.ofArgb(sliderBackgroundColor, background);
            back.addUpdateListener(new SwitchBackgroundColorUpdateListener(this));
            ValueAnimator text = ValueAnimator.ofArgb(OTHER_TEXT, SELECTED_TEXT);
            text.addUpdateListener(new SwitchTextColorUpdateListener(this));
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(move, stretch, fade, back, text);
            // The 300 ms duration is fixed here and not read from the layout, unlike the library,
            // which lets the animation duration be set.
            animatorSet.setDuration(300);
            animatorSet.start();
        } else {
            progress = target;
            offset = 0f;
            iconAlpha = 1f;
            sliderBackgroundColor = background;
            textColor = SELECTED_TEXT;
            invalidate();
        }
        if (shouldTriggerSelected && onSelectedChangeListener != null) {
            onSelectedChangeListener.onSelectedChange(direction, direction == Direction.LEFT ? leftText : rightText);
        }
    }

    public OnSelectedChangeListener getOnSelectedChangeListener() {
        return onSelectedChangeListener;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        onSelectedChangeListener = listener;
    }

    /** A tap moves the switch to the other side. */
    @Override
    public boolean performClick() {
        super.performClick();
        setDirection(direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT, true, true);
        return true;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setOffset(float offset) {
        this.offset = offset;
        invalidate();
    }

    public void setIconAlpha(float iconAlpha) {
        this.iconAlpha = iconAlpha;
        invalidate();
    }

    public void setSliderBackgroundColor(int color) {
        sliderBackgroundColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textSize = paint.getTextSize();
        float textWidth = Math.max(paint.measureText(leftText), paint.measureText(rightText));
        int height = (int) (textSize * 2.5f);
        setMeasuredDimension(resolveSize((int) (2 * (textWidth + height)), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No icons are drawn here, unlike the library, which shows a left and a right icon; this
        // stub draws only the two texts, with iconAlpha fading the unselected one.
        float w = getWidth(), h = getHeight(), half = w / 2;
        paint.setColor(sliderBackgroundColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        // the knob stretches towards both sides while it moves, like a drop
        float stretch = offset * w / 8;
        rect.set(Math.max(0, progress * half - stretch), 0, Math.min(w, progress * half + half + stretch), h);
        paint.setColor(KNOB);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        float y = h / 2 - (paint.descent() + paint.ascent()) / 2;
        int other = Color.argb(Math.round(iconAlpha * 255), Color.red(OTHER_TEXT), Color.green(OTHER_TEXT), Color.blue(OTHER_TEXT));
        paint.setColor(direction == Direction.LEFT ? textColor : other);
        canvas.drawText(leftText, half / 2, y, paint);
        paint.setColor(direction == Direction.RIGHT ? textColor : other);
        canvas.drawText(rightText, half + half / 2, y, paint);
    }
}
