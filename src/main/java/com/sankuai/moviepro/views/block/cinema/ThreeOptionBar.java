/*
 * A white, full-width selector bar with three TextViews from layout abk that report taps as
 * indexes 0 to 2. initView inflates the layout, binds the options, forces the third option and
 * view ck1 visible, and routes clicks to onClick. bindOptions sets the labels and the marking.
 * onClick only forwards the index to the listener, so the marking changes only through another
 * bindOptions call.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ThreeOptionBar extends LinearLayout implements View.OnClickListener {
    /**
     * Set through setSelectedListener; while it is null, taps are ignored.
     */
    public OptionSelectedListener selectedListener;

    /**
     * Receives 0, 1 or 2 for the options from left to right, as mapped by onClick.
     */
    public interface OptionSelectedListener {

        void onOptionSelected(int which);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView optionOne;
    public TextView optionTwo;
    public TextView optionThree;

    public ThreeOptionBar(Context context){
        super(context);
        // When the call is dispatched, initView does not run and all three option fields stay
        // unbound.
        if(PatchProxy.isSupport(new Object[]{context},this,changeQuickRedirect,14332817)){
            PatchProxy.accessDispatch(new Object[]{context},this, changeQuickRedirect,14332817);
            return;
        }
        initView();    }

    /**
     * Binds only the first two options; optionThree is looked up later in initView.
     */
    public final void bindViews(View view) {

        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9739087)){
            PatchProxy.accessDispatch(new Object[]{view}, this,changeQuickRedirect, 9739087);
            return;
        }
        optionOne = (TextView) view.findViewById(R.id.bwp);
        optionTwo = (TextView) view.findViewById(R.id.bwq);
    }

    public final void initView() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11406008)){
            PatchProxy.accessDispatch(new Object[0],this, changeQuickRedirect, 11406008);
            return;
        }
        // Inflated into this bar, so the lookups below search the bar's own children.
        View view = LinearLayout.inflate(getContext(), R.layout.abk, this);

        bindViews(view);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.parseColor("#ffffff"));

        // Repeats the lookups of bindViews directly on this view and also fills optionThree, which
        // bindViews leaves unset; it has to come before the listeners are attached.
        optionOne = (TextView) findViewById(R.id.bwp);
        optionTwo = (TextView) findViewById(R.id.bwq);
        optionThree = (TextView) findViewById(R.id.bwr);

        // ck1 and the third option are set to VISIBLE whatever their state in layout abk, so all
        // three options show.
        findViewById(R.id.ck1).setVisibility(VISIBLE);
        optionThree.setVisibility(VISIBLE);

        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
    }

    /**
     * names needs at least three entries. Any selected value other than 0 or 1 falls into the last
     * branch and marks the third option; for example, -1 or 5 both mark optionThree. Each branch
     * sets all three options, so no separate reset is needed.
     */
    public void bindOptions(String[] names, int selected) {

        if(PatchProxy.isSupport(new Object[]{names, new Integer(selected)},this,changeQuickRedirect,9442449)){
            PatchProxy.accessDispatch(new Object[]{names, new Integer(selected)}, this,changeQuickRedirect,9442449);
            return;
        }
        optionOne.setText(names[0]);
        optionTwo.setText(names[1]);
        optionThree.setText(names[2]);

        if (selected == 0) {
            optionOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            optionTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            optionThree.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The marked option gets drawable a11 on the right and color jz; the other two get no
            // drawable and color gm, with colors read without a theme.
            optionOne.setTextColor(getResources().getColor(R.color.jz,null));
            optionTwo.setTextColor(getResources().getColor(R.color.gm,null));
            optionThree.setTextColor(getResources().getColor(R.color.gm,null));

        } else if (selected == 1) {
            optionOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            optionThree.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
            optionTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            optionOne.setTextColor(getResources().getColor(R.color.gm,null));
            optionThree.setTextColor(getResources().getColor(R.color.gm,null));
            optionTwo.setTextColor(getResources().getColor(R.color.jz,null));
        } else {
            optionOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
            optionTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
            optionOne.setTextColor(getResources().getColor(R.color.gm,null));
            optionTwo.setTextColor(getResources().getColor(R.color.gm,null));
            optionThree.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11,0);
            optionThree.setTextColor(getResources().getColor(R.color.jz,null));
        }

    }

    @Override
    public void onClick(View v) {

        if(PatchProxy.isSupport(new Object[]{v}, this,changeQuickRedirect,13015774)){
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 13015774);
            return;
        }
        // Maps the tapped view's id to its index; other ids report nothing.
        switch (v.getId()) {
            case R.id.bwp: {
                if (selectedListener != null) {
                    selectedListener.onOptionSelected(0);
                }
            }
            break;
            case R.id.bwq: {
                if (selectedListener != null) {
                    selectedListener.onOptionSelected(1);
                }
            }
            break;
            case R.id.bwr: {
                if (selectedListener != null) {
                    selectedListener.onOptionSelected(2);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    public void setSelectedListener(OptionSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }
}
