/*
 * An AlertDialog whose message follows the verification state: the constructor adds one button and
 * starts in the unverified state, and setAuthState swaps the text.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Tells the user where their identity verification stands. States as in AuthStateBlock:
 * 0 unverified, 1 verified, 2 under review, 3 failed.
 */
public class AuthStateDialog extends AlertDialog {

    public int authState;

    public AuthStateDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        // With a null listener the button only dismisses the dialog.
        setButton(DialogInterface.BUTTON_POSITIVE, "知道了", (DialogInterface.OnClickListener) null);
        setAuthState(0);
    }

    public void setAuthState(int state) {
        this.authState = state;
        switch (state) {
            case 1:
                setMessage("你已完成身份认证");
                break;
            case 2:
                setMessage("认证资料审核中，请耐心等待");
                break;
            case 3:
                setMessage("认证失败，请重新提交认证资料");
                break;
            // State 0 and any unknown value both show the unverified text, though authState keeps
            // the raw value.
            default:
                setMessage("你还未完成身份认证，认证后可使用更多功能");
                break;
        }
    }
}
