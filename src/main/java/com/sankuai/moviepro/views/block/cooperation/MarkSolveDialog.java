package com.sankuai.moviepro.views.block.cooperation;

import android.content.Context;

import com.sankuai.moviepro.components.dialog.OnItemSelectListener;
import com.sankuai.moviepro.views.custom_views.dialog.ArrayItemDialog;

import java.util.List;

/**
 * Bottom list of the reasons a demand can be marked solved. The rows are built once in setItems;
 * a tap dismisses the dialog and reports the row's position, which indexes getItems().
 */
public class MarkSolveDialog extends ArrayItemDialog {
    private List<String> items;
    private OnItemSelectListener onItemSelectListener;

    public MarkSolveDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
    }

    public void setItems(List<String> items) {
        this.items = items;
        showItems(null, items, new ItemSelectListener() {
            @Override
            public void onItemClick(int index) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected(index);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public List<String> getItems() {
        return items;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }
}
