/*
 * Vertical list that shows at most size content views while collapsed, followed by an expand view,
 * and all of them plus a shrink view while expanded. setContentViews and each toggle rebuild the
 * children from scratch through setState. The expand and shrink views carry string tags that
 * onClick uses to tell which way to switch, and the listener hears the new state after the
 * rebuild. Both toggle views must be set before a non-empty list is given, or setState throws.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.CollectionUtils;

import java.util.List;

public class ExtendLinearLayout extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Tag values compared in onClick; any other String tag is treated as expand.
     */
    private static String EXTEND_TAG = "extend";
    private static String SHRINK_TAG = "shrink";
    private List<View> contentViews;
    /**
     * setContentViews reuses this value to rebuild in the current state; setState changes it only
     * when the list is non-empty.
     */
    public boolean expanded;
    private View expendView;
    private View shrinkView;
    private OnStateChangeListener stateChangeListener;
    /**
     * Number of content views shown while collapsed; init sets 5, and setSize alone does not
     * rebuild.
     */
    private int size;

    public interface OnStateChangeListener {
        void onStateChanged(boolean z);
    }

    public ExtendLinearLayout(Context context) {
        super(context);
        init();
    }

    public ExtendLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExtendLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10029, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10029, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setSize(5);
    }

    public void setSize(int size2) {
        this.size = size2;
    }

    public void setExpendView(View expendView2) {
        this.expendView = expendView2;
    }

    public void setShrinkView(View shrinkView2) {
        this.shrinkView = shrinkView2;
    }

    /**
     * The list is kept by reference and its views are attached directly, so none of them may
     * belong to another parent.
     */
    public void setContentViews(List<View> contentViews2) {
        if (PatchProxy.isSupport(new Object[]{contentViews2}, this, patchRedirect, false, 10030, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentViews2}, this, patchRedirect, false, 10030, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.contentViews = contentViews2;
        setState(this.expanded);
    }

    public void setState(boolean expand) {
        if (PatchProxy.isSupport(new Object[]{new Byte(expand ? (byte) 1 : 0)}, this, patchRedirect, false, 10031, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(expand ? (byte) 1 : 0)}, this, patchRedirect, false, 10031, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Removing all children first detaches the current content views, which lets the same
        // views be added again below.
        removeAllViews();
        if (!CollectionUtils.isEmpty(this.contentViews)) {
            // Checked even when the list fits within size and neither toggle view would be shown.
            if (this.shrinkView == null || this.expendView == null) {
                throw new RuntimeException("shrink view or extend view must not null");
            }
            this.expanded = expand;
            // Example with size 5: a list of 4 shows all 4 with no toggle; a list of 8 shows the
            // first 5 plus the expand view when collapsed, and all 8 plus the shrink view when
            // expanded.
            if (this.size >= this.contentViews.size()) {
                for (View view : this.contentViews) {
                    addView(view);
                }
            } else if (expand) {
                for (View view2 : this.contentViews) {
                    addView(view2);
                }
                addView(this.shrinkView);
                this.shrinkView.setTag(SHRINK_TAG);
                this.shrinkView.setOnClickListener(this);
            } else {
                for (int i = 0; i < this.size; i++) {
                    addView(this.contentViews.get(i));
                }
                addView(this.expendView);
                this.expendView.setTag(EXTEND_TAG);
                this.expendView.setOnClickListener(this);
            }
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 10032, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 10032, new Class[]{View.class}, Void.TYPE);
        } else if (v.getTag() instanceof String) {
            if (TextUtils.equals((CharSequence) v.getTag(), SHRINK_TAG)) {
                setState(false);
                if (this.stateChangeListener != null) {
                    this.stateChangeListener.onStateChanged(false);
                }
            } else {
                setState(true);
                if (this.stateChangeListener != null) {
                    this.stateChangeListener.onStateChanged(true);
                }
            }
        }
    }
}
