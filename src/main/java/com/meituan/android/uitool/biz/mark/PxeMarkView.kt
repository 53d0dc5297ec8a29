/*
 * A full-screen overlay that places numbered mark views on top of the screen, keeps their models,
 * and uploads the confirmed ones with a screenshot. Marks come from three sources: marks from the
 * Flutter bridge are loaded as already-uploaded during construction, taps in mark mode add a mark
 * at the raw touch point, and addAiMark adds AI check results. Three collections are kept in step:
 * markModels holds every mark, markPositions holds only loaded marks for duplicate checks, and
 * markViewsByIndex maps a model index to its view. confirmMark sets isConfirm, and that flag alone
 * decides which marks uploadMarks sends.
 */
package com.meituan.android.uitool.biz.mark

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.GestureDetectorCompat
import com.meituan.android.uitool.FoodUETool
import com.meituan.android.uitool.biz.uitest.utils.PxeUploader
import com.meituan.android.uitool.biz.uitest.utils.ScreenshotUtils
import com.meituan.android.uitool.biz.uitest.utils.UiTestUtils
import com.meituan.android.uitool.helper.flutter.PxeFlutterBridge
import com.meituan.android.uitool.library.LibraryResources
import com.meituan.android.uitool.model.AiCheckResult
import com.meituan.android.uitool.utils.DensityUtils
import com.meituan.android.uitool.utils.IntUtils
import com.meituan.android.uitool.utils.PxeActivityUtils
import com.meituan.android.uitool.utils.ToastUtils
import com.meituan.android.uitool.utils.sendEvent
import com.sankuai.meituan.android.ui.widget.ToastBuilder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PxeMarkView : FrameLayout {

    /**
     * Inflated once and handed to every manual mark view; clearMarks re-adds it after
     * removeAllViews so it stays attached.
     */
    private var deleteMarkView: View? = null

    private var gestureDetector: GestureDetectorCompat? = null
    /**
     * onSingleTapUp uses this to reject taps where the finger moved further than this between down
     * and up.
     */
    private var touchSlop: Int = 0

    /**
     * Holds every mark (manual, loaded and AI) in the order added; its size is the count passed to
     * the listener.
     */
    var markModels: ArrayList<MarkItemModel> = ArrayList()

    /**
     * Filled only by loadMarks, so hasMarkAt skips duplicates when marks are loaded again; taps
     * and AI marks never go in here.
     */
    private val markPositions: ArrayList<MarkItemModel> = ArrayList()

    /**
     * Keyed by model index so removeMark, confirmMark and setMarkLocked can find a mark's view; a
     * repeated index would overwrite the earlier entry.
     */
    private val markViewsByIndex: HashMap<Int, View> = HashMap()

    var onMarkViewListener: OnMarkViewListener? = null

    /**
     * Gates both the gesture detector (onDown returns it) and the click listeners of mark views;
     * loadMarks and a successful upload reset it to false.
     */
    var isMarkMode = false

    var designImageView: LongImageView? = null
    private var addMarkView: PxeAddMarkView? = null

    private var finishAfterUpload = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null)
            : super(context, attrs) {
        // Runs during construction, so bridge marks appear as soon as the view exists.
        initView()
    }

    private fun initView() {
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Inflated with attachToRoot false, then added by hand, starting hidden.
        deleteMarkView = LayoutInflater.from(context).inflate(LibraryResources.LayoutResources.pxe_delete_mark, this, false)
        deleteMarkView?.visibility = View.GONE
        this.addView(deleteMarkView)

        val viewConfiguration = ViewConfiguration.get(this.getContext())
        touchSlop = viewConfiguration.scaledTouchSlop
        gestureDetector = GestureDetectorCompat(context, MarkGestureListener())

        loadMarks(PxeFlutterBridge.getInstance().marks)
    }

    fun setAddMarkView(addMarkView: PxeAddMarkView?) {
        this.addMarkView = addMarkView
    }

    /**
     * Checks attached children rather than models, so it reports what is actually on screen; the
     * delete view never counts.
     */
    fun hasMarkViews(): Boolean {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is PxeMarkItemView) {
                return true
            }
            if (child is PxeAiMarkItemView) {
                return true
            }
        }
        return false
    }

    // 判断 1px 范围内是否已有加载过的打点
    private fun hasMarkAt(mark: MarkItemModel): Boolean {
        for (model in markPositions) {
            if (abs(model.x - mark.x) < 1 && abs(model.y - mark.y) < 1) {
                return true
            }
        }
        return false
    }

    fun addMark(x: Float,
                y: Float,
                desc: String = "",
                isUploaded: Boolean = false,
                direction: MarkDirection = MarkDirection.LEFT) {
        // Clamps each coordinate so the mark stays on screen; if 18dp is 54px and the width is
        // 1080px, then x = 1050 becomes 1026 and x = -5 becomes 0.
        var x = Math.min(Math.max(0f, x), DensityUtils.getScreenWidth() - DensityUtils.dpToPx(18f).toFloat())
        var y = Math.min(Math.max(0f, y), DensityUtils.getScreenHeight() - DensityUtils.dpToPx(18f).toFloat())
        val markView = PxeMarkItemView(context)
        val model = MarkItemModel()
        // The index is computed from attached children, so numbering restarts at 1 after
        // clearMarks, and removing the highest mark lets its index be reused.
        model.index = getMaxMarkIndex() + 1
        model.direction = direction
        markView.bindModel(model)
        markModels.add(model)
        markView.deleteMarkView = deleteMarkView
        // Loaded marks arrive locked, and the listener's unsubmitted flag is the inverse of
        // isUploaded.
        markView.isLocked = isUploaded
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = x.toInt()
        layoutParams.topMargin = y.toInt()
        model.x = x
        model.y = y
        model.desc = desc
        markView.layoutParams = layoutParams
        addView(markView)
        markViewsByIndex[model.index] = markView

        // Clicks only reach the listener in mark mode and on unlocked marks; the count passed is
        // the size of markModels, which includes AI marks.
        markView.setOnClickListener {
            if (isMarkMode) {
                if (markView.isLocked) {

                } else {
                    onMarkViewListener?.onMarkClick(markView, model, markModels.size)
                }
            }
        }

        onMarkViewListener?.onMarkAdded(markView, model, getMarksCount(), !isUploaded)
    }

    /**
     * An empty list returns without touching mode or locks. Otherwise mark mode is turned off and
     * every existing mark is locked. Each point goes through hasMarkAt before it is recorded, so
     * near-duplicates inside the same list are skipped too.
     */
    fun loadMarks(markItemModels: List<MarkItemModel>) {
        if (markItemModels.isEmpty()) {
            return
        }
        isMarkMode = false
        setMarksLocked(false, true)
        for (markPoint in markItemModels) {
            if (!hasMarkAt(markPoint)) {
                markPositions.add(markPoint)
                // A fresh model with a new index is created, so markPositions keeps the caller's
                // object while markModels keeps the new one; removeMark therefore matches
                // markPositions by x and y.
                addMark(markPoint.x, markPoint.y, markPoint.desc, true, markPoint.direction)
            }
        }
    }

    fun getMarksCount(): Int {
        return markModels.size
    }

    /**
     * The view's height, lineHeight, is at least 24dp. With 24dp = 72px and elementTopDist = 30,
     * lineTop = (72 - 30) / 2 + 30 = 51. With elementTopDist = 100, both values are 100. Unlike
     * addMark, this does not notify onMarkAdded.
     */
    fun addAiMark(markInfo: AiCheckResult,
                  rect: Rect,
                  activityImgUrl: String,
                  designImgUrl: String) {
        // 红线图高度
        var lineHeight = max(DensityUtils.dpToPx(24f), markInfo.elementTopDist)
        var lineTop = markInfo.elementTopDist
        if (lineHeight > markInfo.elementTopDist) {
            lineTop = ((lineHeight - markInfo.elementTopDist) / 2f + markInfo.elementTopDist).roundToInt()
        }

        // 按钮 x,y 坐标（对应截屏）
        val x = markInfo.rawX + markInfo.elementX
        val y = markInfo.rawY + markInfo.elementY - lineTop

        // 调整 x ，防止超左右屏幕
        val finalX = min(max(0, x), DensityUtils.getScreenWidth() - markViewSize)

        // 调整 y，防止超上下屏幕
        val finalY = min(max(0, y), DensityUtils.getScreenHeight() - lineHeight)

        val aiMarkView = PxeAiMarkItemView(context)

        // The absolute value is formatted, and the sign picks the text: a positive distDiff asks
        // to enlarge the spacing, while zero or a negative value asks to shrink it.
        val formattedDistStr = DensityUtils.formatDistance(abs(markInfo.distDiff))

        val markItemModel = MarkItemModel()
        // The model point differs from the layout margins: it sits 15dp right of the left edge, at
        // the vertical middle; finalY = 200 with lineHeight = 72 gives y = 236.
        markItemModel.x = (DensityUtils.dpToPx(15f) + finalX).toFloat()
        markItemModel.y = finalY.toFloat() + lineHeight / 2f
        // 标识是否为AI打点
        markItemModel.isAi = true
        markItemModel.index = getMaxMarkIndex() + 1
        markItemModel.desc = if (markInfo.distDiff > 0) "间距需要放大 ${formattedDistStr}pt" else "间距需要缩小 ${formattedDistStr}pt"
        // Not uploadable until confirmMark sets this to true.
        markItemModel.isConfirm = false
        markItemModel.rect = rect
        markItemModel.activityImgUrl = activityImgUrl
        markItemModel.designImgUrl = designImgUrl
        markItemModel.aiCheckResult = markInfo

        aiMarkView.bindModel(markItemModel)
        markModels.add(markItemModel)

        // 点击事件
        aiMarkView.setOnClickListener {
            if (isMarkMode) {
                if (aiMarkView.isLocked) {

                } else {
                    onMarkViewListener?.onMarkClick(aiMarkView, markItemModel, markModels.size)
                }
            }
        }

        val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = finalX
        layoutParams.topMargin = finalY
        // Fixes the height to the red-line height and overrides WRAP_CONTENT.
        layoutParams.height = lineHeight

        // AI marks start unlocked, unlike loaded marks.
        aiMarkView.isLocked = false
        aiMarkView.layoutParams = layoutParams

        addView(aiMarkView)
        markViewsByIndex[markItemModel.index] = aiMarkView
    }

    /**
     * Every event goes to designImageView first, and its result is ignored; the gesture detector's
     * result alone decides whether the event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        designImageView?.onTouchEvent(event)
        return gestureDetector!!.onTouchEvent(event)
    }

    /**
     * Stores the flag and applies the lock to every attached mark view of either kind.
     */
    fun setMarksLocked(finishAfterUpload: Boolean, isLocked: Boolean) {
        this.finishAfterUpload = finishAfterUpload
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is PxeMarkItemView) {
                child.isLocked = isLocked
            } else if (child is PxeAiMarkItemView) {
                child.isLocked = isLocked
            }
        }
    }

    /**
     * Only models whose isConfirm is true are returned, as set by confirmMark or addAiMark.
     */
    fun getCanUploadMarkItems(): List<MarkItemModel> {
        return markModels.filter { it.isConfirm }
    }

    fun getCanUploadMarkCount(): Int {
        return getCanUploadMarkItems().size
    }

    /**
     * The delete view is re-added after removeAllViews so that later manual marks can still use
     * it; with no mark children left, indexes restart at 1.
     */
    fun clearMarks() {
        this.removeAllViews()
        deleteMarkView?.let { this.addView(it) }
        markPositions.clear()
        markModels.clear()
        markViewsByIndex.clear()
    }

    /**
     * Returns silently when there are no marks at all. If marks exist but none are confirmed, the
     * upload still goes out with an empty marks list. A failed screenshot shows a toast and stops.
     * A non-numeric app id becomes 0.
     */
    fun uploadMarks(finishAfterUpload: Boolean) {
        if (markModels.isEmpty()) {
            return
        }
        val screenshot: ByteArray? = ScreenshotUtils.captureScreenshot(PxeActivityUtils.getCurrentActivity())
        if (screenshot == null) {
            ToastUtils.show(this, "截屏失败", Toast.LENGTH_SHORT)
            return
        }
        val uploadModel = PxeMarkUploadModel()
        uploadModel.id = IntUtils.parseIntOrDefault(UiTestUtils.getAppId(), 0)
        uploadModel.mis = UiTestUtils.getMis()
        uploadModel.screenshot = screenshot
        uploadModel.machine_type = Build.MODEL

        uploadModel.marks = ArrayList()
        for (item in getCanUploadMarkItems()) {
            val markItem = PxeMarkUploadModel.MarkItem()
            markItem.left = item.getX()
            markItem.top = item.getY()
            markItem.content = item.desc
            uploadModel.marks.add(markItem)
        }
        PxeUploader.upload(uploadModel, object : PxeUploader.UploadCallback<Any> {
            override fun onSuccess(data: Any?) {
                // Nothing happens on success here unless the context is an Activity; then the
                // marks are cleared, the host is finished, and the toast is shown on the current
                // activity.
                if (finishAfterUpload) {
                    if (context is Activity) {
                        clearMarks()
                        isMarkMode = false
                        FoodUETool.getInstance().resetMarkState()
                        (context as Activity).finish()
                        showUploadSuccessToast(PxeActivityUtils.getCurrentActivity())
                    }
                } else {
                    // Marks are cleared before locking, so only views added afterwards are
                    // affected; the toast appears only when the context is an Activity.
                    clearMarks()
                    FoodUETool.getInstance().resetMarkState()
                    isMarkMode = false
                    setMarksLocked(false, true)
                    if (context is Activity) {
                        showUploadSuccessToast((context as Activity))
                    }
                }
            }

            // The marks are left in place, so the upload can be retried.
            override fun onFailure(throwable: Throwable) {
                ToastUtils.show(this@PxeMarkView, "上传失败，请检查各项参数是否正确", Toast.LENGTH_SHORT)
            }

        })

    }

    /**
     * The icon is resized to 46dp square with a 27dp top margin, but only if it already has
     * MarginLayoutParams after setIconView; otherwise the safe cast yields null and its params
     * stay as they are.
     */
    private fun showUploadSuccessToast(activity: Activity) {

        val ivSuccess = ImageView(this@PxeMarkView.context)
        ivSuccess.setImageResource(LibraryResources.DrawableResources.pxe_upload_success)

        ToastBuilder.make(
                activity,
                "问题已上传印迹-设计源件",
                Toast.LENGTH_SHORT
        )
                .setBackgroundResource(LibraryResources.DrawableResources.pxe_theme_dark_circle_bg)
                .setIconView(ivSuccess)
                .setIconMargins(DensityUtils.dpToPx(15f), DensityUtils.dpToPx(27f))
                .apply {
                    (ivSuccess.layoutParams as? MarginLayoutParams)?.apply {
                        topMargin = DensityUtils.dpToPx(27f)
                        width = DensityUtils.dpToPx(46f)
                        height = width
                        ivSuccess.layoutParams = this
                    }
                }
                .show()
    }

    fun removeMark(info: MarkItemModel) {
        // Matches by exact float equality on x and y; the model is then removed by equality and
        // its view is found by index.
        val position = markPositions.indexOfFirst { it.x == info.x && it.y == info.y }
        if (position >= 0) {
            markPositions.removeAt(position)
        }
        markModels.remove(info)
        removeView(markViewsByIndex[info.index]) // 移除之前的打点
        markViewsByIndex.remove(info.index)
    }

    /**
     * Updates the text and sets the confirmed flag, then rebinds the view so it shows the change;
     * if no view exists for the index, only the model changes.
     */
    fun confirmMark(info: MarkItemModel, desc: String) {
        info.desc = desc
        // 界面更新
        val markView = markViewsByIndex[info.index]
        info.isConfirm = true

        when (markView) {
            is PxeAiMarkItemView -> {
                markView.bindModel(info)
            }
            is PxeMarkItemView -> {
                markView.bindModel(info)
            }
        }
    }

    /**
     * With null, every view gets isLocked. Otherwise the given mark gets the opposite value and
     * all others get isLocked; setMarkLocked(m, true) unlocks only m. It iterates
     * markViewsByIndex, not the children.
     */
    fun setMarkLocked(markItemModel: MarkItemModel?, isLocked: Boolean) {
        if (markItemModel == null) {
            for (markView in markViewsByIndex) {
                when (val view = markView.value) {
                    is PxeAiMarkItemView -> view.isLocked = isLocked
                    is PxeMarkItemView -> view.isLocked = isLocked
                }
            }
        } else {
            for (markView in markViewsByIndex) {
                val index = markView.key
                val view = markView.value
                when (view) {
                    is PxeAiMarkItemView -> view.isLocked = if (index == markItemModel.index) !isLocked else isLocked
                    is PxeMarkItemView -> view.isLocked = if (index == markItemModel.index) !isLocked else isLocked
                }
            }
        }
    }

    /**
     * Returns 0 when no mark views are attached, so the first mark gets index 1.
     */
    private fun getMaxMarkIndex(): Int {
        var markIndex = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is PxeMarkItemView) {
                markIndex = child.model.index.coerceAtLeast(markIndex)
            } else if (child is PxeAiMarkItemView) {
                markIndex = child.model.index.coerceAtLeast(markIndex)
            }
        }
        return markIndex
    }

    /**
     * Because onDown returns isMarkMode, the detector drops the gesture outside mark mode, and
     * onSingleTapUp is not reached.
     */
    private inner class MarkGestureListener : GestureDetector.SimpleOnGestureListener() {
        var downX = 0f
        var downY = 0f
        override fun onDown(e: MotionEvent): Boolean {
            downX = e.rawX
            downY = e.rawY
            return isMarkMode

        }

        /**
         * Scrolls are not consumed here.
         */
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A move beyond touchSlop on either axis is ignored; with a slop of 24px, a 30px
            // horizontal drift adds no mark. The method returns true either way.
            if (abs(e.rawX - downX) > touchSlop || abs(e.rawY - downY) > touchSlop) {

            } else {
                sendEvent("b_meishi_7qcagidi_mc")
                addMark(e.rawX, e.rawY)
                // Calls performClick so that click listeners and accessibility still see the tap.
                this@PxeMarkView.performClick()
            }
            return true
        }
    }

    interface OnMarkViewListener {
        /**
         * mark 出现
         *
         * @param markView mark 对应的 view
         * @param markItemModel
         * @param markCount mark 总数
         * @param unsubmitted 是否是未提交的 mark
         */
        fun onMarkAdded(markView: View, markItemModel: MarkItemModel, markCount: Int, unsubmitted: Boolean)

        /**
         * mark click
         *
         * @param markView 点击的 view
         * @param markItemModel mark 数据模型
         * @param markCount mark 总数
         */
        fun onMarkClick(markView: View, markItemModel: MarkItemModel, markCount: Int)
    }


    companion object {

        /**
         * Computed once when the companion is initialised; addAiMark uses it to clamp x.
         */
        @JvmField
        val markViewSize: Int = DensityUtils.dpToPx(30f)
    }
}
