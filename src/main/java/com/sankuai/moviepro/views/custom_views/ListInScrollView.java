/*
 * A ListView whose height is measured to hold all of its items, for use inside a scrolling parent.
 * It also has a helper that sets a given ListView's height to the total of that list's item
 * heights and dividers.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListInScrollView extends ListView{
    public ListInScrollView(Context context) {
        super(context);
    }

    public ListInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListInScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps its size in 30 bits, and Integer.MAX_VALUE >> 2 fits in that field.
        // In AT_MOST mode ListView measures its items and takes their total height instead of the
        // height the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }

    public void setListViewHeightBasedOnChildren(ListView listView) {    //参数为ListView
        ListAdapter listAdapter = listView.getAdapter();    //获取ListView对应的适配器
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so each item reports the height it
            // wants on its own.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers lie only between items: 3 items of 50 with 1-pixel dividers give 150 + 2 = 152,
        // and an empty adapter gives 0.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
