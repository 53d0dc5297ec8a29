/*
 * Shows a centred, cancelable tip dialog built entirely in its constructor, so it is ready to show
 * as soon as it is created. The close button and a touch outside both dismiss it, and dismiss only
 * acts while the dialog is showing.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DisplayUtils;

public class TipDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public TextView closeButton;

    public TipDialog(@NonNull Context context) {
        super(context, R.style.y3);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11756017)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11756017);
            return;
        }
        // The context is stored before initView, which inflates the layout with it.
        this.context = context;
        initView();
    }

    public final void initView() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 6388990)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 6388990);
            return;
        }
        View v = LayoutInflater.from(this.context).inflate(R.layout.v2, null);
        setContentView(v);
        Window window = getWindow();
        // Width is the screen width less 60dp; on a 1080px screen at density 3 that is 1080 - 180
        // = 900px.
        window.getAttributes().width = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(60.0f);
        window.setGravity(Gravity.CENTER);
        this.closeButton = (TextView) v.findViewById(R.id.c5l);
        TextView tipTextView = (TextView) v.findViewById(R.id.c68);
        // Turns each literal backslash-n in the layout text into a real line break, so the tip can
        // span several lines.
        tipTextView.setText(tipTextView.getText().toString().replace("\\n", "\n"));
        this.closeButton.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                TipDialog.this.dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 12206154)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 12206154);
        } else if (isShowing()) {
            super.dismiss();
        }
    }
}
