/*
 * Static helpers for an Android app: number and string parsing, text measurement and input
 * validation, network checks, SparseIntArray storage as JSON in SharedPreferences, alert and call
 * dialogs, status bar and action bar setup, and popups anchored to a view. Every method except
 * isDisabled, isDisabledFlag and isHalfWidthChar first hands its arguments to PatchProxy with the
 * shared changeQuickRedirect. When isSupport is true, the method returns the accessDispatch result
 * and skips its own body. All popup methods except showArrowPopup end in showTipPopup:
 * showSimpleTextPopup goes through showPopupWithOffset, showWarningPopup through
 * showBasicTipPopup, and both of those through showStyledPopup, while showArrowPopup repeats the
 * same centring, clamping and side rule. validateUsername runs into validateLength, which counts
 * width with getDisplayLength and isCjkChar, and the SparseIntArray save and load methods share
 * SparseIntArrayTypeAdapter for the JSON they write and read.
 */
package com.sankuai.moviepro.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.views.block.actordetail.ActorTagListView;
import com.sankuai.moviepro.views.block.headline.HeadlineStyle;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.regex.Pattern;

public class MovieProUtils {

    /**
     * Each hooked method reads this into a local before its PatchProxy check and passes it to both
     * isSupport and accessDispatch. Because it is public and static, one assignment affects every
     * hooked method at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns NaN for the exact string "NaN" and the parsed value whenever Float.valueOf accepts
     * the text; surrounding blanks and a trailing f are allowed, so " 3.5f" gives 3.5. Anything
     * else gives -1.0, including null, which makes Float.valueOf throw. A genuine input of "-1"
     * also yields -1.0.
     */
    public static Float parseFloatSafe(String s) {
        Object[] objArr = {s};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1825705)) {
            return (Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1825705);
        }
        try {
            if ("NaN".equals(s)) {
                return Float.NaN;
            }
            return Float.valueOf(s);
        } catch (Exception unused) {
            return Float.valueOf(-1.0f);
        }
    }

    /**
     * Writes bitmap as a JPEG at quality 100 to temp.jpg and returns its absolute path. The file
     * goes in the external cache dir when CommonUtils.isPathStorageAvailable accepts that path,
     * otherwise in the internal cache dir. Every call reuses the same file name, so a later call
     * overwrites the image behind a path returned earlier. A null bitmap, or any exception during
     * the write, returns an empty string.
     */
    @SuppressFBWarnings({"RV_RETURN_VALUE_IGNORED_BAD_PRACTICE"})
    public static String saveBitmapTemp(Context context, Bitmap bitmap) {
        Object[] objArr = {context, bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4605064)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4605064);
        }
        if (null == bitmap) {
            return "";
        }
        FileOutputStream fileOutputStream = null;
        try {
            // getExternalCacheDir() can return null when external storage is not mounted; the
            // resulting NullPointerException lands in the catch below and the method returns "".
            String absolutePath = CommonUtils.isPathStorageAvailable(context.getExternalCacheDir().getAbsolutePath()) ? context.getExternalCacheDir().getAbsolutePath() : context.getCacheDir().getAbsolutePath();
            File file = new File(absolutePath, "temp.jpg");
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            // The stream is flushed and closed before the path is returned, so a caller reading
            // the file gets the complete image. The finally block closes it a second time, which
            // FileOutputStream treats as a no-op.
            fileOutputStream.flush();
            fileOutputStream.close();
            return file.getAbsolutePath();
        } catch (Exception unused) {
            return "";
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces all system UI visibility flags with only the light-status-bar flag, which clears
     * the layout flags that setTransparentStatusBar sets. It then colors the status bar with
     * R.color.kw. The light flag makes the system draw dark status bar icons.
     */
    public static void setLightStatusBar(Window window) {
        Object[] objArr = {window};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9657298)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9657298);
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(window.getContext().getResources().getColor(R.color.kw));
    }

    /**
     * Lets content draw under the status bar by setting the stable and fullscreen layout flags,
     * replacing any other flags, including the light-status-bar flag. It then sets the status bar
     * color to 0, which is fully transparent.
     */
    public static void setTransparentStatusBar(Window window) {
        Object[] objArr = {window};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9482424)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9482424);
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(0);
    }

    /**
     * Shows actorTagListView in a popup with an arrow, next to view, kept horizontally inside
     * boundsView. leftMarginDp is the left margin in dp, sideMode the side mode, and offsetX/offsetY pixel offsets to the anchor
     * point.
     */
    public static PopupWindow showArrowPopup(Context context, View view, View boundsView, ActorTagListView actorTagListView, int leftMarginDp, int sideMode, boolean z, int offsetX, int offsetY) {
        Object[] objArr = {context, view, boundsView, actorTagListView, new Integer(leftMarginDp), new Integer(sideMode), new Byte(z ? (byte) 1 : (byte) 0), new Integer(offsetX), new Integer(offsetY)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8296293)) {
            return (PopupWindow) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8296293);
        }
        // Nothing is shown and null is returned if a required argument is null or the anchor is
        // not currently shown, so callers must handle a null popup.
        if (context == null || view == null || actorTagListView == null || boundsView == null || !view.isShown()) {
            return null;
        }
        // The inflated layout must contain the container R.id.bcg, plus two marker views: R.id.ac9
        // is used when the popup sits below the anchor and R.id.aca when it sits above.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.aee, null);
        linearLayout.setVisibility(View.VISIBLE);
        final RelativeLayout relativeLayout = (RelativeLayout) linearLayout.findViewById(R.id.bcg);
        // Clears any children the layout file puts in the container, then adds actorTagListView
        // sized to its own content.
        relativeLayout.removeAllViews();
        relativeLayout.addView(actorTagListView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int tagWidth = -1;
        int tagOffsetX = 0;
        if (view.getTag() != null) {
            // Tag like "w:<width dp>:<x offset dp>"
            try {
                // Only fields 1 and 2 are read; field 0 is ignored. For "w:100:10", tagWidth
                // becomes dp2px(100) and tagOffsetX becomes dp2px(10). A non-numeric field throws
                // and is logged, and any field parsed before it keeps its value.
                String[] split = String.valueOf(view.getTag()).split(":");
                if (split.length > 1) {
                    tagWidth = DensityUtils.dp2px(Integer.parseInt(split[1]));
                }
                if (split.length > 2) {
                    tagOffsetX = DensityUtils.dp2px(Integer.parseInt(split[2]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A positive tag width plus dp2px(1) wins. Otherwise the list's current measured width is
        // used, so actorTagListView must already have been measured or the width comes out as 0.
        int popupWidth = tagWidth > 0 ? tagWidth + DensityUtils.dp2px(1.0f) : actorTagListView.getMeasuredWidth();
        int[] anchorLocation = new int[2];
        int[] boundsLocation = new int[2];
        view.getLocationInWindow(anchorLocation);
        boundsView.getLocationInWindow(boundsLocation);
        // The offsets shift the anchor point before every later calculation, so they move both the
        // popup position and the point the marker aims at.
        anchorLocation[0] = anchorLocation[0] + offsetX;
        anchorLocation[1] = anchorLocation[1] + offsetY;
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setWidth(popupWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs on every dismissal, whether from an outside touch or a caller's dismiss(). Emptying
        // the container detaches actorTagListView, so the same view can be added to a later popup;
        // a view that still has a parent cannot be added to another.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                RelativeLayout relativeLayout2 = relativeLayout;
                if (relativeLayout2 != null) {
                    relativeLayout2.removeAllViews();
                }
            }
        });
        popupWindow.setContentView(linearLayout);
        // The content is measured at the exact popup width with unbounded height before showing,
        // because that height picks the side and places the popup above the anchor.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredHeight = linearLayout.getMeasuredHeight();
        int b2 = DensityUtils.dp2px(leftMarginDp);
        // Horizontal placement first centres the popup on the anchor, then clamps it to the left
        // margin and to boundsView's right edge; the right clamp is applied last and wins.
        // Example: anchor x 100, anchor width 60 and popupWidth 200 give 100 - 70 = 30. With the
        // margin at 40px, clampedX becomes 40. With bounds from 0 to 1080, 240 stays inside and
        // the right clamp is not hit.
        int width = boundsView.getWidth() + boundsLocation[0];
        int width2 = anchorLocation[0] - ((popupWidth - view.getWidth()) / 2);
        int clampedX = width2 < b2 ? b2 : width2;
        if (clampedX + popupWidth > width) {
            clampedX = width - popupWidth;
        }
        // tagOffsetX is subtracted after clamping, so a tag offset can move the popup past the
        // left margin.
        int popupX = clampedX - tagOffsetX;
        // sideMode picks the side. 0 means below if the measured height fits between the anchor top and
        // the screen bottom, with 20dp of slack. 1 forces below. Any other value forces above.
        boolean showBelow = sideMode == 0 ? measuredHeight <= (DensityUtils.getScreenHeight() - anchorLocation[1]) + DensityUtils.dp2px(20.0f) : sideMode == 1;
        // Only the marker for the chosen side stays visible, and that same marker receives the
        // layout params below.
        linearLayout.findViewById(R.id.ac9).setVisibility(showBelow ? View.VISIBLE : View.GONE);
        linearLayout.findViewById(R.id.aca).setVisibility(showBelow ? View.GONE : View.VISIBLE);
        // When below, the popup's top sits on the anchor's bottom edge. When above, its bottom
        // sits on the anchor's top, using the height measured earlier.
        int height = showBelow ? anchorLocation[1] + view.getHeight() : anchorLocation[1] - measuredHeight;
        // This is the anchor's horizontal centre relative to popupX, minus dp2px(4). Continuing
        // the example (anchor x 100, width 60, popupX 40), it is 90 - dp2px(4), and the marker's
        // left margin then subtracts a further dp2px(9).
        int width3 = anchorLocation[0] + ((int) (view.getWidth() / 2.0f)) + -popupX + (-DensityUtils.dp2px(4.0f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(28.0f), DensityUtils.dp2px(8.0f));
        // If the anchor has more than 5px of bottom padding and the popup is below, the marker
        // gets no top gap. Otherwise a popup below gets a dp2px(4) top gap, and a popup above gets
        // a negative dp2px(2) top margin that pulls the marker up.
        if (view.getPaddingBottom() > 5 && showBelow) {
            layoutParams.setMargins(width3 - DensityUtils.dp2px(9.0f), 0, 0, 0);
        } else if (showBelow) {
            layoutParams.setMargins(width3 - DensityUtils.dp2px(9.0f), DensityUtils.dp2px(4.0f), 0, 0);
        } else {
            layoutParams.setMargins(width3 - DensityUtils.dp2px(9.0f), -DensityUtils.dp2px(2.0f), 0, 0);
        }
        actorTagListView.setDown(showBelow);
        linearLayout.findViewById(showBelow ? R.id.ac9 : R.id.aca).setLayoutParams(layoutParams);
        // The coordinates come from getLocationInWindow and are passed with NO_GRAVITY, so they
        // are used directly as the popup's top-left corner in the anchor's window.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, popupX, height);
        return popupWindow;
    }

    /**
     * Resource ids of 0 become null strings before delegating. iconRes is passed through
     * unchanged, and createAlertDialog only uses it when positive. Every nonzero text id must name
     * a string resource, or getString throws.
     */
    public static CustomAlertDialogBuilder createAlertDialogWithRes(Context context, int titleRes, int messageRes, int iconRes, int buttonTextRes, int secondButtonTextRes, Runnable runnable, Runnable secondButtonAction) {
        Object[] objArr = {context, new Integer(titleRes), new Integer(messageRes), new Integer(iconRes), new Integer(buttonTextRes), new Integer(secondButtonTextRes), runnable, secondButtonAction};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15204453) ? (CustomAlertDialogBuilder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15204453) : createAlertDialog(context, titleRes == 0 ? null : context.getString(titleRes), messageRes == 0 ? null : context.getString(messageRes), iconRes, buttonTextRes == 0 ? null : context.getString(buttonTextRes), secondButtonTextRes != 0 ? context.getString(secondButtonTextRes) : null, runnable, secondButtonAction);
    }

    /**
     * The builder is returned without being shown. The second button is added before the first. A
     * button whose text is null or empty is left out along with its Runnable, so passing no button
     * texts gives only an icon, title and message. Title and message are passed on even when null.
     */
    public static CustomAlertDialogBuilder createAlertDialog(Context context, CharSequence title, CharSequence message, int iconRes, String buttonText, String secondButtonText, Runnable runnable, Runnable secondButtonAction) {
        Object[] objArr = {context, title, message, new Integer(iconRes), buttonText, secondButtonText, runnable, secondButtonAction};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6880818)) {
            return (CustomAlertDialogBuilder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6880818);
        }
        CustomAlertDialogBuilder customAlertDialogBuilder = new CustomAlertDialogBuilder(context);
        if (iconRes > 0) {
            customAlertDialogBuilder.addIcon(iconRes);
        }
        customAlertDialogBuilder.addTitle(title);
        customAlertDialogBuilder.addMessage(message);
        if (!TextUtils.isEmpty(secondButtonText)) {
            customAlertDialogBuilder.addButton(secondButtonText, secondButtonAction);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            customAlertDialogBuilder.addButton(buttonText, runnable);
        }
        return customAlertDialogBuilder;
    }

    /**
     * Lists the numbers in strArr under the R.string.vf title. Tapping one dismisses the dialog
     * and starts ACTION_DIAL with a tel: URI built by plain concatenation. ACTION_DIAL opens the
     * dialer with the number filled in rather than placing the call.
     */
    public static void showCallDialog(final Activity activity, final String[] strArr) {
        Object[] objArr = {activity, strArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1025289)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1025289);
        } else {
            AlertDialog create = new AlertDialog.Builder(activity).setTitle(R.string.vf).setItems(strArr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + strArr[which])));
                }
            }).create();
            create.setCanceledOnTouchOutside(true);
            create.show();
        }
    }

    /**
     * Text tooltip anchored to view and bounded by boundsView. leftMarginDp and rightMarginDp are the left and right margins
     * in dp, closable adds a close control, sideMode is the side mode as in showArrowPopup, altBackground selects one of
     * two backgrounds, and offsetX/offsetY shift the anchor point.
     */
    public static PopupWindow showTipPopup(Context context, View view, View boundsView, String title, HeadlineStyle headlineStyle, int leftMarginDp, int rightMarginDp, boolean closable, int sideMode, boolean altBackground, int offsetX, int offsetY, boolean keepOutsideTouch) {
        Object[] objArr = {context, view, boundsView, title, headlineStyle, new Integer(leftMarginDp), new Integer(rightMarginDp), new Byte(closable ? (byte) 1 : (byte) 0), new Integer(sideMode), new Byte(altBackground ? (byte) 1 : (byte) 0), new Integer(offsetX), new Integer(offsetY), new Byte(keepOutsideTouch ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1930757)) {
            return (PopupWindow) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1930757);
        }
        // An empty or null title also returns null here, on top of the same argument and
        // visibility checks as showArrowPopup.
        if (context == null || view == null || TextUtils.isEmpty(title) || boundsView == null || !view.isShown()) {
            return null;
        }
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.aba, null);
        linearLayout.setVisibility(View.VISIBLE);
        // The close control R.id.adb is visible only when closable; its click listener, set
        // further down, dismisses the popup.
        linearLayout.findViewById(R.id.adb).setVisibility(closable ? View.VISIBLE : View.GONE);
        TextView textView = (TextView) linearLayout.findViewById(R.id.bxn);
        TextView textView2 = (TextView) linearLayout.findViewById(R.id.c5s);
        textView.setText(title);
        // Style fields apply selectively. titleSize is applied only when positive, and the
        // subtitle view becomes visible only for a non-empty subtitle. A weight or textColor of -1
        // leaves that attribute alone. Any other textColor is read as a color resource id, not a
        // color value. These sizes must be set before the width measurement below, which reads
        // each TextView's paint.
        if (headlineStyle != null) {
            if (headlineStyle.titleSize > 0) {
                textView.setTextSize(headlineStyle.titleSize);
            }
            if (!TextUtils.isEmpty(headlineStyle.subtitle)) {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(headlineStyle.subtitle);
                textView2.setTextSize(headlineStyle.subtitleSize);
                if (headlineStyle.weight != -1.0f) {
                    textView2.setAlpha(headlineStyle.weight);
                }
                if (headlineStyle.textColor != -1) {
                    textView2.setTextColor(context.getResources().getColor(headlineStyle.textColor));
                }
            }
        }
        int tagOffsetX = 0;
        int tagWidth = -1;
        if (view.getTag() != null) {
            // Tag like "w:<width dp>:<x offset dp>"
            try {
                // Parsed exactly as in showArrowPopup. With the "w:0:10" that showWarningPopup
                // sets, tagWidth is dp2px(0), which is not positive and so is ignored, and
                // tagOffsetX is dp2px(10).
                String[] split = String.valueOf(view.getTag()).split(":");
                if (split.length > 1) {
                    tagWidth = DensityUtils.dp2px(Integer.parseInt(split[1]));
                }
                if (split.length > 2) {
                    tagOffsetX = DensityUtils.dp2px(Integer.parseInt(split[2]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int popupWidth;
        if (tagWidth > 0) {
            popupWidth = tagWidth + DensityUtils.dp2px(1.0f);
        } else {
            // Without a tag width, the popup takes the wider of the title and subtitle text
            // widths, each plus dp2px(1). Taking dp2px(1) as 3, dp2px(20) as 60 and a 1080px
            // screen: title 200 and subtitle 150 give max 203, which is within 1020, so popupWidth
            // becomes 263. A max of 1030 is capped at 1020.
            int max = Math.max(measureTextViewBounds(textView, title)[0] + DensityUtils.dp2px(1.0f), (headlineStyle == null || TextUtils.isEmpty(headlineStyle.subtitle)) ? 0 : measureTextViewBounds(textView2, headlineStyle.subtitle)[0] + DensityUtils.dp2px(1.0f));
            if (max > DensityUtils.getScreenWidth() - DensityUtils.dp2px(20.0f)) {
                popupWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(20.0f);
            } else {
                popupWidth = max + DensityUtils.dp2px(20.0f);
            }
        }
        int[] anchorLocation = new int[2];
        int[] boundsLocation = new int[2];
        view.getLocationInWindow(anchorLocation);
        boundsView.getLocationInWindow(boundsLocation);
        anchorLocation[0] = anchorLocation[0] + offsetX;
        anchorLocation[1] = anchorLocation[1] + offsetY;
        final PopupWindow popupWindow = new PopupWindow();
        // A closable popup (closable) takes touches and ignores outside touches. A non-closable one
        // passes touches through and is dismissed from outside, unless keepOutsideTouch turns outside touch off
        // as well.
        popupWindow.setTouchable(closable);
        popupWindow.setOutsideTouchable(!closable);
        if (keepOutsideTouch) {
            popupWindow.setOutsideTouchable(false);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setWidth(popupWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dismisses only if the popup is still showing, so a second tap, or a tap after some other
        // dismissal, does nothing.
        linearLayout.findViewById(R.id.adb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view3) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        if (altBackground) {
            linearLayout.findViewById(R.id.bcg).setBackground(context.getResources().getDrawable(R.drawable.sq));
        } else {
            linearLayout.findViewById(R.id.bcg).setBackground(context.getResources().getDrawable(R.drawable.sp));
        }
        popupWindow.setContentView(linearLayout);
        // The content is measured at the final width after the text, styles and background are
        // set, so measuredHeight includes wrapped lines and the background drawable's padding.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredHeight = linearLayout.getMeasuredHeight();
        int b = DensityUtils.dp2px(leftMarginDp);
        // The right bound is boundsView's right edge minus rightMarginDp dp, whereas the arrow popup uses the edge
        // itself.
        int b2 = (boundsLocation[0] + boundsView.getWidth()) - DensityUtils.dp2px(rightMarginDp);
        // Same centring and clamping as showArrowPopup, but between b and b2. Example: anchor x
        // 500, anchor width 80 and popupWidth 263 give 500 - 91 = 409, which the clamps then
        // check.
        int width = anchorLocation[0] - ((popupWidth - view.getWidth()) / 2);
        int clampedX = width < b ? b : width;
        if (clampedX + popupWidth > b2) {
            clampedX = b2 - popupWidth;
        }
        int popupX = clampedX - tagOffsetX;
        // Same three-way sideMode rule as showArrowPopup.
        boolean showBelow = sideMode == 0 ? measuredHeight <= (DensityUtils.getScreenHeight() - anchorLocation[1]) + DensityUtils.dp2px(20.0f) : sideMode == 1;
        linearLayout.findViewById(R.id.ac9).setVisibility(showBelow ? View.VISIBLE : View.GONE);
        linearLayout.findViewById(R.id.aca).setVisibility(showBelow ? View.GONE : View.VISIBLE);
        int height = showBelow ? anchorLocation[1] + view.getHeight() : anchorLocation[1] - measuredHeight;
        // Same marker target as showArrowPopup, but this marker is dp2px(14) by dp2px(4) and is
        // shifted by dp2px(3) instead of dp2px(9). When below, it gets a dp2px(5) top gap unless
        // the anchor has more than 5px of bottom padding. When above, it gets no top margin at
        // all.
        int width2 = anchorLocation[0] + ((int) (view.getWidth() / 2.0f)) + -popupX + (-DensityUtils.dp2px(4.0f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(14.0f), DensityUtils.dp2px(4.0f));
        if (view.getPaddingBottom() > 5 && showBelow) {
            layoutParams.setMargins(width2 - DensityUtils.dp2px(3.0f), 0, 0, 0);
        } else {
            layoutParams.setMargins(width2 - DensityUtils.dp2px(3.0f), showBelow ? DensityUtils.dp2px(5.0f) : 0, 0, 0);
        }
        linearLayout.findViewById(!showBelow ? R.id.aca : R.id.ac9).setLayoutParams(layoutParams);
        // The popup is returned so the caller can dismiss it. A closable popup otherwise closes
        // only through its control, since outside touch is off for it.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, popupX, height);
        return popupWindow;
    }

    /**
     * Shows a tip with a size-15 title and, when subtitle is non-empty, a size-12 subtitle colored
     * R.color.hz. A null title is turned into "" first, which showTipPopup then rejects, so
     * nothing appears. The resulting popup is not returned.
     */
    public static void showWarningPopup(Context context, View view, View boundsView, String title, @Nullable String subtitle) {
        Object[] objArr = {context, view, boundsView, title, subtitle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3509894)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3509894);
            return;
        }
        if (title == null) {
            title = "";
        }
        HeadlineStyle headlineStyle = new HeadlineStyle();
        headlineStyle.titleSize = 15;
        if (!TextUtils.isEmpty(subtitle)) {
            headlineStyle.subtitleSize = 12;
            headlineStyle.textColor = R.color.hz;
            headlineStyle.subtitle = subtitle;
        }
        // The tag stays on view after this call, so later popups anchored to the same view also
        // pick up the dp2px(10) shift. Its width field parses to 0 and is ignored, leaving the
        // width to the text.
        view.setTag("w:0:10");
        // Through the wrappers this becomes a 10dp left margin, 0 right margin, no close control,
        // automatic side and the altBackground=true background.
        showBasicTipPopup(context, view, boundsView, title, headlineStyle, 10, false, 0, true);
    }

    /**
     * The markers "NaN" and "--", null and empty text all become "NaN". Otherwise every character
     * other than digits, '.', 'E' and '-' is stripped, so "1,234.5万" becomes "1234.5". Text with
     * none of those characters becomes "", and a result such as "1-2" is returned as is.
     */
    public static String cleanNumberString(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 868577)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 868577);
        }
        if (TextUtils.equals("NaN", text) || TextUtils.equals("--", text) || TextUtils.isEmpty(text)) {
            return "NaN";
        }
        return Pattern.compile("[^0-9.E-]").matcher(text).replaceAll("");
    }

    /**
     * Reads the asset with the platform default charset and joins its lines with the line breaks
     * removed, so a multi-line JSON file comes back on one line. On IOException, such as a missing
     * asset, the message is logged and whatever was read so far is returned; that is "" when
     * opening fails.
     */
    public static String readAssetFile(Context context, String fileName) {
        Object[] objArr = {context, fileName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6592266)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6592266);
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (IOException e) {
            Logger.logMessage(e.getMessage());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns null when the key is absent or stored as "". Otherwise the stored JSON is parsed
     * with SparseIntArrayTypeAdapter, the adapter saveSparseIntArray writes with. A Gson parse
     * failure is not caught here.
     */
    public static SparseIntArray getSparseIntArray(String fileName, String key) {
        Object[] objArr = {fileName, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9096189)) {
            return (SparseIntArray) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9096189);
        }
        String string = SharedPrefUtils.getPrefs(fileName).getString(key, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return new GsonBuilder().registerTypeAdapter(SparseIntArray.class, new SparseIntArrayTypeAdapter()).create().fromJson(string, SparseIntArray.class);
    }

    /**
     * Returns 0 when there is no app context, no active network, or a type other than mobile or
     * Wi-Fi. Wi-Fi returns 4. For mobile, getSubtype() maps as follows: 1 or 2 give 1; 3 to 6 and
     * 12 give 2; 13 to 15 give 3; anything else gives 0.
     */
    public static int getNetworkType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5988497)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5988497)).intValue();
        } else if (MovieProApplication.getAppContext() == null) {
            return 0;
        } else {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) MovieProApplication.getAppContext().getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return 0;
            }
            int type = activeNetworkInfo.getType();
            if (type != ConnectivityManager.TYPE_MOBILE) {
                return type != ConnectivityManager.TYPE_WIFI ? 0 : 4;
            }
            int subtype = activeNetworkInfo.getSubtype();
            if (subtype != 1 && subtype != 2) {
                if (subtype != 3 && subtype != 4 && subtype != 5 && subtype != 6) {
                    switch (subtype) {
                        case 12:
                            return 2;
                        case 13:
                        case 14:
                        case 15:
                            return 3;
                        default:
                            return 0;
                    }
                }
                return 2;
            }
            return 1;
        }
    }

    /**
     * Accepts two stored formats. A JSON object is read as SparseIntArrayData, and entries 0 to
     * size-1 are copied from keys[i] and values[i], so both arrays need at least size entries; a
     * repeated key keeps its last value. Any other JSON goes through SparseIntArrayTypeAdapter, as
     * in getSparseIntArray. A missing or empty string, or a size of 0 or less, gives null.
     */
    public static SparseIntArray loadSparseIntArray(String fileName, String key) {
        Object[] objArr = {fileName, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15348266)) {
            return (SparseIntArray) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15348266);
        }
        String string = SharedPrefUtils.getPrefs(fileName).getString(key, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        if (JsonParser.parseString(string).isJsonObject()) {
            SparseIntArrayData sparseIntArrayData = (SparseIntArrayData) new GsonBuilder().create().fromJson(string, new TypeToken<SparseIntArrayData>() {
            }.getType());
            if (sparseIntArrayData == null || sparseIntArrayData.size <= 0) {
                return null;
            }
            SparseIntArray sparseIntArray = new SparseIntArray();
            for (int i = 0; i < sparseIntArrayData.size; i++) {
                sparseIntArray.put(sparseIntArrayData.keys[i], sparseIntArrayData.values[i]);
            }
            if (sparseIntArray.size() > 0) {
                return sparseIntArray;
            }
            return null;
        }
        return new GsonBuilder().registerTypeAdapter(SparseIntArray.class, new SparseIntArrayTypeAdapter()).create().fromJson(string, SparseIntArray.class);
    }

    /**
     * Pads 1 to 9 with a leading zero, so 7 gives "07". Zero, negatives and values of 10 or more
     * come back unpadded, so 0 gives "0" and -3 gives "-3".
     */
    public static String formatTwoDigits(int value) {
        Object[] objArr = {new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11315234)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11315234);
        }
        if (value >= 10 || value <= 0) {
            return String.valueOf(value);
        }
        return "0" + value;
    }

    /**
     * Appends each element followed by separator, then cuts the last character off the result.
     * With [1, 2, 3] and "," this builds "1,2,3," and returns "1,2,3". A null or empty iterator
     * returns "". The iterator is consumed in the process.
     */
    public static String joinWithSeparator(Iterator<Integer> it, String separator) {
        Object[] objArr = {it, separator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5566950)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5566950);
        }
        String joined = "";
        if (it == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        while (it.hasNext()) {
            sb.append(it.next());
            sb.append(separator);
        }
        String sb2 = sb.toString();
        if (sb2.length() > 1) {
            joined = sb2.substring(0, sb2.length() - 1);
        }
        return joined;
    }

    /**
     * textSizeSp is in sp. At scaledDensity 3, textSizeSp = 14 gives a 42px paint size.
     */
    public static float measureTextWidth(Context context, String text, int textSizeSp) {
        Object[] objArr = {context, text, new Integer(textSizeSp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1958481)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1958481)).floatValue();
        }
        TextPaint textPaint = new TextPaint();
        // scaledDensity includes the user's system font scale, so the same textSizeSp measures
        // wider when the font size setting is enlarged.
        textPaint.setTextSize(context.getResources().getDisplayMetrics().scaledDensity * textSizeSp);
        return textPaint.measureText(text);
    }

    /**
     * Returns {width, height}. The width is paint.measureText(text) with its fraction dropped, so
     * 42.9 becomes 42. text must not be null.
     */
    public static int[] measureTextBounds(Paint paint, String text) {
        Object[] objArr = {paint, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15189112)) {
            return (int[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15189112);
        }
        int[] bounds = new int[2];
        Rect rect = new Rect();
        // Height always comes from one CJK glyph, whatever text holds, so empty or Latin text still
        // reports a full line height.
        paint.getTextBounds("猫", 0, 1, rect);
        bounds[0] = Float.valueOf(paint.measureText(text)).intValue();
        bounds[1] = rect.height();
        return bounds;
    }

    /**
     * Same as measureTextBounds, but it uses textView's own paint, so the view's current text size
     * and typeface apply. The text shown in the view is ignored; only the text argument is
     * measured.
     */
    public static int[] measureTextViewBounds(TextView textView, String text) {
        Object[] objArr = {textView, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6904387)) {
            return (int[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6904387);
        }
        int[] bounds = new int[2];
        TextPaint paint = textView.getPaint();
        Rect rect = new Rect();
        paint.getTextBounds("猫", 0, 1, rect);
        bounds[0] = Float.valueOf(paint.measureText(text)).intValue();
        bounds[1] = rect.height();
        return bounds;
    }

    /**
     * Counts each character for which isCjkChar is true twice, so "中文ab" has length 4 with 2 such
     * characters, giving 6. text must not be null.
     */
    public static int getDisplayLength(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5056667)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5056667)).intValue();
        }
        int length = text.length();
        int cjkCount = 0;
        for (int i2 = 0; i2 < length; i2++) {
            if (isCjkChar(text.charAt(i2))) {
                cjkCount++;
            }
        }
        return length + cjkCount;
    }

    /**
     * Swaps the action bar title for the custom layout R.layout.a9. R.id.title gets the title
     * text, and R.id.a8x gets image R.drawable.ad8 and finishes activity when tapped. R.id.c9n is
     * visible only when showSubIcon is true. Nothing happens if the activity has no support action
     * bar. The custom view's parent must be a Toolbar or the cast throws ClassCastException; that
     * Toolbar's padding and content insets are then zeroed.
     */
    public static void setupActionBar(final AppCompatActivity activity, boolean z, String title, boolean showSubIcon) {
        Object[] objArr = {activity, new Byte(z ? (byte) 1 : (byte) 0), title, new Byte(showSubIcon ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5932410)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5932410);
            return;
        }
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setCustomView(R.layout.a9);
        ((TextView) supportActionBar.getCustomView().findViewById(R.id.title)).setText(title);
        ((ImageView) supportActionBar.getCustomView().findViewById(R.id.a8x)).setImageResource(R.drawable.ad8);
        supportActionBar.getCustomView().findViewById(R.id.c9n).setVisibility(showSubIcon ? View.VISIBLE : View.GONE);
        ((ImageView) supportActionBar.getCustomView().findViewById(R.id.a8x)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        Toolbar toolbar = (Toolbar) supportActionBar.getCustomView().getParent();
        toolbar.setPadding(0, 0, 0, 0);
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Besides the CJK ideograph blocks, this accepts General Punctuation (curly quotes, dashes,
     * ellipsis), CJK Symbols and Punctuation, and Halfwidth and Fullwidth Forms. So '“' and '，'
     * count here and are counted twice in getDisplayLength, while 'a' and '1' are not.
     */
    public static boolean isCjkChar(char ch) {
        Object[] objArr = {new Character(ch)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11038070)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11038070)).booleanValue();
        }
        Character.UnicodeBlock of = Character.UnicodeBlock.of(ch);
        return of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || of == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || of == Character.UnicodeBlock.GENERAL_PUNCTUATION || of == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || of == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Checks network type 0 first and returns true if it is CONNECTED or CONNECTING, then applies
     * the same test to type 1. An exception from either query is logged, and the next step still
     * runs. A missing app context or ConnectivityManager returns false. CONNECTING counts as
     * connected, so true does not mean traffic can flow yet.
     */
    public static boolean isNetworkConnected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4288081)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4288081)).booleanValue();
        }
        if (MovieProApplication.getAppContext() == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) MovieProApplication.getAppContext().getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        try {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
            if (networkInfo != null) {
                NetworkInfo.State state = networkInfo.getState();
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
            if (wifiInfo != null) {
                NetworkInfo.State wifiState = wifiInfo.getState();
                return wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return false;
    }

    /**
     * Parses with BigDecimal, then matches its toString against an optional minus, digits and an
     * optional fraction. So "12.50", ".5" (printed as 0.5) and "+5" (printed as 5) are numeric.
     * "1e3" is not, because toString gives "1E+3". Blank-padded text, letters and null throw and
     * give false.
     */
    public static boolean isNumeric(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8124194)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8124194)).booleanValue();
        }
        try {
            return Pattern.compile("-?[0-9]+(\\.[0-9]+)?").matcher(new BigDecimal(text).toString()).matches();
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Checks run in order: empty, then display length within [minLength, maxLength] inclusive, then the first
     * character must be CJK or an ASCII letter. Each failure shows its message in textView if
     * given, otherwise as a toast.
     */
    public static boolean validateLength(String text, Activity activity, TextView textView, int minLength, int maxLength) {
        Object[] objArr = {text, activity, textView, new Integer(minLength), new Integer(maxLength)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15207869)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15207869)).booleanValue();
        }
        // activity is used in every failing branch, even when textView is given, because each
        // message is loaded with activity.getString.
        if (TextUtils.isEmpty(text)) {
            if (textView != null) {
                textView.setText(activity.getString(R.string.aqr));
            } else {
                ToastUtils.show(activity, activity.getString(R.string.aqr), 1);
            }
            return false;
        }
        // Display length counts CJK-type characters twice. With min 4 and max 16, "张三" (display
        // length 4) passes, but "张" (2) fails with R.string.aqq formatted with min and max.
        int displayLength = getDisplayLength(text);
        if (displayLength < minLength || displayLength > maxLength) {
            if (textView != null) {
                textView.setText(activity.getString(R.string.aqq, new Object[]{Integer.valueOf(minLength), Integer.valueOf(maxLength)}));
            } else {
                ToastUtils.show(activity, activity.getString(R.string.aqq, new Object[]{Integer.valueOf(minLength), Integer.valueOf(maxLength)}), 1);
            }
            return false;
        }
        // Reached only when the length is in range. The two ranges are ASCII 'A' to 'Z' and 'a' to
        // 'z', so "张三" and "Tom1" pass while "1abc" and "_abc" fail with R.string.aqp. Any
        // isCjkChar punctuation, such as '“', also passes as a first character.
        char charAt = text.charAt(0);
        if (isCjkChar(charAt) || (charAt > '@' && charAt < '[')) {
            return true;
        }
        if (charAt > '`' && charAt < '{') {
            return true;
        }
        if (textView != null) {
            textView.setText(activity.getString(R.string.aqp));
        } else {
            ToastUtils.show(activity, activity.getString(R.string.aqp), 1);
        }
        return false;
    }

    /**
     * textSizeSp is the text size in sp and maxWidthDp the width limit in dp. Empty text is never too wide.
     */
    public static boolean isTextTooWide(Context context, String text, int textSizeSp, int maxWidthDp) {
        Object[] objArr = {context, text, new Integer(textSizeSp), new Integer(maxWidthDp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6166351)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6166351)).booleanValue();
        } else if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            float measureTextWidth = measureTextWidth(context, text, textSizeSp);
            float b = DensityUtils.dp2px(maxWidthDp);
            // True once the width plus 6px exceeds the limit. With a 300px limit, a 295px width
            // gives 301 > 300 and counts as too wide, while 294px gives exactly 300 and does not.
            return measureTextWidth > b || measureTextWidth + 6.0f > b;
        }
    }

    /**
     * Writes the array as JSON through SparseIntArrayTypeAdapter under key. A null array writes
     * nothing and leaves any earlier value in place. apply() writes to disk asynchronously.
     */
    public static void saveSparseIntArray(String fileName, String key, SparseIntArray sparseIntArray) {
        Object[] objArr = {fileName, key, sparseIntArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10148555)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10148555);
            return;
        }
        SharedPreferences.Editor editor = SharedPrefUtils.getEditor(fileName);
        if (sparseIntArray != null) {
            editor.putString(key, new GsonBuilder().registerTypeAdapter(SparseIntArray.class, new SparseIntArrayTypeAdapter()).create().toJson(sparseIntArray));
            editor.apply();
        }
    }

    /**
     * Same write as saveSparseIntArray, plus an int stored under "sp_version_" + key and set to 9
     * in the same apply. The int is written only when it is missing or 0, so a stored nonzero
     * version is never overwritten here. Nothing is written for a null array.
     */
    public static void saveSparseIntArrayWithVersion(String fileName, String key, SparseIntArray sparseIntArray) {
        Object[] objArr = {fileName, key, sparseIntArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10043619)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10043619);
            return;
        }
        SharedPreferences.Editor editor = SharedPrefUtils.getEditor(fileName);
        SharedPreferences prefs = SharedPrefUtils.getPrefs(fileName);
        if (sparseIntArray != null) {
            editor.putString(key, new GsonBuilder().registerTypeAdapter(SparseIntArray.class, new SparseIntArrayTypeAdapter()).create().toJson(sparseIntArray));
            if (prefs.getInt("sp_version_" + key, 0) == 0) {
                editor.putInt("sp_version_" + key, 9);
            }
            editor.apply();
        }
    }

    /**
     * Like parseFloatSafe, except the exact string "NaN" gives -1.0 instead of NaN. Null and
     * unparseable text also give -1.0. Other spellings Float.parseFloat accepts, such as
     * "Infinity", pass through as parsed.
     */
    public static Float parseFloatOrMinusOne(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10464257)) {
            return (Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10464257);
        }
        try {
            if (TextUtils.equals("NaN", text)) {
                return Float.valueOf(-1.0f);
            }
            return Float.valueOf(Float.parseFloat(text));
        } catch (Exception unused) {
            return Float.valueOf(-1.0f);
        }
    }

    /**
     * Builds a popup with no style, no close control, automatic side and the default background.
     * Via showPopupWithOffset it reaches showTipPopup with a 10dp left margin, 0 right margin,
     * zero offsets and keepOutsideTouch false, so outside touches dismiss it.
     */
    public static PopupWindow showSimpleTextPopup(Context context, View view, View boundsView, String title) {
        Object[] objArr = {context, view, boundsView, title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5715762) ? (PopupWindow) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5715762) : showPopupWithOffset(context, view, boundsView, title, false, 0, false);
    }

    /**
     * Same as showTipPopup with keepOutsideTouch fixed to false, so a non-closable popup from here
     * dismisses on an outside touch.
     */
    public static PopupWindow showStyledPopup(Context context, View view, View boundsView, String title, HeadlineStyle headlineStyle, int leftMarginDp, int rightMarginDp, boolean closable, int sideMode, boolean altBackground, int offsetX, int offsetY) {
        Object[] objArr = {context, view, boundsView, title, headlineStyle, new Integer(leftMarginDp), new Integer(rightMarginDp), new Byte(closable ? (byte) 1 : (byte) 0), new Integer(sideMode), new Byte(altBackground ? (byte) 1 : (byte) 0), new Integer(offsetX), new Integer(offsetY)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12795074) ? (PopupWindow) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12795074) : showTipPopup(context, view, boundsView, title, headlineStyle, leftMarginDp, rightMarginDp, closable, sideMode, altBackground, offsetX, offsetY, false);
    }

    /**
     * Fixes rightMarginDp and both offsets to 0 and forwards the remaining arguments to
     * showStyledPopup.
     */
    public static PopupWindow showBasicTipPopup(Context context, View view, View boundsView, String title, HeadlineStyle headlineStyle, int leftMarginDp, boolean closable, int sideMode, boolean altBackground) {
        Object[] objArr = {context, view, boundsView, title, headlineStyle, new Integer(leftMarginDp), new Byte(closable ? (byte) 1 : (byte) 0), new Integer(sideMode), new Byte(altBackground ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2419174) ? (PopupWindow) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2419174) : showStyledPopup(context, view, boundsView, title, headlineStyle, leftMarginDp, 0, closable, sideMode, altBackground, 0, 0);
    }

    /**
     * Forwards with no headline style, a 10dp left margin, a 0 right margin and both offsets fixed
     * at 0; closable, sideMode and altBackground pass through.
     */
    public static PopupWindow showPopupWithOffset(Context context, View view, View boundsView, String title, boolean closable, int sideMode, boolean altBackground) {
        Object[] objArr = {context, view, boundsView, title, new Byte(closable ? (byte) 1 : (byte) 0), new Integer(sideMode), new Byte(altBackground ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13040517) ? (PopupWindow) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13040517) : showStyledPopup(context, view, boundsView, title, null, 10, 0, closable, sideMode, altBackground, 0, 0);
    }

    /**
     * email must be non-null. Top-level domains of 2-4 letters, or a bracketed numeric address, are
     * accepted.
     */
    public static boolean isValidEmail(String email) {
        Object[] objArr = {email};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The local part allows letters, digits, '_', '-' and '.'. The domain is either one or
        // more labels each ending in a dot, or '[' followed by three dotted groups of 1 to 3
        // digits. The final part is 2 to 4 letters or 1 to 3 digits, followed by an optional ']'.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6327201) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6327201)).booleanValue() : Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$").matcher(email).matches();
    }

    /**
     * Delegates to setupActionBar with false as its boolean second argument; title and showSubIcon
     * pass through unchanged.
     */
    public static void setupToolbarTitle(AppCompatActivity activity, String title, boolean showSubIcon) {
        Object[] objArr = {activity, title, new Byte(showSubIcon ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8669781)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8669781);
        } else {
            setupActionBar(activity, false, title, showSubIcon);
        }
    }

    /**
     * Has no PatchProxy check, unlike most methods here, and always returns false.
     */
    public static boolean isDisabled() {
        return false;
    }

    /**
     * Only ASCII '0' to '9' count; full-width digits such as '１' return false.
     */
    public static final boolean isDigitChar(char ch) {
        Object[] objArr = {new Character(ch)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7006863) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7006863)).booleanValue() : ch >= '0' && ch <= '9';
    }

    /**
     * Always returns false and has no PatchProxy check.
     */
    public static boolean isDisabledFlag() {
        return false;
    }

    /**
     * The username must have a display length of 4 to 16, with CJK-type characters counting twice,
     * so at most 8 ideographs fit. It must also start with a CJK-type character or an ASCII
     * letter. Failures are reported through textView or a toast, as in validateLength.
     */
    public static boolean validateUsername(String userName, Activity activity, TextView textView) {
        Object[] objArr = {userName, activity, textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8712481) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8712481)).booleanValue() : validateLength(userName, activity, textView, 4, 16);
    }

    /**
     * Half-width characters take half the width of a CJK character: printable ASCII and the
     * half-width katakana and punctuation forms (U+FF61 to U+FF9F).
     */
    public static boolean isHalfWidthChar(char ch) {
        // No PatchProxy check here. The ASCII range runs from space (0x20) to '~' inclusive, so
        // control characters and DEL are not half-width.
        return (ch >= ' ' && ch <= '~') || (ch >= '\uFF61' && ch <= '\uFF9F');
    }
}
