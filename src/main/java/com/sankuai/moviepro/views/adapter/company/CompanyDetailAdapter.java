/*
 * Builds the rows of a company detail page from a mixed list of items. getItemViewType maps each
 * item's class to a view-type id, and createItemView builds the matching block or plain view.
 * convertItem casts the item back to that class, binds it, and installs click handlers that log
 * events and navigate through jumpHandler. Binding the profile row stores its CompanyInfo in
 * companyInfo, which later clicks on section headers and 'all' links read. The adapter also serves
 * as the company view's analyse listener, and its own methods and constructor each begin by
 * letting PatchProxy forward the call if a replacement is registered.
 */
package com.sankuai.moviepro.views.adapter.company;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.EllipsisTextView;
import com.sankuai.moviepro.components.ModuleTitleView;
import com.sankuai.moviepro.components.ShortListIntroView;
import com.sankuai.moviepro.components.company.CompanyInfoView;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.activities.company.CompanyCelebrityActivity;
import com.sankuai.moviepro.views.block.company.CompanyBaseInfoBlock;
import com.sankuai.moviepro.views.block.company.CompanyCelebrityView;
import com.sankuai.moviepro.views.block.company.CompanyProfileBlock;

/**
 * Items are plain Objects, so the item's runtime class alone decides its row type; a mismatch
 * between getItemViewType and convertItem surfaces as a ClassCastException in the casts.
 */
