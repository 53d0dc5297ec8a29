/*
 * Shows one cinema statistic as a fixed-height card with a count, a badge, a description and an
 * info icon that opens a tip popup. The constructor calls initView, which inflates the layout and
 * has bindViews cache the four children, so setData works only after construction. setData fills
 * the views from a CinemaStatData and wires the icon to showPopup with that data's popupText. Each
 * method first asks PatchProxy whether a registered patch handles it, and if so dispatches to it
 * and returns early.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.popup.TipPopup;

public class CinemaStatView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView countView;
    public TextView descView;
    public TextView badgeView;
    public ImageView infoIcon;

    public CinemaStatView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13909230)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13909230);
            return;
        }
        initView();
    }

    /**
     * The children are looked up in rootView, which initView gets from inflate with this as root,
     * so it is this view itself; any id missing from the layout leaves its field null and setData
     * would then throw.
     */
    public final void bindViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, 997724)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, 997724);
            return;
        }
        countView = rootView.findViewById(R.id.b3v);
        descView = rootView.findViewById(R.id.a3c);
        badgeView = rootView.findViewById(R.id.b3w);
        infoIcon = rootView.findViewById(R.id.ab0);
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5617664)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5617664);
            return;
        }
        // The height is fixed at 126dp converted to pixels, and the width fills the parent.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(126.0F)));
        bindViews(inflate(getContext(), R.layout.j9, this));
        setBackgroundResource(R.color.kw);
    }

    public void showPopup(View anchor, String desc) {
        if (PatchProxy.isSupport(new Object[]{anchor, desc}, this, changeQuickRedirect, 10924429)) {
            PatchProxy.accessDispatch(new Object[]{anchor, desc}, this, changeQuickRedirect, 10924429);
            return;
        }
        // The popup is anchored to the tapped icon, uses fixed width, padding and arrow offset,
        // and shows the text passed in.
        TipPopup popup = new TipPopup.TipPopupBuilder(anchor).setContentWidth(184.0F).setPadding(9.0F, 8.0F, 8.0F, 8.0F).setText(desc).setArrowOffset(145.0F).build();
        popup.getContentTextView().setLineSpacing(DensityUtils.dp2px(2.0F), 1f);
        popup.show();
    }

    public void setData(final CinemaStatData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 6283517)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 6283517);
            return;
        }
        // A count of zero or less shows no number and hides the badge. For example, count 0 gives
        // an empty text with the badge gone, while count 12 gives "12" with the badge shown.
        if (data.count <= 0) {
            countView.setText("");
            badgeView.setVisibility(View.GONE);
        } else {
            countView.setText(String.valueOf(data.count));
            badgeView.setVisibility(View.VISIBLE);
        }
        // The icon appears only when a tip exists, so an empty or null tip leaves no way to open
        // the popup.
        if (TextUtils.isEmpty(data.tip)) {
            infoIcon.setVisibility(GONE);
        } else {
            infoIcon.setVisibility(VISIBLE);
        }
        descView.setText(data.tip);
        // Each bind replaces the listener, so a tap shows the popupText of the latest data.
        infoIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(infoIcon, data.popupText);
            }
        });
    }

    public static class CinemaStatData {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int count;
        public String tip;
        public String popupText;

        public CinemaStatData(int count, String tip, String popupText) {
            if (PatchProxy.isSupport(new Object[]{new Integer(count), tip, popupText}, this, changeQuickRedirect, 16672830)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(count), tip, popupText}, this, changeQuickRedirect, 16672830);
                return;
            }
            this.count = count;
            this.tip = tip;
            this.popupText = popupText;
        }
    }
}
