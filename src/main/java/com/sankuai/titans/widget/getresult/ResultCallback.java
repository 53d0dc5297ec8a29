package com.sankuai.titans.widget.getresult;

import android.content.Intent;

/**
 * Receives the result data of an activity started through GetResultFragment.startForResult; data may be null.
 */
public interface ResultCallback {
    void onResult(Intent data);
}
