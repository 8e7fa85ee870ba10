/*
 * Keeps WordShuffleMenu's play button shaking in a chain: when one shake ends, onAnimationEnd
 * starts the next one with this same listener, so each shake is followed by another.
 */
package app.listeners;

import android.animation.Animator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gartevo.nandedcirclejobs.WordShuffleMenu;

public class ShakeAnimatorListener implements Animator.AnimatorListener {
    public final WordShuffleMenu menu;

    public ShakeAnimatorListener(WordShuffleMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Each cycle lasts 2000 ms and eases in and out. withListener(this) re-arms the chain for
        // the next end.
        YoYo.with(Techniques.Shake).duration(2000)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(this).playOn(menu.playButton);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
