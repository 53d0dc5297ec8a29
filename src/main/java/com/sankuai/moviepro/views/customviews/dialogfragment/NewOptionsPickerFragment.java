/*
 * Shows a list of strings on a picker wheel in a dialog fragment and reports the chosen indexes to
 * a listener. newInstance stores the title, options and starting index in the arguments and sets
 * the listener on the field. onCreate reads them back, and onContentViewCreated binds the title,
 * the confirm and cancel views and fills pickerView. Confirm reads the current indexes before
 * closing; cancel only closes.
 */
package com.sankuai.moviepro.views.customviews.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.pickerview.view.LinkagePickerView;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.base.BaseDialogFragment;

import java.util.ArrayList;

/**
 * <p>
 * 使用newInstance创建实例
 */
public class NewOptionsPickerFragment extends BaseDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    /**
     * Starting position of the wheel; 0 when the arguments lack the key.
     */
    public int selectedIndex;
    public ArrayList<String> options;
    /**
     * Kept only in this field, not in the arguments, so an instance the system recreates from its
     * arguments has no listener until setListener is called again.
     */
    public OnOptionsSelectListener listener;
    public LinkagePickerView<String> pickerView;



    public interface OnOptionsSelectListener {
        void onOptionsSelected(int options1, int option2, int options3);
    }

    public static NewOptionsPickerFragment newInstance(String title, ArrayList<String> options, int selectedIndex, OnOptionsSelectListener listener) {
        if (PatchProxy.isSupport(new Object[]{title, options, selectedIndex, listener}, null, changeQuickRedirect, 7278974)) {
            return (NewOptionsPickerFragment) PatchProxy.accessDispatch(new Object[]{title, options, selectedIndex, listener}, null, changeQuickRedirect, 7278974);
        }
        NewOptionsPickerFragment fragment = new NewOptionsPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putStringArrayList("key_array", options);
        bundle.putInt("key_index", selectedIndex);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9965282)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9965282);
        }
        return R.layout.n6;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, 7286035)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, 7286035);
            return;
        }
        TextView tvOptionTitle = contentView.findViewById(R.id.tv_title);
        HeadLineUtils.setHtmlTextOrHide(title, tvOptionTitle);
        contentView.findViewById(R.id.bwu).setOnClickListener(this::onConfirmClick);
        contentView.findViewById(R.id.bva).setOnClickListener(this::onCancelClick);

        pickerView = new LinkagePickerView<String>(contentView);
        // A missing list is replaced by an empty one so setItems always receives a list.
        if (options == null) {
            options = new ArrayList<>();
        }
        pickerView.setInitPosition(selectedIndex);
        pickerView.setItems(options);
        // The wheel stops at the first and last option instead of wrapping around.
        pickerView.setCyclic(false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14661035)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14661035);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, options stays null here and onContentViewCreated later
            // substitutes an empty list.
            options = args.getStringArrayList("key_array");
            title = args.getString("key_title");
            selectedIndex = args.getInt("key_index", 0);
        }
    }


    private void onConfirmClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 13183843)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 13183843);
            return;
        }
        // Expects at least three indexes from the picker. When a listener is set, all three are
        // passed on before the dialog closes.
        int[] indexes = pickerView.getCurrentItems();
        if (listener != null) {
            listener.onOptionsSelected(indexes[0], indexes[1], indexes[2]);
        }
        dismiss();
    }


    private void onCancelClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 4217119)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 4217119);
            return;
        }
        dismiss();
    }

    /**
     * newInstance calls this after setting the arguments; a later call replaces the listener.
     */
    public void setListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }
}
