/*
 * An image slot that loads a remote or local picture with a retry label and uploads a photo or
 * video while driving a progress bar. loadImage records currentUrl and attaches an
 * ImageLoadRetryCallback that shows retryText on failure. uploadPhoto and uploadVideo validate the
 * source, then startPhotoUpload or startVideoUpload run the upload on an io thread, post progress
 * to the main thread and deliver results there. Success handlers store the returned URLs in this
 * view, while failures go to UploadErrorAction or VideoErrorAction, which arm retryText to repeat
 * the same upload. uploadSubscription holds the latest upload for cancelUpload.
 */
package com.sankuai.moviepro.mvp.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.m0;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.domain.account.AccountUseCaseImpl;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.mvp.presenters.upload.UploadRequests;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProgressRemoteView extends RelativeLayout {
    /**
     * Robust hot-patch hook, checked at the top of each method as in the other classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, video uploads leave the bar's progress alone; UploadView still receives every
     * positive value. Photo uploads ignore it.
     */
    public boolean progressHidden;
    /**
     * Last URL passed to loadImage or returned by a photo upload; both error actions set it to
     * null.
     */
    public String currentUrl;
    /**
     * videoUrl and coverUrl are filled only by a successful video upload.
     */
    public String videoUrl;
    public String coverUrl;
    public ImageView placeholderView;
    public TextView retryText;
    public ProgressBar progressBar;
    public RoundImageView roundImageView;
    /**
     * Looked up once in the constructor through ProviderLoader.
     */
    public ImageLoader imageLoader;
    /**
     * Extra listener that ImageLoadRetryCallback forwards results to; set by loadScaledImage and
     * may be null.
     */
    public com.drarevel.android.image.service.ImageLoadCallback loadCallback;
    /**
     * Holds only the latest upload; each new upload overwrites it, while the caller's composite
     * keeps them all.
     */
    public Subscription uploadSubscription;

    /**
     * Chains to the two-argument constructor, which chains to the three-argument one. The patch
     * checks here run after that chain and do not return early.
     */
    public ProgressRemoteView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16481656)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16481656);
        }
    }

    public ProgressRemoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13449595)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13449595);
        }
    }

    /**
     * Does all setup: resets progressHidden, gets the image loader and inflates the children. If a
     * patch takes over this constructor, none of that runs here.
     */
    public ProgressRemoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16598648)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16598648);
            return;
        }
        this.progressHidden = false;
        this.imageLoader = (ImageLoader) ProviderLoader.getService(context, ImageLoader.class);
        initViews();
    }

    /**
     * Stops only the most recent upload, since earlier ones live only in the caller's composite;
     * does nothing before the first upload.
     */
    public void cancelUpload() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 480501)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 480501);
        } else if (this.uploadSubscription != null) {
            this.uploadSubscription.unsubscribe();
        }
    }

    /**
     * Inflates R.layout.a55 into this layout and caches the four children that every load and
     * upload method uses.
     */
    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4521075)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4521075);
            return;
        }
        inflate(getContext(), R.layout.a55, this);
        this.roundImageView = (RoundImageView) findViewById(R.id.aad);
        this.progressBar = (ProgressBar) findViewById(R.id.b6f);
        this.retryText = (TextView) findViewById(R.id.ba1);
        this.placeholderView = (ImageView) findViewById(R.id.wf);
    }

    /**
     * A false domain hides placeholderView first. currentUrl is set even for an empty URL, which
     * then returns with nothing loaded. URLs starting with "file" load as a Uri with no callback,
     * so retryText and loadCallback are untouched. Other URLs load with R.drawable.ie and an
     * ImageLoadRetryCallback for this url and domain.
     */
    public void loadImage(String url, boolean domain) {
        Object[] objArr = {url, Byte.valueOf(domain ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15233516)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15233516);
            return;
        }
        if (!domain) {
            this.placeholderView.setVisibility(View.INVISIBLE);
        }
        this.currentUrl = url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("file")) {
            this.imageLoader.load(this.roundImageView, Uri.parse(url));
            return;
        }
        this.imageLoader.load(this.roundImageView, url, R.drawable.ie, new ImageLoadRetryCallback(this, url, domain));
    }

    /**
     * Sets the scale type and loadCallback before loading, so the callback is in place when
     * results are forwarded; the placeholder flag becomes loadImage's domain argument.
     */
    public void loadScaledImage(String str, boolean placeholder, ImageView.ScaleType scaleType, com.drarevel.android.image.service.ImageLoadCallback callback) {
        Object[] objArr = {str, Byte.valueOf(placeholder ? (byte) 1 : (byte) 0), scaleType, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15042696)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15042696);
            return;
        }
        this.roundImageView.setScaleType(scaleType);
        this.loadCallback = callback;
        loadImage(str, placeholder);
    }

    /**
     * Hides retry, shows the bar at zero, then decodes the whole image into a Bitmap on the
     * calling thread, because the decode is an argument evaluated before the upload is subscribed.
     * A scheme containing "content" goes through the app's content resolver. Any other URI,
     * including one with no scheme, is read as a file path.
     */
    public final void startPhotoUpload(Uri uri, CompositeSubscription subscription, Action1 action1, Action1 action12, UploadView uploadView) {
        Object[] objArr = {uri, subscription, action1, action12, uploadView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13761308)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13761308);
            return;
        }
        this.retryText.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.setProgress(0);
        // The new subscription is stored in uploadSubscription and added to the caller's composite
        // in one step. subscribeOn runs the upload on an io thread, and observeOn delivers action1
        // (success) or action12 (error) on the main thread.
        subscription.add(this.uploadSubscription = UploadRequests.uploadImage(uri.getScheme() != null && uri.getScheme().contains("content") ? ImageUtils.decodeBitmapFromUri(MovieProApplication.getAppContext().getContentResolver(), uri) : BitmapFactory.decodeFile(uri.getPath()), new AccountUseCaseImpl(), true, new m0.c_2() {
            @Override
            public void a(final long current, final long total) {
                // Views may only be touched on the main thread, so each progress report is posted
                // there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Long arithmetic before the int cast avoids overflow: 512 of 2048 gives
                        // 51200 / 2048 = 25. Reports that round down to 0 are dropped.
                        int progress = (int) ((100 * current) / total);
                        if (progress > 0) {
                            ProgressRemoteView.this.progressBar.setProgress(progress);
                            if (uploadView != null) {
                                uploadView.showProgress(progress);
                            }
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(action1, action12));
    }

    /**
     * Rejects a null URI, or one with an empty path, with a toast. On success it hides the bar and
     * retry label and stores the returned url in currentUrl before telling uploadView. On failure
     * an UploadErrorAction bound to the same uri and composite takes over, so its retry repeats
     * this call.
     */
    public void uploadPhoto(Uri uri, CompositeSubscription subscription, UploadView uploadView) {
        Object[] objArr = {uri, subscription, uploadView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16586250)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16586250);
        } else if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            ToastUtils.showToast(getContext(), "图片不能为空");
        } else {
            startPhotoUpload(uri, subscription, new Action1<UploadResult>() {
                @Override
                // rx.functions.Action1
                public void call(UploadResult uploadResult) {
                    ProgressRemoteView.this.progressBar.setVisibility(View.INVISIBLE);
                    ProgressRemoteView.this.retryText.setVisibility(View.INVISIBLE);
                    String info = uploadResult.url;
                    ProgressRemoteView.this.currentUrl = info;
                    if (uploadView != null) {
                        uploadView.showUploadUrl(info);
                    }
                }
            }, new UploadErrorAction(this, uploadView, uri, subscription), uploadView);
        }
    }

    /**
     * A null URI is rejected with a toast. When the path is empty, the URI's string form is tried
     * as a file path and uploaded only if that file exists; otherwise the same toast shows. A URI
     * with a path uploads directly. Both success handlers store videoUrl and coverUrl, not
     * currentUrl, and errors go to VideoErrorAction, whose retry calls this method again.
     */
    public void uploadVideo(Uri uri, CompositeSubscription subscription, UploadView uploadView) {
        Object[] objArr = {uri, subscription, uploadView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7839148)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7839148);
        } else if (uri == null) {
            ToastUtils.showToast(getContext(), "视频不能为空");
        } else if (TextUtils.isEmpty(uri.getPath())) {
            if (new File(uri.toString()).exists()) {
                startVideoUpload(uri, subscription, new Action1<UploadResult>() {
                    @Override
                    // rx.functions.Action1
                    public void call(UploadResult uploadResult) {
                        ProgressRemoteView.this.progressBar.setVisibility(View.INVISIBLE);
                        ProgressRemoteView.this.retryText.setVisibility(View.INVISIBLE);
                        ProgressRemoteView.this.videoUrl = uploadResult.videoUrl;
                        ProgressRemoteView.this.coverUrl = uploadResult.coverUrl;
                        if (uploadView != null) {
                            uploadView.showUploadResult(uploadResult);
                        }
                    }
                }, new VideoErrorAction(this, uploadView, uri, subscription), uploadView);
            } else {
                ToastUtils.showToast(getContext(), "视频不能为空");
            }
        } else {
            startVideoUpload(uri, subscription, new Action1<UploadResult>() {
                @Override
                // rx.functions.Action1
                public void call(UploadResult uploadResult) {
                    ProgressRemoteView.this.progressBar.setVisibility(View.INVISIBLE);
                    ProgressRemoteView.this.retryText.setVisibility(View.INVISIBLE);
                    ProgressRemoteView.this.videoUrl = uploadResult.videoUrl;
                    ProgressRemoteView.this.coverUrl = uploadResult.coverUrl;
                    if (uploadView != null) {
                        uploadView.showUploadResult(uploadResult);
                    }
                }
            }, new VideoErrorAction(this, uploadView, uri, subscription), uploadView);
        }
    }

    /**
     * Like startPhotoUpload, but the URI is handed to UploadRequests.uploadVideo without being
     * read here. With progressHidden set, the bar is shown but its progress is neither reset nor
     * advanced.
     */
    public final void startVideoUpload(Uri uri, CompositeSubscription subscription, Action1 action1, Action1 action12, UploadView uploadView) {
        Object[] objArr = {uri, subscription, action1, action12, uploadView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5743712)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5743712);
            return;
        }
        this.retryText.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        if (!this.progressHidden) {
            this.progressBar.setProgress(0);
        }
        // observeOn comes before subscribeOn here; subscribeOn still moves the upload to an io
        // thread, and results still arrive on the main thread.
        subscription.add(this.uploadSubscription = UploadRequests.uploadVideo(uri, new AccountUseCaseImpl(), new m0.c_2() {
            @Override
            public void a(final long current, final long total) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        int progress = (int) ((100 * current) / total);
                        if (progress > 0) {
                            if (!ProgressRemoteView.this.progressHidden) {
                                ProgressRemoteView.this.progressBar.setProgress(progress);
                            }
                            if (uploadView != null) {
                                uploadView.showProgress(progress);
                            }
                        }
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(action1, action12));
    }
}
