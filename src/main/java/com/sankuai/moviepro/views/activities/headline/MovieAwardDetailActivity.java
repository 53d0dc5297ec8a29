/*
 * Shows a movie's award and achievement page. onCreate reads the movie id and award type from the
 * launching Intent before it calls the base onCreate. createPresenter passes both values to the
 * presenter. Each setData call clears the content container and rebuilds it from top to bottom: a
 * header when basic info has a name, a four-cell achievement row framed by dividers, then one
 * detail view per achievement entry. The title bar shows a fixed default title with an icon until
 * the scroll offset passes a threshold, then switches to the award name that setData stored.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetailShare;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.headline.AwardDetailPresenter;
import com.sankuai.moviepro.mvp.views.headline.AwardShareView;
import com.sankuai.moviepro.views.activities.boxoffice.AwardDetailShareActivity;
import com.sankuai.moviepro.views.base.PresenterDataActivity;
import com.sankuai.moviepro.views.block.headline.AwardDetailView;
import com.sankuai.moviepro.views.block.headline.AwardHeaderView;
import com.sankuai.moviepro.views.block.headline.HeadlineInfoView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.Map;

public class MovieAwardDetailActivity extends PresenterDataActivity<AwardDetail, AwardDetailPresenter> implements
        AwardShareView<AwardDetail> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the "id" extra in onCreate, defaulting to 0; used for the presenter, the analytics
     * params, click tracking and each detail view.
     */
    public long movieId;
    /**
     * Read from the "type" extra in onCreate, defaulting to 0, and only passed on to the
     * presenter.
     */
    public int awardType;
    /**
     * Award name set by setData when basic info carries one; while it is empty, scrolling keeps
     * the default title.
     */
    public String title;
    /**
     * Icon drawn left of the default title; onCreate gives it 22dp square bounds because
     * setCompoundDrawables draws with the drawable's existing bounds.
     */
    public Drawable titleDrawable;
    /**
     * 30dp converted to pixels in onCreate; scroll offsets beyond it swap the title to the award
     * name.
     */
    public int scrollThreshold;

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public Map<String, Object> getAnalyseParams() {
        // When PatchProxy reports a replacement for this method, the call goes through
        // accessDispatch and its result is returned instead of running the body; the same guard
        // opens the methods below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4810533)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, 4810533);
        }

        // Analytics parameters carry only the movie id, under the key movie_id.
        Map<String, Object> vals = new ArrayMap<>();
        vals.put("movie_id", movieId);

        return vals;
    }

    /**
     * The extra keys "id" and "type" must match the ones onCreate reads back.
     */
    public static Intent createIntent(Context context, long movieId, int awardType) {
        // Primitives are boxed into the argument array for the dispatch check.
        if (PatchProxy.isSupport(new Object[]{context, new Long(movieId), new Integer(awardType)}, null,
                changeQuickRedirect, 3718989)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, new Long(movieId), new Integer(awardType)
            }, null, changeQuickRedirect, 3718989);
        }
        Intent intent = new Intent(context, MovieAwardDetailActivity.class);
        intent.putExtra("id", movieId);
        intent.putExtra("type", awardType);
        return intent;
    }

    /**
     * Appends a faint 0.5dp line, inset 15dp on each side, to parentLayout; addTopMargin true
     * gives a 5dp top margin (used above the achievement row), false gives a 15dp bottom margin
     * (used below it).
     */
    public final void addDivider(ViewGroup parentLayout, boolean addTopMargin) {
        if (PatchProxy.isSupport(new Object[]{parentLayout, new Byte(addTopMargin ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, 2773982)) {
            PatchProxy.accessDispatch(new Object[]{parentLayout, new Byte(addTopMargin ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, 2773982);
            return;
        }
        View divider = new View(this);
        divider.setBackgroundColor(getResources().getColor(R.color.kw));
        // The casts below assume the divider keeps these LinearLayout params after addView.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(0.5f)));
        divider.setAlpha(0.05f);
        parentLayout.addView(divider);
        ((LinearLayout.LayoutParams) divider.getLayoutParams()).leftMargin = DensityUtils.dpToPx(15.0f);
        ((LinearLayout.LayoutParams) divider.getLayoutParams()).rightMargin = DensityUtils.dpToPx(15.0f);
        if (addTopMargin) {
            ((LinearLayout.LayoutParams) divider.getLayoutParams()).topMargin = DensityUtils.dpToPx(5.0f);
        } else {
            ((LinearLayout.LayoutParams) divider.getLayoutParams()).bottomMargin = DensityUtils.dpToPx(15.0f);
        }
    }

    /**
     * Builds one 63dp-high row of exactly four HeadlineInfoView cells from
     * achievementPolymerizeList and adds it to contentContainer between two dividers; a null or
     * empty list adds nothing, and a list longer than four shows only its first four entries.
     */
    public final void addAchievementSection(AwardDetail awardResult) {
        if (PatchProxy.isSupport(new Object[]{awardResult}, this, changeQuickRedirect, 14168200)) {
            PatchProxy.accessDispatch(new Object[]{awardResult}, this, changeQuickRedirect, 14168200);
            return;
        }
        if (awardResult.achievementPolymerizeList == null || awardResult.achievementPolymerizeList.size() == 0) {
            return;
        }
        int infoViewCount = 4;
        LinearLayout boxContainer = new LinearLayout(this);
        boxContainer.setPadding(DensityUtils.dpToPx(15.0f), 0, DensityUtils.dpToPx(15.0f), 0);
        boxContainer.setHorizontalGravity(Gravity.NO_GRAVITY);
        boxContainer.setGravity(Gravity.CENTER_VERTICAL);
        boxContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(63.0f)));
        // Fill the list with empty items so that every cell of the row has data
        int itemCount = awardResult.achievementPolymerizeList.size();
        // Example: with 2 entries, two empty beans are appended so indices 0 to 3 exist; this
        // changes the AwardDetail's own list.
        if (itemCount < infoViewCount) {
            for (int i = itemCount; i < infoViewCount; i++) {
                awardResult.achievementPolymerizeList.add(new AwardDetail.AchievementListBean());
            }
        }

        for (int i = 0; i < infoViewCount; i++) {
            AwardDetail.AchievementListBean data = awardResult.achievementPolymerizeList.get(i);
            HeadlineInfoView infoView = new HeadlineInfoView(this);
            infoView.bindTexts(data.title, data.value, data.valueDesc);
            // Each cell's subtitle uses the bundled font at 20sp.
            infoView.subtitleView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_h1_h1.otf"));
            infoView.subtitleView.setTextSize(20f);

            LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            infoParams.gravity = Gravity.CENTER_VERTICAL;
            // Equal weights with WRAP_CONTENT width split the spare row width evenly; cells after
            // the first also get a 10dp left gap.
            infoParams.weight = 1;
            if (i > 0) {
                infoParams.leftMargin = DensityUtils.dpToPx(10.0f);
            }
            infoView.setLayoutParams(infoParams);
            boxContainer.addView(infoView);
        }

        // The top divider, the row and the bottom divider are added in that order, so the row sits
        // between the two lines.
        addDivider(contentContainer, true);
        contentContainer.addView(boxContainer);
        addDivider(contentContainer, false);
    }

    @Override
    public void setData(AwardDetail awardResult) {
        if (PatchProxy.isSupport(new Object[]{awardResult}, this, changeQuickRedirect, 16056001)) {
            PatchProxy.accessDispatch(new Object[]{awardResult}, this, changeQuickRedirect, 16056001);
            return;
        }

        super.setData(awardResult);
        contentContainer.removeAllViews();

        // An empty backgroundColor falls back to #191724, which is written back into the model
        // before applyThemeColor uses it.
        if (TextUtils.isEmpty(awardResult.backgroundColor)) {
            awardResult.backgroundColor = "#191724";
        }

        applyThemeColor(awardResult.backgroundColor);

        // The header is added and title is stored only when basic info exists with a non-empty
        // name; otherwise title keeps any earlier value.
        if (awardResult.basicInfo != null && !TextUtils.isEmpty(awardResult.basicInfo.name)) {
            AwardHeaderView header = new AwardHeaderView(this);
            header.setData(awardResult.basicInfo);
            title = awardResult.basicInfo.name;
            contentContainer.addView(header);
        }
        addAchievementSection(awardResult);

        if (!ListUtils.isEmpty(awardResult.achievementDetailList)) {
            for (int i = 0; i < awardResult.achievementDetailList.size(); i++) {
                AwardDetail.AchievementDetail detailInfo = awardResult.achievementDetailList.get(i);
                AwardDetailView awardView = new AwardDetailView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first detail view sits flush and each later one gets a 30dp top gap; for
                // example, three entries get 0, 30dp and 30dp.
                if (i == 0) {
                    layoutParams.topMargin = 0;
                } else {
                    layoutParams.topMargin = DensityUtils.dpToPx(30.0f);
                }
                awardView.setLayoutParams(layoutParams);
                awardView.setData(detailInfo, movieId);
                contentContainer.addView(awardView);
            }
        }
    }

    /**
     * Restores the default title text and its left icon. The early return skips redundant updates
     * when the text already matches, and the scroll listener calls this on every scroll event
     * below the threshold.
     */
    public final void updateTitleText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1942980)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1942980);
            return;
        }
        if ("影片成就".equals(titleView.getText())) {
            return;
        }
        titleView.setText("影片成就");
        titleView.setCompoundDrawables(titleDrawable, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14146450)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14146450);
            return;
        }
        // Missing extras leave both movieId and awardType at 0.
        movieId = getIntent().getLongExtra("id", 0);
        awardType = getIntent().getIntExtra("type", 0);
        super.onCreate(savedInstanceState);
        titleView.setTextColor(getResources().getColor(R.color.kw));
        titleView.setTextSize(16f);
        // Bounds must be set here because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, uses the drawable's own bounds.
        titleDrawable = getResources().getDrawable(R.drawable.ah5);
        titleDrawable.setBounds(0, 0, DensityUtils.dpToPx(22.0f), DensityUtils.dpToPx(22.0f));
        titleView.setCompoundDrawablePadding(DensityUtils.dpToPx(4.0f));
        updateTitleText();

        actionIcon.setImageResource(R.drawable.a9k);
        // Tapping the share icon first logs a click carrying the movie id, then asks the presenter
        // to load share data.
        actionIcon.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.writeClickWithArgs("c_moviepro_k6mdu3p8", "b_moviepro_vtkazvds_mc",
                        "movie_id", movieId);
                presenter.loadShareDetail(true);
            }
        });
        actionIcon.setVisibility(View.VISIBLE);

        ((RelativeLayout.LayoutParams) backButton.getLayoutParams()).leftMargin = DensityUtils.dpToPx(10.0f);
        ((RelativeLayout.LayoutParams) actionIcon.getLayoutParams()).rightMargin = DensityUtils.dpToPx(10.0f);
        // The base divider is hidden, and 65dp of bottom padding is left under the content.
        divider.setVisibility(View.GONE);
        contentContainer.setBackgroundColor(getResources().getColor(R.color.ui));
        contentContainer.setPadding(0, 0, 0, DensityUtils.dpToPx(65.0f));
        scrollThreshold = DensityUtils.dpToPx(30.0f);
        // Show the award name in the title bar once the header has scrolled away
        contentScrollView.setOnScrollChangeListener(new android.view.View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With no award name there is nothing to swap in, so the default title stays at
                // any scroll offset.
                if (TextUtils.isEmpty(title)) {
                    updateTitleText();
                } else {
                    // Example: with a 30dp threshold, scrolling to 31dp shows the award name with
                    // no icon; scrolling back to 30dp or less restores the default title and icon.
                    if (contentScrollView.getScrollY() > scrollThreshold) {
                        titleView.setCompoundDrawables(null, null, null, null);
                        titleView.setText(title);
                    } else {
                        updateTitleText();
                    }
                }
            }
        });
    }

    @Override
    public void showAwardShare(AwardDetailShare awardDetailShare) {
        if (PatchProxy.isSupport(new Object[]{awardDetailShare}, this, changeQuickRedirect, 3279349)) {
            PatchProxy.accessDispatch(new Object[]{awardDetailShare}, this, changeQuickRedirect, 3279349);
            return;
        }
        if (awardDetailShare != null) {
            startActivity(AwardDetailShareActivity.newIntent(this, awardDetailShare));
        }
    }

    @Override
    public void onAwardShareDone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5296633)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5296633);
            return;
        }
        ToastUtils.show(this, "请求分享数据失败");
    }

    @NonNull
    @Override
    public AwardDetailPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1767742)) {
            return (AwardDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1767742);
        }
        return new AwardDetailPresenter(movieId, awardType);
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10822879)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10822879);
        }
        return "c_moviepro_k6mdu3p8";
    }
}
