/*
 * Shows a card of selectable sub-groups inside a popup and reports which one the user taps.
 * initView builds the empty rounded, vertical card once, and populateItems fills it with one
 * TextView per entry of the given group's subItem list, tagging each row with its GroupType. A tap
 * goes through onItemClick, which passes the anchor view and the tapped entry to the registered
 * OnValueSelectedListener and then dismisses the MaskPopupWindow. setBackgroundPopupWindow must be
 * called before any row is tapped, because onItemClick dismisses that window without a null check.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.views.MaskPopupWindow;
import com.sankuai.moviepro.model.entities.netcasting.GroupType;

import java.util.List;

/**
 * 分组浮窗
 */
public class GroupTypePopupView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Horizontal and bottom margin of the card; the top margin uses a smaller 5dp so the card sits
     * close to its anchor.
     */
    public static final int outerMargin = DensityUtils.dp2px(15f);
    public static final int innerMargin = DensityUtils.dp2px(4f);

    public LinearLayout container;
    /**
     * May stay null; taps then only close the popup.
     */
    public OnValueSelectedListener listener;

    public MaskPopupWindow popupWindow;

    public GroupTypePopupView(Context context) {
        super(context);
        // When PatchProxy reports support for this constructor, the call is dispatched there and
        // initView is not run here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4904521)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4904521);
            return;
        }

        initView();
    }

    /**
     * view is the anchor passed to populateItems, and itemView is the tapped row whose tag holds
     * its GroupType.
     */
    private void onItemClick(View view, View itemView) {
        if (PatchProxy.isSupport(new Object[]{view, itemView}, this, changeQuickRedirect,
                5530370)) {
            PatchProxy.accessDispatch(new Object[]{view, itemView}, this, changeQuickRedirect,
                    5530370);
            return;
        }

        // Rows without a GroupType tag still close the popup but report nothing.
        if (itemView.getTag() instanceof GroupType) {
            if (listener != null) {
                listener.onSelect(view, (GroupType) itemView.getTag());
            }
        }

        popupWindow.dismiss();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8507783)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8507783);
            return;
        }

        // Only the card is built here; its rows are added later by populateItems.
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = outerMargin;
        layoutParams.topMargin = DensityUtils.dp2px(5f);
        layoutParams.rightMargin = outerMargin;
        layoutParams.bottomMargin = outerMargin;
        layoutParams.gravity = Gravity.CENTER;
        container.setLayoutParams(layoutParams);
        addView(container);
        container.setBackground(DrawableUtils.createSolidRoundRectDrawable(Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(2f)));
        // The outline shadow color setters exist only from API 28, so older devices get the plain
        // rounded background without elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            container.setElevation(12);
            container.setOutlineAmbientShadowColor(Color.parseColor("#99000000"));
            container.setOutlineSpotShadowColor(Color.parseColor("#4D000000"));
        }
    }

    /**
     * Rebuilds the rows for groupType.subItem, which must be non-null, and stretches the card to
     * the given width in pixels.
     */
    public void populateItems(int width, View view, GroupType groupType) {
        if (PatchProxy.isSupport(new Object[]{width, view, groupType}, this, changeQuickRedirect,
                12765323)) {
            PatchProxy.accessDispatch(new Object[]{width, view, groupType}, this, changeQuickRedirect,
                    12765323);
            return;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.width = width;
        // Old rows are dropped so repeated calls for the same popup do not stack up entries.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        List<GroupType> groupTypes = groupType.subItem;
        int size = groupTypes.size();
        for (int i = 0; i < size; i++) {
            GroupType tempGroupType = groupTypes.get(i);
            TextView textView = new TextView(getContext());
            int topPadding;
            int bottomPadding;
            // Outer rows get extra space at the card edge, e.g. with three items the paddings are
            // 15/7.5, 7.5/7.5 and 7.5/15dp. A single item takes the i == 0 branch and gets 15dp
            // top and 7.5dp bottom.
            if (i == 0) {
                topPadding = DensityUtils.dp2px(15f);
                bottomPadding = DensityUtils.dp2px(7.5f);
            } else {
                topPadding = DensityUtils.dp2px(7.5f);
                if (i == size - 1) {
                    bottomPadding = DensityUtils.dp2px(15f);
                } else {
                    bottomPadding = DensityUtils.dp2px(7.5f);
                }
            }
            // The entry whose desc matches the parent group's desc is drawn in the selected color.
            if (TextUtils.equals(tempGroupType.desc, groupType.desc)) {
                textView.setTextColor(getContext().getResources().getColor(R.color.jr));
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.gm));
            }
            textView.setPadding(DensityUtils.dp2px(10f), topPadding, 0, bottomPadding);
            textView.setTextSize(13);
            textView.setText(tempGroupType.desc);
            textView.setTag(tempGroupType);
            container.addView(textView);
            // The lambda keeps the anchor view so the listener learns which view opened this
            // popup.
            textView.setOnClickListener(itemView -> onItemClick(view, itemView));
        }
    }

    public void setBackgroundPopupWindow(MaskPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setRequestValueListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnValueSelectedListener {
        void onSelect(View view, GroupType groupType);
    }
}
