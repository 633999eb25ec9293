package zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dalvilia.CustomView.CustomRecyclerView;

/** Marks the view as scaling while a zoom animation runs, so a drag does not pan meanwhile. */
public final class ScaleAnimatorListener extends AnimatorListenerAdapter {
    private final CustomRecyclerView view;

    public ScaleAnimatorListener(CustomRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.scaling = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.scaling = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.scaling = false;
    }
}
