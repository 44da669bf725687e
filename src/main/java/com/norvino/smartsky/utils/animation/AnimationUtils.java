/*
 * Builds a new alpha animation each call that makes a view blink.
 */
package com.norvino.smartsky.utils.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationUtils {

    public static Animation getBlinkAnimation() {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        // Two reversed repeats give three 300 ms passes (in, out, in), so the view ends fully
        // visible.
        animation.setRepeatCount(2);
        return animation;
    }
}
