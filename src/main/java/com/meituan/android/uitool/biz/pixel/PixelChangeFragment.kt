/*
 * A fragment with a switch and a width field that turns a changed screen pixel width on or off,
 * and keeps its panel visible above the soft keyboard. onCreateView inflates the layout and
 * onViewCreated binds the views and centres the panel. A keyboard-height listener then moves the
 * panel through adjustForKeyboard and centerContent, using the shared keyboardHeight, screenHeight
 * and panelHeight. The switch listener checks the width, then after a delay applies or restores it
 * and logs the click. onDestroy removes the keyboard listener.
 */
package com.meituan.android.uitool.biz.pixel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meituan.android.uitool.FoodUETool
import com.meituan.android.uitool.base.BaseFragment
import com.meituan.android.uitool.biz.uitest.utils.UiTestController
import com.meituan.android.uitool.biz.uitest.utils.UiTestUtils
import com.meituan.android.uitool.library.R
import com.meituan.android.uitool.utils.Analytics
import com.meituan.android.uitool.utils.DensityUtils
import com.meituan.android.uitool.utils.ToastUtils
import com.meituan.android.uitool.utils.WindowUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import java.util.LinkedHashMap

class PixelChangeFragment: BaseFragment() {
    companion object{
        @JvmStatic
        fun newInstance(): PixelChangeFragment{
            return PixelChangeFragment()
        }
    }
    
    /**
     * The last height the keyboard listener reported; the next report is compared with it to tell
     * whether the keyboard was shown or hidden.
     */
    private var keyboardHeight = 0
    private var screenHeight = 0
    private var panelHeight = 0
    /**
     * Set while the code unchecks the switch itself, so the listener call that this triggers
     * returns at once.
     */
    private var resettingSwitch = false

    private lateinit var flRoot: FrameLayout
    private lateinit var contentView: ConstraintLayout

    private lateinit var tipView: TextView
    private lateinit var switchView: Switch
    private lateinit var etPixelView: EditText

    /**
     * Read-only access to the lateinit views; reading these before initViews runs throws.
     */
    val tvTip: TextView get() = tipView
    val switchBtn: Switch get() = switchView
    val etPixel: EditText get() = etPixelView

    /**
     * Screen height and a 142dp panel height are computed once at construction and used by both
     * positioning methods.
     */
    init {
        screenHeight = DensityUtils.getScreenHeight()
        panelHeight = DensityUtils.dp2px(142F)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        centerContent()

        showTextOverlay("分辨率修改")
    }

    private fun initViews(view: View) {
        flRoot = view.findViewById(R.id.fl_root)
        contentView= view.findViewById(R.id.cl_content)
        tipView = view.findViewById(R.id.tv_tip)
        switchView = view.findViewById(R.id.switch_btn)
        etPixelView = view.findViewById(R.id.et_pixel)
        switchView.isChecked = FoodUETool.isPixelChangeEnabled()
        tipView.text = if(switchView.isChecked)
            "关闭后恢复原始屏幕分辨率"
        else
            "开启后更新屏幕分辨率"

        // When the change is enabled, the field shows the saved width; otherwise it shows 750.
        val defaultWidth = if (switchView.isChecked) UiTestUtils.getPixelWidth().toString() else "750"
        etPixelView.setText(defaultWidth)
        etPixelView.setSelection(defaultWidth.length)
        WindowUtils.setOnKeyboardHeightChangedListener(activity!!, object:
            WindowUtils.OnHeightChangedListener {
            override fun onHeightChanged(height: Int) {
                // A smaller height means the keyboard is hiding, and the panel is re-centred only
                // once the height reaches 35 or less; an equal or larger height counts as showing.
                if (keyboardHeight > height){//键盘消失
                    keyboardHeight = height
                    if (height<=35){
                        centerContent()
                    }
                }else {//键盘弹出
                    keyboardHeight = height
                    adjustForKeyboard()
                }
            }
        })
        switchView
            .setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                if (resettingSwitch) return@setOnCheckedChangeListener
                WindowUtils.hideSoftInput(activity!!)
                // Empty or non-numeric text falls back to 750, which lies inside the accepted
                // range.
                val width = etPixel.text.toString().toIntOrNull() ?:750
                // Only turning the switch on is range-checked. For example, 700 flips the switch
                // back off, shows a toast and saves nothing, while turning it off always goes
                // ahead.
                if (isChecked && (width < 720 || width > 1080)) {
                    resettingSwitch = true
                    switchBtn.isChecked = false
                    resettingSwitch = false
                    ToastUtils.show("分辨率生效范围为720-1080")
                    return@setOnCheckedChangeListener
                }
                // The work runs 1000 ms later and is skipped if the activity is finishing or
                // already detached, since a null activity never equals false.
                switchBtn.postDelayed({ 
                    if (activity?.isFinishing == false){
                        val map: MutableMap<String?, Any?> = LinkedHashMap()
                        map["text"] = width
                        if (isChecked) {
                            map["type"] = 1
                            // The width is saved and the flag enabled before applyPixel is called.
                            UiTestUtils.savePixelWidth(width.toString())
                            FoodUETool.setPixelChangeEnabled(true)
                            UiTestController.applyPixel()
                            tvTip.text = "关闭后恢复原始屏幕分辨率"
                        } else {
                            map["type"] = 0
                            UiTestController.restorePixel()
                            tvTip.text = "开启后更新屏幕分辨率"
                        }
                        Analytics.trackClick("b_meishi_esbzii3x_mc", map)
                    }
                }, 1000)

            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.pxe_pixel_change_layout,
            container,
            false
        )
    }

    /**
     * 键盘弹出时调整内容高度，确保内容区域在键盘上方可见
     */
    private fun adjustForKeyboard() {
        // Example: with screen 2000 and panel 400 the centred top is 800. A keyboard of 900 gives
        // -100, so the top becomes (2000-900-400)/2=350, which centres the panel above the
        // keyboard. A keyboard of 700 gives 100, and the margin is left unchanged.
        val amendHeight = (screenHeight - panelHeight) / 2 - keyboardHeight
        if (amendHeight < 0) {
            val layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = (screenHeight - keyboardHeight - panelHeight) / 2
            contentView.layoutParams = layoutParams
        }
    }

    /**
     * 窗口居中
     */
    private fun centerContent() {
        val centerContent = (screenHeight - panelHeight) / 2
        // The cast assumes the content view's parent is a FrameLayout.
        val layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = centerContent
        contentView.layoutParams = layoutParams
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initViews, using the activity's window.
        WindowUtils.clearKeyboardListener(activity!!.window)
    }
}
