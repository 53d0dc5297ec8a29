/*
 * Shows a single date text with an optional label before it and no previous or next arrows, and
 * owns a SimpleDateTextFace whose year flag and label and description arrays are configured
 * through this view. Construction reads the first attribute of Styleables.DateText_Style into
 * styleFlag, inflates the layout, then builds dateTextFace from styleFlag, so the setters that
 * write into dateTextFace depend on that order. setDate can reformat the date and append a suffix
 * before display, and the label's visibility is driven by showLabel, calendarMode and
 * setLabelText. The whole view takes touches and is its own click target, and setPadding is
 * redirected to the inner container.
 */
package com.sankuai.moviepro.views.custom_views.date_view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.movie.passport.utils.TypefaceUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.views.custom_views.date_view.text.DateTextFace;
import com.sankuai.moviepro.views.custom_views.date_view.text.SimpleDateTextFace;
import com.sankuai.moviepro.views.custom_views.textview.DrarevelTypeface;

public class SimpleDateView extends FrameLayout implements DateViewContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DrawableTextView dateView;
    //文本前方的文字标签
    public TextView labelView;
    /**
     * Inner row that receives the padding passed to the overridden setPadding.
     */
    public LinearLayout container;
    //是否展示文字标签
    public boolean showLabel;
    /**
     * Applied in setDate only when childCount is 0, reformatting the item through DateUtils from
     * INPUT_PATTERN to OUTPUT_PATTERN.
     */
    public boolean formatDate;//是否转换日期格式
    /**
     * When true and childCount is 0, setDate appends separator and tagInfo to the date text.
     */
    public boolean showSuffix;
    /**
     * Joins the date and tagInfo in setDate, for example 03-05 and Fri give 03-05/Fri.
     */
    public String separator = "/";
    /**
     * setCustomShowYear copies this into dateTextFace.customShowYear; assigning the field directly
     * does not reach the face.
     */
    public boolean customShowYear = true;//是否自定义显示年份
    /**
     * Created once in initialize and returned by getTextFace, so settings made through this view
     * stay on the same face object.
     */
    public SimpleDateTextFace dateTextFace = null;
    /**
     * First boolean of Styleables.DateText_Style from XML, false when absent, and passed to
     * SimpleDateTextFace.
     */
    public boolean styleFlag;
    public boolean calendarMode;//是否是calendar
    public SimpleDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.DateText_Style);
        // Index 0 is the first attribute in the styleable array; the read must come before recycle
        // releases the TypedArray.
        styleFlag = typedArray.getBoolean(0,false);
        typedArray.recycle();
        initialize();

    }

    public SimpleDateView(Context context) {
        // Every constructor funnels into the three-argument one, so the attribute read and
        // initialize run exactly once per instance.
        this(context,null);
    }
    public SimpleDateView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initialize(){
        initView();
        // Built after initView and after styleFlag is read, so the face gets the XML flag.
        dateTextFace = new SimpleDateTextFace(getResources(), styleFlag);
    }

    /**
     * 是否是自定义显示的年份
     */
    public void setCustomShowYear(boolean customShowYear) {
        this.customShowYear = customShowYear;
        dateTextFace.customShowYear = this.customShowYear;
    }

    /**
     * 使用看板日期标签列表
     */
    public void useBoardDateLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6a913c1b83ba77f1d783cbb6d21cb25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6a913c1b83ba77f1d783cbb6d21cb25");
            return;
        }
        // Replaces the face's dateLabels with the board_date_label_list string array from
        // resources.
        String[] preDescList = getResources().getStringArray(R.array.board_date_label_list);
        dateTextFace.dateLabels = preDescList;
    }

    /**
     * The array reference is stored on dateTextFace; this view does not read it itself.
     */
    public void setPreDescArray(String[] desc) {
        dateTextFace.preDescArray = desc;
    }

    public void setNextDescArray(String[] desc) {
        dateTextFace.nextDescArray = desc;
    }

    private void initView() {
        View mainView = inflate(getContext(), R.layout.view_simple_date, this);
        labelView = (TextView) mainView.findViewById(R.id.tv_label);
        dateView = (DrawableTextView) mainView.findViewById(R.id.tv_date);
        dateView.setTypeface(TypefaceUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        container = (LinearLayout) mainView.findViewById(R.id.ll_date);
    }

    /**
     * 是否是日历按钮模式默认是普通按钮
     */
    public void setCalendarTextModel(boolean isCalendarTextModel) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isCalendarTextModel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cea95c762b86891691e153c44fa2a1ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isCalendarTextModel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cea95c762b86891691e153c44fa2a1ea");
            return;
        }
        // calendarMode is stored first because updateLabelVisibility reads it: the label shows
        // only when both showLabel and calendarMode are true.
        this.calendarMode = isCalendarTextModel;
        updateLabelVisibility();
    }

    /**
     * 设置日期前方的文字标签
     *
     * @param text
     */
    public void setLabelText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "3e9896598318260ed2f97768f48097fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "3e9896598318260ed2f97768f48097fe");
            return;
        }
        // Forces the label visible whatever showLabel or calendarMode say; a later setDate,
        // setShowLabel or updateLabelVisibility can hide it again.
        labelView.setVisibility(View.VISIBLE);
        labelView.setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN makes this view receive the rest of the gesture; pressed
        // state goes to dateView for visual feedback, ACTION_UP calls performClick, and every
        // action other than ACTION_DOWN returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dateView.setPressed(true);

            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            dateView.setPressed(false);
            performClick();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            dateView.setPressed(false);
        }
        return false;
    }

    /**
     * 日期文本大小设置
     */
    public void setDateTextSize(int sp) {
        if (PatchProxy.isSupport(new Object[]{sp}, this, changeQuickRedirect, false, "2744fe0ab43c8f38d5bfe54ef2db6335", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sp}, this, changeQuickRedirect, false, "2744fe0ab43c8f38d5bfe54ef2db6335");
            return;
        }
        this.dateView.setTextSize(sp);
    }

    /**
     * 日期文本前方的标签大小
     */
    public void setLabelTextSize(int sp) {
        if (PatchProxy.isSupport(new Object[]{sp}, this, changeQuickRedirect, false, "031c5463ea17853433beb7bd142fee48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sp}, this, changeQuickRedirect, false, "031c5463ea17853433beb7bd142fee48");
            return;
        }
        this.labelView.setTextSize(sp);
    }

    /**
     * 是否显示日期文本前方的标签
     */
    public void setShowLabel(boolean showLabel) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showLabel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ece6f5b1052a0d688ba7a760fdc53198", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLabel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ece6f5b1052a0d688ba7a760fdc53198");
            return;
        }
        // Shows or hides the label at once without consulting calendarMode, unlike
        // updateLabelVisibility.
        this.showLabel = showLabel;
        labelView.setVisibility(showLabel ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新文本前标签的显示和可见性
     */
    private void updateLabelVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a81ef2924018eca420221bb9a3929cc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a81ef2924018eca420221bb9a3929cc8");
            return;
        }
        // showLabel true with calendarMode true gives VISIBLE; any other combination gives GONE.
        if (showLabel) {
            if (calendarMode) {
                labelView.setVisibility(View.VISIBLE);
            } else {
                labelView.setVisibility(View.GONE);
            }
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置日期View的padding — 设置为内部容器的padding
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, false, "5c1b3024c0c510a0cb4c8dfa035138ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, false, "5c1b3024c0c510a0cb4c8dfa035138ba");
            return;
        }
        // The padding goes to the inner container, so this FrameLayout's own padding is not
        // changed by this call.
        container.setPadding(left, top, right, bottom);
    }

    @Override
    public void setDate(int childCount, String item, String label, String tagInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(childCount), item, label, tagInfo}, this, changeQuickRedirect, false, "64ee260027323babbb1e5f5af46264a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(childCount), item, label, tagInfo}, this, changeQuickRedirect, false, "64ee260027323babbb1e5f5af46264a5");
            return;
        }
        // Both transforms run only for childCount 0; with formatDate and showSuffix both false the
        // item is shown unchanged. Any exception in the transforms, such as one from
        // DateUtils.formatDate, blanks the text to an empty string, and a null tagInfo is appended
        // as the text null.
        try {
            if (formatDate && childCount == 0) {
                item = DateUtils.formatDate(item, DateUtils.INPUT_PATTERN, DateUtils.OUTPUT_PATTERN);
            }
            if (showSuffix && childCount == 0) {
                item = item + separator + tagInfo;
            }
        } catch (Exception e) {
            item = "";
        }
        dateView.setText(item);

        // Here the label follows showLabel alone, ignoring calendarMode.
        if (showLabel) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(label);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    @Override
    public DateTextFace getTextFace() {
        return dateTextFace;
    }

    public void useRegularTypeface() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee7813ebfb646c4917438083bb21dd99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee7813ebfb646c4917438083bb21dd99");
        } else {
            // Sets the regular font on both the date and the label through DrarevelTypeface,
            // whereas initView set it only on the date text through TypefaceUtils.
            dateView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
            labelView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
        }
    }

    /**
     * 获取时间文本
     *
     * @return date text
     */
    public String getDateTextStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44fd067652b0c515c6d0ae95c96976f1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44fd067652b0c515c6d0ae95c96976f1");
        }

        // The label is prefixed only when it is visible and non-empty, joined by one space: label
        // Today and date 03-05 give Today 03-05; otherwise just the date text is returned.
        if (labelView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(labelView.getText().toString())) {
            String prefix = "";
            prefix = prefix + labelView.getText().toString();

            return prefix + " " + dateView.getText().toString();
        }
        return dateView.getText().toString();
    }

    @Override
    public View getClickView() {
        // The whole view is the click target, matching onTouchEvent, which calls performClick on
        // this view.
        return this;
    }
}
