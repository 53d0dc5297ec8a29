/*
 * Runs the AI check screen. onCreate builds the presenter, and onCreateView hands it views: the
 * mark fragment, design image view and mark view of every PxeMarkActivity that FoodUETool tracks,
 * plus the decor view of the top activity. Tapping the loading view logs an analytics event and
 * asks the presenter to check the view's aiReactView. The presenter answers through the contract:
 * setLoading changes the loading text, and onIssuesFound stops the tool, shows the issue count in
 * a toast and closes the host activity.
 */
package com.meituan.android.uitool.biz.ai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.android.uitool.FoodUETool
import com.meituan.android.uitool.base.BaseFragment
import com.meituan.android.uitool.biz.ai.presenter.PxeAiCheckPresenter
import com.meituan.android.uitool.biz.ai.view.PxeAiCheckContract
import com.meituan.android.uitool.biz.mark.PxeMarkActivity
import com.meituan.android.uitool.biz.mark.PxeMarkFragment
import com.meituan.android.uitool.library.R
import com.meituan.android.uitool.plugin.PxeAiCheckView
import com.meituan.android.uitool.utils.ActivityUtils
import com.meituan.android.uitool.utils.Analytics
import com.meituan.android.uitool.utils.ToastUtils

class PxeAiCheckFragment : BaseFragment(), PxeAiCheckContract {

    private lateinit var presenter: PxeAiCheckPresenter
    private lateinit var aiCheckView: PxeAiCheckView

    companion object {
        @JvmStatic
        fun newInstance(): PxeAiCheckFragment {
            return PxeAiCheckFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before onCreateView, because bindMarkViews and the click
        // listener both call it.
        initPresenter()
    }

    private fun initPresenter() {
        this.presenter = PxeAiCheckPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate =
            inflater.inflate(R.layout.pxe_ai_check_layout, container, false)
        if (inflate != null) {
            aiCheckView = inflate.findViewById(R.id.ai_check_view)
        }
        bindMarkViews(inflate)
        // This runs after the lookup above because the listener is set on aiCheckView.
        bindClickListener()
        return inflate
    }

    private fun bindClickListener() {
        aiCheckView.setClickLoadingViewListener(object : PxeAiCheckView.ClickLoadingViewListener {
            override fun onClick(view: View?) {
                Analytics.track("b_meishi_iw11bj3y_mc")
                presenter.runCheck(aiCheckView.aiReactView)
            }
        })
    }

    private fun bindMarkViews(rootView: View?) {
        val uiToolActivities = FoodUETool.getActivities()
        if (uiToolActivities != null) {
            // Each PxeMarkActivity in the list is bound in turn, in list order.
            for (activity in uiToolActivities) {
                if (activity is PxeMarkActivity) {
                    val markActivity = activity
                    // The cast throws ClassCastException if the activity's fragment is not a
                    // PxeMarkFragment.
                    presenter.bindMarkFragment(markActivity.fragment as PxeMarkFragment)
                    presenter.bindDesignImageView(markActivity.fragment.designImageViewInstance)
                    presenter.bindMarkView(markActivity.fragment.markViewInstance)
                }
            }
        }
        val topActivity = ActivityUtils.getTopActivity()
        // The decor view is bound only when a top activity exists and is not destroyed; otherwise
        // the presenter gets no decor view from here.
        if (topActivity != null && !ActivityUtils.isActivityDestroyed(topActivity)) {
            presenter.bindDecorView(topActivity.window.decorView)
        }
    }

    override fun onIssuesFound(count: Int) {
        // The tool is stopped before any toast is shown or the activity is finished.
        FoodUETool.getTool().stop()
        // findLast picks the last PxeMarkActivity in the list, so that is where the toast appears.
        val activity = FoodUETool.getActivities().findLast { it is PxeMarkActivity }
        activity?.let {
            ToastUtils.show(
                it,
                "发现 $count 个问题，辛苦手动校准"
            )
        }
        // This finishes the fragment's own host, which may not be the mark activity used for the
        // toast.
        getActivity()?.finish()
    }

    override fun setLoading(isLoading: Boolean) {
        aiCheckView.updateLoadingText(isLoading)
    }
}
