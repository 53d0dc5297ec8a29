/*
 * Shows the timeout screen that UpModeWaitFragment's countdown leads to, and gives two ways out.
 * One button relaunches the up-mode step through moduleManager, using the mobile and code from the
 * fragment's arguments. The other asks the host UpModeWaitingForResultActivity to show a new
 * UpModeWaitFragment right away. A return from the relaunched step with request code 0 also brings
 * back the wait screen, so both paths lead to another round of status polling.
 */
package com.sankuai.moviepro.account.register.upmode;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.ErrorReporter;
import com.sankuai.moviepro.views.base.BaseFragment;

public class UpModeRetryFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mobile;
    public String code;

    public UpModeRetryFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy dispatches the constructor, the body is skipped and the empty-string
        // defaults below are never set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4011594)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4011594);
            return;
        }
        this.mobile = "";
        this.code = "";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13110485)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13110485);
        }
        View inflate = layoutInflater.inflate(R.layout.a_u, viewGroup, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These keys are the ones the host activity writes in showFragment. An absent key
            // gives null, which overwrites the empty default.
            this.mobile = arguments.getString("damobile");
            this.code = arguments.getString("dacode");
        }
        // This button relaunches the up-mode step with request code 0, which onActivityResult
        // checks. A failure to start it is passed to ErrorReporter and the retry screen stays up.
        inflate.findViewById(R.id.bg9).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    UpModeRetryFragment.this.moduleManager.startUpModeForResult(UpModeRetryFragment.this, 0, UpModeRetryFragment.this.mobile, UpModeRetryFragment.this.code, true);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
        });
        // This button skips the relaunch and only restarts waiting. The instanceof check makes the
        // click do nothing once the fragment is detached, when getActivity returns null.
        inflate.findViewById(R.id.cdj).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = UpModeRetryFragment.this.getActivity();
                if (activity instanceof UpModeWaitingForResultActivity) {
                    ((UpModeWaitingForResultActivity) activity).showWaitFragment();
                }
            }
        });
        return inflate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10509243)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10509243);
            return;
        }
        FragmentActivity activity = getActivity();
        // Only request code 0 counts. The result code is ignored, so cancelling the relaunched
        // step still returns to the wait screen.
        if (requestCode == 0 && (activity instanceof UpModeWaitingForResultActivity)) {
            ((UpModeWaitingForResultActivity) activity).showWaitFragment();
        }
    }
}
