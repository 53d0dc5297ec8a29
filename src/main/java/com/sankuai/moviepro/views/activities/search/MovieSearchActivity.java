/*
 * Hosts the movie search screen, which puts a new MovieSearchFragment into content_layout under an
 * empty layout and marks the keyboard as showing. onCreate sets a fade window transition before
 * anything else runs. Back presses go to that fragment when it is the one in the container, and
 * the toolbar home button closes the activity. Each method first offers its call to the Robust
 * patch redirect.
 */
package com.sankuai.moviepro.views.activities.search;

import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.transition.Fade;
import android.transition.Transition;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.search.MovieSearchFragment;

public class MovieSearchActivity extends MovieProBaseActivity {
    /**
     * When non-null and PatchProxy reports support for a method's id, that call is dispatched to
     * the redirect and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13900)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13900);
            return;
        }
        // Transitions are set before super.onCreate and setContentView, so the window has them
        // before any content is added.
        setupWindowTransitions();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        keyboardHelper.setKeyboardShowing();
        // replace swaps out whatever fragment already sits in content_layout, so the container
        // ends up holding this one search fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, new MovieSearchFragment()).commit();
    }

    private void setupWindowTransitions() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13901)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13901);
            return;
        }
        // Fade and these window transition setters exist only from Lollipop (API 21); older
        // releases keep the default window animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition fade = new Fade();
            // The status and navigation bar backgrounds are excluded so they stay in place instead
            // of fading with the content.
            fade.excludeTarget(android.R.id.statusBarBackground, true);
            fade.excludeTarget(android.R.id.navigationBarBackground, true);

            getWindow().setExitTransition(fade);
            getWindow().setEnterTransition(fade);
            // The window background fades over 100 ms.
            getWindow().setTransitionBackgroundFadeDuration(100);
        }
    }

    @Override
    public void onBackPressed() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13902)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13902);
            return;
        }
        // Only a MovieSearchFragment found in content_layout receives the back press, and the
        // activity does not finish here in that case; any other fragment, or none, falls through
        // to the default handling.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (f instanceof MovieSearchFragment) {
            ((MovieSearchFragment)f).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 13903)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 13903);
        }
        switch (item.getItemId()) {
            case android.R.id.home: {
                // On Lollipop and later, supportFinishAfterTransition plays the exit transition
                // before finishing; earlier releases just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    supportFinishAfterTransition();
                } else {
                    finish();
                }
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
