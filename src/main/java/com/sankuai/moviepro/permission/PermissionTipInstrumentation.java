/*
 * Shows an explanation banner over an activity's content while the system permission dialog is up,
 * then removes it when the activity returns. execStartActivity detects the permission-request
 * launch, builds text with buildPermissionTip, creates the view with createTipView and posts its
 * addition to android.R.id.content after 200 ms. State lives in the activity's own Intent:
 * permission_view_id holds the banner id, and callActivityOnPause sets permission_view_is_showing.
 * callActivityOnResume and callActivityOnDestroy then call clearPermissionTip, which acts only
 * once that flag is set.
 */
package com.sankuai.moviepro.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.LineHeightSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;
import com.sankuai.moviepro.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 在系统授权面板弹出时为用户显示权限说明提示
 */
public class PermissionTipInstrumentation extends MTInstrumentation {

    /**
     * Read by each PatchProxy.isSupport check here. When it passes, the call is handed to
     * PatchProxy.accessDispatch instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intent extra keys, written on the host activity's Intent so state set in one lifecycle
     * callback is visible in the next.
     */
    private static final String permission_view_id = "permission_view_id";
    private static final String permission_view_is_showing = "permission_view_is_showing";

    /**
     * Maps a permission name to {title, description}. Paired permissions (fine/coarse location,
     * read/write storage, read/write calendar) share one array, which lets buildPermissionTip drop
     * the repeated description.
     */
    public static final Map<String, String[]> permissionTips = new HashMap<>();

    static {
        String locationTitle = "请打开定位";
        String locationDesc = "示例应用将使用您的位置信息，为您提供所在城市附近的影院信息";
        String[] locationTip = {locationTitle, locationDesc};
        permissionTips.put(Manifest.permission.ACCESS_FINE_LOCATION, locationTip);
        permissionTips.put(Manifest.permission.ACCESS_COARSE_LOCATION, locationTip);

        String storageTitle = "请允许开启相册/图库";
        String storageDesc = "允许后，可用于从本地相册选取图片进行头像更改、上传本地图片、上传发布视频，以及保存图片到相册";
        String[] storageTip = {storageTitle, storageDesc};
        permissionTips.put(Manifest.permission.READ_EXTERNAL_STORAGE, storageTip);
        permissionTips.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, storageTip);

        String cameraTitle = "请允许开启相机拍摄";
        String cameraDesc = "允许后，才可以使用相机拍摄照片进行头像更改、实名认证、二维码扫描";
        permissionTips.put(Manifest.permission.CAMERA, new String[] {cameraTitle, cameraDesc});

        String calendarTitle = "请允许开启日历";
        String calendarDesc = "允许后，可正常使用添加提醒功能";
        String[] calendarTip = {calendarTitle, calendarDesc};
        permissionTips.put(Manifest.permission.READ_CALENDAR, calendarTip);
        permissionTips.put(Manifest.permission.WRITE_CALENDAR, calendarTip);

