/*
 * Shows the developer menu in a window that is 80% of the screen width and 30% of its height, with
 * the content behind it dimmed. onCreate first resizes the window, then inflates the container
 * layout. It then puts an MRNDevFragment built with type 1 into R.id.content, so the menu keeps
 * its dev-options and close entries, which type 0 would hide.
 */
package com.meituan.android.mrn.debug;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.meituan.android.mrn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNDevDialogActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MRNDevDialogActivity() {
        // When PatchProxy.isSupport reports a redirect for this call, PatchProxy.accessDispatch
        // runs instead. In onCreate and setWindowLayout, that skips the normal body, so no window
        // sizing or fragment setup happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0739117bca442b14d880897af5ba14fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0739117bca442b14d880897af5ba14fa", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "02465c3624bd3fd7c6ea21c440b0490b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "02465c3624bd3fd7c6ea21c440b0490b", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            this.setWindowLayout();
            this.setContentView(R.layout.mrn_common_dev_activity);
            MRNDevFragment frag = MRNDevFragment.newInstance(1);
            // replace removes any fragment already in R.id.content, so an activity recreated from
            // savedInstanceState still ends up with one menu fragment.
            this.getSupportFragmentManager().beginTransaction().replace(R.id.content, frag).commit();
        }
    }

    private void setWindowLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d53066600124cc23afbcf1cea8ce34c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d53066600124cc23afbcf1cea8ce34c", new Class[0], Void.TYPE);
        } else {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            DisplayMetrics m = this.getResources().getDisplayMetrics();
            // Both sizes are truncated fractions of the display. On a 1080 by 1920 display, the
            // window is 864 px wide (1080 × 0.8) and 576 px high (1920 × 0.3).
            lp.width = (int)((double)m.widthPixels * 0.8D);
            lp.height = (int)((double)m.heightPixels * 0.3D);
            // dialog sits at the bottom of the screen
            lp.gravity = Gravity.BOTTOM;
            // Dims the content behind the window to half strength. setAttributes then applies the
            // edited parameters to the window.
            lp.dimAmount = 0.5F;
            this.getWindow().setAttributes(lp);
        }
    }
}
