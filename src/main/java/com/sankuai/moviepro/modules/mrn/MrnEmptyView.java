/*
 * A FrameLayout that fills its parent and shows a title in the TextView R.id.ayq, inflated from
 * layout R.layout.a1d. The constructor calls initView, which finds that TextView and loads a
 * default string from R.string.le. setTitle then shows the given text, or that default when the
 * text is null or empty. setTitle depends on both fields, so initView must run first.
 */
package com.sankuai.moviepro.modules.mrn;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MrnEmptyView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView;
    public String defaultTitle;

    public MrnEmptyView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8124080)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8124080);
            return;
        }
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2558014)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2558014);
            return;
        }
        inflate(getContext(), R.layout.a1d, this);
        // These match-parent params size the view when it is added without its own params. A
        // parent that passes params on add replaces them.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleView = findViewById(R.id.ayq);
        defaultTitle = getContext().getString(R.string.le);
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 201260)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 201260);
            return;
        }
        // Both null and "" select the default, so removing the prop restores the default title.
        if (TextUtils.isEmpty(title)) {
            titleView.setText(defaultTitle);
        } else {
            titleView.setText(title);
        }
    }
}
