/*
 * Shows the hotspot screen. It inflates its layout, then takes the hotspot view from the
 * PxeMarkFragment of a tracked PxeMarkActivity. If that view is missing or not visible,
 * setupHotspot attaches a new HotspotBehavior whose count listener shows the view, may toast the
 * count and restarts the tool. If the view is already visible, its current behavior recounts and
 * the view redraws.
 */
package com.meituan.android.uitool.biz.hotspot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.android.uitool.FoodUETool
import com.meituan.android.uitool.base.BaseFragment
import com.meituan.android.uitool.biz.mark.MarkItemModel
import com.meituan.android.uitool.biz.mark.PxeMarkActivity
import com.meituan.android.uitool.biz.mark.PxeMarkFragment
import com.meituan.android.uitool.library.R
import com.meituan.android.uitool.plugin.PxeHotspotView
import com.meituan.android.uitool.utils.ToastUtils

class PxeHotspotFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): PxeHotspotFragment {
            return PxeHotspotFragment()
        }
    }

    /**
     * This is null until onViewCreated finds a mark activity, and stays null if there is none.
     */
    var hotspotView: PxeHotspotView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.pxe_hotspot_layout,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activities = FoodUETool.getActivities()
        if (activities != null) {
            for (activity in activities) {
                if (activity is PxeMarkActivity) {
                    // The loop overwrites this on each match, so the last PxeMarkActivity in the
                    // list supplies the view.
                    hotspotView = ((activity as PxeMarkActivity).fragment as PxeMarkFragment)
                        .hotspotView
                }
            }
        }
        setupHotspot(view)
    }

    private fun setupHotspot(view: View) {
        // context!! throws if the fragment is detached; onViewCreated runs while it is attached.
        val filter = HotspotHelper(context!!)
        val behavior = HotspotBehavior(filter, context!!)
        // A missing or hidden view takes the new-behavior path; only a visible one reuses its
        // current behavior.
        if (hotspotView == null || hotspotView!!.visibility != View.VISIBLE) {
            behavior.setCountListener(object : HotspotBehavior.HotspotCountListener {
                override fun onCountChanged(count: Int) {
                    val topActivity =
                        FoodUETool.getCurrentMarkActivity()
                    val fragment = topActivity?.fragment
                    val markView = fragment?.markViewInstance
                    val models: ArrayList<MarkItemModel>? = markView?.markModels
                    hotspotView?.visibility = View.VISIBLE
                    // The toast shows only when the current mark view has no mark models. A count
                    // of 3 gives the issue-count message; a count of 0 gives the no-issues
                    // message.
                    if (models == null || models.isEmpty()) {
                        val toastMsg =
                            if (count > 0) "发现 $count 个问题,辛苦手动校准" else "暂未发现问题,可手动检测"
                        if (topActivity != null) {
                            ToastUtils.show(topActivity, toastMsg)
                        }
                    }
                    // The tool restarts on every count change, whether or not a toast was shown.
                    FoodUETool.getTool().start()
                }
            })
            behavior.attach()
            // When hotspotView is null, the behavior is still attached but is given to no view.
            hotspotView?.setBehavior(behavior)
            return
        }
        // Already showing: recount with the existing behavior and redraw.
        (hotspotView?.mBehavior as? HotspotBehavior)?.recount()
        hotspotView?.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
