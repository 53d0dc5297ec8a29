/*
 * Shows images or videos from a cursor in a grid, lets the user toggle a selection up to a limit,
 * and hands the chosen URIs back to the hosting pick activity. In onCreate, arguments from
 * newInstance set the limit, the video and head-photo modes and the style, and saved state
 * restores the bucket and selection into the presenter. The presenter holds the shared state
 * (bucketId, bucketName, selectedUris, lastUri) and its loading delivers a cursor through setData.
 * That call creates the grid adapter once and swaps the cursor on later calls. Taps, check
 * toggles, the pick button, the preview screens (request 146) and the camera (request 149) all
 * change selectedUris or end in returnToActivity, which packs the selection into a result intent.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;
import com.sankuai.moviepro.views.customviews.dialog.DialogBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the grid's click listener, as the per-item pick listener handed to ImageGridAdapter, and
 * as the presenter's view through ImageCursorView, so presenter callbacks and item events all
 * arrive here.
 */
public class ImageBlackGridFragment extends MvpFragment<AlbumImagesPresenter> implements View.OnClickListener, ImagePickItemView.PickItemListener, ImageCursorView {
    /**
     * Every method first asks PatchProxy.isSupport with this redirect and its own id. If that is
     * accepted, accessDispatch takes over the call and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public GridView gridView;
    public TextView previewButton;
    public RelativeLayout pickLayout;
    public ImageView placeholderView;
    public TextView countText;
    public TextView emptyText;
    public TextView actionView;
    public ImageGridAdapter adapter;
    /**
     * Maximum number of selected URIs. onCheckClick rejects any toggle that would push
     * selectedUris past it, and it is the denominator of the "n/limit" count text.
     */
    public int picLimit;
    public int maxVideoSize;
    /**
     * Pixel width of one grid cell, computed at the end of onViewCreated and passed to the adapter
     * when setData first creates it.
     */
    public int itemWidth;
    public boolean isHeadPhoto;
    public boolean isVideo;
    public int styleName;
    /**
     * Bucket id and name remembered before leaving to play a video or after a cancelled preview.
     * Only the presenter's copies are saved in onSaveInstanceState.
     */
    public String lastBucketId;
    public String lastBucketName;
    /**
     * Item view of the latest accepted toggle. returnToActivity reads its size, duration and
     * displayName for a video result, and confirmMobileUpload shows its size.
     */
    public ImagePickItemView selectedItem;

