/*
 * Runs a full-screen text editor that another activity opens for a result. launch packs an
 * InputConfig into the intent, and onCreate reads it back to give the MultiInputView its length
 * limits, hint, starting text and tip, keeps that starting text, and wires up the title bar.
 * Submitting checks the text through the view and returns the trimmed text with RESULT_OK. Leaving
 * by the back icon or the back key compares the text with the starting text and asks before
 * discarding any edits.
 */
package com.sankuai.moviepro.modules.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import rx.functions.Action1;

public class MultiInputActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The text the editor opened with, kept so that confirmExit can tell whether the user changed
     * anything.
     */
    public String originalText;
    public MultiInputView inputView;

    public MultiInputActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1335879)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1335879);
        } else {
            this.inputView = null;
        }
    }

    public static void launch(Activity activity, int requestNum, InputConfig config) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestNum), config}, null, changeQuickRedirect, 6423670)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestNum), config}, null, changeQuickRedirect, 6423670);
            return;
        }
        // The extra key must match the one read in onCreate, and the caller gets the text under
        // Input Text in onActivityResult for requestNum.
        Intent intent = new Intent(activity, MultiInputActivity.class);
        intent.putExtra("multiInput data", config);
        activity.startActivityForResult(intent, requestNum);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10902782)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10902782);
            return;
        }
        super.onCreate(savedInstanceState);
        // The view is built here, after super.onCreate and with this activity as context, unless a
        // view already exists.
        if (this.inputView == null) {
            this.inputView = new MultiInputView(this, null);
        }
        DialogUtils.setupWindow(getWindow());
        setContentView(this.inputView);
        if (getIntent() != null) {
            InputConfig config = (InputConfig) getIntent().getSerializableExtra("multiInput data");
            this.inputView.setConfig(config.minLength, config.maxLength, config.hint, config.getText(), config.tip);
            this.originalText = config.getText();
            String right = config.title;
            // Without a title, the title bar gets neither the back icon nor the submit action, so
            // only the back key remains, and it exits through confirmExit.
            if (!TextUtils.isEmpty(right)) {
                commonTitleBar.setTitle(right, false, false);
                commonTitleBar.attachToActionBarDefault(this);
                // back action asks before discarding changes
                commonTitleBar.setLeftIcon(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        confirmInput(true);
                    }
                }, null, true);
                // right button submits the input
                commonTitleBar.setRightTextAction(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        confirmInput(false);
                    }
                }, getString(R.string.fh), true);
            }
        }
        // keyboardHelper was set up by the base in initFields; the view hides the keyboard on its
        // own long swipes, so the base does not hide it on fling.
        hideKeyboardOnFling = false;
    }

    private void confirmInput(boolean force) {
        if (PatchProxy.isSupport(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5247832)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5247832);
            return;
        }
        // The keyboard is hidden first on every path, whether that path ends in the discard
        // dialog, a toast or closing.
        if (keyboardHelper.isKeyboardShowing()) {
            keyboardHelper.hideKeyboard(this);
        }
        if (force) {
            confirmExit();
            return;
        }
        // A non-empty error tip from the view blocks submission: it is shown as a toast and the
        // screen stays open.
        String text = this.inputView.getErrorTip();
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.show(getApplicationContext(), text);
            return;
        }
        Intent intent = new Intent();
        // Only surrounding whitespace is removed, so "  hi " comes back as "hi".
        intent.putExtra("Input Text", this.inputView.getText().trim());
        setResult(Activity.RESULT_OK, intent);
        // onBackPressed is called directly and not through onKeyDown, so the discard check does
        // not run after a successful submit.
        onBackPressed();
    }

    private void confirmExit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11382386)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11382386);
        } else if (!this.inputView.getText().equals(this.originalText)) {
            DialogUtils.createDialog(this, 0, R.string.aff, 0, R.string.o4, R.string.o0, null, new DiscardClickListener(this)).show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, 9491577)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, 9491577)).booleanValue();
        } else if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            // KEYCODE_BACK
            confirmExit();
            return true;
        }
    }
}
