/*
 * Shows a 70dp settings row with a title, a subtitle and an action label whose style and behaviour
 * depend on TopSettingData.type. The constructor runs initView, which inflates the layout, caches
 * the children, snapshots the action label's compound drawables and resolves five colors once. In
 * setData, type 1 switches between selected and unselected looks and has no click handler. Type 2
 * switches between enabled and disabled looks and forwards container clicks to the listener given
 * to setTopSettingClickListener. Any other type updates only the two texts and keeps the previous
 * styling.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;
import android.content.res.ColorStateList;
import androidx.core.widget.TextViewCompat;
import com.sankuai.moviepro.common.views.DrawableCenterTextView;

public class TopSettingView extends RelativeLayout {


    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleText;

    public TextView subtitleText;

    public DrawableCenterTextView actionText;

    public ImageView iconView;

    /**
     * These colors are resolved once in initView and reused by every bind.
     */
    public int colorSelected;
    public int colorNormal;
    public int colorSecondary;
    public int colorHint;
    public int colorMuted;

    public LinearLayout container;

    public TopSettingClickListener clickListener;
    private Drawable[] actionDrawables;


    public TopSettingView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1224789)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1224789);
            return;
        }
        initView();
    }


    public final void bindViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, 11492376)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, 11492376);
            return;
        }
        container = rootView.findViewById(R.id.anz);
        actionText = rootView.findViewById(R.id.az4);
        titleText = rootView.findViewById(R.id.op);
        subtitleText = rootView.findViewById(R.id.oj);
        iconView = rootView.findViewById(R.id.l3);
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4637265)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4637265);
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(70.0F)));
        bindViews(inflate(getContext(), R.layout.io, this));
        // This snapshot of the layout's four compound drawables lets a type 1 bind restore them
        // after a type 2 bind on the same view has cleared them.
        actionDrawables = actionText.getCompoundDrawables();
        setBackgroundResource(R.drawable.ua);

        colorSelected = getContext().getResources().getColor(R.color.i_);
        colorNormal = getContext().getResources().getColor(R.color.gm);
        colorMuted = getContext().getResources().getColor(R.color.jz);
        colorSecondary = getContext().getResources().getColor(R.color.hf);
        colorHint = getContext().getResources().getColor(R.color.jk);
    }

    public void setData(Object data) {
        setData((TopSettingData) data);
    }

    public void setData(final TopSettingData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 9104724)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 9104724);
            return;
        }
        // Only these two lines run for types other than 1 and 2.
        titleText.setText(data.title);
        subtitleText.setText(data.subtitle);

        if (data.type == 1) {
            actionText.setTextSize(12f);
            // Restores the left, top, right and bottom drawables from the snapshot, in that order.
            actionText.setCompoundDrawablesWithIntrinsicBounds(actionDrawables[0], actionDrawables[1], actionDrawables[2], actionDrawables[3]);
            actionText.setCompoundDrawablePadding(DensityUtils.dp2px(2.0F));
            container.setOnClickListener(null);

            // Selected uses 6dp side padding and colorSelected for the title, subtitle, label text
            // and drawable tint. Unselected uses 12dp side padding, colorNormal for the title,
            // colorSecondary for the subtitle and colorMuted for the label and tint.
            if (data.selected) {
                actionText.setPadding(DensityUtils.dp2px(6.0F), DensityUtils.dp2px(5.5f), DensityUtils.dp2px(6.0F), DensityUtils.dp2px(5.5f));
                titleText.setTextColor(colorSelected);
                actionText.setText(getContext().getString(R.string.a1x));
                actionText.setTextColor(colorSelected);
                subtitleText.setTextColor(colorSelected);
                actionText.setSelected(true);
                TextViewCompat.setCompoundDrawableTintList(actionText, ColorStateList.valueOf(colorSelected));
            } else {
                actionText.setPadding(DensityUtils.dp2px(12.0F), DensityUtils.dp2px(5.5f), DensityUtils.dp2px(12.0F), DensityUtils.dp2px(5.5f));
                titleText.setTextColor(colorNormal);
                actionText.setText(getContext().getString(R.string.aix));
                actionText.setTextColor(colorMuted);
                subtitleText.setTextColor(colorSecondary);
                actionText.setSelected(false);
                TextViewCompat.setCompoundDrawableTintList(actionText, ColorStateList.valueOf(colorMuted));
            }
            // Resets the background, which a previous type 2 enabled bind may have switched.
            setBackgroundResource(R.drawable.ua);
        } else if (data.type == 2) {
            // Clears all compound drawables, so type 2 labels show text only until a type 1 bind
            // restores them.
            actionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            actionText.setTextSize(13f);
            actionText.setTextColor(colorNormal);
            titleText.setTextColor(colorNormal);
            subtitleText.setTextColor(colorNormal);
            // Enabled uses 2dp side padding, no tint and a different background. Disabled uses
            // 15.5dp side padding, a colorHint tint and the default background. Both use 8dp
            // vertical padding and 13sp text.
            if (data.enabled) {
                actionText.setPadding(DensityUtils.dp2px(2f), DensityUtils.dp2px(8f), DensityUtils.dp2px(2f), DensityUtils.dp2px(8f));
                actionText.setText(getContext().getString(R.string.fu));
                TextViewCompat.setCompoundDrawableTintList(actionText, null);
                setBackgroundResource(R.drawable.j9);
            } else {
                actionText.setPadding(DensityUtils.dp2px(15.5f), DensityUtils.dp2px(8f), DensityUtils.dp2px(15.5f), DensityUtils.dp2px(8f));
                actionText.setText(getContext().getString(R.string.afr));
                TextViewCompat.setCompoundDrawableTintList(actionText, ColorStateList.valueOf(colorHint));
                setBackgroundResource(R.drawable.ua);
            }
            // Only type 2 sets a click handler; a type 1 bind clears it. clickListener is read at
            // click time, so it can be set after setData.
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so it must be set before the first tap. It
                    // receives the data from the latest type 2 bind.
                    clickListener.onTopSettingClick(view, data);
                }
            });
        }
    }

    public void setTopSettingClickListener(TopSettingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Row model for setData. Fields a constructor does not set keep Java defaults, so data from
     * the first constructor always has enabled false and id 0, and data from the second always has
     * selected false.
     */
    public static class TopSettingData {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int type;

        public String title;

        public String subtitle;

        public boolean selected;

        public String extra;

        public long id;

        public boolean enabled;

        /**
         * This constructor fills selected, which only the type 1 branch reads.
         */
        public TopSettingData(int type, String title, String subtitle, boolean selected, String extra) {
            if (PatchProxy.isSupport(new Object[]{new Integer(type), title, subtitle, new Byte(selected ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, 327466)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(type), title, subtitle, new Byte(selected ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, 327466);
                return;
            }
            this.type = type;
            this.title = title;
            this.subtitle = subtitle;
            this.selected = selected;
            this.extra = extra;
        }

        /**
         * This constructor fills id and enabled, and enabled is read only by the type 2 branch.
         */
        public TopSettingData(long id, int type, String headText, String subtext, String extra, boolean enabled) {
            if (PatchProxy.isSupport(new Object[]{new Long(id), new Integer(type), headText, subtext, extra, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3739075)) {
                PatchProxy.accessDispatch(new Object[]{new Long(id), new Integer(type), headText, subtext, extra, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3739075);
                return;
            }
            this.id = id;
            this.type = type;
            this.title = headText;
            this.subtitle = subtext;
            this.enabled = enabled;
            this.extra = extra;
        }
    }

    public interface TopSettingClickListener {
        void onTopSettingClick(View tv, TopSettingData data);
    }
}
