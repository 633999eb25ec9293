package zoom;

import android.animation.ValueAnimator;

import com.dalvilia.CustomView.CustomRecyclerView;

/** Copies the animated scale and offsets ("scale", "tranX", "tranY") into the view and redraws it. */
public final class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final CustomRecyclerView view;

    public ScaleAnimatorUpdateListener(CustomRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.scaleFactor = (Float) animation.getAnimatedValue("scale");
        view.tranX = (Float) animation.getAnimatedValue("tranX");
        view.tranY = (Float) animation.getAnimatedValue("tranY");
        view.invalidate();
    }
}
