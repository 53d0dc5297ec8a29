/*
 * Builds and shows a modal Android dialog with an optional title, message and up to two buttons,
 * using a fluent chain. The constructor records the default display, and build() must run before
 * any setter, because build() inflates the layout and assigns every view field. The setters write
 * text, attach listeners and set the has* flags. show() then calls refreshViews(), which uses
 * those flags to decide which views become visible and which button backgrounds to use. Each
 * public method except setAutoDismiss first asks PatchProxy whether to redirect the call, and if
 * so it skips its own body.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;

public class DialogBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Display display;
    public Dialog dialog;
    public LinearLayout container;
    public Context context;

    /**
     * Each flag is set by its setter and only read in refreshViews(). No code path resets a flag
     * to false.
     */
    public boolean hasTitle = false, hasMessage = false, hasPositive = false,
            hasNegative = false;
    public TextView titleView;
    public TextView messageView;
    public Button positiveButton, negativeButton;
    public ImageView divider;

    /**
     * Read only when the positive button is clicked, after its listener runs. The negative button
     * ignores this flag.
     */
    public boolean autoDismiss = true;


    public DialogBuilder(Context context) {
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and the rest of
        // the method is skipped. Every guarded method below follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4765453)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4765453);
            return;
        }
        this.context = context;
        // The display is stored so build() can size the dialog to a fraction of the screen width.
        display = ((WindowManager) context
                .getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * Creates a new Dialog and new views on each call. Views from an earlier call are replaced, so
     * settings made before it are lost.
     */
    public DialogBuilder build() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11111052)) {
            return (DialogBuilder) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11111052);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.eb, null);

        container = (LinearLayout) view.findViewById(R.id.ahi);
        titleView = (TextView) view.findViewById(R.id.c90);
        // All five views start GONE, so refreshViews() only has to turn visible the ones the flags
        // call for.
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.c8q);
        messageView.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.le);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.lr);
        positiveButton.setVisibility(View.GONE);
        divider = (ImageView) view.findViewById(R.id.aal);
        divider.setVisibility(View.GONE);

        // Sets the dialog width to 85% of the display width. For example, a 1080 px wide display
        // gives int(918.0) = 918 px, and the height wraps its content.
        dialog = new Dialog(context, R.style.yk);
        dialog.setContentView(view);

        // 调整dialog的大小
        container.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));


        return this;
    }

    /**
     * Does nothing if build() never ran.
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11545460)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11545460);
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns false before build(). Otherwise it reports the dialog's own state.
     */
    public boolean isShowing() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10002791)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10002791);
        }
        boolean isShowing = false;
        if (dialog != null) {
            isShowing = dialog.isShowing();
        }
        return isShowing;
    }

    /**
     * 重新绘制Dialog的布局
     */
    public final void refreshViews() {
        // Only switches views to VISIBLE and never back to GONE. Calling show() again after
        // changing flags can therefore leave earlier views visible.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4734954)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4734954);
            return;
        }
        // 默认
        if (!hasTitle && !hasMessage) {
            // With neither a title nor a message, a default title resource is shown so the dialog
            // is not empty.
            titleView.setText(R.string.aiu);
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        //button没有时的默认显示按钮，并且可以自动关闭dialog
        if (!hasPositive && !hasNegative) {
            // With no button set, the positive button gets default text and the single-button
            // background. Its listener only dismisses, whatever autoDismiss is.
            positiveButton.setText(R.string.mh);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.cn);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // With both buttons, each gets its own background and the divider between them is shown.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.cm);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.cl);
            divider.setVisibility(View.VISIBLE);
        }
        // With one button, that button gets the same background used for the lone default button.
        // The other button and the divider stay GONE.
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.cn);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.cn);
        }
    }

    /**
     * 设置取消按钮
     */
    public DialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, 1868595)) {
            return (DialogBuilder) PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, 1868595);
        }
        // Must follow build(), because negativeButton is assigned there.
        hasNegative = true;
        // An empty string falls back to a string resource. Any other value is used as given.
        if ("".equals(text)) {
            negativeButton.setText(R.string.md);
        } else {
            negativeButton.setText(text);
        }
        // Runs the caller's listener and then always dismisses the dialog.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置提示信息
     */
    public DialogBuilder setMessage(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, 15540354)) {
            return (DialogBuilder) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, 15540354);
        }
        // Setting the flag makes refreshViews() show messageView instead of the default title.
        hasMessage = true;
        if ("".equals(msg)) {
            messageView.setText(R.string.lx);
        } else {
            messageView.setText(msg);
        }
        return this;
    }

    /**
     * 设置确定按钮
     */
    public DialogBuilder setPositiveButton(String text, final View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, 15082818)) {
            return (DialogBuilder) PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, 15082818);
        }
        hasPositive = true;
        if ("".equals(text)) {
            // Resolves the same resource that refreshViews() uses for the default positive button,
            // but through the application context.
            positiveButton.setText(MovieProApplication.getAppContext().getString(R.string.mh));
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                // setAutoDismiss(false) keeps the dialog open after a positive click, so the
                // listener can close it with dismiss() when it chooses.
                if (autoDismiss)
                    dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置标题
     */
    public DialogBuilder setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 5659230)) {
            return (DialogBuilder) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 5659230);
        }
        // An empty title falls back to a resource. That resource differs from the one
        // refreshViews() uses when neither a title nor a message is set.
        hasTitle = true;
        if ("".equals(title)) {
            titleView.setText(R.string.aok);
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4356432)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4356432);
            return;
        }
        // Visibility is resolved here, so all setters must be called before show() for their views
        // to appear.
        refreshViews();
        dialog.show();
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10269775)) {
            return (DialogBuilder) PatchProxy.accessDispatch(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10269775);
        }
        // Acts directly on the dialog, so it needs build() first.
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Not guarded by PatchProxy. It takes effect on the next positive click, even while the dialog
     * is showing.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }
}
