/*
 * Lets the user pick media from one device bucket at a time: a grid fragment shows a bucket's
 * items, and a dialog lists all buckets. The presenter built in createPresenter delivers a Cursor
 * of buckets to setData. setData creates the dialog, and populateBuckets then chooses which bucket
 * to show. Both that choice and dialog picks arrive at onSelect, which passes the bucket and the
 * presenter's current selection to the grid and sets the title. A granted storage request turns
 * the presenter's loading on. finishWithResult saves the returned bucket so the next load reopens
 * it.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.model.entities.common.ImgDlgData;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.permission.PermissionPreferences;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MvpActivity;

import java.util.ArrayList;

/**
 * 图片选择界面（MVP架构）
 */
public class ImagePickActivity extends MvpActivity<ImagePickerPresenter> implements View.OnClickListener, PickCallback, DataView<Cursor>, PermissionFragment.PermissionCallback {

    /**
     * When set and PatchProxy supports a method's key, each method's opening check hands the call
     * to it, and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public View backButton;

    public ImageGridFragment gridFragment;
    public ImageListDialogFragment bucketDialog;
    public int picCount;
    public boolean headPhoto;
    public int styleName;
    public boolean isVideo;
    public float imageSize;

    public ImagePickActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 99246)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 99246);
            return;
        }
        headPhoto = false;
        isVideo = false;
    }

    /**
     * 绑定界面元素
     */
    public final void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10681889)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10681889);
            return;
        }
        // The onClick cases compare against these same two view ids.
        backButton = findViewById(R.id.a8x);
        titleView = (TextView) findViewById(R.id.bj);
    }


    /**
     * Besides returning the result, this saves the bucket id and name from the result's extras in
     * the "status" preferences, which populateBuckets reads back to reselect that bucket on the
     * next visit.
     */
    public void finishWithResult(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 9233797)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 9233797);
            return;
        }
        setResult(RESULT_OK, data);
        SharedPrefUtils.putString("status", "ImagePickConst.ARG_BUCKET_ID", data.getStringExtra("ImagePickConst.ARG_BUCKET_ID"));
        SharedPrefUtils.putString("status", "ImagePickConst.ARG_BUCKET_NAME", data.getStringExtra("ImagePickConst.ARG_BUCKET_NAME"));
        finish();
    }

    /**
     * 将媒体集列表装配到Dialog中
     *
     * @param bucketList 媒体集所形成的的Cursor
     */
    public final void populateBuckets(Cursor bucketList) {
        // Reads column 0 as the bucket id and column 1 as the name. Each id must parse as an int,
        // or Integer.parseInt throws before the dialog gets its list.
        if (PatchProxy.isSupport(new Object[]{bucketList}, this, changeQuickRedirect, 5487756)) {
            PatchProxy.accessDispatch(new Object[]{bucketList}, this, changeQuickRedirect, 5487756);
            return;
        }
        String bucketId = null;
        String bucketName = null;
        // With no buckets, onSelect(null, null) shows the default title and makes it unclickable,
        // so the empty dialog cannot be opened.
        if (bucketList == null || bucketList.getCount() <= 0) {
            onSelect(null, null);
            return;
        }
        // The do-while reads a row before moving, so the cursor must be placed on the first row
        // first.
        bucketList.moveToFirst();
        String firstBucketId = null;
        String firstBucketName = null;
        ArrayList<ImgDlgData> dlgDatas = new ArrayList<>();
        boolean savedFound = false;
        do {
            bucketId = bucketList.getString(0);
            bucketName = bucketList.getString(1);
            // Only the first row sets these, and they are the fallback used after the loop.
            if (firstBucketId == null && firstBucketName == null) {
                firstBucketId = bucketId;
                firstBucketName = bucketName;
            }
            dlgDatas.add(new ImgDlgData(Integer.parseInt(bucketId), bucketName));

            // With nothing saved, onSelect runs for every row. With a saved pair, it runs only for
            // the row whose id and name both match.
            String tempId = SharedPrefUtils.getString("status", "ImagePickConst.ARG_BUCKET_ID", "");
            String tempName = SharedPrefUtils.getString("status", "ImagePickConst.ARG_BUCKET_NAME", "");
            if (TextUtils.isEmpty(tempId) || TextUtils.isEmpty(tempName)) {
                onSelect(bucketId, bucketName);
            } else if (tempId.equals(bucketId) && tempName.equals(bucketName)) {
                savedFound = true;
                onSelect(bucketId, bucketName);
            }
        } while (bucketList.moveToNext());
        // The list is handed over once, after every row is collected.
        bucketDialog.setList(dlgDatas);
        // These calls override the loop. The grid's own bucket wins, otherwise the saved row if it
        // was found, otherwise the first row if both its fields are non-empty. For rows (5, A) and
        // (9, B) with nothing saved, onSelect runs for 5, then 9, then 5.
        if (!savedFound && !TextUtils.isEmpty(firstBucketId) && !TextUtils.isEmpty(firstBucketName)) {
            onSelect(firstBucketId, firstBucketName);
        }
        if (gridFragment != null && gridFragment.isAdded() && !TextUtils.isEmpty(gridFragment.bucketId) && !TextUtils.isEmpty(gridFragment.bucketName)) {
            onSelect(gridFragment.bucketId, gridFragment.bucketName);
        }
    }

    /**
     * 当数据装载成功时被调用此方法来显示并响应
     */
    @Override
    public void setData(Cursor data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 9158253)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 9158253);
            return;
        }
        // Order matters here: the dialog must exist before populateBuckets, because onSelect sets
        // the dialog's title whenever the name is non-empty.
        gridFragment.setViewListener(getPresenter());
        //生成选择媒体集的Dialog
        if (bucketDialog == null) {
            bucketDialog = ImageListDialogFragment.newInstance(isVideo);
            bucketDialog.setPickCallback(this);
        }
        populateBuckets(data);
        // Copies the final title, which may be the default string, to the dialog.
        bucketDialog.setTitle(titleView.getText().toString());
    }

    @Override
    public void showError(Throwable e) {
    }

    /**
     * 媒体集被选中的回调事件
     */
    @Override
    public void onSelect(String imgDirId, String imgDirName) {
        // Any bucket choice lands here: automatic ones from populateBuckets and user picks from
        // the dialog through PickCallback.
        if (PatchProxy.isSupport(new Object[]{imgDirId, imgDirName}, this, changeQuickRedirect, 2668860)) {
            PatchProxy.accessDispatch(new Object[]{imgDirId, imgDirName}, this, changeQuickRedirect, 2668860);
            return;
        }
        Bundle args = new Bundle();
        args.putString("bucketId", imgDirId);
        args.putString("bucketName", imgDirName);
        // The presenter's selected URIs go with each bucket only when that list is non-null.
        if (getPresenter().selectedUris != null) {
            args.putParcelableArrayList("image_urls", getPresenter().selectedUris);
        }
        passArgsToGrid(args);
        if (TextUtils.isEmpty(imgDirName)) {
            titleView.setText(getString(R.string.bw));
            titleView.setClickable(false);
        } else {
            titleView.setText(imgDirName);
            bucketDialog.setTitle(imgDirName);
            titleView.setClickable(true);
        }
    }

    /**
     * 权限请求的回调方法
     */
    @Override
    public void onPermissionResult(int requestCode, boolean result) {
        if (PatchProxy.isSupport(new Object[]{requestCode, result ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 3050742)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, result ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 3050742);
            return;
        }
        //将权限请求提示标记清零
        if (requestCode == 1 && result) {
            getPresenter().setLoading(true);
            PermissionPreferences.getInstance().putFlag(Manifest.permission.READ_EXTERNAL_STORAGE, false);
            PermissionPreferences.getInstance().putFlag(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        }
    }

    public void passArgsToGrid(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, 2529753)) {
            PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, 2529753);
            return;
        }
        gridFragment.restoreBucket(args);
    }

    /**
     * 处理界面元素的点击事件
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 4370201)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 4370201);
            return;
        }
        // The title only reaches this case while it is clickable, which onSelect allows only for a
        // named bucket.
        switch (v.getId()) {
            case R.id.a8x:
                onBackPressed();
                break;
            case R.id.bj:
                // The dialog is created lazily here too, since the title can be tapped before
                // setData has run.
                if (bucketDialog == null) {
                    bucketDialog = ImageListDialogFragment.newInstance(isVideo);
                    bucketDialog.setPickCallback(this);
                }
                // The tag lookup keeps a second copy from being shown while one is already in the
                // fragment manager.
                if (getSupportFragmentManager().findFragmentByTag("dialog tag") == null) {
                    bucketDialog.setRetryView(getPresenter().bucketCounts);
                    bucketDialog.show(getSupportFragmentManager(), "dialog tag");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12667316)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12667316);
            return;
        }
        // isVideo, which createPresenter passes to the presenter, is read here before
        // super.onCreate. The defaults are 10 pictures, style 1 and size 15.
        if (getIntent() != null) {
            picCount = getIntent().getIntExtra("Pic num", 10);
            headPhoto = getIntent().getBooleanExtra("head photo", false);
            styleName = getIntent().getIntExtra("arg_style_name", 1);
            isVideo = getIntent().getBooleanExtra("arg_media_is_video", false);
            imageSize = getIntent().getFloatExtra("arg_media_image_size", 15);
        }
        MovieProUtils.setLightStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bo);
        bindViews();
        hideActionBar();

        // The grid is created before any setData call, since setData and onSelect use it without a
        // null check.
        gridFragment = ImageGridFragment.newInstance(picCount, headPhoto, styleName, isVideo, imageSize);


        getSupportFragmentManager().beginTransaction().replace(R.id.st, gridFragment).commit();
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);


        // Asked for last, once the views and the grid exist. The answer comes back through
        // onPermissionResult.
        requestStoragePermission();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10998482)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10998482);
            return;
        }
        // A failure while clearing the cache is only printed, so super.onDestroy still runs.
        try {
            ImageCacheUtils.clearMemoryCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 请求读写权限
     */
    public final void requestStoragePermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6978732)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6978732);
            return;
        }
        PermissionFragment.newInstance(getSupportFragmentManager(), 1, true, true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @NonNull
    @Override
    public ImagePickerPresenter createPresenter() {
        // A redirected call returns the redirect's presenter in place of a new one.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 822609)) {
            return (ImagePickerPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 822609);
        }
        return new ImagePickerPresenter(this, isVideo);
    }
}
