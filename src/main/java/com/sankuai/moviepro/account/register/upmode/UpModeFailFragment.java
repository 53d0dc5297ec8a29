/*
 * Shows the failure screen of the up-mode verification flow inside UpModeWaitingForResultActivity.
 * It reads the mobile and code that the activity put in its arguments, formats them into a
 * message, and offers a button that restarts the up-mode step through moduleManager. When that
 * step returns with request code 0, the activity swaps in a fresh UpModeWaitFragment, which starts
 * polling again.
 */
package com.sankuai.moviepro.account.register.upmode;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseFragment;

public class UpModeFailFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mobile;
    public String code;

    public UpModeFailFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Each method in this class starts this way: if a ChangeQuickRedirect is installed and
        // PatchProxy.isSupport accepts this method's id, accessDispatch takes the call and the
        // body below is skipped, including these empty-string defaults.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12908826)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12908826);
            return;
        }
        this.mobile = "";
        this.code = "";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2483866)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2483866);
        }
        View inflate = layoutInflater.inflate(R.layout.a_t, viewGroup, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The keys match the ones UpModeWaitingForResultActivity.showFragment writes. A
            // missing key makes getString return null, which replaces the empty default.
            this.mobile = arguments.getString("damobile");
            this.code = arguments.getString("dacode");
        }
        ((TextView) inflate.findViewById(R.id.bg8)).setText(getString(R.string.ahh, this.code, this.mobile));
        // The format string receives code first and then mobile, so that order must match its
        // placeholders. Request code 0 ties this launch to onActivityResult below. An exception
        // from starting the step is only printed, and the user stays on this screen.
        inflate.findViewById(R.id.bau).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    UpModeFailFragment.this.moduleManager.startUpModeForResult(UpModeFailFragment.this, 0, UpModeFailFragment.this.mobile, UpModeFailFragment.this.code, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return inflate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13161272)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13161272);
            return;
        }
        FragmentActivity activity = getActivity();
        // resultCode and the intent are not read, so any return from request 0 restarts waiting.
        // Nothing happens if the host is another activity or the fragment is detached, because
        // getActivity is then null.
        if (requestCode == 0 && (activity instanceof UpModeWaitingForResultActivity)) {
            ((UpModeWaitingForResultActivity) activity).showWaitFragment();
        }
    }
}
