/*
 * Shows ReactNativeJNI error output obtained through LogcatReader. onCreate puts a waiting message
 * in the text view and calls LogcatReader.read with "ReactNativeJNI" and "E". The callback then
 * posts the result to that view one second later, showing a fixed not-found message when the text
 * is empty.
 */
package com.meituan.android.mrn.debug;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.android.mrn.R;
import com.meituan.android.mrn.utils.LogcatReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 异常捕获突出界面
 */
public class MRNJNIErrorActivity extends AppCompatActivity {
    /**
     * Redirect target for the PatchProxy guard on this class's own methods; when a redirect is
     * reported, the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView errorText;

    public MRNJNIErrorActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "71c1eca3ddd096eca0b7c821f772f31c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "71c1eca3ddd096eca0b7c821f772f31c", new Class[0], Void.TYPE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "d0278b059a7e3d83497cd3112e70ad4c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "d0278b059a7e3d83497cd3112e70ad4c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setContentView(R.layout.mrn_common_jni_error);
        errorText = (TextView) findViewById(R.id.mrn_jni_error);
        // Stays on screen until the callback's delayed update replaces it.
        errorText.setText("异常捕获中...");
        // The result comes back through onResult rather than as a return value, so the view is
        // updated from there.
        LogcatReader.getInstance().read("ReactNativeJNI", "E", new LogcatReader.Callback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onResult(final String text) {
                if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "5b7705cd906e9f41551092895c61f557", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "5b7705cd906e9f41551092895c61f557", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // postDelayed runs the update on the view's UI thread 1000 ms after onResult,
                // whatever thread onResult is called on.
                errorText.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fd12b3dcde8c36656dd40cb61d7d2d64", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fd12b3dcde8c36656dd40cb61d7d2d64", new Class[0], Void.TYPE);
                            return;
                        }
                        // Null or empty text counts as no error found and shows the fixed message
                        // instead.
                        if (!TextUtils.isEmpty(text)) {
                            errorText.setText(text);
                        } else {
                            errorText.setText("主人，目前没有找到 ReactNativeJNI 奔溃信息哦");
                        }
                    }
                }, 1000L);
            }
        });
    }
}
