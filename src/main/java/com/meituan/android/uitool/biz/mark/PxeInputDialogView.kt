/*
 * Shows a panel for editing one mark's description, with its index, its confirmed or unconfirmed
 * badge, and a "show all" control when more than one mark exists. Callers must call bind() before
 * any click, because every click handler reads the lateinit model at click time. Setting listener
 * attaches the click handlers, which pass the bound model to an InputActionListener. A text
 * watcher enables confirm only for non-blank text. adjustInputHeight grows the input container's
 * bottom margin for the keyboard or extra lines, and -1 restores the default computed when the
 * view inflates.
 */
package com.meituan.android.uitool.biz.mark

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.android.uitool.library.R
import com.meituan.android.uitool.utils.DensityUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.min

/**
 * 输入标注信息弹框
 *
 * 支持录入标注信息，支持全部展开控制
 */
class PxeInputDialogView : FrameLayout {

    /**
     * Total mark count passed to bind(). It decides whether the "show all" row is visible and how
     * much space adjustInputHeight reserves.
     */
    private var count = 0

    private var screenHeight: Int = DensityUtils.getScreenHeight()
    private var headerHeight: Int = DensityUtils.dp2px(108f) // header区域的高度
    private var bottomBarHeight: Int = DensityUtils.dp2px(62f) // bottom区域的高度
    /**
     * Current bottom margin of the input container in pixels. initViews replaces the 300 before
     * the view is used.
     */
    private var inputHeight: Int = 300 // 输入区域的高度
    /**
     * The value that adjustInputHeight(-1) restores. It is set once in initViews.
     */
    private var defaultInputHeight: Int = 300

    private lateinit var rootView: LinearLayout
    private lateinit var inputContainer: LinearLayout
    private var adjustable: Boolean = true

    private lateinit var tvIndex: TextView //编号

    private lateinit var inputDesc: EditText //输入区域
    private lateinit var tvDelete: TextView //删除按钮
    private lateinit var tvOpenAll: TextView //全部展开
    private lateinit var ivBottom: ImageView // 全部展开的图标

    private lateinit var tvConfirm: TextView //确定按钮

    //当前绑定的标注信息
    private lateinit var model: MarkItemModel

    /**
     * The setter re-runs bindListeners so the click handlers use the new listener. A null value
     * leaves the existing click handlers as they are.
     */
    var listener: InputActionListener? = null
        set(value) {
            field = value
            bindListeners()
        }

    constructor(context: Context?) : super(context) {
        setUp()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp()
    }

    /**
     * initViews must run first, because bindListeners touches the lateinit views it assigns.
     */
    private fun setUp() {
        initViews()
        bindListeners()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.pxe_input_dialog_view, this)
        inputDesc = findViewById(R.id.et_desc)
        tvDelete = findViewById(R.id.tv_delete)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvOpenAll = findViewById(R.id.tv_open_all)
        tvIndex = findViewById(R.id.tv_index)
        rootView = findViewById(R.id.root_view)
        ivBottom = findViewById(R.id.iv_bottom)
        inputContainer = findViewById(R.id.fl_input_container)

