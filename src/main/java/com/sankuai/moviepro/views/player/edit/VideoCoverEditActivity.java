/*
 * Lets the user choose a 16:9 video cover, either from a list of remote frames or from a gallery
 * image, and uploads the crop. onCreate reads the starting cover URL and video URL from the
 * intent, wires the click handlers, gives the video URL to the presenter and starts the list load.
 * List results arrive through the ScreenShotView callbacks setData and showError, and the upload
 * result arrives through showUploadImage. Two fields track the source: coverUrl holds the last
 * remote frame requested and galleryUri the last picked image. The crop view shows whichever was
 * loaded last, and confirming uploads exactly what it shows.
 */
package com.sankuai.moviepro.views.player.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ethanhua.skeleton.SkeletonScreen;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.quality.ImageQualityUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.databinding.ActivityVideoCoverEditBinding;
import com.sankuai.moviepro.model.entities.actordetail.VideoScreenShot;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;
import com.sankuai.moviepro.mvp.presenters.VideoCoverPresenter;
import com.sankuai.moviepro.mvp.views.ScreenShotView;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.views.adapter.actordetail.ImageSelectAdapter;
import com.sankuai.moviepro.views.base.BaseMvpActivity;

/**
 * Screen for choosing a video cover: a 16:9 crop of either a frame from the fetched cover list or
 * a gallery image. Confirming hands the crop to the presenter and returns the uploaded URL under
 * "key_result_cover_url". Every method first checks PatchProxy; if a redirect exists, the call
 * goes there and the body is skipped.
 */
public class VideoCoverEditActivity extends BaseMvpActivity<VideoCoverPresenter> implements ScreenShotView {
    /**
     * A single static field shared by every instance and passed to each PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate. The image-load and gallery-pick callbacks check it for null before touching
     * views, but the click handlers and presenter callbacks use it directly.
     */
    public ActivityVideoCoverEditBinding binding;
    /**
     * Starts as the intent's "key_cover_url" and is overwritten by every loadCover call, so a
     * reload repeats the last requested frame rather than the original cover.
     */
    public String coverUrl;
    public String videoUrl;
    /**
     * Cleared with resetSelection whenever the gallery image becomes the source, so the list and
     * the gallery thumbnail are never highlighted together.
     */
    public ImageSelectAdapter coverAdapter;
    public SkeletonScreen skeletonScreen;
    /**
     * Set only when a pick returns a non-null Uri. Deleting the thumbnail hides the views but
     * keeps this value.
     */
    public Uri galleryUri;

