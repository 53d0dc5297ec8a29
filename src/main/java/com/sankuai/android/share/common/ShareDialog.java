/*
 * Shows a bottom share panel as a dialog fragment, with a channel list, an optional preview image,
 * a title and an optional poster text block whose content is copied automatically. The host sets
 * the adapter, listeners, text config and preview bitmap through setters. onViewCreated reads
 * those fields to build the views, and setChannelAdapter, setPreviewImage and setTitle also apply
 * at once if the views already exist. The close paths here set the cancelled and finishOnDismiss
 * flags and go through animateOut, whose 200ms slide and fade ends in finishAfterExit. onDismiss
 * reports the cancelled flag to the DismissListener, and PanelState.showing is set true on entry
 * and false when the exit starts.
 */
package com.sankuai.android.share.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dianping.util.ScreenUtils;
import com.meituan.android.common.ui.widget.RoundFrameLayout;
import com.sankuai.android.share.ShareLayouts;
import com.sankuai.android.share.ShareResources;
import com.sankuai.android.share.ShareStrings;
import com.sankuai.android.share.ShareStyles;
import com.sankuai.android.share.bean.PanelTextConfig;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.common.util.ClipboardUtils;
import com.sankuai.android.share.common.util.DeviceUtils;
import com.sankuai.android.share.common.util.DisplayUtils;
import com.sankuai.android.share.interfaces.ShareAction;
import com.sankuai.android.share.interfaces.ShareListener;
import com.sankuai.android.share.interfaces.ShareResult;
import com.sankuai.android.share.keymodule.SharePanel.ShareChannelAdapter;
import com.sankuai.android.share.keymodule.SharePanel.ShareUnifyRecyclerView;
import com.sankuai.android.share.keymodule.SharePanel.SpacingItemDecoration;
import com.sankuai.android.share.util.PanelState;
import com.sankuai.android.share.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends DialogFragment {

    /**
     * Lets the host react to a cropped preview: onImageReady fires once showPreview has a cropped
     * strip, and onImageClick fires on taps on that strip; neither is called for the uncropped
     * preview.
     */
    public interface ImageCallback {
        void onImageClick();

        void onImageReady();
    }

    /**
     * Receives the cancelled flag as it stands at dismissal: true after F6, the cancel listener or
     * the dialog's own cancel, and false after E6 or dismissAndFinish.
     */
    public interface DismissListener {
        void onDismissed(DialogInterface dialog, boolean cancelled);
    }

    /**
     * View references filled in onViewCreated and null before it, which setChannelAdapter,
     * setPreviewImage and setTitle check for.
     */
    public TextView titleView;
    public RecyclerView recyclerView;
    public View rootView;
    public ImageView imageView;
    public RoundFrameLayout imageContainer;

    /**
     * Passed to the two-row channel views in setupSharePanel; only the functional row gets
     * channelListener, while both rows share channelCallback.
     */
    public ShareChannelAdapter.ChannelClickListener channelListener;
    public ShareChannelAdapter.ShareUnifyChannelCallback channelCallback;

    /**
     * Preview bitmap and crop mode kept by setPreviewImage, so onViewCreated can show them when
     * they were set before the view existed.
     */
    public Bitmap bitmap;
    public boolean cropToTop;
    public DismissListener dismissListener;
    public String title;
    public ImageCallback imageListener;
    /**
     * Close flags read later: cancelled goes to DismissListener in onDismiss, and finishOnDismiss
     * makes finishAfterExit also finish the host activity.
     */
    public boolean cancelled;
    public boolean finishOnDismiss;

    /**
     * Poster text source; copyText and bindPosterPanel use it without a null check, so
     * setupPosterPanel only calls them when it is set.
     */
    public PanelTextConfig textConfig;

    public ShareChannelAdapter adapter;

    /**
     * Told of a CANCEL result by the cancel listener, and through CancelAwareDialog by the back
     * key.
     */
    public ShareListener shareListener;

    public View.OnClickListener cancelClickListener;

    public ShareDialog() {
        // Shared by the cancel button, the background and the close icon: it reports a CANCEL
        // result with INVALID status, then closes through F6 so cancelled becomes true.
        cancelClickListener = v -> {
            if (shareListener != null) {
                shareListener.onResult(ShareResult.ResultStatus.INVALID, ShareAction.Status.CANCEL);
            }
            F6();
        };
    }

    /**
     * Only a FragmentActivity context has a fragment manager to host the progress dialog; any
     * other context is ignored, here and in hideProgress.
     */
    public static void showProgress(Context context) {
        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            ProgressDialogFragment.showDialog(fragmentManager);
        }
    }

    public static void hideProgress(Context context) {
        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            ProgressDialogFragment.hideDialog(fragmentManager);
        }
    }

    /**
     * Closes with cancelled false, going through the exit animation rather than ending the
     * fragment at once.
     */
    @Override
    public void E6() {
        cancelled = false;
        animateOut();
    }

    /**
     * Same as E6 but with cancelled true; the superclass F6 is only reached later, from
     * finishAfterExit.
     */
    @Override
    public void F6() {
        cancelled = true;
        animateOut();
    }

    /**
     * Closes as not cancelled and also finishes the host activity once the exit animation ends.
     */
    public void dismissAndFinish() {
        cancelled = false;
        finishOnDismiss = true;
        animateOut();
    }

    /**
     * Target of CancelAwareDialog's cancel, and so of the back key: treated as a cancel that also
     * finishes the activity.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        cancelled = true;
        finishOnDismiss = true;
        animateOut();
    }

    /**
     * 按屏幕宽度缩放长图，只保留底部 96dp 的部分
     */
    public final Bitmap cropBitmap(Bitmap bitmapSrc) {
        // Returns null without a context or with an empty source; showPreview then returns without
        // changing the view.
        if (getContext() == null || bitmapSrc == null || bitmapSrc.getHeight() <= 0 || bitmapSrc.getWidth() <= 0) {
            return null;
        }
        int shareMenuHeight = DisplayUtils.dp2px(getContext(), 96.0F);
        // The scale is screen width over bitmap width, so the result is exactly screen-wide.
        // Example: a 540x2000 bitmap on a 1080px screen scales by 2 to 1080x4000; if 96dp comes to
        // 288px, the kept strip starts at y=3712 and is 288px high.
        float scale = (float) ScreenUtils.getScreenWidth(getContext()) / (float) bitmapSrc.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap = Bitmap.createBitmap(bitmapSrc, 0, 0, bitmapSrc.getWidth(), bitmapSrc.getHeight(), matrix, false);
        // A scaled bitmap no taller than the strip is returned whole.
        if (bitmap != null && bitmap.getHeight() > shareMenuHeight) {
            Bitmap bitmapDest = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - shareMenuHeight, bitmap.getWidth(), shareMenuHeight, null, false);
            // Recycles the scaled intermediate only when it is not the source and a new strip
            // bitmap was made.
            if (bitmap != bitmapDest && bitmap != bitmapSrc) {
                bitmap.recycle();
            }
            return bitmapDest;
        }
        return bitmap;
    }

    /**
     * 除 ForegroundColorSpan 以外的样式全部移除
     */
    public final Spanned parseHtml(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Spanned spanned = Html.fromHtml(text, 0);
        // Only a SpannableStringBuilder result is stripped; any other Spanned type keeps all its
        // styles.
        if (spanned instanceof SpannableStringBuilder) {
            // Collects spans of every type, so everything except text colour is removed.
            Object[] styles = spanned.getSpans(0, text.length(), Object.class);
            if (styles != null) {
                for (Object style : styles) {
                    if (!(style instanceof ForegroundColorSpan)) {
                        ((SpannableStringBuilder) spanned).removeSpan(style);
                    }
                }
            }
        }
        return spanned;
    }

    public void animateOut() {
        // Without the root or either animated view nothing happens: no animation, no
        // finishAfterExit, and PanelState.showing stays unchanged.
        if (rootView == null || rootView.findViewById(ShareResources.share_layout) == null || rootView.findViewById(ShareResources.share_bg) == null) {
            return;
        }

        // Moves share_layout down from its place by its own height, off the bottom edge.
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1
        );
        translateAnimation.setDuration(200);
        // Fill-after holds the panel and background in their end state, so they do not jump back
        // before the fragment goes.
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillEnabled(true);
        rootView.findViewById(ShareResources.share_layout).startAnimation(translateAnimation);
        // The listener is attached after startAnimation, but the animation only begins on the next
        // drawn frame, so onAnimationEnd still fires and calls finishAfterExit.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishAfterExit();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation alphaAnimation = new AlphaAnimation(1, 0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillEnabled(true);
        // The background fade runs in parallel for the same 200ms and has no listener, so the
        // slide alone drives the finish.
        rootView.findViewById(ShareResources.share_bg).startAnimation(alphaAnimation);

        // Marked false as soon as the exit starts, not when it ends.
        PanelState.showing = false;
    }

    public void copyText(ClipboardUtils.ClipboardCallback clipboardCallback) {
        // Copies only when copying is enabled and there is content; an empty configured toast
        // falls back to the share_copy_success string.
        String copyText = textConfig.getContent();
        String copySucessToast = textConfig.getCopyToast();
        if (!textConfig.isCopyEnabled() || TextUtils.isEmpty(copyText)) {
            return;
        }
        ClipboardUtils.copy(rootView, copyText, TextUtils.isEmpty(copySucessToast) ? getContext().getText(ShareStrings.share_copy_success).toString() : copySucessToast, clipboardCallback);
    }

    public void bindPosterPanel(View posterPanel) {
        // Each view may be missing from the layout; bindText skips null views and hides views
        // whose text is empty.
        TextView titleView = (TextView) posterPanel.findViewById(ShareResources.poster_panel_title);
        TextView descView = (TextView) posterPanel.findViewById(ShareResources.poster_panel_desc);
        TextView contentView = (TextView) posterPanel.findViewById(ShareResources.poster_panel_content);
        LinearLayout contentLayout = (LinearLayout) posterPanel.findViewById(ShareResources.content_ll);

        bindText(textConfig.getTitle(), titleView);
        bindText(textConfig.getDesc(), descView);
        bindText(textConfig.getContent(), contentView);
        // The content block is shown only when there is content; when the title view is missing or
        // holds no text, its top margin is zeroed.
        if (contentLayout != null && !TextUtils.isEmpty(textConfig.getContent())) {
            contentLayout.setVisibility(View.VISIBLE);
            if (titleView == null || TextUtils.isEmpty(titleView.getText())) {
                ((LinearLayout.LayoutParams) contentLayout.getLayoutParams()).topMargin = 0;
            }
        }
    }

    /**
     * Chooses the channel layout for the newer panel. Up to five channels fill one grid row, one
     * column each; more are split into third-party and functional lists that get two rows when the
     * rule below holds, and otherwise fall back to one horizontally scrolling row.
     */
    public final void setupSharePanel(View view) {
        LinearLayout shareUnifyLayout = view.findViewById(ShareResources.share_unify_channel_view);
        View splitLine = view.findViewById(ShareResources.share_unify_line);
        ShareUnifyRecyclerView thirdRecyclerView = view.findViewById(ShareResources.rv_third_channel);
        ShareUnifyRecyclerView functionRecyclerView = view.findViewById(ShareResources.rv_func_channel);

        // The title row and close icon are set up before the adapter check, so they appear even
        // when there are no channels.
        recyclerView.addItemDecoration(new SpacingItemDecoration());

        // Start bind panel view
        view.findViewById(ShareResources.share_unify_title_layout).setVisibility(View.VISIBLE);
        view.findViewById(ShareResources.share_panel_close).setOnClickListener(cancelClickListener);

        if (adapter == null) {
            return;
        }
        final int itemCount = adapter.getItemCount();
        if (itemCount <= 5) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.stopScroll();
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The span count equals the item count, so four channels get four equal columns.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), adapter.getItemCount()));
        } else {
            final List<ShareItem> thirdShareChannelList = new ArrayList<>();
            final List<ShareItem> funcChannelList = new ArrayList<>();
            List<ShareItem> shareItemList = adapter.getItems();
            for (ShareItem shareItem : shareItemList) {
                // Channels whose id maps to no result status are dropped and appear in neither
                // row.
                ShareResult.ResultStatus resultStatus = ShareUtils.toResultStatus(shareItem.getChannelId());
                if (resultStatus == null) {
                    continue;
                }
                if (resultStatus.isThirdParty()) {
                    thirdShareChannelList.add(shareItem);
                } else {
                    funcChannelList.add(shareItem);
                }
            }
            // 适配两排的展示逻辑(三方分享渠道>=3 && 类码入口>=2)
            if (thirdShareChannelList.size() > 2 && funcChannelList.size() > 1 && (thirdShareChannelList.size() + funcChannelList.size() > 6)) {
                // Two rows also need more than six kept channels in total: 4 third-party plus 3
                // functional (7) get two rows, while 3 plus 2 (5) or 6 plus 1 stay in one row. In
                // the two-row case the main recyclerView is not made visible here.
                shareUnifyLayout.setVisibility(View.VISIBLE);
                thirdRecyclerView.setVisibility(View.VISIBLE);
                functionRecyclerView.setVisibility(View.VISIBLE);
                // Compact when neither row has more than five; otherwise the split line's right
                // margin is cleared. Both rows get the larger count as perRenderSize, so 4 and 3
                // give 4.
                boolean isCompact = thirdShareChannelList.size() <= 5 && funcChannelList.size() <= 5;
                if (!isCompact) {
                    ((ViewGroup.MarginLayoutParams) splitLine.getLayoutParams()).rightMargin = 0;
                }
                int perRenderSize = Math.max(thirdShareChannelList.size(), funcChannelList.size());
                thirdRecyclerView.bindChannels(getActivity(), thirdShareChannelList, isCompact, perRenderSize, null, channelCallback);
                functionRecyclerView.bindChannels(getActivity(), funcChannelList, isCompact, perRenderSize, channelListener, channelCallback);

            } else {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                adapter.setEqualWidth(false);
            }
        }

        // The 45dp bottom margin applies whenever the main list is visible; this method makes it
        // visible in both single-row cases.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).bottomMargin = DisplayUtils.dp2px(getContext(), 45);
        }

    }

    @NonNull
    @Override
    public CancelAwareDialog onCreateDialog(Bundle savedInstanceState) {
        // The dismiss lambda routes the dialog's cancel into onDialogDismissed. shareListener is
        // read only once here, so a listener set after the dialog exists is not used for back-key
        // reports.
        CancelAwareDialog cancelAwareDialog = new CancelAwareDialog(getContext(), getTheme(), di -> onDialogDismissed(di), shareListener);
        return cancelAwareDialog;
    }

    /**
     * Works before or after the view exists, since onViewCreated also attaches the field.
     * setupSharePanel is not rerun, so a later adapter keeps the layout already chosen.
     */
    public void setChannelAdapter(ShareChannelAdapter adapter) {
        this.adapter = adapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Before the view exists only the fields are stored and onViewCreated shows them; afterwards
     * showPreview runs at once.
     */
    public void setPreviewImage(Bitmap bitmap, boolean cropToTop) {
        this.bitmap = bitmap;
        this.cropToTop = cropToTop;
        if (imageView == null) {
            return;
        }
        showPreview(bitmap);
    }

    public final void showPreview(Bitmap bitmap) {
        // Returns when the fragment is not attached to an activity.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // A null bitmap hides the preview container.
        if (bitmap == null) {
            imageContainer.setVisibility(View.GONE);
            return;
        }
        ViewGroup.LayoutParams imageViewParams = imageView.getLayoutParams();
        // The sizing below needs FrameLayout params; under any other parent the preview is left
        // untouched.
        if (!(imageViewParams instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) imageViewParams;
        // The crop path shows a full-width strip at its cropped height, stretched with FIT_XY, and
        // sends taps to the ImageCallback. If cropping yields null, the container keeps its
        // previous visibility.
        if (cropToTop) {
            bitmap = cropBitmap(bitmap);
            if (bitmap == null) {
                return;
            }
            if (imageListener != null) {
                imageListener.onImageReady();
            }

            imageLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            imageLayoutParams.height = bitmap.getHeight();
            imageLayoutParams.topMargin = 0;
            imageLayoutParams.bottomMargin = 0;
            imageLayoutParams.leftMargin = 0;
            imageLayoutParams.rightMargin = 0;

            imageView.setImageBitmap(bitmap);
            imageView.setLayoutParams(imageLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(ShareDialog.this::onImageClicked);
        } else {
            imageLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            imageLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            imageLayoutParams.gravity = Gravity.CENTER;
            imageLayoutParams.topMargin = DisplayUtils.dp2px(getContext(), 8);
            imageLayoutParams.bottomMargin = DisplayUtils.dp2px(getContext(), 10);
            imageLayoutParams.leftMargin = DisplayUtils.dp2px(getContext(), 8);
            imageLayoutParams.rightMargin = DisplayUtils.dp2px(getContext(), 8);

            imageView.setImageBitmap(bitmap);
            imageView.setLayoutParams(imageLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageContainer.setVisibility(View.VISIBLE);
    }

    public final void setupPosterPanel(View view) {
        // Panel type 1 is the only type handled: it fills the poster texts and copies the content
        // right away with no callback.
        if (textConfig != null && textConfig.getPanelType() == 1) {
            bindPosterPanel(view);
            copyText(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set in onCreate, before onCreateDialog reads it through getTheme.
        setStyle(STYLE_NORMAL, ShareStyles.share_ShareDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The enter animation is started on the freshly inflated view before it is attached, so it
        // begins when the view is first drawn.
        rootView = inflater.inflate(ShareLayouts.share_dialog_fragment, container, false);
        startEnterAnimation();
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passes the cancelled flag set by the last close method; it is false if none ran.
        if (dismissListener != null) {
            dismissListener.onDismissed(dialog, cancelled);
        }
        super.onDismiss(dialog);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(ShareResources.share_recycle);
        // The legacy panel uses a fixed five-column grid and a separate cancel button, while the
        // newer layout comes from setupSharePanel. In both cases the adapter is attached
        // afterwards if it is already set.
        if (DeviceUtils.useLegacyPanel()) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            recyclerView.setVisibility(View.VISIBLE);
            view.findViewById(ShareResources.share_cancel).setOnClickListener(cancelClickListener);
            view.findViewById(ShareResources.share_cancel).setVisibility(View.VISIBLE);
        } else {
            setupSharePanel(view);
        }
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        imageView = view.findViewById(ShareResources.share_image);
        imageContainer = view.findViewById(ShareResources.share_image_container);
        // A no-op default, so taps on an uncropped preview do nothing; the crop path in
        // showPreview replaces it.
        imageView.setOnClickListener(ShareDialog::onPreviewClicked);
        if (bitmap != null) {
            showPreview(bitmap);
        }
        view.findViewById(ShareResources.share_bg).setOnClickListener(cancelClickListener);
        titleView = view.findViewById(ShareResources.share_title);
        // An empty title falls back to the fixed default label.
        bindText(TextUtils.isEmpty(title) ? "分享至" : title, titleView);
        setupPosterPanel(view);
    }

    /**
     * Stores the title for onViewCreated and binds it at once if the view exists; an empty title
     * here hides the view instead of using the default.
     */
    public void setTitle(String title) {
        this.title = title;
        bindText(title, titleView);
    }


    /**
     * Clears any click listener, then shows the HTML-parsed text or hides the view when the text
     * is empty; null views are skipped.
     */
    public final void bindText(String text, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setOnClickListener(null);
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(parseHtml(text));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of animateOut: it slides share_layout up from one own-height below with
     * deceleration while the background fades in, both over 200ms, and marks the panel as showing.
     */
    public void startEnterAnimation() {
        if (rootView == null || rootView.findViewById(ShareResources.share_image) == null || rootView.findViewById(ShareResources.share_bg) == null) {
            return;
        }
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setInterpolator(getContext(), android.R.anim.decelerate_interpolator);
        rootView.findViewById(ShareResources.share_layout).startAnimation(translateAnimation);
        Animation alphaAnimation = new AlphaAnimation(0, 1f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillEnabled(true);
        rootView.findViewById(ShareResources.share_bg).startAnimation(alphaAnimation);

        PanelState.showing = true;
    }

    /**
     * Runs when the exit slide ends: it calls the superclass F6, then finishes the host activity
     * only when dismissAndFinish or a dialog cancel set finishOnDismiss.
     */
    public void finishAfterExit() {
        super.F6();
        if (finishOnDismiss && getActivity() != null) {
            getActivity().finish();
        }
    }

    public void setImageListener(ImageCallback imageListener) {
        this.imageListener = imageListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setChannelListener(ShareChannelAdapter.ChannelClickListener channelListener) {
        this.channelListener = channelListener;
    }

    public void setChannelCallback(ShareChannelAdapter.ShareUnifyChannelCallback channelCallback) {
        this.channelCallback = channelCallback;
    }

    public void setTextConfig(PanelTextConfig textConfig) {
        this.textConfig = textConfig;
    }

    public void setShareListener(ShareListener shareListener) {
        // A null listener is ignored, so an earlier listener cannot be cleared this way.
        if (shareListener != null) {
            this.shareListener = shareListener;
        }
    }

    /**
     * Attached only to a cropped preview.
     */
    private void onImageClicked(View v) {
        if (imageListener != null) {
            imageListener.onImageClick();
        }
    }

    private static void onPreviewClicked(View v) {
        // 默认点击预览图不做任何处理
    }

    /**
     * Dialog that hands its cancel to the fragment, so closing is animated, and that reports a
     * CANCEL result before handling the back key.
     */
    public static class CancelAwareDialog extends Dialog {

        public DialogInterface.OnDismissListener dismissListener;

        public ShareListener shareListener;

        public CancelAwareDialog(@NonNull Context context, @StyleRes int themeResId, DialogInterface.OnDismissListener dismissListener, ShareListener shareListener) {
            super(context, themeResId);
            this.dismissListener = dismissListener;
            this.shareListener = shareListener;
        }

        @Override
        public void cancel() {
            // When a listener is set, super.cancel is not called, so the dialog stays until the
            // fragment's exit animation finishes.
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            } else {
                super.cancel();
            }
        }

        @Override
        public void onBackPressed() {
            // The report comes before super.onBackPressed, which cancels the dialog when it is
            // cancelable and so reaches cancel above.
            if (shareListener != null) {
                shareListener.onResult(ShareResult.ResultStatus.INVALID, ShareAction.Status.CANCEL);
            }
            super.onBackPressed();
        }
    }
}
