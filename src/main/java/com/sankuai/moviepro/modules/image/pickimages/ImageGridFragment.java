/*
 * Shows a grid of gallery images or videos from one album, lets the user pick up to a set limit,
 * and hands the chosen URIs back to the hosting ImagePickActivity. The arguments from newInstance
 * are read in onCreate, and the album id, name and selected URIs are restored into the presenter,
 * which holds the shared selection state. onViewCreated binds views and starts loading. The
 * presenter then calls setData or onDataEmpty, and grid taps come back through onCheckClick and
 * onItemClick. Results from the preview screen and the camera come back through onActivityResult,
 * and every exit path ends in returnResult.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.permission.FragmentManagerProvider;
import com.sankuai.moviepro.permission.PermissionAspect;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;
import com.sankuai.moviepro.views.customviews.dialog.DialogBuilder;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Each method first asks PatchProxy whether a replacement is registered for its id. If one is, the
 * call is dispatched there and the method returns, so none of its own body runs.
 */
public class ImageGridFragment extends MvpFragment<AlbumImagesPresenter> implements View.OnClickListener, ImagePickItemView.PickItemListener, ImageCursorView {
    /**
     * Static handle that PatchProxy.isSupport checks. While it holds no redirect, every method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join point for getFromPhoto, built once in ajc$preClinit from the class's static
     * initializer. It must exist before getFromPhoto is first called.
     */
    public static JoinPoint.StaticPart getFromPhotoJoinPoint;
    /**
     * Maximum number of items the user may select. Read from the "Pic num" argument, with 10 when
     * the key is missing.
     */
    public int picLimit;
    /**
     * Read from the arguments (15f by default) and only forwarded to the preview screen. The 15 MB
     * upload check in onCheckClick uses a literal, not this field.
     */
    public float imageSize;
    public GridView gridView;
    public TextView confirmButton, selectionBar, emptyText, countText;
    public RelativeLayout bottomBar;
    public ImageView emptyImage;
    public ImageGridAdapter gridAdapter;
    /**
     * Width of one grid cell in pixels, computed in onViewCreated. Passed to the adapter when the
     * first cursor arrives in setData.
     */
    public int columnWidth;
    public boolean isVideo;
    public boolean isHeadPhoto;
    public int styleName;
    public String bucketId;
    public String bucketName;
    public ImagePickItemView selectedMedia;//存储选中的媒体资源

    static {
        ajc$preClinit();
    }

