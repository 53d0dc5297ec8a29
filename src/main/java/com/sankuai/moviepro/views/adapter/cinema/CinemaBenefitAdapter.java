/*
 * Binds each cinema row of a pull-to-refresh list: a striped background, the name with an optional
 * pinned tag, distance and status text, a row of index value cells, and an expandable panel that
 * lists movies with their own index cells. convertItem drives the binding and calls the helpers
 * below. It depends on createItemView having stored the Context and on setIndexItems having
 * supplied the column list. Expand state per cinema lives in checkedStates and "benefit label
 * already played" in shownLabels, both in memory for the adapter's lifetime. Two preferences in
 * the "dataStore" file hold a toggle-tapped flag per cinema and label key, and a day on which the
 * benefit label is suppressed.
 */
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

    /**
     * Reassigned from the parent on each createItemView; convertItem, bindRangeBenefit and
     * createDividerView all read it, so no row can be bound before a view has been created.
     */
    public Context context;
    /**
     * Selects the tracking ids: 1 and 2 map to distinct ids, and any other value sends no events.
     */
    public int pageType;
    /**
     * Column definitions for the value cells; their count also shrinks the space for the name, and
     * convertItem reads it on every bind, so setIndexItems must be called before the first bind.
     */
    public List<IndexItems> indexItems;
    /**
     * Day compared against the stored suppression day in isYellowKeyDate.
     */
    public long timestamp;
    /**
     * cinemaId to expanded flag; an absent entry or false means collapsed. Emptied only by
     * clearCheckedStates.
     */
    public HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * Fixed pixel width of one index value column, 15% of the screen width; a 1080px-wide screen
     * gives (int)(162.0) = 162px.
     */
    public int labelWidth = (int) (DensityUtils.getScreenWidth() * 0.15);
    /**
     * cinemaId to true once that cinema's benefit label has been shown and animated, so later
     * binds of the same cinema hide it instead of replaying it. Entries are never removed here.
     */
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
    public void convertItem(QuickViewHolder quickViewHolder, final CinemaInfoV1.CinemaItemData cinemaItemData, final int position, int viewType) {
        // Odd positions get k4 and even positions kw, striping the list; position 0 uses kw.
        if (position % 2 != 0) {
            quickViewHolder.itemView.setBackgroundColor(context.getColor(R.color.k4));
        } else {
            quickViewHolder.itemView.setBackgroundColor(context.getColor(R.color.kw));
        }
        final ConstraintLayout statePanel = (ConstraintLayout) quickViewHolder.getView(R.id.sc);
        statePanel.setMinHeight(DensityUtils.dp2px(58));

        // The bindings are recreated on every bind over the recycled view: footerInclude holds the
        // name card, and headerInclude holds the expandable stats panel.
        ItemDetailBinding binding = ItemDetailBinding.bind(quickViewHolder.itemView);
        DetailCardBinding cardBinder = DetailCardBinding.bind(binding.footerInclude.getRoot());
        StatsPanelBinding moviesBinding = StatsPanelBinding.bind(binding.headerInclude.getRoot());

        // Setting a listener makes the panel clickable, so taps on the expanded panel are consumed
        // there and do not reach the row listener that opens the link.
        moviesBinding.getRoot().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }
        );
        // Rows without a link get their listener cleared, because a recycled view may still carry
        // the previous row's listener.
        if (!TextUtils.isEmpty(cinemaItemData.jumpUrl)) {
            quickViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only pageTypes 1 and 2 record a click event; the link is opened in every
                    // case.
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
        } else {
            quickViewHolder.itemView.setOnClickListener(null);
        }
        if (!TextUtils.isEmpty(cinemaItemData.cinemaName)) {
            // Pinned cinemas get a braced tag prefixed to the name, together with a factory that
            // builds a small rounded DrawableTextSpan (10sp, lg color, c_ drawable) for it.
            if (cinemaItemData.top) {
                RichTextUtils.setRichText(cardBinder.labelText, "{置顶}" + cinemaItemData.cinemaName, new Func0<Object>() {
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
                cardBinder.labelText.setText(cinemaItemData.cinemaName);
            }
        }


        // Distance text takes space only when non-empty; otherwise it is removed from layout.
        if (!TextUtils.isEmpty(cinemaItemData.distanceInfo)) {
            cardBinder.valueText.setVisibility(View.VISIBLE);
            cardBinder.valueText.setText(cinemaItemData.distanceInfo);
        } else {
            cardBinder.valueText.setVisibility(View.GONE);
        }
        // The status color is changed only when the label supplies one; Color.parseColor needs a
        // form such as "#RRGGBB" or it throws IllegalArgumentException.
        if (cinemaItemData.middleLabel != null) {
            cardBinder.statusText.setVisibility(View.VISIBLE);
            cardBinder.statusText.setText(cinemaItemData.middleLabel.desc);
            if (!TextUtils.isEmpty(cinemaItemData.middleLabel.color)) {
                cardBinder.statusText.setTextColor(Color.parseColor(cinemaItemData.middleLabel.color));
            }
        } else {
            cardBinder.statusText.setVisibility(View.GONE);
        }

        if (cinemaItemData.focused) {
            binding.badgeImage.setVisibility(View.VISIBLE);
        } else {
            binding.badgeImage.setVisibility(View.GONE);
        }

        // Space left for the name: screen width minus one labelWidth per column minus 30dp.
        // Example: on a 1080px screen at density 3 with 3 columns, 1080 - 3*162 - 90 = 504px.
        int sloganWidth = DensityUtils.getScreenWidth() - indexItems.size() * labelWidth - DensityUtils.dp2px(30f);
        cardBinder.labelText.setMaxWidth(sloganWidth);
        TextPaint nameViewPaint = cardBinder.labelText.getPaint();
        // Measured with the label's own paint so the comparison matches what would be drawn; a
        // null name counts as width 0.
        float nameTextWidth = nameViewPaint.measureText(cinemaItemData.cinemaName == null ? "" : cinemaItemData.cinemaName);
        // countText is shown only when the name fits, there is no distance (0 and empty info),
        // today is not the suppression day, a benefit label exists, and this cinema's label has
        // not played yet. Its width is set to one column.
        if (nameTextWidth <= sloganWidth
                && cinemaItemData.distance == 0
                && TextUtils.isEmpty(cinemaItemData.distanceInfo)
                && !isYellowKeyDate(timestamp)
                && !TextUtils.isEmpty(cinemaItemData.rangeBenefitLabel)
                && shownLabels.get(cinemaItemData.cinemaId) == null
        ) {

            ViewGroup.LayoutParams layoutParams = binding.countText.getLayoutParams();
            layoutParams.width = labelWidth;
            binding.countText.setVisibility(View.VISIBLE);
        } else {
            binding.countText.setVisibility(View.GONE);
        }

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // bottomLayout is always pinned to the parent's left and top. When the name fits and there
        // is no distance and no range benefit, it is also pinned to the bottom, which centers it
        // vertically.
        if (nameTextWidth <= sloganWidth
                && cinemaItemData.distance == 0
                && TextUtils.isEmpty(cinemaItemData.distanceInfo)
                && cinemaItemData.rangeBenefit == null
        ) {
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.bottomLayout.setLayoutParams(layoutParams);
        } else {
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.bottomLayout.setLayoutParams(layoutParams);
        }

        if (cinemaItemData.rangeBenefit != null) {
            bindRangeBenefit(moviesBinding.getRoot(), cinemaItemData.rangeBenefit);
            // Checking for null before reading the Boolean keeps auto-unboxing from throwing for
            // cinemas that were never toggled.
            if (!checkedStates.isEmpty() && checkedStates.get(cinemaItemData.cinemaId) != null && checkedStates.get(cinemaItemData.cinemaId)) {
                cardBinder.iconImage.setSelected(true);
                binding.headerInclude.getRoot().setVisibility(View.VISIBLE);
                binding.separatorView.setVisibility(View.VISIBLE);
                binding.dividerView.setVisibility(View.VISIBLE);
                binding.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                cardBinder.iconImage.setSelected(false);
                binding.headerInclude.getRoot().setVisibility(View.GONE);
                binding.separatorView.setVisibility(View.GONE);
                binding.dividerView.setVisibility(View.GONE);
                binding.bottomDivider.setVisibility(View.GONE);
            }
            // Enlarge the toggle's touch area once it has been laid out
            final View checkParent = (View) cardBinder.iconImage.getParent();
            // getHitRect gives bounds in the parent's coordinates, which is what a TouchDelegate
            // set on checkParent expects. The area grows 13dp downward and 20dp to the right only.
            checkParent.post(new Runnable() {
                @Override
                public void run() {
                    Rect rect = new Rect();
                    cardBinder.iconImage.getHitRect(rect);
                    rect.bottom += DensityUtils.dp2px(13f);
                    rect.right += DensityUtils.dp2px(20f);
                    checkParent.setTouchDelegate(new TouchDelegate(rect, cardBinder.iconImage));
                }
            });
            // Toggling flips the in-memory state, and only expanding records a click event. Either
            // way the tapped flag is written to preferences, which hides dividerView on later
            // binds, and then the whole list rebinds.
            cardBinder.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cardBinder.iconImage.isSelected()) {
                        checkedStates.put(cinemaItemData.cinemaId, false);
                        cardBinder.iconImage.setSelected(false);
                    } else {
                        checkedStates.put(cinemaItemData.cinemaId, true);
                        cardBinder.iconImage.setSelected(true);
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

            cardBinder.iconImage.setVisibility(View.VISIBLE);
            // Without a label key the divider stays hidden. Otherwise it shows until this cinema
            // and key have been recorded by saveCheckState.
            if (TextUtils.isEmpty(cinemaItemData.rangeBenefitLabelKey)) {
                cardBinder.dividerView.setVisibility(View.GONE);
            } else {
                applyLabelVisibility(cardBinder.dividerView, cinemaItemData.cinemaId, cinemaItemData.rangeBenefitLabelKey);
            }

            // On the suppression day the benefit label is hidden. On other days it plays once per
            // cinema for the adapter's lifetime: the first bind sets the text, marks the cinema in
            // shownLabels, reports the view and animates.
            if (!isYellowKeyDate(timestamp)) {
                if (shownLabels.get(cinemaItemData.cinemaId) != null && shownLabels.get(cinemaItemData.cinemaId)) {
                    cardBinder.footerText.setVisibility(View.GONE);
                } else {
                    cardBinder.footerText.setText(cinemaItemData.rangeBenefitLabel);
                    // Read after countText's visibility was decided above from the same
                    // shownLabels state, so countText animates along with the label only when it
                    // was made visible on this same first bind.
                    boolean isInScreen = binding.countText.getVisibility() == View.VISIBLE;
                    shownLabels.put(cinemaItemData.cinemaId, true);
                    reportAndAnimate(cardBinder.footerText, binding.countText, isInScreen);
                }
            } else {
                cardBinder.footerText.setVisibility(View.GONE);
            }
        } else {
            // Rows without a range benefit hide every benefit view, because the recycled view may
            // come from a row that had one.
            moviesBinding.getRoot().setVisibility(View.GONE);
            cardBinder.footerText.setVisibility(View.GONE);
            cardBinder.dividerView.setVisibility(View.GONE);
            cardBinder.iconImage.setVisibility(View.GONE);
            binding.headerInclude.getRoot().setVisibility(View.GONE);
            binding.separatorView.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.GONE);
        }

        // The four value cells in display order; column j of indexItems fills cell j.
        List<View> childViews = new ArrayList<>();
        childViews.add(binding.titleText);
        childViews.add(binding.subtitleText);
        childViews.add(binding.valueText);
        childViews.add(binding.labelText);

        for (int j = 0; j < indexItems.size(); j++) {
            String key = indexItems.get(j).key;
            // Looked up by column key. A missing value blanks the cell, and only a present value
            // resets its width to one column.
            CinemaInfoV1.CinemaItemData.RangeBenefit.IndexItemDataModelVO indexInfo = cinemaItemData.indexItemData.get(key);
            if (indexInfo != null) {
                StringBuilder builder = new StringBuilder();
                // Value followed by its optional unit, e.g. "12.5" and "%" give "12.5%".
                builder.append(indexInfo.valueInfo);
                if (!TextUtils.isEmpty(indexInfo.valueInfoUnit)) {
                    builder.append(indexInfo.valueInfoUnit);
                }
                ((APTextView) childViews.get(j)).setText(builder.toString());
                ((APTextView) childViews.get(j)).setWidth(labelWidth);
            } else {
                ((APTextView) childViews.get(j)).setText("");
            }
            // The column color applies whether or not the cell has a value.
            String labelColor = indexItems.get(j).color;
            if (!TextUtils.isEmpty(labelColor)) {
                ((APTextView) childViews.get(j)).setTextColor(Color.parseColor(labelColor));
            }
        }
    }

    /**
     * Returns true only when the stored "yellow_key" day string equals timestamp formatted by
     * DateUtils.formatDateDay. The preference is read on every call, so each bind sees its current
     * value.
     */
    public final boolean isYellowKeyDate(long timestamp) {
        String yDate = SharedPrefUtils.getString("dataStore", "yellow_key", "");
        String tDate = DateUtils.formatDateDay(timestamp);
        if (tDate.equals(yDate)) {
            return true;
        }
        return false;
    }


    /**
     * Stores true under the cinema id concatenated with the key, e.g. cinema 42 and key "abc" give
     * "42abc"; applyLabelVisibility reads the same key. Nothing here ever resets it to false.
     */
    public final void saveCheckState(int cinemaId, String key) {
        SharedPrefUtils.putBoolean("dataStore", cinemaId + key, true);
    }

    /**
     * Fills the stats panel: a header row names the movie index columns, and then the movie rows
     * are rebuilt from scratch on every call.
     */
    public final void bindRangeBenefit(ConstraintLayout statePanel, CinemaInfoV1.CinemaItemData.RangeBenefit rangeBenefit) {
        if (rangeBenefit != null) {
            StatsPanelBinding binding = StatsPanelBinding.bind(statePanel);

            // Header cells get their names from movieIndexItems in order. The width is 55dp by
            // default, 61dp for avgShowView and 68dp for priceInfo; the movie cells below use the
            // same rule so the columns line up.
            if (!ListUtils.isEmpty(rangeBenefit.movieIndexItems)) {
                binding.textE.setText("影片");
                List<View> childViews = new ArrayList<>();
                childViews.add(binding.textA);
                childViews.add(binding.textB);
                childViews.add(binding.textC);
                childViews.add(binding.textD);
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
                // The container is emptied first so rebinding does not stack rows. Each movie gets
                // a 58dp row, with a divider between rows but none after the last, e.g. 3 movies
                // give 5 children.
                binding.container3.removeAllViews();
                int size = rangeBenefit.movieList.size();
                for (int i = 0; i < size; i++) {
                    List<View> childViews = new ArrayList<>();
                    View cellView = View.inflate(context, R.layout.h2, null);
                    cellView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(58)));
                    binding.container3.addView(cellView);
                    if (i != size - 1) {
                        binding.container3.addView(createDividerView());
                    }
                    SummaryPanelBinding movieBinding = SummaryPanelBinding.bind(cellView);
                    childViews.add(movieBinding.firstItem.getRoot());
                    childViews.add(movieBinding.secondItem.getRoot());
                    childViews.add(movieBinding.thirdItem.getRoot());
                    childViews.add(movieBinding.fourthItem.getRoot());

                    CinemaInfoV1.CinemaItemData.RangeBenefit.MovieList item = rangeBenefit.movieList.get(i);
                    movieBinding.titleView.setText(item.movieName);
                    // A missing index value or any non-empty label means the row is not label-free
                    boolean isAllLabelEmpty = true;
                    // With an empty movieIndexItems list this loop never runs, so the row counts
                    // as label-free and is centered.
                    for (int ii = 0; ii < rangeBenefit.movieIndexItems.size(); ii++) {
                        String key = rangeBenefit.movieIndexItems.get(ii).key;
                        CinemaInfoV1.CinemaItemData.RangeBenefit.IndexItemDataModelVO info = item.movieIndexItemData.get(key);
                        if (info == null || !TextUtils.isEmpty(info.label)) {
                            isAllLabelEmpty = false;
                            break;
                        }
                    }
                    LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) movieBinding.footerLayout.getLayoutParams();
                    LinearLayout.LayoutParams nameLayoutParams = (LinearLayout.LayoutParams) movieBinding.titleView.getLayoutParams();
                    // Label-free rows are centered vertically; otherwise the title and footer each
                    // get a 13dp top margin.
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
                        // Cells with no data or an empty value keep their layout defaults, since
                        // each row was freshly inflated above.
                        if (info != null) {
                            if (!TextUtils.isEmpty(info.valueInfo)) {
                                tmpBinding.value.setText(info.valueInfo);

                                if (!TextUtils.isEmpty(info.color)) {
                                    tmpBinding.value.setTextColor(Color.parseColor(info.color));
                                }

                                if (!TextUtils.isEmpty(info.label)) {
                                    tmpBinding.title.setText(info.label);
                                    // mutate() gives this label its own drawable state, so
                                    // changing its color and alpha does not alter other views that
                                    // share the same background resource.
                                    GradientDrawable backgroud = (GradientDrawable) tmpBinding.title.getBackground().mutate();
                                    // For the rangeBenefit key the label background takes
                                    // labelColor, or else the value color, at alpha 15 of 255,
                                    // with 10sp text at 0.8 opacity. Other keys use 11sp, full
                                    // opacity and no fill color.
                                    if ("rangeBenefit".equals(key)) {
                                        if (!TextUtils.isEmpty(info.labelColor)) {
                                            backgroud.setColor(Color.parseColor(info.labelColor));

                                        } else if (!TextUtils.isEmpty(info.color)) {
                                            backgroud.setColor(Color.parseColor(info.color));
                                        }
                                        backgroud.setAlpha(15);
                                        tmpBinding.title.setTextSize(10);
                                        tmpBinding.title.setAlpha(0.8f);
                                    } else {
                                        tmpBinding.title.setTextSize(11);
                                        tmpBinding.title.setAlpha(1f);
                                        backgroud.setColor(null);
                                    }
                                    // Without labelColor the label falls back to the hs text color
                                    // and its background is removed entirely, overriding the tint
                                    // set above.
                                    if (!TextUtils.isEmpty(info.labelColor)) {
                                        tmpBinding.title.setTextColor(Color.parseColor(info.labelColor));

                                    } else {
                                        tmpBinding.title.setTextColor(context.getColor(R.color.hs));
                                        tmpBinding.title.setBackground(null);
                                    }
                                } else {
                                    tmpBinding.title.setVisibility(View.GONE);
                                }

                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * Builds a full-width 0.48dp line in color ii, placed between movie rows.
     */
    public final View createDividerView() {
        View divider = new View(context);
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.48f)));
        divider.setBackgroundColor(context.getColor(R.color.ii));
        return divider;
    }

    /**
     * Only stores the values; rows pick them up on their next bind, so the caller must refresh the
     * list.
     */
    public void setIndexItems(List<IndexItems> indexItems, long timestamp) {
        this.indexItems = indexItems;
        this.timestamp = timestamp;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shows the view until saveCheckState has recorded this cinema and key; the check reads
     * preferences on every bind.
     */
    public final void applyLabelVisibility(View labelView, int cinemaId, String key) {
        boolean alreadyShow = SharedPrefUtils.getBoolean("dataStore", cinemaId + key, false);
        if (alreadyShow) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records a view event for pageTypes 1 and 2, always fades in the label, and fades in the
     * panel only when anim is true.
     */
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

    /**
     * Collapses every row on its next bind; shownLabels and the stored preferences are left as
     * they are, and no refresh is triggered.
     */
    public void clearCheckedStates() {
        checkedStates.clear();
    }
}
