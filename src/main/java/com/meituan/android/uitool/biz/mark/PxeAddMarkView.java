/*
 * Shows a floating panel that lists the marks of a PxeMarkView, one editable row per mark, so
 * their descriptions can be added or changed. show copies the marks into markModels, clears each
 * model's tempDesc, refreshes the adapter, selects and focuses the requested mark, then sizes the
 * list and places the panel through setBottomMargin. As a row is edited or rebound, its
 * TextWatcher stores the shown text in the model's tempDesc. Focusing a row makes it selectedIndex
 * and selects that mark in markView, and setDescByCandidate appends text to that row. Button
 * clicks and taps on the panel itself go to markListener, which must be set before any click.
 */
package com.meituan.android.uitool.biz.mark;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.android.uitool.FoodUETool;
import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增/修改标记浮层
 */
public class PxeAddMarkView extends FrameLayout {

    /**
     * Found by id in the inflated layout in initViews; rootView is the panel that setBottomMargin
     * moves up from the bottom.
     */
    public LinearLayout rootView;
    public TextView confirmView;
    public TextView cancelView;
    public RecyclerView recyclerView;
    public View closeView;

    public MarkItemAdapter adapter;
    public PxeMarkView markView;
    /**
     * Filled from markView on each show. The adapter reads rows from it by position, and onConfirm
     * receives this same list with its edited tempDesc values.
     */
    public List<MarkItemModel> markModels;
    /**
     * The mark to select when shown; bindItemViewHolder sets it back to null once that model's row
     * has been bound.
     */
    public MarkItemModel selectedModel;

    /**
     * Adapter position of the current row, set by show and by row focus; -1 until a row is chosen.
     */
    public int selectedIndex;

    public int defaultListHeight; // 列表默认高度（单位像素）
    public int listHeight; // 列表当前高度（单位像素）
    public int screenHeight; // 屏幕高度（单位像素）

    public MarkListener markListener; // 标记操作回调接口

    public PxeAddMarkView(Context context) {
        this(context, null);
    }

    public PxeAddMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PxeAddMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 120dp converted to pixels; setBottomMargin sets listHeight back to this before checking
        // it against the screen.
        defaultListHeight = DensityUtils.dp2px(120.0F);
        listHeight = defaultListHeight;
        screenHeight = DensityUtils.getScreenHeight();

