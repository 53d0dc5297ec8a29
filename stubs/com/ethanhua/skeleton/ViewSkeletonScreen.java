// Stand-in for the Skeleton library's view screen (unserved): swaps the target view for an inflated placeholder layout in its parent, and back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View target;
    private final int layoutId;
    private View skeleton;

    ViewSkeletonScreen(View target, int layoutId) {
        this.target = target;
        this.layoutId = layoutId;
    }

    @Override
    public void show() {
        ViewGroup parent = target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
        if (parent == null || layoutId == 0) {
            return;
        }
        if (skeleton == null) {
            skeleton = LayoutInflater.from(target.getContext()).inflate(layoutId, parent, false);
        }
        // the skeleton takes the target's place in its parent; the target's own visibility is left as it is
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        parent.addView(skeleton, index, target.getLayoutParams());
    }

    @Override
    public void hide() {
        if (skeleton != null && skeleton.getParent() instanceof ViewGroup && target.getParent() == null) {
            ViewGroup parent = (ViewGroup) skeleton.getParent();
            int index = parent.indexOfChild(skeleton);
            parent.removeView(skeleton);
            parent.addView(target, index, skeleton.getLayoutParams());
        }
    }

    /** Builder: placeholder layout, colour, shimmer duration and angle; show() builds and shows. */
    public static class Builder {
        private final View view;
        private int layout;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutId) {
            this.layout = layoutId;
            return this;
        }

        public Builder color(int color) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(view, layout);
            screen.show();
            return screen;
        }
    }
}