    /**
     * Default values used when no arguments are set. onCreate overwrites isHeadPhoto and styleName
     * from the arguments when a bundle is present.
     */
    public ImageGridFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8253529)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8253529);
            return;
        }
        columnWidth = 0;
        isHeadPhoto = false;
        styleName = 1;
    }

    /**
     * Factory that stores every setting in the arguments bundle. This lets the values survive
     * fragment re-creation, because onCreate reads them back under the same keys.
     */
    public static ImageGridFragment newInstance(int picLimit, boolean isHeadPhoto, int styleName, boolean isVideo, float imageSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(picLimit), new Byte(isHeadPhoto ? (byte) 1 : (byte) 0), new Integer(styleName), new Byte(isVideo ? (byte) 1 : (byte) 0), new Float(imageSize)}, null, changeQuickRedirect, 10686605)) {
            return (ImageGridFragment) PatchProxy.accessDispatch(new Object[]{new Integer(picLimit), new Byte(isHeadPhoto ? (byte) 1 : (byte) 0), new Integer(styleName), new Byte(isVideo ? (byte) 1 : (byte) 0), new Float(imageSize)}, null, changeQuickRedirect, 10686605);
        }

        Bundle args = new Bundle();
        args.putInt("Pic num", picLimit);
        args.putBoolean("head photo", isHeadPhoto);
        args.putInt("arg_style_name", styleName);
        args.putBoolean("arg_media_is_video", isVideo);
        args.putFloat("arg_media_image_size", imageSize);
        ImageGridFragment fragment = new ImageGridFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 12722274)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 12722274);
        }

        return inflater.inflate(R.layout.mw, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5350983)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5350983);
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Locals shadow the bucketId and bucketName fields, so the restored values go only to the
     * presenter, never to the fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String bucketId = null;
        String bucketName = null;
        ArrayList<Uri> selectedUris = null;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7402049)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7402049);
            return;
        }
        // Arguments are read before super.onCreate, so isVideo already holds its value when
        // createPresenter reads it.
        Bundle args = getArguments();
        if (args != null) {
            picLimit = args.getInt("Pic num", 10);
            isHeadPhoto = args.getBoolean("head photo", false);
            styleName = args.getInt("arg_style_name", 1);
            isVideo = args.getBoolean("arg_media_is_video", false);
            imageSize = args.getFloat("arg_media_image_size",15f);
        }
        super.onCreate(savedInstanceState);

        // On re-creation, this brings back the album and selection saved by onSaveInstanceState
        // under the same three keys.
        if (savedInstanceState != null) {
            bucketId = savedInstanceState.getString("bucketId");
            bucketName = savedInstanceState.getString("bucketName");
            selectedUris = savedInstanceState.getParcelableArrayList("image_urls");
        }
        // A fresh start or a missing list falls back to an empty list, so later size() and
        // contains() calls on selectedUris never see null.
        if (selectedUris == null) {
            selectedUris = new ArrayList<>();
        }
        presenter.bucketId = bucketId;
        presenter.bucketName = bucketName;
        presenter.selectedUris = selectedUris;

    }


    /**
     * Must run before any method that touches these views. onViewCreated calls it first.
     */
    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13164833)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13164833);
            return;
        }
        gridView = (GridView) view.findViewById(R.id.a75);
        confirmButton = (TextView) view.findViewById(R.id.b6a);
        bottomBar = (RelativeLayout) view.findViewById(R.id.b4h);
        selectionBar = (TextView) view.findViewById(R.id.bsu);
        emptyImage = (ImageView) view.findViewById(R.id.abx);
        countText = (TextView) view.findViewById(R.id.bo4);
        emptyText = (TextView) view.findViewById(R.id.bss);
    }

    /**
     * Saves the presenter's album and selection so that onCreate can restore them after the
     * process or fragment is re-created.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, 4121088)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, 4121088);
            return;
        }
        super.onSaveInstanceState(outState);
        outState.putString("bucketId", presenter.bucketId);
        outState.putString("bucketName", presenter.bucketName);
        outState.putParcelableArrayList("image_urls", presenter.selectedUris);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 13509776)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 13509776);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        //设置标题
        if (getActivity() != null) {
            getActivity().setTitle(presenter.bucketName);
        }
        // Passing false shows the view with id b6r while loading. setData and showEmptyState later
        // pass true to hide it.
        setProgressVisible(false);
        // Shows the count as selected/limit. For example, 2 picks with a limit of 9 reads "2/9".
        countText.setText(presenter.selectedUris.size() + "/" + picLimit);
        // In video mode the confirm button stays invisible and gets no listener, so only the
        // bottom bar can confirm.
        if (isVideo) {
            confirmButton.setVisibility(View.INVISIBLE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(this);
        }
        bottomBar.setOnClickListener(this);
        presenter.setLoading(true);
        updateSelectionViews();
        // Four columns with three 2dp gaps. On a 1080px screen where 2dp is 6px, the width is
        // (1080 - 18) / 4 = 265 after integer division.
        columnWidth = (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(2f) * 3) / 4;
    }

    /**
     * Toggles the empty image and the selection bar based on whether anything is selected. In
     * video mode the bar is always visible and the image always hidden, whatever the count.
     */
    public final void updateSelectionViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14728877)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14728877);
            return;
        }
        if (presenter.selectedUris.size() == 0) {
            emptyImage.setVisibility(View.VISIBLE);
            selectionBar.setVisibility(View.GONE);
            if (isVideo) {
                selectionBar.setBackground(getResources().getDrawable(R.drawable.e_));
            }
        } else {
            emptyImage.setVisibility(View.GONE);
            selectionBar.setVisibility(View.VISIBLE);
            selectionBar.setBackground(getResources().getDrawable(R.drawable.ea));
        }

        if (isVideo) {
            emptyImage.setVisibility(View.GONE);
            selectionBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles one item's selection after a size check, then enforces picLimit by undoing an add
     * that goes over the limit. It then refreshes the counter, the bar and the grid.
     */
    @Override
    public void onCheckClick(Uri uri, ImagePickItemView item) {
        if (PatchProxy.isSupport(new Object[]{uri, item}, this, changeQuickRedirect, 13307671)) {
            PatchProxy.accessDispatch(new Object[]{uri, item}, this, changeQuickRedirect, 13307671);
            return;
        }
        // The size is read from the file at the URI's path in megabytes. For example, 16,777,216
        // bytes gives 16.0, which exceeds 15 and is rejected.
        File file = new File(uri.getPath());
        float sizecheck = file.length() / 1024f / 1024f;
        // On Android Q and later, paths containing "media" use the size reported by the item
        // instead of a file read. Items over 15 × 1024 × 1024 = 15,728,640 bytes are refused. The
        // check applies only to images; videos skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri.getPath().contains("media")) {
            if (!isVideo && item.size > 15 * 1024 * 1024) {   //大于15M的图片不能上传
                ToastUtils.showToast(getContext(), "文件大小超过15M,不能上传");
                return;
            }
        } else {
            if (!isVideo && sizecheck > 15) {
                ToastUtils.showToast(getContext(), "文件大小超过15M,不能上传");
                return;
            }
        }
        // Adding or removing first and then testing membership gives the new state. If the URI was
        // already selected, it is now deselected.
        if (presenter.selectedUris.contains(uri)) {
            presenter.selectedUris.remove(uri);
        } else {
            presenter.selectedUris.add(uri);
        }
        boolean selected = presenter.selectedUris.contains(uri);
        // An empty selection clears selectedMedia, disables confirm and still tells the presenter
        // about the deselection.
        if (presenter.selectedUris.size() == 0) {
            selectedMedia = null;
            confirmButton.setEnabled(false);
            presenter.notifySelection(selected, uri);
        } else if (presenter.selectedUris.size() > picLimit) {
            if (isVideo) {
                ToastUtils.showToast(getContext(), "只能选择一个视频文件");
            } else {
                new CustomAlertDialogBuilder(getActivity())
                        .addTitle(String.format(getString(R.string.up), picLimit))
                        .addButtonFromResource(R.string.fm, null)
                        .show();
            }
            presenter.selectedUris.remove(uri);
        } else {
            // selectedMedia is updated only when the item was just added within the limit.
            // confirmVideoUpload and returnResult read it for the video details.
            if (selected) {
                selectedMedia = item;
            }
            confirmButton.setEnabled(true);
            presenter.notifySelection(selected, uri);
        }

        // Refreshed after every branch, including the undo, so the counter matches the list.
        countText.setText(presenter.selectedUris.size() + "/" + picLimit);
        updateSelectionViews();
        gridAdapter.notifyDataSetChanged();

    }

    /**
     * A tap on the item itself, not its check mark.
     */
    @Override
    public void onItemClick(View view, int position, long id, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), new Long(id), uri}, this, changeQuickRedirect, 7788922)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), new Long(id), uri}, this, changeQuickRedirect, 7788922);
            return;
        }
        // Outside head-photo mode a tap is an instant pick: the URI is added and the result
        // returned at once, with no limit check.
        if (!isHeadPhoto) {
            presenter.selectedUris.add(uri);
            returnResult();
        } else if (isVideo) {                    //这里区分是否为视频
            if (uri != null) {
                bucketId = presenter.bucketId;
                bucketName = presenter.bucketName;
                ImageUtils.openVideo(getContext(), uri.getPath());
            }
        } else {
            // Opens the preview at the tapped position with the current selection. The answer
            // arrives in onActivityResult under request code 146.
            Intent previewIntent = new Intent(getActivity(), ImagePreviewActivity.class);
            previewIntent.putParcelableArrayListExtra("selectUris", presenter.selectedUris);
            previewIntent.putExtra("bucketId", presenter.bucketId);
            previewIntent.putExtra("position", position);
            previewIntent.putExtra("Pic num", picLimit);
            previewIntent.putParcelableArrayListExtra("image_urls", presenter.selectedUris);
            startActivityForResult(previewIntent, 146);
        }
    }

    @Override
    public void showError(Throwable e) {
    }

    /**
     * Dispatches on view id: the bottom bar and the confirm button bound in bindViews.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 1949970)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 1949970);
            return;
        }
        switch (v.getId()) {
            // The bottom bar confirms, or opens the camera when nothing is selected.
            case R.id.b4h:
                confirmSelection();
                break;
            // The confirm button plays the first selected video in video mode. Otherwise it
            // previews the whole selection, and that result also returns under code 146.
            case R.id.b6a:
                if (isVideo) {
                    if (presenter.selectedUris != null && presenter.selectedUris.size() > 0) {
                        bucketId = presenter.bucketId;
                        bucketName = presenter.bucketName;
                        ImageUtils.openVideo(getContext(), presenter.selectedUris.get(0).getPath());
                    }
                } else {
                    Intent previewIntent = new Intent(getActivity(), ImagePreviewActivity.class);
                    previewIntent.putParcelableArrayListExtra("selectUris", this.presenter.selectedUris);
                    previewIntent.putParcelableArrayListExtra("image_urls", this.presenter.selectedUris);
                    previewIntent.putExtra("Pic num", picLimit);
                    previewIntent.putExtra("arg_media_image_size", imageSize);
                    startActivityForResult(previewIntent, 146);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches to the album named in the bundle and reloads it. If the id or the name is null or
     * empty, the empty state is shown and the presenter keeps its old album.
     */
    public void restoreBucket(Bundle arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, 4779695)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, 4779695);
            return;
        }
        if (arg == null) {
            return;
        }
        String bucketId = arg.getString("bucketId");
        String bucketName = arg.getString("bucketName");
        if (TextUtils.isEmpty(bucketId) || TextUtils.isEmpty(bucketName)) {
            showEmptyState(true);
            return;
        }
        presenter.bucketId = bucketId;
        presenter.bucketName = bucketName;
        presenter.setLoading(true);
    }

    /**
     * Receives the album cursor. The first call builds the adapter with the settings read in
     * onCreate and the column width from onViewCreated, and later calls only swap the cursor.
     */
    @Override
    public void setData(Cursor data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 7224155)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 7224155);
            return;
        }
        // A null or empty cursor shows the empty text in place of the grid.
        if (data == null || data.getCount() == 0) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
        }
        if (gridAdapter == null) {
            gridAdapter = new ImageGridAdapter(getActivity(), data, isVideo, isHeadPhoto, styleName, presenter, columnWidth, this, false, 0);
            gridView.setAdapter(gridAdapter);
        } else {
            gridAdapter.swapCursor(data);
        }
        // Hides the view with id b6r now that data has arrived.
        setProgressVisible(true);
    }

    /**
     * Clears the grid's cursor if an adapter exists, and hides the view with id b6r. It does not
     * switch to the empty text.
     */
    @Override
    public void onDataEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13769043)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13769043);
            return;
        }
        if (gridAdapter != null) {
            gridAdapter.swapCursor(null);
        }
        setProgressVisible(true);
    }

    /**
     * Confirms a video pick based on the value from NetworkUtils.getNetworkType. Zero returns at
     * once, a positive value first asks in a dialog showing the file size, and a negative value
     * only shows a toast.
     */
    public final void confirmVideoUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11439336)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11439336);
            return;
        }
        // Needs the video chosen in onCheckClick. Without it, nothing happens.
        if (selectedMedia == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        int networkType = NetworkUtils.getNetworkType(context);
        if (networkType > 0) {//手机
            DialogBuilder dialogBuilder = new DialogBuilder(context);
            dialogBuilder.build()
                    .setTitle("当前处于移动网络下，上传视频需要消耗一定流量")
                    .setMessage(ShotImageUtils.formatFileSize(selectedMedia.size))
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton("再想想", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogBuilder.dismiss();
                        }
                    })
                    .setPositiveButton("继续", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishWithResult(ImageGridFragment.this);
                        }
                    });

            // Colors and text sizes are set on the built dialog's views before show, so the dialog
            // first appears already styled.
            dialogBuilder.negativeButton.setTextColor(getResources().getColor(R.color.b4));
            dialogBuilder.positiveButton.setTextColor(getResources().getColor(R.color.b4));
            dialogBuilder.titleView.setTextColor(getResources().getColor(R.color.gx));
            dialogBuilder.messageView.setTextColor(getResources().getColor(R.color.hl));
            dialogBuilder.titleView.setTextSize(18);
            dialogBuilder.positiveButton.setTextSize(18);
            dialogBuilder.negativeButton.setTextSize(18);
            dialogBuilder.show();
        } else if (networkType == 0) {//wifi网络
            returnResult();
        } else {//无网络
            ToastUtils.showToast(getActivity(), "网络不给力，请稍后重试");
        }
    }

    /**
     * Passing true sets the view with id b6r to GONE and passing false sets it to VISIBLE. Does
     * nothing once the fragment's view is gone.
     */
    public void setProgressVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4091627)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4091627);
            return;
        }
        View view = getView();
        if (view != null) {
            getView().findViewById(R.id.b6r).setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Picks the empty message for videos or images, then swaps the grid and the empty text.
     * Returns early when there is no view, since the bound views may be stale.
     */
    public void showEmptyState(boolean isEmpty) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16150382)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16150382);
            return;
        }
        View view = getView();
        if (view == null) return;
        if (isVideo) {
            emptyText.setText(getResources().getString(R.string.alv));
        } else {
            emptyText.setText(getResources().getString(R.string.alj));
        }
        emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        gridView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        setProgressVisible(true);
    }

    /**
     * Handles two request codes: 149 comes from the camera launched in getFromPhotoBody, and 146
     * from the preview screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 14378532)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 14378532);
            return;
        }
        // A successful capture is registered with the media scanner, added to the selection and
        // returned. A cancelled capture is ignored.
        if (149 == requestCode && resultCode == Activity.RESULT_OK) {
            FragmentActivity activity = getActivity();
            if (activity != null)
                ShotImageUtils.notifyMediaScanner(activity, presenter.lastUri);
            presenter.selectedUris.add(presenter.lastUri);
            returnResult();
        } else if (146 == requestCode) {
            if (data == null) {
                return;
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    // On OK the preview's list replaces the selection outright and is returned.
                    // This list may be null.
                    presenter.selectedUris = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    returnResult();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    bucketId = presenter.bucketId;
                    bucketName = presenter.bucketName;
                    ArrayList<Uri> returnedUris = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    if (returnedUris != null) {
                        presenter.selectedUris = returnedUris;
                    }
                    if (gridAdapter != null) {
                        gridAdapter.notifyDataSetChanged();
                    }
                    if (presenter.selectedUris != null) {
                        confirmButton.setEnabled(presenter.selectedUris.size() != 0);
                        countText.setText(presenter.selectedUris.size() + "/" + picLimit);
                        updateSelectionViews();
                    }
                }
            }
        }
    }

    /**
     * Builds the presenter with the host activity, which must be an MvpActivity or the cast fails.
     * Reads isVideo, so the mode must already be set.
     */
    @Override
    public AlbumImagesPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9697555)) {
            return (AlbumImagesPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9697555);
        }
        return new AlbumImagesPresenter((MvpActivity) getActivity(), isVideo);
    }

    /**
     * Forwards the listener to the presenter, which receives selection changes through
     * notifySelection.
     */
    public void setViewListener(AlbumImagesPresenter.SelectionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 6675650)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 6675650);
            return;
        }
        getPresenter().setSelectionListener(listener);
    }

    /**
     * Builds the static join point describing getFromPhoto. getFromPhoto passes it to the
     * permission advice.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ImageGridFragment.java", ImageGridFragment.class);
        getFromPhotoJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getFromPhoto",
                        "com.sankuai.moviepro.modules.image.pickimages.ImageGridFragment", "", "", "", "void"), 182);
    }

    /**
     * Goes through getFromPhotoAdvice, so the camera opens only after the CAMERA permission check
     * passes.
     */
    @CheckPermissions(permissions = {"android.permission.CAMERA"})
    private void getFromPhoto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14829197)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14829197);
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(getFromPhotoJoinPoint, this, this);
        getFromPhotoAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Bottom-bar action. With nothing selected, image mode opens the camera and video mode does
     * nothing. With a selection, video mode goes through the network check and image mode returns
     * directly.
     */
    public void confirmSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3003697)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3003697);
            return;
        }
        if (presenter.selectedUris.size() == 0) {
            if (isVideo) {
                return;
            } else {
                getFromPhoto();
            }
        } else if (isVideo) {
            confirmVideoUpload();
        } else {
            returnResult();
        }
    }

    /**
     * Finds a FragmentManager for the target and reads the permissions from the method's
     * CheckPermissions annotation by reflection. It runs the body only when all are granted;
     * otherwise it shows the permission fragment.
     */
    private static final void getFromPhotoAdvice(ImageGridFragment imageGridFragment, JoinPoint joinPoint, PermissionAspect permissionAspect, ProceedingJoinPoint proceedingJoinPoint) {
        FragmentManager fragmentManager = null;
        Object object = proceedingJoinPoint.getThis();
        // This fragment matches the Fragment branch, so the child FragmentManager is used. A
        // target of any other type throws.
        if (object instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) object).getSupportFragmentManager();
        } else if (object instanceof Fragment) {
            fragmentManager = ((Fragment) object).getChildFragmentManager();
        } else if (object instanceof FragmentManagerProvider) {
            fragmentManager = ((FragmentManagerProvider) object).getFragmentManager();
        } else {
            throw new RuntimeException("使用 CheckPermissions 注解的类必须为 AppCompatActivity 或 support Fragment 或实现 IGetFragmentManager 接口");
        }
        Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
        CheckPermissions checkPermissions = method.getAnnotation(CheckPermissions.class);
        String[] permissions = checkPermissions.permissions();
        if (PermissionChecker.areAllPermissionsGranted(permissions)) {
            getFromPhotoBody(imageGridFragment, proceedingJoinPoint);

        } else {
            // When permissions are missing, the camera is not opened here.
            PermissionFragment.newInstance(fragmentManager, -1, true, true, permissions);
        }
    }

    /**
     * Launches the camera with request code 149 and keeps the output URI in the presenter.
     * onActivityResult adds that URI to the selection.
     */
    private static final void getFromPhotoBody(ImageGridFragment imageGridFragment, JoinPoint joinPoint) {
        imageGridFragment.presenter.lastUri = ImageUtils.takePhoto(imageGridFragment, 149);
    }

    /**
     * Packs the selection, album id and name, and mode into an intent. Video details are added
     * only when a video was chosen. The host finishes with it only if it is an ImagePickActivity;
     * any other host gets nothing.
     */
    public final void returnResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16060729)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16060729);
            return;
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Intent.EXTRA_STREAM, presenter.selectedUris);
        result.putExtra("bucketId", presenter.bucketId);
        result.putExtra("bucketName", presenter.bucketName);
        result.putExtra("arg_media_is_video", isVideo);
        if (isVideo && selectedMedia != null) {
            result.putExtra("arg_media_video_size", selectedMedia.size);
            result.putExtra("arg_media_video_duration", selectedMedia.duration);
            result.putExtra("arg_media_video_path", selectedMedia.displayName);
        }
        Activity activity = getActivity();
        if (activity instanceof ImagePickActivity) {
            ((ImagePickActivity) activity).finishWithResult(result);
        }
    }

    /**
     * Static entry used by the dialog's continue button to return the result from inside the
     * anonymous listener.
     */
    public static void finishWithResult(ImageGridFragment fragment) {
        fragment.returnResult();
    }

}
