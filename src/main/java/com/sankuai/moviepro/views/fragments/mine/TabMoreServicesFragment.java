/*
 * Shows a "more services" panel: a grid of services, a grid of tools, up to two project cards and
 * two optional description rows, all filled from a MoreServices result that MinePresenter
 * delivers. loadData lays a shimmering skeleton over the hidden root layout and asks the presenter
 * to load. The presenter then calls setData on success, or showError/onError on failure; each path
 * removes the skeleton, completes a pull-to-refresh that is in progress, and switches between the
 * content and the status view. The fragment owns the services, tools and projects lists, and
 * setData clears and refills them in place, so the adapters built from them keep seeing current
 * data. Clicks log an analytics event and then open a page through knbManager, or fire an Intent
 * for tool URLs that use the app's own scheme.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.account.event.AccountEvent;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.modules.knb.UrlUtils;
import com.sankuai.moviepro.model.entities.minecenter.MoreServices;
import com.sankuai.moviepro.model.entities.minecenter.Projects;
import com.sankuai.moviepro.model.entities.minecenter.Services;
import com.sankuai.moviepro.model.entities.minecenter.Tools;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.mine.MinePresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.mine.MineView2;
import com.sankuai.moviepro.mvp.views.workbench.LinearGradientBgView;
import com.sankuai.moviepro.pull.PullRefreshHelper;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.custom_views.RoundImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click listener for its fixed header views and as the MineView2 that the
 * presenter reports to, so view setup and result handling both live in this class.
 */
public class TabMoreServicesFragment extends MvpFragment implements View.OnClickListener, MineView2 {
    /**
     * Hot-patch hook: most methods first ask PatchProxy whether a replacement is registered here,
     * and if so they delegate to it and return without running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public View rootLayout;
    public RelativeLayout arrowLayout;
    public RelativeLayout recommendTitleLayout;
    public TextView recommendTv;
    public TextView recommendTitleTv, extendTv;
    public Button extendBtn;
    public LinearLayout itemLayout;
    public RelativeLayout extendLayout;
    public RecyclerView servicesGrid, recommendGrid;
    public View statusView;
    public View divideView;
    /**
     * These three lists are created once in the constructor and are never reassigned; setData
     * empties and refills them, and the adapters hold the same list objects.
     */
    public List<Services> services;
    public List<Tools> tools;
    public List<Projects> projects;
    /**
     * Created lazily on the first showSkeleton call and reused after that, so later loads only
     * show and hide it.
     */
    public SkeletonScreen skeleton;
    public ToolsAdapter toolsAdapter;
    public ServicesAdapter servicesAdapter;
    public LinearGradientBgView gradientBgView;
    /**
     * May be null (the no-argument constructor passes null), so every use is guarded; it is
     * replaced by reload.
     */
    public PullRefreshHelper pullRefresher;

