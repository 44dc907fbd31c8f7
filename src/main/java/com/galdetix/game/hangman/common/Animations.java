/*
 * Plays short effects on views. fadeout lifts a view 900 pixels while fading it, then hides it and
 * restores its position and opacity. shake runs the R.anim.shake resource and clears it later, and
 * transform shrinks a view while moving it up, then hides it. All timings use
 * Common.ANIMATION_DELAY, and shake needs Common.context set beforehand.
 */
package com.galdetix.game.hangman.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdetix.game.hangman.R;

public class Animations {
    public void fadeout(final ImageView imgAlert){
        // Translation is zeroed and the view shown before animating, so the 900-pixel rise starts
        // from the view's resting place even if an earlier run was cut off.
        imgAlert.setTranslationY(0);
        imgAlert.setTranslationX(0);
        imgAlert.setVisibility(View.VISIBLE);
        imgAlert.animate().translationY(-900).alpha(0.0f).setDuration(Common.ANIMATION_DELAY).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imgAlert.setTranslationY(0);
                imgAlert.setTranslationX(0);
                imgAlert.clearAnimation();
                imgAlert.setVisibility(View.GONE);
                // Alpha goes back to 1 after hiding so the next fadeout starts fully opaque. The
                // view stays GONE until a later call makes it visible.
                imgAlert.setAlpha(1.0f);
            }
        });
    }

    public void fadeout(final TextView txtAlert){
        txtAlert.setTranslationY(0);
        txtAlert.setTranslationX(0);
        txtAlert.setVisibility(View.VISIBLE);
        txtAlert.animate().translationY(-900).alpha(0.0f).setDuration(Common.ANIMATION_DELAY).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                txtAlert.setTranslationY(0);
                txtAlert.setTranslationX(0);
                txtAlert.clearAnimation();
                txtAlert.setVisibility(View.GONE);
                txtAlert.setAlpha(1.0f);
            }
        });
    }

    public void shake(final RelativeLayout relativeLayout)
    {
        //shaking animation
        Animation shake = AnimationUtils.loadAnimation(Common.context, R.anim.shake);
        shake.reset();
        relativeLayout.startAnimation(shake);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. After ANIMATION_DELAY (2000 ms) the animation is
        // cleared, whatever length the shake resource itself has.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                relativeLayout.clearAnimation();
            }
        }, Common.ANIMATION_DELAY);
    }

    public void shake(final ImageView imageView)
    {
        //shaking animation
        Animation shake = AnimationUtils.loadAnimation(Common.context, R.anim.shake);
        shake.reset();
        imageView.startAnimation(shake);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.clearAnimation();
            }
        }, Common.ANIMATION_DELAY);
    }

    public void transform(final ImageView image) {
        image.setVisibility(View.VISIBLE);
        // ofFloat with a single value animates from the view's current value. Nothing resets scale
        // or translation afterwards, so a second call starts at 0.7 and -600 and shows no change.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(image,"scaleX", 0.7f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(image,"scaleY", 0.7f);
        scaleX.setDuration(Common.ANIMATION_DELAY);
        scaleY.setDuration(Common.ANIMATION_DELAY);

        ObjectAnimator translateY = ObjectAnimator.ofFloat(image, "translationY", -600f);
        translateY.setDuration(Common.ANIMATION_DELAY);


        AnimatorSet scaleDown = new AnimatorSet();
        AnimatorSet move = new AnimatorSet();

        scaleDown.play(scaleX).with(scaleY);
        move.play(translateY);

        // The two sets start back to back and share one duration, so the shrink and the rise run
        // together and finish as the view is hidden.
        scaleDown.start();
        move.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                image.setVisibility(View.GONE);
            }
        }, Common.ANIMATION_DELAY);
    }

}
