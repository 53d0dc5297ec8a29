package com.sankuai.moviepro.pull;

import android.view.MotionEvent;

/**
 * Follows the touches a pull frame receives, before its children see them: whether a finger is
 * down and where the gesture started.
 */
public class PullTouchHelper {
    private final PtrFrame frame;
    private boolean underTouch;
    private float downX;
    private float downY;

    public PullTouchHelper(PtrFrame frame) {
        this.frame = frame;
    }

    public void onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                underTouch = true;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                underTouch = false;
                break;
            default:
                break;
        }
    }

    public boolean isUnderTouch() {
        return underTouch;
    }

    public float getDownX() {
        return downX;
    }

    public float getDownY() {
        return downY;
    }

    public PtrFrame getFrame() {
        return frame;
    }
}
