/*
 * Renders a vertical headline block from a HeadLineVO. It shows a list of movie rank rows, each
 * with a poster, name, release info and colored tags, and below them a rounded box of movie status
 * rows. If data is missing, it shows an error view instead. bindData rebuilds both containers from
 * scratch on each call. When there are more than three status rows, it clips the status box to
 * 132dp and shows a DisplayMoreLayout toggle. onClick then flips the shared expanded flag and
 * switches the box height between clipped and wrap content. setNetError swaps in one of three
 * error states and hides the content; only the generic error offers a retry view, which calls the
 * listener set through setmRefreshHeadLine.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.HeadLineVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.flowlayout.FlowParent;
import com.sankuai.moviepro.views.customviews.flowlayout.TagAdapter;
import com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class DateMarketingHeadLineBlock extends LinearLayout implements View.OnClickListener {
    /**
     * Checked by PatchProxy at the start of each method; when isSupport reports a match, the call
     * goes to accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView dateText;
    public LayoutInflater inflater;
    /**
     * Used by every rank and status row click to open the movie; it is not assigned in this class,
     * so a caller has to set it before any row is clicked.
     */
    public KnbNavigator navigator;
    /**
     * Called from the retry view that setNetError shows for generic errors; set through
     * setmRefreshHeadLine.
     */
    public OnRetryListener refreshListener;
    public View errorView;
    public LinearLayout rankContainer;
    public LinearLayout statusContainer;
    public DisplayMoreLayout displayMoreLayout;
    /**
     * True while the status box shows all rows at wrap-content height; bindData resets it to false
     * whenever it shows the toggle, so each rebind starts collapsed.
     */
    public boolean expanded;

    public DateMarketingHeadLineBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 8924546)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 8924546);
            return;
        }
        expanded = false;
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6041709)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6041709);
            return;
        }
        // The layout is inflated into this view itself, so the findViewById calls below search its
        // inflated children.
        inflate(getContext(), R.layout.ub, this);
        ButterKnife.bind(this);

        // Wrap-content height lets the block grow with however many rows bindData adds.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.un));
        inflater = LayoutInflater.from(getContext());

        rankContainer = (LinearLayout) findViewById(R.id.am4);
        statusContainer = (LinearLayout) findViewById(R.id.am5);
        displayMoreLayout = (DisplayMoreLayout) findViewById(R.id.bw6);
        dateText = (TextView) findViewById(R.id.bxe);
        errorView = findViewById(R.id.a18);

        // This view is the toggle's click listener, so onClick dispatches on the toggle's id.
        displayMoreLayout.setOnClickListener(this);
    }

    /**
     * Returns false after showing the empty-data error when data is null or both lists are empty;
     * otherwise it hides the error view, rebuilds each section, hides any section whose list is
     * empty, and returns true.
     */
    public boolean bindData(HeadLineVO data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 8180179)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 8180179);
        }
        if (data == null) {
            setNetError(new EmptyDataException());
            return false;
        }
        // The date text is only written when a date is present, so an empty date leaves the
        // previous text in place.
        if (!TextUtils.isEmpty(data.date)) {
            dateText.setText("（" + getResources().getString(R.string.aho) + data.date + "）");
        }
        if (ListUtils.isEmpty(data.rankList) && ListUtils.isEmpty(data.statusList)) {
            setNetError(new EmptyDataException());
            return false;
        } else {
            errorView.setVisibility(GONE);
        }
        // 初始化影片榜单列表
        if (!ListUtils.isEmpty(data.rankList)) {
            // Old rows are removed first so that repeated binds replace rows instead of stacking
            // them.
            rankContainer.removeAllViews();
            rankContainer.setVisibility(VISIBLE);
            for (int i = 0; i < data.rankList.size(); i++) {
                HeadLineVO.MovieRank rank = data.rankList.get(i);
                // Inflated without a parent; layout params are supplied when the row is added to
                // rankContainer below.
                View rankItem = inflater.inflate(R.layout.uc, null);

                RoundImageView movieIcon = (RoundImageView) rankItem.findViewById(R.id.aex);
                if (!TextUtils.isEmpty(rank.imageUrl)) {
                    // Requests an image sized to the 46 by 64 dp poster slot, converted to pixels
                    // for the current density.
                    int[] picSize = new int[2];
                    picSize[0] = DensityUtils.dp2px(46.0F);
                    picSize[1] = DensityUtils.dp2px(64.0F);
                    movieIcon.setImageUrl(ImageUrlBuilder.buildImageUrl(rank.imageUrl, true, picSize)).loadImage();
                } else {
                    // Rows without an image URL get a fixed drawable instead of a network load.
                    movieIcon.setImageResource(R.drawable.kr);
                }

                TextView movieNameText = (TextView) rankItem.findViewById(R.id.c1y);
                movieNameText.setText(rank.name);

                TextView rankInfoText = (TextView) rankItem.findViewById(R.id.c5d);
                rankInfoText.setText(rank.releaseInfo);

                TagFlowLayout tagFlowLayout = (TagFlowLayout) rankItem.findViewById(R.id.bl9);
                // Each tag becomes a chip with 2dp rounded corners whose text and fill colors are
                // parsed from the tag's color strings, so those strings must be in a form
                // Color.parseColor accepts, such as #RRGGBB.
                tagFlowLayout.setAdapter(new TagAdapter<HeadLineVO.MovieRankTag>(rank.getMovieRankTags()) {
                    @Override
                    public View getView(FlowParent parent, int position, HeadLineVO.MovieRankTag movieRankTag) {
                        TextView textView = (APTextView) inflater.inflate(R.layout.a8z, parent, false);
                        textView.setText(movieRankTag.text);
                        textView.setTextColor(Color.parseColor(movieRankTag.textColor));

                        final GradientDrawable background = new GradientDrawable();
                        background.setShape(GradientDrawable.RECTANGLE);
                        background.setCornerRadius(DensityUtils.dp2px(2.0F));
                        background.setColor(Color.parseColor(movieRankTag.backgroundColor));
                        textView.setBackground(background);

                        return textView;
                    }
                });

                // The listener captures this iteration's rank, so each row tracks and opens its
                // own movie id.
                rankItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.trackClickWithValue("c_qoics0e2", "b_p73mxqo7", "movie_id", rank.movieId);
                        navigator.openMovie(getContext(), rank.movieId);
                    }
                });
                // Every row except the last gets a 20dp bottom margin, which spaces the rows
                // without trailing space; with three ranks, rows 0 and 1 get the margin and row 2
                // is added with default params.
                if (i != data.rankList.size() - 1) {
                    LinearLayout.LayoutParams rankItemLayoutParams = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    rankItemLayoutParams.bottomMargin = DensityUtils.dp2px(20.0F);
                    rankContainer.addView(rankItem, rankItemLayoutParams);
                } else {
                    rankContainer.addView(rankItem);
                }
            }
        } else {
            rankContainer.setVisibility(GONE);
        }

        // A null list counts as size 0, so the loop below never reads a null list.
        int statusSize = data.statusList == null ? 0 : data.statusList.size();
        // 初始化影片盒子数据
        if (!ListUtils.isEmpty(data.statusList)) {
            statusContainer.setVisibility(View.VISIBLE);

            // A fresh 5dp rounded background is set on each bind while the status box is visible.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(DensityUtils.dp2px(5.0F));
            background.setColor(ContextCompat.getColor(getContext(), R.color.k4));
            statusContainer.setBackground(background);

            statusContainer.removeAllViews();
            for (int i = 0; i < statusSize; i++) {
                HeadLineVO.MovieStatus status = data.statusList.get(i);
                // Inflated without a parent, like the rank rows.
                View statusItem = inflater.inflate(R.layout.ud, null);

                TextView movieNameText = (TextView) statusItem.findViewById(R.id.c1e);
                TextView statusInfoText = (TextView) statusItem.findViewById(R.id.c1k);
                movieNameText.setText("《" + status.name + "》");
                statusInfoText.setText(status.desc);

                statusItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.trackClickWithValue("c_qoics0e2", "b_p73mxqo7", "movie_id", status.movieId);
                        navigator.openMovie(getContext(), status.movieId);
                    }
                });

                // Only the last row hides its y6 child; with four statuses, only the row at index
                // 3 does.
                if (i == statusSize - 1) {
                    statusItem.findViewById(R.id.y6).setVisibility(View.GONE);
                }
                statusContainer.addView(statusItem);
            }
        } else {
            statusContainer.setVisibility(View.GONE);
        }

        // The status box height is chosen after its rows are added. With more than three rows, the
        // box is clipped to 132dp and the toggle shows its expand state; three or fewer rows get
        // wrap content and a 15dp bottom margin; an empty list gets zero height. For example, five
        // statuses give 132dp plus the toggle, and two give wrap content.
        ViewGroup.LayoutParams layoutParams = statusContainer.getLayoutParams();
        if (!ListUtils.isEmpty(data.statusList) && data.statusList.size() > 3) {
            displayMoreLayout.setVisibility(VISIBLE);
            displayMoreLayout.showExpand();
            expanded = false;
            layoutParams.height = DensityUtils.dp2px(132.0F);
        } else {
            // LayoutParams here resolves to LinearLayout.LayoutParams, inherited by this class, so
            // the margin is only set when the params are of that type.
            if (layoutParams instanceof LayoutParams) {
                ((LayoutParams) layoutParams).bottomMargin = DensityUtils.dp2px(15.0F);
            }
            if (ListUtils.isEmpty(data.statusList)) {
                layoutParams.height = 0;
            } else {
                layoutParams.height = LayoutParams.WRAP_CONTENT;
            }
            displayMoreLayout.setVisibility(GONE);
        }

        return true;
    }

    /**
     * Only the toggle's id is handled. When collapsed, it switches the status box to wrap-content
     * height, shows the collapse label and tracks an expand event. When expanded, it returns the
     * box to 132dp and shows the expand label.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 8536916)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 8536916);
            return;
        }
        switch (v.getId()) {
            case R.id.bw6:
                if (expanded) {
                    expanded = false;
                    displayMoreLayout.showExpand();
                    statusContainer.getLayoutParams().height = DensityUtils.dp2px(132.0F);
                } else {
                    expanded = true;
                    displayMoreLayout.showCollapse();
                    statusContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                    EventTracker.trackClick("c_qoics0e2", "b_35mwf2xd");
                }
                break;
        }
    }

    /**
     * Picks an icon and message for one of three cases: a RetrofitException whose kind is 1, an
     * EmptyDataException, or any other error. The retry view is hidden first and shown again only
     * in the last case. All three content sections are then hidden, so a later successful bindData
     * has to make them visible again, which it does.
     */
    public void setNetError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 9545213)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 9545213);
            return;
        }
        errorView.setVisibility(VISIBLE);
        errorView.findViewById(R.id.ba1).setVisibility(GONE);
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            ((ImageView) errorView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
            ((TextView) errorView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        } else if (e instanceof EmptyDataException) {
            ((ImageView) errorView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) errorView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.op));
        } else {
            ((ImageView) errorView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
            ((TextView) errorView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.aak));
            errorView.findViewById(R.id.ba1).setVisibility(VISIBLE);
            // The listener field is read when the retry view is clicked, not when it is set up, so
            // the listener can be assigned after the error is shown.
            errorView.findViewById(R.id.ba1).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshListener.onRetry();
                }
            });
        }
        rankContainer.setVisibility(GONE);
        statusContainer.setVisibility(GONE);
        displayMoreLayout.setVisibility(GONE);
    }

    /**
     * Sets the listener that the retry view calls in the generic error state.
     */
    public void setmRefreshHeadLine(OnRetryListener mRefreshResult) {
        this.refreshListener = mRefreshResult;
    }

    public interface OnRetryListener {
        void onRetry();
    }


}
