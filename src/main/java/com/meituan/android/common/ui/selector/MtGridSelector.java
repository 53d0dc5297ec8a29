/*
 * Shows an optional one-line group title above a GridView of text cells built from an
 * MtSelectorModel, and reports cell taps to the model's listener. Styled attributes are read in
 * the constructor before init builds the GridView, because the column count must be known by then.
 * Each setData call rebuilds the children: it stores the model, fills the title, attaches a
 * GridViewAdapter kept on the model, and installs the click handler. The adapter creates ItemView
 * cells that read their styling from the outer model and fill in missing defaults on it, so
 * defaults chosen for the first cell are reused by the rest.
 */
package com.meituan.android.common.ui.selector;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MtGridSelector extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model last accepted by setData; ItemView cells read their text size, colors, background and
     * height from this field.
     */
    public MtSelectorModel mData = null;
    public Context mContext = null;
    public GridView mGridView = null;

    /**
     * group 标题的字号
     */
    public float mTitleTextSize;
    /**
     * group 标题的颜色
     */
    public int mTitleTextColor;
    /**
     * Number of grid columns, read from the styled attributes before init passes it to the
     * GridView.
     */
    public int mGridColumnCount;
    /**
     * group 标题
     */
    public TextView mTitle;

    public MtGridSelector(Context context){
        // Chains to the three-argument constructor with no attributes and default style 0.
        this(context, null);
    }

    public MtGridSelector(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public MtGridSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        // Attributes must be read before init, since init reads mGridColumnCount when it builds
        // the GridView; the array is recycled right after and cannot be read again.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MtGridSelector, defStyle, 0);
        initTypedArray(typedArray);
        typedArray.recycle();

        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MtGridSelector(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;

        // Same order as the three-argument form, with defStyleRes also passed as the fallback
        // style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MtGridSelector, defStyle, defStyleRes);
        initTypedArray(typedArray);
        typedArray.recycle();

        init();
    }


    private void initTypedArray(TypedArray array){
        // When the attributes are absent, the title size falls back to the commonui_text_size_h5
        // dimension in pixels and the color to commonui_title_color.
        mTitleTextSize = array.getDimensionPixelSize(R.styleable.MtGridSelector_title_textSize, getResources().getDimensionPixelSize(R.dimen.commonui_text_size_h5));
        mTitleTextColor = array.getColor(R.styleable.MtGridSelector_title_color, ContextCompat.getColor(getContext(), R.color.commonui_title_color));
        mGridColumnCount = array.getColor(R.styleable.MtGridSelector_column_count, 4);
    }


    private void init() {
        // 此处设置LinearLayout的orientation为Orientation.VERTICAL。因为要在标题Title的下面添加GridView
        setOrientation(VERTICAL);


        // The GridView is created once here and reused across setData calls; only its adapter and
        // click listener are replaced.
        mGridView = new GridView(mContext);
        mGridView.setNumColumns(mGridColumnCount);
        // Spacing values are raw pixels, not dp.
        mGridView.setHorizontalSpacing(10);
        mGridView.setVerticalSpacing(10);

        // Single choice mode lets one cell stay marked as chosen.
        mGridView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * A null model or null data.data is ignored, and the current children stay as they were.
     */
    public void setData(MtSelectorModel data) {
        if(data == null || data.data == null) {
            return;
        }

        mData = data;
        // Title and grid are both removed here and added back below, so an empty title leaves no
        // title row even if one was shown before.
        removeAllViews();

        if(!TextUtils.isEmpty(mData.data.title)) {
            // The title TextView is built once and kept for later calls.
            if(mTitle == null) {
                // title为只有1行的TextView
                mTitle = new TextView(getContext());
                mTitle.setSingleLine(true);
                mTitle.setEllipsize(TextUtils.TruncateAt.END);
                mTitle.setGravity(Gravity.CENTER);
            }
            // 把data中的标题设置上
            mTitle.setText(mData.data.title);
            // 设置title的字号
            if (mTitleTextSize > 0) {
                // The size is applied in pixels, matching the pixel value read from attributes; a
                // size of 0 or less keeps the TextView default.
                mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
            }
            // 设置title的字体颜色
            try {
                mTitle.setTextColor(mTitleTextColor);
            } catch (Exception e) {
            }

            if (indexOfChild(mTitle) < 0) {
                addView(mTitle);
            }
        }

        // The adapter is created once and stored on the model, so passing the same model again
        // reuses it.
        if(mData.adapter == null) {
            mData.adapter = new GridViewAdapter();
        }
        // The adapter gets the model before it is attached, so getCount already sees the items
        // when the GridView first asks.
        mData.adapter.setData(mData);
        mGridView.setAdapter(mData.adapter);
        mData.adapter.notifyDataSetChanged();
        if(indexOfChild(mGridView) < 0) {
            // The grid fills the width and height left below the title.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(mGridView, lp);
        }
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taking focus from touch lets setSelection mark the tapped cell; for example,
                // tapping the third cell selects position 2.
                mGridView.requestFocusFromTouch();
                mGridView.setSelection(position);

                if(mData.onSelectorItemClickListener != null) {
                    // The first argument is always 0 here, and the second is the tapped position.
                    mData.onSelectorItemClickListener.onItemClick(0, position);
                }
            }
        });
    }

    public MtSelectorModel getData() {
        return mData;
    }

    /**
     * A grid cell: a horizontal, centered row holding one single-line TextView whose look comes
     * from the outer model.
     */
    private class ItemView extends LinearLayout{
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView mText = null;

        private ItemView(Context context) {
            super(context);

            // When PatchProxy reports support, the call is dispatched through it and the layout
            // setup below is skipped.
            if (PatchProxy.isSupport(new Object[]{MtGridSelector.this, context}, this, changeQuickRedirect, false, "2d129ef4435c6cb0989765415ff801e1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{MtGridSelector.this, context}, this, changeQuickRedirect, false, "2d129ef4435c6cb0989765415ff801e1");
                return;
            }

            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);

        }

        @Override
        public void setSelected(boolean selected) {
            // Selection is passed down to the text so its color state list can switch with the
            // cell.
            super.setSelected(selected);

            if(mText != null) {
                mText.setSelected(selected);
            }
        }

        public void setContent(CharSequence content) {
            // mData here is the outer selector's model; without it there is no styling to apply,
            // so nothing is filled in.
            if(content == null || mData == null) {
                return;
            }

            if(mText == null) {
                mText = new TextView(getContext());
                mText.setSingleLine(true);
                mText.setEllipsize(TextUtils.TruncateAt.END);
                mText.setGravity(Gravity.CENTER);
            }

            mText.setText(content);

            // When no size is set, the dimension is applied in pixels; a set itemTextSize goes
            // through setTextSize(float), which the platform reads as scaled pixels.
            if(mData.itemTextSize <= 0) {
                mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.commonui_text_size_h5));
            } else {
                mText.setTextSize(mData.itemTextSize);
            }

            if(mData.itemBackgroundResId <= 0) {
                // Defaults are written back into the model, so later cells skip this lookup and
                // the caller sees the value chosen.
                mData.itemBackgroundResId = R.drawable.commonui_gridselector_item_background;
            }

            Drawable d = ContextCompat.getDrawable(getContext(), mData.itemBackgroundResId);

            // mutate gives this cell its own drawable state, so pressed or selected states on one
            // cell do not show on other cells sharing the resource.
            d = d.mutate();

            setBackground(d);

            if(mData.itemTextColors == null) {
                mData.itemTextColors = ContextCompat.getColorStateList(getContext(), R.color.commonui_tab_text_selecter_color_default);
            }

            mText.setTextColor(mData.itemTextColors);





            if(mData.itemHeight <= 0) {
                mData.itemHeight = getResources().getDimension(R.dimen.commonui_listselector_item_height);
            }

            // GridView的item大小需要设置在LayoutParams中，此处与ListView做以区分
            AbsListView.LayoutParams lp = (AbsListView.LayoutParams)getLayoutParams();
            if(lp == null) {
                // The height is truncated to whole pixels; for example, 88.6f becomes 88.
                lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)mData.itemHeight);

            } else {
                lp.height = (int)mData.itemHeight;
            }
            setLayoutParams(lp);

            // The text view is added only once, because setContent runs again each time the cell
            // is reused.
            if(indexOfChild(mText) < 0) {
                addView(mText);
            }
        }
    }

    /**
     * Adapter over the model's string list; its own mData field shadows the selector's, though
     * setData passes it the same model.
     */
    private class GridViewAdapter extends MtSelectorBaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MtSelectorModel mData = null;

        private GridViewAdapter() {
            if (PatchProxy.isSupport(new Object[]{MtGridSelector.this}, this, changeQuickRedirect, false, "d3c8478a38912847905929bd609579e8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{MtGridSelector.this}, this, changeQuickRedirect, false, "d3c8478a38912847905929bd609579e8");
            }
        }

        @Override
        public void setData(MtSelectorModel data) {
            mData = data;
        }

        @Override
        public int getCount() {
            // A null at any level of the model means an empty grid.
            if( mData == null || mData.data == null || mData.data.data == null) {
                return 0;
            }

            return mData.data.data.size();
        }

        @Override
        public String getItem(int position) {
            if( mData == null || mData.data == null || mData.data.data == null) {
                return null;
            }

            // Out-of-range positions give null rather than throwing.
            if(position < 0 || position >= mData.data.data.size()) {
                return null;
            }
            return mData.data.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            if( mData == null || mData.data == null || mData.data.data == null) {
                return 0;
            }

            if(position < 0 || position >= mData.data.data.size()) {
                return 0;
            }
            // The position doubles as the item id, and invalid positions map to 0.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String str = getItem(position);

            if(str == null) {
                return null;
            }


            // convertView为空则需要新创建一个ItemView，不为空可以直接在上面填充数据
            if(convertView == null) {
                convertView = new ItemView(mContext);
            }

            // 在ItemView中填充数据
            ((ItemView)convertView).setContent(getItem(position));

            return convertView;
        }

    }
}
