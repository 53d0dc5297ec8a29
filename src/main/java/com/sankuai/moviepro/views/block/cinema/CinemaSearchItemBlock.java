/*
 * Draws one 70dp row of a cinema list with a name, an address and a button whose look depends on
 * the item kind. CINEMA_SETTING items show a selectable button with its inflated icons, and their
 * notice area takes no clicks. CINEMA_SETTING_TOP items drop the icons, and their text, padding
 * and background depend on the closed flag. Clicks on their notice area go to the listener set
 * through setTopSettingClickListener. Colors and the original button icons are read once in
 * initView. Each setData branch rewrites what the other kind changes, so one block can be reused
 * for either kind.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.BackgroundDrawables;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.views.DrawableCenterTextView;

public class CinemaSearchItemBlock extends RelativeLayout {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.anz)
    public LinearLayout llNotice;
    @BindView(R.id.az4)
    public DrawableCenterTextView mDrawableCenterTextView;
    @BindView(R.id.op)
    public TextView tvCinemaName;
    @BindView(R.id.oj)
    public TextView tvCinemaAddress;
    @BindView(R.id.l3)
    public ImageView delView;
    /**
     * Resolved once in initView from color resources and reused by every setData call.
     */
    public int selectedColor, normalColor, unselectedColor, addressColor, noticeColor;
    /**
     * Called by the notice area's click handler for CINEMA_SETTING_TOP items, so it must be set
     * before such an item is clicked.
     */
    public OnItemClickListener topSettingClickListener;
    /**
     * The button's left, top, right and bottom icons as inflated. They are kept so that a row
     * reused after a CINEMA_SETTING_TOP item, which clears them, can restore them.
     */
    private Drawable[] settingDrawables;

    /**
     * Untyped entry point; an argument that is not a CinemaItemData throws ClassCastException.
     */
    public void setData(Object data) {
        setData((CinemaItemData) data);
    }

    public CinemaSearchItemBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1224789)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1224789);
        } else {
            initView();
        }
    }

    public void setTopSettingClickListener(OnItemClickListener topSettingClickListener) {
        this.topSettingClickListener = topSettingClickListener;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4637265)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4637265);
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(70.0F)));
        inflate(getContext(), R.layout.io, this);
        ButterKnife.bind(this);
        // Captured right after binding and before any setData can clear the icons, so this array
        // holds the layout's own drawables.
        settingDrawables = mDrawableCenterTextView.getCompoundDrawables();
        setBackgroundResource(R.drawable.ua);
        selectedColor = getContext().getResources().getColor(R.color.i_);
        normalColor = getContext().getResources().getColor(R.color.gm);
        unselectedColor = getContext().getResources().getColor(R.color.jz);
        addressColor = getContext().getResources().getColor(R.color.hf);
        noticeColor = getContext().getResources().getColor(R.color.jk);
    }

    /**
     * For a type other than the two constants, only the name and address are updated. The button
     * keeps whatever styling was shown before.
     */
    public void setData(CinemaItemData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 9104724)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 9104724);
            return;
        }
        tvCinemaName.setText(data.name);
        tvCinemaAddress.setText(data.address);

        if (data.type == CinemaItemData.CINEMA_SETTING) {
            mDrawableCenterTextView.setTextSize(12.0F);
            // Restores the icons saved in initView, undoing a CINEMA_SETTING_TOP item drawn
            // earlier in this block.
            mDrawableCenterTextView.setCompoundDrawablesWithIntrinsicBounds(settingDrawables[0], settingDrawables[1], settingDrawables[2], settingDrawables[3]);
            mDrawableCenterTextView.setCompoundDrawablePadding(DensityUtils.dp2px(2.0F));
            // Setting items take no click on the notice area, which removes any handler left by a
            // top item.
            llNotice.setOnClickListener(null);
            if (data.selected) {
                mDrawableCenterTextView.setPadding(DensityUtils.dp2px(6.0F), DensityUtils.dp2px(5.5f), DensityUtils.dp2px(6.0F), DensityUtils.dp2px(5.5f));
                tvCinemaName.setTextColor(selectedColor);
                mDrawableCenterTextView.setText(getContext().getString(R.string.a1x));
                mDrawableCenterTextView.setTextColor(selectedColor);
                tvCinemaAddress.setTextColor(selectedColor);
                mDrawableCenterTextView.setSelected(true);
                DrawableUtils.applyTint(mDrawableCenterTextView, BackgroundDrawables.tint(selectedColor));
            } else {
                mDrawableCenterTextView.setPadding(DensityUtils.dp2px(12.0F), DensityUtils.dp2px(5.5f), DensityUtils.dp2px(12.0F), DensityUtils.dp2px(5.5f));
                tvCinemaName.setTextColor(normalColor);
                mDrawableCenterTextView.setText(getContext().getString(R.string.aix));
                mDrawableCenterTextView.setTextColor(unselectedColor);
                tvCinemaAddress.setTextColor(addressColor);
                mDrawableCenterTextView.setSelected(false);
                DrawableUtils.applyTint(mDrawableCenterTextView, BackgroundDrawables.tint(unselectedColor));
            }
            setBackgroundResource(R.drawable.ua);
        } else if (data.type == CinemaItemData.CINEMA_SETTING_TOP) {
            // Passing resource id 0 for every side removes all icons.
            mDrawableCenterTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mDrawableCenterTextView.setTextSize(13.0F);
            mDrawableCenterTextView.setTextColor(normalColor);
            tvCinemaName.setTextColor(normalColor);
            tvCinemaAddress.setTextColor(normalColor);
            // Both branches set padding, text, tint and background, so a block reused between open
            // and closed cinemas shows no leftovers.
            if (data.closed) {
                mDrawableCenterTextView.setPadding(DensityUtils.dp2px(2.0F), DensityUtils.dp2px(8.0F), DensityUtils.dp2px(2.0F), DensityUtils.dp2px(8.0F));
                mDrawableCenterTextView.setText(getContext().getString(R.string.fu));
                DrawableUtils.applyTint(mDrawableCenterTextView, null);
                setBackgroundResource(R.drawable.j9);
            } else {
                mDrawableCenterTextView.setPadding(DensityUtils.dp2px(15.5f), DensityUtils.dp2px(8.0F), DensityUtils.dp2px(15.5f), DensityUtils.dp2px(8.0F));
                mDrawableCenterTextView.setText(getContext().getString(R.string.afr));
                DrawableUtils.applyTint(mDrawableCenterTextView, BackgroundDrawables.tint(noticeColor));
                setBackgroundResource(R.drawable.ua);
            }
            // A new listener is attached on each call. It captures this call's data, so the
            // listener receives the item currently shown. It also reads topSettingClickListener at
            // click time rather than at bind time.
            llNotice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    topSettingClickListener.onItemClick(view, data);
                }
            });
        }
    }

    /**
     * Receives the clicked notice view and the item it was showing.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, CinemaItemData data);
    }

    /**
     * Row model. selected is set only by the first constructor, while cinemaId and closed are set
     * only by the second, so the unset ones keep their defaults of false or 0.
     */
    public static final class CinemaItemData {
        /**
         * setData branches on these two values only.
         */
        public static final int CINEMA_SETTING = 1;
        public static final int CINEMA_SETTING_TOP = 2;
        // Robust hot-patch redirect
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public String name;
        public String address;
        public boolean selected;
        public long cinemaId;
        public boolean closed;
        public String tag;

        // The type argument is ignored; this constructor always builds a CINEMA_SETTING item.
        public CinemaItemData(int type, String name, String address, boolean selected, String tag) {
            if (PatchProxy.isSupport(new Object[]{CINEMA_SETTING, name, address, selected ? (byte) 1 : (byte) 0, tag}, this, changeQuickRedirect, 327466)) {
                PatchProxy.accessDispatch(new Object[]{CINEMA_SETTING, name, address, new Byte((byte) (selected ? 1 : 0)), tag}, this, changeQuickRedirect, 327466);
                return;
            }
            this.type = CINEMA_SETTING;
            this.name = name;
            this.address = address;
            this.selected = selected;
            this.tag = tag;
        }

        // The type argument is ignored; this constructor always builds a CINEMA_SETTING_TOP item.
        public CinemaItemData(long cinemaId, int type, String name, String address, String tag, boolean closed) {
            if (PatchProxy.isSupport(new Object[]{new Long(cinemaId), CINEMA_SETTING_TOP, name, address, tag, closed ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 3739075)) {
                PatchProxy.accessDispatch(new Object[]{new Long(cinemaId), CINEMA_SETTING_TOP, name, address, tag, new Byte((byte) (closed ? 1 : 0))}, this, changeQuickRedirect, 3739075);
                return;
            }
            this.cinemaId = cinemaId;
            this.type = CINEMA_SETTING_TOP;
            this.name = name;
            this.address = address;
            this.closed = closed;
            this.tag = tag;
        }
    }
}