public class CompanyDetailAdapter extends PtrBaseAdapter<Object> implements CompanyInfoView.AnalyseListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View-type ids shared by getItemViewType, createItemView and convertItem; the values must
     * stay distinct, and REPRESENT_MOVIE, TV and SHOW double as the kind values carried by
     * ShortListIntroView.IntroData.
     */
    private static final int BASE_INFO = 7;
    private static final int TYPE_DESC = 3;
    // 作品模块header
    private static final int REPRESENT_HEADER = 4;

    public static final int REPRESENT_MOVIE = 5;
    private static final int SHOW = 10;
    private static final int TV = 9;

    // 成员列表
    private static final int MEMBER_LIST = 6;
    private static final int COMPANY = 8;
    /**
     * Type for any item whose class is not recognised: it gets a bare TextView and convertItem
     * binds nothing.
     */
    private static final int EMPTY = 2168;
    private static final int companyProfile = 2;
    private static final int REDIRECT = 11;
    /**
     * Holds the last CompanyInfo bound by the profile row; the header 'more' handler and the
     * short-list 'all' handler read it at click time.
     */
    public CompanyInfo companyInfo;
    /**
     * Navigator for every link and detail page opened from a row; set once by the constructor.
     */
    public KnbNavigator jumpHandler;


    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15734673)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15734673);
        }
        switch (viewType) {
            case companyProfile:
                return new CompanyProfileBlock(mContext);
            // “简介” 灰底文字
            case TYPE_DESC:
                // The root of this layout must be an EllipsisTextView, because convertItem casts
                // itemView to it.
                View view = LayoutInflater.from(mContext).inflate(R.layout.ui, viewGroup, false);
                return view;
            case 6:
                return new CompanyCelebrityView(mContext);
            case REPRESENT_HEADER:
                return new ModuleTitleView(mContext);
            case BASE_INFO:
                return new CompanyBaseInfoBlock(mContext);
            case REPRESENT_MOVIE:
            case SHOW:
            case TV:
                // Movie, TV and show sections share one vertical list layout with left-aligned
                // names and bottom text; they differ only in the event ids and URLs chosen at
                // click time.
                return new ShortListIntroView.Builder(mContext).setHorizontal(false).setBottomDescGravity(
                        Gravity.LEFT).setNameGravity(
                        Gravity.LEFT).build();
            case COMPANY:
                return new CompanyInfoView(mContext);
            case REDIRECT:
                // Spacer row: full width, 8 dp tall, filled with color e0; convertItem falls to
                // its default case for it, so nothing is bound.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dpToPx(8.0F));
                View bottomAppend = new View(mContext);
                bottomAppend.setBackgroundColor(mContext.getColor(com.sankuai.moviepro.R.color.e0));
                bottomAppend.setLayoutParams(params);
                return bottomAppend;
            case EMPTY:
            default:
                return new TextView(mContext);
        }
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, Object item, int i, int viewType) {
        Object[] objArr = {quickViewHolder, item, new Integer(i), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9842472)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9842472);
            return;
        }
        switch (viewType) {
            case companyProfile:
                // Stored before binding so the click handlers of later rows can read the company
                // id and section URLs.
                companyInfo = (CompanyInfo) item;
                ((CompanyProfileBlock) quickViewHolder.itemView).bindData((CompanyInfo) item, jumpHandler);
                return;
            case TYPE_DESC:
                String desc = (String) item;
                EllipsisTextView textView = (EllipsisTextView) quickViewHolder.itemView;
                // reset() runs before setDesc on every bind, since a recycled view may still hold
                // state from the row it showed before.
                textView.reset();
                textView.setDesc(desc);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 看详细简介
                        EventTracker.writeClickWithArgs("c_nwclvvv", "b_zgb39bfv");
                        // Each tap logs the event and flips the view's state; every bind installs
                        // a new listener in place of the old one.
                        textView.toggleState();
                    }
                });
                return;
            case REPRESENT_HEADER:
                final ModuleTitleView.ModuleTitleData data = (ModuleTitleView.ModuleTitleData) item;
                ModuleTitleView titleView = (ModuleTitleView) quickViewHolder.itemView;
                titleView.setData(data);
                titleView.setOnClickMore(new ModuleTitleView.OnClickMoreListener() {
                    @Override
                    public void onClickMore() {
                        Intent intent = null;
                        // Nothing is opened until a profile row has been bound and companyInfo
                        // set.
                        if (companyInfo == null) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("companyId", companyInfo.id);
                        // The section is told apart by its title text: a title equal to string vc
                        // opens the celebrity list with true, one equal to ve opens it with false,
                        // and any other title leaves intent null, so no activity starts.
                        if (TextUtils.equals(data.title, mContext.getString(R.string.vc))) {
                            // 查看全部
                            EventTracker.writeClickWithArgs("c_nwclvvv", "b_pa2l9f6o");
                            intent = CompanyCelebrityActivity.newIntent(mContext, companyInfo.id, true);
                        } else if (TextUtils.equals(data.title, mContext.getString(R.string.ve))) {
                            // 查看全部
                            EventTracker.writeClickWithArgs("c_nwclvvv", "b_ohxzjuaz");
                            intent = CompanyCelebrityActivity.newIntent(mContext, companyInfo.id, false);
                        }

                        if (intent != null) {
                            mContext.startActivity(intent);
                        }
                    }
                });
                return;
            case REPRESENT_MOVIE:
            case SHOW:
            case TV:
                final ShortListIntroView.IntroData introData = (ShortListIntroView.IntroData) item;
                ShortListIntroView shortListIntroView = (ShortListIntroView) quickViewHolder.itemView;
                shortListIntroView.setOnListItemClickListener(new ShortListIntroView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes introData.items, so it must fall within the list the
                        // view was given.
                        ShortListIntroView.ShortIntroItem introItem = introData.items.get(position);
                        String evenId = "";
                        // The event id is picked by section type, then the tapped item's name and
                        // movie id are logged with it before its extra link is opened.
                        if (viewType == REPRESENT_MOVIE) {
                            evenId = "b_w9ofinxr";
                        } else if (viewType == TV) {
                            evenId = "b_1kryh9xp";
                        } else if (viewType == SHOW) {
                            evenId = "b_sc1h9nlv";
                        }
                        androidx.collection.ArrayMap<String, Object> map = new androidx.collection.ArrayMap<String, Object>();
                        map.put("movie_name", introItem.name);
                        map.put("movie_id", introItem.movieId);
                        EventTracker.writeClick("c_nwclvvv", evenId, map);
                        jumpHandler.openUrl(mContext,
                                introItem.extra);
                    }
                });
                shortListIntroView.setOnAllClick(new ShortListIntroView.OnAllClickListener() {
                    @Override
                    public void onAllClick() {
                        // companyInfo must already have been set by a bound profile row when this
                        // runs, since its URL fields are read directly.
                        String jumpUrl = "";
                        String evenId = "";
                        if (viewType == REPRESENT_MOVIE) {
                            jumpUrl = companyInfo.movieListJumpUrl;
                            evenId = "b_3cjhdi7e";
                        } else if (viewType == TV) {
                            jumpUrl = companyInfo.tvAndNetListJumpUrl;
                            evenId = "b_eogez1ub";
                        } else if (viewType == SHOW) {
                            jumpUrl = companyInfo.showListJumpUrl;
                            evenId = "b_ewgd6h3z";
                        }
                        EventTracker.writeClickWithArgs("c_nwclvvv", evenId);
                        // The click is logged even when the chosen URL is empty; only the
                        // navigation is skipped.
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            jumpHandler.openUrl(mContext, jumpUrl);
                        }
                    }
                });
                shortListIntroView.setData(introData);
                ViewGroup.LayoutParams params = shortListIntroView.getLayoutParams();
                // If the view's params are null or of another class, they are replaced by
                // RecyclerView params of full width and wrapped height; existing RecyclerView
                // params are reused unchanged.
                if (!(params instanceof RecyclerView.LayoutParams)) {
                    params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                shortListIntroView.setLayoutParams(params);
                return;
            case 6:
                boolean isManager;
                final CompanyCelebrityView.CelebrityData celebrityData = (CompanyCelebrityView.CelebrityData) item;
                // showMore only changes which event id is logged on a tap; either way the tapped
                // celebrity's actor page is opened by id.
                isManager = celebrityData.showMore;
                CompanyCelebrityView celebrityView = (CompanyCelebrityView) quickViewHolder.itemView;
                celebrityView.setOnItemClickListener(new CompanyCelebrityView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        CompanyCelebrity celebrity = celebrityData.celebrities.get(position);
                        String code = isManager ? "b_cj4058rk" : "b_0zx3ava9";
                        EventTracker.writeClickWithArgs("c_nwclvvv", code, "celebrity_id", celebrity.id);
                        jumpHandler.openActorDetail(mContext, celebrity.id);
                    }
                });
                celebrityView.setData(celebrityData);
                return;
            case BASE_INFO:
                CompanyBaseInfoBlock.BaseInfoData baseInfoData = (CompanyBaseInfoBlock.BaseInfoData) item;
                CompanyBaseInfoBlock baseInfoBlock = (CompanyBaseInfoBlock) quickViewHolder.itemView;
                baseInfoBlock.bindData(baseInfoData, jumpHandler);
                // After binding, the block's feed top is recomputed from its position on screen;
                // see updateFeedTop.
                updateFeedTop(baseInfoBlock);
                return;
            case COMPANY:
                CompanyInfoView.CompanyData companyData = (CompanyInfoView.CompanyData) item;
                CompanyInfoView companyInfoView = (CompanyInfoView) quickViewHolder.itemView;
                companyInfoView.setData(companyData);
                companyInfoView.setGotoCompanyListener(new CompanyInfoView.GotoCompanyListener() {
                    @Override
                    public void onGotoCompany(int companyId) {
                        // Tapping a related company opens that company's detail page by the id the
                        // view passes back.
                        moduleFactory.openCompanyDetail(mContext, companyId);
                    }
                });
                // The adapter itself receives the expand and child-company callbacks, which
                // onExpand and onChildAnalyse log.
                companyInfoView.setAnalyseListener(CompanyDetailAdapter.this);
                return;
            default:
                return;
        }

    }

    @Override
    public int getItemViewType(int position, Object item) {
        Object[] objArr = {new Integer(position), item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2096871)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2096871)).intValue();
        }
        // Checks run in order on the item's runtime class; for IntroData the row type is its kind
        // field, which must be REPRESENT_MOVIE, TV or SHOW for the list view to be built and
        // bound.
        if (item instanceof CompanyInfo) {
            return 2;
        } else if (item instanceof String) {
            // 简介
            return TYPE_DESC;
        } else if (item instanceof ModuleTitleView.ModuleTitleData) {
            // 代表作品
            return REPRESENT_HEADER;
        } else if (item instanceof ShortListIntroView.IntroData) {
            // 各类作品
            return ((ShortListIntroView.IntroData) item).kind;
        } else if (item instanceof CompanyCelebrityView.CelebrityData) {
            // 成员
            return MEMBER_LIST;
        } else if (item instanceof CompanyBaseInfoBlock.BaseInfoData) {
            return BASE_INFO;
        } else if (item instanceof CompanyInfoView.CompanyData) {
            return COMPANY;
        } else if (item instanceof RedirectHolder) {
            return REDIRECT;
        }
        return EMPTY;
    }

    public CompanyDetailAdapter(final KnbNavigator jumpHandler) {
        Object[] objArr = {jumpHandler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9383809)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9383809);
            return;
        }
        // Only the navigator is stored; companyInfo stays null until a profile row is bound.
        this.jumpHandler = jumpHandler;
    }

    public void updateFeedTop(CompanyBaseInfoBlock baseInfoBlock) {
        Object[] objArr = {baseInfoBlock};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;

        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13192768)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13192768);
            return;
        }
        // The handler posts to the looper of the calling thread, so the check runs 50 ms after
        // binding returns rather than during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (baseInfoBlock == null) {
                    return;
                }
                // With bottom = location + 70 dp: when bottom is above the screen height and
                // location is positive, feed top is the gap below it. For example, with a 2000 px
                // screen, a location of 1200 px and 70 dp converting to 210 px, feed top = 2000 -
                // 1410 = 590.
                if (AppConfig.screenHeight > (baseInfoBlock.getLocation() + DensityUtils.dpToPx(70.0F)) && baseInfoBlock.getLocation() > 0) {
                    baseInfoBlock.setFeedTop((AppConfig.screenHeight - (baseInfoBlock.getLocation() + DensityUtils.dpToPx(70.0F))));
                } else if (AppConfig.screenHeight != (baseInfoBlock.getLocation() + DensityUtils.dpToPx(70.0F))) {
                    // Otherwise feed top is set to 0, unless bottom equals the screen height
                    // exactly, in which case it is left as it was.
                    baseInfoBlock.setFeedTop(0);
                }
            }
        }, 50L);
    }

    @Override
    public void onExpand() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8281896)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8281896);
            return;
        }
        // Called by CompanyInfoView through AnalyseListener; it only logs the expand click.
        EventTracker.writeClickWithArgs("c_nwclvvv", "b_8dl7vjrl");
    }

    @Override
    public void onChildAnalyse(int companyId) {
        Object[] objArr = {new Integer(companyId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1833530)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1833530);
            return;
        }
        // Logs a click on a child company, with its id as an argument.
        EventTracker.writeClickWithArgs("c_nwclvvv", "b_azf7lva4", "company_id", companyId);
    }

    /**
     * Empty marker type: getItemViewType turns any instance into the REDIRECT spacer row.
     */
    public static final class RedirectHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
