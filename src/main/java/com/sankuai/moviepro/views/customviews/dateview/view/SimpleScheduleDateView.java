/*
 * Renders one date cell: a label text view followed by a date text view with an end drawable, both
 * inflated into this FrameLayout. setData stores the texts, rewrites the date for the first cell
 * in English, and rebuilds the label through updateLabel, which reads the showLabel and
 * showSecondary flags. setShowLabel changes one flag and rebuilds at once. The constructor sets
 * those flags before initViews, so the child views exist before any setData call. Touches are
 * handled here: pressed state is mirrored onto the date view, and performClick fires on release.
 */
package com.sankuai.moviepro.views.customviews.dateview.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.views.customviews.dateview.text.DateTextFormatter;
import com.sankuai.moviepro.views.customviews.dateview.text.DetailedDateTextFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleScheduleDateView extends FrameLayout implements ScheduleDateItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView labelView;
    public DrawableTextView dateView;
    public String primaryText;
    public String secondaryText;
    public String dateString;

    public boolean showSecondary;
    public boolean showLabel;

    public View clickView;

    public SimpleScheduleDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When PatchProxy reports support for this method id, the call is handed to it and the
        // body below is skipped; all methods here except getClickView start with this check.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 6028210)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 6028210);
            return;
        }
        // By default only the primary label text is shown, and secondary text stays hidden unless
        // showSecondary is changed.
        showSecondary = false;
        showLabel = true;
        initViews();
    }

    @Override
    public void setData(int index,String dateString, String primaryText, String secondaryText) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), dateString, primaryText, secondaryText}, this, changeQuickRedirect, 16328862)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), dateString, primaryText, secondaryText}, this, changeQuickRedirect, 16328862);
            return;
        }
        // The raw date string is shown first and stays as the text whenever the English rewrite
        // below does not complete.
        dateView.setText(dateString);
        // The rewrite applies only to the first cell in English. It takes the part before the
        // first slash, and that part's second space-separated word must match the yyyy年MM月dd日
        // pattern; the word is then reformatted as MMM d, yyyy in English and prefixed with Daily.
        if("en".equals(AppConfig.language)&&index==0&&!TextUtils.isEmpty(dateString)&&dateString.contains("/")){
            String[] strings = dateString.split("/");
            if(strings.length>0){
                String firstPart =strings[0];
                if(firstPart.contains(" ")){
                    String[] stringsStr = firstPart.split(" ");
                    if(stringsStr.length>1){
                        String strDate = stringsStr[1];

        //格式化字符串类型
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        Date parsedDate=null;
                        // A word that does not parse is only logged, so parsedDate stays null and
                        // the raw text remains.
                        try {
                            parsedDate = simpleDateFormat.parse(strDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //转化成新的格式化样式
                        SimpleDateFormat englishFormat = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
                        if(parsedDate!=null){
                            String formatted = englishFormat.format(parsedDate);
                            if(!TextUtils.isEmpty(formatted)){
                                dateView.setText("Daily" + " " + formatted);
                            }
                        }
                    }
                }
            }
        }
        // Fields are stored before updateLabel because it builds the label from them, not from the
        // arguments.
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.dateString = dateString;
        updateLabel();
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14286081)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14286081);
            return;
        }
        // With this view as root, inflate attaches the layout and returns the root, so clickView
        // is this view itself.
        clickView = inflate(getContext(), R.layout.abl, this);
        labelView = clickView.findViewById(R.id.c02);
        dateView = clickView.findViewById(R.id.bxe);
        Drawable background = getContext().getDrawable(R.drawable.zl);
        dateView.setCompoundDrawablesWithIntrinsicBounds(null, null, background, null);
        // English uses the default typeface; other languages load the bundled font asset.
        if("en".equals(AppConfig.language)){
            dateView.setTypeface(Typeface.DEFAULT);
        }else{
            dateView.setTypeface(FontUtils.getTypeface(getContext(),"fonts/maoyanheiti_regular.otf"));
        }
    }

    /**
     * Example: primaryText Mon with showLabel true and showSecondary false gives the label Mon
     * plus a trailing space and 4dp right padding. With both flags false, or with null texts, the
     * label is empty and unpadded; a null primary text also adds no space.
     */
    public void updateLabel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7658261)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7658261);
            return;
        }
        StringBuilder sb = new StringBuilder();

        if (showLabel) {
            sb.append(primaryText == null ? "" : primaryText + " ");
        }
        if (showSecondary) {
            sb.append(secondaryText == null ? "" : secondaryText);
        }
        if (TextUtils.isEmpty(sb)) {
            labelView.setPadding(0, 0, 0, 0);
        } else {
            labelView.setPadding(0, 0, DensityUtils.dp2px(4.0f), 0);
        }
        labelView.setText(sb.toString());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 15814587)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 15814587);
        }
        // Returning true for ACTION_DOWN claims the gesture, so the later UP or CANCEL events
        // reach this method; pressed state goes to the date view so its drawable state shows the
        // press.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dateView.setPressed(true);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Release clears the pressed look and fires performClick, which runs any click
            // listener set on this view.
            dateView.setPressed(false);
            performClick();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            dateView.setPressed(false);
        }
        return false;
    }

    // 设置是否显示标签文字
    public void setShowLabel(boolean showLabel) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showLabel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15284482)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLabel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15284482);
            return;
        }
        // The label is rebuilt at once, so the change shows without another setData call.
        this.showLabel = showLabel;
        updateLabel();
    }

    /**
     * 同时设置标签和日期文字的字体大小
     */
    public void setTextSize(float size) {
        if (PatchProxy.isSupport(new Object[]{new Float(size)}, this, changeQuickRedirect, 7718474)) {
            PatchProxy.accessDispatch(new Object[]{new Float(size)}, this, changeQuickRedirect, 7718474);
            return;
        }
        labelView.setTextSize(size);
        dateView.setTextSize(size);
    }

    @Override
    public DateTextFormatter getTextFace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3435476)) {
            return (DateTextFormatter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3435476);
        }
        // A new DetailedDateTextFormatter is built on each call from this view's resources and the
        // value 1.
        return new DetailedDateTextFormatter(getResources(), 1);
    }

    @Override
    public View getClickView() {
        // Returns the inflated root, which is this view, so click listeners attach to the whole
        // cell.
        return clickView;
    }
}
