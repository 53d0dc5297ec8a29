package com.sankuai.moviepro.views.fragments.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shown when the page reports that the verification materials were submitted.
 */
public class VerifyDoneDialog extends AlertDialog {

    public VerifyDoneDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        setMessage("认证资料已提交，我们将尽快审核");
        setButton(DialogInterface.BUTTON_POSITIVE, "知道了", (DialogInterface.OnClickListener) null);
    }
}
