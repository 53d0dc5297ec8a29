/*
 * Builds a bottom panel of share buttons, each backed by a BaseShareType stored as the button's
 * tag, with items from loadDefaultShares or setShareItems and rendered by renderShareItems. A
 * click goes through onItemClick, which may first ask for storage permission for saving.
 * performShare then checks the image and save state and dispatches the share, and reportShareClick
 * logs the channel. shareBitmapPath, saveBitmapStatus and allowShare are set from outside and
 * decide whether image shares go ahead. currentShare remembers the last dispatched item for
 * onActivityResult and finishAfterShare. The host must supply an Activity, through the context or
 * setActivity, for sharing and closing to work.
 */
package com.sankuai.moviepro.views.block.headline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;
import com.sankuai.moviepro.modules.share.ShareSinaActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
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
import com.sankuai.moviepro.modules.share.type.TencentShareBase;
import com.sankuai.moviepro.modules.share.type.TextShareType;
import com.sankuai.moviepro.modules.share.type.WeChatSessionShareType;
import com.sankuai.moviepro.modules.share.type.WeChatWebpageShareType;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MovieShareBottomBlock extends ConstraintLayout {

    /**
     * Passed to each PatchProxy check in this class; a method runs its own body only when
     * PatchProxy.isSupport returns false, otherwise the call goes to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last clicked item view, kept so onPermissionResult can replay the click once storage
     * permission is granted.
     */
    public View clickedView;
    /**
     * Starts as ShareUtils.getShareImagePath and is where shareScreenshot writes captures;
     * prepareItem copies it into items when they are created, so a later change reaches items only
     * through onItemClick.
     */
    public String shareBitmapPath;
    /**
     * True only after setShareBitmapPath; it makes onItemClick overwrite the clicked item's pic
     * and imagePath with the current path.
     */
    public boolean hasBitmapPath;
    // 100: bitmap saved, 101: saving failed, 102: not saved yet
    public int saveBitmapStatus;
    /**
     * When false, performShare refuses image-only shares outside scenes 1 and 5 with a toast.
     */
    public boolean allowShare;
    /**
     * Taken from the context in initView or given through setActivity; while null, the close
     * button, non-Weibo shares and the storage permission request all do nothing.
     */
    public Activity activity;
    public LinearLayout shareContainer;
    public TextView titleView;
    /**
     * Read from attribute index 0; when true the panel slides in and the item icons start hidden,
     * then appear one by one.
     */
    public boolean animateEntrance;
    /**
     * Set by trackAnalytics; when non-null, reportShareClick reports with it instead of the item's
     * own mge data, and it stays for later clicks.
     */
    public KnbShareData.MgeData analyseInfo;
    /**
     * Shows the close icon and is also required by finishAfterShare before it closes the host.
     */
    public boolean showClose;
    public ImageView closeView;
    public boolean roundedBackground;
    public boolean showDefaultShares;
    /**
     * Replaced as a whole by setShareItems or loadDefaultShares; its order is the on-screen order
     * of the buttons.
     */
    public List<BaseShareType> shareItems;
    /**
     * Holds the icon of each rendered item in shareItems order; revealRunnable walks it by
     * revealIndex.
     */
    public List<ImageView> iconViews;
    /**
     * Scenes 1 and 5 skip the save-status checks in performShare and let reportShareClick call
     * trackAnalytics with the item's cid.
     */
    public int shareScene;
    /**
     * Set once a click gets past the permission step, even if performShare then refuses;
     * finishAfterShare requires it.
     */
    public boolean hasShared;
    public BaseShareType currentShare;
    /**
     * Index in iconViews of the next icon to reveal; reset to 0 before each reveal run.
     */
    public int revealIndex;
    /**
     * new Handler() binds to the Looper of the constructing thread, so the reveal steps run on
     * that thread.
     */
    public Handler handler;
    public Runnable revealRunnable;
    public View.OnClickListener itemClickListener;

    public MovieShareBottomBlock(Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0, so all field setup and attribute reading happen in the
        // three-argument constructor.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 11117539)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 11117539);
        }
    }

    public MovieShareBottomBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 2523882)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 2523882);
            return;
        }
        this.hasBitmapPath = false;
        // Starts at 102, so image-only shares outside scenes 1 and 5 are refused until
        // onShareStatus or setSaveBitmapStatus changes it.
        this.saveBitmapStatus = 102;
        this.allowShare = true;
        this.shareItems = null;
        this.iconViews = new ArrayList();
        this.shareScene = 0;
        this.hasShared = false;
        this.revealIndex = 0;
        this.handler = new Handler();
        // Shows the share icons one after another with a short bounce
        this.revealRunnable = new Runnable() {
            @Override
            public void run() {
                // Reschedules itself until every icon is shown; with three icons it runs four
                // times, showing indexes 0, 1 and 2, then a last pass that finds nothing and
                // stops.
                if (MovieShareBottomBlock.this.iconViews.size() > MovieShareBottomBlock.this.revealIndex) {
                    final ImageView imageView = MovieShareBottomBlock.this.iconViews.get(MovieShareBottomBlock.this.revealIndex);
                    imageView.setVisibility(View.VISIBLE);
                    MovieShareBottomBlock.this.revealIndex++;
                    // The icon starts 56dp below its place and rises to 12dp above it in 130ms,
                    // then settleAnimator brings it down to 0 over 260ms, which makes the bounce.
                    ObjectAnimator riseAnimator = ObjectAnimator.ofFloat(imageView, "translationY", DensityUtils.dpToPx(56.0f), -DensityUtils.dpToPx(12.0f));
                    riseAnimator.setDuration(130L);
                    final ObjectAnimator settleAnimator = ObjectAnimator.ofFloat(imageView, "translationY", -DensityUtils.dpToPx(12.0f), 0.0f);
                    settleAnimator.setDuration(260L);
                    riseAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            settleAnimator.start();
                        }
                    });
                    // Runs with the rise only, so the icon is fully opaque before it settles.
                    ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0.0f, 1.0f);
                    fadeAnimator.setDuration(130L);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(riseAnimator, fadeAnimator);
                    animatorSet.start();
                    // The next icon starts 60ms later, so the bounces of neighbouring icons
                    // overlap.
                    MovieShareBottomBlock.this.handler.postDelayed(this, 60L);
                }
            }
        };
        this.itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recorded before handling so a later permission grant can replay this same click.
                MovieShareBottomBlock.this.clickedView = view;
                MovieShareBottomBlock.this.onItemClick(view);
            }
        };
        // Indexes 0 to 3 follow the order of Styleables.MovieShareBottomBlock; default shares are
        // on by default and the other three flags are off.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.MovieShareBottomBlock);
        this.showDefaultShares = typedArray.getBoolean(2, true);
        this.animateEntrance = typedArray.getBoolean(0, false);
        this.showClose = typedArray.getBoolean(1, false);
        this.roundedBackground = typedArray.getBoolean(3, false);
        typedArray.recycle();
        // Must run after the attributes are read, because initView uses all four flags.
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7876322)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7876322);
            return;
        }
        // Attaches the layout's children directly to this view.
        inflate(getContext(), R.layout.a0d, this);
        this.shareContainer = (LinearLayout) findViewById(R.id.alq);
        this.titleView = (TextView) findViewById(R.id.c57);
        Context context = getContext();
        // A context that is not an Activity leaves activity null until setActivity is called.
        if (context instanceof Activity) {
            this.activity = (Activity) getContext();
        }
        if (this.roundedBackground) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ev));
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.jv));
        }
        // Set before loadDefaultShares, because prepareItem copies this path into each image item.
        this.shareBitmapPath = ShareUtils.getShareImagePath(getContext());
        ImageView imageView = (ImageView) findViewById(R.id.adb);
        this.closeView = imageView;
        // INVISIBLE rather than GONE, so the close icon keeps its layout space when hidden.
        imageView.setVisibility(this.showClose ? View.VISIBLE : View.INVISIBLE);
        if (this.showDefaultShares) {
            loadDefaultShares();
        }
        if (this.animateEntrance) {
            slideInView(this);
        }
        // The panel's own click listener is set so taps on the panel are handled here.
        setOnClickListener(view -> consumeClick(view));
        this.closeView.setOnClickListener(view -> onCloseClick(view));
    }

    // Swallows clicks on the panel itself so they don't reach the views below
    public static void consumeClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, 10999661)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, 10999661);
        }
    }

    /**
     * Closes the whole host activity rather than only the panel; nothing happens without an
     * activity.
     */
    private void onCloseClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2190848)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2190848);
            return;
        }
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Builds the seven default items in a fixed order, prepares each with prepareItem and renders
     * them.
     */
    public void loadDefaultShares() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 503827)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 503827);
            return;
        }
        if (!ListUtils.isEmpty(this.shareItems)) {
            // Empties the old list object first; if that list came from setShareItems, the
            // caller's own list is emptied too, because it was stored by reference.
            this.shareItems.clear();
        }
        this.shareItems = new ArrayList();
        this.shareItems.add(prepareItem(new WeChatSessionShareType()));
        this.shareItems.add(prepareItem(new TextShareType()));
        this.shareItems.add(prepareItem(new QqImageShare()));
        this.shareItems.add(prepareItem(new QzoneShare()));
        this.shareItems.add(prepareItem(new WeiboImageShare()));
        this.shareItems.add(prepareItem(new SaveImageShareType()));
        this.shareItems.add(prepareItem(new CopyLinkShareType()));
        renderShareItems();
    }

    /**
     * A null or empty list leaves the current items and scene unchanged. Otherwise the list is
     * stored by reference and rendered without prepareItem, so the caller must fill each item's
     * shareData. Returns this for chaining.
     */
    public MovieShareBottomBlock setShareItems(List<BaseShareType> shareItems, int shareScene) {
        Object[] objArr = {shareItems, new Integer(shareScene)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8982224)) {
            return (MovieShareBottomBlock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8982224);
        }
        if (ListUtils.isEmpty(shareItems)) {
            return this;
        }
        this.shareItems = shareItems;
        this.shareScene = shareScene;
        renderShareItems();
        return this;
    }

    /**
     * CopyLinkShareType gets text content and a fixed link. Every other type becomes image-only,
     * pointing at shareBitmapPath as it is at this moment; QzoneShare also gets state 1.
     */
    public final BaseShareType prepareItem(BaseShareType baseShareType) {
        Object[] objArr = {baseShareType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11882226)) {
            return (BaseShareType) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11882226);
        }
        if (baseShareType instanceof CopyLinkShareType) {
            baseShareType.shareData.content = MovieProApplication.getAppContext().getString(R.string.ak6);
            baseShareType.shareData.url = "https://movies.example/app";
        } else {
            if (baseShareType instanceof QzoneShare) {
                baseShareType.state = 1;
            }
            ShareData shareData = baseShareType.shareData;
            shareData.imageOnly = true;
            shareData.pic = this.shareBitmapPath;
            baseShareType.imagePath = this.shareBitmapPath;
        }
        return baseShareType;
    }

    /**
     * Rebuilds the buttons and iconViews from shareItems, so shareItems must be non-null. The
     * title comes from the first item that matches a rule; for example, with [ClipboardShare,
     * SaveImageShareType] and withUrlAndImage false on both, the first item gives string ah1 and
     * the second is never checked.
     */
    public void renderShareItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11978296)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11978296);
            return;
        }
        if (!ListUtils.isEmpty(this.iconViews)) {
            this.iconViews.clear();
        }
        if (this.shareContainer.getChildCount() > 0) {
            this.shareContainer.removeAllViews();
        }
        String title = null;
        for (int i = 0; i < this.shareItems.size(); i++) {
            BaseShareType baseShareType = this.shareItems.get(i);
            // Once a title is found the rules are skipped, so only the first matching item decides
            // it.
            if (TextUtils.isEmpty(title)) {
                if (baseShareType.shareData.withUrlAndImage) {
                    title = getContext().getString(R.string.ah8);
                } else if (baseShareType instanceof ClipboardShare) {
                    title = getContext().getString(R.string.ah1);
                } else if (baseShareType instanceof SaveImageShareType) {
                    title = getContext().getString(R.string.ah5);
                }
            }
            View itemView = View.inflate(getContext(), R.layout.g2, null);
            TextView textView = (TextView) itemView.findViewById(R.id.bgx);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.a__);
            this.iconViews.add(imageView);
            imageView.setImageResource(baseShareType.getIcon());
            textView.setText(baseShareType.getTitle());
            // The tag links the button to its share type; onItemClick reads it back.
            itemView.setTag(baseShareType);
            itemView.setOnClickListener(this.itemClickListener);
            if (this.animateEntrance) {
                // Hidden here so revealRunnable can show each icon with its bounce.
                imageView.setVisibility(View.INVISIBLE);
            }
            this.shareContainer.addView(itemView);
        }
        // If no item matched a rule, the title view keeps its existing text.
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
        }
        if (this.animateEntrance) {
            // Restarts the reveal from the first icon 100ms after rendering.
            this.revealIndex = 0;
            this.handler.postDelayed(this.revealRunnable, 100L);
        }
    }

    /**
     * Captures viewGroup with its background and saves it to shareBitmapPath with no delay;
     * saveBitmapStatus is not changed here, only through onShareStatus or setSaveBitmapStatus.
     */
    public void shareScreenshot(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, 3946305)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, 3946305);
        } else {
            ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureViewWithBackground(viewGroup), this.shareBitmapPath);
        }
    }

    /**
     * Items created earlier keep their old path until clicked; onItemClick then copies this one
     * because hasBitmapPath becomes true.
     */
    public void setShareBitmapPath(String shareBitmapPath) {
        this.shareBitmapPath = shareBitmapPath;
        this.hasBitmapPath = true;
    }

    public void onItemClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2465234)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2465234);
            return;
        }
        // Views without a BaseShareType tag are ignored.
        BaseShareType tag = (BaseShareType) view.getTag();
        if (tag == null) {
            return;
        }
        if (this.hasBitmapPath) {
            tag.shareData.pic = this.shareBitmapPath;
            tag.imagePath = this.shareBitmapPath;
        }
        if (tag instanceof SaveImageShareType) {
            // Saving asks for storage permission only when an activity is known; without one the
            // save goes ahead directly.
            if (this.activity != null && !PermissionChecker.areAllPermissionsGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                // The activity must be a MovieProBaseActivity for this cast; request code 4 is the
                // one onPermissionResult accepts.
                PermissionFragment.newInstance(((MovieProBaseActivity) this.activity).getSupportFragmentManager(), 4, true, true, "android.permission.WRITE_EXTERNAL_STORAGE").setCallback((requestCode, granted) -> onPermissionResult(requestCode, granted));
                // The share waits for the permission callback, and hasShared stays unchanged until
                // then.
                return;
            }
        }
        // Set before performShare, so it is true even when performShare refuses with a toast.
        this.hasShared = true;
        performShare(tag);
        reportShareClick(tag);
    }

    private void onPermissionResult(int requestCode, boolean granted) {
        View view;
        Object[] objArr = {new Integer(requestCode), new Byte(granted ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16551564)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16551564);
        } else if (requestCode == 4 && granted && (view = this.clickedView) != null) {
            onItemClick(view);
        }
    }

    public final void reportShareClick(BaseShareType baseShareType) {
        String channel;
        Object[] objArr = {baseShareType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6777861)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6777861);
            return;
        }
        // The checks run in order and the first match wins; a type matching none of them is
        // reported with an empty channel.
        if ((baseShareType instanceof WeChatSessionShareType) || (baseShareType instanceof WeChatWebpageShareType)) {
            channel = "weixin";
        } else if ((baseShareType instanceof TextShareType) || (baseShareType instanceof ImageShareType)) {
            channel = "moments";
        } else if ((baseShareType instanceof QqImageShare) || (baseShareType instanceof QqFriendShare)) {
            channel = "qq";
        } else {
            channel = baseShareType instanceof QzoneShare ? "qzone" : ((baseShareType instanceof WeiboImageShare) || (baseShareType instanceof WeiboTextShare)) ? "weibo" : baseShareType instanceof CopyLinkShareType ? "msg" : baseShareType instanceof SaveImageShareType ? "save" : baseShareType instanceof ClipboardShare ? "copy_link" : "";
        }
        KnbShareData.MgeData mgeData = baseShareType.shareData.mge;
        int scene = this.shareScene;
        // Only in scenes 1 and 5 is mge read here, and a non-empty cid replaces analyseInfo before
        // reportData is chosen, so that report uses the new data.
        if ((scene == 1 || scene == 5) && !TextUtils.isEmpty(mgeData.cid)) {
            trackAnalytics(mgeData.cid, "b_moviepro_7yv8szbq_mc");
        }
        KnbShareData.MgeData reportData = this.analyseInfo;
        if (reportData == null) {
            reportData = mgeData;
        }
        // Every click that reaches this method writes one share event, with analyseInfo if set,
        // else the item's mge data.
        EventTracker.writeShareEvent(reportData, channel);
    }

    public void trackAnalytics(String cid, String bid, Object... keysAndValues) {
        Object[] objArr = {cid, bid, keysAndValues};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1044515)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1044515);
        } else {
            // Only stores the built data; it is sent later by reportShareClick through
            // EventTracker.writeShareEvent.
            this.analyseInfo = AnalyseUtils.buildShareData(cid, bid, keysAndValues);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 73824)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 73824);
            return;
        }
        // The host must forward its own onActivityResult here; only a QzoneShare or
        // TencentShareBase current item receives it.
        BaseShareType baseShareType = this.currentShare;
        // QzoneShare is tested first, so any item that matches it takes that branch.
        if (baseShareType instanceof QzoneShare) {
            ((QzoneShare) baseShareType).onActivityResult(requestCode, resultCode, intent);
        } else if (baseShareType instanceof TencentShareBase) {
            ((TencentShareBase) baseShareType).onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void finishAfterShare() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8632461)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8632461);
            return;
        }
        // Closes the host after a share only when the close button is shown; a save-image share
        // leaves the host open.
        if (!(this.currentShare instanceof SaveImageShareType) && this.hasShared && this.showClose) {
            Activity activity = this.activity;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public final void performShare(BaseShareType baseShareType) {
        Object[] objArr = {baseShareType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5917810)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5917810);
            return;
        }
        // The checks apply only to image-only items, so a CopyLinkShareType prepared by
        // prepareItem skips them.
        if (baseShareType.shareData.imageOnly) {
            if (TextUtils.isEmpty(baseShareType.shareData.pic)) {
                ToastUtils.showToast(getContext(), getContext().getString(R.string.ah4), 1);
                return;
            }
            // Example: scene 0, status 100 and allowShare true pass; status 102 or allowShare
            // false shows string ex; status 101 shows ah4. Any other status value also passes
            // while allowShare is true.
            int scene = this.shareScene;
            if (scene != 1 && scene != 5) {
                if (this.saveBitmapStatus == 102 || !this.allowShare) {
                    ToastUtils.showToastRes(getContext(), R.string.ex);
                    return;
                } else if (this.saveBitmapStatus == 101) {
                    ToastUtils.showToastRes(getContext(), R.string.ah4);
                    return;
                }
            }
        }
        // Set only after the checks pass, so a refused item leaves the previous currentShare in
        // place.
        this.currentShare = baseShareType;
        // The Weibo types go through ShareSinaActivity with shareData under the key "share",
        // started from the context, so they work even without activity.
        if ((baseShareType instanceof WeiboImageShare) || (baseShareType instanceof WeiboTextShare)) {
            Intent intent = new Intent(getContext(), ShareSinaActivity.class);
            intent.putExtra("share", baseShareType.shareData);
            getContext().startActivity(intent);
            return;
        }
        Activity activity = this.activity;
        if (activity != null) {
            // All other types need an activity; without one the click does nothing more.
            baseShareType.share(activity);
        }
    }

    /**
     * Sets the view's background color and fades the view's alpha from 0 to 0.6 over 300ms;
     * returns this for chaining.
     */
    public MovieShareBottomBlock fadeInView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11992908)) {
            return (MovieShareBottomBlock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11992908);
        }
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fu));
        ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.6f).setDuration(300L).start();
        return this;
    }

    /**
     * Same as fadeInView but fades to the given alpha.
     */
    public MovieShareBottomBlock fadeInViewTo(View view, float alpha) {
        Object[] objArr = {view, new Float(alpha)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10655823)) {
            return (MovieShareBottomBlock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10655823);
        }
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fu));
        ObjectAnimator.ofFloat(view, "alpha", 0.0f, alpha).setDuration(300L).start();
        return this;
    }

    /**
     * Starts the reveal again without hiding the icons first, so icons that are already visible
     * just replay the bounce.
     */
    public void startReveal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15221933)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15221933);
            return;
        }
        this.revealIndex = 0;
        this.handler.postDelayed(this.revealRunnable, 100L);
    }

    public MovieShareBottomBlock slideInView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10123081)) {
            return (MovieShareBottomBlock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10123081);
        }
        if (view != null) {
            AnimationSet animationSet = new AnimationSet(true);
            // Type 1 is Animation.RELATIVE_TO_SELF: the view starts one full height below its
            // place and moves up to it over 300ms while fading in; this moves only the drawing,
            // not the layout.
            TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
            translateAnimation.setDuration(300L);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300L);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            view.startAnimation(animationSet);
        }
        return this;
    }

    public ImageView getIvCloseView() {
        return this.closeView;
    }

    public String getShareBitmapPath() {
        return this.shareBitmapPath;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAllowShare(boolean allowShare) {
        this.allowShare = allowShare;
    }

    public void onShareStatus(ShareStatusEvent shareStatusEvent) {
        Object[] objArr = {shareStatusEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2308006)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2308006);
        } else {
            // Turns a save result into 100 for success or 101 for failure; the host must pass the
            // event here.
            this.saveBitmapStatus = shareStatusEvent.success ? 100 : 101;
        }
    }

    /**
     * Stores the value as is; performShare checks only for 101 and 102.
     */
    public void setSaveBitmapStatus(int saveBitmapStatus) {
        this.saveBitmapStatus = saveBitmapStatus;
    }
}
