/*
 * Builds a long share image for a film series from JSON in the fragment arguments, then saves a
 * capture of it. onCreate parses the JSON into seriesData, and onViewCreated fills the poster,
 * background colors, QR code, series name, a row of box figures (addBoxSection) and a table of
 * films (addIndexSection, with addIndexHeader, addIndexList, IndexAdapter, IndexViewHolder and
 * GapDecoration) into binding2. When the poster image loads, scheduleShare waits 800 ms and
 * captures infoLayout to the share image path. onEventMainThread later shows the image from that
 * same path. The builders share the fields context, binding2, seriesData and shareViews, so they
 * must run after createBinding and after context is set in onViewCreated.
 */
package com.sankuai.moviepro.views.fragments.moviedetailshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.FourTextBinding;
import com.sankuai.moviepro.databinding.MovieDetailBinding;
import com.sankuai.moviepro.databinding.TitledInfoBinding;
import com.sankuai.moviepro.databinding.TitledTextsBinding;
import com.sankuai.moviepro.model.entities.movie.SeriesIndexItem;
import com.sankuai.moviepro.model.entities.movie.SeriesListItem;
import com.sankuai.moviepro.model.entities.movie.SeriesMovieBox;
import com.sankuai.moviepro.model.entities.movie.SeriesMovieData;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.QrCodeUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.customviews.BezelImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//系列电影票房的预览图
public class MovieSeriesShareFragment extends ViewBindingFragment<MovieDetailBinding> {
    /**
     * Every method first asks PatchProxy whether this field routes the call elsewhere; if it does,
     * the call is dispatched there and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from the created view in onViewCreated; the section builders create their layouts with
     * it.
     */
    public Context context;
    /**
     * Parsed in onCreate; stays null when the argument is missing, and then onViewCreated builds
     * nothing.
     */
    public SeriesMovieData seriesData;
    public String shareData;
    /**
     * Same object that createBinding returns; every builder adds or changes views through it.
     */
    public MovieDetailBinding binding2;//viewbinding
    /**
     * Weights for one index: the movie name column, then the value column (0.726 + 0.26 = 0.986).
     * The header and the rows both read these arrays, so one edit here moves both in step.
     */
    public float[] singleWeights = new float[]{0.726f, 0.26f};
    /**
     * Weights for two indexes: name, first value, second value (0.45 + 0.27 + 0.255 = 0.975).
     */
    public float[] pairWeights = new float[]{0.45f, 0.27f, 0.255f};
    /**
     * Collects each box item that addBoxSection inflates; that method builds its chain from this
     * list rather than from its argument.
     */
    public List<View> shareViews = new ArrayList<>();
    /**
     * Gradient pair for box titles, box values and table values; unit text uses its own lighter
     * fixed pair.
     */
    public String startColor = "#FFEECB";
    public String endColor = "#FFC46A";

