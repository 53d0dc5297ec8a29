/*
 * Shows a titled text that collapses to three lines with a trailing expand marker and shows the
 * full text when tapped. bindData stores the text, movie id and source type, and renders only once
 * contentView has a width. Until then a one-shot global layout listener installed by initView
 * waits for a nonzero width and replays bindData. When the rendered text exceeds maxLines,
 * setContent cuts it and attaches a click listener that restores the stored content and logs a
 * click event chosen by sourceType and type, while setShareState restyles the views and makes the
 * cut plain and not clickable.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieDetailType;
import com.sankuai.moviepro.modules.analyse.EventTracker;

public class MovieDetailStorylineBlock extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as given, spans included, so the expand click can restore it exactly.
     */
    private CharSequence content;
    private TextView contentView;
    /**
     * Set to 3 by both constructors before initView runs; bindData collapses only when the line
     * count exceeds it.
     */
    private int maxLines;
    private long movieId;
    private int sourceType;
    private boolean shareState;
    private TextView titleView;
    private int type;

    public MovieDetailStorylineBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11907100)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11907100);
            return;
        }
        this.maxLines = 3;
        initView(context);
    }

    private void setContent(TextView textView) {
        if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, 6040836)) {
            PatchProxy.accessDispatch(new Object[]{textView}, this, changeQuickRedirect, 6040836);
            return;
        }
        String fullText = textView.getText().toString();
        Layout layout = textView.getLayout();
        String shortText = (String) fullText.subSequence(layout.getLineStart(0), layout.getLineEnd(2) - 4);
        if (!this.shareState) {
            shortText = shortText + "... 展开";
        } else {
            shortText = shortText + "... ";
        }
        // In share state the plain "... " ending is used and no click listener is attached, so the
        // text cannot be expanded.
        if (this.shareState) {
            textView.setText(shortText);
            return;
        }
        SpannableString newSpannable = new SpannableString(shortText);
        // Only the last two characters, the expand word, are colored #5B719A.
        newSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#5B719A")), newSpannable.length() - 2, newSpannable.length(), 33);
        textView.setText(newSpannable);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lifts the line limit first so the full content set below is not clipped back to
                // three lines.
                MovieDetailStorylineBlock.this.contentView.setMaxLines(Integer.MAX_VALUE);
                // Click events are logged only for source type 2; type picks one of three event
                // pairs, and only types other than 1 send the movie id.
                if (MovieDetailStorylineBlock.this.sourceType == 2) {
                    if (MovieDetailStorylineBlock.this.type == 1) {
                        EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_f3coc8ah_mc");
                    } else if (MovieDetailStorylineBlock.this.type == 2) {
                        EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_igjwqaji_mc", "movie_id", MovieDetailStorylineBlock.this.movieId);
                    } else {
                        EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_n4si6ik1_mc", "movie_id", MovieDetailStorylineBlock.this.movieId);
                    }
                }
                if (view instanceof TextView) {
                    ((TextView) view).setText(MovieDetailStorylineBlock.this.content);
                }
                // Clicks are turned off after the first expand, so the listener acts once per
                // collapse.
                view.setClickable(false);
            }
        });
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1035038)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1035038);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.inflate(context, R.layout.f7, this);
        setBackgroundColor(Color.parseColor("#ffffff"));
        this.titleView = (TextView) findViewById(R.id.title);
        this.contentView = (TextView) findViewById(R.id.bww);
        // The listener stays registered until a layout pass gives contentView a nonzero width,
        // then removes itself so later layouts do not rebind. If bindData has not been called yet,
        // the replay uses a null content and zero ids.
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (MovieDetailStorylineBlock.this.contentView.getWidth() == 0) {
                    return;
                }
                MovieDetailStorylineBlock.this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Replays the text, movie id and source type kept by an earlier bindData call.
                MovieDetailStorylineBlock.this.bindData(MovieDetailStorylineBlock.this.content, MovieDetailStorylineBlock.this.movieId, MovieDetailStorylineBlock.this.sourceType);
            }
        });
    }

    public void bindData(CharSequence content, long movieId, @MovieDetailType.TYPE int sourceType) {
        if (PatchProxy.isSupport(new Object[]{content, new Long(movieId), new Integer(sourceType)}, this, changeQuickRedirect, 15773207)) {
            PatchProxy.accessDispatch(new Object[]{content, new Long(movieId), new Integer(sourceType)}, this, changeQuickRedirect, 15773207);
            return;
        }
        this.movieId = movieId;
        this.sourceType = sourceType;
        this.content = content;
        // Before the first layout the width is 0 and line counts are not usable, so the values are
        // only stored and the layout listener renders them later.
        if (this.contentView.getWidth() == 0) {
            return;
        }
        this.contentView.setText(this.content);
        // Text of maxLines lines or fewer is shown as is, without a cut or a click handler.
        if (this.contentView.getLineCount() > this.maxLines) {
            this.contentView.setMaxLines(this.maxLines);
            setContent(this.contentView);
        }
    }

    public void setShareState(boolean shareState) {
        if (PatchProxy.isSupport(new Object[]{new Byte(shareState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1568433)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(shareState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1568433);
            return;
        }
        // Read by setContent, so it must be set before bindData collapses the text to take effect.
        this.shareState = shareState;
        this.titleView.setTextColor(getResources().getColor(R.color.kw));
        this.titleView.setTextSize(17.0f);
        // Replaces both views' layout params with full width and wrap height, adding a 10dp top
        // margin on the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.contentView.setTextColor(getResources().getColor(R.color.kw));
        this.titleView.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = DensityUtils.dp2px(10.0f);
        this.contentView.setLayoutParams(layoutParams2);
    }

    public void setTitle(CharSequence title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 13039892)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 13039892);
        } else {
            this.titleView.setText(title);
        }
    }

    /**
     * Read only when the expand click logs its event, so it can be set any time before that tap.
     */
    public void setType(int type) {
        this.type = type;
    }

    public MovieDetailStorylineBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, 13993177)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, 13993177);
            return;
        }
        this.maxLines = 3;
        initView(context);
    }
}
