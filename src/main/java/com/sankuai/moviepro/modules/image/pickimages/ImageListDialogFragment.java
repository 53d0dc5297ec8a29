/*
 * Shows a dialog listing the device's photo or video albums, each with its count and a thumbnail
 * taken from its last media row, and reports the tapped album to a callback. Before the dialog is
 * shown, the caller supplies the album list, the retry map, the callback and the title through the
 * setters. onViewCreated starts one cursor loader per album and records its id as pending.
 * onLoadFinished writes url, count and id into the matching entries and refreshes the list. The
 * window height follows the album count, capped at five rows.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.common.ImgDlgData;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.util.ArrayList;

public class ImageListDialogFragment extends DialogFragment implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    public RecyclerView stickyLeftViews;
    public View headerViews;
    public TextView ToolbarHelper;
    /**
     * Holds the ids of buckets whose loaders have not finished yet.
     */
    public ArrayList<Integer> scrollOffset = new ArrayList<>();//加载中的bucketId
    /**
     * This same list object is handed to the adapter, so entries updated in onLoadFinished show up
     * after a refresh.
     */
    public ArrayList<ImgDlgData> pullHandler = new ArrayList<>();//相册列表
    public BucketAdapter stickyContainer = null;
    /**
     * Maps an album name to a number; convertItem reads it on every bind, so it must be set before
     * the list binds.
     */
    public ArrayMap<String, Integer> retryView;
    public PickCallback stickyHeaderView = null;
    public String autoLocate;
    /**
     * True for video mode, read from "arg_isvideo" in onCreate; it picks the media columns and
     * content URI.
     */
    public boolean spaceView = false;

    public static ImageListDialogFragment newInstance(boolean isVideo) {
        Bundle args = new Bundle();
        args.putBoolean("arg_isvideo", isVideo);
        ImageListDialogFragment fragment = new ImageListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressFBWarnings(value = {"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE", "NP_NONNULL_RETURN_VIOLATION"})
    @Nullable
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A loader is only built when the args carry a bucketId; the loader id itself is not
        // consulted here.
        if (args != null && args.containsKey("bucketId"))
            return MediaStoreQuery.createItemsLoader(getActivity(), spaceView, String.valueOf(args.getInt("bucketId")));
        return null;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clears every pending id, not just the one for the reset loader.
        scrollOffset.clear();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public final void initViews(View view) {
        stickyLeftViews = (RecyclerView) view.findViewById(R.id.m5);
        headerViews = view.findViewById(R.id.a8x);
        ToolbarHelper = (TextView) view.findViewById(R.id.bj);
    }

    public final void adjustWindow() {
        if (pullHandler == null) {
            dismiss();
            return;
        }
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        // For 3 albums the height is 3×54dp + 81dp = 243dp; for 8 albums the row count caps at 5,
        // giving 351dp.
        int count = Math.min(5, pullHandler.size());
        int height = DensityUtils.dp2px(54.0f) * count + DensityUtils.dp2px(81.0f);
        WindowManager.LayoutParams params = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //背景变暗
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = height;
        params.dimAmount = 0.3f; //背景变暗
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
    }

    @SuppressLint("Range")
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data == null) {
            dismiss();
            return;
        }

        int bucketId = loader.getId();
        // Integer.valueOf forces remove(Object), so the bucket id is removed by value rather than
        // used as a list index.
        scrollOffset.remove(Integer.valueOf(bucketId));
        // An empty cursor leaves the entry unchanged and skips the refresh.
        if (data.moveToLast()) {
            int column = data.getColumnIndex(MediaStoreQuery.getDataColumn(spaceView));
            // If the data column is missing, the method returns before the adapter refresh.
            if (column < 0) return;
            File file = new File(data.getString(column));
            // 增加一个判断，文件需要存在
            if (file.exists()) {
                // Every entry with this bucket id is updated, so duplicate ids all receive the
                // same values.
                for (ImgDlgData item : pullHandler) {
                    if (item.bucketId == bucketId) {
                        //android 10及以上使用id查询数据
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On Android 10 and later, the thumbnail URI is built from the row id
                            // under the external content URI rather than from the file path.
                            int id = data.getInt(data.getColumnIndex(MediaStoreQuery.getIdColumn(spaceView)));
                            item.url = Uri.withAppendedPath(spaceView ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                        } else {
                            item.url = Uri.fromFile(file);
                        }
                        // The album count is the number of rows in the cursor.
                        item.count = data.getCount();
                        item.id = data.getString(column);
                    }
                }
            }
            if (stickyLeftViews != null) {
                RecyclerView.Adapter adapter = stickyLeftViews.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public final void callSelect(String id, String name) {
        if (stickyHeaderView != null) {
            stickyHeaderView.onSelect(id, name);
        }
    }

    /**
     * Replacing the list also clears pending ids, since they belonged to the previous list.
     */
    public void setList(ArrayList<ImgDlgData> list) {
        scrollOffset.clear();
        pullHandler = list;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the header area or the title both close the dialog without a selection.
        if (id == R.id.bj || id == R.id.a8x) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.gs);
        Bundle bundle = getArguments();
        if (bundle != null) {
            spaceView = bundle.getBoolean("arg_isvideo", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The height depends on pullHandler, so setList has to run before the dialog is shown; a
        // null list dismisses it.
        adjustWindow();
        return inflater.inflate(R.layout.l9, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        headerViews.setOnClickListener(this);
        ToolbarHelper.setText(autoLocate);
        ToolbarHelper.setOnClickListener(this);

        // Each album gets a loader whose id is its bucketId, which is how onLoadFinished maps a
        // cursor back to its album. An id that already has a loader reuses it.
        for (ImgDlgData bucket : pullHandler) {
            scrollOffset.add(bucket.bucketId);
            Bundle args = new Bundle();
            args.putInt("bucketId", bucket.bucketId);
            getLoaderManager().initLoader(bucket.bucketId, args, this);
        }
        // An existing adapter is kept when the view is recreated; it still gets the current list
        // below.
        if (stickyContainer == null) stickyContainer = new BucketAdapter();
        stickyLeftViews.setLayoutManager(new SafeLinearLayoutManager(getContext()));

        stickyContainer.setData(pullHandler);
        stickyLeftViews.setAdapter(stickyContainer);
        stickyContainer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes pullHandler directly, because the adapter was given that
                // same list.
                if (!ListUtils.isEmpty(pullHandler)) {
                    ImgDlgData headerInfo = pullHandler.get(position);
                    ToolbarHelper.setText(headerInfo.name);
                    callSelect(String.valueOf(headerInfo.bucketId), headerInfo.name);
                }
                // The dialog closes after any item tap, even when the list is empty and no
                // callback fires.
                dismiss();
            }
        });
    }

    /**
     * Binds each album row from an ImgDlgData entry: its name, the count in parentheses, an
     * indicator flag from retryView and a thumbnail from url.
     */
    public class BucketAdapter extends PtrBaseAdapter<ImgDlgData> {
        public final com.drarevel.android.image.service.ImageLoader imageLoader = com.drarevel.android.serviceloader.ProviderLoader.getProvider(ImageListDialogFragment.this.getContext(), com.drarevel.android.image.service.ImageLoader.class);


        @SuppressFBWarnings(value = {"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE"})
        @Override
        public void convertItem(QuickViewHolder holder, ImgDlgData imgDlgData, int viewType, int itemType) {
            holder.setText(R.id.m6, imgDlgData.name);
            // A count of 12 is shown as " (12)".
            holder.setText(R.id.aa9, " (" + imgDlgData.count + ")");
            // 增加判断避免空指针
            if (retryView.get(imgDlgData.name) == null) {
                holder.setVisible(R.id.aby, false);
            } else {
                holder.setVisible(R.id.aby, retryView.get(imgDlgData.name) > 0);
            }
            // The url is still null until this album's loader has finished.
            imageLoader.load((ImageView) holder.getView(R.id.m4), imgDlgData.url);
        }

        @Override
        public View createItemView(int position, ViewGroup parent) {
            // The row is inflated without a parent, so layout params from its root tag are not
            // applied from a container.
            return LayoutInflater.from(ImageListDialogFragment.this.getContext()).inflate(R.layout.q3, null);
        }
    }

    public void setRetryView(ArrayMap<String, Integer> view) {
        this.retryView = view;
    }

    public void setPickCallback(PickCallback callback) {
        this.stickyHeaderView = callback;
    }

    public void setTitle(String title) {
        this.autoLocate = title;
    }
}
