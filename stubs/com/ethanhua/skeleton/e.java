// Stand-in for the Skeleton library's view screen (unserved): swaps the target view for an inflated placeholder layout.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e implements d_2 {
    private final View target;
    private final int layoutId;
    private View skeleton;

    e(View target, int layoutId) {
        this.target = target;
        this.layoutId = layoutId;
    }

    @Override
    public void a() {
        ViewGroup parent = target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
        if (parent == null || layoutId == 0) {
            return;
        }
        if (skeleton == null) {
            skeleton = LayoutInflater.from(target.getContext()).inflate(layoutId, parent, false);
        }
        if (skeleton.getParent() == null) {
            parent.addView(skeleton, parent.indexOfChild(target), target.getLayoutParams());
        }
        target.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        if (skeleton != null && skeleton.getParent() instanceof ViewGroup) {
            ((ViewGroup) skeleton.getParent()).removeView(skeleton);
        }
        target.setVisibility(View.VISIBLE);
    }

    /** Builder: layout a(int)/j(int), colour b, duration c, shimmer a(boolean)/k, angle d; a()/l() show. */
    public static class a {
        private final View view;
        private int layout;

        a(View view) {
            this.view = view;
        }

        public a a(int layoutId) {
            this.layout = layoutId;
            return this;
        }

        public a j(int layoutId) {
            return a(layoutId);
        }

        public a b(int color) {
            return this;
        }

        public a c(int duration) {
            return this;
        }

        public a a(boolean shimmer) {
            return this;
        }

        public a k(boolean shimmer) {
            return this;
        }

        public a d(int angle) {
            return this;
        }

        public e a() {
            e screen = new e(view, layout);
            screen.a();
            return screen;
        }

        public e l() {
            return a();
        }
    }
}
