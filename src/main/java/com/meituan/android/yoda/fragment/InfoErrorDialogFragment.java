/*
 * Shows a message dialog with two buttons. newInstance puts the main text and both button labels
 * into the arguments Bundle and keeps the two click listeners in fields. After the layout is
 * inflated, onViewCreated reads the texts back through getArgumentValue and attaches whichever
 * listeners are set. The dialog style is applied in onCreate.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meituan.android.yoda.Resources2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InfoErrorDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The listeners are not in the Bundle. A fragment rebuilt from its arguments alone therefore
     * has these fields null, and onViewCreated leaves the matching button without a click handler.
     */
    public View.OnClickListener leftListener;
    public View.OnClickListener rightListener;

    public static InfoErrorDialogFragment newInstance(String mainContent, String leftButtonContent, View.OnClickListener leftButtonListener, String rightButtonContent, View.OnClickListener rightButtonListener) {
        Object[] args = {mainContent, leftButtonContent, leftButtonListener, rightButtonContent, rightButtonListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the arguments go to accessDispatch
        // and its result is returned instead of running the body. The same guard opens the other
        // redirect-aware methods in these files.
        if (PatchProxy.isSupport(args, null, redirect, true, "5a39e40c11cdff5f7c0bccd344352079", 4611686018427387904L)) {
            return (InfoErrorDialogFragment) PatchProxy.accessDispatch(args, null, redirect, true, "5a39e40c11cdff5f7c0bccd344352079");
        }
        InfoErrorDialogFragment fragment = new InfoErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("main_content", mainContent);
        bundle.putString("left_content", leftButtonContent);
        bundle.putString("right_content", rightButtonContent);
        fragment.leftListener = leftButtonListener;
        fragment.rightListener = rightButtonListener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created for the theme to apply, which is why it
        // sits in onCreate rather than onViewCreated.
        setStyle(DialogFragment.STYLE_NORMAL, Resources2.StyleRes.YodaAlertDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Resources2.LayoutRes.yoda_fragment_infoerrordialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = (TextView) view.findViewById(Resources2.IdRes.yoda_infoerror_content);
        textView.setText(getArgumentValue("main_content"));
        Button leftButton = (Button) view.findViewById(Resources2.IdRes.yoda_infoerror_button_left);
        leftButton.setText(getArgumentValue("left_content"));
        // With no listener the button still shows its label, but clicking it runs nothing from
        // this class.
        if (this.leftListener != null) {
            leftButton.setOnClickListener(this.leftListener);
        }
        Button rightButton = (Button) view.findViewById(Resources2.IdRes.yoda_infoerror_button_right);
        rightButton.setText(getArgumentValue("right_content"));
        if (this.rightListener != null) {
            rightButton.setOnClickListener(this.rightListener);
        }
    }

    private String getArgumentValue(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "782e892f48baf0ac3418754145d43721", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "782e892f48baf0ac3418754145d43721");
        } else if (getArguments() != null) {
            String value = getArguments().getString(key);
            // A missing key or no arguments at all gives an empty string. setText therefore never
            // gets null, and a label passed as null to newInstance shows blank.
            return value == null ? "" : value;
        } else {
            return "";
        }
    }
}
