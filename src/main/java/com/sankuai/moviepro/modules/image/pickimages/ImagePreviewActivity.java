/*
 * Shows a single ImagePreviewFragment filling the layout's container, built from the launching
 * Intent's extras. The fragment ends the screen through cancelPreview or confirmPreview, each of
 * which sets a result and finishes. Back presses go to that fragment whenever it is in the
 * container.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

public class ImagePreviewActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2485615)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2485615);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bk);

        // After recreation, the fragment manager restores the fragment itself, so adding it again
        // would stack a second preview.
        if (savedInstanceState == null) {
            Fragment fragment = new ImagePreviewFragment();
            // The fragment receives the whole Intent extras bundle as its arguments.
            fragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.st, fragment)
                    .commitAllowingStateLoss();
        }
        hideActionBar();
    }

    public void cancelPreview(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, 1916988)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, 1916988);
            return;
        }
        // The intent lets a cancelled preview still hand data back to the caller.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public void confirmPreview(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, 5629502)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, 5629502);
            return;
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11556710)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11556710);
            return;
        }
        // Only the fragment in the container is asked, and it decides whether and how the screen
        // closes. With any other fragment, or none, the default back handling runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.st);
        if (fragment instanceof ImagePreviewFragment) {
            ((ImagePreviewFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