    /**
     * Passes the refresh helper straight to the constructor; the arguments Bundle is attached
     * empty.
     */
    public static TabMoreServicesFragment newInstance(PullRefreshHelper pullRefresher) {
        if (PatchProxy.isSupport(new Object[]{pullRefresher}, null, changeQuickRedirect, true, "ac60a07faebd40aac55bfcdc9ff52c03", 4611686018427387904L)) {
            return (TabMoreServicesFragment) PatchProxy.accessDispatch(new Object[]{pullRefresher}, null, changeQuickRedirect, true, "ac60a07faebd40aac55bfcdc9ff52c03");
        }
        Bundle args = new Bundle();
        TabMoreServicesFragment fragment = new TabMoreServicesFragment(pullRefresher);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates with a null refresh helper, so refresh completion is skipped until reload supplies
     * one.
     */
    public TabMoreServicesFragment() {
        this(null);
    }

    /**
     * Initialises the three backing lists so that setData and the adapters never see null lists.
     */
    public TabMoreServicesFragment(PullRefreshHelper pullRefresher) {
        if (PatchProxy.isSupport(new Object[]{pullRefresher}, this, changeQuickRedirect, false, "176affb4d0dc3b103416b1f8ede70a1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pullRefresher}, this, changeQuickRedirect, false, "176affb4d0dc3b103416b1f8ede70a1f");
            return;
        }
        this.services = new ArrayList<>();
        this.tools = new ArrayList<>();
        this.projects = new ArrayList<>();
        this.pullRefresher = pullRefresher;
    }

    /**
     * Grid adapter for the services section; it reads from the list it was given, which
     * showContent passes as the fragment's own services list.
     */
    private class ServicesAdapter extends RecyclerView.Adapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Services> services;

        public ServicesAdapter(List<Services> services) {
            if (PatchProxy.isSupport(new Object[]{TabMoreServicesFragment.this, services}, this, changeQuickRedirect, false, "bda7f12b3cb3aad5ea0e7963dc3125f9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{TabMoreServicesFragment.this, services}, this, changeQuickRedirect, false, "bda7f12b3cb3aad5ea0e7963dc3125f9");
                return;
            }
            this.services = services;
        }

        /**
         * Caches the icon and title views of one inflated grid cell so that binding does not
         * repeat findViewById.
         */
        public class ServiceViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public RemoteImageView posterView;
            public TextView titleView;

            public View cardView;

            public ServiceViewHolder(View itemView) {
                super(itemView);
                if (PatchProxy.isSupport(new Object[]{ServicesAdapter.this, itemView}, this, changeQuickRedirect, false, "83fdad16bde7356b849f9cad45805cc4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ServicesAdapter.this, itemView}, this, changeQuickRedirect, false, "83fdad16bde7356b849f9cad45805cc4");
                    return;
                }
                cardView = itemView;
                posterView = (RemoteImageView) cardView.findViewById(R.id.iv_poster);
                titleView = (TextView) cardView.findViewById(R.id.title);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createServiceHolder(parent, viewType);
        }

        /**
         * Inflates the cell without a parent, so the layout parameters come from the
         * GridLayoutManager rather than from the XML root.
         */
        public ServiceViewHolder createServiceHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "7564782ef4af233c6a131fa4cd6b513f", 4611686018427387904L)) {
                return (ServiceViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "7564782ef4af233c6a131fa4cd6b513f");
            }
            View itemView = View.inflate(getContext(), R.layout.item_more_service_gridview, null);
            ServiceViewHolder holder = new ServiceViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            bindService((ServiceViewHolder) vh, position);
        }

        /**
         * Fills the cell from the service at this position and replaces the click listener on each
         * bind, so a recycled cell never opens the previous item's URL.
         */
        public void bindService(ServiceViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "eedd79a9860a9fb996b13d5802a1a62a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "eedd79a9860a9fb996b13d5802a1a62a");
                return;
            }
            final Services service = services.get(position);
            holder.posterView.setUrl(service.icon);
            // Clears any background left from an earlier bind or from the layout, so only the
            // loaded icon shows.
            holder.posterView.setBackground(null);
            holder.titleView.setText(service.name);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    // Logs the click with the item's own bid and then opens its URL through the
                    // shared knbManager.
                    AnalyseTracker.trackClick("c_moviepro_qa05tfvx", service.bid);
                    knbManager.open(getContext(), service.url);
                }
            });
        }

        /**
         * Reads the live size of the shared list, so after setData clears it, a
         * notifyDataSetChanged call shows the new count.
         */
        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d91103e5b502bf66225e59219ec6cd69", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d91103e5b502bf66225e59219ec6cd69")).intValue();
            }
            return services.size();
        }

        /**
         * Uses the position as the id; ids are therefore not stable across data changes.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }
    }

    /**
     * Grid adapter for the tools section, built by showTools from the fragment's tools list; its
     * cells use the same layout as the services grid.
     */
    public class ToolsAdapter extends RecyclerView.Adapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Tools> tools;

        public ToolsAdapter(List<Tools> tools) {
            if (PatchProxy.isSupport(new Object[]{TabMoreServicesFragment.this, tools}, this, changeQuickRedirect, false, "ab5819c5a2ec76d277fdbbe5e81203e0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{TabMoreServicesFragment.this, tools}, this, changeQuickRedirect, false, "ab5819c5a2ec76d277fdbbe5e81203e0");
                return;
            }
            this.tools = tools;
        }

        /**
         * Holds the icon and title views for one tool cell, in the same way as the services
         * holder.
         */
        public class ToolViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public RemoteImageView posterView;
            public TextView titleView;

            public View cardView;

            public ToolViewHolder(View itemView) {
                super(itemView);
                if (PatchProxy.isSupport(new Object[]{ToolsAdapter.this, itemView}, this, changeQuickRedirect, false, "b0a87363667d2c97b6a9a40468ca0e9a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ToolsAdapter.this, itemView}, this, changeQuickRedirect, false, "b0a87363667d2c97b6a9a40468ca0e9a");
                    return;
                }
                cardView = itemView;
                posterView = (RemoteImageView) cardView.findViewById(R.id.iv_poster);
                titleView = (TextView) cardView.findViewById(R.id.title);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createToolHolder(parent, viewType);
        }

        public ToolViewHolder createToolHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "e3660493ff9323c4408e89ffef5533c0", 4611686018427387904L)) {
                return (ToolViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "e3660493ff9323c4408e89ffef5533c0");
            }
            View itemView = View.inflate(getContext(), R.layout.item_more_service_gridview, null);
            ToolViewHolder holder = new ToolViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            bindTool((ToolViewHolder) vh, position);
        }

        /**
         * Unlike the services grid, the tool's URL decides what a click does: an app-scheme link
         * starts an Activity from an Intent, any other non-empty URL opens through knbManager, and
         * an empty URL installs no listener in this call.
         */
        public void bindTool(ToolViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "8403da4315c3033a8b5b5b1165b37ff5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "8403da4315c3033a8b5b5b1165b37ff5");
                return;
            }
            final Tools tool = tools.get(position);
            holder.posterView.setUrl(tool.icon);
            holder.posterView.setBackground(null);
            holder.titleView.setText(tool.name);
            // TextUtils.isEmpty also treats a null URL as empty, so a tool with no URL reaches
            // neither branch.
            if (!TextUtils.isEmpty(tool.url)) {
                // URLs with this scheme are handed to the platform as Intent data, so a matching
                // intent filter resolves them rather than the web container.
                if (tool.url.startsWith("maoyanpro:")) {

                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(tool.url));
                            AnalyseTracker.trackClick("c_moviepro_qa05tfvx", tool.bid);
                            // Called on the enclosing fragment, so the Activity starts from the
                            // fragment's host.
                            startActivity(intent);
                        }
                    });
                } else {
                    // Any other non-empty URL, for example a plain web address, takes this path
                    // and is opened through knbManager after logging.
                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View view) {
                            AnalyseTracker.trackClick("c_moviepro_qa05tfvx", tool.bid);
                            knbManager.open(getContext(), tool.url);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc0f392a23406a05b72b98ebca475449", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc0f392a23406a05b72b98ebca475449")).intValue();
            }
            // Reads the shared tools list directly, so it reflects the latest setData refill.
            return tools.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "954dc14593edd250dc285129ec8bc71f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "954dc14593edd250dc285129ec8bc71f");
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up every view the fragment touches and registers this fragment as the click listener
     * for the header, the extend row, the button, the recommend title and the status view; onClick
     * tells them apart by id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d485a9d8dc585a2117ca10799eb3cbf4", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d485a9d8dc585a2117ca10799eb3cbf4");
        }
        View view = inflater.inflate(R.layout.fragment_more_services, container, false);
        rootLayout = view.findViewById(R.id.root_layout);
        gradientBgView = view.findViewById(R.id.gradient_bg);
        arrowLayout = view.findViewById(R.id.arrow_layout);
        arrowLayout.setOnClickListener(this);
        recommendTv = view.findViewById(R.id.recomand_tv);
        itemLayout = view.findViewById(R.id.item_layout);
        extendLayout = view.findViewById(R.id.extend_layout);
        extendLayout.setOnClickListener(this);
        servicesGrid = view.findViewById(R.id.maoyantong_gridView);
        recommendGrid = view.findViewById(R.id.recommand_rv);
        statusView = view.findViewById(R.id.statusView);
        statusView.setOnClickListener(this);
        recommendTitleLayout = view.findViewById(R.id.recommad_title_layout);
        recommendTitleLayout.setOnClickListener(this);
        recommendTitleTv = view.findViewById(R.id.recommand_title_tv);
        extendTv = view.findViewById(R.id.extend_tv);
        extendBtn = view.findViewById(R.id.extend_btn);
        extendBtn.setOnClickListener(this);
        divideView = view.findViewById(R.id.divide_view);
        // Starts the first load without the refresh flag; it must run after rootLayout is found,
        // because loadData binds the skeleton to it.
        loadData(false);
        return view;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d96a0e798140cd5fcf7564c54e5746da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d96a0e798140cd5fcf7564c54e5746da");
            return;
        }
        super.onResume();
    }

    /**
     * The base class asks for a presenter here; loadData later casts it back to MinePresenter, so
     * this must keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return createMinePresenter();
    }

    public MinePresenter createMinePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41fe94e9b24bda2fd1ddd6ffd5068917", 4611686018427387904L)) {
            return (MinePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41fe94e9b24bda2fd1ddd6ffd5068917");
        }

        return new MinePresenter();
    }

    /**
     * Success callback from the presenter; it first undoes the loading state that loadData set up
     * and only then copies the result into the lists.
     */
    @Override
    public void setData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "53769f4239e71809d22b11e553fe2105", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "53769f4239e71809d22b11e553fe2105");
            return;
        }
        // Undoes loadData and onError: the status view is hidden, and the content becomes visible
        // again before the skeleton is removed.
        statusView.setVisibility(View.INVISIBLE);
        rootLayout.setVisibility(View.VISIBLE);
        hideSkeleton();
        // Completes a pull-to-refresh only when one is in progress, so a plain first load leaves
        // the helper alone.
        if (pullRefresher != null && pullRefresher.isRefreshing()) {
            pullRefresher.refreshComplete();
        }
        // Any other object type is ignored, so the views are reset but keep their old contents.
        if (data instanceof MoreServices) {
            MoreServices info = (MoreServices) data;
            if (info != null) {
                // All three lists are cleared before refilling, so a section that is missing from
                // the new result ends up empty rather than stale.
                projects.clear();
                services.clear();
                tools.clear();
                if (!CollectionUtils.isEmpty(info.projects)) {
                    for (Projects project : info.projects) {
                        this.projects.add(project);
                    }
                }
                if (!CollectionUtils.isEmpty(info.tools)) {
                    for (Tools tool : info.tools) {
                        this.tools.add(tool);
                    }
                }
                if (!CollectionUtils.isEmpty(info.services)) {
                    for (Services service : info.services) {
                        this.services.add(service);
                    }
                }
                // Receives the fragment's own lists, not info's, so the adapters keep pointing at
                // storage the fragment controls.
                showContent(this.projects, this.services, info.recommendMovieDesc, info.recommendProjectDesc);
                showTools(tools);
            }
        }
    }

    /**
     * Builds a new four-column grid and a fresh adapter when there are tools; when there are none
     * it only refreshes the existing adapter, whose list is the same cleared tools list, so the
     * grid empties.
     */
    private void showTools(List<Tools> tools) {
        if (PatchProxy.isSupport(new Object[]{tools}, this, changeQuickRedirect, false, "7414c366931c6932adba17b03fea940b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tools}, this, changeQuickRedirect, false, "7414c366931c6932adba17b03fea940b");
            return;
        }
        if (!CollectionUtils.isEmpty(tools)) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            layoutManager.setAutoMeasureEnabled(true);
            // Fixed size and disabled nested scrolling make the grid lay out at full height inside
            // the scrolling parent instead of scrolling on its own.
            recommendGrid.setHasFixedSize(true);
            recommendGrid.setNestedScrollingEnabled(false);
            recommendGrid.setLayoutManager(layoutManager);

            toolsAdapter = new ToolsAdapter(tools);
            recommendGrid.setAdapter(toolsAdapter);
        } else if (toolsAdapter != null) {
            // For example, after a first load with 8 tools and a reload with none, the adapter
            // still holds the now-empty list, and this call makes the grid show 0 cells.
            toolsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts a refresh load and then stores the new helper, which setData or onError uses to
     * complete the refresh when the response arrives.
     */
    public void reload(PullRefreshHelper pullRefresher) {
        if (PatchProxy.isSupport(new Object[]{pullRefresher}, this, changeQuickRedirect, false, "397130f6b917dbceb3191db75c508a25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pullRefresher}, this, changeQuickRedirect, false, "397130f6b917dbceb3191db75c508a25");
            return;
        }
        loadData(true);
        this.pullRefresher = pullRefresher;
    }


    /**
     * Failure callback: it completes a pull-to-refresh in progress, hides the content and
     * skeleton, and shows the status view, which is tappable to retry.
     */
    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "4e295f5b59d861d2c50d7e00f80869ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "4e295f5b59d861d2c50d7e00f80869ad");
            return;
        }
        if (pullRefresher != null && pullRefresher.isRefreshing()) {
            pullRefresher.refreshComplete();
        }
        rootLayout.setVisibility(View.GONE);
        hideSkeleton();
        statusView.setVisibility(View.VISIBLE);
        // Only a RetrofitException whose kind is 1 swaps in a different image and a fixed message;
        // other errors keep whatever the status view already shows.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            ImageView imgView = statusView.findViewById(R.id.statusImg);
            imgView.setImageResource(R.drawable.component_get_lost_new);
            TextView txtView = statusView.findViewById(R.id.statusTxt);
            txtView.setText("\u5c0f\u55b5\u73b0\u5728\u5f88\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
    }

    /**
     * Puts the screen into its loading state and asks the presenter for services for the current
     * account's user id; the refresh flag is passed through unchanged.
     */
    public void loadData(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e5de1ceddd4be9d43e88e1a2f5f791e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e5de1ceddd4be9d43e88e1a2f5f791e");
            return;
        }
        // The skeleton is shown before rootLayout is hidden; both are undone in setData or
        // onError.
        showSkeleton();
        rootLayout.setVisibility(View.INVISIBLE);
        ((MinePresenter) presenter).loadServices(refresh, ((MinePresenter) getPresenter()).accountService.getUserId());
    }

    /**
     * The first call binds a shimmer skeleton with its own layout over rootLayout; later calls
     * re-show the same instance instead of binding again.
     */
    private void showSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "889206906f290bbc13964585b153fc32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "889206906f290bbc13964585b153fc32");
            return;
        }
        if (skeleton == null) {
            skeleton = Skeleton.bind(rootLayout).load(R.layout.movie_more_service_skeleton).color(R.color.white).duration(1000).shimmer(true).angle(10).show();
        } else {
            skeleton.show();
        }
    }

    /**
     * Safe to call before any load, because nothing happens while the skeleton has not been
     * created.
     */
    private void hideSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20106a4d5ea7a90f9417d1b207df8bf0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20106a4d5ea7a90f9417d1b207df8bf0");
            return;
        }
        if (skeleton != null) {
            skeleton.hide();
        }
    }

    /**
     * Single handler for every header view registered in onCreateView, dispatched by view id.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3348ccb5b45652bece30fa2edbc1e853", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3348ccb5b45652bece30fa2edbc1e853");
            return;
        }
        // Three of these ids log different analytics ids but open the same project list page; the
        // arrow row opens its page without logging.
        switch (view.getId()) {
            case R.id.arrow_layout:
                knbManager.open(getContext(), UrlUtils.toWebUrl("https://boxoffice.example/pro-hub"));
                break;
            case R.id.extend_btn:
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_wlannig2_mc");
                knbManager.open(getContext(), UrlUtils.toWebUrl("https://boxoffice.example/pro-hub/project-list"));
                break;
            case R.id.extend_layout:
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_or0clpee_mc");
                knbManager.open(getContext(), UrlUtils.toWebUrl("https://boxoffice.example/pro-hub/project-list"));
                break;
            case R.id.recommad_title_layout:
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_u3bs4ln1_mc");
                knbManager.open(getContext(), UrlUtils.toWebUrl("https://boxoffice.example/pro-hub/project-list"));
                break;
            // Tapping the error view hides it and asks a MineCenterFragment parent to refresh with
            // no helper; under any other parent, only the hide takes effect.
            case R.id.statusView:
                statusView.setVisibility(View.INVISIBLE);
                if (getParentFragment() != null && getParentFragment() instanceof MineCenterFragment) {
                    ((MineCenterFragment) getParentFragment()).onRefresh((PullRefreshHelper) null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lays out everything except the tools grid: the services grid, the movie and project
     * description rows (each hidden when its text is empty), and up to two project cards added by
     * hand to itemLayout.
     */
    private void showContent(List<Projects> projects, List<Services> services, String recommendMovieDesc, String recommendProjectDesc) {
        if (PatchProxy.isSupport(new Object[]{projects, services, recommendMovieDesc, recommendProjectDesc}, this, changeQuickRedirect, false, "011e7581ebd19923508da493e29a2a4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{projects, services, recommendMovieDesc, recommendProjectDesc}, this, changeQuickRedirect, false, "011e7581ebd19923508da493e29a2a4a");
            return;
        }
        // Same pattern as showTools: a fresh grid and adapter when there is data, otherwise a
        // notify on the old adapter, which shares the now-empty services list.
        if (!CollectionUtils.isEmpty(services)) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            layoutManager.setAutoMeasureEnabled(true);

            servicesGrid.setHasFixedSize(true);
            servicesGrid.setNestedScrollingEnabled(false);
            servicesGrid.setLayoutManager(layoutManager);
            servicesAdapter = new ServicesAdapter(services);
            servicesGrid.setAdapter(servicesAdapter);
        } else if (servicesAdapter != null) {
            servicesAdapter.notifyDataSetChanged();
        }
        // Text that is null or empty hides the whole extend row instead of showing a blank label.
        if (!TextUtils.isEmpty(recommendMovieDesc)) {
            extendLayout.setVisibility(View.VISIBLE);
            extendTv.setText(recommendMovieDesc);
        } else {
            extendLayout.setVisibility(View.GONE);
        }
        // The divider and the project title row appear and disappear together, both driven by the
        // project description text.
        if (!TextUtils.isEmpty(recommendProjectDesc)) {
            divideView.setVisibility(View.VISIBLE);
            recommendTitleLayout.setVisibility(View.VISIBLE);
            recommendTitleTv.setText(recommendProjectDesc);
        } else {
            divideView.setVisibility(View.GONE);
            recommendTitleLayout.setVisibility(View.GONE);
        }
        if (!CollectionUtils.isEmpty(projects)) {
            itemLayout.setVisibility(View.VISIBLE);
            // Earlier cards are removed first, so repeated loads do not stack new cards beside the
            // old ones.
            itemLayout.removeAllViews();
            // at most two project cards are shown
            int size = projects.size();
            // For example, 5 projects give size 2, and 1 project gives size 1.
            if (projects.size() > 2) {
                size = 2;
            }
            for (int i = 0; i < size; ++i) {
                final Projects project = projects.get(i);
                // A null entry stops the loop, so in a list whose first element is null no card is
                // drawn, yet itemLayout stays visible.
                if (project == null) {
                    break;
                }
                View itemView = View.inflate(getContext(), R.layout.item_more_service_project, null);

                // Each card has a fixed size of 160 by 58 dp and is centred vertically in the row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dpToPx(160.0F),
                        DimenUtils.dpToPx(58.0F));
                params.gravity = Gravity.CENTER_VERTICAL;
                // Only the second card gets a 9 dp left margin, which separates it from the first
                // one.
                if (i == 1) {
                    params.setMargins(DimenUtils.dpToPx(9.0F), 0, 0, 0);
                }
                itemLayout.addView(itemView, params);
                RoundImageView projectImg = itemView.findViewById(R.id.project_img);
                TextView projectName = itemView.findViewById(R.id.project_name);
                TextView projectTime = itemView.findViewById(R.id.project_release_time);

                // The image gets a 1 dp corner radius and a fallback drawable for failed loads
                // before its thumbnail URL is set and loaded.
                projectImg.setCornerRadius((float) DimenUtils.dpToPx(1.0F)).setErrorImage(R.drawable.tupian_shibai);
                projectImg.setImageUrl(ImageUrlBuilder.build(getContext(), project.image,
                        ImageSize.THUMBNAIL)).load();
                projectName.setText(project.movieName);
                projectTime.setText(project.day);

                // Each card captures its own final project reference, so the click opens the
                // detail page for that card's project id.
                itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_mux1aqni_mc");
                        // MessageFormat puts the id in place of {0}; String.valueOf first turns
                        // the id into text, so it is inserted as is and not number-formatted.
                        String url = MessageFormat.format("https://boxoffice.example/pro-hub/project-detail/{0}", String.valueOf(project.projectId));
                        knbManager.open(getContext(), UrlUtils.toWebUrl(url));
                    }
                });
            }
        } else {
            itemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reacts to account events: types 0 and 1 start a refresh load, and other types are ignored.
     */
    public void onEventMainThread(AccountEvent message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "08d75e0bde7e8f794948e86dc5f9d08e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "08d75e0bde7e8f794948e86dc5f9d08e");
            return;
        }
        int type = message.type;
        if (type == 0 || type == 1) {
            loadData(true);
        }
    }

    /**
     * Shares the failure path with onError, so both presenter callbacks end in the same view
     * state.
     */
    @Override
    public void showError(Throwable e) {
        onError(e);
    }

    public int getFragmentType() {
        return 1;
    }

}
