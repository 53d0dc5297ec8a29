package com.sankuai.moviepro.modules.share;

import android.net.Uri;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.member.ListShareSession;
import com.sankuai.moviepro.modules.share.member.ShareData;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;

public class ShareDialogActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sorted copy of all query parameters. storeQueryParams fills it, and buildShareData and
     * showShareDialog read from it.
     */
    public TreeMap<String, String> queryParams;

    public ShareDialogActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6417639)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6417639);
        } else {
            this.queryParams = new TreeMap<>();
        }
    }

    // Returns the first "content_<mask>" parameter whose mask shares a bit with the given channel bit.
    public final String findContentParam(Uri uri, int i) {
        Object[] objArr = {uri, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12252270)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12252270);
        }
        String uri2 = uri.toString();
        int indexOf = uri2.indexOf("content_");
        while (indexOf > 0) {
            // 61 is '='. The text between the "content_" prefix and the next '=' is taken as the
            // mask.
            int indexOf2 = uri2.indexOf(61, indexOf);
            if (indexOf2 <= 0) {
                break;
            }
            String substring = uri2.substring(indexOf + 8, indexOf2);
            try {
                // With content_130=a&content_1=b and bit 2, 130 & 2 = 2, so "a" is returned. With
                // bit 1 the first key fails (130 & 1 = 0), and the scan moves on to content_1 and
                // returns "b".
                if ((Integer.parseInt(substring) & i) > 0) {
                    return uri.getQueryParameter("content_" + substring);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            indexOf = uri2.indexOf("content_", indexOf2);
        }
        // When no key matches, null is returned and the target's content stays unset.
        return null;
    }

    public final ShareData buildShareData(int shareChannel, Uri uri) {
        Object[] objArr = {new Integer(shareChannel), uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14583192)) {
            return (ShareData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14583192);
        }
        ShareData shareData = new ShareData();
        shareData.title = this.queryParams.get("title");
        shareData.pic = this.queryParams.get("imageURL");
        shareData.url = this.queryParams.get("detailURL");
        shareData.shareChannel = shareChannel;
        // Each target looks up content with its own mask bit: 1→128, 2→256, 3→4, 5→2, 6→1, 7→32.
        // Targets 4 and 8 get no content.
        if (shareChannel != 1) {
            if (shareChannel != 2) {
                if (shareChannel != 3) {
                    if (shareChannel != 5) {
                        if (shareChannel != 6) {
                            if (shareChannel == 7) {
                                shareData.content = findContentParam(uri, 32);
                            }
                        } else {
                            shareData.content = findContentParam(uri, 1);
                            // Target 6 prefixes its link with a fixed @-tag and a space; target 3
                            // does the same with a different tag.
                            shareData.url = "@SampleStudio " + shareData.url;
                        }
                    } else {
                        shareData.content = findContentParam(uri, 2);
                    }
                } else {
                    shareData.content = findContentParam(uri, 4);
                    shareData.url = "@samplecinema " + shareData.url;
                }
            } else {
                shareData.content = findContentParam(uri, 256);
            }
        } else {
            shareData.content = findContentParam(uri, 128);
        }
        return shareData;
    }

    public final void storeQueryParams(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12359415)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12359415);
            return;
        }
        // For a repeated name, getQueryParameter returns its first value, so later values are not
        // stored.
        for (String str : parseQueryNames(uri)) {
            this.queryParams.put(str, uri.getQueryParameter(str));
        }
    }

    public final void showShareDialog(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8271954)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8271954);
            return;
        }
        ArrayList<ShareData> arrayList = new ArrayList<>();
        // "channel" must hold a decimal integer. A missing or non-numeric value makes parseInt
        // throw before any list is built.
        int parseInt = Integer.parseInt(this.queryParams.get("channel"));
        // The order of these checks fixes the list order. Mask 130 (128 + 2) gives targets 1, 5
        // and then 8, and mask 512 gives targets 4 and 8.
        if ((parseInt & 128) > 0) {
            arrayList.add(buildShareData(1, uri));
        }
        if ((parseInt & 256) > 0) {
            arrayList.add(buildShareData(2, uri));
        }
        if ((parseInt & 4) > 0) {
            arrayList.add(buildShareData(3, uri));
        }
        if ((parseInt & 512) > 0) {
            arrayList.add(buildShareData(4, uri));
        }
        if ((parseInt & 1) > 0) {
            arrayList.add(buildShareData(6, uri));
        }
        if ((parseInt & 2) > 0) {
            arrayList.add(buildShareData(5, uri));
        }
        // Target 8 is added whatever the mask, between the bit-2 and bit-32 targets.
        arrayList.add(buildShareData(8, uri));
        if ((parseInt & 32) > 0) {
            arrayList.add(buildShareData(7, uri));
        }
        ListShareSession listShareSession = new ListShareSession(this, arrayList);
        listShareSession.launch();
    }

    // Collects the decoded query parameter names in their original order.
    public final Set<String> parseQueryNames(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13602179)) {
            return (Set) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13602179);
        }
        // Only hierarchical URIs have a query to split, so opaque ones are rejected with an
        // exception.
        if (uri.isOpaque()) {
            throw new UnsupportedOperationException("This isn't a hierarchical URI.");
        }
        String encodedQuery = uri.getEncodedQuery();
        if (encodedQuery == null) {
            return Collections.emptySet();
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        int i = 0;
        do {
            // 38 is '&'. Each pass takes the name from the current position up to the next '=' or
            // the end of the pair, whichever comes first, so a key without '=' is kept whole.
            int indexOf = encodedQuery.indexOf(38, i);
            if (indexOf == -1) {
                indexOf = encodedQuery.length();
            }
            int indexOf2 = encodedQuery.indexOf(61, i);
            if (indexOf2 > indexOf || indexOf2 == -1) {
                indexOf2 = indexOf;
            }
            // "a=1&b&a%20x=2&a=3" yields "a", "b" and "a x". A repeated name is kept once, at its
            // first position.
            linkedHashSet.add(Uri.decode(encodedQuery.substring(i, indexOf2)));
            i = indexOf + 1;
        } while (i < encodedQuery.length());
        return Collections.unmodifiableSet(linkedHashSet);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2378273)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2378273);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.bk);
        Uri data = getIntent().getData();
        // Without a data URI the activity shows only its layout and no share list.
        if (data != null) {
            storeQueryParams(data);
            showShareDialog(data);
        }
    }
}
