/*
 * A row that shows an icon, a title, an optional tag, a date and a description, for trend and
 * award entries on a movie detail page. Every constructor inflates the row layout into this
 * ConstraintLayout, binds the child views, and starts the title in the highlight color.
 * setTrendInfo fills all the parts. bindAward builds a count tag from an AwardItem and passes
 * everything on to setTrendInfo. resetTitleColor turns the title white for callers that don't want
 * the highlight.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ShapeUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.AwardItem;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.custom_views.textview.APTextView;
import com.sankuai.moviepro.views.custom_views.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.custom_views.textview.SpanConfig;

public class MovieDetailTrendLine extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These child views are set by bindViews during construction and stay null until initViews has
     * run.
     */
    public ImageView iconView;
    public TextView tagView;
    public LinearLayout titleLayout;
    public APTextView titleView;
    public APTextView dateView;
    public APTextView descView;

    public MovieDetailTrendLine(Context context) {
        super(context);
        initViews();
    }

    public MovieDetailTrendLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MovieDetailTrendLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children to this view. bindViews
        // has to run before the next line, because titleView is assigned there.
        bindViews(inflate(getContext(), R.layout.moive_detail_trends_line, this));
        this.titleView.setTextColor(getResources().getColor(R.color.hex_FFCF70));
    }

    public void setTrendInfo(int icon, String title, String tag, String date, String desc) {
        Object[] objArr = {Integer.valueOf(icon), title, tag, date, desc};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b03219a109c4dceab83f952e2916302", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b03219a109c4dceab83f952e2916302");
            return;
        }
        this.iconView.setImageResource(icon);
        // The gradient background is applied only for a non-empty tag. An empty tag keeps whatever
        // background it had and is handed to setTextOrGone below.
        if (!TextUtils.isEmpty(tag)) {
            this.tagView.setBackground(ShapeUtils.createGradient("#F7D798", "#FEB84C", 0.0f, 0.0f, 0.0f, DimenUtils.dp2px(12.0f), DimenUtils.dp2px(2.0f)));
        }
        // A null title, or one without "<red>", is set as plain text. For example, "Top
        // <red>1</red>" is shown as "Top 1", and the span config is built from the raw tagged
        // title so the "red" part gets the font and the highlight color.
        if (title == null || !title.contains("<red>")) {
            TextViewUtils.setText(title, this.titleView);
        } else {
            // Strip the <red> markers for the plain text and highlight the tagged part
            this.titleView.setSingleSpanText(title.replaceAll("<red>", "").replaceAll("</red>", ""), new SpanConfig.RichTextBuilder().source(title).tag("red").typeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf")).colorRes(R.color.hex_FFCF70).build());
        }
        TextViewUtils.setTextOrGone(tag, this.tagView);
        TextViewUtils.setTextOrGone(date, this.dateView);
        TextViewUtils.setTextOrGone(desc, this.descView);
    }

    /**
     * item must not be null. A count above 1 becomes the tag, so a count of 3 gives "x3". A count
     * of 1 or 0 gives an empty tag, which setTrendInfo does not style.
     */
    public void bindAward(int awardIcon, AwardItem item, String desc) {
        String countTag;
        Object[] objArr = {Integer.valueOf(awardIcon), item, desc};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d6d709cad785a68136d0be194ddd37b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d6d709cad785a68136d0be194ddd37b");
            return;
        }
        if (item.count > 1) {
            countTag = "x" + item.count;
        } else {
            countTag = "";
        }
        setTrendInfo(awardIcon, item.title, countTag, item.timeDesc, desc);
    }

    public void resetTitleColor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b36e483f59bae6e3d4f23e7dd50a553", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b36e483f59bae6e3d4f23e7dd50a553");
            return;
        }
        // This undoes the highlight color that initViews set, for later titles too, until the
        // color is changed again.
        this.titleView.setTextColor(getResources().getColor(R.color.hex_ffffff));
    }

    /**
     * Each id must exist in the inflated layout and match the cast type, or the cast throws.
     */
    private void bindViews(View view) {
        this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
        this.titleView = (APTextView) view.findViewById(R.id.tv_title);
        this.tagView = (TextView) view.findViewById(R.id.tv_tag);
        this.titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
        this.dateView = (APTextView) view.findViewById(R.id.tv_date);
        this.descView = (APTextView) view.findViewById(R.id.tv_desc);
    }
}
