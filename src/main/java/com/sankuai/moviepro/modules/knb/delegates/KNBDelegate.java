package com.sankuai.moviepro.modules.knb.delegates;

import android.content.Intent;
import android.view.View;

/**
 * A piece of behaviour added to a KNB web fragment. BaseKNBWebFragment forwards its lifecycle to
 * each delegate that createDelegates() returns, in list order. Every hook does nothing by default.
 */
public abstract class KNBDelegate {
    public void onCreate() {
    }

    public void onViewCreated(View view) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
