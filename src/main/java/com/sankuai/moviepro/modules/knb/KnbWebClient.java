package com.sankuai.moviepro.modules.knb;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.sankuai.meituan.android.knb.listener.OnWebClientListener;
import com.sankuai.meituan.android.knb.o;

/**
 * The page-load callbacks of a KNB web fragment. It keeps the fragment and its page helper and
 * remembers the URL of the page that last started and finished loading; fragments subclass it to
 * report the events.
 */
public class KnbWebClient extends OnWebClientListener {
    public final Fragment fragment;
    public final o knbHelper;
    public String startedUrl;
    public String finishedUrl;

    public KnbWebClient(Fragment fragment, o knbHelper) {
        this.fragment = fragment;
        this.knbHelper = knbHelper;
    }

    @Override
    public void a(String url, Bitmap favicon) {
        startedUrl = url;
    }

    @Override
    public void a(String url) {
        finishedUrl = url;
    }
}
