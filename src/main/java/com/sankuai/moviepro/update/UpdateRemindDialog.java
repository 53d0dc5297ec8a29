/*
 * Shows a reminder dialog whose two buttons both route to this dialog's onClick. The constructor
 * sets the layout before binding the listeners, because findViewById needs the content view first.
 * Pressing lj calls G(context) on UpdateManagerV2, and a click closes the dialog after any such
 * call.
 */
package com.sankuai.moviepro.update;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meituan.android.uptodate.UpdateManagerV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 * 普通升级提醒界面<br>
 *
 */

public class UpdateRemindDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    public UpdateRemindDialog(Context context) {
        super(context, R.style.qo);
        // A patched constructor returns here and skips both the layout and the listener setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6372285)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6372285);
            return;
        }
        this.context = context;
        setContentView(R.layout.a_w);
        bindClickListeners();
    }

    public final void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11679491)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11679491);
            return;
        }
        findViewById(R.id.l2).setOnClickListener(this);
        findViewById(R.id.lj).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 15851562)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 15851562);
            return;
        }
        // Any other id, including l2, only dismisses the dialog.
        if (v.getId() == R.id.lj) {
            UpdateManagerV2.A(context).G(context);
        }
        dismiss();
    }
}