        // Half of the space left after the header and bottom bar. For example, if the screen is
        // 2000 px and the dp values give 324 and 186, the margin is (2000 - 324 - 186) / 2 = 745.
        inputHeight = ((screenHeight - headerHeight - bottomBarHeight) / 2f).toInt()
        defaultInputHeight = inputHeight
        (inputContainer.layoutParams as LinearLayout.LayoutParams).apply {
            bottomMargin = inputHeight
        }.let {
            inputContainer.layoutParams = it
        }
    }

    /**
     * @param info 绑定的标注信息模型
     * @param count 当前被标注的总数量
     */
    fun bind(info: MarkItemModel, count: Int) {
        // Stored for the nested click listeners, which read it only when a click happens. A later
        // bind is seen without re-registering the handlers.
        model = info
        this.count = count
        tvIndex.text = info.index.toString()
        inputDesc.setText(info.desc)
        updateConfirmEnabled(info.desc)
        if (info.isConfirm) {
            tvIndex.setBackgroundResource(R.drawable.pxe_mark_view_confirmed)
        } else {
            tvIndex.setBackgroundResource(R.drawable.pxe_mark_view_un_confirm_bg)
        }
        // Puts the caret after the existing text. A null desc gives position 0.
        inputDesc.setSelection(info.desc?.length ?: 0)

        // With one mark or none there is nothing to expand, so the row and its icon are hidden.
        if (count > 1) {
            tvOpenAll.text = "全部 $count 个"
            ivBottom.visibility = VISIBLE
            tvOpenAll.visibility = VISIBLE
        } else {
            tvOpenAll.visibility = GONE
            ivBottom.visibility = GONE
        }
        inputDesc.requestFocus()
    }

    private fun bindListeners() {
        listener?.let { listener ->

            tvDelete.setOnClickListener(DeleteClickListener(listener, this))

            tvOpenAll.setOnClickListener(OpenAllClickListener(listener, this))

            tvConfirm.setOnClickListener(ConfirmClickListener(listener, this))

            rootView.setOnClickListener(RootClickListener(listener, this))
        }
        inputDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmEnabled(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Enabled only when the text is non-null and contains a non-whitespace character. For example,
     * "  " disables the button.
     */
    fun updateConfirmEnabled(s: String?) {
        tvConfirm.isEnabled = !s.isNullOrBlank()
    }


    /**
     * 动态调整输入框的高度
     * 支持键盘，多行输入的时候的动态适配
     * 传入 -1 时恢复到默认值
     */
    fun adjustInputHeight(inputHeight: Int) {
        // The margin only grows here. Any smaller value other than -1 is ignored. With count 3, a
        // 2000 px screen and margins of 324 + 186, a request of 1800 becomes min(1800, 1490) plus
        // 10 dp.
        if (inputHeight > this.inputHeight) {
            // The bottom bar is reserved only when the "show all" row is shown, that is, when
            // count > 1.
            val margin = if (count > 1) headerHeight + bottomBarHeight else headerHeight
            this.inputHeight = min(inputHeight, screenHeight - margin) + DensityUtils.dp2px(10f)
            (inputContainer.layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = this@PxeInputDialogView.inputHeight
            }.let {
                inputContainer.layoutParams = it
            }
            invalidate()
        } else if (inputHeight == -1) {
            //键盘收起
            (inputContainer.layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = defaultInputHeight
            }.let {
                // Resetting the field lets the next call compare against the default again.
                this@PxeInputDialogView.inputHeight = defaultInputHeight
                inputContainer.layoutParams = it
            }
        }
    }

    /**
     * 将候选文案追加到输入区域
     */
    fun setDescByCandidate(desc: String) {
        // Appends the candidate rather than replacing the text, then moves the caret to the end.
        // Null text counts as empty.
        val content = inputDesc.text?.toString() ?: ""
        val result = content + desc
        inputDesc.setText(result)
        inputDesc.setSelection(result.length)
    }

    interface InputActionListener {
        fun onDelete(info: MarkItemModel)
        fun onConfirm(info: MarkItemModel, desc: String)
        fun onOpenAll(info: MarkItemModel)
        fun onRootClick(info: MarkItemModel)
    }

    /**
     * Focus follows visibility. INVISIBLE takes the else branch and requests focus.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == GONE) {
            //控件隐藏，移除焦点
            inputDesc.clearFocus()
        } else {
            //获取焦点
            inputDesc.requestFocus()
        }
    }

    companion object

    class DeleteClickListener(private val listener: InputActionListener, private val view: PxeInputDialogView) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onDelete(view.model)
        }

    }

    class OpenAllClickListener(private val listener: InputActionListener, private val view: PxeInputDialogView) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onOpenAll(view.model)
        }

    }

    class ConfirmClickListener(private val listener: InputActionListener, private val view: PxeInputDialogView) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Re-checks for blank text, so onConfirm never receives an empty description, even if
            // the button is clicked programmatically.
            val desc = view.inputDesc.text?.toString() ?: ""
            if (desc.isBlank()) {
                return
            }
            listener.onConfirm(view.model, desc)
        }

    }

    /**
     * Forwards taps on the panel root with the bound model.
     */
    class RootClickListener(private val listener: InputActionListener, private val view: PxeInputDialogView) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onRootClick(view.model)
        }

    }
}
