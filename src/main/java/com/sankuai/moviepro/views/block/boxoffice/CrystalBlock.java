/*
 * Renders a horizontal strip of equal-width stat cells from a list of Crystal entries.
 * setCrystalData rebuilds the whole strip on each call, choosing a compact single-line style for
 * fewer than four entries and a taller split layout otherwise. Cells whose iFlag is set show an
 * info icon, and tapping either the icon or the title text opens a text popup anchored to the
 * icon. All sizes are scaled by zoomScale, so setZoomParam must be called before setCrystalData
 * for it to take effect.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.Crystal;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.StyledText;

import java.util.List;

public final class CrystalBlock extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Multiplier applied to every dp and text size computed in setCrystalData; defaults to 1.0.
     */
    public float zoomScale;

    public CrystalBlock(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 5478624)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 5478624);
            return;
        }
        zoomScale = 1.0f;
    }

    public void setCrystalData(@Nullable List<Crystal> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 1912356)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 1912356);
            return;
        }
        // Null or empty input hides the whole block and leaves the previously added children in
        // place.
        if (ListUtils.isEmpty(data)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Earlier rows are removed so that repeated calls replace the strip instead of stacking
        // rows.
        removeAllViews();
        // 添加linearlayout
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Fewer than 4 entries uses a 17dp single-line row; 4 or more uses a 30dp row with
        // separate title, value and unit views.
        boolean isSmallHeight = data.size() < 4;
        int layoutHeight = DensityUtils.dp2pxWithScale(isSmallHeight ? 17f : 30f, zoomScale);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, layoutHeight);
        linearLayout.setLayoutParams(layoutParams);
        // Side padding of 15dp is added only for up to 4 entries; with 5 or more the cells span
        // the full width.
        if (data.size() < 5) {
            linearLayout.setPadding(DensityUtils.dp2pxWithScale(15, zoomScale), 0, DensityUtils.dp2pxWithScale(15, zoomScale), 0);
        }
        for (int i = 0; i < data.size(); i++) {
            // Inflating against this as parent, without attaching, lets the XML layout attributes
            // resolve; they are then replaced by the weighted params below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.eo, this, false);
            //设置Item大小
            ViewGroup.LayoutParams itemParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            // Zero width with weight 1 gives every cell an equal share of the row's width.
            view.setLayoutParams(itemParams);
            Crystal crystal = data.get(i);

            final View infoButton = view.findViewById(R.id.tl);
            if (crystal.iFlag) {
                infoButton.setVisibility(VISIBLE);
                infoButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInfo(infoButton, crystal.iInfo);
                    }
                });
            } else {
                view.findViewById(R.id.tl).setVisibility(GONE);
            }

            APTextView unitValueText = view.findViewById(R.id.tm);
            if (crystal.iFlag) {
                // Only cells with an info icon get this listener, and the popup is still anchored
                // on the icon rather than on the tapped text.
                unitValueText.setOnClickListener(v -> {
                    onInfoValueClick(infoButton, crystal, v);
                });
            }
            // Compact mode hides the separate value and unit views and puts the joined
            // "title+value+unit" string into one styled text view.
            if (isSmallHeight) {
                view.findViewById(R.id.to).setVisibility(GONE);
                view.findViewById(R.id.tn).setVisibility(GONE);
                // Running lengths for that joined string: title "AB", value "123", unit "X" gives
                // 2, 5 and 6; a null value leaves the second length equal to the first.
                int titleLength = crystal.title == null ? 0 : crystal.title.length();
                int valueLength = crystal.value == null ? titleLength : titleLength + crystal.value.length();
                int unitLength = valueLength + (crystal.unit == null ? 0 : crystal.unit.length());
                unitValueText.setTextWithSpan((crystal.title == null ? "" : crystal.title)
                                + (crystal.value == null ? "" : crystal.value)
                                + (crystal.unit == null ? "" : crystal.unit),
                        new StyledText.StyledTextBuilder()
                                .setTextSize(titleLength)
                                .setTextColor(unitLength)
                                .setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_light.otf"))
                                .setStrokeWidth(R.color.gm)
                                .build());
                ((TextView) view.findViewById(R.id.tn)).setTextSize(DensityUtils.textSizeWithScale(11, zoomScale));
                ((TextView) view.findViewById(R.id.to)).setTextSize(DensityUtils.textSizeWithScale(11, zoomScale));
                unitValueText.setTextSize(DensityUtils.textSizeWithScale(11, zoomScale));
            } else {
                // The typeface is applied only to the value view; the title and unit keep the
                // layout's font.
                Typeface typeface = FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf");
                unitValueText.setText(crystal.title);
                ((TextView) view.findViewById(R.id.to)).setTypeface(typeface);
                ((TextView) view.findViewById(R.id.to)).setText(crystal.value);
                ((TextView) view.findViewById(R.id.tn)).setText(crystal.unit);
                ((TextView) view.findViewById(R.id.tn)).setTextSize(DensityUtils.textSizeWithScale(10, zoomScale));
                ((TextView) view.findViewById(R.id.to)).setTextSize(DensityUtils.textSizeWithScale(10, zoomScale));
                unitValueText.setTextSize(DensityUtils.textSizeWithScale(10, zoomScale));
            }
            linearLayout.addView(view);
        }
        // The strip is attached last, after all cells are added, as the block's only child.
        addView(linearLayout);
    }

    private void onInfoValueClick(View infoButton, Crystal crystal, View v) {
        if (PatchProxy.isSupport(new Object[]{infoButton, crystal, v}, this, changeQuickRedirect, 5628)) {
            PatchProxy.accessDispatch(new Object[]{infoButton, crystal, v}, this, changeQuickRedirect, 5628);
            return;
        }
        showInfo(infoButton, crystal.iInfo);
    }

    public void showInfo(View view, String info) {
        if (PatchProxy.isSupport(new Object[]{view, info}, this, changeQuickRedirect, 1888482)) {
            PatchProxy.accessDispatch(new Object[]{view, info}, this, changeQuickRedirect, 1888482);
            return;
        }
        // The popup shows the given info text next to the anchor view, with this block passed as
        // the third argument.
        MovieProUtils.showSimpleTextPopup(getContext(), view, this, info);
    }

    /**
     * Only stored; the next setCrystalData call applies it, and strips that are already built are
     * not resized.
     */
    public void setZoomParam(float zoomScale) {
        this.zoomScale = zoomScale;
    }
}
