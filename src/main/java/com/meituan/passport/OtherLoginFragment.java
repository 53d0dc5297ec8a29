/*
 * Offers a choice of third-party login in a dialog and reports the choice to the caller through an
 * Rx subject. show adds a new instance to the activity's fragment manager and returns that
 * instance's resultSubject at once, so the caller can subscribe before any tap. onViewCreated
 * wires the three buttons to this fragment. onClick pushes a provider string into the subject and
 * closes the dialog. Every method first asks PatchProxy whether a redirect is registered for it;
 * if so, it hands the call to accessDispatch and skips its own body.
 */
package com.meituan.passport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OtherLoginFragment extends RxDialogFragment implements View.OnClickListener {

    /**
     * Static, so one redirect serves every instance and the static show method alike.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * A PublishSubject does not replay, so only subscribers present at the moment of a tap receive
     * the value; show returns it before the dialog can be clicked for that reason.
     */
    protected rx.subjects.PublishSubject<String> resultSubject = rx.subjects.PublishSubject.create();


    public static rx.subjects.PublishSubject<String> show(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true, 7312, new Class[]{FragmentActivity.class}, rx.subjects.PublishSubject.class)) {
            return (rx.subjects.PublishSubject<String>) PatchProxy.accessDispatch(new Object[]{activity}, null, patchRedirect, true, 7312, new Class[]{FragmentActivity.class}, rx.subjects.PublishSubject.class);
        } else {
            OtherLoginFragment otherLoginFragment = new OtherLoginFragment();
            // Adding with a tag and no container lets DialogFragment display itself as a dialog.
            // commitAllowingStateLoss avoids the exception a plain commit throws after the
            // activity has saved its state, but the transaction can then be lost on restore.
            activity.getSupportFragmentManager().beginTransaction().add(otherLoginFragment, otherLoginFragment.getClass().getName()).commitAllowingStateLoss();
            return otherLoginFragment.resultSubject;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 7313, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 7313, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // The style has to be set before the dialog is created, which is why it is done in
            // onCreate and not later.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.PassportAccountMerge);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 7314, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 7314, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            return inflater.inflate(R.layout.passport_fragment_login_other, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 7315, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 7315, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            bindClickListeners(view);
        }
    }

    private void bindClickListeners(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 7316, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 7316, new Class[]{View.class}, Void.TYPE);
        } else {
            // The inflated layout must contain all three ids; otherwise findViewById returns null
            // and setOnClickListener throws.
            view.findViewById(R.id.passport_other_login_qq).setOnClickListener(this);
            view.findViewById(R.id.passport_other_login_cancel).setOnClickListener(this);
            view.findViewById(R.id.passport_other_login_weibo).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 7317, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 7317, new Class[]{View.class}, Void.TYPE);
        } else {
            // QQ emits "tencent" and Weibo emits "sina". Cancel emits nothing, and every path then
            // dismisses the dialog.
            if (v.getId() == R.id.passport_other_login_qq) {
                resultSubject.onNext("tencent");
            } else if (v.getId() == R.id.passport_other_login_weibo) {
                resultSubject.onNext("sina");
            }
            dismissAllowingStateLoss();
        }
    }
}
