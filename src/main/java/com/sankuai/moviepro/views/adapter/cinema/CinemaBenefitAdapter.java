package com.sankuai.moviepro.views.adapter.cinema;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.databinding.DetailCardBinding;
import com.sankuai.moviepro.databinding.ItemDetailBinding;
import com.sankuai.moviepro.databinding.StatsPanelBinding;
import com.sankuai.moviepro.databinding.SummaryPanelBinding;
import com.sankuai.moviepro.databinding.TwoTextBinding2;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.animation.ViewFadeAnimator;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrawableTextSpan;
import com.sankuai.moviepro.views.customviews.textview.RichTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Func0;

public class CinemaBenefitAdapter extends PtrBaseAdapter<CinemaInfoV1.CinemaItemData> implements View.OnClickListener {

    public Context context;
    public int pageType;
    public List<IndexItems> indexItems;
    public long timestamp;
    public HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    public int labelWidth = (int) (DensityUtils.getScreenWidth() * 0.15);
    public HashMap<Integer, Boolean> shownLabels = new HashMap<>();

    public CinemaBenefitAdapter(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public View createItemView(int i, ViewGroup viewGroup) {
        context = viewGroup.getContext();
        View itemView = View.inflate(context, R.layout.hk, null);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemView;
    }

    @Override
    public void bindItemView(QuickViewHolder quickViewHolder, final CinemaInfoV1.CinemaItemData cinemaItemData, final int position, int viewType) {
        if (position % 2 != 0) {
            quickViewHolder.itemView.setBackgroundColor(context.getColor(R.color.k4));
        } else {
            quickViewHolder.itemView.setBackgroundColor(context.getColor(R.color.kw));
        }
        final ConstraintLayout statePanel = (ConstraintLayout) quickViewHolder.getView(R.id.sc);
        statePanel.setMinHeight(DensityUtils.dp2px(58));

        ItemDetailBinding binding = ItemDetailBinding.bind(quickViewHolder.itemView);
        DetailCardBinding cardBinder = DetailCardBinding.bind(binding.includeCinemaInfo.getRoot());
        StatsPanelBinding moviesBinding = StatsPanelBinding.bind(binding.includeMovieStats.getRoot());

        moviesBinding.getRoot().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }
        );
        if (!TextUtils.isEmpty(cinemaItemData.jumpUrl)) {
            quickViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String bidStr = "";
                    if (pageType == 1) {
                        bidStr = "b_moviepro_7j54vprl_mc";
                    } else if (pageType == 2) {
                        bidStr = "b_moviepro_bzf8xqzg_mc";
                    }
                    if (!TextUtils.isEmpty(bidStr)) {
                        EventTracker.writeClickWithArgs("c_moviepro_49burwmv", bidStr,
                                "cinema_id", cinemaItemData.cinemaId);
                    }

                    knbModule.openLink(context, cinemaItemData.jumpUrl);
                }
            });
        }
        if (!TextUtils.isEmpty(cinemaItemData.cinemaName)) {
            if (cinemaItemData.top) {
                RichTextUtils.setRichText(cardBinder.cinemaName, "{置顶}" + cinemaItemData.cinemaName, new Func0<Object>() {
                    @Override
                    public Object call() {
                        return DrawableTextSpan.DrawableTextSpanBuilder
                                .create(context)
                                .setTextSize(DensityUtils.sp2px(10f))
                                .setTextColor(context.getColor(R.color.lg))
                                .setRadius(1.5f)
                                .setDrawableRes(R.drawable.c_)
                                .build();
                    }
                });
            } else {
                cardBinder.cinemaName.setText(cinemaItemData.cinemaName);
            }
        }


        if (!TextUtils.isEmpty(cinemaItemData.distanceInfo)) {
            cardBinder.distanceInfo.setVisibility(View.VISIBLE);
            cardBinder.distanceInfo.setText(cinemaItemData.distanceInfo);
        } else {
            cardBinder.distanceInfo.setVisibility(View.GONE);
        }
        if (cinemaItemData.middleLabel != null) {
            cardBinder.middleLabel.setVisibility(View.VISIBLE);
            cardBinder.middleLabel.setText(cinemaItemData.middleLabel.desc);
            if (!TextUtils.isEmpty(cinemaItemData.middleLabel.color)) {
                cardBinder.middleLabel.setTextColor(Color.parseColor(cinemaItemData.middleLabel.color));
            }
        } else {
            cardBinder.middleLabel.setVisibility(View.GONE);
        }

        if (cinemaItemData.focused) {
            binding.focusedIcon.setVisibility(View.VISIBLE);
        } else {
            binding.focusedIcon.setVisibility(View.GONE);
        }

        int sloganWidth = DensityUtils.getScreenWidth() - indexItems.size() * labelWidth - DensityUtils.dp2px(30f);
        cardBinder.cinemaName.setMaxWidth(sloganWidth);
        TextPaint nameViewPaint = cardBinder.cinemaName.getPaint();
        float nameTextWidth = nameViewPaint.measureText(cinemaItemData.cinemaName);
        if (nameTextWidth <= sloganWidth
                && cinemaItemData.distance == 0
                && TextUtils.isEmpty(cinemaItemData.distanceInfo)
                && !isYellowKeyDate(timestamp)
                && !TextUtils.isEmpty(cinemaItemData.rangeBenefitLabel)
                && shownLabels.get(cinemaItemData.cinemaId) == null
        ) {

            ViewGroup.LayoutParams layoutParams = binding.benefitLabelSpace.getLayoutParams();
            layoutParams.width = labelWidth;
            binding.benefitLabelSpace.setVisibility(View.VISIBLE);
        } else {
            binding.benefitLabelSpace.setVisibility(View.GONE);
        }

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (nameViewPaint.measureText(cinemaItemData.cinemaName) <= sloganWidth
                && cinemaItemData.distance == 0
                && TextUtils.isEmpty(cinemaItemData.distanceInfo)
                && cinemaItemData.rangeBenefit == null
        ) {
            layoutParams.e = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.i = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.l = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.infoContainer.setLayoutParams(layoutParams);
        } else {
            layoutParams.e = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.i = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.infoContainer.setLayoutParams(layoutParams);
        }

        if (cinemaItemData.rangeBenefit != null) {
            bindRangeBenefit(moviesBinding.getRoot(), cinemaItemData.rangeBenefit);
            if (!checkedStates.isEmpty() && checkedStates.get(cinemaItemData.cinemaId) != null && checkedStates.get(cinemaItemData.cinemaId)) {
                cardBinder.expandToggle.setSelected(true);
                binding.includeMovieStats.getRoot().setVisibility(View.VISIBLE);
                binding.statsShadow.setVisibility(View.VISIBLE);
                binding.statsTopDivider.setVisibility(View.VISIBLE);
                binding.statsBottomDivider.setVisibility(View.VISIBLE);
            } else {
                cardBinder.expandToggle.setSelected(false);
                binding.includeMovieStats.getRoot().setVisibility(View.GONE);
                binding.statsShadow.setVisibility(View.GONE);
                binding.statsTopDivider.setVisibility(View.GONE);
                binding.statsBottomDivider.setVisibility(View.GONE);
            }
            // Enlarge the toggle's touch area once it has been laid out
            final View checkParent = (View) cardBinder.expandToggle.getParent();
            checkParent.post(new Runnable() {
                @Override
                public void run() {
                    Rect rect = new Rect();
                    cardBinder.expandToggle.getHitRect(rect);
                    rect.bottom += DensityUtils.dp2px(13f);
                    rect.right += DensityUtils.dp2px(20f);
                    checkParent.setTouchDelegate(new TouchDelegate(rect, cardBinder.expandToggle));
                }
            });
            cardBinder.expandToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cardBinder.expandToggle.isSelected()) {
                        checkedStates.put(cinemaItemData.cinemaId, false);
                        cardBinder.expandToggle.setSelected(false);
                    } else {
                        checkedStates.put(cinemaItemData.cinemaId, true);
                        cardBinder.expandToggle.setSelected(true);
                        String bidStr = "";
                        if (pageType == 1) {
                            bidStr = "b_moviepro_sdbbc66u_mc";
                        } else if (pageType == 2) {
                            bidStr = "b_moviepro_1gaxfrz3_mc";
                        }
                        if (!TextUtils.isEmpty(bidStr)) {
                            EventTracker.writeClickWithArgs("c_moviepro_49burwmv", bidStr,
                                    "cinema_id", cinemaItemData.cinemaId);
                        }
                    }
                    saveCheckState(cinemaItemData.cinemaId, cinemaItemData.rangeBenefitLabelKey);
                    notifyDataSetChanged();
                }
            });

            cardBinder.expandToggle.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(cinemaItemData.rangeBenefitLabelKey)) {
                cardBinder.unreadDot.setVisibility(View.GONE);
            } else {
                applyLabelVisibility(cardBinder.unreadDot, cinemaItemData.cinemaId, cinemaItemData.rangeBenefitLabelKey);
            }

            if (!isYellowKeyDate(timestamp)) {
                if (shownLabels.get(cinemaItemData.cinemaId) != null && shownLabels.get(cinemaItemData.cinemaId)) {
                    cardBinder.benefitLabel.setVisibility(View.GONE);
                } else {
                    cardBinder.benefitLabel.setText(cinemaItemData.rangeBenefitLabel);
                    boolean isInScreen = binding.benefitLabelSpace.getVisibility() == View.VISIBLE;
                    shownLabels.put(cinemaItemData.cinemaId, true);
                    reportAndAnimate(cardBinder.benefitLabel, binding.benefitLabelSpace, isInScreen);
                }
            } else {
                cardBinder.benefitLabel.setVisibility(View.GONE);
            }
        } else {
            moviesBinding.getRoot().setVisibility(View.GONE);
            cardBinder.benefitLabel.setVisibility(View.GONE);
            cardBinder.unreadDot.setVisibility(View.GONE);
            cardBinder.expandToggle.setVisibility(View.GONE);
            binding.includeMovieStats.getRoot().setVisibility(View.GONE);
            binding.statsShadow.setVisibility(View.GONE);
            binding.statsTopDivider.setVisibility(View.GONE);
            binding.statsBottomDivider.setVisibility(View.GONE);
        }

        List<View> childViews = new ArrayList<>();
        childViews.add(binding.indexValue1);
        childViews.add(binding.indexValue2);
        childViews.add(binding.indexValue3);
        childViews.add(binding.indexValue4);

        for (int j = 0; j < indexItems.size(); j++) {
            String key = indexItems.get(j).key;
            CinemaInfoV1.CinemaItemData.RangeBenefit.IndexItemDataModelVO indexInfo = cinemaItemData.indexItemData.get(key);
            if (indexInfo != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(indexInfo.valueInfo);
                if (!TextUtils.isEmpty(indexInfo.valueInfoUnit)) {
                    builder.append(indexInfo.valueInfoUnit);
                }
                ((APTextView) childViews.get(j)).setText(builder.toString());
                ((APTextView) childViews.get(j)).setWidth(labelWidth);
            }
            String labelColor = indexItems.get(j).color;
            if (!TextUtils.isEmpty(labelColor)) {
                ((APTextView) childViews.get(j)).setTextColor(Color.parseColor(labelColor));
            }
        }
    }

    public final boolean isYellowKeyDate(long timestamp) {
        String yDate = SharedPrefUtils.getString2("dataStore", "yellow_key", "");
        String tDate = DateUtils.formatDateDay(timestamp);
        if (tDate.equals(yDate)) {
            return true;
        }
        return false;
    }


    public final void saveCheckState(int cinemaId, String key) {
        SharedPrefUtils.putBoolean("dataStore", cinemaId + key, true);
    }

    public final void bindRangeBenefit(ConstraintLayout statePanel, CinemaInfoV1.CinemaItemData.RangeBenefit rangeBenefit) {
        if (rangeBenefit != null) {
            StatsPanelBinding binding = StatsPanelBinding.bind(statePanel);

            if (!ListUtils.isEmpty(rangeBenefit.movieIndexItems)) {
                binding.movieHeader.setText("影片");
                List<View> childViews = new ArrayList<>();
                childViews.add(binding.indexHeader1);
                childViews.add(binding.indexHeader2);
                childViews.add(binding.indexHeader3);
                childViews.add(binding.indexHeader4);
                for (int i = 0; i < rangeBenefit.movieIndexItems.size(); i++) {
                    APTextView textView = ((APTextView) childViews.get(i));
                    textView.setText(rangeBenefit.movieIndexItems.get(i).name);
                    String key = rangeBenefit.movieIndexItems.get(i).key;
                    int width = DensityUtils.dp2px(55);
                    if ("avgShowView".equals(key)) {
                        width = DensityUtils.dp2px(61);
                    } else if ("priceInfo".equals(key)) {
                        width = DensityUtils.dp2px(68);
                    }
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    layoutParams.width = width;

                }
            }

            if (!ListUtils.isEmpty(rangeBenefit.movieList)) {
                binding.movieListContainer.removeAllViews();
                int size = rangeBenefit.movieList.size();
                for (int i = 0; i < size; i++) {
                    List<View> childViews = new ArrayList<>();
                    View cellView = View.inflate(context, R.layout.h2, null);
                    cellView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(58)));
                    binding.movieListContainer.addView(cellView);
                    if (i != size - 1) {
                        binding.movieListContainer.addView(createDividerView());
                    }
                    SummaryPanelBinding movieBinding = SummaryPanelBinding.bind(cellView);
                    childViews.add(movieBinding.indexCell1.getRoot());
                    childViews.add(movieBinding.indexCell2.getRoot());
                    childViews.add(movieBinding.indexCell3.getRoot());
                    childViews.add(movieBinding.indexCell4.getRoot());

                    CinemaInfoV1.CinemaItemData.RangeBenefit.MovieList item = rangeBenefit.movieList.get(i);
                    movieBinding.movieName.setText(item.movieName);
                    // A missing index value or any non-empty label means the row is not label-free
                    boolean isAllLabelEmpty = true;
                    for (int ii = 0; ii < rangeBenefit.movieIndexItems.size(); ii++) {
                        String key = rangeBenefit.movieIndexItems.get(ii).key;
                        CinemaInfoV1.CinemaItemData.RangeBenefit.IndexItemDataModelVO info = item.movieIndexItemData.get(key);
                        if (info == null || !TextUtils.isEmpty(info.label)) {
                            isAllLabelEmpty = false;
                            break;
                        }
                    }
                    LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) movieBinding.indexContainer.getLayoutParams();
                    LinearLayout.LayoutParams nameLayoutParams = (LinearLayout.LayoutParams) movieBinding.movieName.getLayoutParams();
                    if (isAllLabelEmpty) {
                        movieBinding.getRoot().setGravity(Gravity.CENTER_VERTICAL);
                    } else {
                        nameLayoutParams.topMargin = DensityUtils.dp2px(13f);
                        itemLayoutParams.topMargin = DensityUtils.dp2px(13f);
                    }
                    for (int ii = 0; ii < rangeBenefit.movieIndexItems.size(); ii++) {
                        String key = rangeBenefit.movieIndexItems.get(ii).key;
                        CinemaInfoV1.CinemaItemData.RangeBenefit.IndexItemDataModelVO info = item.movieIndexItemData.get(key);
                        View valueView = childViews.get(ii);
                        TwoTextBinding2 tmpBinding = TwoTextBinding2.bind(valueView);
                        int width = DensityUtils.dp2px(55);
                        if ("avgShowView".equals(key)) {
                            width = DensityUtils.dp2px(61);
                        } else if ("priceInfo".equals(key)) {
                            width = DensityUtils.dp2px(68);
                        }
                        ViewGroup.LayoutParams layoutParams2 = tmpBinding.getRoot().getLayoutParams();
                        layoutParams2.width = width;
                        if (info != null) {
                            if (!TextUtils.isEmpty(info.valueInfo)) {
                                tmpBinding.valueText.setText(info.valueInfo);

                                if (!TextUtils.isEmpty(info.color)) {
                                    tmpBinding.valueText.setTextColor(Color.parseColor(info.color));
                                }

                                if (!TextUtils.isEmpty(info.label)) {
                                    tmpBinding.labelText.setText(info.label);
                                    GradientDrawable backgroud = (GradientDrawable) tmpBinding.labelText.getBackground();
                                    if ("rangeBenefit".equals(key)) {
                                        if (!TextUtils.isEmpty(info.labelColor)) {
                                            backgroud.setColor(Color.parseColor(info.labelColor));

                                        } else if (!TextUtils.isEmpty(info.color)) {
                                            backgroud.setColor(Color.parseColor(info.color));
                                        }
                                        backgroud.setAlpha(15);
                                        tmpBinding.labelText.setTextSize(10);
                                        tmpBinding.labelText.setAlpha(0.8f);
                                    } else {
                                        tmpBinding.labelText.setTextSize(11);
                                        tmpBinding.labelText.setAlpha(1f);
                                        backgroud.setColor(null);
                                    }
                                    if (!TextUtils.isEmpty(info.labelColor)) {
                                        tmpBinding.labelText.setTextColor(Color.parseColor(info.labelColor));

                                    } else {
                                        tmpBinding.labelText.setTextColor(context.getColor(R.color.hs));
                                        tmpBinding.labelText.setBackground(null);
                                    }
                                } else {
                                    tmpBinding.labelText.setVisibility(View.GONE);
                                }

                            }
                        }

                    }
                }
            }
        }

    }

    public final View createDividerView() {
        View divider = new View(context);
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.48f)));
        divider.setBackgroundColor(context.getColor(R.color.ii));
        return divider;
    }

    public void setIndexItems(List<IndexItems> indexItems, long timestamp) {
        this.indexItems = indexItems;
        this.timestamp = timestamp;
    }

    @Override
    public void onClick(View v) {

    }

    public final void applyLabelVisibility(View labelView, int cinemaId, String key) {
        boolean alreadyShow = SharedPrefUtils.getBoolean2("dataStore", cinemaId + key, false);
        if (alreadyShow) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
        }
    }

    public final void reportAndAnimate(APTextView textView, View panel,
                                       boolean anim) {
        String bidString = "";
        if (pageType == 1) {
            bidString = "b_moviepro_sdbbc66u_mv";
        } else if (pageType == 2) {
            bidString = "b_moviepro_1gaxfrz3_mv";
        }
        if (!TextUtils.isEmpty(bidString)) {
            EventTracker.writeViewWithArgs("c_moviepro_49burwmv", bidString);
        }
        ViewFadeAnimator.playEnterAnimation(textView);
        if (anim) {
            ViewFadeAnimator.playEnterAnimation(panel);
        }
    }

    @Override
    public void setData(@Nullable List<CinemaInfoV1.CinemaItemData> list) {
        super.setData(list);
    }

    public void clearCheckedStates() {
        checkedStates.clear();
    }
}
