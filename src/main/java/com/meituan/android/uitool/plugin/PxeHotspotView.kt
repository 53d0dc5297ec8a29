/*
 * Hosts a pluggable Behavior in a FrameLayout: the view forwards touch events and drawing to that
 * Behavior, so what the hotspot does lives in the Behavior and not in the view. Callers install a
 * Behavior with setBehavior. The view keeps it in mBehavior until the view leaves the window,
 * where the Behavior is told it is detached and the reference is dropped. Every method first
 * checks PatchProxy with the shared changeQuickRedirect field. If that check reports support, the
 * call goes to accessDispatch and the method's own body is skipped.
 */
package com.meituan.android.uitool.plugin

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.meituan.android.uitool.base.behavior.AttachableBehavior
import com.meituan.android.uitool.base.behavior.AttachableBehavior.PxeBehaviorHost
import com.meituan.android.uitool.base.behavior.Behavior
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Behaviors that implement AttachableBehavior get this view as their PxeBehaviorHost, so they can
 * call refresh on it.
 */
class PxeHotspotView : FrameLayout, PxeBehaviorHost {

    /**
     * The current Behavior, or null when none is set. It is null again after the view is detached
     * from the window.
     */
    var mBehavior: Behavior? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Each method uses the same guard: when PatchProxy.isSupport returns true, accessDispatch
        // handles the call with the same arguments and the method's own body does not run.
        val changeQuickRedirect = PxeHotspotView.changeQuickRedirect
        if (PatchProxy.isSupport(
                arrayOf(context, attrs, defStyleAttr),
                this,
                changeQuickRedirect,
                7062336
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(context, attrs, defStyleAttr),
                this,
                changeQuickRedirect,
                7062336
            )
            return
        }
        // A FrameLayout skips onDraw by default. Without this call, mBehavior.onDraw would never
        // be reached.
        setWillNotDraw(false)
    }

    fun setBehavior(behavior: Behavior?) {
        val changeQuickRedirect = PxeHotspotView.changeQuickRedirect
        if (PatchProxy.isSupport(arrayOf<Any?>(behavior), this, changeQuickRedirect, 7098579)) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(behavior),
                this,
                changeQuickRedirect,
                7098579
            )
            return
        }
        // A null argument leaves any current Behavior in place, with no detach call.
        if (behavior != null) {
            mBehavior = behavior
            // The Behavior's onAttached runs before attach(this) hands it the host, for behaviors
            // of the attachable kind.
            mBehavior!!.onAttached()
            if (mBehavior is AttachableBehavior<*>) {
                (mBehavior as AttachableBehavior<*>).attach(this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        val changeQuickRedirect = PxeHotspotView.changeQuickRedirect
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, 206673)) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                206673
            )
            return
        }
        // After the superclass detach, the Behavior gets onDetached and is dropped, so a later
        // touch or draw falls back to FrameLayout defaults.
        super.onDetachedFromWindow()
        if (mBehavior != null) {
            mBehavior!!.onDetached()
        }
        mBehavior = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val changeQuickRedirect = PxeHotspotView.changeQuickRedirect
        return if (PatchProxy.isSupport(arrayOf<Any>(ev), this, changeQuickRedirect, 3398133)) {
            PatchProxy.accessDispatch(
                arrayOf(ev),
                this,
                changeQuickRedirect,
                3398133
            ) as Boolean
        } else super.dispatchTouchEvent(ev)

    }

    /**
     * 处理触摸事件,交由mBehavior处理
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val changeQuickRedirect = PxeHotspotView.changeQuickRedirect
        if (PatchProxy.isSupport(
                arrayOf<Any>(event),
                this,
                changeQuickRedirect,
                16069226
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(event),
                this,
                changeQuickRedirect,
                16069226
            ) as Boolean
        }
        // With a Behavior set, the view returns true for every action, including ones not matched
        // below, such as cancel. So it consumes the whole gesture and receives the move and up
        // events.
        return if (mBehavior != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> mBehavior!!.onActionDown(event)
                // On an up event the Behavior sees the event first, then performClick runs as the
                // click response for the consumed gesture.
                MotionEvent.ACTION_UP -> {
                    mBehavior?.onActionUp(event)
                    performClick()
                }
                MotionEvent.ACTION_MOVE -> mBehavior!!.onActionMove(event)
            }
            true
        } else {
            // Without a Behavior, touch handling is the ordinary FrameLayout handling.
            super.onTouchEvent(event)
        }
    }

    /**
     * 响应onTouchEvent的up事件消耗
     */
    override fun performClick(): Boolean {
        val changeQuickRedirect = PxeHotspotView.changeQuickRedirect
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, 1511562)) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                1511562
            ) as Boolean
        } else super.performClick()

    }

    override fun onDraw(canvas: Canvas) {
        val changeQuickRedirect = PxeHotspotView.changeQuickRedirect
        if (PatchProxy.isSupport(arrayOf<Any>(canvas), this, changeQuickRedirect, 7998821)) {
            PatchProxy.accessDispatch(
                arrayOf(canvas),
                this,
                changeQuickRedirect,
                7998821
            )
            return
        }
        super.onDraw(canvas)
        // The Behavior draws on top of whatever the superclass has drawn.
        if (mBehavior == null) {
            return
        }
        mBehavior?.onDraw(canvas)
    }

    fun reset() {
        val changeQuickRedirect = PxeHotspotView.changeQuickRedirect
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, 6905926)) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                6905926
            )
            return
        }
        // The view drops its children and tells the Behavior it is detached, then hides itself.
        // mBehavior keeps its reference, so a later onDetachedFromWindow calls onDetached on it
        // again.
        removeAllViews()
        mBehavior?.onDetached()
        visibility = View.GONE
    }

    override fun refresh() {
        val changeQuickRedirect = PxeHotspotView.changeQuickRedirect
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, 891937)) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                891937
            )
            return
        }
        // Behaviors reach this through the host interface. It asks for a new layout pass and then
        // a redraw.
        requestLayout()
        invalidate()
    }

    companion object {
        /**
         * Static field shared by all instances. Each method reads it into a local before the
         * PatchProxy check.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/**
 * 热区外部View,配合Behavior使用,负责将touch的event派发给Behavior做处理,分离View和UIBehavior
 */
