/*
 * Opens a web container for a link whose query carries comma-separated page urls and titles.
 * onCreate checks that both lists are present, equally long and hold one to three entries, and
 * calls finish() otherwise. It then builds a TitansFragment from the intent extras and puts it
 * into R.id.st. finish() does not stop onCreate, so the fragment is created and committed even
 * when the link is rejected.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.KnbUrlHelper;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.titans.base.TitansFragment;
import com.sankuai.titans.protocol.services.IContainerAdapter;

import java.net.URLDecoder;

public class WebMovieButtonsActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TitansFragment titansFragment;
    public String[] titles;
    public String[] urls;
    public Bundle extras;
    /**
     * Number of url/title pairs accepted from the link; it stays 0 until both lists match.
     */
    public int pageCount;

    public WebMovieButtonsActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 60828)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 60828);
            return;
        }
        pageCount = 0;
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8958295)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8958295);
        }
        return "TrailerController";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6691273)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6691273);
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bk);
        hideActionBar();
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            extras = KnbUrlHelper.intentToBundle(intent);
            if (uri != null) {
                String url = "";
                String liveTitle = "";
                try {
                    url = uri.getQueryParameter("url");//H5链接
                    // A missing title makes URLDecoder.decode throw, and the catch below turns
                    // that into finish().
                    liveTitle = URLDecoder.decode(uri.getQueryParameter("title"), "utf-8");//Native标题
                    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(liveTitle)) {
                        finish();
                    } else {
                        if (url != null && !TextUtils.isEmpty(url)) {
                            // Splitting is on commas, so "a,b" gives two entries. Input made only
                            // of commas gives none, which the length check below rejects.
                            urls = url.split(",");
                        }
                        if (!TextUtils.isEmpty(liveTitle)) {
                            titles = liveTitle.split(",");
                        }
                        // Both lists must be non-empty and pair up one to one. Titles "X,Y" with
                        // urls "a,b" set pageCount to 2, while one title for two urls closes the
                        // screen.
                        if (titles.length > 0 && urls.length > 0 && titles.length == urls.length) {
                            pageCount = titles.length;
                        } else {
                            finish();
                        }
                        // More than three pairs also closes the screen, for example four urls with
                        // four titles.
                        if (pageCount > 3 ) {
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        } else {
            finish();
        }

        // The fragment is built from the extras read above. If the intent had no data, extras is
        // still null here.
        titansFragment = TitansFragment.newInstance(extras, new IContainerAdapter() {
            @Override
            public String h5UrlParameterName() {
                // The container is given the same url query key that was checked above.
                return "url";
            }

            @Override
            public String scheme() {
                return "moviepro://www.meituan.com/tabcontainer";
            }
        });
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.st, titansFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8448497)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8448497);
            return;
        }
        // Closes at once without calling super, so the default back handling does not run.
        finish();
    }
}
