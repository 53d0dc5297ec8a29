/*
 * Specialises the padded toast for a single text message. The constructor inflates a text layout
 * into the inner slot, gives it a 120 dp minimum width and the theme's text size, and keeps its
 * TextView in messageView. makeText and both setText overrides write into that TextView rather
 * than Toast's own message view.
 */
package com.sankuai.moviepro.common.views.toast;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.AnimRes2;
import com.sankuai.moviepro.common.IdRes2;
import com.sankuai.moviepro.common.LayoutRes2;

/**
 * A toast with text.
 */
public class TextToast extends PaddedToast {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView messageView;

    /**
     * Returns the toast without showing it, so the caller still has to call show().
     */
    public static Toast makeText(final Context context, CharSequence text, int duration) {
        if (PatchProxy.isSupport(new Object[]{context, text, duration}, null, changeQuickRedirect, 13428242)) {
            return (Toast) PatchProxy.accessDispatch(new Object[]{context, text, duration}, null, changeQuickRedirect, 13428242);
        }

        TextToast toast = new TextToast(context);
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }

    public TextToast(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11838844)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11838844);
            return;
        }

        final TypedArray a = context.getTheme().obtainStyledAttributes(AnimRes2.ActionTheme_Toast,
                new int[]{android.R.attr.textSize}
        );
        // The default of 16 counts as raw pixels. The size is later applied with COMPLEX_UNIT_PX,
        // so a value that is already in pixels is not scaled a second time.
        final int textSize = a.getDimensionPixelSize(0, 16);
        a.recycle();

        final View view = LayoutInflater.from(context).inflate(LayoutRes2.toast_text, null);

        setInnerView(view);

        // Converts 120 dp to pixels for this screen; at density 2.0 this gives 240 px.
        int minimumWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                120, context.getResources().getDisplayMetrics());

        view.setMinimumWidth(minimumWidth);
        // Both setText overrides depend on this field, and it stays null until this line runs.
        messageView = (TextView) view.findViewById(IdRes2.toast_text);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void setText(int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, 12372220)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, 12372220);
            return;
        }

        // Overrides Toast.setText so the text lands in the inflated TextView.
        messageView.setText(resId);
    }

    @Override
    public void setText(CharSequence s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, 16031686)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, 16031686);
            return;
        }

        messageView.setText(s);
    }

}
