/*
 * Vertical scroll container that, only while interceptEnabled is true, declines to steal a gesture
 * whose movement is mostly horizontal. ACTION_DOWN records the touch point and re-arms the check.
 * Each ACTION_MOVE is then compared with the previous point until one moves mostly vertically;
 * that sets gestureStarted, and from then on super alone decides interception for the gesture.
 * While interceptEnabled is false, every event goes straight to the NestedScrollView behaviour.
 */
package com.sankuai.moviepro.views.custom_views.horizontal;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * NestedScrollView that, when interception is enabled, does not intercept a gesture
 * whose first move is mainly horizontal, so horizontally scrolling children receive it.
 */
public class ProNestedScrollView extends NestedScrollView {


    /**
     * Checked by PatchProxy in each constructor and in onInterceptTouchEvent.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProNestedScrollView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4a73a39b8e77b9f1d8d48ad45bbef7a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4a73a39b8e77b9f1d8d48ad45bbef7a8");
        }
    }

    public ProNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0f205c0f8fc380ee8e7f4901e72d516a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0f205c0f8fc380ee8e7f4901e72d516a");
        }
    }

    public ProNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "4b68530220b4f1d483472a38bd3ce22e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "4b68530220b4f1d483472a38bd3ce22e");
        }
    }

    /**
     * Off by default, so the direction check runs only after a caller sets this field to true.
     */
    public boolean interceptEnabled = false;
    /**
     * The point of the previous DOWN or checked MOVE, used to work out the step of the next MOVE.
     */
    public float lastX;
    public float lastY;
    /**
     * Once set, direction is not checked again until ACTION_UP or the next ACTION_DOWN.
     */
    public boolean gestureStarted;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "1c0edac3b897cf371bea1c55bb614725", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "1c0edac3b897cf371bea1c55bb614725");
        }
        if (!interceptEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is recorded and the direction check re-armed, and the event still
                // goes to super so its own drag tracking starts.
                gestureStarted = false;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (gestureStarted) {
                    break;
                }
                // Positive dx or dy means the finger moved left or up since the last recorded
                // point.
                float dx = lastX - ev.getX();
                float dy = lastY - ev.getY();
                lastX = ev.getX();
                lastY = ev.getY();
                // Example: dx = -12 and dy = 3 gives 12 > 3, so the move counts as horizontal and
                // is not intercepted; super never sees this MOVE, and the next MOVE is checked
                // again against the point just stored.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // A tie such as |dx| = |dy| = 5 does not return here, so it counts as
                    // vertical.
                    return false;
                }
                // The first move that is not mainly horizontal stops the check for the rest of the
                // gesture.
                gestureStarted = true;
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_CANCEL does not reset the flag here; the next ACTION_DOWN does.
                gestureStarted = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
