/*
 * A white, full-width selector bar built from layout abr, with four TextViews reporting taps as
 * indexes 0 to 3. The constructor calls initView, which inflates into this view, binds the views
 * and sends every click to onClick. bindOptions labels the options and marks the chosen one.
 * onClick only forwards the index to the listener, so the visible marking changes only when the
 * caller calls bindOptions again.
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

public class FourOptionBar extends LinearLayout implements View.OnClickListener {
    /**
     * Set through setSelectedListener; stays null until then, and taps are ignored while it is
     * null.
     */
    public OptionSelectedListener selectedListener;

    public interface OptionSelectedListener {
        /**
         * 0, 1, 2, 3
         * corresponding to four options (left to right).
         * @param which index
         */
        void onOptionSelected(int which);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView optionOne;
    public TextView optionTwo;
    public TextView optionThree;
    public TextView optionFour;

    public FourOptionBar(Context context){
        super(context);
        // When PatchProxy dispatches this constructor, initView is skipped and the option fields
        // are not bound here.
        if(PatchProxy.isSupport(new Object[]{context},this,changeQuickRedirect,13432035)){
            PatchProxy.accessDispatch(new Object[]{context},this, changeQuickRedirect,13432035);
            return;
        }
        initView();
    }

    /**
     * Ids bwp to bws are bound in order to options one to four, matching the indexes 0 to 3 that
     * onClick reports.
     */
    public final void bindViews(View view) {

        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15565556)){
            PatchProxy.accessDispatch(new Object[]{view},this, changeQuickRedirect, 15565556);
            return;
        }
        optionOne = (TextView) view.findViewById(R.id.bwp);
        optionTwo = (TextView) view.findViewById(R.id.bwq);
        optionThree = (TextView) view.findViewById(R.id.bwr);
        optionFour = (TextView) view.findViewById(R.id.bws);

    }

    public final void initView() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10336391)){
            PatchProxy.accessDispatch(new Object[0],this, changeQuickRedirect, 10336391);
            return;
        }
        // Inflating into this bar makes the returned view the bar itself, so bindViews finds the
        // options among its children.
        View view = LinearLayout.inflate(getContext(), R.layout.abr, this);
        bindViews(view);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.parseColor("#ffffff"));
        // Works only after bindViews has filled the fields; each option shares this bar as its
        // click listener.
        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
        optionFour.setOnClickListener(this);
    }

    /**
     * names needs at least four entries, read by position 0 to 3. A selected value outside 0 to 3
     * leaves all options in the plain gm state with no drawable.
     */
    public void bindOptions(String[] names, int selected) {

        if(PatchProxy.isSupport(new Object[]{names, new Integer(selected)},this,changeQuickRedirect,6008210)){
            PatchProxy.accessDispatch(new Object[]{names, new Integer(selected)}, this,changeQuickRedirect,6008210);
            return;
        }
        optionOne.setText(names[0]);
        optionTwo.setText(names[1]);
        optionThree.setText(names[2]);
        optionFour.setText(names[3]);

        // All four options are cleared first, so calling again with another index moves the
        // marking instead of adding a second one.
        optionOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        optionTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        optionThree.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        optionFour.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);

        optionOne.setTextColor(getResources().getColor(R.color.gm));
        optionTwo.setTextColor(getResources().getColor(R.color.gm));
        optionThree.setTextColor(getResources().getColor(R.color.gm));
        optionFour.setTextColor(getResources().getColor(R.color.gm));



        // Only the matching option gets drawable a11 on the right and color jz; for example,
        // selected 3 marks optionFour.
        if (selected == 0) {
            optionOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            optionOne.setTextColor(getResources().getColor(R.color.jz));
        } else if (selected == 1) {
            optionTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            optionTwo.setTextColor(getResources().getColor(R.color.jz));
        } else if (selected == 2) {
            optionThree.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            optionThree.setTextColor(getResources().getColor(R.color.jz));
        } else if (selected == 3) {
            optionFour.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            optionFour.setTextColor(getResources().getColor(R.color.jz));
        }

    }

    @Override
    public void onClick(View v) {

        if(PatchProxy.isSupport(new Object[]{v}, this,changeQuickRedirect,3136018)){
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 3136018);
            return;
        }
        // Maps the view id to its index and does nothing for other ids; the last case ends the
        // switch with or without a break.
        switch (v.getId()) {
            case R.id.bwp:{
                if (selectedListener != null) {
                    selectedListener.onOptionSelected(0);
                }
                break;
            }
            case R.id.bwq: {
                if (selectedListener != null) {
                    selectedListener.onOptionSelected(1);
                }
                    break;
            }
            case R.id.bwr:{
                if (selectedListener != null) {
                    selectedListener.onOptionSelected(2);
                }
                    break;
            }
            case R.id.bws:{
                if (selectedListener != null) {
                    selectedListener.onOptionSelected(3);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; null turns notifications off.
     */
    public void setSelectedListener(OptionSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }
}
