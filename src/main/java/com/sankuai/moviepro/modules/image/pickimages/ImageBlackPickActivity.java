/*
 * Hosts a media picker screen: it reads limits from the launching intent, builds a grid fragment
 * with them, asks for storage permission and, once the presenter hands over a cursor of buckets,
 * fills a bucket dialog and picks which bucket the grid shows. Tapping the title opens that
 * dialog, and choosing a bucket there or during loading goes through onSelect, which reloads the
 * grid and updates the title. Every method first asks PatchProxy whether to dispatch the call
 * elsewhere and returns at once if it does.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.app.Activity;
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
import com.sankuai.moviepro.views.base.MvpActivity;

import java.util.ArrayList;

public class ImageBlackPickActivity extends MvpActivity<ImagePickerPresenter> implements View.OnClickListener, PickCallback, DataView<Cursor>, PermissionFragment.PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View backButton;
    public TextView titleView;
    public ImageBlackGridFragment gridFragment;
    public int picNum;
    public boolean headPhoto;

    public boolean mediaIsVideo;
    public int styleName;
    public ImageListBlackDialogFragment bucketDialog;
    public int maxVideoSize;
    public float mediaImageSize;

    /**
     * Must run after setContentView, since both views are looked up in the inflated layout;
     * onCreate relies on backButton and titleView being non-null when it attaches click listeners.
     */
    public final void initViews() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7174423)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7174423);
            return;
        }
        this.backButton = findViewById(R.id.a8x);
        this.titleView = (TextView) findViewById(R.id.bj);
    }

    /**
     * Hands the intent back to the caller with RESULT_OK and closes the screen.
     */
    public void finishWithResult(Intent intent) {
        Object[] args = {intent};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5153251)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5153251);
            return;
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Expects each row to hold a numeric bucket id in column 0 and its name in column 1. The first
     * row's pair is kept as a fallback. Example with rows (5, Camera) and (9, Screenshots) and
     * nothing saved: onSelect runs for 5, then 9, then again for 5 after the loop. If the grid
     * fragment is attached and holds a last bucket, that bucket is applied last and wins. A null
     * or empty cursor selects nothing, which shows the fallback title.
     */
    public final void loadBuckets(Cursor cursor) {
        Object[] args = {cursor};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1888927)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1888927);
            return;
        }
        String bucketId = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            ArrayList<ImgDlgData> arrayList = new ArrayList<>();
            String bucketName = null;
            boolean savedFound = false;
            do {
                String string = cursor.getString(0);
                String string2 = cursor.getString(1);
                // Only the first row sets these, because both start null and a row's own values
                // are non-null from then on, unless the column itself is null.
                if (bucketId == null && bucketName == null) {
                    bucketId = string;
                    bucketName = string2;
                }
                // Integer.parseInt throws on an id that is not a decimal integer, which would
                // abort the whole load.
                arrayList.add(new ImgDlgData(Integer.parseInt(string), string2));
                // Select the bucket remembered in preferences, or every bucket when none is remembered
                String status = SharedPrefUtils.getString("status", "ImagePickConst.ARG_BUCKET_ID", "");
                String string4 = SharedPrefUtils.getString("status", "ImagePickConst.ARG_BUCKET_NAME", "");
                if (TextUtils.isEmpty(status) || TextUtils.isEmpty(string4)) {
                    onSelect(string, string2);
                } else if (status.equals(string) && string4.equals(string2)) {
                    savedFound = true;
                    onSelect(string, string2);
                }
            } while (cursor.moveToNext());
            this.bucketDialog.setBucketList(arrayList);
            // This call comes after the loop, so unless the remembered bucket was found, the first
            // row's bucket replaces whatever the per-row calls selected.
            if (!savedFound && !TextUtils.isEmpty(bucketId) && !TextUtils.isEmpty(bucketName)) {
                onSelect(bucketId, bucketName);
            }
            ImageBlackGridFragment imageBlackGridFragment = this.gridFragment;
            // The grid's last bucket takes priority over both the saved preference and the first
            // row, so a reload keeps the bucket the user was viewing.
            if (imageBlackGridFragment != null && imageBlackGridFragment.isAdded() && !TextUtils.isEmpty(this.gridFragment.lastBucketId) && !TextUtils.isEmpty(this.gridFragment.lastBucketName)) {
                onSelect(this.gridFragment.lastBucketId, this.gridFragment.lastBucketName);
            }
            return;
        }
        onSelect(null, null);
    }

    @Override // com.sankuai.moviepro.mvp.views.DataView
    public void setData(Cursor cursor) {
        Object[] args = {cursor};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7421550)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7421550);
            return;
        }
        this.gridFragment.setSelectionListener(getPresenter());
        if (this.bucketDialog == null) {
            ImageListBlackDialogFragment newInstance = ImageListBlackDialogFragment.newInstance(this.mediaIsVideo);
            this.bucketDialog = newInstance;
            newInstance.setListener(this);
        }
        loadBuckets(cursor);
        this.bucketDialog.setTitle(this.titleView.getText().toString());
    }

    @Override // com.sankuai.moviepro.modules.image.pickimages.PickCallback
    public void onSelect(String bucketId, String bucketName) {
        Object[] args = {bucketId, bucketName};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2926946)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2926946);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("bucketId", bucketId);
        bundle.putString("bucketName", bucketName);
        if (getPresenter().selectedUris != null) {
            bundle.putParcelableArrayList("image_urls", getPresenter().selectedUris);
        }
        this.gridFragment.restoreBucket(bundle);
        if (TextUtils.isEmpty(bucketName)) {
            this.titleView.setText(getString(R.string.bw));
            this.titleView.setClickable(false);
            return;
        }
        this.titleView.setText(bucketName);
        this.bucketDialog.setTitle(bucketName);
        this.titleView.setClickable(true);
    }

    @Override // com.sankuai.moviepro.permission.PermissionFragment.PermissionCallback
    public void onPermissionResult(int requestCode, boolean granted) {
        Object[] args = {new Integer(requestCode), new Byte(granted ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12132972)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12132972);
        } else if (requestCode == 1 && granted) {
            // Calls setLoading(true) on the presenter, then sets both storage permission flags to
            // false.
            getPresenter().setLoading(true);
            PermissionPreferences.getInstance().putFlag("android.permission.READ_EXTERNAL_STORAGE", false);
            PermissionPreferences.getInstance().putFlag("android.permission.WRITE_EXTERNAL_STORAGE", false);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] args = {view};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11507051)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11507051);
            return;
        }
        int id = view.getId();
        // The dialog may not exist yet if the title is tapped before any data arrives, so it is
        // created here the same way setData does.
        if (id == R.id.bj) {
            if (this.bucketDialog == null) {
                ImageListBlackDialogFragment newInstance = ImageListBlackDialogFragment.newInstance(this.mediaIsVideo);
                this.bucketDialog = newInstance;
                newInstance.setListener(this);
            }
            // Looking up the fragment tag stops a second copy of the dialog from being shown when
            // the title is tapped again while it is open.
            if (getSupportFragmentManager().findFragmentByTag("dialog tag") == null) {
                this.bucketDialog.setBucketCounts(getPresenter().bucketCounts);
                this.bucketDialog.show(getSupportFragmentManager(), "dialog tag");
            }
        } else if (id == R.id.a8x) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6092598)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6092598);
            return;
        }
        if (getIntent() != null) {
            this.picNum = getIntent().getIntExtra("Pic num", 10);
            this.headPhoto = getIntent().getBooleanExtra("head photo", false);
            this.styleName = getIntent().getIntExtra("arg_style_name", 1);
            this.mediaIsVideo = getIntent().getBooleanExtra("arg_media_is_video", false);
            this.mediaImageSize = getIntent().getFloatExtra("arg_media_image_size", 15.0f);
            this.maxVideoSize = getIntent().getIntExtra("max_video_size", 100);
        }
        super.onCreate(bundle);
        setContentView(R.layout.adq);
        initViews();
        hideActionBar();
        this.gridFragment = ImageBlackGridFragment.newInstance(this.picNum, this.headPhoto, this.styleName, this.mediaIsVideo, this.mediaImageSize, this.maxVideoSize);
        getSupportFragmentManager().beginTransaction().replace(R.id.st, this.gridFragment).commit();
        this.backButton.setOnClickListener(this);
        this.titleView.setOnClickListener(this);
        requestStoragePermission();
    }

    @Override
    public void onDestroy() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9334590)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9334590);
            return;
        }
        try {
            ImageCacheUtils.clearMemoryCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    @NonNull
    public ImagePickerPresenter createPresenter() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15533407)) {
            return (ImagePickerPresenter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15533407);
        }
        return new ImagePickerPresenter(this, this.mediaIsVideo);
    }

    @Override
    public void showError(Throwable th) {
    }

    /**
     * Registers this request under code 1. The two boolean flags are passed through to
     * PermissionFragment unchanged.
     */
    public final void requestStoragePermission() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7366573)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7366573);
        } else {
            PermissionFragment.newInstance(getSupportFragmentManager(), 1, true, true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * These defaults apply only when no intent is available in onCreate; otherwise the intent
     * extras replace them.
     */
    public ImageBlackPickActivity() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1646972)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1646972);
            return;
        }
        this.picNum = 20;
        this.headPhoto = false;
        this.mediaIsVideo = false;
    }
}
