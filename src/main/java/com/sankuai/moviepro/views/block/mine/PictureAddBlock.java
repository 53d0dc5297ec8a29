/*
 * Builds a vertical picture picker with a title, a tappable add area and a picture view, inflated
 * from block_picture_add and wired by ButterKnife in the two-argument constructor. Tapping the add
 * area opens a PhotoSourceDialog that reports back through the listener given to
 * setDialogClickListener, so that listener has to be set before the tap to receive the choice. The
 * host calls setLoading(true) while a picture uploads and setImageUrl once it has a URL, which
 * hides the add area, sizes the picture to the 120:168 ratio and starts loading it; reset brings
 * back the empty add area. Each method that begins with a PatchProxy check hands the call to
 * PatchProxy.accessDispatch and skips its own body when PatchProxy.isSupport reports true.
 */
package com.sankuai.moviepro.views.block.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.views.customviews.dialog.PhotoSourceDialog;

/**
 * 上传图片 selector
 */
public class PictureAddBlock extends LinearLayout {
    /**
     * Shared by all instances and passed to each PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    @BindView(R.id.iv_pic)
    public RemoteImageView ivPic;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.pb_load)
    public ProgressBar pbLoad;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_load)
    public TextView tvLoad;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    /**
     * Stays null until setDialogClickListener is called, and clickAdd then shows the dialog with
     * no listener attached.
     */
    public PhotoSourceDialog.SourceListener dialogClickListener;
    /**
     * Holds the sized URL built in setImageUrl rather than the URL passed in; reset sets it back
     * to null.
     */
    public String imageUrl;

    public void setTitle(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, 12295719)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, 12295719);
            return;
        }

        tvTitle.setText(s);
    }


    @OnClick(R.id.rl_content)
    public void clickAdd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5200429)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5200429);
        } else {
            // A new dialog is built on every tap, so it picks up whatever listener is set at that
            // moment.
            PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this.getContext());
            if (dialogClickListener != null) {
                photoSourceDialog.setListener(dialogClickListener);
            }
            photoSourceDialog.show();
        }
    }

    public void setDialogClickListener(PhotoSourceDialog.SourceListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void setImageUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 15290466)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 15290466);
            return;
        }

        // Restores the idle add-area state first, clearing any progress display left by
        // setLoading(true).
        updateLoadState(false);

        // Swaps the add area for the picture view and gives it its full-width height before any
        // URL is loaded.
        adjustPicHeight();

        // 按 120:168 的比例请求图片尺寸
        int width = DimenUtils.px2dp(ScreenConfig.screenWidth - DimenUtils.dp2px(30));
        // Multiplies before dividing, so the height keeps the 120:168 ratio: a width of 345
        // gives 345 * 168 / 120 = 483.
        int picHeight = width * 168 / 120;
        // The requested size is in dp, while adjustPicHeight sizes the view in pixels; both
        // subtract the same 30dp margin from the screen width.
        imageUrl = com.drarevel.android.image.service.quality.ImageQualityUtil.getQualityUrl(url, new int[]{width, picHeight});
        // An empty URL still leaves the picture view shown in place of the add area, with the
        // empty-image drawable instead of a loaded picture.
        if (!TextUtils.isEmpty(url)) {
            ivPic.setPlaceHolder(R.drawable.ic_image_placeholder);
            ivPic.setLoadCenterCrop(true);
            ivPic.setUrl(imageUrl);
        } else {
            ivPic.setImageResource(R.drawable.ic_image_empty);
        }
    }

    private void adjustPicHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15619505)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15619505);
            return;
        }

        //动态定义高度
        rlContent.setVisibility(View.GONE);
        ivPic.setVisibility(View.VISIBLE);
        // Works in pixels: if dp2px(30) gives 90 on a 1080-pixel-wide screen, the height is 990 *
        // 168 / 120 = 1386.
        int picHeight = (ScreenConfig.screenWidth - DimenUtils.dp2px(30)) * 168 / 120;
        // Relies on ivPic already having layout params from the inflated layout; only the height
        // is replaced and the width stays as declared.
        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
        layoutParams.height = picHeight;
        ivPic.setLayoutParams(layoutParams);
    }

    /**
     * Only taps on the shown picture reach this listener; taps on the add area still go to
     * clickAdd.
     */
    public void setOnImageClickListener(OnClickListener OnClickListener) {
        if (PatchProxy.isSupport(new Object[]{OnClickListener}, this, changeQuickRedirect, 8506149)) {
            PatchProxy.accessDispatch(new Object[]{OnClickListener}, this, changeQuickRedirect, 8506149);
            return;
        }

        ivPic.setOnClickListener(OnClickListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{enabled ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 8112318)) {
            PatchProxy.accessDispatch(new Object[]{enabled ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 8112318);
            return;
        }

        // Both tap targets are switched together, so neither the picture listener nor the dialog
        // can be reached while disabled.
        ivPic.setEnabled(enabled);
        rlContent.setEnabled(enabled);
    }

    private void updateLoadState(boolean isLoading) {
        if (PatchProxy.isSupport(new Object[]{(byte) 0}, this, changeQuickRedirect, 1645514)) {
            PatchProxy.accessDispatch(new Object[]{(byte) 0}, this, changeQuickRedirect, 1645514);
            return;
        }

        // Idle state of the add area: no progress bar or loading text, the message and add icon
        // shown, and taps accepted again.
        pbLoad.setVisibility(GONE);
        tvLoad.setVisibility(GONE);
        tvMessage.setVisibility(VISIBLE);
        rlContent.setEnabled(true);
        ivAdd.setVisibility(View.VISIBLE);
    }

    /** Drops the picture and shows the empty add area again. */
    public void reset() {
        imageUrl = null;
        ivPic.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        updateLoadState(false);
    }

    /** While a picture uploads, the add area shows the progress bar and text and takes no taps. */
    public void setLoading(boolean loading) {
        // Passing false gives the same idle state that setImageUrl and reset use.
        if (!loading) {
            updateLoadState(false);
            return;
        }
        pbLoad.setVisibility(VISIBLE);
        tvLoad.setVisibility(VISIBLE);
        tvMessage.setVisibility(GONE);
        // Disabling the add area keeps clickAdd from opening a second dialog during the upload.
        rlContent.setEnabled(false);
        ivAdd.setVisibility(GONE);
    }

    protected PictureAddBlock() {
        super(null);
    }

    /** Inflated from the works forms' layouts: the title, the add area and the picture. */
    public PictureAddBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates into this block itself, so the layout's views become its children and can be
        // found by the binding on the next line.
        inflate(context, R.layout.block_picture_add, this);
        // Has to run after inflate, since binding looks up each view by id and fails if one is
        // missing.
        ButterKnife.bind(this);
    }
}
