/*
 * Presents two condition labels, inflated from view_showrate_condition into a white vertical
 * LinearLayout, and forwards taps on them to a ConditionSelectedListener. setConditions writes
 * both labels and marks one of them with the ic_choice end drawable and the hex_f34d41 color,
 * leaving the other in hex_222222 with no drawable. A tap on the first label calls onMainSelected
 * and a tap on the second calls onSubSelected. Both pass the main field, which only setMain
 * changes; the flag given to setConditions affects only the highlight.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 * 两个筛选条件之间的切换控件
 */
public class ShowRateConditionView extends LinearLayout implements View.OnClickListener {
    /**
     * Shared by every instance. Each patchable method first asks PatchProxy whether it supports
     * that method and, if so, hands the call to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private ConditionSelectedListener listener;
    private String label1, label2;
    /**
     * Passed unchanged to both listener callbacks; false until setMain is called.
     */
    private boolean main;
    private Context context;
    private TextView condition1Text, condition2Text;

    public ShowRateConditionView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setConditions(String label1, String label2, boolean main) {
        if (PatchProxy.isSupport(new Object[]{label1, label2, new Byte(main ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 15770, new Class[]{String.class, String.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label1, label2, new Byte(main ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 15770, new Class[]{String.class, String.class, boolean.class}, Void.TYPE);
            return;
        }
        this.label1 = label1;
        this.label2 = label2;
        condition1Text.setText(label1);
        condition2Text.setText(label2);
        // Exactly one label is marked: true marks the first and false the second, and the zero
        // drawable id clears the icon from the other.
        if (main) {
            condition1Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_choice, 0);
            condition2Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            condition1Text.setTextColor(getResources().getColor(R.color.hex_f34d41));
            condition2Text.setTextColor(getResources().getColor(R.color.hex_222222));
        } else {
            condition1Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            condition2Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_choice, 0);
            condition1Text.setTextColor(getResources().getColor(R.color.hex_222222));
            condition2Text.setTextColor(getResources().getColor(R.color.hex_f34d41));
        }
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 15771, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 15771, new Class[0], Void.TYPE);
            return;
        }
        // Inflating into this view makes the two labels its descendants, so the lookups below find
        // them; setConditions and onClick depend on those fields being set here in the
        // constructor.
        inflate(getContext(), R.layout.view_showrate_condition, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#ffffff"));
        condition1Text = (TextView) findViewById(R.id.tv_condition1);
        condition2Text = (TextView) findViewById(R.id.tv_condition2);
        condition1Text.setOnClickListener(this);
        condition2Text.setOnClickListener(this);
    }

    public void setSelectedListener(ConditionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 15772, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 15772, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Clicks are registered only on the two labels; with no listener set, a tap does nothing.
        switch (v.getId()) {
            case R.id.tv_condition1:
                if (listener != null) {
                    listener.onMainSelected(main);
                }
                break;
            case R.id.tv_condition2:
                if (listener != null) {
                    listener.onSubSelected(main);
                }
                break;
        }
    }

    public interface ConditionSelectedListener {
        void onMainSelected(boolean isMainView);

        void onSubSelected(boolean isMainView);
    }
}