    public MovieSeriesShareFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2181718)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2181718);
            return;
        }
    }

    /**
     * Renders the view together with its background into a bitmap and passes it to ShareUtils with
     * the share image path, the same path onEventMainThread reads back. A null view saves nothing.
     */
    private void shareView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 10498444)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 10498444);
            return;
        }
        if (null != view) {
            ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureViewWithBackground(view), ShareUtils.getShareImagePath(getContext()));
        }
    }

    public final void loadCover(String data, ImageView image) {
        if (PatchProxy.isSupport(new Object[]{data, image}, this, changeQuickRedirect, 2889112)) {
            PatchProxy.accessDispatch(new Object[]{data, image}, this, changeQuickRedirect, 2889112);
            return;
        }
        // Draws data as a 56dp by 56dp QR bitmap; if QrCodeUtils returns null, the image falls
        // back to a fixed drawable so the slot is not left blank.
        Bitmap bitmap = QrCodeUtils.createQrCode(data, DensityUtils.dp2px(56f), DensityUtils.dp2px(56f), null, true);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            image.setImageResource(R.drawable.aha);
        }
    }

    public final void scheduleShare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9073527)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9073527);
            return;
        }
        // Called only from the poster's load-success callback, so no capture happens without a
        // shareImage. A null binding stops it here; otherwise the capture of infoLayout runs 800
        // ms later through that view's post queue on the main thread.
        if (binding == null)
            return;
        View view = binding.infoLayout;
        view.postDelayed(() -> shareView(view), 800L);
    }

    //票房部分
    public final void addBoxSection(List<SeriesMovieBox> dataList) {
        if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, 11965304)) {
            PatchProxy.accessDispatch(new Object[]{dataList}, this, changeQuickRedirect, 11965304);
            return;
        }
        // Lays the box figures side by side in a new ConstraintLayout appended to contentLayout.
        // Each item is an inflated three-text view showing shareTitle, valueDesc and unitDesc in
        // gradient colors.
        int size = dataList.size();
        ConstraintLayout box = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams box_lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // 0 is ConstraintLayout's parent id, so the box is pinned to the parent's top.
        box_lp.topToTop = 0;//top parent
        box.setLayoutParams(box_lp);
        int itemViewId;
        for (int i = 0; i < size; i++) {
            View child = View.inflate(getContext(), R.layout.a80, null);
            // ConstraintSet addresses children by id, so each inflated view needs a generated one
            // before it can be constrained.
            itemViewId = View.generateViewId();
            child.setId(itemViewId);
            box.addView(child, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            shareViews.add(child);
            TitledTextsBinding viewBinding = TitledTextsBinding.bind(child);
            viewBinding.titleText.setText(dataList.get(i).shareTitle);
            DrawableUtils.setGradientText(viewBinding.titleText, dataList.get(i).shareTitle, startColor, endColor);
            viewBinding.firstText.setText(dataList.get(i).valueDesc);
            DrawableUtils.setGradientText(viewBinding.firstText, dataList.get(i).valueDesc, startColor, endColor);
            viewBinding.secondText.setText(dataList.get(i).unitDesc);
            DrawableUtils.setGradientText(viewBinding.secondText, dataList.get(i).unitDesc, "#FFE3A9", "#FFC163");
        }
        ConstraintSet constraint = new ConstraintSet();
        if (!ListUtils.isEmpty(shareViews)) {
            // clone copies the box's current children and their params into the set, so the views
            // just added are known when applyTo runs.
            constraint.clone(box);//必须调用
            // The count is taken from shareViews, not dataList; the two match when shareViews
            // starts empty.
            size = shareViews.size();
            if (size == 1) {
                // A single item is centered on the parent (id 0) in both directions.
                constraint.centerHorizontally(shareViews.get(0).getId(), 0);
                constraint.centerVertically(shareViews.get(0).getId(), 0);
                constraint.applyTo(box);
            } else if (size > 1) {
                // For two or more items, each width is set to 0 (match constraint) and the ids are
                // chained from the parent's left (1) to its right (2) with style 1, spread inside.
                // No weights are passed (null), so with three items each takes a third of the row.
                int[] chained_ids = new int[size];
                for (int i = 0; i < size; i++) {
                    chained_ids[i] = shareViews.get(i).getId();
                    constraint.constrainWidth(shareViews.get(i).getId(), 0);
                }
                constraint.createHorizontalChain(0, 1, 0, 2, chained_ids, null, 1);
            }
            constraint.applyTo(box);
            // The box is added only when at least one item exists.
            binding2.contentLayout.addView(box);
        }
    }

    //影片清单部分
    public final void addIndexSection(List<SeriesIndexItem> dataList, List<SeriesListItem> listItems) {
        if (PatchProxy.isSupport(new Object[]{dataList, listItems}, this, changeQuickRedirect, 9392256)) {
            PatchProxy.accessDispatch(new Object[]{dataList, listItems}, this, changeQuickRedirect, 9392256);
            return;
        }
        // Builds the table card. It keeps only the shareable indexes, then puts a header and a
        // RecyclerView of rows into a rounded container that is appended to contentLayout after
        // the box section.
        List<SeriesIndexItem> list = new ArrayList<>();
        for (SeriesIndexItem temp : dataList) {
            // Only shareable indexes become columns. If none is shareable, the whole list section
            // is skipped, including lineTop.
            if (temp.shareable)
                list.add(temp);
        }
        if (ListUtils.isEmpty(list))
            return;
        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams cont_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setOrientation(LinearLayout.VERTICAL);
        cont_lp.topMargin = DensityUtils.dp2px(20f);
        container.setLayoutParams(cont_lp);
        container.setPadding(DensityUtils.dp2px(15f), DensityUtils.dp2px(15f), DensityUtils.dp2px(15f), DensityUtils.dp2px(15f));
        // The gradient uses the same color resource at both ends with a 10dp radius, which gives a
        // flat rounded card.
        Drawable bg = DrawableUtils.createGradientDrawable(getContext(), GradientDrawable.Orientation.TOP_BOTTOM, DensityUtils.dp2px(10f), R.color.gw, R.color.gw);
        container.setBackground(bg);
        //清单部分表头
        addIndexHeader(list, container);//清单头部1个或者2个指标名字
        //清单部分表格
        List<SeriesListItem> temp = listItems.subList(1, listItems.size());
        // temp drops element 0 of listItems, so rows start with the second entry. It is a subList
        // view over listItems, not a copy.
        List<SeriesListItem> subSeries;
        // Rows are cut only when there are more than shareListLimit. With 12 rows and a limit of
        // 10, rows 0 to 9 are shown and lineTop appears. Exactly 10 rows are all shown with no
        // divider.
        if (temp.size() > seriesData.shareListLimit) {
            subSeries = temp.subList(0, seriesData.shareListLimit);
            // lineTop is made visible only here; when rows are not cut, it keeps the visibility
            // the layout gives it.
            binding2.lineTop.setVisibility(View.VISIBLE);
            applyGradientBackground(seriesData.shareImageColor, binding2.lineTop);
        } else {
            subSeries = temp.subList(0, temp.size());
        }
        addIndexList(list, subSeries, container);//清单部分
        binding2.contentLayout.addView(container);
    }

    //清单部分指标
    public final void addIndexHeader(List<SeriesIndexItem> dataList, LinearLayout container) {
        if (PatchProxy.isSupport(new Object[]{dataList, container}, this, changeQuickRedirect, 15818396)) {
            PatchProxy.accessDispatch(new Object[]{dataList, container}, this, changeQuickRedirect, 15818396);
            return;
        }
        // Column titles: with two indexes, firstText and secondText get their shareName and
        // pairWeights. With one index, firstText is hidden and secondText takes the name, so it
        // sits over the value column. Any other count runs neither branch and leaves the layout's
        // defaults apart from the 影片 title.
        View header = View.inflate(getContext(), R.layout.a81, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TitledInfoBinding viewBinding = TitledInfoBinding.bind(header);
        // These casts assume the texts sit directly in a ConstraintLayout in this layout; other
        // params types would throw ClassCastException.
        ConstraintLayout.LayoutParams title_lp = (ConstraintLayout.LayoutParams) viewBinding.titleText.getLayoutParams();
        viewBinding.titleText.setText("影片");
        ConstraintLayout.LayoutParams first_lp = (ConstraintLayout.LayoutParams) viewBinding.firstText.getLayoutParams();
        ConstraintLayout.LayoutParams second_lp = (ConstraintLayout.LayoutParams) viewBinding.secondText.getLayoutParams();
        if (dataList.size() == 2) {
            viewBinding.firstText.setText(dataList.get(0).shareName);
            viewBinding.secondText.setText(dataList.get(1).shareName);
            title_lp.horizontalWeight = pairWeights[0];
            first_lp.horizontalWeight = pairWeights[1];
            second_lp.horizontalWeight = pairWeights[2];
        } else if (dataList.size() == 1) {
            title_lp.horizontalWeight = singleWeights[0];
            second_lp.horizontalWeight = singleWeights[1];
            viewBinding.firstText.setVisibility(View.GONE);
            viewBinding.secondText.setText(dataList.get(0).shareName);
        }
        container.addView(header);
    }

    //从透明渐变到指定颜色
    public final void applyGradientBackground(String srcColor, View underline) {
        if (PatchProxy.isSupport(new Object[]{srcColor, underline}, this, changeQuickRedirect, 15580337)) {
            PatchProxy.accessDispatch(new Object[]{srcColor, underline}, this, changeQuickRedirect, 15580337);
            return;
        }
        // An empty or null color leaves the background untouched. Example: "#3A2A1E" gives start
        // 0x003A2A1E (alpha 0) and end 0xFF3A2A1E, so the view fades from transparent at the top
        // to solid at the bottom. A malformed string makes Color.parseColor throw.
        if (!TextUtils.isEmpty(srcColor)) {
            int color = Color.parseColor(srcColor);
            int colorForm = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
            int[] colors = new int[]{colorForm, color};
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            underline.setBackground(drawable);
        }
    }

    //影片清单部分
    public final void addIndexList(List<SeriesIndexItem> names, List<SeriesListItem> dataList, LinearLayout container) {
        if (PatchProxy.isSupport(new Object[]{names, dataList, container}, this, changeQuickRedirect, 8235783)) {
            PatchProxy.accessDispatch(new Object[]{names, dataList, container}, this, changeQuickRedirect, 8235783);
            return;
        }
        // The 18dp top padding spaces the first row from the header, and GapDecoration adds 15dp
        // above every later row.
        RecyclerView rcView = new RecyclerView(context);
        rcView.setLayoutManager(new LinearLayoutManager(context));
        rcView.setPadding(0, DensityUtils.dp2px(18f), 0, 0);
        rcView.addItemDecoration(new GapDecoration());
        IndexAdapter adapter = new IndexAdapter(names, dataList);
        rcView.setAdapter(adapter);
        container.addView(rcView);
    }

    public class GapDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 1101475)) {
                PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 1101475);
                return;
            }
            // Position 0 gets no top offset because the RecyclerView's padding already separates
            // it from the header; other rows get 15dp.
            int position = parent.getChildAdapterPosition(view);
            if (position != 0) {
                outRect.top = DensityUtils.dp2px(15f);
            }
        }

        public GapDecoration() {
            if (PatchProxy.isSupport(new Object[]{MovieSeriesShareFragment.this}, this, changeQuickRedirect, 7617226)) {
                PatchProxy.accessDispatch(new Object[]{MovieSeriesShareFragment.this}, this, changeQuickRedirect, 7617226);
            }
        }
    }

    public class IndexAdapter extends RecyclerView.Adapter<IndexViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * indexItems are the shareable indexes; listItems are the rows already cut to
         * shareListLimit.
         */
        public List<SeriesIndexItem> indexItems;
        public List<SeriesListItem> listItems;

        public IndexAdapter(List<SeriesIndexItem> names, List<SeriesListItem> dataList) {
            if (PatchProxy.isSupport(new Object[]{MovieSeriesShareFragment.this, names, dataList}, this, changeQuickRedirect, 3862140)) {
                PatchProxy.accessDispatch(new Object[]{MovieSeriesShareFragment.this, names, dataList}, this, changeQuickRedirect, 3862140);
                return;
            }
            indexItems = names;
            listItems = dataList;
        }

        @NonNull
        @Override
        public IndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, 15936696)) {
                return (IndexViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, 15936696);
            }
            // Every holder gets the same indexItems, so all rows share one column mode.
            View child = View.inflate(getContext(), R.layout.a82, null);
            child.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
            return new IndexViewHolder(child, indexItems);
        }

        @Override
        public void onBindViewHolder(@NonNull IndexViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, 5104454)) {
                PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, 5104454);
                return;
            }
            holder.binding.titleView.setText(listItems.get(position).movieName);
            // Visibility is set in both branches because holders are reused: a holder hidden for
            // one row must be shown again for a row that has releaseInfo.
            if (TextUtils.isEmpty(listItems.get(position).releaseInfo)) {
                holder.binding.thirdText.setVisibility(View.GONE);
            } else {
                holder.binding.thirdText.setVisibility(View.VISIBLE);
                holder.binding.thirdText.setText(listItems.get(position).releaseInfo);
            }
            String key1, key2;
            String value1, value2;
            // Values are looked up in each row's indexItemData by the index's shareKey. With keys
            // "a" and "b" and row data a=12.3, b=4, firstText shows 12.3 and secondText shows 4.
            if (holder.twoColumn) {
                key1 = indexItems.get(0).shareKey;
                value1 = listItems.get(position).indexItemData.get(key1);
                holder.binding.firstText.setText(value1);
                key2 = indexItems.get(1).shareKey;
                value2 = listItems.get(position).indexItemData.get(key2);
                holder.binding.secondText.setText(value2);
                DrawableUtils.setGradientText(holder.binding.firstText, value1, startColor, endColor);
                DrawableUtils.setGradientText(holder.binding.secondText, value2, startColor, endColor);
            } else {
                // With one column, the value goes to secondText, matching the header, which also
                // puts the lone name there.
                key2 = indexItems.get(0).shareKey;
                holder.binding.firstText.setVisibility(View.GONE);
                value1 = listItems.get(position).indexItemData.get(key2);
                holder.binding.secondText.setText(value1);
                DrawableUtils.setGradientText(holder.binding.secondText, value1, startColor, endColor);
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11214641)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11214641);
            }
            // Equals the cut row list, so at most shareListLimit rows when that limit applied.
            return listItems.size();
        }
    }

    public class IndexViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public FourTextBinding binding;
        /**
         * True only when exactly two indexes were given; onBindViewHolder reads it to choose which
         * texts to fill.
         */
        public boolean twoColumn;

        public IndexViewHolder(@NonNull View itemView, List<SeriesIndexItem> dataList) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{MovieSeriesShareFragment.this, itemView, dataList}, this, changeQuickRedirect, 14250485)) {
                PatchProxy.accessDispatch(new Object[]{MovieSeriesShareFragment.this, itemView, dataList}, this, changeQuickRedirect, 14250485);
                return;
            }
            binding = FourTextBinding.bind(itemView);
            ConstraintLayout.LayoutParams title_lp = (ConstraintLayout.LayoutParams) binding.titleView.getLayoutParams();
            // title_lp and second_lp are the same params object of titleView, so the movie name
            // column takes index 0 of the weight array and firstText and secondText take the rest.
            ConstraintLayout.LayoutParams second_lp = (ConstraintLayout.LayoutParams) binding.titleView.getLayoutParams();
            ConstraintLayout.LayoutParams first_lp = (ConstraintLayout.LayoutParams) binding.firstText.getLayoutParams();
            ConstraintLayout.LayoutParams third_lp = (ConstraintLayout.LayoutParams) binding.secondText.getLayoutParams();
            // Any count other than two, three included, falls to the single-column layout, which
            // uses only the first index.
            if (dataList.size() == 2) {
                second_lp.horizontalWeight = pairWeights[0];
                title_lp.horizontalWeight = pairWeights[0];
                first_lp.horizontalWeight = pairWeights[1];
                third_lp.horizontalWeight = pairWeights[2];
                twoColumn = true;
            } else {
                second_lp.horizontalWeight = singleWeights[0];
                title_lp.horizontalWeight = singleWeights[0];
                binding.firstText.setVisibility(View.GONE);
                third_lp.horizontalWeight = singleWeights[1];
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15413654)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15413654);
            return;
        }
        super.onCreate(savedInstanceState);
        // A missing bundle or key leaves shareData null. Gson returns null for null input, so
        // seriesData then stays null.
        Bundle b = getArguments();
        if (b != null) {
            shareData = b.getString("share_data_gson");
        }
        // A TypeToken of a plain class gives the same Type as SeriesMovieData.class.
        Type listType = new TypeToken<SeriesMovieData>() {
        }.getType();
        seriesData = new Gson().fromJson(shareData, listType);
    }

    public void onEventMainThread(ShareStatusEvent event2) {
        if (PatchProxy.isSupport(new Object[]{event2}, this, changeQuickRedirect, 10914264)) {
            PatchProxy.accessDispatch(new Object[]{event2}, this, changeQuickRedirect, 10914264);
            return;
        }
        // Reads back the image from the path shareView saved to; in any other host activity the
        // event does nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof ShareFragmentToImageActivity) {
            ShareFragmentToImageActivity poster = (ShareFragmentToImageActivity) activity;
            poster.showShareBitmap(ShareUtils.getShareImagePath(poster));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6639301)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6639301);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Must be set before the section builders below, which create views with this context.
        context = view.getContext();
        if (null == seriesData)
            return;
        //海报
        if (!TextUtils.isEmpty(seriesData.shareImage)) {
            // The poster URL is sized to the screen width in dp. Success schedules the capture;
            // failure shows a toast and schedules none.
            binding2.posterImg.setRadius(0f);
            binding2.posterImg.setLoadListener(new BezelImageView.ImageLoadListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    scheduleShare();
                }

                @Override
                public void onFailed() {
                    ToastUtils.show(context, R.string.a_v);
                }
            });
            binding2.posterImg.setHasCache(true);
            String url = ImageUrlBuilder.buildHeightUrl(seriesData.shareImage, DensityUtils.px2dp(DensityUtils.getScreenWidth()));
            binding2.posterImg.setImageUrl(url).loadImage();
        }

        //样式底图
        if (!TextUtils.isEmpty(seriesData.shareImageColor)) {
            // The one color string tints infoLayout and the footer, and through
            // applyGradientBackground it also colors the divider lines. The QR code is drawn only
            // in this branch, from shortShareUrl when set, otherwise from jumpUrl.
            binding2.infoLayout.setBackgroundColor(Color.parseColor(seriesData.shareImageColor));
            binding2.our.getRoot().setBackgroundColor(Color.parseColor(seriesData.shareImageColor));
            View share = binding2.our.getRoot();
            ImageView btn = share.findViewById(R.id.agi);
            btn.setImageResource(R.drawable.ah9);
            TextView btnText = share.findViewById(R.id.c6m);
            btnText.setTextColor(Color.parseColor("#ffffff"));
            ImageView dimension = share.findViewById(R.id.afg);//长图二维码
            String img_url = (!TextUtils.isEmpty(seriesData.shortShareUrl)) ? seriesData.shortShareUrl : seriesData.jumpUrl;
            loadCover(img_url, dimension);
        }

        //系列电影
        if (!TextUtils.isEmpty(seriesData.seriesName)) {
            binding2.nameText.setText(seriesData.seriesName);
        }

        //分隔线
        if (!TextUtils.isEmpty(seriesData.shareImageColor)) {
            applyGradientBackground(seriesData.shareImageColor, binding2.lineBottom);
        }

        //票房
        if (!ListUtils.isEmpty(seriesData.seriesBoxList)) {
            // The box section is added before the list, so it appears above it in contentLayout.
            addBoxSection(seriesData.seriesBoxList);
        }

        //影片清单
        if (!ListUtils.isEmpty(seriesData.indexItems)) {
            // Rows come from seriesData.list; addIndexSection still returns early when no index is
            // shareable.
            addIndexSection(seriesData.indexItems, seriesData.list);
        }

        //长图底部
        if (!TextUtils.isEmpty(seriesData.updateInfo)) {
            binding2.extraText.setText(seriesData.updateInfo);
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public MovieDetailBinding createBinding(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, 4176633)) {
            return (MovieDetailBinding) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, 4176633);
        }
        // binding2 is the typed handle that every builder uses, and each of them depends on this
        // having run first.
        binding2 = MovieDetailBinding.inflate(getLayoutInflater());
        return binding2;
    }
}
