/*
 * Shows a movie's "dynamic" and "achievement" entries in a card with a title, up to two tappable
 * lines and amount texts. initView inflates the layout once; bindAward then picks which entries
 * and texts to show from the showTypes flags in a DynamicAward and wires three click targets. The
 * first and second click areas open the jumpUrl of whatever item their line holds. The whole card
 * records a click and opens the series detail page. trackClick is shared by all three targets, so
 * one tap writes one tracking event for the given showType.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.Award;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.AwardItem;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.DynamicAward;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import rx.functions.Action1;

public class AwardView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public APTextView titleText;
    public TextView primaryAmountText;
    public TextView secondaryAmountText;
    public TextView combinedAmountText;
    public LinearLayout firstClickArea;
    public MdAwardAnimateLine firstLine;
    public LinearLayout secondClickArea;
    public MdAwardAnimateLine secondLine;
    public FrameLayout warReportContainer;
    public View noWarReportView;
    public View warReportView;
    /**
     * Called with true when the whole card is tapped, but only until a bindAward call reaches its
     * own setOnClickListener, which replaces the listener that calls this.
     */
    public rx.functions.Action1<Boolean> dynamicClickListener;
    /**
     * Set from the showTypes of the last bind: 1 and 2 each mark achievement content and 3 marks
     * dynamic content. They are reset at the start of every full bind.
     */
    public boolean hasTypeOne = false;
    public boolean hasTypeTwo = false;
    public boolean hasTypeThree = false;

    public AwardView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1086010)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1086010);
            return;
        }
        // When PatchProxy takes over this constructor the body returns early and initView is not
        // run, so every view field below stays null.
        initView();
    }

    /**
     * 埋点Click
     */
    public final void trackClick(long movieId, int showType) {
        if (PatchProxy.isSupport(new Object[]{movieId, showType}, this, changeQuickRedirect, 5285333)) {
            PatchProxy.accessDispatch(new Object[]{movieId, showType}, this, changeQuickRedirect, 5285333);
            return;
        }
        // Only showType 6, 2 and 3 write an event; any other value records nothing. Types 2 and 3
        // share the same event and differ only in the object_type argument.
        if (showType == 6) {
            EventTracker.writeClickWithArgs("c_z03wnhrb", "b_moviepro_vyo6o4cg_mc", "movie_id", movieId);
        } else if (showType == 2) {
            EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_zovy4zu8_mc", "movie_id", movieId, "object_type", "剧集");
        } else if (showType == 3) {
            EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_zovy4zu8_mc", "movie_id", movieId, "object_type", "综艺");
        }
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11258489)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11258489);
            return;
        }
        // Inflating with this as the root attaches the layout's views to this LinearLayout, so the
        // findViewById calls below search this view's own children.
        inflate(getContext(), R.layout.xq, this);

        titleText = findViewById(R.id.auo);
        firstLine = findViewById(R.id.a3o);
        secondLine = findViewById(R.id.bfr);
        firstClickArea = findViewById(R.id.a3n);
        secondClickArea = findViewById(R.id.bfq);
        primaryAmountText = findViewById(R.id.bk4);
        secondaryAmountText = findViewById(R.id.bk5);
        combinedAmountText = findViewById(R.id.bk6);

        warReportContainer = findViewById(R.id.cg7);
        noWarReportView = findViewById(R.id.cg8);
        warReportView = findViewById(R.id.x2);
        // This default card listener forwards taps to dynamicClickListener, read when the tap
        // happens, so setDynamicOnClick may be called before or after initView.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dynamicClickListener != null) {
                    dynamicClickListener.call(true);
                }
            }
        });
    }

    /**
     * The showType argument is only passed to tracking and routing; the layout choice comes from
     * dynamicAward.showTypes. A null, missing or empty showTypes hides the whole card and leaves
     * the click listeners from any earlier bind in place.
     */
    public void bindAward(final long movieId, final ActivityRouter router, final KnbNavigator navigator, final int showType, DynamicAward dynamicAward, int position) {
        if (PatchProxy.isSupport(new Object[]{movieId, router, navigator, showType, dynamicAward, new Integer(position)}, this, changeQuickRedirect, 4728534)) {
            PatchProxy.accessDispatch(new Object[]{movieId, router, navigator, showType, dynamicAward, new Integer(position)}, this, changeQuickRedirect, 4728534);
            return;
        }
        if (dynamicAward == null || dynamicAward.showTypes == null || dynamicAward.showTypes.length == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // When warReport is empty the container and warReportView are hidden and noWarReportView
        // is shown; otherwise the reverse.
        if (ListUtils.isEmpty(dynamicAward.warReport)) {
            warReportContainer.setVisibility(GONE);
            noWarReportView.setVisibility(VISIBLE);
            warReportView.setVisibility(GONE);
        } else {
            warReportContainer.setVisibility(VISIBLE);
            noWarReportView.setVisibility(GONE);
            warReportView.setVisibility(VISIBLE);
        }

        // The flags are fields and the view can be bound again, so they are cleared before the
        // scan. Otherwise a type seen in an earlier bind would still count.
        hasTypeOne = false;
        hasTypeTwo = false;
        hasTypeThree = false;
        // Each value is checked against all three types, so repeated or unknown values are
        // harmless. For example {3, 3, 7} sets only hasTypeThree.
        for (int type : dynamicAward.showTypes) {
            if (type == 1) {
                hasTypeOne = true;
            }
            if (type == 2) {
                hasTypeTwo = true;
            }
            if (type == 3) {
                hasTypeThree = true;
            }
        }
        //优先展示动态
        if (hasTypeThree) {
            //有动态无成就
            if (!hasTypeOne && !hasTypeTwo) {
                // Dynamic only: a single item puts amountDesc in primaryAmountText, and two or
                // more use combinedAmountText. For showTypes {3} with two items,
                // combinedAmountText shows the amount and both lines show items 0 and 1.
                if (dynamicAward.dynamic.items.size() == 1) {
                    combinedAmountText.setVisibility(GONE);
                    primaryAmountText.setText(dynamicAward.dynamic.amountDesc);
                    primaryAmountText.setVisibility(VISIBLE);
                    secondaryAmountText.setVisibility(GONE);
                } else {
                    combinedAmountText.setVisibility(VISIBLE);
                    combinedAmountText.setText(dynamicAward.dynamic.amountDesc);
                    primaryAmountText.setVisibility(GONE);
                    secondaryAmountText.setVisibility(GONE);
                }
                // At most two items are shown. Items beyond index 1 are ignored, and with a single
                // item the second line is hidden.
                if (dynamicAward.dynamic.items.size() > 1) {
                    firstLine.bindData(dynamicAward.dynamic.items.get(0), "");
                    secondLine.bindData(dynamicAward.dynamic.items.get(1), "");
                    secondLine.setVisibility(VISIBLE);
                } else {
                    firstLine.bindData(dynamicAward.dynamic.items.get(0), "");
                    secondLine.setVisibility(GONE);
                }
                titleText.setText("动态");
            } else {
                //有动态有成就
                firstLine.bindData(dynamicAward.dynamic.items.get(0), "");
                // Dynamic plus achievement, for example showTypes {1, 3}: the first line takes
                // dynamic item 0, the second takes achievement item 0, and each amount goes to its
                // own text. Both lists must have at least one item here.
                secondLine.bindData(dynamicAward.achievement.items.get(0), "");
                secondLine.setVisibility(VISIBLE);
                combinedAmountText.setVisibility(GONE);
                primaryAmountText.setVisibility(VISIBLE);
                secondaryAmountText.setVisibility(VISIBLE);
                primaryAmountText.setText(dynamicAward.dynamic.amountDesc);
                secondaryAmountText.setText(dynamicAward.achievement.amountDesc);
                titleText.setText("动态&成就");
            }
        } else {
            //无动态，只有成就
            Award achievement = dynamicAward.achievement;
            // Without type 3 the card depends only on achievement. A null achievement or an empty
            // item list hides the card and returns before any click listeners are set.
            if (achievement == null || ListUtils.isEmpty(achievement.items)) {
                setVisibility(GONE);
                return;
            } else {
                setVisibility(VISIBLE);
                combinedAmountText.setVisibility(VISIBLE);
                combinedAmountText.setText(dynamicAward.achievement.amountDesc);
                primaryAmountText.setVisibility(GONE);
                secondaryAmountText.setVisibility(GONE);
                if (dynamicAward.achievement.items.size() > 1) {
                    firstLine.bindData(dynamicAward.achievement.items.get(0), "");
                    secondLine.bindData(dynamicAward.achievement.items.get(1), "");
                    secondLine.setVisibility(VISIBLE);
                } else {
                    firstLine.bindData(dynamicAward.achievement.items.get(0), "");
                    secondLine.setVisibility(GONE);
                }
                titleText.setText("成就");
            }
        }
        // The line's awardItem is read when the tap happens, not captured at bind time. A null
        // item still records the click but opens nothing.
        firstClickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AwardItem item = firstLine.awardItem;
                if (item != null) {
                    navigator.openLink(getContext(), item.jumpUrl);
                }
                trackClick(movieId, showType);
            }
        });
        secondClickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AwardItem item = secondLine.awardItem;
                if (item != null) {
                    navigator.openLink(getContext(), item.jumpUrl);
                }
                trackClick(movieId, showType);
            }
        });

        // This replaces the initView listener, so after a bind reaches here a card tap tracks and
        // routes to the series detail instead of calling dynamicClickListener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                trackClick(movieId, showType);
                router.openSeriesDetail(getContext(), movieId, showType, 0);
            }
        });
    }

    /**
     * Only stores the action; whether it is ever invoked depends on the card listener set last, as
     * described for dynamicClickListener.
     */
    public void setDynamicOnClick(rx.functions.Action1<Boolean> action) {
        this.dynamicClickListener = action;
    }

}