        String audioTitle = "请允许开启麦克风";
        String audioDesc = "允许后，可正常使用语音验证功能";
        permissionTips.put(Manifest.permission.RECORD_AUDIO, new String[] {audioTitle, audioDesc});
    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle options) {
        Object[] args = {who, contextThread, token, target, intent, new Integer(requestCode), options};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10361447)) {
            return (Instrumentation.ActivityResult) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10361447);
        }
        // A launch that is not a permission request, or that carries no permission names, goes to
        // the superclass unchanged.
        if (isPermissionRequestIntent(who, target, intent)) {
            String permissions[] = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            if (permissions == null || permissions.length == 0) {
                return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
            }

            // Null means there is nothing to explain, for example when every listed permission is
            // already granted, so the dialog opens without a banner.
            Pair<String, String> tipPair = buildPermissionTip(who, permissions, true);
            if (tipPair == null) {
                return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
            }

            try {
                Activity activity = null;
                if (who instanceof Activity) {
                    activity = (Activity) who;
                    View contentView =  activity.findViewById(android.R.id.content);

                    if (contentView instanceof ViewGroup) {
                        ViewGroup contentView0 = (ViewGroup) contentView;
                        int[] location = new int[2];
                        contentView0.getLocationInWindow(location);
                        int topMargin = 0;
                        // When the content view starts at the window's top (y 0), the banner is
                        // moved down by the status bar height; otherwise it gets no top margin.
                        if (location[1] == 0) {
                            topMargin = DisplayUtils.getStatusBarHeight();
                        }

                        TextView tipView = PermissionTipInstrumentation.createTipView(who, tipPair, topMargin);
                        int newTipViewId = tipView.getId();
                        Intent thisIntent = activity.getIntent();
                        // A banner left by an earlier request on this activity is removed before
                        // the new id is recorded, so repeated requests do not stack banners.
                        int tipViewId = thisIntent.getIntExtra(permission_view_id, -1);
                        if (tipViewId != -1) {
                            View oldTipView = contentView0.findViewById(tipViewId);
                            if (oldTipView != null) {
                                contentView0.removeView(oldTipView);
                            }
                        }

                        thisIntent.putExtra(permission_view_id, newTipViewId);

                        // 延迟添加权限提示弹框
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                contentView0.addView(tipView);
                            }
                        };
                        // The R.id.cp1 tag holds the last pending add. Cancelling it first means
                        // only the newest banner is added, and clearPermissionTip uses the same
                        // tag to cancel an add that has not run yet.
                        Object oldTag = contentView0.getTag(R.id.cp1);
                        if (oldTag instanceof Runnable) {
                            contentView0.removeCallbacks((Runnable) oldTag);
                        }
                        contentView0.setTag(R.id.cp1, runnable);
                        // The add runs 200 ms later on the content view's handler, and the dialog
                        // launch below does not wait for it.
                        contentView0.postDelayed(runnable, 200);
                    }
                }
                // Each path ends in the superclass launch, so the permission dialog still opens
                // even if building or placing the banner throws.
                return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
            } catch (Exception e) {
                e.printStackTrace();
                return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
            }
        }
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5874673)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5874673);
            return;
        }
        super.callActivityOnResume(activity);
        // clearPermissionTip removes the banner here only if an earlier pause marked it as
        // showing.
        clearPermissionTip(activity);
    }

    @Override
    public void callActivityOnPause(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11151207)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11151207);
            return;
        }
        super.callActivityOnPause(activity);
        Intent thisIntent = activity.getIntent();
        // The banner is marked showing only when an id was recorded, so a pause with no permission
        // request leaves resume nothing to clear.
        if (thisIntent.hasExtra(permission_view_id)) {
            thisIntent.putExtra(permission_view_is_showing, true);
        }
    }

    @Override
    public void callActivityOnDestroy(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3048085)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3048085);
            return;
        }
        // Cleared before the superclass destroy call, which cancels a pending add and removes a
        // banner marked as showing.
        clearPermissionTip(activity);
        super.callActivityOnDestroy(activity);
    }

    public static boolean isPermissionRequestIntent(Context who, String target, Intent intent) {
        Object[] args = {who, target, intent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 6610530)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 6610530);
        }
        // Every check must hold. The target prefix and action identify the platform's
        // permission-request launch, and who must be an Activity because the banner attaches to
        // its content view.
        return target != null && target.startsWith("@android:requestPermissions:") && intent != null && Objects.equals(intent.getAction(), "android.content.pm.action.REQUEST_PERMISSIONS") && who instanceof Activity;
    }

    /**
     * 构建权限提示弹框的显示文案
     *
     * @param checkShouldShowRationale 是否排除掉选择由不再询问的权限对象
     * @return 文案，为空表示不需要权限提示弹框
     */
    @SuppressWarnings("unchecked")
    public static Pair<String, String> buildPermissionTip(Context who, String permissions[], boolean checkShouldShowRationale) {
        Object[] args = {who, permissions, new Byte(checkShouldShowRationale ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 239914)) {
            return (Pair<String, String>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 239914);
        }
        // sb collects distinct descriptions, and usedDesc keeps a shared description, such as fine
        // and coarse location, from appearing twice.
        StringBuilder sb = new StringBuilder();
        Set<String> usedDesc = new HashSet<>();
        String title = null;

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(who, permission) != PackageManager.PERMISSION_GRANTED) {
                // The flag defaults to true, so this skip applies only when the system would show
                // no rationale and PermissionPreferences holds false for the permission.
                if (checkShouldShowRationale && who instanceof Activity && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) who, permission) && !PermissionPreferences.getInstance().getFlag(permission, true)) {
                    // 被拒绝时勾选不再询问，因为无法再唤起系统弹框了，所以不显示弹框
                    continue;
                }

                String[] permissionTip = permissionTips.get(permission);
                if (permissionTip != null && usedDesc.add(permissionTip[1])) {
                    // Example: {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CAMERA} with none
                    // granted. Fine location sets the location title and text; coarse adds nothing
                    // because its description is already used. Camera then switches to the generic
                    // title and appends its text after a blank line.
                    if (title == null) {
                        title = permissionTip[0];
                    } else {
                        title = "请允许开启权限";
                    }

                    if (sb.length() > 0) {
                        sb.append("\n\n");
                    }

                    sb.append(permissionTip[1]);
                }
            }
        }

        // The title stays null when every permission is granted, skipped, or missing from
        // permissionTips.
        if (title == null) {
            return null;
        } else {
            String tip = sb.toString();
            return new Pair<>(title, tip);
        }
    }

    @NotNull
    public static TextView createTipView(Context who, Pair<String, String> tipPair, int topMargin) {
        Object[] args = {who, tipPair, new Integer(topMargin)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 12985677)) {
            return (TextView) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 12985677);
        }
        TextView tipView = new TextView(who);
        // Title and description are joined by one newline. The spans below cover only the title
        // characters, from 0 to the title's length.
        SpannableStringBuilder ssb = new SpannableStringBuilder(tipPair.first + "\n" + tipPair.second);
        int title_end_index = tipPair.first.length();

        ssb.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(15)), 0, title_end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, title_end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // chooseHeight is called for each laid-out line in the span, so a title that wraps gets
        // the extra descent on each line.
        ssb.setSpan(new LineHeightSpan() {
            @Override
            public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
                adjustFontDescent(text, start, end, spanstartv, lineHeight, fm);
            }
        }, 0, title_end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tipView.setText(ssb);
        // Width matches the parent with 11 dp side insets; topMargin comes from the caller's
        // status-bar check.
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        mlp.topMargin = topMargin;
        mlp.leftMargin = mlp.rightMargin = DisplayUtils.dpToPx(11);
        tipView.setLayoutParams(mlp);
        PaintDrawable pd = new PaintDrawable(0xffffffff);
        pd.setCornerRadius(DisplayUtils.dpToPx(12));
        tipView.setBackground(pd);
        tipView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.au7, 0, 0, 0);
        tipView.setCompoundDrawablePadding(DisplayUtils.dpToPx(15));
        tipView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dpToPx(20);
        tipView.setPadding(padding, padding, padding, padding);
        tipView.setTextColor(who.getColor(R.color.gx));
        tipView.setTextSize(13);
        // A fixed id: execStartActivity records it in the Intent, and clearPermissionTip finds the
        // banner by it.
        tipView.setId(R.id.cp0);
        return tipView;
    }

    public static void adjustFontDescent(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        Object[] args = {text, new Integer(start), new Integer(end), new Integer(spanstartv), new Integer(lineHeight), fm};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 8451523)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 8451523);
            return;
        }
        // Adds 5 dp, converted to pixels, to the line's descent, which leaves extra space below
        // each title line.
        fm.descent += DisplayUtils.dpToPx(5);
    }

    public static void clearPermissionTip(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 1113445)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 1113445);
            return;
        }
        Intent thisIntent = activity.getIntent();
        // Nothing happens unless callActivityOnPause marked the banner showing. The flag is
        // removed before the id checks, so it is used only once.
        if (!thisIntent.getBooleanExtra(permission_view_is_showing, false)) {
            return;
        }

        thisIntent.removeExtra(permission_view_is_showing);
        int tipViewId = thisIntent.getIntExtra(permission_view_id, -1);
        if (tipViewId == -1) {
            return;
        }

        // The id extra is dropped before the view lookup, so a later execStartActivity finds no
        // old id and the next pause does not mark a stale banner.
        thisIntent.removeExtra(permission_view_id);

        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            // Cancels an add still waiting out its 200 ms delay, so the banner cannot appear after
            // it has been cleared.
            Object tag = content.getTag(R.id.cp1);
            if (tag instanceof Runnable) {
                content.removeCallbacks((Runnable) tag);
                content.setTag(R.id.cp1, null);
            }
        }

        View tipView = activity.findViewById(tipViewId);
        if (tipView == null) {
            return;
        }

        // The banner is removed from whichever parent holds it, which is the content view once the
        // posted add has run.
        ViewParent viewParent = tipView.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeView(tipView);
        }
    }
}
