/*
 * Opens a web container for a link and loads one of two urls into it, chosen from the link's path
 * and query. onCreate sets the layout and calls initFromIntent, which reads path, show and index,
 * builds the TitansFragment into R.id.st and then calls loadUrlForState. loadUrlForState turns the
 * path into a UrlProvider and takes its primary or secondary url from showType. When showType is
 * neither 1 nor 2, index decides instead.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.KnbUrlHelper;
import com.sankuai.moviepro.views.activities.movie.state.DefaultUrlProvider;
import com.sankuai.moviepro.views.activities.movie.state.InviteUrlProvider;
import com.sankuai.moviepro.views.activities.movie.state.MovieUrlProvider;
import com.sankuai.moviepro.views.activities.movie.state.UrlProvider;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.titans.base.TitansFragment;
import com.sankuai.titans.protocol.services.IContainerAdapter;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBar;

public class WebMovieTwoButtonsActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TitansFragment titansFragment;
    public String path;
    /**
     * Defaults to "0", which leads to the secondary url when showType gives no choice.
     */
    public String index;
    /**
     * Masked value of the show parameter; it is 0 when show is absent.
     */
    public int showType;
    public Bundle extras;
    /**
     * Replaced in loadUrlForState for the three known paths; until then it is a
     * DefaultUrlProvider.
     */
    public UrlProvider pageState;

    public WebMovieTwoButtonsActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 109093)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 109093);
            return;
        }
        index = "0";
        pageState = new DefaultUrlProvider();
    }

    public void initFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12312828)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12312828);
            return;
        }
        Intent intent = getIntent();
        Uri uri = intent.getData();
        extras = KnbUrlHelper.intentToBundle(intent);
        if (uri != null) {
            try {
                path = uri.getPath();
                String show = uri.getQueryParameter("show");
                if (!TextUtils.isEmpty(show)) {
                    // Masking with 0xb (binary 1011) keeps bits 0, 1 and 3: show 1 gives 1, 6
                    // gives 2, 3 gives 3 and 4 gives 0. A non-number throws, so showType stays 0
                    // and index is never read.
                    showType = Integer.parseInt(show) & 0xb;
                }
                // Only a present index replaces the default "0". An empty value also replaces it,
                // and then leads to the primary url.
                if (uri.getQueryParameter("index") != null) {
                    index = uri.getQueryParameter("index");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // finish() does not return from this method, so the fragment below is still created;
            // only the url load is skipped.
            finish();
        }

        titansFragment = TitansFragment.newInstance(extras, new IContainerAdapter() {

            @Override
            public String h5UrlParameterName() {
                return "url";
            }

            @Override
            public String scheme() {
                return "moviepro://www.meituan.com/tabcontainer";
            }

            @Override
            public ITitleBar getTitleBar(Context context) {
                return super.getTitleBar(context);
            }

        });
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.st, titansFragment)
                .commit();
        // The page of the link's path loads into the fragment, so only once the fragment exists.
        if (uri != null) {
            loadUrlForState();
        }
    }

    public void loadUrlForState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7120989)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7120989);
            return;
        }
        // The path picks the provider: /boxletters the default one, /mypublish the invite one, and
        // /movieportrait one built from the intent. Any other path loads nothing into the
        // fragment.
        if ("/boxletters".equals(path)) {
            pageState = new DefaultUrlProvider();
        } else if ("/mypublish".equals(path)) {
            pageState = new InviteUrlProvider();
        } else if ("/movieportrait".equals(path)) {
            pageState = new MovieUrlProvider(getIntent());
        } else {
            return;
        }
        // showType 1 forces the secondary url and 2 the primary. Any other value, such as 0 or 3,
        // lets index decide: "0" gives secondary and any other string gives primary, so index "1"
        // with no show loads the primary url.
        if (showType == 1) {
            titansFragment.loadUrl(pageState.getSecondaryUrl());
        } else if (showType == 2) {
            titansFragment.loadUrl(pageState.getPrimaryUrl());
        } else {
            if ("0".equals(index)) {
                titansFragment.loadUrl(pageState.getSecondaryUrl());
            } else {
                titansFragment.loadUrl(pageState.getPrimaryUrl());
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1547195)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1547195);
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bk);
        initFromIntent();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4005063)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4005063);
            return;
        }
        // Closes at once without calling super, so the default back handling does not run.
        finish();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2452280)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2452280);
            return;
        }
        super.onResume();
    }
}
