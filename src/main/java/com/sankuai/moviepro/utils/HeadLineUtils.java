/*
 * Static helpers for the headline feed: they bind text and images into views, reshape feed data
 * for display, format numbers and durations, and open gallery, share and clipboard actions. A
 * bounded queue of recently seen ids is shared by saveRecentId, containsRecentId and
 * persistRecentIds. The first two refill it from the "mt_cache" preferences whenever it is empty.
 * persistRecentIds writes it back as a comma list and then empties it. recordEventTime and
 * isWithinDayOfMark share timestamps in the "status" preferences, and buildFeedTemplates drives
 * fillPlaceholders, countMatches and extractTagParts, while every method first asks PatchProxy
 * whether to hand the call off.
 */
package com.sankuai.moviepro.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.model.entities.headline.HeadLineTextId;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.entities.headline.award.TextTagNode;
import com.sankuai.moviepro.model.entities.headline.publish.PublishAuthority;
import com.sankuai.moviepro.modules.knb.UrlHelper;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.member.KnbShareCollector;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.block.headline.IndexHolder;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HeadLineUtils {
    /**
     * Checked by PatchProxy.isSupport at the top of each method; when it reports a redirect, the
     * call goes to PatchProxy.accessDispatch, its result (if any) is returned, and the method's
     * own code does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Recently seen ids, oldest at the head, capped at 100 entries. An empty queue is read as "not
     * loaded yet", so saveRecentId and containsRecentId reload it from preferences, and
     * persistRecentIds leaves it empty again after saving.
     */
    public static ArrayBlockingQueue recentIds = new ArrayBlockingQueue(100);

    /**
     * Records an id as recently seen, keeping at most 100 ids and evicting the oldest when full.
     * On first use (empty queue) the persisted comma list is loaded before adding, and persisted
     * entries beyond the capacity are dropped because offer returns false. An id already present
     * is ignored, so it keeps its old position and is not moved to the newest end.
     */
    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public static void saveRecentId(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, 9249291)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, 9249291);
            return;
        }
        // An empty queue triggers the load, so after persistRecentIds clears it the next call
        // reads back what was saved.
        if (recentIds.size() == 0) {
            String o = SharedPrefUtils.getString("mt_cache", "headline_info_ids", "");
            if (TextUtils.isEmpty(o)) {
                recentIds.offer(str);
            } else {
                String[] ids = o.split(",");
                for (int i = 0; i < ids.length; i++) {
                    recentIds.offer(ids[i]);
                }
                // If the loaded list already fills all 100 slots, offer fails and the oldest
                // loaded id is polled to make room; an id that was already loaded is not added
                // twice.
                if (!recentIds.contains(str) && !recentIds.offer(str)) {
                    recentIds.poll();
                    recentIds.offer(str);
                }
            }
        } else {
            if (recentIds.contains(str)) {
                return;
            }
            // when the queue is full, drop the oldest id before adding
            if(!recentIds.offer(str)){
                recentIds.poll();
                recentIds.offer(str);
            }
        }
    }

    /**
     * Shows the string parsed as HTML, or clears and hides the view when the string is null or
     * empty. INVISIBLE keeps the view's space in the layout, unlike setTextOrGone below.
     */
    public static void setHtmlTextOrHide(String str, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{str, textView}, null, changeQuickRedirect, 3668959)) {
            PatchProxy.accessDispatch(new Object[]{str, textView}, null, changeQuickRedirect, 3668959);
        } else if (TextUtils.isEmpty(str)) {
            textView.setText("");
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(str));
        }
    }

    /**
     * Same as setHtmlTextOrHide but for plain text, and GONE removes the view from layout so its
     * neighbours take its space.
     */
    public static void setTextOrGone(String str, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{str, textView}, null, changeQuickRedirect, 1444928)) {
            PatchProxy.accessDispatch(new Object[]{str, textView}, null, changeQuickRedirect, 1444928);
        } else if (TextUtils.isEmpty(str)) {
            textView.setText("");
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
        }
    }

    /**
     * Tells whether recordEventTime stored a timestamp for this event type within the last 24
     * hours. Only types 1006 and 1007 have stored keys; any other type, or a type never recorded,
     * leaves j at 0, so the difference is the whole current epoch time and the result is false.
     */
    public static boolean isWithinDayOfMark(int i) {
        long j = 0;
        if (PatchProxy.isSupport(new Object[]{i}, null, changeQuickRedirect, 13071639)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{i}, null, changeQuickRedirect, 13071639)).booleanValue();
        }
        if (i == 1006) {
            j = SharedPrefUtils.getLong("status", "headline_canleandar", 0);
        } else if (i == 1007) {
            j = SharedPrefUtils.getLong("status", "headline_follow", 0);
        }

        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, which fits in an int. A stored time later
        // than now also counts as within the day, because the difference is negative.
        return (System.currentTimeMillis() - j <= 24 * 60 * 60 * 1000);
    }

    /**
     * Opens the share flow for a page with a title and picture and empty content. The context is
     * cast to Activity, so callers must pass an Activity or the cast throws ClassCastException.
     */
    public static void shareUrl(Context context, String url, String title, String pic) {
        if (PatchProxy.isSupport(new Object[]{context, url, title, pic}, null, changeQuickRedirect, 4958829)) {
            PatchProxy.accessDispatch(new Object[]{context, url, title, pic}, null, changeQuickRedirect, 4958829);
            return;
        }

        KnbShareData shareData = new KnbShareData();
        shareData.url = UrlHelper.replacePiaofangHost(url);
        shareData.content = "";
        shareData.title = title;
        shareData.pic = pic;
        // A picture URL holding the "/w.h/" size segment is rewritten to "/200.200/", e.g.
        // ".../w.h/a.jpg" becomes ".../200.200/a.jpg"; other URLs, and a null pic, are passed on
        // as given.
        if (pic != null && pic.contains("/w.h/")){
            shareData.pic = shareData.pic.replace("/w.h/","/200.200/");
        }
        shareData.channel = 931;
        KnbShareCollector shareCollector = new KnbShareCollector((Activity) context, shareData);
        shareCollector.launch();
    }

    /**
     * Opens the gallery activity on a single image at position 0. The description list extra is
     * added only when description is non-empty, so otherwise the intent carries no
     * "mile_image_desc" key at all.
     */
    public static void openGalleryWithDesc(Context context, String url, boolean openShare, String description) {
        if (PatchProxy.isSupport(new Object[]{context, url, new Byte(openShare ? (byte) 1 : (byte) 0), description}, null, changeQuickRedirect, 16050520)) {
            PatchProxy.accessDispatch(new Object[]{context, url, new Byte(openShare ? (byte) 1 : (byte) 0), description}, null, changeQuickRedirect, 16050520);
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        Intent intent = new Intent(context, MilePostGalleryActivity.class);
        intent.putExtra("mile_position", 0);
        intent.putStringArrayListExtra("mile_image", urls);
        // Width and height extras are the screen size converted by DensityUtils.px2dp and scaled
        // by 3/2; if px2dp gives 360, the extra is 540. The height key is spelled "heigh" as
        // written, and a reader has to use that exact key.
        intent.putExtra("width", DensityUtils.px2dp(AppConfig.screenWidth) * 3 / 2);
        intent.putExtra("heigh", DensityUtils.px2dp(AppConfig.screenHeight) * 3 / 2);
        intent.putExtra("openshare", openShare);
        if (!TextUtils.isEmpty(description)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(description);
            intent.putStringArrayListExtra("mile_image_desc", list);
        }
        context.startActivity(intent);
    }

    /**
     * Left-pads 0 to 9 with one zero for clock display: 7 gives "07", 12 gives "12". Negative
     * values are returned unpadded, e.g. -3 gives "-3", as are values of 10 or more.
     */
    public static String padTwoDigits(long d) {
        if (PatchProxy.isSupport(new Object[]{d}, null, changeQuickRedirect, 10027001)) {
            return (String) PatchProxy.accessDispatch(new Object[]{d}, null, changeQuickRedirect, 10027001);
        }
        if (d >= 0 && d < 10) {
            return "0" + d;
        } else {
            return Long.toString(d);
        }
    }

    /**
     * Gives the view new margins, given in dp and converted to px. The argument order is left,
     * right, top, bottom, not Android's usual left, top, right, bottom.
     */
    public static void setMargins(View v, int l, int r, int t, int b) {
        if (PatchProxy.isSupport(new Object[]{v, l, r, t, b}, null, changeQuickRedirect, 6591097)) {
            PatchProxy.accessDispatch(new Object[]{v, l, r, t, b}, null, changeQuickRedirect, 6591097);
            return;
        }

        if (v == null) {
            return;
        }
        ViewGroup.MarginLayoutParams p = null;
        // New params are built for the parent's type with MATCH_PARENT width and WRAP_CONTENT
        // height and replace the old ones entirely, so any earlier size, gravity or RelativeLayout
        // rules are lost. A view with no parent, or with a parent that is not one of these three
        // layouts, is left unchanged.
        if (v.getParent() != null) {
            if (v.getParent() instanceof LinearLayout) {
                p = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            } else if (v.getParent() instanceof FrameLayout) {
                p = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            } else if (v.getParent() instanceof RelativeLayout) {
                p = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            if (p != null) {
                p.leftMargin = DensityUtils.dp2px(l);
                p.rightMargin = DensityUtils.dp2px(r);
                p.topMargin = DensityUtils.dp2px(t);
                p.bottomMargin = DensityUtils.dp2px(b);
                v.setLayoutParams(p);
            }
        }

    }

    /**
     * Puts the text on the system clipboard as plain text and shows a confirmation toast; null or
     * empty text does nothing and shows no toast.
     */
    public static void copyToClipboard(String text, Context context) {
        if (PatchProxy.isSupport(new Object[]{text, context}, null, changeQuickRedirect, 5990847)) {
            PatchProxy.accessDispatch(new Object[]{text, context}, null, changeQuickRedirect, 5990847);
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("label", text);
            cmb.setPrimaryClip(clipData);

            ToastUtils.show(context, "文本已复制");
        }
    }

    /**
     * Flags where each run of consecutive news items begins and ends. Lists of size 0 or 1 are
     * left untouched, flags included. Example: in [A, N1, N2, B] with N news and A, B of other
     * event types, N1 gets isNewsTopLine and N2 gets isNewsBottomLine. If A had feedEventType 1006
     * or 1007, N1 would get no top flag, and a run that ends the list gets no bottom flag.
     */
    public static void markNewsLines(List<RecommendFeed> recommendFeeds) {
        if (PatchProxy.isSupport(new Object[]{recommendFeeds}, null, changeQuickRedirect, 3265207)) {
            PatchProxy.accessDispatch(new Object[]{recommendFeeds}, null, changeQuickRedirect, 3265207);
            return;
        }

        if (recommendFeeds == null || recommendFeeds.size() <= 1) {
            return;
        }
        boolean isMarking = false;
        // Both flags are reset on every item first, so repeated calls on a changed list leave no
        // stale flags.
        for (int i = 0, len = recommendFeeds.size(); i < len; i++) {
            recommendFeeds.get(i).isNewsTopLine = false;
            recommendFeeds.get(i).isNewsBottomLine = false;
            if (HeadLineTextId.isNews(recommendFeeds.get(i).templateId)) {
                if (!isMarking) {
                    isMarking = true;
                    // A run starting at index 0 never gets a top flag, since there is no previous
                    // item to check.
                    if (i > 0 && recommendFeeds.get(i - 1).feedEventType != 1006
                            && recommendFeeds.get(i - 1).feedEventType != 1007) {
                        recommendFeeds.get(i).isNewsTopLine = true;
                    }
                }
            } else {
                // On leaving a run, the bottom flag goes on the previous item, which is the run's
                // last news item, and depends on the event type of the item that ended the run.
                if (isMarking) {
                    isMarking = false;
                    if (recommendFeeds.get(i).feedEventType != 1006
                            && recommendFeeds.get(i).feedEventType != 1007) {
                        recommendFeeds.get(i - 1).isNewsBottomLine = true;
                    }
                }
            }
        }
    }

    /**
     * Resizes the view to targetWidth and a height that keeps the bitmap's aspect ratio, with
     * CENTER_CROP. Example: target 600 and a 300x200 bitmap give height (600 / 300) * 200 = 400.
     * The view must already have layout params, since they are read and changed in place.
     */
    public static void scaleImageToWidth(int targetWidth, ImageView imageView, @NotNull Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{targetWidth, imageView, bitmap}, null, changeQuickRedirect, 7150644)) {
            PatchProxy.accessDispatch(new Object[]{targetWidth, imageView, bitmap}, null, changeQuickRedirect, 7150644);
            return;
        }

        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        int nOrgHeight = bitmap.getHeight();

        // Float division keeps the ratio from being truncated by integer math; only the final
        // product is truncated to int.
        para.height = (int)(targetWidth * 1f / bitmap.getWidth() * nOrgHeight);
        para.width = targetWidth;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(para);
    }

    /**
     * Sets the view to targetHeight and a width that follows the bitmap's aspect ratio, clamped
     * between minWidth and maxWidth, where a bound of 0 or less is not applied. Example: height
     * 200 and a 400x100 bitmap give width 800, cut to 500 if maxWidth is 500. A 100x400 bitmap
     * gives 50, raised to 80 if minWidth is 80.
     */
    public static void fitRoundImage(int targetHeight, RoundImageView imageView, @NotNull Bitmap bitmap, int minWidth, int maxWidth) {
        if (PatchProxy.isSupport(new Object[]{targetHeight, imageView, bitmap, minWidth, maxWidth}, null, changeQuickRedirect, 4134871)) {
            PatchProxy.accessDispatch(new Object[]{targetHeight, imageView, bitmap, minWidth, maxWidth}, null, changeQuickRedirect, 4134871);
            return;
        }

        int width = bitmap.getWidth(),
                height = bitmap.getHeight();

        // Landscape or square bitmaps are center-cropped; taller ones call setFitTop(true) instead
        // and leave the scale type as it was.
        if (width >= height) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView.setFitTop(true);
        }

        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        int realWidth = (int) (targetHeight * 1f / height * width);
        // The minimum is applied before the maximum, so if minWidth exceeds maxWidth the result is
        // maxWidth.
        if (realWidth < minWidth && minWidth > 0) {
            realWidth = minWidth;
        }
        if (realWidth > maxWidth && maxWidth > 0) {
            realWidth = maxWidth;
        }
        para.width = realWidth;
        para.height = targetHeight;
        imageView.setLayoutParams(para);
    }

    /**
     * Makes every view in the list copy the combined text of the whole list on long press. A long
     * press colours all views, shows a "复制" popup anchored on the pressed view, and a touch inside
     * the popup copies the text. Any touch the popup sees restores the backgrounds. An empty list
     * binds nothing.
     */
    public static void bindCopyOnLongClick(List<View> views, final Context context) {
        if (PatchProxy.isSupport(new Object[]{views, context}, null, changeQuickRedirect, 13406867)) {
            PatchProxy.accessDispatch(new Object[]{views, context}, null, changeQuickRedirect, 13406867);
            return;
        }
        if (ListUtils.isEmpty(views)) {
            return;
        }

        for (int i = 0; i < views.size(); i++) {
            final View target = views.get(i);
            target.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The text is gathered at press time, not at bind time, so changes to the
                    // views after binding are picked up.
                    final StringBuilder builder = new StringBuilder();

                    for (int j = 0; j < views.size(); j++) {
                        View v = views.get(j);
                        if (v instanceof TextView) {
                            TextView textView = (TextView) v;

                            // TextView text is appended with no separator, so consecutive
                            // TextViews run together.
                            builder.append(textView.getText());
                        } else if (v instanceof LinearLayout) {
                            // A newline goes before a LinearLayout's text only when more than one
                            // character has already been collected.
                            if (builder.length() > 1) {
                                builder.append('\n');
                            }
                            LinearLayout linearLayout = (LinearLayout) v;
                            if (linearLayout.getChildCount() > 0) {
                                for (int index = 0; index < linearLayout.getChildCount(); index++) {
                                    if (linearLayout.getChildAt(index) instanceof TextView) {
                                        String str = ((TextView) linearLayout.getChildAt(index)).getText().toString();
                                        // Inside a LinearLayout only direct TextView children are
                                        // read. Empty text and the two fixed labels "全文" and "收起"
                                        // are skipped, and nested layouts are not searched.
                                        if (!TextUtils.isEmpty(str)&&!"全文".equals(str)&&!"收起".equals(str)) {
                                            builder.append(str);
                                        }
                                    }
                                }
                            }
                        }

                        // Every listed view gets background colour jv here; the touch interceptor
                        // below sets them all to ui.
                        v.setBackgroundColor(context.getResources().getColor(R.color.jv));
                    }

                    PopupWindow popupWindow = MovieProUtils.showPopupWithOffset(context, target,
                            target.getRootView(), "复制", false, -1, true);
                    // Returning true still consumes the long press even when no popup was shown.
                    if (popupWindow == null) {
                        return true;
                    }
                    final View contentView = popupWindow.getContentView();
                    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // The touch counts as a copy tap only inside the content view's
                            // bounds: x strictly above 0 and y from 0, each up to the view's size.
                            if (event.getY() >= 0 && contentView != null
                                    && event.getY() <= contentView.getHeight() && event.getX() > 0
                                    && event.getX() <= contentView.getWidth()) {
                                copyToClipboard(builder.toString(), context);
                                ToastUtils.show(context, "已复制");
                            }

                            for (int j = 0; j < views.size(); j++) {
                                View v1 = views.get(j);
                                v1.setBackgroundColor(context.getResources().getColor(R.color.ui));
                            }
                            // Returning false lets the popup handle the touch normally after the
                            // copy and colour reset.
                            return false;
                        }
                    });
                    // Consuming the long press keeps a normal click from firing when the finger
                    // lifts.
                    return true;
                }
            });
        }
    }

    /**
     * Formats a score with one decimal place, clamping negatives to 0: -1 gives "0.0", 7 gives
     * "7.0". DecimalFormat rounds half-even and uses the default locale's decimal separator, so
     * 8.25 gives "8.2".
     */
    public static String formatScore(float score) {
        if (PatchProxy.isSupport(new Object[]{score}, null, changeQuickRedirect, 10063565)) {
            return (String) PatchProxy.accessDispatch(new Object[]{score}, null, changeQuickRedirect, 10063565);
        }
        float scoreFinal = score < 0 ? 0 : score;
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(scoreFinal);
    }

    /**
     * Returns the customType of the feed's first template, such as the values 10 to 14 that
     * buildFeedTemplates assigns, or -1 when the feed is null or has no templates.
     */
    public static int getFeedCustomType(RecommendFeed recommendFeed) {
        if (PatchProxy.isSupport(new Object[]{recommendFeed}, null, changeQuickRedirect, 6821786)) {
            return (int) PatchProxy.accessDispatch(new Object[]{recommendFeed}, null, changeQuickRedirect, 6821786);
        }

        if (recommendFeed == null) {
            return -1;
        }

        if (ListUtils.isEmpty(recommendFeed.feedTemplateList)) {
            return -1;
        }

        return recommendFeed.feedTemplateList.get(0).customType;
    }

    /**
     * Appends the like count in parentheses to the label. With like 0 or below the count is left
     * out and an empty label becomes "赞". Counts of 1 to 9999 are shown as is, e.g. "(25)". Counts
     * of 10000 and above are shown in units of 10,000 with one decimal rounded half up and the
     * suffix "万".
     */
    public static String appendLikeCount(int like,String likeStr){
        if(PatchProxy.isSupport(new Object[]{like,likeStr}, null, changeQuickRedirect, 5140592)){
            return (String)PatchProxy.accessDispatch(new Object[]{like,likeStr}, null, changeQuickRedirect, 5140592);
        }
        if(like<=0){
            likeStr = TextUtils.isEmpty(likeStr)?"赞":likeStr;
        }else if(like < 10000){
            likeStr = likeStr + "(" +like+")";
        }else{
            // Example: 12345 becomes 1.2345, rounds to 1.2 and reads "1.2万"; 15500 gives "1.6万".
            // Printing doubleValue keeps a trailing zero, so 10000 gives "1.0万".
            BigDecimal bigDecimal = BigDecimal.valueOf(like/10000d);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            String like2 = bigDecimal.doubleValue()+"万";
            likeStr = likeStr + "(" +like2+")";
        }
        return likeStr;
    }

    /**
     * Tells whether an id is in the recent-id queue, first loading the persisted comma list when
     * the queue is empty. If nothing is persisted the queue stays empty and the answer is false,
     * so the next call tries the load again.
     */
    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public static boolean containsRecentId(String recentId) {
        if (PatchProxy.isSupport(new Object[]{recentId}, null, changeQuickRedirect, 9924471)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{recentId}, null, changeQuickRedirect, 9924471);
        }

        if (recentIds.size() == 0) {
            String o = SharedPrefUtils.getString("mt_cache", "headline_info_ids", "");
            if (TextUtils.isEmpty(o)) {
                return false;
            }
            String[] ids = o.split(",");
            for (int i = 0; i < ids.length; i++) {
                recentIds.offer(ids[i]);
            }
            return (recentIds.contains(recentId)) ? true : false;
        }

        return (recentIds.contains(recentId)) ? true : false;
    }

    /**
     * Opens the share-to-image screen for a recommendation, passing it as a Serializable together
     * with share_fragment_type 25. A null context falls back to the application context.
     */
    public static void openRecommendShare(@Nullable Context context, RecommendShare recommendShare) {
        if (PatchProxy.isSupport(new Object[]{context, recommendShare}, null, changeQuickRedirect, 12614688)) {
            PatchProxy.accessDispatch(new Object[]{context, recommendShare}, null, changeQuickRedirect, 12614688);
            return;
        }

        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, ShareFragmentToImageActivity.class);
        bundle.putSerializable("key_recommend_share", recommendShare);
        bundle.putInt("share_fragment_type", 25);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Loads a sized image into the view, or sets drawable i5 when the URL is null or empty. A null
     * view does nothing.
     */
    public static void loadRemoteImage(Context context, String url, final RemoteImageView view, int[] size) {
        if (PatchProxy.isSupport(new Object[]{context, url, view, size}, null, changeQuickRedirect, 6395791)) {
            PatchProxy.accessDispatch(new Object[]{context, url, view, size}, null, changeQuickRedirect, 6395791);
            return;
        }
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            // The empty-URL branch does not touch visibility, so a hidden view stays hidden.
            view.setImageResource(R.drawable.i5);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setPlaceHolder(R.drawable.ie);
            // ImageUrlBuilder rewrites the URL for the requested size before loading, and a failed
            // load also ends on drawable i5.
            url = ImageUrlBuilder.buildDefaultImageUrl(url, size);
            view.setUrl(url);
            view.setLoadListener(new RemoteImageView.LoadListener() {
                @Override
                public void onLoaded(Bitmap bitmap) {

                }

                @Override
                public void onFailed() {
                    view.setImageResource(R.drawable.i5);
                }
            });
        }
    }

    /**
     * Works like loadRemoteImage for round images, setting drawable id for an empty URL and adding
     * no failure listener.
     */
    public static void loadRoundImage(Context context, String url, final RoundImageView view,
                                      int[] size, boolean hasRawUrl) {
        if (PatchProxy.isSupport(new Object[]{context, url, view, size, new Byte(hasRawUrl ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 1676433)) {
            PatchProxy.accessDispatch(new Object[]{context, url, view, size, new Byte(hasRawUrl ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 1676433);
            return;
        }
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.id);
        } else {
            view.setVisibility(View.VISIBLE);
            // A raw URL keeps its original size because only the "/w.h/" segment is cut, so
            // ".../w.h/a.jpg" loads ".../a.jpg"; otherwise ImageUrlBuilder builds a sized URL.
            if (hasRawUrl) {
                view.setImageUrl(url.contains("/w.h/") ? url.replace("/w.h/", "/") : url).loadImage();
            } else {
                view.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(url, size)).loadImage();
            }
        }
    }

    /**
     * Counts non-overlapping matches of regex in haystack, compiling the pattern on every call.
     * With regex "aa", "aaaa" gives 2 and "aaa" gives 1. The "%s" that fillPlaceholders passes has
     * no special regex characters, so it matches literally.
     */
    public static int countMatches(String haystack, String regex) {
        if (PatchProxy.isSupport(new Object[]{haystack, regex}, null, changeQuickRedirect, 2736882)) {
            return (int) PatchProxy.accessDispatch(new Object[]{haystack, regex}, null, changeQuickRedirect, 2736882);
        }

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(haystack);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * Turns raw feed templates into display-ready ones in three passes over the objects returned
     * by createNewFeedTemplate. The passes mark the five listed types, fill %s placeholders from
     * replaceWords, then resolve markup and set textType. A null or empty input gives a new empty
     * list.
     */
    public static List<FeedTemplate> buildFeedTemplates(List<FeedTemplate> feedTemplates, String[] replaceWords,
                                                        boolean replaceRealTag) {
        if (PatchProxy.isSupport(new Object[]{feedTemplates, replaceWords, new Byte(replaceRealTag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 4020941)) {
            return (List<FeedTemplate>) PatchProxy.accessDispatch(new Object[]{feedTemplates, replaceWords, new Byte(replaceRealTag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 4020941);
        }

        List<FeedTemplate> destFeedTemplates = new ArrayList<>();
        if (ListUtils.isEmpty(feedTemplates)) {
            return destFeedTemplates;
        }

        for (FeedTemplate item : feedTemplates) {
            destFeedTemplates.add(item.createNewFeedTemplate());
        }

        // The first template whose customType ends up positive ends the method at once. For such a
        // feed no placeholders are filled and no textType is set on any template; a template
        // already holding a positive customType stops it too.
        for (int i = 0; i < destFeedTemplates.size(); i++) {
            FeedTemplate feedTemplate = destFeedTemplates.get(i);
            if ("celebrityAuthentication".equals(feedTemplate.type)) {
                feedTemplate.customType = 10;
            } else if ("preparatoryFilmProduction".equals(feedTemplate.type)) {
                feedTemplate.customType = 11;
            } else if ("FilmProductionWeeklyReport".equals(feedTemplate.type)) {
                feedTemplate.customType = 12;
            } else if ("movieDailyWarReportSummary".equals(feedTemplate.type)) {
                feedTemplate.customType = 13;
            } else if ("seriesDailyWarReportSummary".equals(feedTemplate.type)) {
                feedTemplate.customType = 14;
            }

            if (feedTemplate.customType > 0) {
                return destFeedTemplates;
            }
        }

        if (replaceWords != null) {
            // One IndexHolder is shared across all templates, so words are used in order: each
            // template's content first, then its media field, template by template. Example: with
            // words [A, B, C], a first content "%s vs %s" followed by an image with thumbnail "%s"
            // gives "A vs B" and thumbnail "C".
            IndexHolder indexHolder = new IndexHolder();
            for (int i = 0; i < destFeedTemplates.size(); i++) {
                destFeedTemplates.get(i).content = fillPlaceholders(destFeedTemplates.get(i)
                        .content, indexHolder, replaceWords);

                if ("image".equals(destFeedTemplates.get(i).type)) {
                    destFeedTemplates.get(i).thumbnail = fillPlaceholders(destFeedTemplates.get(i).thumbnail,
                            indexHolder, replaceWords);
                } else if ("video".equals(destFeedTemplates.get(i).type)) {
                    destFeedTemplates.get(i).cover = fillPlaceholders(destFeedTemplates.get(i).cover,
                            indexHolder, replaceWords);
                } else if ("images".equals(destFeedTemplates.get(i).type)
                        && !TextUtils.isEmpty(destFeedTemplates.get(i).thumbnails)) {
                    destFeedTemplates.get(i).thumbnails = fillPlaceholders(destFeedTemplates.get(i).thumbnails,
                            indexHolder, replaceWords);
                }
            }
        }

        for (int i = 0; i < destFeedTemplates.size(); i++) {
            FeedTemplate feedTemplate = destFeedTemplates.get(i);
            // content must be non-null here; when replaceWords is non-null, fillPlaceholders has
            // already turned null content into "". The red tags become an HTML font tag in colour
            // #EB0029.
            String temp = feedTemplate.content
                    .replaceAll("<red>", "<font color='" + "#EB0029" + "'>")
                    .replaceAll("</red>", "</font>");
            if ("text".equals(feedTemplate.type)) {
                // The checks run in this order, so text holding both an xclub and a score tag is
                // treated as xclub. Text codes are 2 for xclub, 1 for score, 8 and 9 for the two
                // report tags (which are stripped), and 0 for plain text.
                if (temp.contains("<xclub>")) {
                    destFeedTemplates.get(i).textType = 2;
                    destFeedTemplates.get(i).content = temp;
                    // Example: "Fans<xclub>12</xclub>" leaves content "Fans" and xclubNum 12. The
                    // tag must be well formed with integer inner text, or parsing throws, and any
                    // text after the closing tag is dropped.
                    String[] parts = extractTagParts(destFeedTemplates.get(i).content,
                            "xclub");
                    destFeedTemplates.get(i).content = parts[0];
                    destFeedTemplates.get(i).xclubNum = Integer.parseInt(parts[1].trim());
                } else if (temp.contains("<score>")) {
                    destFeedTemplates.get(i).textType = 1;
                    // Works like xclub but parses the inner text as a float score: "Rated
                    // <score>8.5</score>" gives content "Rated " and score 8.5.
                    String[] parts = extractTagParts(temp, "score");
                    destFeedTemplates.get(i).content = parts[0];
                    destFeedTemplates.get(i).score = Float.parseFloat(parts[1].trim());
                } else if (temp.contains("<WarReportTag>")) {
                    destFeedTemplates.get(i).textType = 8;
                    destFeedTemplates.get(i).content = temp.replace("<WarReportTag>", "")
                            .replace("</WarReportTag>", "");
                } else if (temp.contains("<HotSearchTag>")) {
                    destFeedTemplates.get(i).textType = 9;
                    destFeedTemplates.get(i).content = temp.replace("<HotSearchTag>", "")
                            .replace("</HotSearchTag>", "");
                } else {
                    destFeedTemplates.get(i).textType = 0;
                    destFeedTemplates.get(i).content = temp;
                }
            } else if ("image".equals(feedTemplate.type)) {
                destFeedTemplates.get(i).textType = 3;
                destFeedTemplates.get(i).content = temp;
            } else if ("images".equals(feedTemplate.type)) {
                destFeedTemplates.get(i).textType = 4;
                destFeedTemplates.get(i).content = temp;
            } else if ("video".equals(feedTemplate.type)) {
                destFeedTemplates.get(i).textType = 5;
                destFeedTemplates.get(i).content = temp;
            } else if ("poster".equals(feedTemplate.type)) {
                destFeedTemplates.get(i).textType = 7;
                destFeedTemplates.get(i).content = temp;
            }
        }
        return destFeedTemplates;
    }

    /**
     * Splits text around a tag into before, inside and after, returned as a 3-element array that
     * holds nulls when nothing matches. Example with "score": "a<score x>8.5</score>b" gives ["a",
     * "8.5", "b"].
     */
    public static String[] extractTagParts(String text, String tagName) {
        if (PatchProxy.isSupport(new Object[]{text, tagName}, null, changeQuickRedirect, 9139645)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{text, tagName}, null, changeQuickRedirect, 9139645);
        }

        String[] parts = new String[3];
        // The opening tag may carry attributes, but the inner text may not contain '<'. The greedy
        // first group makes the last occurrence of the tag win, and '.' does not match line
        // breaks, so groups 1 and 3 only reach across the tag's own line. tagName goes into the
        // regex unescaped.
        Pattern pattern = Pattern.compile("(.*)<" + tagName + "[^>]*>([^<]*)</" + tagName + ">(.*)");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            parts[0] = matcher.group(1);
            parts[1] = matcher.group(2);
            parts[2] = matcher.group(3);
        }
        return parts;
    }

    /**
     * Builds event parameters holding the object id plus, for item types 1 to 6, a fixed Chinese
     * label under "item"; any other type gives only object_id.
     */
    public static ArrayMap<String, Object> buildEventParams(long objectId, int itemType) {
        if (PatchProxy.isSupport(new Object[]{objectId, itemType}, null, changeQuickRedirect, 4390503)) {
            return (ArrayMap<String, Object>) PatchProxy.accessDispatch(new Object[]{objectId, itemType},
                                                                   null,
                                                                   changeQuickRedirect,
                                                                   4390503);
        }

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("object_id", objectId);

        if (itemType == 1) {
            map.put("item", "电影");
        } else if (itemType == 2) {
            map.put("item", "剧集");
        } else if (itemType == 3) {
            map.put("item", "综艺");
        } else if (itemType == 4) {
            map.put("item", "媒体");
        } else if (itemType == 5) {
            map.put("item", "官方");
        } else if (itemType == 6) {
            map.put("item", "网大电影");
        }

        return map;
    }

    /**
     * Splits a comma list into a new mutable list, and null gives an empty list. String.split
     * drops trailing empty strings, so "a,b," gives [a, b], "," gives an empty list, and "" gives
     * a list with one empty string.
     */
    public static ArrayList<String> splitCommaList(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, 9177146)) {
            return (ArrayList<String>)PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, 9177146);
        }

        ArrayList<String> result = new ArrayList<>();
        if (data != null) {
            String[] s = data.split(",");
            if (s.length > 0) {
                result.addAll(Arrays.asList(s));
            }
        }
        return result;
    }

    /**
     * Fills each %s in sourceString with the next words from replaceWords, starting at
     * indexHolder.position, then moves the position on by the number of placeholders. A null or
     * empty source gives "", and a source without %s is returned as is with the position
     * unchanged.
     */
    public static String fillPlaceholders(String sourceString, IndexHolder indexHolder, String[] replaceWords) {
        if (PatchProxy.isSupport(new Object[]{sourceString, indexHolder, replaceWords}, null, changeQuickRedirect, 1008889)) {
            return (String) PatchProxy.accessDispatch(new Object[]{sourceString, indexHolder, replaceWords}, null, changeQuickRedirect, 1008889);
        }

        if (TextUtils.isEmpty(sourceString)) {
            return "";
        }

        int countMatches = countMatches(sourceString, "%s");
        if (countMatches == 0) {
            return sourceString;
        }

        Object[] objs = new Object[countMatches];
        // Words past the end of the array become "", but the position still advances. Example:
        // position 1, words [A, B, C] and "x%sy%s" give "xByC" and position 3, and a later "%s"
        // then gives "".
        for (int i = 0; i < countMatches; i++) {
            if (indexHolder.position + i >= replaceWords.length) {
                objs[i] = "";
            } else {
                objs[i] = replaceWords[indexHolder.position + i];
            }
        }
        indexHolder.position += countMatches;
        // String.format reads the whole source as a format string, so any other specifier, such as
        // %d or a lone %, makes it throw, while %% comes out as %.
        return String.format(sourceString, objs);
    }

    /**
     * Parses text into a chain of nodes hung off parentNode.next, alternating plain (type 1) and
     * tagged (type 2) content. Example with "<b>" and "</b>": "a<b>x</b>c" gives plain "a", tag
     * "x", plain "c". Recursion goes one level deeper per tag pair.
     */
    public static void parseTagNodes(String source, TextTagNode parentNode, String beginTag, String endTag) {
        if (PatchProxy.isSupport(new Object[]{source, parentNode, beginTag, endTag}, null, changeQuickRedirect, 1919646)){
            PatchProxy.accessDispatch(new Object[]{source, parentNode, beginTag, endTag}, null, changeQuickRedirect, 1919646);
            return;
        }

        if (TextUtils.isEmpty(source)){
            return;
        }

        if (source.contains(beginTag)) {
            int beginIndex = source.indexOf(beginTag);
            int endIndex = source.indexOf(endTag);

            // A missing end tag (index -1), or one found before the begin tag, stops parsing here
            // and leaves parentNode.next as it was.
            if( beginIndex > endIndex){
                return;
            }

            // A source that starts with the begin tag still yields an empty plain node before the
            // tag node.
            String plainText = source.substring(0, beginIndex);
            TextTagNode plainNode = new TextTagNode();
            plainNode.content = plainText;
            plainNode.type = 1;
            parentNode.next = plainNode;

            String tagText = source.substring(beginIndex + beginTag.length(), endIndex);
            TextTagNode tagNode = new TextTagNode();
            tagNode.content = tagText;
            tagNode.type = 2;
            plainNode.next = tagNode;
            // An empty remainder returns at once, so text ending on a closing tag ends the chain
            // with the tag node.
            parseTagNodes(source.substring(endIndex + endTag.length()), tagNode,beginTag,endTag);
        }else{
            TextTagNode plainNode = new TextTagNode();
            plainNode.content = source;
            plainNode.type = 1;
            parentNode.next = plainNode;
        }
    }

    /**
     * Requests publish authority on the IO scheduler and delivers the result to action on the main
     * thread. Errors go to an empty handler, so action runs only on success and a failure produces
     * no callback at all.
     */
    public static void fetchPublishAuthority(boolean useIndex, long id, Action1<PublishAuthority> action) {
        if (PatchProxy.isSupport(new Object[]{new Byte(useIndex ? (byte) 1 : (byte) 0), id, action}, null, changeQuickRedirect, 3438244)){
            PatchProxy.accessDispatch(new Object[]{new Byte(useIndex ? (byte) 1 : (byte) 0), id, action}, null, changeQuickRedirect, 3438244);
            return;
        }

        new MovieDomainImpl().getPublishAuthority(useIndex, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Stores the current time for event types 1006 and 1007 under the keys isWithinDayOfMark
     * reads; other types store nothing.
     */
    public static void recordEventTime(int type) {
        if(PatchProxy.isSupport(new Object[]{type},null,changeQuickRedirect,7167025)){
            PatchProxy.accessDispatch(new Object[]{type},null,changeQuickRedirect,7167025);
            return;
        }
        
        String key = "";
        if (type == 1006) {
            key = "headline_canleandar";
            SharedPrefUtils.putLong("status", key, System.currentTimeMillis());
        } else if (type == 1007) {
            key = "headline_follow";
            SharedPrefUtils.putLong("status", key, System.currentTimeMillis());
        }
    }

    /**
     * Writes the recent ids to preferences as one comma list, oldest first, and empties the queue.
     * Example: queue [a, b, c] is saved as "a,b,c", the order that saveRecentId and
     * containsRecentId load back. An empty queue writes nothing and leaves the earlier saved list
     * in place.
     */
    public static void persistRecentIds() {
        if(PatchProxy.isSupport(new Object[]{},null,changeQuickRedirect,13657473)){
            PatchProxy.accessDispatch(new Object[]{},null,changeQuickRedirect,13657473);
            return;
        }

        if (recentIds.size() == 0) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        while (recentIds.peek()!= null) {
            builder.append(recentIds.poll());
            builder.append(',');
        }
        // Drops the trailing comma; the queue was non-empty, so at least one id and comma were
        // appended.
        builder.deleteCharAt(builder.length() - 1);
        SharedPrefUtils.putString("mt_cache", "headline_info_ids", builder.toString());
        recentIds.clear();
    }

    /**
     * Formats seconds as mm:ss below one hour and hh:mm:ss from one hour on, with "00:00" for zero
     * or less. Example: 125 gives "02:05" and 3725 gives "01:02:05". Up to 99 hours are shown, and
     * 100 hours or more give "99:59:59".
     */
    public static String formatDuration(long duration) {
        if(PatchProxy.isSupport(new Object[]{duration},null,changeQuickRedirect,9142444)){
            return (String)PatchProxy.accessDispatch(new Object[]{duration},null,changeQuickRedirect,9142444);
        }

        if (duration <= 0) {
            return "00:00";
        }
        long mi = duration / 60;
        if (mi < 60) {
            long se = duration % 60;
            return padTwoDigits(mi) + ":" + padTwoDigits(se);
        } else {
            long h = mi/ 60;
            if(h > 99){
                return "99:59:59";
            }
            mi = mi % 60;
            // Seconds are what remains after whole hours and minutes, equal to duration % 60.
            long se = duration - h * 60 * 60 - mi * 60;
            return padTwoDigits(h) + ":" + padTwoDigits(mi) + ":" + padTwoDigits(se);
        }
    }

    /**
     * Maps a rating in steps of 10 from 10 to 100 to its icon drawable; any other value, such as 0
     * or 55, gives 0, which is not a resource id.
     */
    public static int getRatingIconRes(int ratingScore) {
        if(PatchProxy.isSupport(new Object[]{ratingScore},null,changeQuickRedirect,12384454)){
            return (int)PatchProxy.accessDispatch(new Object[]{ratingScore},null,changeQuickRedirect,12384454);
        }

        switch (ratingScore) {
            case 10:
                return R.drawable.a3p;
            case 20:
                return R.drawable.a3r;
            case 30:
                return R.drawable.a3s;
            case 40:
                return R.drawable.a3t;
            case 50:
                return R.drawable.a3u;
            case 60:
                return R.drawable.a3v;
            case 70:
                return R.drawable.a3w;
            case 80:
                return R.drawable.a3x;
            case 90:
                return R.drawable.a3y;
            case 100:
                return R.drawable.a3q;
            default:
                break;
        }
        return 0;
    }

    /**
     * Opens the gallery on one image with sharing off and no description.
     */
    public static void openGallery(Context context, String url) {
        if(PatchProxy.isSupport(new Object[]{context,url},null,changeQuickRedirect,13362013)){
            PatchProxy.accessDispatch(new Object[]{context,url},null,changeQuickRedirect,13362013);
            return;
        }
        
        openGalleryWithDesc(context, url, false, null);
    }

    /**
     * 根据网络类型缩放图片尺寸
     */
    public static int[] scaleSizeByNetwork(Context context, int width, int height, String url) {
        if(PatchProxy.isSupport(new Object[]{context,width,height,url},null,changeQuickRedirect,2626041)){
            return (int[])PatchProxy.accessDispatch(new Object[]{context,width,height,url},null,changeQuickRedirect,2626041);
        }

        // Returns {width, height}. Network types 1, 2 and 3 from NetworkUtils get 70% of each
        // side, truncated, so 300x200 becomes 210x140; any other type keeps the given size.
        int[] ret = new int[2];
        int networkType = NetworkUtils.getNetworkType(context);
        if (networkType == 1
                || networkType == 2
                || networkType == 3) {
            ret[0] = (int) (0.7f * width);
            ret[1] = (int) (0.7f * height);
        } else {
            ret[0] = width;
            ret[1] = height;
        }
        return ret;
    }

    /**
     * True for null, empty or exactly "0"; "0.0", "00" and " 0" count as non-zero.
     */
    public static boolean isEmptyOrZero(String num) {
        if(PatchProxy.isSupport(new Object[]{num},null,changeQuickRedirect,9594300)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{num},null,changeQuickRedirect,9594300);
        }

        return TextUtils.isEmpty(num) || "0".equals(num);
    }

}
