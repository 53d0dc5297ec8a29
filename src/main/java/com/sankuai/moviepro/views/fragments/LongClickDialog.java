/*
 * Shows a dialog with no title bar whose content is a single text view, and tapping that view
 * closes the dialog. onCreate sets the window style before the dialog is built. onCreateView
 * inflates the layout and registers the fragment itself as that view's click listener, and onClick
 * dismisses when the tapped view has that id. Each method first offers the call to PatchProxy and
 * returns early when the redirect handles it.
 */
package com.sankuai.moviepro.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class LongClickDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Redirect consulted at the start of every method here; when it does not claim a call, the
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreateView and null before that; it is the only view registered with onClick.
     */
    public TextView actionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7711483)) {
			PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7711483);
			return;
		}
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.yk);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 12835613)) {
			return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 12835613);
		}
        Dialog dialog = getDialog();
        // The value from getDialog() may be null; touch-outside cancel is set only when it is not.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the returned view is attached by the fragment framework,
        // not by this call.
        View contentView = inflater.inflate(R.layout.vt, container, false);
        actionText = (TextView) contentView.findViewById(R.id.wg);
        // Passing this routes taps to onClick below, which checks the id again before dismissing.
        actionText.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
		if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 8827802)) {
			PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 8827802);
			return;
		}
        // Only taps on the action text dismiss; any other view sent to this listener is ignored.
        if (v.getId() == R.id.wg) {
            dismiss();
        }
    }
}