    public ImageBlackGridFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2603062)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2603062);
            return;
        }
        // These defaults hold until onCreate reads the arguments. styleName 1 matches the default
        // used there.
        this.itemWidth = 0;
        this.isHeadPhoto = false;
        this.styleName = 1;
    }

    public static ImageBlackGridFragment newInstance(int picLimit, boolean headPhoto, int styleName, boolean isVideo, float imageSize, int maxVideoSize) {
        Object[] objArr = {new Integer(picLimit), new Byte(headPhoto ? (byte) 1 : (byte) 0), new Integer(styleName), new Byte(isVideo ? (byte) 1 : (byte) 0), new Float(imageSize), new Integer(maxVideoSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14481922)) {
            return (ImageBlackGridFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14481922);
        }
        // Each key written here must match the key that onCreate reads. "arg_media_image_size" is
        // stored, but onCreate does not read it.
        Bundle bundle = new Bundle();
        bundle.putInt("Pic num", picLimit);
        bundle.putBoolean("head photo", headPhoto);
        bundle.putInt("arg_style_name", styleName);
        bundle.putBoolean("arg_media_is_video", isVideo);
        bundle.putFloat("arg_media_image_size", imageSize);
        bundle.putInt("max_video_size", maxVideoSize);
        ImageBlackGridFragment imageBlackGridFragment = new ImageBlackGridFragment();
        imageBlackGridFragment.setArguments(bundle);
        return imageBlackGridFragment;
    }

    @Override // com.sankuai.moviepro.modules.image.pickimages.ImagePickItemView.PickItemListener
    public void onItemClick(View view, int position, long id, Uri uri) {
        Object[] objArr = {view, new Integer(position), new Long(id), uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12970237)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12970237);
        } else if (!this.isHeadPhoto) {
            this.presenter.selectedUris.add(uri);
            returnToActivity();
        } else if (!this.isVideo) {
            // preview=true chooses ImagePreviewActivity, which reports back under request code
            // 146.
            openPreviewOrSelect(uri.getPath(), position, true);
        } else if (uri != null) {
            this.lastBucketId = this.presenter.bucketId;
            this.lastBucketName = this.presenter.bucketName;
            ImageUtils.openVideo(getContext(), uri.getPath());
        }
    }

    public final void initViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5886665)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5886665);
            return;
        }
        // Binds the views used elsewhere. onClick tells the pick layout from the preview button by
        // these same ids.
        this.gridView = (GridView) view.findViewById(R.id.a75);
        this.previewButton = (TextView) view.findViewById(R.id.b6a);
        this.pickLayout = (RelativeLayout) view.findViewById(R.id.b4h);
        this.actionView = (TextView) view.findViewById(R.id.bsu);
        this.placeholderView = (ImageView) view.findViewById(R.id.abx);
        this.countText = (TextView) view.findViewById(R.id.bo4);
        this.emptyText = (TextView) view.findViewById(R.id.bss);
    }

    public final void returnToActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12815046)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12815046);
            return;
        }
        // The selection goes under the standard Intent.EXTRA_STREAM key, together with the bucket,
        // so the caller can reopen the same album.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", this.presenter.selectedUris);
        intent.putExtra("bucketId", this.presenter.bucketId);
        intent.putExtra("bucketName", this.presenter.bucketName);
        intent.putExtra("arg_media_is_video", this.isVideo);
        // Video details are added only when a check toggle has stored selectedItem. Otherwise the
        // result carries just the URI list.
        if (this.isVideo) {
            ImagePickItemView imagePickItemView = this.selectedItem;
            if (imagePickItemView != null) {
                intent.putExtra("arg_media_video_size", imagePickItemView.size);
                intent.putExtra("arg_media_video_duration", this.selectedItem.duration);
                intent.putExtra("arg_media_video_path", this.selectedItem.displayName);
            }
        }
        FragmentActivity activity = getActivity();
        // The result is delivered only when the host is ImageBlackPickActivity. Under any other
        // host the method builds the intent and does nothing with it.
        if (activity instanceof ImageBlackPickActivity) {
            ((ImageBlackPickActivity) activity).finishWithResult(intent);
        }
    }

    /**
     * Asks for confirmation before uploading a video over a mobile network.
     */
    public final void confirmMobileUpload() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8516555)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8516555);
        } else if (this.selectedItem == null) {
        } else {
            Context context = getContext();
            if (context == null) {
                return;
            }
            // The dialog appears for a positive type, a type of zero returns the result at once,
            // and a negative type only shows a toast. In no case is the selection returned without
            // one of these paths.
            int networkType = NetworkUtils.getNetworkType(context);
            if (networkType > 0) {
                final DialogBuilder dialogBuilder = new DialogBuilder(context);
                // The dialog cannot be dismissed by touching outside it. The negative button only
                // closes it, and the positive button calls returnToActivity. The message is the
                // selected video's formatted size.
                dialogBuilder.build().setTitle("当前处于移动网络下，上传视频需要消耗一定流量").setMessage(ShotImageUtils.formatFileSize(this.selectedItem.size)).setCanceledOnTouchOutside(false).setNegativeButton("再想想", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                }).setPositiveButton("继续", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageBlackGridFragment.this.returnToActivity();
                    }
                });
                // The colours and sizes are applied after build() and before show(), because the
                // builder exposes its title, message and button views only once they have been
                // built.
                dialogBuilder.negativeButton.setTextColor(getResources().getColor(R.color.b4));
                dialogBuilder.positiveButton.setTextColor(getResources().getColor(R.color.b4));
                dialogBuilder.titleView.setTextColor(getResources().getColor(R.color.gx));
                dialogBuilder.messageView.setTextColor(getResources().getColor(R.color.hl));
                dialogBuilder.titleView.setTextSize(18.0f);
                dialogBuilder.positiveButton.setTextSize(18.0f);
                dialogBuilder.negativeButton.setTextSize(18.0f);
                dialogBuilder.show();
            } else if (networkType == 0) {
                returnToActivity();
            } else {
                ToastUtils.showToast(getActivity(), "网络不给力，请稍后重试");
            }
        }
    }

    @Override
    public void showError(Throwable throwable) {
    }

    @Override // com.sankuai.moviepro.modules.image.pickimages.ImageCursorView
    public void onDataEmpty() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1490846)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1490846);
            return;
        }
        // Clearing the cursor empties the grid while the presenter has nothing to show. The
        // adapter may still be null if no data has ever arrived.
        ImageGridAdapter imageGridAdapter = this.adapter;
        if (imageGridAdapter != null) {
            imageGridAdapter.swapCursor(null);
        }
        setProgressVisible(true);
    }

    @Override // com.sankuai.moviepro.modules.image.pickimages.ImagePickItemView.PickItemListener
    public void onCheckClick(final Uri uri, final ImagePickItemView imagePickItemView) {
        Object[] objArr = {uri, imagePickItemView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 968271)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 968271);
            return;
        }
        // Converts the file length in bytes to megabytes. For example, 20,971,520 bytes becomes
        // 20.0, which is over the 15 limit, so the toggle is refused.
        float fileSizeMb = (((float) new File(uri.getPath()).length()) / 1024.0f) / 1024.0f;
        // On Android Q and later, for paths containing "media", the limit is checked against the
        // item's own size in bytes. 1.572864E7 is 15 × 1024 × 1024. Videos skip the size check in
        // both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri.getPath().contains("media")) {
            if (!this.isVideo && imagePickItemView.size > 1.572864E7f) {
                ToastUtils.showToast(getContext(), "文件大小超过15M,不能上传");
                return;
            }
        } else if (!this.isVideo && fileSizeMb > 15.0f) {
            ToastUtils.showToast(getContext(), "文件大小超过15M,不能上传");
            return;
        }
        // A check toggles membership: a URI already selected is removed, and any other URI is
        // added.
        if (this.presenter.selectedUris.contains(uri)) {
            this.presenter.selectedUris.remove(uri);
        } else {
            this.presenter.selectedUris.add(uri);
        }
        boolean isSelected = this.presenter.selectedUris.contains(uri);
        // selectedItem moves to this view only while the list is within picLimit. A rejected
        // addition keeps the earlier item.
        if (this.presenter.selectedUris.size() <= this.picLimit) {
            this.selectedItem = imagePickItemView;
        }
        if (this.presenter.selectedUris.size() == 0) {
            this.previewButton.setEnabled(false);
            this.presenter.notifySelection(isSelected, uri);
        } else if (this.presenter.selectedUris.size() > this.picLimit) {
            if (this.isVideo) {
                ToastUtils.showToast(getContext(), "只能选择一个视频文件");
            } else {
                new CustomAlertDialogBuilder(getActivity()).addTitle(String.format(getString(R.string.awu), Integer.valueOf(this.picLimit))).addButtonFromResource(R.string.fm, null).show();
            }
            this.presenter.selectedUris.remove(uri);
        } else {
            this.previewButton.setEnabled(true);
            this.presenter.notifySelection(isSelected, uri);
        }
        this.countText.setText(this.presenter.selectedUris.size() + "/" + this.picLimit);
        updateButtons();
        // The whole grid is redrawn so every cell's checked state matches selectedUris.
        this.adapter.notifyDataSetChanged();
    }

    public void onPickButtonClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 780121)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 780121);
        } else if (this.presenter.selectedUris.size() == 0) {
            if (this.isVideo) {
                return;
            }
            getFromPhoto();
        } else if (this.isVideo) {
            confirmMobileUpload();
        } else {
            returnToActivity();
        }
    }

    public void restoreBucket(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2111331)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2111331);
        } else if (bundle == null) {
        } else {
            String bucketId = bundle.getString("bucketId");
            String bucketName = bundle.getString("bucketName");
            // Loading starts only when both the saved id and the saved name are non-empty. If
            // either is missing, the empty-state text is shown instead.
            if (!TextUtils.isEmpty(bucketId) && !TextUtils.isEmpty(bucketName)) {
                this.presenter.bucketId = bucketId;
                this.presenter.bucketName = bucketName;
                this.presenter.setLoading(true);
                return;
            }
            showEmptyState(true);
        }
    }

    /**
     * Hides the progress view when {@code hide} is true, shows it otherwise.
     */
    public void setProgressVisible(boolean hide) {
        Object[] objArr = {new Byte(hide ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14443285)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14443285);
            return;
        }
        // Does nothing before onCreateView or after the view is destroyed, when getView returns
        // null.
        View view = getView();
        if (view == null) {
            return;
        }
        view.findViewById(R.id.b6r).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override // com.sankuai.moviepro.modules.image.pickimages.ImageCursorView
    public void setData(Cursor cursor) {
        Object[] objArr = {cursor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 666279)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 666279);
            return;
        }
        // A null cursor and a cursor with zero rows are both treated as an empty album. The cursor
        // is still handed to the adapter.
        if (cursor == null || cursor.getCount() == 0) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
        }
        // The adapter is created once, with the mode flags, the presenter, the cell width and this
        // fragment as item listener. Later loads only swap in the new cursor.
        if (this.adapter == null) {
            this.adapter = new ImageGridAdapter(getActivity(), cursor, this.isVideo, this.isHeadPhoto, this.styleName, this.presenter, this.itemWidth, this, true, this.maxVideoSize);
            this.gridView.setAdapter(this.adapter);
        } else {
            this.adapter.swapCursor(cursor);
        }
        setProgressVisible(true);
    }

    public void showEmptyState(boolean show) {
        Object[] objArr = {new Byte(show ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5904301)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5904301);
        } else if (getView() == null) {
        } else {
            // The empty message depends on the media type. Showing the message hides the grid and
            // the reverse, and the progress view is hidden in both cases.
            if (this.isVideo) {
                this.emptyText.setText(getResources().getString(R.string.alv));
            } else {
                this.emptyText.setText(getResources().getString(R.string.alj));
            }
            this.emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
            this.gridView.setVisibility(show ? View.GONE : View.VISIBLE);
            setProgressVisible(true);
        }
    }

    public final void updateButtons() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5919121)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5919121);
            return;
        }
        // The action view is always shown and the placeholder hidden. The action view's background
        // has one drawable for an empty selection and another once anything is selected.
        this.placeholderView.setVisibility(View.GONE);
        this.actionView.setVisibility(View.VISIBLE);
        if (this.presenter.selectedUris.size() == 0) {
            this.actionView.setBackground(getResources().getDrawable(R.drawable.e_));
        } else {
            this.actionView.setBackground(getResources().getDrawable(R.drawable.ea));
        }
        if (this.isVideo) {
            this.placeholderView.setVisibility(View.GONE);
            this.actionView.setVisibility(View.VISIBLE);
        }
    }

    public final void openPreviewOrSelect(String path, int position, boolean preview) {
        Object[] objArr = {path, new Integer(position), new Byte(preview ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5464217)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5464217);
        } else if (this.isVideo) {
            // A video plays only when something is already selected. path comes from the caller
            // and is not taken from the list.
            if (this.presenter.selectedUris == null || this.presenter.selectedUris.size() <= 0) {
                return;
            }
            this.lastBucketId = this.presenter.bucketId;
            this.lastBucketName = this.presenter.bucketName;
            ImageUtils.openVideo(getContext(), path);
        } else {
            Intent intent = preview ? new Intent(getActivity(), ImagePreviewActivity.class) : new Intent(getActivity(), ImageSelectActivity.class);
            // The same selection list is sent under both "selectUris" and "image_urls". The
            // position tells the target screen which item to show first.
            intent.putParcelableArrayListExtra("selectUris", this.presenter.selectedUris);
            intent.putParcelableArrayListExtra("image_urls", this.presenter.selectedUris);
            intent.putExtra("bucketId", this.presenter.bucketId);
            intent.putExtra("Pic num", this.picLimit);
            intent.putExtra("position", position);
            startActivityForResult(intent, 146);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 553937)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 553937);
            return;
        }
        // Request 149 is the camera. The photo at the URI kept in presenter.lastUri is announced
        // to the media scanner, then added to the selection and returned at once.
        if (149 == requestCode && resultCode == Activity.RESULT_OK) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ShotImageUtils.notifyMediaScanner(activity, this.presenter.lastUri);
            }
            this.presenter.selectedUris.add(this.presenter.lastUri);
            returnToActivity();
        } else if (146 == requestCode) {
            // A preview result without an intent is ignored, and the selection stays as it was.
            if (intent == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                // On OK the returned list replaces the whole selection before it is sent back to
                // the host.
                this.presenter.selectedUris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                returnToActivity();
            } else if (resultCode != Activity.RESULT_CANCELED) {
            } else {
                // On cancel a returned list still replaces the selection, and the grid and
                // preview button are refreshed from it.
                this.lastBucketId = this.presenter.bucketId;
                this.lastBucketName = this.presenter.bucketName;
                ArrayList<Uri> returnedUris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                if (returnedUris != null) {
                    this.presenter.selectedUris = returnedUris;
                }
                ImageGridAdapter imageGridAdapter = this.adapter;
                if (imageGridAdapter != null) {
                    imageGridAdapter.notifyDataSetChanged();
                }
                if (this.presenter.selectedUris != null) {
                    this.previewButton.setEnabled(this.presenter.selectedUris.size() != 0);
                    this.countText.setText(this.presenter.selectedUris.size() + "/" + this.picLimit);
                    updateButtons();
                }
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 584737)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 584737);
            return;
        }
        int id = view.getId();
        if (id != R.id.b4h) {
            if (id != R.id.b6a) {
                return;
            }
            // The preview button opens the select screen at position 0, using the first selected
            // URI. It is disabled whenever a toggle empties the selection.
            openPreviewOrSelect(this.presenter.selectedUris.get(0).getPath(), 0, false);
            return;
        }
        // Only the pick layout reaches here. Clicks from any other view return above.
        onPickButtonClick();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3475165)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3475165);
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the arguments lack a key, the limit defaults to 10, style to 1 and maxVideoSize
            // to 100. These fields are set before super.onCreate, and createPresenter reads
            // isVideo.
            this.picLimit = arguments.getInt("Pic num", 10);
            this.isHeadPhoto = arguments.getBoolean("head photo", false);
            this.styleName = arguments.getInt("arg_style_name", 1);
            this.isVideo = arguments.getBoolean("arg_media_is_video", false);
            this.maxVideoSize = arguments.getInt("max_video_size", 100);
        }
        super.onCreate(bundle);
        // On a first start the bundle is null, so the bucket stays null and the selection starts
        // as an empty list. After recreation, the keys written in onSaveInstanceState restore
        // both.
        String bucketId = bundle != null ? bundle.getString("bucketId") : null;
        String bucketName = bundle != null ? bundle.getString("bucketName") : null;
        ArrayList uris = bundle != null ? bundle.getParcelableArrayList("image_urls") : null;
        if (uris == null) {
            uris = new ArrayList();
        }
        // These writes need a presenter to exist once super.onCreate has returned.
        this.presenter.bucketId = bucketId;
        this.presenter.bucketName = bucketName;
        this.presenter.selectedUris = uris;
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6809415)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6809415);
            return;
        }
        // The bucket id and name are saved, and restoreBucket reads the same two keys. The
        // selection is saved under the key that onCreate reads.
        bundle.putString("bucketId", this.presenter.bucketId);
        bundle.putString("bucketName", this.presenter.bucketName);
        bundle.putParcelableArrayList("image_urls", this.presenter.selectedUris);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4402874)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4402874);
            return;
        }
        super.onViewCreated(view, bundle);
        initViews(view);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(this.presenter.bucketName);
        }
        // Passing false makes the progress view visible until setData, onDataEmpty or
        // showEmptyState hides it.
        setProgressVisible(false);
        this.countText.setText(this.presenter.selectedUris.size() + "/" + this.picLimit);
        // Preview is hidden for videos but keeps its space in the layout. In image mode it gets
        // this fragment as its click listener.
        if (this.isVideo) {
            this.previewButton.setVisibility(View.INVISIBLE);
        } else {
            this.previewButton.setVisibility(View.VISIBLE);
            this.previewButton.setOnClickListener(this);
        }
        this.pickLayout.setOnClickListener(this);
        // Starts the presenter's load, whose cursor comes back through setData or onDataEmpty.
        this.presenter.setLoading(true);
        updateButtons();
        // Three columns with four 2dp gaps. For a 1080px screen where 2dp is 6px, (1080 − 24) / 3
        // gives 352px per cell.
        this.itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(2.0f) * 4) / 3;
    }

    @Override // com.sankuai.moviepro.views.base.MvpFragment
    public AlbumImagesPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12295756)) {
            return (AlbumImagesPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12295756);
        }
        // The presenter is built with the host cast to MvpActivity and with the current isVideo
        // value.
        return new AlbumImagesPresenter((MvpActivity) getActivity(), this.isVideo);
    }

    public void setSelectionListener(AlbumImagesPresenter.SelectionListener selectionListener) {
        Object[] objArr = {selectionListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11471338)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11471338);
        } else {
            // Forwards the listener to the presenter, which receives notifySelection calls from
            // onCheckClick.
            getPresenter().setSelectionListener(selectionListener);
        }
    }

    /**
     * Opens the camera; the photo comes back in onActivityResult with request code 149.
     */
    @CheckPermissions(permissions = {"android.permission.CAMERA"})
    private void getFromPhoto() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6216164)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6216164);
        } else {
            // The target URI is kept on the presenter so that the 149 branch of onActivityResult
            // can scan it and add it to the selection.
            this.presenter.lastUri = ImageUtils.takePhoto(this, 149);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The layout is inflated without being attached to the container. Views are bound later in
        // onViewCreated through initViews.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 583123) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 583123) : layoutInflater.inflate(R.layout.af9, viewGroup, false);
    }
}
