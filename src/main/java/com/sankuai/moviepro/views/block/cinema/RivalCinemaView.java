/*
 * A 65dp-high row that shows one rival cinema through the TwoTextItemBinding2 layout. The one- and
 * two-argument constructors chain into the three-argument one, which inflates the binding in
 * initView. bind then fills that binding from a RivalSimpleCinema, so it relies on initView having
 * run first.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.TwoTextItemBinding2;
import com.sankuai.moviepro.model.entities.cinema.RivalSimpleCinema;
import com.sankuai.moviepro.utils.HeadLineUtils;

public class RivalCinemaView extends ConstraintLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TwoTextItemBinding2 binding;

    /**
     * Delegation runs the three-argument constructor, including initView, before this PatchProxy
     * check executes; nothing follows the check.
     */
    public RivalCinemaView(Context context) {
        this(context,null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4129592)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4129592);
        }
    }

    /**
     * Passes defStyleAttr 0 down the chain; as above, the check runs only after the view is
     * already built.
     */
    public RivalCinemaView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 2381304)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 2381304);
        }
    }

    public RivalCinemaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 1118214)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 1118214);
            return;
        }
        initView();
    }

    public final void initView() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9341079)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect, 9341079);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = TwoTextItemBinding2.inflate(inflater, this);
        // The inflated root is set to match the parent's width and to a fixed height of
        // dpToPx(65.0F).
        binding.getRoot().setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(65.0F)));
    }

    /**
     * divider is passed straight to setVisibility, so callers must supply a View visibility
     * constant such as VISIBLE or GONE.
     */
    public void bind(RivalSimpleCinema cinema, int divider) {

        if(PatchProxy.isSupport(new Object[]{cinema, new Integer(divider)}, this, changeQuickRedirect, 15330315)){
            PatchProxy.accessDispatch(new Object[]{cinema, new Integer(divider)},this, changeQuickRedirect, 15330315);
            return;
        }

        // The cinema name goes to text2 and the address to text1.
        HeadLineUtils.setHtmlTextOrHide(cinema.cinemaName, binding.text2);
        HeadLineUtils.setHtmlTextOrHide(cinema.address, binding.text1);

        // The icon's selected state mirrors cinema.rival, true or false.
        binding.icon.setSelected(cinema.rival);
        binding.divider.setVisibility(divider);
    }
}
