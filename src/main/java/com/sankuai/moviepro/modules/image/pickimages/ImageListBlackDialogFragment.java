/*
 * Shows a dimmed dialog pinned to the top of the screen that lists media folders (image or video
 * buckets) and lets the user pick one. The caller builds it with newInstance, then uses setters to
 * supply the bucket list, title, per-name counts map and a PickCallback before it is shown. When
 * the view is created, one loader per bucket is started through the LoaderManager, with the bucket
 * id as the loader id. Each finished cursor fills in that bucket's cover URI, item count and path,
 * then refreshes the list. Tapping a row reports the bucket id and name to the callback and
 * dismisses; tapping the title or home view only dismisses.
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
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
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

public class ImageListBlackDialogFragment extends DialogFragment implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 尚未加载完成的目录id
    public ArrayList<Integer> pendingBucketIds;
    // 目录下的图片数
    public androidx.collection.ArrayMap<String, Integer> bucketCounts;
    // 目录名称
    public String title;
    @BindView(R.id.m5)
    public RecyclerView mListView;
    @BindView(R.id.bj)
    public TextView tvTitle;
    @BindView(R.id.a8x)
    public View vHome;
    // 图片目录
    public ArrayList<ImgDlgData> bucketList;
    /**
     * Created in onViewCreated only if still null, so an adapter kept from an earlier view is
     * reused.
     */
    public ImageListAdapter adapter;
    // 是否是视频，图片 or 视频
    public boolean isVideo;
    /**
     * Stays null until setListener is called; notifyPicked skips the call while it is null.
     */
    public PickCallback listener;

    /**
     * Only isVideo goes into the arguments Bundle, so it is the one setting onCreate reads back
     * from arguments; bucket list, title, counts and listener are plain fields that must be set on
     * the instance through the setters.
     */
    public static ImageListBlackDialogFragment newInstance(boolean isVideo) {
        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the result comes from
        // PatchProxy.accessDispatch and the body below is skipped; most methods in this class open
        // with the same gate.
        if (PatchProxy.isSupport(new Object[]{new Byte(isVideo ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 7955369)) {
            return (ImageListBlackDialogFragment) PatchProxy.accessDispatch(new Object[]{new Byte(isVideo ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 7955369);
        }

        Bundle args = new Bundle();
        args.putBoolean("arg_isvideo", isVideo);
        ImageListBlackDialogFragment fragment = new ImageListBlackDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect2 = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect2, 3744033)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect2, 3744033);
        }

        // A tap outside the window cancels the dialog.
        final Dialog d = super.onCreateDialog(savedInstanceState);
        d.setCanceledOnTouchOutside(true);
        return d;
    }

    /**
     * The lists start empty, so onViewCreated can iterate bucketList even if setBucketList was
     * never called.
     */
    public ImageListBlackDialogFragment() {
        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1551598)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1551598);
            return;
        }

        pendingBucketIds = new ArrayList<>();
        bucketList = new ArrayList<>();
        adapter = null;
        listener = null;
        isVideo = false;
    }

    /**
     * Keeps the caller's list by reference, so onLoadFinished writes url, count and id into the
     * caller's ImgDlgData objects. Call it before the view is created, because onViewCreated
     * starts the loaders from this list; a null list makes setWindowParams dismiss.
     */
    public void setBucketList(ArrayList<ImgDlgData> bucketList) {
        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bucketList}, this, changeQuickRedirect, 11615449)) {
            PatchProxy.accessDispatch(new Object[]{bucketList}, this, changeQuickRedirect, 11615449);
            return;
        }

        this.pendingBucketIds.clear();
        this.bucketList = bucketList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sizes the window at full width, anchored top-right, with the content behind it dimmed to
     * 0.3. The height grows by 60dp per bucket plus 101dp: 3 buckets give dp(60)*3 + dp(101),
     * while 20 buckets are capped at 8 rows, giving dp(60)*8 + dp(101).
     */
    public final void setWindowParams() {
        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7832805)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7832805);
            return;
        }

        if (bucketList == null) {
            dismiss();
            return;
        }

        // If the dialog or its window is missing, sizing is skipped and the window keeps its
        // default size.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        float oneHeight = 60.0F;
        int mapedCount = Math.min(8, bucketList.size());
        int allHeight = DensityUtils.dp(oneHeight) * mapedCount + DensityUtils.dp(101.0F);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = allHeight;
        attributes.dimAmount = 0.3f;
        attributes.gravity = Gravity.TOP | Gravity.RIGHT;
        attributes.x = 0;
        attributes.y = 0;
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6760622)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6760622);
            return;
        }

        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.gs);
        // Without arguments, isVideo keeps the false set by the constructor.
        Bundle args = getArguments();
        if (args != null) {
            isVideo = args.getBoolean("arg_isvideo", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 5295343)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 5295343);
        }
        // Sizing runs once, before inflation, from the current bucketList size; replacing the list
        // later does not resize the window.
        setWindowParams();
        View root = inflater.inflate(R.layout.af5, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10669292)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10669292);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        vHome.setOnClickListener(this);
        tvTitle.setText(title);
        tvTitle.setOnClickListener(this);

        // Each bucket id doubles as its loader id, which onLoadFinished reads back through
        // loader.getId() to find the bucket. initLoader reuses an existing loader with the same id
        // instead of starting a new query.
        for (ImgDlgData bucket : bucketList) {
            pendingBucketIds.add(bucket.bucketId);
            Bundle args = new Bundle();
            args.putInt("bucketId", bucket.bucketId);
            getLoaderManager().initLoader(bucket.bucketId, args, this);// 访问图片多目录
        }

        if (adapter == null) {
            adapter = new ImageListAdapter();
        }
        mListView.setLayoutManager(new SafeLinearLayoutManager(getContext()));
        // The adapter shows the same list object the loaders update, so notifyDataSetChanged in
        // onLoadFinished is enough to show new covers and counts.
        adapter.setData(bucketList);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The title is updated and the listener told only for a non-empty list, but dismiss()
                // runs either way.
                if (!ListUtils.isEmpty(bucketList)) {
                    ImgDlgData bucket = bucketList.get(position);
                    tvTitle.setText(bucket.name);
                    notifyPicked(String.valueOf(bucket.bucketId), bucket.name);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 356672)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 356672);
            return;
        }

        int id = v.getId();
        // Both the title and the home view lead to dismiss().
        if (id == R.id.bj || id == R.id.a8x) {
            dismiss();
        }
    }

    @SuppressFBWarnings({"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE", "NP_NONNULL_RETURN_VIOLATION"})
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, 14076400)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, 14076400);
        }

        // Without a bucketId this returns null. Otherwise the cursor lists that bucket's images or
        // videos, chosen by isVideo, with the id passed as a string.
        if (args == null || !args.containsKey("bucketId")) {
            return null;
        }
        return MediaStoreQuery.createItemsLoader(getActivity(), isVideo, String.valueOf(args.getInt("bucketId")));
    }

    @SuppressLint("Range")
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, 8158717)) {
            PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, 8158717);
            return;
        }

        // A null cursor ends the flow through dismiss() and leaves the rest of the pending ids
        // unchanged.
        if (data == null) {
            dismiss();
            return;
        }
        // The loader id is the bucket id passed to initLoader in onViewCreated.
        int bucketId = loader.getId();
        // The cast makes remove(Object) drop the value bucketId rather than the element at index
        // bucketId; for example, id 7 removed from [3, 7] leaves [3].
        pendingBucketIds.remove((Object) bucketId);
        // Only the last row is read, as the cover. An empty cursor changes no bucket and skips the
        // refresh, though its id has already left the pending list.
        if (data.moveToLast()) {
            final int dataColumnIndex = data.getColumnIndex(
                    MediaStoreQuery.getDataColumn(isVideo));
            // A missing data column also returns before the list refresh.
            if (dataColumnIndex < 0) {
                return;
            }
            File imageFile = new File(data.getString(dataColumnIndex));
            // If the file is not on disk no bucket changes, but the list below is still refreshed.
            if (imageFile.exists()) {
                for (ImgDlgData item : bucketList) {
                    if (item.bucketId == bucketId) {
                        // From Android 10 (Q) the cover is a content URI built from the row's id
                        // column; for example, id 42 gives the external images or video URI with
                        // 42 appended. Older releases use a file URI from the path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            int id = data.getInt(data.getColumnIndex(MediaStoreQuery.getIdColumn(isVideo)));
                            item.url = Uri.withAppendedPath(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                        } else {
                            item.url = Uri.fromFile(imageFile);
                        }
                        // count is the cursor's row count for the bucket, and id is set to the
                        // file path read above.
                        item.count = data.getCount();
                        item.id = data.getString(dataColumnIndex);
                    }
                }
            }
            if (mListView != null) {
                RecyclerView.Adapter adapter = mListView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{loader}, this, changeQuickRedirect, 6554143)) {
            PatchProxy.accessDispatch(new Object[]{loader}, this, changeQuickRedirect, 6554143);
            return;
        }

        // When the loaders are reset, the pending ids are dropped together.
        pendingBucketIds.clear();
    }

    /**
     * Binds each ImgDlgData row: name, count in parentheses, one view shown only when bucketCounts
     * holds a positive value for the bucket's name, and the cover loaded from url.
     */
    public class ImageListAdapter extends PtrBaseAdapter<ImgDlgData> {
        /**
         * Looked up once per adapter through ProviderLoader, using the fragment's context at
         * construction time.
         */
        public final com.drarevel.android.image.service.ImageLoader imageLoader = com.drarevel.android.serviceloader.ProviderLoader.getProvider(ImageListBlackDialogFragment.this.getContext(), com.drarevel.android.image.service.ImageLoader.class);

        public static ChangeQuickRedirect changeQuickRedirect;

        public ImageListAdapter() {
            ChangeQuickRedirect changeQuickRedirect = ImageListAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{ImageListBlackDialogFragment.this}, this, changeQuickRedirect, 4498120)) {
                PatchProxy.accessDispatch(new Object[]{ImageListBlackDialogFragment.this}, this, changeQuickRedirect, 4498120);
            }
        }

        @Override
        public View createItemView(int position, ViewGroup parent) {
            ChangeQuickRedirect changeQuickRedirect = ImageListAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), parent}, this, changeQuickRedirect, 8403181)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), parent}, this, changeQuickRedirect, 8403181);
            }
            View convertView = LayoutInflater.from(ImageListBlackDialogFragment.this.getContext()).inflate(R.layout.ael, null);
            return convertView;
        }

        @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
        @Override
        public void convertItem(QuickViewHolder holder, ImgDlgData data, int position, int headers) {
            ChangeQuickRedirect changeQuickRedirect = ImageListAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{holder, data, new Integer(position), new Integer(headers)}, this, changeQuickRedirect, 14906330)) {
                PatchProxy.accessDispatch(new Object[]{holder, data, new Integer(position), new Integer(headers)}, this, changeQuickRedirect, 14906330);
                return;
            }

            holder.setText(R.id.m6, data.name);
            // A count of 12 shows as " (12)"; before that bucket's loader finishes, the row shows
            // the count the ImgDlgData already held.
            holder.setText(R.id.aa9, " (" + data.count + ")");
            // bucketCounts is keyed by bucket name, not id, and is read on every bind, so
            // setBucketCounts must run before rows are bound. A name with no entry hides the view,
            // and a value of 0 hides it too.
            if (bucketCounts.get(data.name) == null) {
                holder.setVisible(R.id.ad4,false);
            }else {
                holder.setVisible(R.id.ad4, bucketCounts.get(data.name) > 0);
            }
            // url is filled in by onLoadFinished, so a row bound before its loader finishes is
            // bound again after notifyDataSetChanged.
            imageLoader.load((ImageView) holder.getView(R.id.m4), data.url);
        }
    }

    /**
     * Hands the bucket id, as a string, and the bucket name to the PickCallback; it does nothing
     * when no listener was set.
     */
    public final void notifyPicked(
            final String aBucketId,
            final String aName) {
        ChangeQuickRedirect changeQuickRedirect = ImageListBlackDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{aBucketId, aName}, this, changeQuickRedirect, 4063247)) {
            PatchProxy.accessDispatch(new Object[]{aBucketId, aName}, this, changeQuickRedirect, 4063247);
            return;
        }

        if (ImageListBlackDialogFragment.this.listener != null) {
            ImageListBlackDialogFragment.this.listener.onSelect(aBucketId, aName);
        }
    }

    public void setBucketCounts(androidx.collection.ArrayMap<String, Integer> bucketCounts) {
        this.bucketCounts = bucketCounts;
    }

    public void setListener(PickCallback l) {
        listener = l;
    }
}
