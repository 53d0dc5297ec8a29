package com.sankuai.moviepro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.collection.ArrayMap;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.entities.headline.publish.PublishAuthority;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import java.util.ArrayList;
import java.util.List;
import rx.functions.Action1;

/**
 * Text and feed helpers used by the headline, net-movie and box-office blocks. The feed helpers
 * are the same work as HeadLineUtils does under its own names, so they hand on to it.
 */
public class TextViewUtils {

    /** Shows the text as is; null shows as empty. Visibility is left alone. */
    public static void setText(String text, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : text);
    }

    public static void setText(TextView textView, String text) {
        setText(text, textView);
    }

    /** Empty text collapses the view (GONE). */
    public static void setTextOrGone(String text, TextView textView) {
        HeadLineUtils.setTextOrGone(text, textView);
    }

    /** Empty text hides the view but keeps its space (INVISIBLE). */
    public static void setTextOrHide(String text, TextView textView) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /** An optional line: shown only when it has text. */
    public static void setOptionalText(String text, TextView textView) {
        setTextOrGone(text, textView);
    }

    /** The unit after a number: shown only when there is one. */
    public static void setUnitText(String unit, TextView textView) {
        setTextOrGone(unit, textView);
    }

    /** A description line: shown only when there is one. */
    public static void setDescText(String desc, TextView textView) {
        setTextOrGone(desc, textView);
    }

    /** Text before the tag, inside it, and after it, e.g. "a<icon>url</icon>b" gives a, url, b. */
    public static String[] splitByTag(String text, String tagName) {
        return HeadLineUtils.extractTagParts(text, tagName);
    }

    public static String[] splitTag(String text, String tagName) {
        return HeadLineUtils.extractTagParts(text, tagName);
    }

    /** A comma separated URL list. */
    public static ArrayList<String> parseUrlList(String data) {
        return HeadLineUtils.splitCommaList(data);
    }

    /** The custom type of the feed's first template; -1 when there is none. */
    public static int getSubContentType(RecommendFeed feed) {
        return HeadLineUtils.getFeedCustomType(feed);
    }

    /** Whether the feed with this id was read lately. */
    public static boolean isFeedRead(String feedId) {
        return HeadLineUtils.containsRecentId(feedId);
    }

    /** Fits a loaded image to the target height, keeping its aspect ratio within the width bounds. */
    public static void resizeImageView(int targetHeight, RoundImageView imageView, Bitmap bitmap, int minWidth, int maxWidth) {
        HeadLineUtils.fitRoundImage(targetHeight, imageView, bitmap, minWidth, maxWidth);
    }

    /** Lets a long press on any of the views copy their text. */
    public static void adjustSpacing(List<View> views, Context context) {
        HeadLineUtils.bindCopyOnLongClick(views, context);
    }

    public static void loadImage(Context context, String url, RemoteImageView view, int[] size) {
        HeadLineUtils.loadRemoteImage(context, url, view, size);
    }

    public static void share(Context context, RecommendShare shareInfo) {
        HeadLineUtils.openRecommendShare(context, shareInfo);
    }

    /** Event parameters naming the publisher and its kind. */
    public static ArrayMap<String, Object> buildPublisherParams(long publisherId, int publisherType) {
        return HeadLineUtils.buildEventParams(publisherId, publisherType);
    }

    public static void checkPublishAuthority(boolean useIndex, long id, Action1<PublishAuthority> action) {
        HeadLineUtils.fetchPublishAuthority(useIndex, id, action);
    }

    /** The badge of the hundred-million club (10, 20 ... 100); 0 when there is none. */
    public static int getClubLevelIcon(int yiCount) {
        return HeadLineUtils.getRatingIconRes(yiCount);
    }

    public static String formatScore(float score) {
        return HeadLineUtils.formatScore(score);
    }
}
