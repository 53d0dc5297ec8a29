/*
 * Shows and edits the width and height, in dp, of the BaseActivity target it is bound to. Every
 * change to either text field, typed or set by the +/- buttons, is pushed to the target through
 * updateSize. The untouched dimension is passed as an empty string. The panel registers as the
 * target's position listener and moves itself above or below the target when its y changes.
 * bindRectView handles a first selection by waiting for layout to read initial sizes;
 * setCurrentView switches to a target and copies its drag sizes straight in.
 */
package com.meituan.android.uitool.plugin;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.Analytics;
import com.meituan.android.uitool.utils.DensityUtils;
import com.meituan.android.uitool.utils.IntUtils;

import java.util.HashMap;

/**
 * 给定距离时,允许给定步长;
 * 也用于后续选中 view 展示的基础信息
 */
public class PxeMeasureChangeView extends LinearLayout implements View.OnClickListener, BaseActivity.PositionChangeListener {

    public View widthMinusButton; //宽处的 -
    public View widthAddButton; //宽处的 +
    /**
     * Its text is the width value in dp; the buttons read it, change it and write it back, which
     * triggers the watcher.
     */
    public EditText widthValueView;

    public View heightMinusButton;
    public View heightAddButton;

    public View hideButton;
    public EditText heightValueView;

    /**
     * Target the panel edits; null until bound, and the text watchers do nothing while it is null.
     */
    public BaseActivity rectView;

    public PxeMeasureChangeView(Context context) {
        this(context, null);
    }

    public PxeMeasureChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflates into this layout, so the findViewById calls below resolve the inflated
        // children.
        inflate(getContext(), LibraryResources.LayoutResources.pxe_measure_change_view, this);

        widthMinusButton = findViewById(LibraryResources.IdResources.widthMinusView);
        widthValueView = findViewById(LibraryResources.IdResources.widthValueView);
        widthAddButton = findViewById(LibraryResources.IdResources.widthAddView);

        heightMinusButton = findViewById(LibraryResources.IdResources.heightMinusView);
        heightValueView = findViewById(LibraryResources.IdResources.heightValueView);
        heightAddButton = findViewById(LibraryResources.IdResources.heightAddView);

        hideButton = findViewById(LibraryResources.IdResources.hideView);

        widthValueView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (rectView != null) {
                    // Only the width string is supplied here; height is passed as an empty string.
                    rectView.updateSize(s.toString(), "");
                }
            }
        });
        heightValueView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (rectView != null) {
                    // Mirror of the width watcher: only the height string is supplied.
                    rectView.updateSize("", s.toString());
                }
            }
        });
        // One listener serves all five buttons; onClick tells them apart by view id.
        widthMinusButton.setOnClickListener(this);
        widthAddButton.setOnClickListener(this);
        heightMinusButton.setOnClickListener(this);
        heightAddButton.setOnClickListener(this);
        hideButton.setOnClickListener(this);

    }

    /**
     * 首次选中 view
     */
    public void bindRectView(final BaseActivity target) {
        // rectView is assigned before any text is set, so the watchers fired later update this
        // target.
        rectView = target;
        target.setOnPositionChangeListener(this);
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits until the target has been measured. The listener stays registered through
                // layouts with zero height and removes itself after the first pass with a height,
                // so it fills the fields once.
                if (target.getMeasuredHeight() > 0) {
                    // Initial sizes are in pixels and converted to dp, matching the units the
                    // buttons and watchers use.
                    widthValueView.setText(String.format("%s", DensityUtils.px2dp(target.getInitWidth())));
                    heightValueView.setText(String.format("%s", DensityUtils.px2dp(target.getInitHeight())));
                    // Positioning needs the target's measured height, so it runs here after
                    // layout, not right away.
                    onYChanged(target.getY());
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        setVisibility(VISIBLE);
    }

    public void setCurrentView(BaseActivity view) {
        // Assigned first so the setText calls below, through the watchers, update the new view and
        // not the previous one.
        rectView = view;
        // Drag sizes are used as given, with no px-to-dp conversion.
        widthValueView.setText(view.getDragWidth());
        heightValueView.setText(view.getDragHeight());
        view.setOnPositionChangeListener(this);
        setVisibility(VISIBLE);
        onYChanged(view.getY());
    }

    public BaseActivity getCurrentRectView() {
        return rectView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == LibraryResources.IdResources.widthMinusView) {
            String current = widthValueView.getText().toString();
            // Empty or unparsable text counts as 0, and the minus button does nothing at 0, so
            // decrementing stops there.
            int value = IntUtils.parseInt(current, 0);
            if (value == 0) {
                return;
            }
            value -= 1;

            HashMap<String, Object> map = new HashMap<>();
            // type 0 marks a width click and type 1 a height click in the analytics event.
            map.put("type", 0);
            Analytics.logClick("b_meishi_90aqe3rx_mc", map);
            // Setting the text fires the width watcher, which pushes the new value to the target.
            widthValueView.setText(value + "");
        } else if (v.getId() == LibraryResources.IdResources.widthAddView) {
            String current = widthValueView.getText().toString();
            int value = IntUtils.parseInt(current, 0);
            // Plus has no upper limit; unparsable text counts as 0, so the first press writes 1.
            value += 1;

            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 0);
            Analytics.logClick("b_meishi_90aqe3rx_mc", map);
            widthValueView.setText(value + "");
        } else if (v.getId() == LibraryResources.IdResources.heightMinusView) {
            String current = heightValueView.getText().toString();
            int value = IntUtils.parseInt(current, 0);
            if (value == 0) {
                return;
            }
            value -= 1;

            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 1);
            Analytics.logClick("b_meishi_90aqe3rx_mc", map);
            heightValueView.setText(value + "");
        } else if (v.getId() == LibraryResources.IdResources.heightAddView) {
            String current = heightValueView.getText().toString();
            int value = IntUtils.parseInt(current, 0);
            value += 1;

            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 1);
            Analytics.logClick("b_meishi_90aqe3rx_mc", map);
            heightValueView.setText(value + "");
        } else if (v.getId() == LibraryResources.IdResources.hideView) {
            // Only hides the panel; bindRectView and setCurrentView make it visible again.
            setVisibility(GONE);
        }

    }

    //用于实时监听图层的位置变化, 随时调整
    @Override
    public void onYChanged(float y) {
        // Requires a parent whose layout params are MarginLayoutParams, otherwise this cast fails.
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        // When the target's top is within twice this panel's height of y = 0, the panel goes below
        // the target, otherwise above it. Example: panel height 100 and 10dp = 30 px; y = 150 with
        // target height 300 gives topMargin 150 + 300 + 30 = 480, while y = 500 gives 500 − 100 −
        // 30 = 370.
        if (y < 2 * getHeight()) {
            params.topMargin = (int) (y + rectView.getMeasuredHeight() + DensityUtils.dp2px(10));
        } else { //放在图层上方
            params.topMargin = (int) (y - getHeight() - DensityUtils.dp2px(10));
        }

        setLayoutParams(params);
    }

    @Override
    public void onXChanged(float x) {

    }
}
