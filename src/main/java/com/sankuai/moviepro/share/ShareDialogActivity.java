/*
 * Opened from a URI, it copies the query parameters into a sorted map, turns the channel bitmask
 * into a list of share contents, and shows them in a ShareDialog. Each content gets the shared
 * title, image and detail URL. Its body text comes from a content_<n> parameter whose number n
 * shares a bit with a mask chosen by the content's type. A dismiss listener is attached after the
 * dialog is shown.
 */
package com.sankuai.moviepro.share;

import android.net.Uri;
import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.share.dialog.ShareDialog;
import com.sankuai.moviepro.share.content.PlainShareContent;
import com.sankuai.moviepro.share.content.ShareContent;
import com.sankuai.moviepro.share.content.ShareContentWithImage;
import com.sankuai.moviepro.share.content.ShareContentWithLink;
import com.sankuai.moviepro.share.content.TextShareContent;
import com.sankuai.moviepro.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class ShareDialogActivity extends BaseActivity {

    /**
     * Filled by parseQueryParams before any share content is configured.
     */
    private TreeMap<String, String> params = new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        Uri uri = getIntent().getData();
        if (uri != null) {
            // 获取中解析参数
            parseQueryParams(uri);
            // This must follow parseQueryParams, because channel, title and URL fields are all
            // read from params.
            addShareChannels(uri);
        }
    }

    //添加渠道
    private void addShareChannels(Uri uri) {
        List<ShareContent> shareContents = new ArrayList<>();
        //解析分享内容，弹出分享框
        int channel = Integer.parseInt(params.get("channel"));

        // Each set bit adds one content, in this fixed order. For example, channel=133 (128+4+1)
        // yields plain, image and text contents; bit 256 is clear, so no link content is added.
        if ((channel & 1) > 0) {
            shareContents.add(configureShare(new PlainShareContent(), uri));
        }

        if ((channel & 0x80) > 0) {
            shareContents.add(configureShare(new ShareContentWithImage(imageLoader), uri));
        }

        if ((channel & 0x100) > 0) {
            ShareContentWithLink shareContentWithLink=new ShareContentWithLink(imageLoader);
            shareContents.add(configureShare(shareContentWithLink, uri));
        }

        if ((channel & 4) > 0) {
            shareContents.add(configureShare(new TextShareContent(), uri));
        }

        //分享
        ShareDialog shareDialog = new ShareDialog(this, shareContents);
        shareDialog.show();
        //设置分享消失回调
        shareDialog.getDialog().setOnDismissListener(new ShareDismissListener(this));
    }

    //设置分享参数
    private ShareContent configureShare(ShareContent shareContent, Uri uri) {
        // 获取中解析参数
        shareContent.setTitle(params.get("title"));
        shareContent.setImageUrl(params.get("imageURL"));
        shareContent.setDetailUrl(params.get("detailURL"));
        // The type picks which content_<n> bit to look for: 1 uses 128, 2 uses 256, 3 uses 4 and 6
        // uses 1. Any other type leaves the content unset.
        switch (shareContent.type) {
            case 1:
                String shareContentWeChat = getContentParam(uri, 128);
                shareContent.setContent(shareContentWeChat);
                break;
            case 2:
                String shareContentTimeLine = getContentParam(uri, 256);
                shareContent.setContent(shareContentTimeLine);
                break;
            case 3:
                String shareTextSina = getContentParam(uri, 4);
                shareContent.setContent(shareTextSina);
                // Types 3 and 6 also prefix the detail URL with a mention, which relies on
                // setDetailUrl having run above.
                shareContent.setDetailUrl("@examplecinema " + shareContent.getDetailUrl());
                break;
            case 6:
                String text = getContentParam(uri, 1);
                shareContent.setContent(text);
                shareContent.setDetailUrl("@示例影院 " + shareContent.getDetailUrl());
                break;
            default:
                break;
        }
        return shareContent;
    }


    // parse url
    private void parseQueryParams(Uri uri) {
        Set<String> queryKeys = getQueryKeys(uri);
        for (String k : queryKeys) {
            params.put(k, uri.getQueryParameter(k));
        }
    }

    //按渠道获取字段
    private String getContentParam(Uri uri, int channel) {
        try {
            String uriPath = uri.toString();
            int pos = uriPath.indexOf("content_");
            int equalPos;

            // Scans the raw URI text, taking the digits between "content_" and the next '='. For
            // example, with ?content_129=a&content_4=b and channel 4, 129&4 is 0 so the scan moves
            // on, and 4&4 returns "b".
            while (pos > 0) {
                equalPos = uriPath.indexOf("=", pos);
                if (equalPos > 0) {
                    String contentIndex = uriPath.substring(pos + "content_".length(), equalPos);
                    // A non-numeric index throws NumberFormatException, which is caught below, so
                    // the method returns null.
                    if ((Integer.parseInt(contentIndex) & channel) > 0) {
                        return uri.getQueryParameter("content_" + contentIndex);
                    } else {
                        pos = uriPath.indexOf("content_", equalPos);
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    //获取queryKeys
    private Set<String> getQueryKeys(Uri uri) {
        // Opaque URIs have no query to split.
        if (uri.isOpaque()) {
            throw new UnsupportedOperationException("This isn't a hierarchical URI.");
        }

        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptySet();
        }
        Set<String> names = new LinkedHashSet<>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;
            int separator = query.indexOf('=', start);
            // An '=' past this parameter's end, or no '=' at all, means the parameter has no
            // value, so the whole segment is its name.
            if (separator > end || separator == -1) {
                separator = end;
            }
            String name = query.substring(start, separator);
            // The set keeps first-seen order and drops repeats; for example, a=1&b&a=2 gives {a,
            // b}.
            names.add(Uri.decode(name));
            // Move start to the next parameter.
            start = end + 1;
        } while (start < query.length());
        return Collections.unmodifiableSet(names);
    }

}
