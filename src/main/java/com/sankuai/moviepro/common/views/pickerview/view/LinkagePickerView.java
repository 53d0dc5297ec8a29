/*
 * Drives up to three WheelView columns under a root view as a cascading picker. The second column
 * lists the entries that belong to the first column's choice, and the third lists those of the
 * first two. setPickerData must run before any other method that touches a wheel, since it looks
 * the wheels up by id, binds adapters and builds the two selection listeners; until then the wheel
 * fields are null. When linked, picking in the first wheel refills the second, then calls the
 * second-level listener to refill the third, clamping each kept position to the new list's size.
 */
package com.sankuai.moviepro.common.views.pickerview.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.IdRes2;
import com.sankuai.moviepro.common.views.pickerview.adapter.ArrayWheelAdapter;
import com.sankuai.moviepro.common.views.pickerview.listener.ValueSelectListener;
import com.sankuai.moviepro.common.views.pickerview.lib.WheelView;

import java.util.ArrayList;

public class LinkagePickerView<T>{
    /**
     * Read by PatchProxy.isSupport in each method that has the guard; when that call reports
     * support, the arguments go to PatchProxy.accessDispatch and the rest of the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created anew by every setPickerData call; they read the item lists and wheels through this
     * object's fields, so later field changes are seen by them.
     */
    public ValueSelectListener onFirstSelectListener, onSecondSelectListener;  // 数据项选中事件
    /**
     * Read only by setPickerData, as the first wheel's starting index, so setInitPosition must be
     * called before it to have any effect.
     */
    public int initPosition;   // 初始选中位置
    public boolean linked;     // 是否联动
    public View rootView;
    public WheelView firstWheel;   // 第一级WheelView
    public WheelView secondWheel;  // 第二级WheelView
    public WheelView thirdWheel;   // 第三级WheelView

    public ArrayList<T> firstItems;    // 第一级数据
    /**
     * Indexed by first-level position: secondItems.get(i) holds the entries shown for firstItems
     * index i, and thirdItems.get(i).get(j) those for first index i and second index j.
     */
    public ArrayList<ArrayList<T>> secondItems;    // 第二级数据
    public ArrayList<ArrayList<ArrayList<T>>> thirdItems;    // 第三级数据

