/*
 * Shows a date text between previous and next arrow texts, with an optional label before it, and
 * implements the date view listener and contract used to push dates and arrow state into it. Each
 * constructor calls initView, which looks up the four TextViews from the view_date layout and sets
 * the date typeface, so those fields exist before any other method runs. setDate writes the label
 * and date text, getTextFace supplies a RoundDateTextFace, and setUIType can restyle the date text
 * with one of two background shapes.
 */
package com.sankuai.moviepro.views.custom_views.date_view.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.movie.passport.utils.TypefaceUtils;
import com.sankuai.moviepro.utils.ViewArrowUtils;
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateViewListener;
import com.sankuai.moviepro.views.custom_views.date_view.text.DateTextFace;
import com.sankuai.moviepro.views.custom_views.date_view.text.RoundDateTextFace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DateView extends FrameLayout implements DateViewListener, DateViewContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView preView;
    public TextView nextView;
    public TextView dateView;
    //文本前方的文字标签
    public TextView labelView;
    //是否展示文字标签
    public boolean showLabel = true;

    /**
     * SOURCE retention keeps the annotation out of the class file, so it only guides tooling; at
     * runtime setUIType accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UIType {
        int Round = 1;//圆角背景
        int Square = 2;//方角背景
    }

    public DateView(Context context) {
        super(context);
        initView(context);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        View mainView = inflate(context, R.layout.view_date, this);
        preView = (TextView) mainView.findViewById(R.id.tv_pre);
        nextView = (TextView) mainView.findViewById(R.id.tv_next);
        dateView = (TextView) mainView.findViewById(R.id.tv_date);
        labelView = (TextView) mainView.findViewById(R.id.tv_label);
        dateView.setTypeface(TypefaceUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
    }

    /**
     * Passes the application context rather than this view's context to ViewArrowUtils, along with
     * the arrow text.
     */
    @Override
    public void setPreEnabled(boolean enable) {
        ViewArrowUtils.setPreArrowEnabled(enable, MovieProApplication.getAppContext(), preView);
    }

    @Override
    public void setNextEnabled(boolean enable) {
        ViewArrowUtils.setNextArrowEnabled(enable, MovieProApplication.getAppContext(), nextView);
    }

    @Override
    public void setPreDesc(boolean show, String desc) {
        preView.setVisibility(show ? View.VISIBLE : View.GONE);
        preView.setText(desc);
    }

    @Override
    public void setNextDesc(boolean show, String desc) {
        nextView.setVisibility(show ? View.VISIBLE : View.GONE);
        nextView.setText(desc);
    }

    @Override
    public View getPreView() {
        return preView;
    }

    @Override
    public View getNextView() {
        return nextView;
    }

    /**
     * Label visibility follows showLabel, but the label text is written even while hidden;
     * childCount and tagInfo are ignored.
     */
    @Override
    public void setDate(int childCount, String item, String label, String tagInfo) {
        labelView.setVisibility(showLabel ? View.VISIBLE : View.GONE);
        labelView.setText(label);
        dateView.setText(item);
    }

    @Override
    public DateTextFace getTextFace() {
        // When PatchProxy.isSupport reports a redirect, the dispatched result is returned and no
        // RoundDateTextFace is built; otherwise each call makes a new face.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3063914a8722be10d7f5668f1c63d34", 4611686018427387904L)) {
            return (DateTextFace) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3063914a8722be10d7f5668f1c63d34");
        }
        return new RoundDateTextFace(getResources());
    }

    /**
     * Only the date text is the click target, not the arrows or the label.
     */
    @Override
    public View getClickView() {
        return dateView;
    }

    /**
     * 设置日期View的样式类型
     * 将DateView设置为圆角或者方角背景
     */
    public void setUIType(@UIType int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "90c7518b9ad459bd61c6c501c59cae5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "90c7518b9ad459bd61c6c501c59cae5d");
            return;
        }
        // The padding arguments are in dp, converted by DimenUtils.dp2px, and setTextSize with an
        // int uses sp. Round gives 15 left, 5 top, 5 right and 13 bottom dp at 13 sp; Square gives
        // 8, 5, 5 and 6 dp at 12 sp. Any type other than Round or Square leaves the current style
        // as it is.
        if (type == UIType.Round) {
            //修改为圆角背景和对应的字体颜色
            dateView.setBackgroundResource(R.drawable.shape_date_text);
            dateView.setPadding(DimenUtils.dp2px(15.0F), DimenUtils.dp2px(5.0F), DimenUtils.dp2px(5.0F), DimenUtils.dp2px(13.0F));
            dateView.setTextSize(13);
            dateView.setTextColor(Color.parseColor("#000000"));

        } else if (type == UIType.Square) {
            //修改为方角背景和对应的字体颜色
            dateView.setBackgroundResource(R.drawable.shape_square_date_text);
            dateView.setPadding(DimenUtils.dp2px(8.0F), DimenUtils.dp2px(5.0F), DimenUtils.dp2px(5.0F), DimenUtils.dp2px(6.0F));
            dateView.setTextSize(12);
            dateView.setTextColor(Color.parseColor("#26282E"));
        }
    }
}
