/*
 * Builds a header row for a list section, with a title and an optional "more" link. The
 * constructor calls initView, which inflates the layout, sizes the row to full width and 51dp
 * height as a RecyclerView child, and looks up both TextViews. setData then fills the row from a
 * ModuleTitleData and shows the link only when moreText is non-empty. A click on the link calls
 * whatever OnClickMoreListener is stored when the click happens, so setOnClickMore may be called
 * before or after setData.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class ModuleTitleView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView;
    public TextView moreView;
    /**
     * Read at click time through getMoreListener and may stay null, in which case clicks on the
     * link do nothing.
     */
    public OnClickMoreListener moreListener;

    public ModuleTitleView(Context context) {
        super(context);
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = ModuleTitleView.changeQuickRedirect;
        // Hot-patch hook: a loaded patch replaces this body
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11379114)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11379114);
            return;
        }
        initView();
    }

    public final void initView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ModuleTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12675380)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12675380);
            return;
        }
        inflate(getContext(), LayoutRes2.component_company_module_title, this);
        // The params are RecyclerView.LayoutParams, so an adapter can use the row directly, and
        // the 4dp top and 3dp bottom padding set next lie inside the 51dp height.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(51f)));
        setPadding(0, DensityUtils.dpToPx(4f), 0, DensityUtils.dpToPx(3f));
        titleView = (TextView) findViewById(ViewIds.module_title);
        moreView = (TextView) findViewById(ViewIds.module_more);
        setBackgroundResource(ColorRes2.hex_ffffff);
    }

    /**
     * module must be non-null because its fields are read without a check, so a null argument
     * throws NullPointerException.
     */
    public void setData(ModuleTitleData module) {
        Object[] args = {module};
        ChangeQuickRedirect changeQuickRedirect = ModuleTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9254751)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9254751);
            return;
        }
        // Null and empty titles both clear the text, so a reused row never keeps an earlier title.
        if (!TextUtils.isEmpty(module.title)) {
            titleView.setText(module.title);
        } else {
            titleView.setText("");
        }
        if (!TextUtils.isEmpty(module.moreText)) {
            moreView.setVisibility(VISIBLE);
            moreView.setText(module.moreText);
            // Each call with non-empty moreText attaches a new listener that replaces the previous
            // one. When moreText is empty the link is only hidden and keeps its old click
            // listener.
            moreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getMoreListener(ModuleTitleView.this) != null) {
                        getMoreListener(ModuleTitleView.this).onClickMore();
                    }
                }
            });
        } else {
            moreView.setVisibility(GONE);
        }
    }

    /**
     * Returns the field as it is at call time, so the click handler sees a listener that was set
     * after setData.
     */
    public static OnClickMoreListener getMoreListener(ModuleTitleView view) {
        return view.moreListener;
    }

    public void setOnClickMore(OnClickMoreListener listener) {
        this.moreListener = listener;
    }

    public interface OnClickMoreListener {
        void onClickMore();
    }

    /**
     * Holder passed to setData. Either string may be null, which setData treats the same as empty.
     */
    public static class ModuleTitleData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String moreText;

        public ModuleTitleData(String title, String moreText) {
            Object[] args = {title, moreText};
            ChangeQuickRedirect changeQuickRedirect = ModuleTitleData.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2464923)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2464923);
                return;
            }
            this.title = title;
            this.moreText = moreText;
        }
    }
}
