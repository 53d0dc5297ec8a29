/*
 * A FrameLayout wrapping a non-cyclic WheelView inflated from a layout, holding the row titles,
 * the default row and a minimum row. Scroll selections pass through onWheelItemSelected, which
 * pushes any row below minSelectedRow back up before forwarding it to onItemListener.
 * setDefaultSelectedRow also notifies the listener directly. setData always moves the wheel to the
 * stored default row.
 */
package com.sankuai.moviepro.views.customviews.rn.picker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.pickerview.adapter.ArrayWheelAdapter;
import com.sankuai.moviepro.common.views.pickerview.lib.WheelView;

import java.util.ArrayList;

public class PickerView extends FrameLayout {
    /**
     * 滚轮控件
     */
    public WheelView wheelView;

    /**
     * 数据集合
     */
    public ArrayList<String> data;

    /**
     * 初始位置
     */
    public int defaultSelectedRow = 0;

    /**
     * 最小可选位置
     */
    public int minSelectedRow;

    public void setDefaultSelectedRow(int defaultSelectedRow) {
        this.defaultSelectedRow = defaultSelectedRow;
        // The wheel moves only when the row exists. The listener is still told regardless of
        // range, and the stored value is reused by the next setData.
        if (!ListUtils.isEmpty(data) && data.size() > defaultSelectedRow) {
            wheelView.setCurrentItem(defaultSelectedRow);
        }
        if (this.onItemListener != null) {
            this.onItemListener.onItemSelected(defaultSelectedRow);
        }
    }

    public void setMinSelectedRow(int minSelectedRow) {
        this.minSelectedRow = minSelectedRow;
    }

    public PickerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        // The 15dp side padding matches the manager's padding prop defaults.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(DensityUtils.dp2px(15), 0, DensityUtils.dp2px(15), 0);
        inflate(context, R.layout.a7b, this);
        wheelView = findViewById(R.id.ce9);
        wheelView.setCyclic(false);
        wheelView.setTextSize(19);
        wheelView.setOnItemSelectedListener(this::onWheelItemSelected);
    }

    /**
     * Each new list returns the wheel to defaultSelectedRow rather than keeping the scrolled
     * position. For example, with the wheel scrolled to row 4, new data resets it to 0.
     */
    public void setData(ArrayList<String> data) {
        this.data = data;
        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<>(data);
        wheelView.setAdapter(arrayWheelAdapter);
        wheelView.setCurrentItem(defaultSelectedRow);
    }

    /**
     * 滚轮回调，如果有最小位置限制则处理之
     */
    private void onWheelItemSelected(int i) {
        // The clamp applies only when the minimum is positive and is a real row. For example, with
        // min 2 and five items, scrolling to 0 moves the wheel to 2 and reports 2. With min 5 and
        // five items, there is no clamp.
        if (minSelectedRow > 0 && !ListUtils.isEmpty(data) && minSelectedRow < data.size() && i < minSelectedRow) {
            wheelView.setCurrentItem(minSelectedRow);
            i = minSelectedRow;
        }
        if (this.onItemListener != null) {
            this.onItemListener.onItemSelected(i);
        }
    }

    /**
     * selection 回调
     */
    public OnItemListener onItemListener;

    /**
     * selection 回调接口定义
     */
    public interface OnItemListener {
        void onItemSelected(int i);
    }

    public void setOnItemListener(OnItemListener listener) {
        this.onItemListener = listener;
    }
}
