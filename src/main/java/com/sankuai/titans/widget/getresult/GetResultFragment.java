/*
 * Helper fragment that starts an activity and relays its result. startForResult launches the
 * intent and stores the request code and callback. onActivityResult calls the callback only when
 * the request code matches, then removes the fragment.
 */
package com.sankuai.titans.widget.getresult;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class GetResultFragment extends Fragment {

    public int requestCode = -1;
    public ResultCallback resultCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCallback != null) {
            resultCallback.onResult(data);
        }
        // 移除自己
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // The fragment is removed whether or not the code matched, and
            // executePendingTransactions applies the removal immediately instead of later.
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    public void startForResult(Intent intent, int requestCode, ResultCallback resultCallback) {
        startActivityForResult(intent, requestCode);
        this.requestCode = requestCode;
        this.resultCallback = resultCallback;
    }
}
