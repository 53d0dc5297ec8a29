/*
 * A white, full-width selector bar inflated from layout abq, with five TextViews that report taps
 * as indexes 0 to 4. The constructor runs initView, which inflates the layout into this view,
 * binds the TextViews through bindViews and routes their clicks to onClick. bindOptions writes the
 * labels and marks one option as selected. onClick only reports the tapped index to the listener
 * and never changes the marking itself, so the caller must call bindOptions again to show a new
 * choice.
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

public class FiveOptionBar extends LinearLayout implements View.OnClickListener {
    /**
     * Receives indexes from onClick; while it is null, taps are silently dropped.
     */
    public OptionSelectedListener selectedListener;

    public interface OptionSelectedListener {
        /**
         * 0, 1, 2, 3, 4
         * corresponding to five options (left to right).
         * @param which index
         */
        void onOptionSelected(int which);
    }

    /**
     * Read by every PatchProxy check in this class; when PatchProxy.isSupport reports support for
     * a method, the call goes to accessDispatch and the method body below the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView optionOne;
    public TextView optionTwo;
    public TextView optionThree;
    public TextView optionFour;
    public TextView optionFive;

    public FiveOptionBar(Context context){
        super(context);
        // When this branch is taken, initView does not run here, so this constructor leaves the
        // option fields unbound.
        if(PatchProxy.isSupport(new Object[]{context},this,changeQuickRedirect,5039574)){
            PatchProxy.accessDispatch(new Object[]{context},this, changeQuickRedirect,5039574);
            return;
        }
        initView();
    }

    /**
     * Ids bwp, bwq, bwr, bws and bwt fill options one to five in order, the same id-to-index order
     * that onClick uses.
     */
    public final void bindViews(View view) {

        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 16256301)){
            PatchProxy.accessDispatch(new Object[]{view},this, changeQuickRedirect, 16256301);
            return;
        }
        optionOne = (TextView) view.findViewById(R.id.bwp);
        optionTwo = (TextView) view.findViewById(R.id.bwq);
        optionThree = (TextView) view.findViewById(R.id.bwr);
        optionFour = (TextView) view.findViewById(R.id.bws);
        optionFive = (TextView) view.findViewById(R.id.bwt);
    }

    public final void initView() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2388743)){
            PatchProxy.accessDispatch(new Object[0],this, changeQuickRedirect, 2388743);
            return;
        }
        // With this bar passed as root, the layout's views are attached as its children and the
        // returned view is the bar itself, so bindViews searches inside it.
        View view = LinearLayout.inflate(getContext(), R.layout.abq, this);
        // Must run before the listeners are attached below, since those calls dereference the
        // fields it fills.
        bindViews(view);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.parseColor("#ffffff"));
        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
        optionFour.setOnClickListener(this);
        optionFive.setOnClickListener(this);
    }

    /**
     * names must hold at least five entries, read by position 0 to 4; a shorter array throws
     * ArrayIndexOutOfBoundsException partway through the labels. A selected value outside 0 to 4
     * leaves every option unmarked.
     */
    public void bindOptions(String[] names, int selected) {

        if(PatchProxy.isSupport(new Object[]{names, new Integer(selected)},this,changeQuickRedirect,5511193)){
            PatchProxy.accessDispatch(new Object[]{names, new Integer(selected)}, this,changeQuickRedirect,5511193);
            return;
        }
        optionOne.setText(names[0]);
        optionTwo.setText(names[1]);
        optionThree.setText(names[2]);
        optionFour.setText(names[3]);
        optionFive.setText(names[4]);

        // Every option is reset to no drawable and text color gm first, so a repeated call with a
        // new index undoes the previous marking and leaves at most one option marked.
        optionOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        optionTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        optionThree.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        optionFour.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        optionFive.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);

        optionOne.setTextColor(getResources().getColor(R.color.gm));
        optionTwo.setTextColor(getResources().getColor(R.color.gm));
        optionThree.setTextColor(getResources().getColor(R.color.gm));
        optionFour.setTextColor(getResources().getColor(R.color.gm));
        optionFive.setTextColor(getResources().getColor(R.color.gm));

        // The chosen option gets drawable a11 on its right side and text color jz, overriding the
        // reset; for example, selected 2 marks only optionThree.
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
        }else if (selected == 4){
            optionFive.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a11, 0);
            optionFive.setTextColor(getResources().getColor(R.color.jz));
        }

    }

    @Override
    public void onClick(View v) {

        if(PatchProxy.isSupport(new Object[]{v}, this,changeQuickRedirect,5903471)){
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 5903471);
            return;
        }
        // Turns the tapped view's id back into its index; an id that matches no case reports
        // nothing.
        switch (v.getId()) {
            case R.id.bwp: {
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
            case R.id.bwr: {
                if (selectedListener != null) {
                    selectedListener.onOptionSelected(2);
                }
                break;
            }
            case R.id.bws: {
                if (selectedListener != null) {
                    selectedListener.onOptionSelected(3);
                }
                break;
            }
            case R.id.bwt: {
                if (selectedListener != null) {
                    selectedListener.onOptionSelected(4);
                }
                break;
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setSelectedListener(OptionSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }
}
