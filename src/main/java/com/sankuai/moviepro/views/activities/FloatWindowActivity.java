/*
 * Shows a small, right-aligned floating window that either previews a screenshot or hosts a share
 * fragment, and closes itself after five seconds of visible time. onCreate sizes the window, then
 * loads the screenshot at screenPath asynchronously; with no path, it picks a share fragment from
 * the intent's share_fragment_type. applyBitmapLayout and animateHeight shrink the poster and the
 * share area to fit the image's aspect ratio. Tapping the share area either publishes an h5share
 * event to the web layer or calls shareAndFinish, which returns the path to the caller or opens
 * the share-to-image screen. onResume and onPause together manage the auto-close timer, and
 * startTime is shared across resumes.
 */
package com.sankuai.moviepro.views.activities;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.builder.CacheStrategy;
import com.drarevel.android.image.service.builder.ImageListener;
import com.drarevel.android.image.service.builder.ImageOptions;
import com.drarevel.android.image.service.builder.ImageSize;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.views.movieboard.BoardDayShareFragment;
import com.sankuai.moviepro.mvp.views.movieboard.BoardSumShareFragment;
import com.sankuai.moviepro.mvp.views.movieboard.MovieYearBoardShareFragment;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.wb.WbShareDialogFragment;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.fragments.netcasting.NetMovieShareFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.BoxOfficeShareFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.GlobalShareFragment;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FloatWindowActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView closeButton;
    /**
     * Path of the screenshot file. While it is empty the capture is treated as not ready, and
     * shareAndFinish only shows a toast.
     */
    public String screenPath;
    /**
     * Wall-clock millis of the first onResume. It is zero until then and is never reset, so the
     * five-second budget counts from first display.
     */
    public long startTime;
    public RoundImageView posterView;
    public LinearLayout shareLayout;
    /**
     * Pending auto-close timer. onResume sets it, and onPause cancels and clears it.
     */
    public Subscription timerSubscription = null;
    public int shareFragmentType;  //The type of fragment in which the screenshot occurs
    /**
     * Share payload taken from the intent extras and handed to the share-to-image screen by
     * shareAndFinish.
     */
    public String shareDataGson;
    /**
     * When true, shareAndFinish returns the path as an activity result instead of opening the
     * share screen.
     */
    public boolean needBack;

    public boolean useH5Share;
    public String h5ShareId;


    /**
     * Animates the height of the given view.
     * @param view The view to animate.
     * @param start The starting height.
     * @param end The ending height.
     */
    public void animateHeight(final View view, final int start, final int end) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(start), new Integer(end)}, this, changeQuickRedirect, 14368865)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(start), new Integer(end)}, this, changeQuickRedirect, 14368865);
            return;
        }
        // A null view or a negative height is ignored, so callers can pass computed sizes without
        // checking them first.
        if(view == null || start < 0 || end < 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated height into the view's existing layout params and
                // sets them again, which triggers a relayout; the view must already have layout
                // params.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(300);
        animator.start();
    }




    /**
     * Loads the screenshot from the given path and sets it as the image for the poster view.
     * @param path The path of the screenshot image.
     */
    public void loadScreenshot(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, 5321054)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, 5321054);
            return;
        }
        try {
            screenPath = path;
            // Decoding runs on the calling thread. Any exception from decoding, layout or scaling
            // shows the failure toast instead of propagating.
            Bitmap screenShot = BitmapFactory.decodeFile(path);
            // The layout is fitted to the unscaled bitmap's aspect ratio before the displayed copy
            // is scaled to 80 by 145 dp.
            applyBitmapLayout(DensityUtils.dp2px(80),DensityUtils.dp2px(145),screenShot);
            screenShot = ShotImageUtils.scaleBitmap(DensityUtils.dp2px(80),DensityUtils.dp2px(145), screenShot);
            posterView.setImageBitmap(screenShot);
        } catch (Exception e) {
            ToastUtils.showToast(this, "图片加载失败");
        }
    }

    /**
     * Sets the layout of the poster view based on the aspect ratio of the given bitmap.
     * If the bitmap would be taller than the maximum height, the layout is left unchanged.
     * @param maxWidth the maximum width of the poster view
     * @param maxHeight the maximum height of the poster view
     * @param bitmap the bitmap to be displayed in the poster view
     */
    public final void applyBitmapLayout(int maxWidth, int maxHeight, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxWidth), new Integer(maxHeight), bitmap}, this, changeQuickRedirect, 13790486)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxWidth), new Integer(maxHeight), bitmap}, this, changeQuickRedirect, 13790486);
            return;
        }
        // A null or recycled bitmap leaves both layouts unchanged.
        if (bitmap != null && !bitmap.isRecycled()) {
            // Width is fitted to maxWidth and height follows the aspect ratio. Example with
            // dp2px(80)=240, dp2px(145)=435 and dp2px(182)=546: a 1080x1920 bitmap gives scale
            // 0.222 and displayHeight 426.7, which is below 435. The poster then animates from 435
            // to 426 and the share area from 546 to 537, so both shrink by the same 8.3 px of
            // slack.
            float scale = 1.0f * maxWidth / bitmap.getWidth();
            float displayHeight = bitmap.getHeight() * scale;

            if (displayHeight > maxHeight) {
                // Too tall, keep the current layout
                return;
            } else {
                // Both animations start from the fixed 145 and 182 dp heights rather than the
                // current sizes, and they run at the same time.
                animateHeight(posterView, DensityUtils.dp2px(145), (int) displayHeight);
                animateHeight(shareLayout, DensityUtils.dp2px(182), (int) (DensityUtils.dp2px(182) - (maxHeight - displayHeight)));
            }
        }
    }


    /**
     * Creates a new instance of FloatWindowActivity.
     */
    public FloatWindowActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8568888)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8568888);
            return;
        }
    }

    public ImageLoader imageLoader2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10033626)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10033626);
            return;
        }
        super.onCreate(savedInstanceState);
        // Must be resolved before the image calls below, since loadGif and advanceLoad both use
        // it.
        imageLoader2 = ProviderLoader.getProvider(this, ImageLoader.class);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The flags are assigned rather than OR-ed in, so they replace the window's existing
        // flags. NOT_TOUCH_MODAL lets touches outside the 103 by 227 dp window reach what lies
        // behind it. WATCH_OUTSIDE_TOUCH still reports those touches here as ACTION_OUTSIDE for
        // onTouchEvent.
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.height = DensityUtils.dp2px(227);
        params.width = DensityUtils.dp2px(103);
        // Zero dim keeps the screen behind the floating window fully visible.
        params.dimAmount = 0;
        params.gravity = Gravity.RIGHT;
        getWindow().setAttributes(params);
        setContentView(R.layout.a8k);
        posterView = findViewById(R.id.bh5);
        shareLayout = findViewById(R.id.a55);
        // 加载 GIF 并显示到 ImageView
        imageLoader2.loadGif(posterView,R.drawable.ja);
        if (getIntent() != null) {
            screenPath = getIntent().getStringExtra("screen_path");
            useH5Share = getIntent().getBooleanExtra("useH5Share",false);
            h5ShareId = getIntent().getStringExtra("useH5ShareId");
            needBack = getIntent().getBooleanExtra("need_back", false);
            // Read here with default 0; the fragment branch reads the same key again with default
            // -1, so a missing value there finishes the activity.
            shareFragmentType = getIntent().getIntExtra("share_fragment_type", 0);
            if (!TextUtils.isEmpty(screenPath)) {
                ImageOptions options = new ImageOptions.Builder()
                        .asBitmap()
                        // 设置监听
                        .listener(new ImageListener<String, Bitmap>() {
                            @Override
                            public void onException(Exception e, String s1, boolean b) {
                            }

                            @Override
                            public void onResourceReady(Bitmap bitmap, String s, boolean b, boolean b1) {
                                // Same steps as loadScreenshot: fit the layout to the original
                                // bitmap, then show a copy scaled to 80 by 145 dp.
                                applyBitmapLayout(DensityUtils.dp2px(80),DensityUtils.dp2px(145),bitmap);
                                bitmap = ShotImageUtils.scaleBitmap(DensityUtils.dp2px(80),DensityUtils.dp2px(145), bitmap);
                                posterView.setImageBitmap(bitmap);
                            }
                        })
                        // 设置图片实际大小
                        .size(new ImageSize(-1, -1))
                        // 不做缓存
                        .cacheStrategy(CacheStrategy.NONE)
                        .bindLifecycle(true)
                        // 创建
                        .build();

                imageLoader2.advanceLoad(screenPath,options);
                //悬浮窗尺寸变化由bitmap原始大小确定
            } else{
                // Without a screenshot, the window hosts a share fragment built from the extras.
                // Missing extras, or a type that is unknown or not positive, closes the window.
                Bundle bundle = getIntent().getExtras();
                if (bundle == null) {
                    finish();
                    return;
                }
                int fragmentType = bundle.getInt("share_fragment_type", -1);
                shareDataGson = bundle.getString("share_data_gson", "");
                if (fragmentType > 0) {
                    Fragment fragment = null;
                    //wb share
                    if (fragmentType == 7 || fragmentType == 8) {
                        fragment = new WbShareDialogFragment();
                    } else {
                        if (fragmentType == 2) {
                            //boards
                            fragment = new BoardSumShareFragment();
                        } else if (fragmentType == 1) {
                            //cast
                            fragment = new NetMovieShareFragment();
                        } else if (fragmentType == 3) {
                            //year
                            fragment = new MovieYearBoardShareFragment();
                        } else if (fragmentType == 6) {
                            //first release
                            fragment = new BoardDayShareFragment();
                            // Types 6, 4 and 5 use the same fragment class and differ only in the
                            // type and share_title written into this bundle, which becomes the
                            // fragment's arguments at setArguments.
                            bundle.putInt("type", 1);
                            bundle.putString("share_title", "影史首日票房榜");
                        } else if (fragmentType == 4) {
                            //single release
                            fragment = new BoardDayShareFragment();
                            bundle.putInt("type", 0);
                            bundle.putString("share_title", "影史单日票房榜");
                        } else if (fragmentType == 5) {
                            //first release preshow
                            fragment = new BoardDayShareFragment();
                            bundle.putInt("type", 2);
                            bundle.putString("share_title", "影史首映日预售票房榜");
                        } else if (fragmentType == 12) {
                            //boxoffice share
                            fragment = new BoxOfficeShareFragment();
                        } else if (fragmentType == 15) {
                            //global box office share
                            fragment = new GlobalShareFragment();
                        }
                    }
                    if (fragment != null) {
                        fragment.setArguments(bundle);
                        // commitAllowingStateLoss does not throw if the activity state has already
                        // been saved, but then the transaction may be lost on restore.
                        getSupportFragmentManager().beginTransaction().replace(R.id.st, fragment).commitAllowingStateLoss();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }

        closeButton = findViewById(R.id.q1);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.writeClickWithArgs("c_moviepro_lgr8ggs1", "b_moviepro_0o21zjse_mc");
                finish();
                // Closes with a different exit animation from the one used by the back key and the
                // timer.
                overridePendingTransition(0, R.anim.an);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The H5 path publishes {action: "h5share", data: {id: h5ShareId}} through
                // JsHandlerFactory and closes without using screenPath.
                if(useH5Share){
                    JSONObject jsonObject = new JSONObject();
                    JSONObject event = new JSONObject();
                    try {
                        jsonObject.put("id",h5ShareId);
                        event.put("action", "h5share");
                        event.put("data", jsonObject);
                    } catch (JSONException e) {
                        // A JSONException is rethrown unchecked, so it surfaces from the click
                        // handler.
                        throw new RuntimeException(e);
                    }
                    JsHandlerFactory.publish(event);
                    finish();
                    return;
                }
                shareAndFinish();
            }
        });
    }

    /**
     * Handles the share action and finishes the activity.
     */
    public final void shareAndFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1051598)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1051598);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_lgr8ggs1", "b_moviepro_qr3cscmg_mc");
        // An empty path means the screenshot is not ready yet; the toast is shown and the window
        // stays open.
        if (TextUtils.isEmpty(screenPath)) {
            ToastUtils.showToast(this, "截图中...");
        } else {
            Intent intent = new Intent();
            Bundle mBundle = new Bundle();
            mBundle.putString("screen_path", screenPath);
            // With needBack, the path goes back to the launching activity as a RESULT_OK extra
            // under screen_path. Otherwise the share-to-image screen opens with the type, data and
            // path.
            if (needBack) {
                intent.putExtras(mBundle);
                setResult(Activity.RESULT_OK, intent);
            } else {
                activityRouter.openShareToImage(this, shareFragmentType, shareDataGson, screenPath, "");
            }
            finish();
        }
    }

    @Override
    public boolean shouldUseMrn() {
        return false;
    }

    @Override
    public boolean shouldIgnoreMessage(final String messageId) {
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, 8105268)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, 8105268);
        }
        // Back closes at once with the same exit animation as the auto-close timer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.bs);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14455104)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14455104);
            return;
        }
        super.onPause();
        // Cancelling here stops the timer from closing the window while it is paused. onResume
        // then schedules a new timer for the time that is left.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        timerSubscription = null;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6826974)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6826974);
            return;
        }
        super.onResume();
        // Remaining lifetime is 5000 ms minus the time since the first resume. Example: the first
        // resume stores startTime and waits 5000 ms; a resume 3000 ms later waits 2000 ms; a
        // resume 6000 ms later finishes at once. A gap of exactly 5000 schedules a zero-delay
        // timer.
        long timeGap = 0;
        if (startTime > 0) {
            timeGap = System.currentTimeMillis() - startTime;

        } else {
            startTime = System.currentTimeMillis();
        }
        if (timeGap > 5000L) {
            finish();
            overridePendingTransition(0, R.anim.bs);
        } else {
            // The delay runs on the io scheduler, but the callback is observed on the main thread,
            // where finish and the transition run.
            timerSubscription = Observable.timer((5000L - timeGap), TimeUnit.MILLISECONDS).subscribeOn(
                    Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    finish();
                    overridePendingTransition(0, R.anim.bs);
                }
            });
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 15959988)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 15959988);
        }
        // Outside touches arrive only because FLAG_WATCH_OUTSIDE_TOUCH is set in onCreate.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            // With shareFragmentType 10000, any outside touch closes the window.
            if (shareFragmentType == 10000) {
                finish();
                return super.onTouchEvent(event);
            }
            float x = event.getRawX();
            float y = event.getRawY();
            // Otherwise only a touch in the full-width band from 30 to 80 dp below the top of the
            // screen closes the window. Raw coordinates are screen-relative, matching this
            // rectangle, and the event is consumed either way.
            RectF rectF = new RectF(0, DensityUtils.dp2px(30), DensityUtils.getScreenWidth(), DensityUtils.dp2px(80));
            if (rectF.contains(x, y)) {
                finish();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
