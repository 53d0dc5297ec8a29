package com.sankuai.moviepro.views.fragments.movie;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler of the debounced suggestion searches: hands each message to its fragment's
 * handleMessage. The fragment is held weakly, so queued messages don't keep it alive; they are
 * dropped once it is collected.
 */
public class SuggestHandler extends Handler {
    private final WeakReference<SuggestSearchBaseFragment> suggestRef;
    private final WeakReference<NoticeSuggestFragment> noticeRef;

    public SuggestHandler(SuggestSearchBaseFragment fragment) {
        super(Looper.getMainLooper());
        suggestRef = new WeakReference<>(fragment);
        noticeRef = null;
    }

    public SuggestHandler(NoticeSuggestFragment fragment) {
        super(Looper.getMainLooper());
        suggestRef = null;
        noticeRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        if (suggestRef != null) {
            SuggestSearchBaseFragment fragment = suggestRef.get();
            if (fragment != null) {
                fragment.handleMessage(msg);
            }
        } else {
            NoticeSuggestFragment fragment = noticeRef.get();
            if (fragment != null) {
                fragment.handleMessage(msg);
            }
        }
    }
}
