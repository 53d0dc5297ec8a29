package com.meituan.android.uitool.base

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.meituan.android.uitool.plugin.PxeBoardTextView
import com.meituan.android.uitool.utils.ActivityUtils

open class BaseFragment : Fragment() {

    // Adds a board text view to the bottom of the activity's content frame,
    // showing the given text followed by the top activity's class name.
    fun showTextOverlay(text: String) {
        val topActivity = ActivityUtils.getTopActivity()
        var text = text
        // Without a live top activity the passed text is dropped too, so the overlay is added
        // empty.
        if (topActivity != null &&
            !ActivityUtils.isActivityDestroyed(topActivity)
        ) {
            text += topActivity.javaClass.name
        } else {
            text = ""
        }
        val pxeBoardTextView = PxeBoardTextView(context)
        pxeBoardTextView.layout
        pxeBoardTextView.text = text
        val activity = activity
        val contentView = activity?.findViewById<View>(android.R.id.content)
        // Only a FrameLayout content view gets the overlay; otherwise nothing is added.
        val parent = if (contentView is FrameLayout) contentView else null
        parent?.let {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.BOTTOM
            pxeBoardTextView.layoutParams = layoutParams
            // Adding at the end puts the overlay last in drawing order, above the existing content
            // children.
            parent.addView(pxeBoardTextView, layoutParams)
        }
    }
}
