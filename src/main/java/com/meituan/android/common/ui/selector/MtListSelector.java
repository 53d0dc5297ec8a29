/*
 * Lays out one scrolling ListView column per MtSelectorModel, side by side in a horizontal row,
 * and reports taps back as a column index and a row index through each model's listener. setData
 * builds the columns and binds each one to the model's own adapter, creating a ListViewAdapter
 * when the model has none. That adapter reads the model's string list and fills recycled ItemView
 * rows. ItemView styles itself from the model's size, color, background and height fields, and
 * writes the defaults it falls back on into that same model. Calling refresh on a model redraws
 * its column through the shared adapter.
 */
package com.meituan.android.common.ui.selector;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.UUID;

public class MtListSelector extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context kept from the constructor and handed to every ListView and row view this selector
     * creates.
     */
    public Context mContext;
    /**
     * Last non-empty list passed to setData; getData returns this same list object, with any null
     * entries still in place.
     */
    public List<MtSelectorModel> mData;

    public MtListSelector(Context context) {
        this(context, null);
    }

    public MtListSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtListSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public MtListSelector(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * Horizontal orientation is what puts the columns next to each other instead of stacking them.
     */
    private void init() {
        setOrientation(HORIZONTAL);
    }

    public void setData(List<MtSelectorModel> listData) {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // accessDispatch and nothing below runs; the same guard opens the other guarded methods
        // here.
        if (PatchProxy.isSupport(new Object[]{listData}, this, changeQuickRedirect, false, "e5bb1a3417f9ec8e6872edb8bb322ab0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listData}, this, changeQuickRedirect, false, "e5bb1a3417f9ec8e6872edb8bb322ab0");
            return;
        }
        // A null or empty list is ignored, so the existing columns and mData stay as they were;
        // otherwise all old columns are removed and rebuilt.
        if (listData != null && listData.size() > 0) {
            mData = listData;
            this.removeAllViews();
            for (int i = 0; i < mData.size(); i++) {
                // Null models get no column, but i still counts them, so for [m0, null, m2] the
                // second visible column reports column index 2.
                if (mData.get(i) != null) {
                    final MtSelectorModel model = mData.get(i);
                    final ListView listView = new ListView(mContext);
                    // A model that already carries an adapter keeps it, so refresh on that model
                    // reaches the adapter bound here.
                    if (model.adapter == null) {
                        model.adapter = new ListViewAdapter();
                    }

                    model.adapter.setData(model);
                    listView.setAdapter(model.adapter);
                    // Every column has weight 1, so the row's width is split evenly among the
                    // columns.
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    layoutParams.weight = 1.0f;
                    this.addView(listView, layoutParams);

                    //item的点击效果
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                    // Copied into a final local so the click listener reports this column's
                    // position in the list passed to setData.
                    final int modelIndex = i;
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            // Focus is taken first so setSelection can mark the tapped row while
                            // in touch mode, where a list otherwise shows no selection.
                            listView.requestFocusFromTouch();
                            listView.setSelection(position);
                            if (model.onSelectorItemClickListener != null) {
                                model.onSelectorItemClickListener.onItemClick(modelIndex, position);
                            }
                        }
                    });
                }
            }
        }
    }

    public List<MtSelectorModel> getData() {
        return mData;
    }

    /**
     * Adapter over one model's string list; every accessor checks the model, its data holder and
     * the list for null, and treats a missing level as an empty list.
     */
    private class ListViewAdapter extends MtSelectorBaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MtSelectorModel mData;

        private ListViewAdapter() {
            if (PatchProxy.isSupport(new Object[]{MtListSelector.this}, this, changeQuickRedirect, false, "3c6d93d63b268e93df37eeebc3e2dd45", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{MtListSelector.this}, this, changeQuickRedirect, false, "3c6d93d63b268e93df37eeebc3e2dd45");
                return;
            }
            mData = null;
        }

        @Override
        public void setData(MtSelectorModel data) {
            mData = data;
        }

        @Override
        public int getCount() {
            // Three strings give a count of 3; a model whose data holder or list is null gives 0,
            // so the column shows no rows.
            return (mData != null && mData.data != null && mData.data.data != null) ? mData.data.data.size() : 0;
        }

        @Override
        public String getItem(int position) {
            if (mData != null && mData.data != null && mData.data.data != null
                    && position >= 0 && position < mData.data.data.size()) {
                return mData.data.data.get(position);
            }
            return null;
        }

        /**
         * Out-of-range positions yield id 0, the same id as row 0.
         */
        @Override
        public long getItemId(int position) {
            if (mData != null && mData.data != null && mData.data.data != null
                    && position >= 0 && position < mData.data.data.size()) {
                return position;
            }
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (mData == null) return null;
            // A null label becomes an empty string because setContent returns without drawing when
            // the text is null.
            String item = getItem(position);
            // Rows are recycled; a passed-in convertView was created by this method earlier, which
            // is what the cast below relies on.
            if (null == convertView) {
                convertView = new ItemView(MtListSelector.this.mContext);
            }
            ((ItemView) convertView).setContent(mData, item != null ? item : "");
            return convertView;
        }
    }

    /**
     * Single list row: an optional icon followed by one centered text label.
     */
    private class ItemView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MtSelectorModel mData;
        public ImageView mIcon;
        public TextView mText;

        private ItemView(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{MtListSelector.this, context}, this, changeQuickRedirect, false, "e27d8df2fd185c4cc334f0c4100d47f9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{MtListSelector.this, context}, this, changeQuickRedirect, false, "e27d8df2fd185c4cc334f0c4100d47f9");
                return;
            }
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
        }

        /**
         * Passes the row's selected state to its text and icon so their color and drawable state
         * lists follow the selection.
         */
        @Override
        public void setSelected(final boolean isSelected) {
            super.setSelected(isSelected);
            if (mText != null) {
                mText.setSelected(isSelected);
            }
            if (mIcon != null) {
                mIcon.setSelected(isSelected);
            }
        }

        public void setContent(MtSelectorModel data, CharSequence text) {
            if (PatchProxy.isSupport(new Object[]{data, text}, this, changeQuickRedirect, false, "4897684db2403c673730d58e3117cccf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{data, text}, this, changeQuickRedirect, false, "4897684db2403c673730d58e3117cccf");
                return;
            }
            // A null model or null text leaves the row unchanged.
            if (data == null || text == null) return;
            mData = data;
            if (mData.iconVisiable) {
                // The icon and text are created once and added only when not already children, so
                // a recycled row gets its content replaced rather than duplicated.
                if (null == mIcon) {
                    mIcon = new ImageView(getContext());
                }
                mIcon.setScaleType(ImageView.ScaleType.CENTER);
                mIcon.setBackgroundResource(R.drawable.commonui_listselector_item_icon);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                if (indexOfChild(mIcon) < 0) {
                    params.setMargins(0, 0, 0, 0);
                    this.addView(mIcon, params);
                }
            }
            if (mText == null) {
                mText = new TextView(getContext());
                mText.setSingleLine(true);
                mText.setEllipsize(TextUtils.TruncateAt.END);
                mText.setId(UUID.randomUUID().hashCode());
                mText.setGravity(Gravity.CENTER);
            }
            mText.setText(text);
            LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (indexOfChild(mText) < 0) {
                this.addView(mText, paramsText);
            }
            // A size of zero or less falls back to a dimension resource applied in pixels; a
            // positive size goes through setTextSize(float), which reads it as scaled pixels.
            if (mData.itemTextSize <= 0) {
                mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.commonui_text_size_h5));
            } else {
                mText.setTextSize(mData.itemTextSize);
            }
            // Defaults are written back into the shared model, so every later row of the column,
            // and a column rebuilt from the same model, reuses them without another lookup.
            if (mData.itemBackgroundResId <= 0) {
                mData.itemBackgroundResId = R.drawable.commonui_listselector_item_layered1_background;
            }
            // mutate keeps changes to this row's background drawable from reaching other drawables
            // loaded from the same resource.
            setBackground(ContextCompat.getDrawable(getContext(), mData.itemBackgroundResId).mutate());
            if (mData.itemTextColors == null) {
                mData.itemTextColors = ContextCompat.getColorStateList(getContext(), R.color.commonui_tab_text_selecter_color_default);
            }
            mText.setTextColor(mData.itemTextColors);

            // The height is a float and the cast below truncates it, so 48.7 becomes 48 pixels.
            if (mData.itemHeight <= 0) {
                mData.itemHeight = getResources().getDimension(R.dimen.commonui_listselector_item_height);
            }
            // The row sits inside a ListView, so it takes AbsListView.LayoutParams; on the first
            // call none are set and full-width ones are created, and later calls only change the
            // height.
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) this.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, (int) mData.itemHeight);
            } else {
                layoutParams.height = (int) mData.itemHeight;
            }
            this.setLayoutParams(layoutParams);
        }
    }
}