    public final void initSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3981069)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3981069);
            return;
        }
        // Created already visible over the list area. setData and showError hide it, and
        // loadCoverList shows it again.
        this.skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(binding.coverListLayout).load(R.layout.aht).angle(20).duration(1000).color(R.color.un).show();
    }

    public final void initReload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13840425)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13840425);
            return;
        }
        findViewById(R.id.bay).setVisibility(View.VISIBLE);
        // The reload view becomes visible only after a failed loadCover; tapping it retries the
        // same URL.
        binding.reloadCoverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoCoverEditActivity.this.onReloadClick(view);
            }
        });
    }

    private void onReloadClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 2412124)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 2412124);
        } else {
            // coverUrl may by now be a frame chosen from the list, not the cover passed in the
            // intent.
            loadCover(coverUrl);
        }
    }

    private void onBackClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 16298806)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 16298806);
        } else {
            finish();
        }
    }

    private void onDeleteGalleryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11388519)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11388519);
        } else {
            // Only the views are hidden. galleryUri and the crop view's current image are left as
            // they are, so confirming right after this still uploads the gallery crop if it was
            // showing.
            binding.deleteGalleryView.setVisibility(View.GONE);
            binding.galleryThumbView.setVisibility(View.GONE);
        }
    }

    private void onGalleryThumbClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1207231)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1207231);
            return;
        }
        binding.coverSourceText.setText(R.string.b2s);
        ImageSelectAdapter adapter = coverAdapter;
        if (adapter != null) {
            // Clears the list highlight so only the gallery thumbnail reads as selected.
            adapter.resetSelection();
        }
        binding.galleryThumbView.setBorderResInt(R.color.jr, 3);
        Uri uri = galleryUri;
        // With no picked image, only the label and border change and the crop view keeps its
        // current content.
        if (uri != null) {
            // Decodes again from the Uri at the crop view's current size, replacing any remote
            // frame that was shown.
            binding.cropImageView.setImageBitmap(com.sankuai.moviepro.utils.images.ImageUtils.decodeSampledBitmap(this, uri, binding.cropImageView.getWidth(), binding.cropImageView.getHeight()));
        }
    }

    private void onCoverSelected(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 12540511)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 12540511);
            return;
        }
        // Switches the label and thumbnail border back to the list source before the frame loads.
        // The crop view changes only when loadCover succeeds.
        binding.coverSourceText.setText(R.string.b2t);
        binding.galleryThumbView.setBorderResInt(R.color.ui, 3);
        loadCover(url);
    }

    private void onGalleryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8973766)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8973766);
        } else {
            pickFromGallery();
        }
    }

    private void onConfirmClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6693794)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6693794);
            return;
        }
        // showUploadImage dismisses this dialog, on success and on failure alike.
        showLoadingDialog();
        // The crop view was fixed to 16:9 in onCreate, so the uploaded bitmap has that shape.
        Bitmap croppedImage = binding.cropImageView.getCroppedImage();
        presenter.uploadBitmap(croppedImage);
    }

    private void onRetryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 12701300)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 12701300);
        } else {
            loadCoverList();
        }
    }

    private void onGalleryImagePicked(Uri uri, boolean fromCamera, Throwable error) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the Object[] passed to PatchProxy.
        Object[] args = {uri, new Byte(fromCamera ? (byte) 1 : (byte) 0), error};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11283713)) {
            PatchProxy.accessDispatch(args, this, redirect, 11283713);
        } else if (uri != null && binding != null) {
            // Stored so a later tap on the thumbnail can decode the same image again.
            this.galleryUri = uri;
            binding.coverSourceText.setText(R.string.b2s);
            ImageSelectAdapter adapter = coverAdapter;
            if (adapter != null) {
                adapter.resetSelection();
            }
            binding.galleryThumbView.setBorderResInt(R.color.jr, 3);
            // The bitmap is sampled to the crop view's current width and height instead of being
            // decoded at full size.
            binding.cropImageView.setImageBitmap(com.sankuai.moviepro.utils.images.ImageUtils.decodeSampledBitmap(this, uri, binding.cropImageView.getWidth(), binding.cropImageView.getHeight()));
            imageLoader.load(binding.galleryThumbView, uri);
            // Both views reappear here, undoing onDeleteGalleryClick or the GONE state set in
            // onCreate.
            binding.deleteGalleryView.setVisibility(View.VISIBLE);
            binding.galleryThumbView.setVisibility(View.VISIBLE);
        }
    }

    public final void loadCover(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 5866271)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 5866271);
            return;
        }
        // Stored before the request starts, so the reload button retries this URL even when the
        // load fails.
        this.coverUrl = url;
        showLoadingDialog();
        // Asks for a version resized to the scaled screen width rather than the full-size image.
        imageLoader.loadIntoImageMWH(ImageQualityUtil.getResizedUrl(url, ScreenUtils.scaleSize(ScreenUtils.getScreenWidth())), new ImageLoadCallback() {

            @Override
            public void onLoadFailed(Exception exception) {
                // The dialog is dismissed on both paths. On failure, only the reload view is shown
                // and the crop view keeps its previous image.
                loadingDialog.dismiss();
                if (binding != null) {
                    binding.reloadCoverView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                loadingDialog.dismiss();
                if (binding != null) {
                    binding.cropImageView.setImageBitmap(bitmap);
                    // INVISIBLE rather than GONE keeps the reload view's space in the layout.
                    binding.reloadCoverView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public final void loadCoverList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6354407)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6354407);
            return;
        }
        // Puts the list back and hides the retry area, reversing what showError did. This is used
        // both on first load and on retry.
        binding.coverListLayout.setVisibility(View.VISIBLE);
        binding.retryLayout.setVisibility(View.INVISIBLE);
        SkeletonScreen screen = skeletonScreen;
        if (screen != null) {
            screen.show();
        }
        // The list fetch itself is left to the presenter, which received the video URL in onCreate
        // before the first call here.
        presenter.setLoading(true);
    }

    public final void pickFromGallery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3459429)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3459429);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            takeGalleryByGrantedPermission();
        } else {
            openGallery();
        }
    }

    @Override
    public void setData(VideoScreenShot videoScreenShot) {
        VideoScreenShot.Data data;
        if (PatchProxy.isSupport(new Object[]{videoScreenShot}, this, changeQuickRedirect, 14806012)) {
            PatchProxy.accessDispatch(new Object[]{videoScreenShot}, this, changeQuickRedirect, 14806012);
            return;
        }
        SkeletonScreen screen = skeletonScreen;
        if (screen != null) {
            // The skeleton is hidden even if the data turns out to be null, leaving the list
            // empty.
            screen.hide();
        }
        ImageSelectAdapter adapter = coverAdapter;
        // Each level may be null. Only a full chain replaces the adapter's items with
        // coverUrlList.
        if (adapter != null && videoScreenShot != null && (data = videoScreenShot.data) != null) {
            adapter.setNewData(data.coverUrlList);
        }
    }

    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 5135741)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 5135741);
            return;
        }
        SkeletonScreen screen = skeletonScreen;
        if (screen != null) {
            screen.hide();
        }
        // Swaps the list for the retry area. Tapping the retry area calls loadCoverList, which
        // swaps them back.
        binding.coverListLayout.setVisibility(View.INVISIBLE);
        binding.retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 14914063)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 14914063);
            return;
        }
        super.onCreate(bundle);
        hideActionBar();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.fu));
        this.binding = ActivityVideoCoverEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            // Either extra may be absent and then stays null.
            this.coverUrl = intent.getStringExtra("key_cover_url");
            this.videoUrl = intent.getStringExtra("key_video_url");
        }
        binding.cropImageView.setAspectRatio(16, 9);
        // With no starting cover, the crop view stays empty until the user picks a frame or a
        // gallery image.
        if (!TextUtils.isEmpty(this.coverUrl)) {
            loadCover(this.coverUrl);
        }
        // The gallery thumbnail and its delete button stay hidden until a pick succeeds.
        binding.galleryThumbView.setVisibility(View.GONE);
        binding.deleteGalleryView.setVisibility(View.GONE);
        binding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoCoverEditActivity.this.onBackClick(view);
            }
        });
        binding.deleteGalleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoCoverEditActivity.this.onDeleteGalleryClick(view);
            }
        });
        binding.galleryThumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoCoverEditActivity.this.onGalleryThumbClick(view);
            }
        });
        // The frame list scrolls horizontally.
        binding.coverRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ImageSelectAdapter adapter = new ImageSelectAdapter();
        this.coverAdapter = adapter;
        // Each selected frame URL goes to onCoverSelected, which loads it into the crop view.
        adapter.setOnSelectListener(url -> VideoCoverEditActivity.this.onCoverSelected(url));
        binding.coverRecyclerView.setAdapter(this.coverAdapter);
        // Both init calls read the binding, so they must follow the inflate above.
        initReload();
        initSkeleton();
        binding.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoCoverEditActivity.this.onGalleryClick(view);
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoCoverEditActivity.this.onConfirmClick(view);
            }
        });
        binding.retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoCoverEditActivity.this.onRetryClick(view);
            }
        });
        // The video URL must reach the presenter before loadCoverList starts the fetch.
        presenter.setVideoUrl(this.videoUrl);
        loadCoverList();
    }

    @Override
    public void showUploadImage(UploadImageResult uploadImageResult) {
        if (PatchProxy.isSupport(new Object[]{uploadImageResult}, this, changeQuickRedirect, 12569794)) {
            PatchProxy.accessDispatch(new Object[]{uploadImageResult}, this, changeQuickRedirect, 12569794);
            return;
        }
        // On failure the screen stays open with the crop unchanged, so the user can confirm again.
        loadingDialog.dismiss();
        if (uploadImageResult.success) {
            Intent intent = new Intent();
            // uploadImageResult.data is returned to the caller as the new cover URL under this
            // key.
            intent.putExtra("key_result_cover_url", uploadImageResult.data);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    // Only runs once the storage permission is granted; otherwise the permission dialog is shown.
    @CheckPermissions(permissions = "android.permission.READ_EXTERNAL_STORAGE")
    private void takeGalleryByGrantedPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8845781)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8845781);
        } else {
            openGallery();
        }
    }

    @Override
    @NonNull
    public VideoCoverPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13315141)) {
            return (VideoCoverPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13315141);
        }
        // A fresh presenter is created for each activity instance.
        return new VideoCoverPresenter();
    }

    public final void openGallery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13482734)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13482734);
        } else {
            // The picked Uri, the camera flag and any error all go to onGalleryImagePicked, which
            // ignores the flag and the error.
            com.sankuai.moviepro.utils.images.ImageUtils.pickImage(this, false, 0, 0, (uri, fromCamera, error) -> VideoCoverEditActivity.this.onGalleryImagePicked(uri, fromCamera, error));
        }
    }
}