    public LinkagePickerView(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, 5246877)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, 5246877);
            return;
        }
        this.linked = false;
        this.rootView = rootView;
    }

    /**
     * Returns the positions of all three wheels in order, hidden ones included, so a single-level
     * picker still reports indexes for the unused columns.
     */
    public int[] getCurrentItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14734703)) {
            return (int[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14734703);
        }
        int[] currentItems = new int[3];
        currentItems[0] = firstWheel.getCurrentItem();
        currentItems[1] = secondWheel.getCurrentItem();
        currentItems[2] = thirdWheel.getCurrentItem();
        return currentItems;
    }

    // 根据当前的item位置设置二级三级联动
    public final void updateSubItems(int first, int second, int third) {
        if (PatchProxy.isSupport(new Object[]{first, second, third}, this, changeQuickRedirect, 12799434)) {
            PatchProxy.accessDispatch(new Object[]{first, second, third}, this, changeQuickRedirect, 12799434);
            return;
        }
        // Each level is rebuilt only when its data exists; first and second must be valid indexes
        // into those lists, otherwise get throws IndexOutOfBoundsException.
        if (secondItems != null) {
            secondWheel.setAdapter(new ArrayWheelAdapter<>(secondItems.get(first)));
            secondWheel.setCurrentItem(second);
        }
        if (thirdItems != null) {
            thirdWheel.setAdapter(new ArrayWheelAdapter<>(thirdItems.get(first).get(second)));
            thirdWheel.setCurrentItem(third);
        }
    }

    /**
     * 设置选中的item位置
     *
     * @param option1 第一级
     * @param option2 第二级
     * @param option3 第三级
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        if (PatchProxy.isSupport(new Object[]{option1, option2, option3}, this, changeQuickRedirect, 4410781)) {
            PatchProxy.accessDispatch(new Object[]{option1, option2, option3}, this, changeQuickRedirect, 4410781);
            return;
        }
        // Rebuilding the lower lists first makes option2 and option3 index into the entries under
        // option1; without linking, the wheels keep their current adapters.
        if (linked) {
            updateSubItems(option1, option2, option3);
        }

        firstWheel.setCurrentItem(option1);
        secondWheel.setCurrentItem(option2);
        thirdWheel.setCurrentItem(option3);
    }

    // 设置各级标题，为null的不设置
    public void setLabels(String label1, String label2, String label3) {
        if (PatchProxy.isSupport(new Object[]{label1, label2, label3}, this, changeQuickRedirect, 6708980)) {
            PatchProxy.accessDispatch(new Object[]{label1, label2, label3}, this, changeQuickRedirect, 6708980);
            return;
        }
        if (label1 != null) {
            firstWheel.setLabel(label1);
        }
        if (label2 != null) {
            secondWheel.setLabel(label2);
        }

        if (label3 != null) {
            thirdWheel.setLabel(label3);
        }
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        if (PatchProxy.isSupport(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3604101)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3604101);
            return;
        }
        firstWheel.setCyclic(cyclic);
        secondWheel.setCyclic(cyclic);
        thirdWheel.setCyclic(cyclic);
    }

    /** Sets cyclic scrolling for each wheel on its own. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        firstWheel.setCyclic(cyclic1);
        secondWheel.setCyclic(cyclic2);
        thirdWheel.setCyclic(cyclic3);
    }

    /*
    设置联动数据
     */
    public void setPickerData(ArrayList<T> options1Items,
                       ArrayList<ArrayList<T>> options2Items,
                       ArrayList<ArrayList<ArrayList<T>>> options3Items,
                       boolean linked) {
        if (PatchProxy.isSupport(new Object[]{options1Items, options2Items, options3Items, new Byte(linked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3372836)) {
            PatchProxy.accessDispatch(new Object[]{options1Items, options2Items, options3Items, new Byte(linked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3372836);
            return;
        }
        this.linked = linked;
        this.firstItems = options1Items;
        this.secondItems = options2Items;
        this.thirdItems = options3Items;

        // 选项1
        firstWheel = (WheelView) rootView.findViewById(IdRes2.options1);
        firstWheel.setAdapter(new ArrayWheelAdapter<>(firstItems));// 设置显示数据
        firstWheel.setCurrentItem(initPosition);// 初始化时显示的数据

        // 选项2
        secondWheel = (WheelView) rootView.findViewById(IdRes2.options2);
        if (secondItems != null) {
            // Before any selection, the lower levels start from the lists under index 0, so a
            // non-null secondItems must hold at least one list, and a non-null thirdItems a list
            // at [0][0].
            secondWheel.setAdapter(new ArrayWheelAdapter<>(secondItems.get(0)));// 设置显示数据
        }
        secondWheel.setCurrentItem(firstWheel.getCurrentItem());// 初始化时显示的数据

        // 选项3
        thirdWheel = (WheelView) rootView.findViewById(IdRes2.options3);
        if (thirdItems != null) {
            thirdWheel.setAdapter(new ArrayWheelAdapter<>(thirdItems.get(0).get(0)));
        }
        thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());

        // 设置字体大小
        float textSize = 18;
        // All three wheels share one fixed size, so a caller wanting another size must set it
        // after this method returns.
        firstWheel.setTextSize(textSize);
        secondWheel.setTextSize(textSize);
        thirdWheel.setTextSize(textSize);

        // 根据条件显示或是隐藏
        if (secondItems == null) {
            secondWheel.setVisibility(View.GONE);
        }
        if (thirdItems == null) {
            thirdWheel.setVisibility(View.GONE);
        }

        // 联动监听器
        onFirstSelectListener = new ValueSelectListener() {
            @Override
            public void onValueSelected(int position) {
                // Stays 0 when there is no second level and is then handed to the second-level
                // listener as its position.
                int opt2Select = 0;
                if (secondItems != null) {
                    // The old second-wheel index is read before the adapter swap and clamped to
                    // the new list: at index 4, with a newly chosen first entry that has 3
                    // children, min(4, 2) keeps index 2 selected.
                    opt2Select = Math.min(secondWheel.getCurrentItem(), secondItems.get(position).size() - 1);
                    secondWheel.setAdapter(new ArrayWheelAdapter(secondItems.get(position)));
                    secondWheel.setCurrentItem(opt2Select);
                }
                if (thirdItems != null) {
                    // The third wheel is refilled through the second-level listener, so both
                    // levels follow one clamping rule.
                    onSecondSelectListener.onValueSelected(opt2Select);
                }
            }
        };
        onSecondSelectListener = new ValueSelectListener() {
            @Override
            public void onValueSelected(int position) {
                if (thirdItems != null) {
                    // Every index is clamped to its list: the first position against thirdItems,
                    // the given position against the chosen second list, and the old third
                    // position against the new third list; a third wheel at 6 with a new list of 4
                    // entries lands on 3.
                    int opt1Select = Math.min(firstWheel.getCurrentItem(), thirdItems.size() - 1);
                    int opt2Select = Math.min(position, secondItems.get(opt1Select).size() - 1);
                    int opt3Select = Math.min(thirdWheel.getCurrentItem(), thirdItems.get(opt1Select).get(opt2Select).size() - 1);
                    thirdWheel.setAdapter(new ArrayWheelAdapter(thirdItems.get(opt1Select).get(opt2Select)));
                    thirdWheel.setCurrentItem(opt3Select);
                }
            }
        };

        // Listeners are attached only for levels that exist and only when linked; with linked
        // false each wheel scrolls on its own.
        if (options2Items != null && linked) {// 添加联动监听
            firstWheel.setOnItemSelectedListener(onFirstSelectListener);
        }
        if (options3Items != null && linked) {
            secondWheel.setOnItemSelectedListener(onSecondSelectListener);
        }
    }

    public void setItems(ArrayList<T> firstItems) {
        if (PatchProxy.isSupport(new Object[]{firstItems}, this, changeQuickRedirect, 10662622)) {
            PatchProxy.accessDispatch(new Object[]{firstItems}, this, changeQuickRedirect, 10662622);
            return;
        }
        // Single-level use: both lower levels are null, so their wheels are hidden and no listener
        // is attached.
        setPickerData(firstItems, null, null, false);
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
    }
}
