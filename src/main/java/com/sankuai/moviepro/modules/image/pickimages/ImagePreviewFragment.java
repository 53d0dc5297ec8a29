/*
 * Shows a swipeable preview of gallery images, lets the user tick the ones to pick, and hands the
 * picks back to an ImagePreviewActivity host. Arguments or saved state supply a bucket id, the
 * already selected URIs, the starting page and the maximum count. With a bucket id the images come
 * from a MediaStore cursor loader; without one, the selected URIs themselves are paged. Both paths
 * end in showImages, which installs the pager adapter, jumps to the saved page and wires the page
 * and checkbox listeners. The checkbox handler and the page listener share selectedUris and
 * position, and the back and confirm buttons return selectedUris in an Intent under EXTRA_STREAM.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as its own listener for loader results, photo taps, page changes, clicks and checkbox
 * changes, so these callbacks share its fields.
 */
public class ImagePreviewFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener, ViewPager.OnPageChangeListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    public ViewPager viewPager;
    /**
     * Mutable list of chosen image URIs: restored in onCreate, edited by onCheckedChanged and sent
     * back as the result, so it must be non-null before onActivityCreated runs.
     */
    public ArrayList<Uri> selectedUris;
    public ImageView backButton;
    public TextView countText;
    public TextView confirmButton;
    public CompoundButton checkBox;
    /**
     * Index of the page shown; updated by onPageSelected and used as the adapter index when the
     * checkbox changes.
     */
    public int position = 0;
    public String bucketId;
    /**
     * Number of pager images, kept so onPageSelected can format the "n/total" label without the
     * list.
     */
    public int totalCount = 0;
    public int maxCount;
    public float imageSizeLimit;

    @SuppressLint("NewApi")
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only the row id and file path columns are read back in onLoadFinished.
        String[] projection = new String[]{"_id", "_data"};

        // getActivity may return null once the fragment is detached, in which case the application
        // context is used instead.
        Context context = getActivity();
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }

        // Limits rows to the chosen bucket and to paths sorting after "/0", with the newest id
        // first, so page 0 holds the highest id.
        return new ImageCursorLoader(context,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                "bucket_id=? AND _data>'/0'",
                new String[]{bucketId},
                "_id DESC");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public final void initViews(View view) {
        backButton = (ImageView) view.findViewById(R.id.h8);
        checkBox = (CompoundButton) view.findViewById(R.id.bfx);
        confirmButton = (TextView) view.findViewById(R.id.bg7);
        viewPager = (ViewPager) view.findViewById(R.id.b1b);
        countText = (TextView) view.findViewById(R.id.bk_);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @SuppressLint("Range")
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // The list is sized to the cursor, and moving to -1 rewinds the cursor in case it arrives
        // already advanced.
        ArrayList<Uri> images = new ArrayList<>(data.getCount());
        data.moveToPosition(-1);


        while (data.moveToNext()) {

            // On Android 10 and later, URIs are built from the row id, e.g. id 42 gives
            // EXTERNAL_CONTENT_URI/42; older versions check that the file exists and use a file
            // URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int idColumn = data.getColumnIndex(MediaStoreQuery.getIdColumn(false));
                // A missing column stops the whole load, so showImages is not called and the pager
                // stays empty.
                if (idColumn < 0) {
                    return;
                }
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, data.getString(idColumn));
                if (uri != null) {
                    images.add(uri);
                }
            } else {
                int index = data.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index < 0) {
                    return;
                }

                File imageFile = new File(data.getString(index));
                // Rows whose file no longer exists are skipped, so the page count can be smaller
                // than the cursor count.
                if (imageFile.exists()) {
                    images.add(Uri.fromFile(imageFile));
                }
            }

        }
        showImages(images);
    }

    /**
     * A null or empty list leaves the screen untouched; otherwise this refreshes the selection
     * badge, records the total, sets the adapter and restores the saved page.
     */
    public void showImages(ArrayList<Uri> images) {
        if (ListUtils.isEmpty(images)) {
            return;
        }

        if (selectedUris.size() == 0) {
            countText.setVisibility(View.GONE);
        } else {
            countText.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(selectedUris.size()));
        }

        totalCount = images.size();
        // The adapter is created only on the first call; later calls reuse the existing one.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new PhotoPagerAdapter(images, this));
        }

        // Passing false skips the scroll animation. position must lie within images, because
        // images.get(position) below reads it directly.
        viewPager.setCurrentItem(position, false);
        viewPager.setOnPageChangeListener(this);

        // The box is set before its listener is attached, so this initial setChecked does not run
        // onCheckedChanged.
        checkBox.setChecked(selectedUris.contains(images.get(position)));
        checkBox.setOnCheckedChangeListener(this);

        // The label is 1-based, so position 2 of 20 images reads "3/20".
        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.tf)).setText(String.format("%d/%d", position + 1, images.size()));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners are attached here because initViews has already found the views in
        // onViewCreated.
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // If there is no bucketId, we should show the images in selectedUris directly.
        if (TextUtils.isEmpty(bucketId)) {
            // Passes a copy, so the pager list stays fixed while the checkbox edits selectedUris.
            showImages(new ArrayList<>(selectedUris));
        } else {
            // Loader id 0 with no args; onCreateLoader reads bucketId from the field instead.
            getLoaderManager().initLoader(0, null, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with a "picture_uri" extra is handled. That one picture replaces the
        // whole selection and is confirmed at once, with use_original_image set to false.
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && data != null) {
            Uri pic_uri = data.getParcelableExtra("picture_uri");

            if (pic_uri != null) {

                //set the pic_uri to the selectedUris
                selectedUris.clear();
                selectedUris.add(pic_uri);

                Intent intent = new Intent();
                intent.setDataAndType(selectedUris.get(0), "image/*");
                intent.putExtra("use_original_image", false);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectedUris);
                FragmentActivity activity = getActivity();
                if (activity instanceof ImagePreviewActivity) {
                    ((ImagePreviewActivity)activity).confirmPreview(intent);
                }
                
            }
        }
    }

    /**
     * Sends the current selection, even an empty one, back through cancelPreview, so the selection
     * is returned on cancel too.
     */
    public void onBackPressed() {
        Intent intent = new Intent();
        //如有选择，把选择的图片返回
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectedUris);
        FragmentActivity activity = getActivity();
        if (activity instanceof ImagePreviewActivity) {
            ((ImagePreviewActivity)activity).cancelPreview(intent);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the selection checkbox is handled here.
        if (buttonView.getId() != R.id.bfx) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // The URI comes from the adapter at the field position, not from buttonView, so position
        // must match the page on screen.
        Uri uri = ((PhotoPagerAdapter) adapter).getUri(position);
        if (uri == null) {
            return;
        }
        File file = new File(uri.getPath());
        // Converts bytes to megabytes: 20,971,520 bytes gives 20.0, which is over the fixed limit
        // of 15, so the box is unchecked and the selection is left as it was.
        float sizeM = getImageLength(uri, file) / 1024.0f / 1024.0f;
        if (sizeM > 15) {
            ToastUtils.showToast(getContext(), "文件大小超过15M,不能上传");
            buttonView.setChecked(false);
            return;
        }

        // The contains check keeps the list free of duplicates: a URI is added only when checked
        // and absent, and removed only when unchecked and present.
        if (selectedUris.contains(uri)) {
            if (!isChecked) {
                selectedUris.remove(uri);
            }
        } else {
            if (isChecked) {
                selectedUris.add(uri);
            }
        }

        //加图逻辑
        if (selectedUris.size() == 0) {
            countText.setVisibility(View.GONE);
        } else if (selectedUris.size() > maxCount) {
            Activity activity = getActivity();
            if (activity != null) {
                new CustomAlertDialogBuilder(activity)
                        .addTitle(String.format(activity.getString(R.string.up), maxCount))
                        .addButtonFromResource(R.string.fm, null).show();
                checkBox.setChecked(false);
                selectedUris.remove(uri);
            }

        } else {
            countText.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(selectedUris.size()));
        }
    }

    private long getImageLength(Uri uri, File file) {
        Context context = getContext();
        if (!"content".equals(uri.getScheme()) || context == null) {
            return file.length();
        }
        try {
            AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            if (descriptor == null) {
                return 0;
            }
            long length = descriptor.getLength();
            descriptor.close();
            return length;
        } catch (IOException | SecurityException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View view) {
        // Back returns the selection through onBackPressed; confirm does nothing unless at least
        // one image is selected.
        switch (view.getId()) {
            case R.id.h8:
                onBackPressed();
                break;

            case R.id.bg7 :
                if (selectedUris.size() > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectedUris);
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ImagePreviewActivity) {
                        ((ImagePreviewActivity)activity).confirmPreview(intent);
                    }
                }
                break;

             default:
                 break;
        }
    }

    @Override
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state, when present, wins over the arguments, and the
        // defaults are 10 pictures and 15 for the size limit.
        if(savedInstanceState != null) {
            bucketId = savedInstanceState.getString("bucketId");
            // Both branches read the same keys that onSaveInstanceState writes, with the same
            // defaults.
            selectedUris = savedInstanceState.getParcelableArrayList("image_urls");
            position = savedInstanceState.getInt("position", 0);
            maxCount = savedInstanceState.getInt("Pic num", 10);
            imageSizeLimit = savedInstanceState.getFloat("arg_media_image_size", 15);
        }
        else {
            bucketId = getArguments().getString("bucketId");
            selectedUris = getArguments().getParcelableArrayList("image_urls");
            position = getArguments().getInt("position", 0);
            maxCount = getArguments().getInt("Pic num", 10);
            imageSizeLimit = getArguments().getFloat("arg_media_image_size", 15);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // The listener is detached while the box is synced to the new page, so this setChecked
        // does not add or remove URIs.
        checkBox.setOnCheckedChangeListener(null);
        PhotoPagerAdapter adapter = (PhotoPagerAdapter) viewPager.getAdapter();
        // A missing adapter shows the box unchecked.
        boolean checked = adapter != null && selectedUris.contains(adapter.getUri(position));
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(this);

        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.tf)).setText(String.format("%d/%d", position + 1, totalCount));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Key names must stay in step with the ones read in onCreate, or a restore silently falls
        // back to the defaults.
        outState.putString("bucketId", bucketId);
        outState.putParcelableArrayList("image_urls", selectedUris);
        outState.putInt("position", position);
        outState.putInt("Pic num", maxCount);
        outState.putFloat("arg_media_image_size", imageSizeLimit);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means layout params from the container are not applied to the
        // root view.
        return inflater.inflate(R.layout.mx, null);
    }

    /*
      当图片被tap的时候，调用这个方法，用来对UI做自定义处理,实现了局部沉浸式
      这里的目的是切换头部的显示与隐藏
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        // Tapping an image flips two views together based on the title's visibility, so they are
        // always shown or hidden as a pair.
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        if (rootView.findViewById(R.id.title).getVisibility() == View.VISIBLE) {
            rootView.findViewById(R.id.title).setVisibility(View.GONE);
            rootView.findViewById(R.id.jb).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.title).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.jb).setVisibility(View.VISIBLE);
        }
    }
}
