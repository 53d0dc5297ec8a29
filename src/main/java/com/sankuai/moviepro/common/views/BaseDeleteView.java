/*
 * Wraps a list-item view supplied by a subclass in a row that can reveal an 80dp delete area and
 * report taps on it along with the bound item. The constructor inflates the row, asks the subclass
 * for its content view and places it in the item container. A layout listener then keeps the
 * delete area as tall as the content. bindData applies the deleting mode first, then lets the
 * subclass fill the content, then points the delete text at the current data, so
 * setOnItemDeleteListener must be called before bindData for taps to be reported.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public abstract class BaseDeleteView<D> extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;
    protected LinearLayout deleteContainer;
    protected TextView deleteText;
    protected View contentView;
    protected FrameLayout itemContainer;
    /**
     * Read only in bindData, so a listener set after a bind takes effect only at the next bind.
     */
    private OnItemDeleteListener<D> itemDeleteListener = null;

    public BaseDeleteView(Context context) {
        super(context);
        initView();
    }

    public BaseDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseDeleteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9965, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9965, new Class[0], Void.TYPE);
            return;
        }
        inflate(getContext(), R.layout.view_base_delete, this);
        // createItemView runs inside this superclass constructor, before the subclass's own field
        // initializers and constructor body, so it cannot rely on subclass fields.
        this.contentView = createItemView();
        this.itemContainer = (FrameLayout) findViewById(R.id.item_container);
        // The content view must have no parent yet, since addView rejects a child that already has
        // one.
        this.itemContainer.addView(this.contentView);
        this.deleteText = (TextView) findViewById(R.id.tvDelete);
        this.deleteContainer = (LinearLayout) findViewById(R.id.ll_delete);
        // A do-nothing click listener makes the delete container clickable. Taps that miss the
        // delete text are taken by the container instead of passing on to the parent.
        this.deleteContainer.setOnClickListener(this.emptyClickListener);
        // Keep the delete area as tall as the item once it has been measured
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect patchRedirect;

            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9969, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9969, new Class[0], Void.TYPE);
                    return;
                }
                // Content measured at 120px, for example, gives a delete area of 80dp by 120px.
                int height = BaseDeleteView.this.contentView.getMeasuredHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) BaseDeleteView.this.deleteContainer.getLayoutParams();
                // Params already at this size are left alone: setting them again asks for another
                // layout pass, which would run this listener again without end.
                if (params.width == DensityUtils.dp2px(80.0f) && params.height == height) {
                    return;
                }
                params.width = DensityUtils.dp2px(80.0f);
                params.height = height;
                BaseDeleteView.this.deleteContainer.setLayoutParams(params);
            }
        });
    }

    /**
     * Fills the subclass's content view with d; z is the same deleting flag that setIsDeleting has
     * just applied.
     */
    public abstract void bindItem(D d, boolean z);

    /**
     * Called once, from initView during construction; the returned view becomes contentView inside
     * itemContainer.
     */
    public abstract View createItemView();

    public void bindData(D data, boolean isDeleting) {
        if (PatchProxy.isSupport(new Object[]{data, new Byte(isDeleting ? (byte) 1 : 0)}, this, patchRedirect, false, 9966, new Class[]{Object.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Byte(isDeleting ? (byte) 1 : 0)}, this, patchRedirect, false, 9966, new Class[]{Object.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The mode is applied before bindItem, so the subclass binds with the delete area's
        // visibility and the content margin already set for isDeleting.
        setIsDeleting(isDeleting);
        bindItem(data, isDeleting);
        // Each bind installs a new handler that captures this call's data, so a reused row reports
        // the item it was last bound to.
        if (this.itemDeleteListener != null) {
            this.deleteText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 9968, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 9968, new Class[]{View.class}, Void.TYPE);
                    } else {
                        BaseDeleteView.this.itemDeleteListener.onItemDelete(v, data);
                    }
                }
            });
        }
    }

    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        public void onClick(View v) {
        }
    };

    /**
     * true shows the delete area and shifts the content left by 80dp, the same width the layout
     * listener gives the delete area; false hides it and clears the margins. Content with no
     * layout params yet gets match-parent width and wrap-content height before the margin is set.
     */
    public void setIsDeleting(boolean def) {
        if (PatchProxy.isSupport(new Object[]{new Byte(def ? (byte) 1 : 0)}, this, patchRedirect, false, 9967, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(def ? (byte) 1 : 0)}, this, patchRedirect, false, 9967, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (def) {
            this.deleteContainer.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.setMargins(-DensityUtils.dp2px(80.0f), 0, 0, 0);
            this.contentView.setLayoutParams(params);
        } else {
            this.deleteContainer.setVisibility(View.GONE);
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
            if (params2 == null) {
                params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params2.setMargins(0, 0, 0, 0);
            this.contentView.setLayoutParams(params2);
        }
    }

    public void setOnItemDeleteListener(OnItemDeleteListener<D> listener) {
        this.itemDeleteListener = listener;
    }

    public interface OnItemDeleteListener<D> {
        void onItemDelete(View view, D d);
    }
}
