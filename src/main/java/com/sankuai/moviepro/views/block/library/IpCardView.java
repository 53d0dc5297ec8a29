/*
 * Renders one ranked IP card: poster, icon, name, rank badge, category, birth info and three
 * metrics (reach, valuation, heat). setData is the entry point. It fills the plain fields, hands
 * the badge to setRankNumData and hands the metrics to bindMetrics. bindMetrics picks the primary
 * metric from the rankType field, so setRankType must be called before setData; left at its
 * default of 0, the reach count is primary. Child views are looked up once by initViews from the
 * constructor, and every setter assumes those fields are already set.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.movieboard.IpCardVO;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class IpCardView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView posterView;
    public RoundImageView iconView;
    public ImageView rankBadgeView;
    public APTextView rankText;
    public APTextView nameText;
    public APTextView reachCountText;
    public TextView reachCountUnitText;
    public TextView categoryText;
    public TextView birthInfoText;
    public TextView valuationText;
    public TextView valuationUnitText;
    /** 排序维度：1=估值，3=热度，其他=触达人数 */
    public int rankType;

    public IpCardView(@NonNull Context context) {
        super(context);
        // When PatchProxy reports a patch for this method, the call is dispatched to it and the
        // original body is skipped. The same guard opens every method below except setRankType.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6260516)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6260516);
            return;
        }
        initViews();
    }

    /**
     * data must be non-null, and each string field counts as absent when null or empty. The poster
     * URL is built by ImageUrlBuilder with 64 and 90 as its size arguments; a missing URL falls
     * back to a local drawable.
     */
    public void setData(IpCardVO data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 9535481)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 9535481);
            return;
        }
        if (!TextUtils.isEmpty(data.imageUrl)) {
            posterView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(data.imageUrl, 64, 90)).loadImage();
        } else {
            posterView.setImageResource(R.drawable.kr);
        }
        if (!TextUtils.isEmpty(data.icon)) {
            iconView.setImageUrl(data.icon).loadImage();
        } else {
            iconView.setImageResource(R.drawable.atl);
        }
        nameText.setText(TextUtils.isEmpty(data.ipName) ? "" : data.ipName);
        setRankNumData(data.rankNum);
        categoryText.setText(getCategoryText(data));
        birthInfoText.setText(!TextUtils.isEmpty(data.birthInfo) ? data.birthInfo : "");
        // bindMetrics reads rankType at this moment, so changing rankType afterwards has no
        // visible effect until setData runs again.
        bindMetrics(data);
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3691062)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3691062);
            return;
        }
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below resolve them; every view field is null until this line runs.
        ConstraintLayout.inflate(getContext(), R.layout.aep, this);
        setBackgroundColor(getContext().getResources().getColor(R.color.un));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        posterView = findViewById(R.id.adk);
        iconView = findViewById(R.id.cm9);
        rankBadgeView = findViewById(R.id.afj);
        rankText = findViewById(R.id.btx);
        nameText = findViewById(R.id.ax9);
        reachCountText = findViewById(R.id.a8b);
        reachCountUnitText = findViewById(R.id.c9p);
        categoryText = findViewById(R.id.bve);
        birthInfoText = findViewById(R.id.cuh);
        valuationText = findViewById(R.id.cu2);
        valuationUnitText = findViewById(R.id.ctd);
        posterView.setRadius(5f);
        posterView.setBorderRes(R.color.fw, 0.5f);
        iconView.setRadius(0f);
    }

    /**
     * An empty or null desc yields "" even when a unit is given, so a unit never appears without
     * its number; e.g. ("12", "K") gives "12K".
     */
    public final String concatDescAndUnit(String desc, String unit) {
        if (PatchProxy.isSupport(new Object[]{desc, unit}, this, changeQuickRedirect, 5001128)) {
            return (String) PatchProxy.accessDispatch(new Object[]{desc, unit}, this, changeQuickRedirect, 5001128);
        }
        if (TextUtils.isEmpty(desc)) return "";
        return desc + unit;
    }

    /**
     * category wins when non-empty, then workType, otherwise an empty string, so the result is
     * never null.
     */
    public final String getCategoryText(IpCardVO data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 10188192)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 10188192);
        }
        if (!TextUtils.isEmpty(data.category)) return data.category;
        return TextUtils.isEmpty(data.workType) ? "" : data.workType;
    }

    // 按排序维度展示主指标，其余两个指标作为次要信息
    public final void bindMetrics(IpCardVO data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 2210616)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 2210616);
            return;
        }
        // All three combined strings are built up front. Each branch then passes its primary
        // metric's raw desc and unit to setValueText, and the two other metrics' combined strings
        // to setValuationText.
        String reach = concatDescAndUnit(data.reachCountDesc, data.reachCountUnit);
        String value = concatDescAndUnit(data.valuationDesc, data.valuationUnit);
        String heat   = concatDescAndUnit(data.heatDesc, data.heatUnit);
        // Secondary order: for rankType 1 it is reach then heat, for 3 it is valuation then reach,
        // and for any other value it is valuation then heat. The resource id is the label shown
        // when the primary value is missing.
        if (rankType == 1) {
            setValueText(data.valuationDesc, data.valuationUnit, R.string.aw_);
            setValuationText(reach, heat);
        } else if (rankType == 3) {
            setValueText(data.heatDesc, data.heatUnit, R.string.aw7);
            setValuationText(value, reach);
        } else {
            setValueText(data.reachCountDesc, data.reachCountUnit, R.string.aw8);
            setValuationText(value, heat);
        }
    }

    private void setRankNumData(int rankNum) {
        if (PatchProxy.isSupport(new Object[]{rankNum}, this, changeQuickRedirect, 7551969)) {
            PatchProxy.accessDispatch(new Object[]{rankNum}, this, changeQuickRedirect, 7551969);
            return;
        }
        // A rank of zero or below hides both the badge and the number.
        if (rankNum <= 0) {
            rankBadgeView.setVisibility(View.GONE);
            rankText.setVisibility(View.GONE);
            return;
        }
        rankBadgeView.setVisibility(View.VISIBLE);
        rankText.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rankBadgeView.getLayoutParams();
        ConstraintLayout.LayoutParams rankTextLayoutParams = (ConstraintLayout.LayoutParams) rankText.getLayoutParams();
        rankText.setText(String.valueOf(rankNum));
        // Ranks 1 to 99 use the narrow badge (23dp, text 19dp). Ranks 1, 2 and 3 each get their
        // own background with kw text, and 4 to 99 share one background with hl text; e.g. rankNum
        // 7 takes the adx background and hl colour.
        if (rankNum <= 99) {
            rankText.setTextColor(getResources().getColor(R.color.kw));
            layoutParams.width = DensityUtils.dp2px(23f);
            rankTextLayoutParams.width = DensityUtils.dp2px(19f);
            if (rankNum == 1) {
                rankBadgeView.setBackground(getContext().getResources().getDrawable(R.drawable.adr));
            } else if (rankNum == 2) {
                rankBadgeView.setBackground(getContext().getResources().getDrawable(R.drawable.adt));
            } else if (rankNum == 3) {
                rankBadgeView.setBackground(getContext().getResources().getDrawable(R.drawable.adv));
            } else {
                rankBadgeView.setBackground(getContext().getResources().getDrawable(R.drawable.adx));
                rankText.setTextColor(getResources().getColor(R.color.hl));
            }
            return;
        }
        // From 100 up, e.g. 250, the badge widens to 32dp and the text to 28dp, with one shared
        // background.
        layoutParams.width = DensityUtils.dp2px(32f);
        rankTextLayoutParams.width = DensityUtils.dp2px(28f);
        rankBadgeView.setBackground(getContext().getResources().getDrawable(R.drawable.adq));
        rankText.setTextColor(getResources().getColor(R.color.hl));
    }

    /**
     * Writes to reachCountText and reachCountUnitText whatever rankType is, so these two views act
     * as the primary-metric slot.
     */
    public final void setValueText(String desc, String unit, int resId) {
        if (PatchProxy.isSupport(new Object[]{desc, unit, Integer.valueOf(resId)}, this, changeQuickRedirect, 3991959)) {
            PatchProxy.accessDispatch(new Object[]{desc, unit, Integer.valueOf(resId)}, this, changeQuickRedirect, 3991959);
            return;
        }
        // With no value, the number is blanked and the unit view shows the resId label instead,
        // both in the gm colour.
        if (TextUtils.isEmpty(desc)) {
            reachCountText.setText("");
            reachCountText.setTextColor(getResources().getColor(R.color.gm));
            reachCountUnitText.setText(getResources().getString(resId));
            reachCountUnitText.setTextColor(getResources().getColor(R.color.gm));
            return;
        }
        reachCountText.setTextColor(-1376215);
        reachCountUnitText.setTextColor(-1376215);
        String full = concatDescAndUnit(desc, unit);
        int numEnd = indexOfNumericPrefix(full);
        // Splits at the end of the numeric prefix; e.g. "1,234K" gives numEnd 5, so "1,234" goes
        // to the number and "K" to the unit. When numEnd is 0 (text starts with a non-numeric
        // character) or equals the length (e.g. "850" gives 3), the whole string stays in the
        // number view and the unit is cleared.
        if (numEnd > 0 && numEnd < full.length()) {
            reachCountText.setText(full.substring(0, numEnd));
            reachCountUnitText.setText(full.substring(numEnd));
        } else {
            reachCountText.setText(full);
            reachCountUnitText.setText("");
        }
    }

    /**
     * bindMetrics passes two complete secondary metric strings here. The first goes to
     * valuationText and the second to valuationUnitText; when the first is empty, the second moves
     * up into valuationText so no gap is left.
     */
    public final void setValuationText(String desc, String unit) {
        if (PatchProxy.isSupport(new Object[]{desc, unit}, this, changeQuickRedirect, 3765742)) {
            PatchProxy.accessDispatch(new Object[]{desc, unit}, this, changeQuickRedirect, 3765742);
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            valuationText.setText(TextUtils.isEmpty(unit) ? "" : unit);
            valuationUnitText.setText("");
        } else {
            valuationText.setText(desc);
            valuationUnitText.setText(TextUtils.isEmpty(unit) ? "" : unit);
        }
    }

    /**
     * Returns the length of the leading run of digits, '.' and ','; e.g. "3.5M" gives 3, while
     * "abc" and "" give 0. value must be non-null, and setValueText only passes a non-empty
     * string.
     */
    public final int indexOfNumericPrefix(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, 6943966)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, 6943966);
        }
        int index = 0;
        while (index < value.length()) {
            char current = value.charAt(index);
            if ((current < '0' || current > '9') && current != '.' && current != ',') {
                break;
            }
            index++;
        }
        return index;
    }
}
