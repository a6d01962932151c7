package com.telvovel.opcart.android.base.util;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Small animation helpers for expandable sections.
 */
public final class AnimUtils {

    private static final long DURATION = 300;

    private AnimUtils() {
    }

    /**
     * Turns an expand arrow: to 180 degrees when expanded, back to 0 when collapsed. The pivot is
     * relative to the view (0.5f is its middle); without animation the arrow jumps to the end.
     */
    public static Animation rotationAnimation(Context context, boolean expanded, float pivotX, float pivotY,
                                              boolean animate) {
        float from = expanded ? 0f : 180f;
        float to = expanded ? 180f : 0f;
        RotateAnimation animation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        animation.setDuration(animate ? DURATION : 0);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Animates the container's children as they appear, go and change size.
     */
    public static void enableLayoutTransitions(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        viewGroup.setLayoutTransition(transition);
    }

    public static void disableLayoutTransitions(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.setLayoutTransition(null);
        }
    }
}
