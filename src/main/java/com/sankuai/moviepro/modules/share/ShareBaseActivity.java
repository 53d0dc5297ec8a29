/*
 * Base screen for a share panel. onCreate hides the action bar, makes the status bar transparent
 * and inflates getLayoutId(). It then calls initViews, initData and initListeners in that order,
 * so subclass hooks can use the views bound first. createShareType turns a ShareData's channel
 * number into a BaseShareType handler. Activity results and each resume are passed on to the
 * bottom block, and the close view or a touch outside the window ends the screen with no exit
 * animation. Each method first asks PatchProxy whether a redirect is registered; if so, it
 * dispatches there and skips its own body.
 */
package com.sankuai.moviepro.modules.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.member.ShareData;
import com.sankuai.moviepro.modules.share.sina.WeiboImageShare;
import com.sankuai.moviepro.modules.share.sina.WeiboTextShare;
import com.sankuai.moviepro.modules.share.type.BaseShareType;
import com.sankuai.moviepro.modules.share.type.ClipboardShare;
import com.sankuai.moviepro.modules.share.type.CopyLinkShareType;
import com.sankuai.moviepro.modules.share.type.ImageShareType;
import com.sankuai.moviepro.modules.share.type.QqFriendShare;
import com.sankuai.moviepro.modules.share.type.QqImageShare;
import com.sankuai.moviepro.modules.share.type.QzoneShare;
import com.sankuai.moviepro.modules.share.type.SaveImageShareType;
import com.sankuai.moviepro.modules.share.type.TextShareType;
import com.sankuai.moviepro.modules.share.type.WeChatMiniProgramShareType;
import com.sankuai.moviepro.modules.share.type.WeChatSessionShareType;
import com.sankuai.moviepro.modules.share.type.WeChatWebpageShareType;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;

public abstract class ShareBaseActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound in initViews. It stays null if the layout has no such view, which is why the lifecycle
     * callbacks check it before use.
     */
    public MovieShareBottomBlock bottomBlock;

    /**
     * Bound from the layout in initViews and open to subclasses after that.
     */
    public View overlayView;

    public int pendingType;

    public String shareText;

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    /**
     * Runs from onCreate after setContentView, so the lookups search the layout from getLayoutId.
     * The close view must exist there, or setOnClickListener is called on null and throws.
     */
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9114264)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9114264);
            return;
        }
        bottomBlock = findViewById(R.id.nq);
        overlayView = findViewById(R.id.i3);
        findViewById(R.id.bde).setOnClickListener(this::onCloseClick);
    }

    /**
     * shareData must be non-null, since its channel is read at once. The result is null for any
     * channel not listed and for channel 8 without a picture, so callers must check it. For
     * example, channel 4 with an empty url gives a QqImageShare whose imagePath is the picture;
     * with a url it gives a QqFriendShare.
     */
    public BaseShareType createShareType(ShareData shareData) {
        if (PatchProxy.isSupport(new Object[]{shareData}, this, changeQuickRedirect, 182049)) {
            return (BaseShareType) PatchProxy.accessDispatch(new Object[]{shareData}, this, changeQuickRedirect, 182049);
        }
        BaseShareType shareType = null;
        switch (shareData.shareChannel) {
            case 1:
                // imageOnly is tested first, so an image-only share goes to the session type even
                // when mini-program data is also present.
                if (shareData.imageOnly) {
                    shareType = new WeChatSessionShareType();
                    shareType.imagePath = shareData.pic;
                } else if (shareData.wxMiniObject != null) {
                    shareType = new WeChatMiniProgramShareType(shareData);
                } else {
                    shareType = new WeChatWebpageShareType();
                }
                break;
            case 2:
                if (shareData.imageOnly) {
                    shareType = new TextShareType();
                    shareType.imagePath = shareData.pic;
                } else {
                    shareType = new ImageShareType();
                }
                break;
            case 6:
                if (shareData.imageOnly) {
                    shareType = new WeiboImageShare();
                    shareType.imagePath = shareData.pic;
                } else {
                    shareType = new WeiboTextShare();
                }
                break;
            case 4:
                // TextUtils.isEmpty treats null and "" alike, so a missing url also picks the
                // image share.
                if (TextUtils.isEmpty(shareData.url)) {
                    shareType = new QqImageShare();
                    shareType.imagePath = shareData.pic;
                } else {
                    shareType = new QqFriendShare();
                }
                break;
            case 5:
                shareType = new QzoneShare();
                shareType.imagePath = shareData.pic;
                // 2 when a link is shared, 1 for an image only
                shareType.state = !TextUtils.isEmpty(shareData.url) ? 2 : 1;
                break;
            case 7:
                shareType = new CopyLinkShareType();
                break;
            case 8:
                // Nothing is created without a picture, which leaves shareType null for the
                // caller.
                if (!TextUtils.isEmpty(shareData.pic)) {
                    shareType = new SaveImageShareType();
                    shareType.imagePath = shareData.pic;
                }
                break;
            case 9:
                shareType = new ClipboardShare();
                // The clipboard handler gets the link as its text, not the title.
                shareType.shareText = shareData.url;
                break;
            default:
                break;
        }
        // Attaching shareData after the switch spares each branch from doing it, and skips the
        // null result.
        if (shareType != null) {
            shareType.shareData = shareData;
        }
        return shareType;
    }

    /**
     * Forwards only when both strings are non-empty. bottomBlock is not null-checked here, so this
     * must not run before initViews.
     */
    public void updateShareTexts(String title, String subTitle) {
        if (PatchProxy.isSupport(new Object[]{title, subTitle}, this, changeQuickRedirect, 11084876)) {
            PatchProxy.accessDispatch(new Object[]{title, subTitle}, this, changeQuickRedirect, 11084876);
            return;
        }
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subTitle)) {
            bottomBlock.trackAnalytics(title, subTitle);
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15063641)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15063641);
            return;
        }
        super.finish();
        // Placed after super.finish() so every finish path (close click, outside touch) leaves
        // with no transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 1194393)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 1194393);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (bottomBlock != null) {
            // Every result is handed on unchanged, so the bottom block sees request codes it did
            // not start as well.
            bottomBlock.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14386155)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14386155);
            return;
        }
        super.onCreate(savedInstanceState);
        // getActionBar() returns null when the theme has no action bar.
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        MovieProUtils.setTransparentStatusBar(getWindow());
        setContentView(getLayoutId());
        // The order matters: views are bound before the abstract hooks, so initData and
        // initListeners can use bottomBlock.
        initViews();
        initData();
        initListeners();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3838257)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3838257);
            return;
        }
        super.onResume();
        if (bottomBlock != null) {
            // Runs on every resume, including the first one right after onCreate, and also when
            // returning from another app.
            bottomBlock.finishAfterShare();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 14125554)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 14125554);
        }
        // ACTION_OUTSIDE arrives only if the window watches outside touches. A negative y catches
        // touches above the window's top edge. Either one closes the panel and consumes the event.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getY() < 0) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void onCloseClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6095515)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6095515);
            return;
        }
        finish();
    }

    /**
     * Subclasses may return another layout, but it must keep the ids that initViews looks up.
     */
    @LayoutRes
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9966547)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9966547);
        }
        return R.layout.b3;
    }

    /**
     * Called after initViews, so bound views are available.
     */
    public abstract void initData();

    /**
     * Called last in onCreate, once views and data are ready.
     */
    public abstract void initListeners();
}
