/*
 * Shows a rounded card header that lists a title's achievements, with the count in the heading and
 * a share button. bindHeader hides the card when there are no awards. Otherwise it stores the
 * header, paints the background, gives the award list to the inner award block with two callbacks,
 * and writes a heading built from the channel's object name and the count. toShare opens the share
 * screen with the stored header, so it depends on bindHeader having stored one first.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ShapeUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.views.activities.headline.HeadLineAwardShareActivity;

public class HPHeaderOldBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.bl9)
    public HeadLineAwardBlock tagLayout;
    /**
     * Set only by bindHeader when the award list is non-empty; toShare reads it.
     */
    public HeadLinePolymerize.PolymerizeHeader header;
    @BindView(R.id.c64)
    public TextView tvTagTitle;

    public HPHeaderOldBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8716803)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8716803);
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9854778)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9854778);
            return;
        }
        inflate(getContext(), R.layout.zn, this);
        ButterKnife.bind(this);
        // Full width with wrap-content height and 10dp margins on both sides, given as
        // LinearLayout params.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtils.dp2px(10);
        lp.rightMargin = DensityUtils.dp2px(10);
        setLayoutParams(lp);
    }

    public final void bindHeader(HeadLinePolymerize.PolymerizeHeader head, int channelType) {
        if (PatchProxy.isSupport(new Object[]{head, new Integer(channelType)}, this, changeQuickRedirect, 11089249)) {
            PatchProxy.accessDispatch(new Object[]{head, new Integer(channelType)}, this, changeQuickRedirect, 11089249);
            return;
        }
        // A null header, a null list or an empty list hides the whole card and leaves any
        // previously stored header in place.
        if (head == null || head.awardList == null || head.awardList.size() == 0) {
            setVisibility(GONE);
            return;
        }
        this.header = head;
        setBackground(ShapeUtils.createRoundRectDrawable(getResources().getColor(R.color.g6), DensityUtils.dp2px(2f)));
        setVisibility(VISIBLE);
        // The first callback sets the bottom padding to none when it receives true and to 15dp
        // when it receives false. The second records a click event only when it receives false.
        tagLayout.setAwards(header.awardList, booll -> {
            if (booll) {
                setPadding(0, 0, 0, 0);
            } else {
                setPadding(0, 0, 0, DensityUtils.dp2px(15));
            }
        }, bool -> {
            if (!bool) {
                AnalyseTracker.trackClick("c_moviepro_n22adtl6", "b_moviepro_gr1isfie_mc", new Object[0]);
            }
        });
        // For three awards on channel 1 the heading reads 影片成就 (3). Channel types other than 1, 2,
        // 3 and 6 keep the objDesc already in the header.
        String suffix = "成就 " + "(" + header.awardList.size() + ")";
        if (channelType == 1) {
            header.objDesc = "影片";
        } else if (channelType == 2) {
            header.objDesc = "剧集";
        } else if (channelType == 3) {
            header.objDesc = "综艺";
        } else if (channelType == 6) {
            header.objDesc = "网络电影";
        }
        tvTagTitle.setText(header.objDesc + suffix);
    }

    @OnClick(R.id.ap5)
    public void toShare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7443308)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7443308);
            return;
        }
        // The header is handed to the share screen through the intent, and its followeeId is sent
        // with the click event.
        getContext().startActivity(HeadLineAwardShareActivity.createIntent(getContext(), header));
        AnalyseTracker.trackClick("c_moviepro_n22adtl6", "b_moviepro_uysf8j5n_mc",
                new Object[]{"object_id", Long.valueOf(header.followeeId)});
    }

}
