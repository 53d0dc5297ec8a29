/*
 * Contract for producing an array of animators that target a given view.
 */
package com.sankuai.moviepro.adapter.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimationFactory {
    Animator[] createAnimators(View v);
}