        markModels = new ArrayList<>();
        // -1 makes setDescByCandidate do nothing until a row is chosen.
        selectedIndex = -1;
        initViews();
    }

    private void initViews() {
        // The layout is attached as children of this FrameLayout, so the findViewById calls below
        // search inside it.
        inflate(getContext(), LibraryResources.LayoutResources.pxe_add_mark_view, this);
        closeView = findViewById(LibraryResources.IdResources.closeView);
        cancelView = findViewById(LibraryResources.IdResources.tv_cancel);
        confirmView = findViewById(LibraryResources.IdResources.tv_confirm);
        recyclerView = findViewById(LibraryResources.IdResources.recyclerView);
        rootView = findViewById(LibraryResources.IdResources.root_view);

        // Focus on a row's input makes that row current: its position becomes selectedIndex and
        // the model at that position is selected in markView.
        adapter = new MarkItemAdapter(new MarkItemListener() {
            @Override
            public void onItemSelected(View view, int adapterPosition, Object tag) {
                selectedIndex = adapterPosition;
                markView.selectMark(markModels.get(selectedIndex), true);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemSpaceDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 点击空白区域
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                markListener.onOutsideClick();
            }
        });
        // 左下取消/返回
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and the top-right close button both report onCancel, so the listener
                // cannot tell them apart.
                markListener.onCancel();
            }
        });
        // 右下提交/保存
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live list is passed, so each model's tempDesc holds the text edited so far.
                markListener.onConfirm(markModels);
            }
        });
        // 右上关闭
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                markListener.onCancel();
            }
        });
    }

    public MarkListener getMarkListener() {
        return markListener;
    }

    public void setMarkListener(MarkListener markListener) {
        this.markListener = markListener;
    }

    /**
     * 显示标记列表
     * @param markView 标记所在的 View
     * @param selectedModel 需要选中的标记
     * @param bottomMargin 浮层底部边距
     */
    public void show(@NonNull PxeMarkView markView, MarkItemModel selectedModel, int bottomMargin) {
        setVisibility(View.VISIBLE);
        // The FoodUETool UI is hidden while the panel is open.
        FoodUETool.getInstance().setVisible(false);
        this.markView = markView;
        this.selectedModel = selectedModel;

        // Clearing before addAll keeps a repeated show from duplicating entries.
        markModels.clear();
        markModels.addAll(markView.getMarkModels());
        // Edits left from an earlier opening are dropped, so each row starts from its desc.
        for (MarkItemModel model : markModels) {
            model.setTempDesc(null);
        }
        if (null != adapter) {
            // Rebinding rows also refills each model's tempDesc, because setText in
            // bindItemViewHolder fires the row's TextWatcher.
            adapter.notifyDataSetChanged();
        }

        // 选中指定标记并滚动到其位置
        if (null != markModels && null != selectedModel) {
            // If the model is not in the list, position is -1 and selectedIndex keeps its earlier
            // value.
            int position = markModels.indexOf(selectedModel);
            if (-1 != position) {
                selectedIndex = position;
                recyclerView.scrollToPosition(position);
                // The holder is looked up right after scrolling; if the row is not laid out yet it
                // is null and no focus is requested here.
                MarkItemViewHolder markItemViewHolder = getItemViewHolder();
                if (null != markItemViewHolder) {
                    markItemViewHolder.focusInput();
                }
            }
        }

        // 标记列表布局
        updateListHeight();
        // setBottomMargin recomputes listHeight and calls updateListHeight again with the new
        // value.
        setBottomMargin(bottomMargin);
    }

    private void updateListHeight() {
        // 更新列表高度
        if (null != recyclerView) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // With one or two marks the list wraps its rows; with three or more it gets the fixed
            // listHeight and scrolls.
            if (markModels.size() < 3) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = listHeight;
            }
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * 设置标记添加框View相对底部位置
     * @param bottomMargin 底部边距
     */
    public void setBottomMargin(int bottomMargin) {
        // 列表高度是否超出屏幕可用高度
        listHeight = defaultListHeight;
        // Example: screenHeight 2000, bottomMargin 1950 and a default of 360 give 2310 > 2000, so
        // listHeight becomes 50.
        if (bottomMargin + defaultListHeight > screenHeight) {
            listHeight = screenHeight - bottomMargin;
        }
        updateListHeight();

        // The cast requires rootView to be a direct child of a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * 根据候选项更新当前描述
     * @param desc 候选描述
     */
    public void setDescByCandidate(String desc) {
        // desc must not be null; an empty desc or no chosen row leaves the text unchanged.
        if (-1 != selectedIndex && !desc.isEmpty()) {
            MarkItemViewHolder markItemViewHolder = getItemViewHolder();
            if (null != markItemViewHolder) {
                markItemViewHolder.appendDesc(desc);
            }
        }
    }

    /**
     * 获取聚焦选中项ViewHolder
     * @return 选中项的 ViewHolder，不存在时为 null
     */
    private MarkItemViewHolder getItemViewHolder() {
        // Positions past the list end give null, and so do rows not currently laid out, so every
        // caller checks for null.
        if (selectedIndex >= markModels.size()) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(selectedIndex);
        if (holder instanceof MarkItemViewHolder) {
            return (MarkItemViewHolder) holder;
        }
        return null;
    }

    /**
     * One row: an index label and an EditText whose tag holds the MarkItemModel it is bound to.
     */
    private static class MarkItemViewHolder extends RecyclerView.ViewHolder {
        public EditText contentView;
        public TextView indexView;

        public MarkItemViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(LibraryResources.IdResources.textContentView);
            indexView = itemView.findViewById(LibraryResources.IdResources.textIndexView);
            contentView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This also fires when bind calls setText, copying the shown text into
                    // tempDesc of the newly bound model.
                    if (contentView.getTag() instanceof MarkItemModel) {
                        ((MarkItemModel) contentView.getTag()).setTempDesc(s.toString());
                    }
                }
            });
        }

        /**
         * 追加描述
         * @param desc 追加的描述
         */
        public void appendDesc(String desc) {
            // Example: "abc" shown and "d" passed gives "abcd", which is shown and stored as
            // tempDesc.
            String str = contentView.getText().toString() + desc;
            if (!str.isEmpty()) {
                contentView.setText(str);
                if (contentView.getTag() instanceof MarkItemModel) {
                    ((MarkItemModel) contentView.getTag()).setTempDesc(str);
                }
            }
        }

        /**
         * 获取输入焦点
         */
        public void focusInput() {
            // Focus here also triggers the adapter's focus listener, which sets selectedIndex and
            // selects the mark.
            contentView.requestFocus();
        }

    }

    /**
     * 标记列表适配器
     */
    public class MarkItemAdapter extends RecyclerView.Adapter<MarkItemViewHolder> {

        public int focusedPosition;
        public MarkItemListener focusListener;

        public MarkItemAdapter(MarkItemListener focusListener) {
            this.focusedPosition = 0;
            this.focusListener = focusListener;
        }

        @Override
        public void onBindViewHolder(@NonNull MarkItemViewHolder holder, int position) {
            bindItemViewHolder(holder, position);
        }

        @NonNull
        @Override
        public MarkItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public MarkItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(getContext()).inflate(LibraryResources.LayoutResources.pxe_add_mark_item, parent, false);
            return new MarkItemViewHolder(view);
        }

        public void bindItemViewHolder(@NonNull MarkItemViewHolder holder, int position) {
            MarkItemModel model = markModels.get(position);
            // The index is turned into a String before it is shown.
            holder.indexView.setText(model.index + "");
            // The tag is set before setText so the TextWatcher writes into this model rather than
            // the one previously bound to the recycled row.
            holder.contentView.setTag(model);
            // A row bound again, e.g. after scrolling back, shows the text edited so far.
            String text = null != model.tempDesc ? model.tempDesc : model.desc;
            holder.contentView.setText(text);
            // The index label is enabled only for marks that are confirmed.
            holder.indexView.setEnabled(model.isConfirm());
            if (null != text && !text.isEmpty()) {
                // This puts the cursor at the end of the existing text. The check skips null or
                // empty text.
                holder.contentView.setSelection(text.length());
            }

            if (selectedModel == model) {
                selectedModel = null;
            }

            // 输入框获得焦点时回调
            holder.contentView.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (null != focusListener && hasFocus) {
                        focusListener.onItemSelected(v, holder.getAdapterPosition(), null);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return markModels.size();
        }
    }

    private static class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row except the one at adapter position 0 gets a 10dp gap above it.
            int pos = parent.getChildAdapterPosition(view);
            if (0 != pos) {
                //第一个条目的 top 值不作处理
                outRect.top = DensityUtils.dp2px(10.0F);
            }
        }

    }

    /**
     * 标记操作回调接口
     */
    interface MarkListener {

        /**
         * 点击取消或关闭时回调
         */
        void onCancel();

        /**
         * 点击确认时回调
         * @param markModels 当前标记列表
         */
        void onConfirm(List<MarkItemModel> markModels);

        /**
         * 点击空白区域时回调
         */
        void onOutsideClick();

    }

}
