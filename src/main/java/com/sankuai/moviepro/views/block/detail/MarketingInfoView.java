/*
 * Builds a marketing card for a movie in a ConstraintLayout. The constructor works out the tile
 * and bar widths, inflates the card and binds ItemTitleBinding. bindMarketingInfo then fills the
 * card from a MarketingInfo: a popup trigger for the description, an expectation header whose two
 * dividers slide by percent times the bar width, a row of tiles built from info.list, and a
 * card-wide click that opens info.jumpUrl. The navigator and movie id live in fields because the
 * tile listeners in setContent read them at click time. bindMarketingInfo sets those fields before
 * calling setContent.
 */
package com.sankuai.moviepro.views.block.detail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.ItemTitleBinding;
import com.sankuai.moviepro.databinding.RowItemBinding;
import com.sankuai.moviepro.model.entities.netcasting.MarketingInfo;
import com.sankuai.moviepro.model.entities.netcasting.Row;
import com.sankuai.moviepro.model.entities.netcasting.RowList;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 营销信息
 */
public class MarketingInfoView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps expectationPercent.status to a drawable; getExpectIconMap fills keys 1, 2 and 3, all
     * with the same resource.
     */
    public Map<Integer, Integer> expectIconMap;
    public ItemTitleBinding binding;
    public int itemWidth;
    /**
     * Bar width in px (117dp); the expectation dividers sit at thirds of it and slide by a
     * fraction of it.
     */
    public int barWidth;
    /**
     * Both this and movieId are set by bindMarketingInfo and read inside the tile click listeners
     * when a tile is clicked.
     */
    public KnbNavigator jumpHandler;
    public long movieId;

    public MarketingInfoView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8092325)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8092325);
            return;
        }
        expectIconMap = getExpectIconMap();
        // Fits four tiles after 44dp of horizontal space is removed: if the screen is 1080px and
        // dp(44) is 132px, each tile is (1080 - 132) / 4 = 237px, with integer division dropping
        // any remainder.
        itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp(44)) / 4;
        barWidth = DensityUtils.dp(117);
        initViews();
    }

    private Map<Integer, Integer> getExpectIconMap() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8961561)) {
            return (Map<Integer, Integer>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8961561);
        }
        Map<Integer, Integer> expectIconMap = new HashMap<>();
        expectIconMap.put(1, R.drawable.ai4);
        expectIconMap.put(2, R.drawable.ai4);
        expectIconMap.put(3, R.drawable.ai4);
        return expectIconMap;
    }

    /**
     * Builds one tile per RowList, chains each tile after the one before it, left to right, inside
     * a new ConstraintLayout, then appends that container to contentLayout; each call adds another
     * container.
     */
    private void setContent(List<RowList> datas) {
        if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, 12850409)) {
            PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, 12850409);
            return;
        }
        List<View> views = new ArrayList<>();
        List<RowItemBinding> bindings = new ArrayList<>();
        ConstraintLayout container = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams containerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);
        containerParams.topToTop = ConstraintSet.PARENT_ID;
        containerParams.leftToLeft = ConstraintSet.PARENT_ID;
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(getContext(), R.layout.ace, null);
            // A generated id is needed because the next tile points at this one through
            // leftToRight.
            view.setId(View.generateViewId());
            views.add(view);
            ConstraintLayout.LayoutParams viewParams = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // The first tile has no left constraint or margin; each later tile sits 8dp to the
            // right of the one before, so n tiles span n * itemWidth + (n - 1) * 8dp.
            if (i != 0) {
                viewParams.leftMargin = DensityUtils.dp(8);
                viewParams.leftToRight = views.get(i - 1).getId();
            }
            // Copied into a local so each listener keeps its own tile's URL.
            String jumpUrl = datas.get(i).jumpUrl;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_0d3eknhv_mc", "movie_id", movieId);
                    jumpHandler.openLink(getContext(), jumpUrl);
                }
            });
            container.addView(view, viewParams);
            // bindings holds one entry per tile, in order, so bindings.get(i) is the binding of
            // the tile just added.
            bindings.add(RowItemBinding.bind(view));
            List<Row> rows = datas.get(i).rows;
            if (!ListUtils.isEmpty(rows)) {
                // Row 0 fills primaryText, row 1 fills secondaryText plus an optional unit tag and
                // change icon, and each row from index 2 on writes footerText, so the last of
                // those rows is what shows.
                for (int j = 0; j < rows.size(); j++) {
                    if (j == 0) {
                        bindings.get(i).primaryText.setText(rows.get(j).num);
                    } else if (j == 1) {
                        bindings.get(i).secondaryText.setText(rows.get(j).num);
                        String unit = rows.get(j).unit;
                        if (!TextUtils.isEmpty(unit)) {
                            bindings.get(i).tagText.setText(unit);
                        }
                        // A change of exactly zero leaves iconImage as the layout has it; negative
                        // and positive values pick different drawables.
                        if (rows.get(j).change < 0) {
                            bindings.get(i).iconImage.setImageResource(R.drawable.ahi);
                        } else if (rows.get(j).change > 0) {
                            bindings.get(i).iconImage.setImageResource(R.drawable.ahj);
                        }
                    } else {
                        bindings.get(i).footerText.setText(rows.get(j).num);
                    }
                }
            }
        }
        binding.contentLayout.addView(container);
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9402117)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9402117);
            return;
        }
        // Inflating with this as the root attaches the layout to this view; binding is built on it
        // and read by every bind method, so this must run in the constructor before any bind.
        View itemView = View.inflate(getContext(), R.layout.z1, this);
        MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
        // Sets 10dp left and right margins and a 5dp bottom margin on this card.
        params.setMargins(DensityUtils.dp(10f), 0, DensityUtils.dp(10f), DensityUtils.dp(5f));
        setLayoutParams(params);
        setBackground(getResources().getDrawable(R.drawable.d8));
        binding = ItemTitleBinding.bind(itemView);
    }

    /**
     * Slides dividerFive and dividerSix together from 0 to change * barWidth over 300ms; for
     * example, change 0.5 with barWidth 351px ends at 175.5px, and values above 1 carry them past
     * the bar.
     */
    public final void animateBars(float change) {
        if (PatchProxy.isSupport(new Object[]{change}, this, changeQuickRedirect, 5432227)) {
            PatchProxy.accessDispatch(new Object[]{change}, this, changeQuickRedirect, 5432227);
            return;
        }
        float endX = change * barWidth;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.headerBinding.dividerFive, "translationX", 0, endX),
                ObjectAnimator.ofFloat(binding.headerBinding.dividerSix, "translationX", 0, endX)
        );
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * navigator and movieId are stored before anything else because the tile listeners made in
     * setContent read these fields; a null info leaves the view as it was apart from them.
     */
    public void bindMarketingInfo(final MarketingInfo info, String movieColor, KnbNavigator navigator, final long movieId) {
        if (PatchProxy.isSupport(new Object[]{info, movieColor, navigator, new Long(movieId)}, this, changeQuickRedirect, 3029)) {
            PatchProxy.accessDispatch(new Object[]{info, movieColor, navigator, new Long(movieId)}, this, changeQuickRedirect, 3029);
            return;
        }
        jumpHandler = navigator;
        this.movieId = movieId;
        if (info != null) {
            if (!TextUtils.isEmpty(info.desc)) {
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.coverImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MovieProUtils.showPopupWithOffset(getContext(), v, MarketingInfoView.this, info.desc, false, 0, true);
                    }
                });
            }
            // A missing expectationPercent or a status of 0 shows avatarImage instead of the
            // expectation header.
            if (info.expectationPercent != null && info.expectationPercent.status != 0) {
                bindExpectation(info.expectationPercent, movieColor);
                binding.avatarImage.setVisibility(View.GONE);
            } else {
                binding.avatarImage.setVisibility(View.VISIBLE);
            }
            if (!ListUtils.isEmpty(info.list)) {
                setContent(info.list);
            }
            // The card-wide listener is set only for a non-empty jumpUrl; the tiles carry their
            // own listeners and handle their own clicks.
            if (!TextUtils.isEmpty(info.jumpUrl)) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_0d3eknhv_mc", "movie_id", movieId);
                        navigator.openLink(getContext(), info.jumpUrl);
                    }
                });
            }
        }
    }

    /**
     * Sizes the header to 220 by 32 dp and picks the icon for status from expectIconMap. It tints
     * three dividers with movieColor, which must be a string Color.parseColor accepts. It then
     * places the dividers at one and two thirds of barWidth and starts the slide.
     */
    public final void bindExpectation(MarketingInfo.ExpectationPercent expectationPercent, String movieColor) {
        if (PatchProxy.isSupport(new Object[]{expectationPercent, movieColor}, this, changeQuickRedirect, 16297039)) {
            PatchProxy.accessDispatch(new Object[]{expectationPercent, movieColor}, this, changeQuickRedirect, 16297039);
            return;
        }
        binding.headerBinding.getRoot().setVisibility(VISIBLE);
        binding.headerBinding.getRoot().getLayoutParams().width = DensityUtils.dp(220);
        binding.headerBinding.getRoot().getLayoutParams().height = DensityUtils.dp(32);
        binding.headerBinding.imageOne.setImageResource(expectIconMap.get(expectationPercent.status));
        binding.headerBinding.imageOne.getLayoutParams().width = DensityUtils.dp(79);
        binding.headerBinding.innerLayout.getLayoutParams().width = barWidth;
        binding.headerBinding.dividerFive.setBackgroundColor(Color.parseColor(movieColor));
        binding.headerBinding.dividerOne.setBackgroundColor(Color.parseColor(movieColor));
        binding.headerBinding.dividerThree.setBackgroundColor(Color.parseColor(movieColor));
        ((ConstraintLayout.LayoutParams) binding.headerBinding.dividerOne.getLayoutParams()).leftMargin = barWidth / 3;
        ((ConstraintLayout.LayoutParams) binding.headerBinding.dividerTwo.getLayoutParams()).leftMargin = barWidth / 3;
        ((ConstraintLayout.LayoutParams) binding.headerBinding.dividerThree.getLayoutParams()).leftMargin = barWidth / 3 * 2;
        ((ConstraintLayout.LayoutParams) binding.headerBinding.dividerFour.getLayoutParams()).leftMargin = barWidth / 3 * 2;
        // percent is used as the fraction that animateBars multiplies by barWidth.
        animateBars(expectationPercent.percent);
    }


}
