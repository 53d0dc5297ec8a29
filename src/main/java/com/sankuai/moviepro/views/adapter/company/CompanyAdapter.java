/*
 * Feeds a company detail RecyclerView with a list of mixed items. getViewType maps each item's
 * class to a numeric view type, createItemView builds the matching view, and convertItem casts
 * both the item and the view back to bind data and attach click listeners that open other screens.
 * Binding the CompanyInfo header stores it in currentCompany, and the "more" and "all works"
 * handlers later read the company id from it, so those handlers do nothing until a header row has
 * been bound. The contact block is bound first, then its top space is recomputed from the screen
 * height after a short delay.
 */
package com.sankuai.moviepro.views.adapter.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.EllipsisTextView;
import com.sankuai.moviepro.components.ModuleTitleComponent;
import com.sankuai.moviepro.components.ShortListIntroduceComponent;
import com.sankuai.moviepro.components.company.CompanyInfoComponent;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.activities.company.CompanyAllWorkActivity;
import com.sankuai.moviepro.views.activities.company.CompanyCelebrityActivity;
import com.sankuai.moviepro.views.activities.company.CompanyMemberActivity;
import com.sankuai.moviepro.views.block.company.CompanyContactBlock;
import com.sankuai.moviepro.views.block.company.CompanyHeaderBlock;
import com.sankuai.moviepro.views.block.company.CompanyMemberListBlock;

/**
 * Implements AnalyseListener so the adapter can be handed to CompanyInfoComponent in convertItem;
 * that component's callback arrives at onAnalyse.
 */
public class CompanyAdapter extends BaseTypeAdapter<Object> implements CompanyInfoComponent.AnalyseListener {

    public static ChangeQuickRedirect changeQuickRedirect5;
    /**
     * Holds the last CompanyInfo bound as a header row and is null until then. It is written only
     * in convertItem case 2 and read by the click handlers, so if the list has several header
     * items it holds the most recently bound one.
     */
    public CompanyInfo currentCompany;

    @Override
    public int getViewType(int position, Object item) {
        // The checks run in this order and the first match wins. Each type number returned must
        // match a case in both createItemView and convertItem.
        if (item instanceof CompanyInfo) {
            return 2;
        } else if (item instanceof String) {
            return 3;
        } else if (item instanceof ModuleTitleComponent.ModuleTitleData) {
            return 4;
        } else if (item instanceof ShortListIntroduceComponent.ShortListData) {
            return 5;
        } else if (item instanceof CompanyMemberListBlock.MemberListData) {
            return 6;
        } else if (item instanceof CompanyContactBlock.ContactBlockData) {
            return 7;
        } else if (item instanceof CompanyInfoComponent.CompanyInfoData) {
            return 8;
        } else {
            // Any other item class falls here: createItemView gives it a plain TextView and
            // convertItem binds nothing to it, so the row shows no text.
            return 2168;
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // When PatchProxy reports a registered patch for this method, the patch runs and its
        // result is returned instead of the body below. The same guard opens most methods and
        // listeners in this file.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect5, false, 13155, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect5, false, 13155, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Each case returns the view class that the matching case in convertItem casts
        // holder.itemView to.
        switch (viewType) {
            case 2:
                return new CompanyHeaderBlock(mContext);
            case 3:
                // The root of this layout must be an EllipsisTextView, because convertItem casts
                // itemView to that class for type 3.
                return LayoutInflater.from(mContext).inflate(R.layout.layout_ellipsis_text, parent, false);
            case 4:
                return new ModuleTitleComponent(mContext);
            case 5:
                // 17 == Gravity.CENTER
                return new ShortListIntroduceComponent.Builder(mContext).setShowHeader(false)
                        .setTextGravity(17)
                        .setGravity(17)
                        .build();
            case 6:
                return new CompanyMemberListBlock(mContext);
            case 7:
                return new CompanyContactBlock(mContext);
            case 8:
                return new CompanyInfoComponent(mContext);
            default:
                return new TextView(mContext);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, Object item, int viewPosition, int itemViewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(viewPosition), new Integer(itemViewType)}, this, changeQuickRedirect5, false, 13156, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(viewPosition), new Integer(itemViewType)}, this, changeQuickRedirect5, false, 13156, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // itemViewType is the value getViewType returned, so each cast below matches the class
        // that selected the case.
        switch (itemViewType) {
            case 2:
                CompanyInfo info = (CompanyInfo) item;
                currentCompany = info;
                int id = info.id;
                // Falls back to the English name when name is null or empty. The id and the name
                // are captured here for the two header listeners below.
                String name = TextUtils.isEmpty(info.name) ? info.enName : info.name;
                CompanyHeaderBlock headerBlock = (CompanyHeaderBlock) holder.itemView;
                headerBlock.setData(info);
                headerBlock.setHeaderClickListener(new CompanyHeaderBlock.HeaderClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onIssueClick() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13166, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13166, new Class[0], Void.TYPE);
                            return;
                        }
                        // Passes 2 together with issueInfo's year list and year; onPubClick below
                        // passes 3 with pubInfo's year list and year.
                        appComponent.gotoCompanyYearList(mContext, name, id, 2, info.issueInfo.yearList, info.issueInfo.year);
                    }

                    @Override
                    public void onPubClick() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13167, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13167, new Class[0], Void.TYPE);
                            return;
                        }
                        appComponent.gotoCompanyYearList(context, name, id, 3, info.pubInfo.yearList, info.pubInfo.year);
                    }
                });
                break;
            case 3:
                String desc = (String) item;
                EllipsisTextView ellipsisTextView = (EllipsisTextView) holder.itemView;
                // reset() runs before setDesc so that a recycled view starts from its reset state
                // rather than from the state a previous row left.
                ellipsisTextView.reset();
                ellipsisTextView.setDesc(desc);
                ellipsisTextView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13165, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13165, new Class[]{View.class}, Void.TYPE);
                        } else {
                            ellipsisTextView.toggleExpand();
                        }
                    }
                });
                break;
            case 4:
                final ModuleTitleComponent.ModuleTitleData moduleData = (ModuleTitleComponent.ModuleTitleData) item;
                ModuleTitleComponent moduleTitleComponent = (ModuleTitleComponent) holder.itemView;
                // Sets an 8 dp top margin on every bind, so a recycled title view always gets the
                // same spacing.
                DensityUtils.setMargins(moduleTitleComponent, 0, DensityUtils.dp2px(8.0f), 0, 0);
                moduleTitleComponent.setData(moduleData);
                moduleTitleComponent.setOnClickMore(new ModuleTitleComponent.OnClickMoreListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClickMore() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13164, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13164, new Class[0], Void.TYPE);
                            return;
                        }
                        // Needs a header row bound first to supply the company id; otherwise the
                        // tap is ignored.
                        if (currentCompany != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("companyId", currentCompany.id);
                            Intent intent = null;
                            // Picks the screen by comparing the title text with string resources.
                            // The member title opens the member list and the star title opens the
                            // celebrity list. Any other title leaves intent null, so nothing
                            // starts.
                            if (TextUtils.equals(moduleData.title, context.getString(R.string.main_member))) {
                                intent = new Intent(context, CompanyMemberActivity.class);
                                intent.putExtras(bundle);
                            } else if (TextUtils.equals(moduleData.title, context.getString(R.string.main_star))) {
                                intent = new Intent(context, CompanyCelebrityActivity.class);
                                intent.putExtras(bundle);
                            }
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                break;
            case 5:
                final ShortListIntroduceComponent.ShortListData detailEntity = (ShortListIntroduceComponent.ShortListData) item;
                ShortListIntroduceComponent shortListIntroduceComponent = (ShortListIntroduceComponent) holder.itemView;
                shortListIntroduceComponent.setOnListItemClickListener(new ShortListIntroduceComponent.OnListItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(int pos) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 13163, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 13163, new Class[]{Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // pos indexes detailEntity.items, so it must be within that list's bounds.
                        // The tapped item's id opens its movie detail.
                        ShortListIntroduceComponent.ShortListItem item = detailEntity.items.get(pos);
                        knbComponent.gotoMovieDetail(context, item.id);
                    }
                });
                shortListIntroduceComponent.setOnAllClick(new ShortListIntroduceComponent.OnAllClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAllClick() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13162, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13162, new Class[0], Void.TYPE);
                            return;
                        }
                        if (currentCompany == null) {
                            return;
                        }
                        // Here the id goes straight into the Intent as an extra, while the member
                        // and celebrity paths wrap it in a Bundle; in both cases it is stored
                        // under the key companyId.
                        Intent intent = new Intent(context, CompanyAllWorkActivity.class);
                        intent.putExtra("companyId", currentCompany.id);
                        context.startActivity(intent);
                    }
                });
                // Listeners are attached before setData on each bind, so they capture this row's
                // detailEntity rather than one from a recycled row.
                shortListIntroduceComponent.setData(detailEntity);
                ViewGroup.LayoutParams params = shortListIntroduceComponent.getLayoutParams();
                // getLayoutParams can return null for a view not yet added to a parent, or params
                // of another class. In either case they are replaced with MATCH_PARENT width and
                // WRAP_CONTENT height, so the cast below can set a 7 dp top margin.
                if (!(params instanceof RecyclerView.LayoutParams)) {
                    params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                ((RecyclerView.LayoutParams) params).topMargin = DensityUtils.dp2px(7.0f);
                shortListIntroduceComponent.setLayoutParams(params);
                break;
            case 6:
                final CompanyMemberListBlock.MemberListData memberListData = (CompanyMemberListBlock.MemberListData) item;
                CompanyMemberListBlock companyMemberListBlock = (CompanyMemberListBlock) holder.itemView;
                companyMemberListBlock.setOnItemClickListener(new CompanyMemberListBlock.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(int position) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13176, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13176, new Class[]{Integer.TYPE}, Void.TYPE);
                        } else {
                            // position indexes memberListData.members, and the chosen celebrity's
                            // id opens that celebrity's detail page.
                            CompanyCelebrity companyCelebrity = memberListData.members.get(position);
                            knbComponent.gotoCelebrityDetail(context, companyCelebrity.id);
                        }
                    }
                });
                companyMemberListBlock.setData(memberListData);
                break;
            case 7:
                CompanyContactBlock.ContactBlockData contactBlockData = (CompanyContactBlock.ContactBlockData) item;
                final CompanyContactBlock block = (CompanyContactBlock) holder.itemView;
                block.setData(contactBlockData);
                // The block receives its data before its top space is recomputed.
                updateContactBlockTop(block);
                break;
            case 8:
                CompanyInfoComponent.CompanyInfoData companyInfoData = (CompanyInfoComponent.CompanyInfoData) item;
                CompanyInfoComponent companyInfoComponent = (CompanyInfoComponent) holder.itemView;
                companyInfoComponent.setData(companyInfoData);
                companyInfoComponent.setGotoCompanyListener(new CompanyInfoComponent.GotoCompanyListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGotoCompany(int companyId) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(companyId)}, this, changeQuickRedirect, false, 13175, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(companyId)}, this, changeQuickRedirect, false, 13175, new Class[]{Integer.TYPE}, Void.TYPE);
                        } else {
                            appComponent.gotoCompany((Context) context, companyId);
                        }

                    }
                });
                // Registers the adapter itself, so the component's analyse callback lands in
                // onAnalyse.
                companyInfoComponent.setAnalyseListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the contact block's feed top to the screen space left below it. The value is measured
     * 50 ms after this call, on a new Handler bound to the calling thread's Looper, so getLocation
     * is read after the current bind has returned.
     */
    public void updateContactBlockTop(final CompanyContactBlock contactBlock) {
        if (PatchProxy.isSupport(new Object[]{contactBlock}, this, changeQuickRedirect5, false, 13157, new Class[]{CompanyContactBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactBlock}, this, changeQuickRedirect5, false, 13157, new Class[]{CompanyContactBlock.class}, Void.TYPE);
        } else {
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13174, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13174, new Class[0], Void.TYPE);
                        return;
                    }
                    if (null != contactBlock) {
                        // The space is screenHeight minus (location + 70 dp) when that result is
                        // positive and the location is above zero. For example, with screenHeight
                        // 1920, location 1200 and 70 dp converting to 210 px, feedTop is 1920 -
                        // 1410 = 510. A location of 0 or less, or one within 70 dp of the screen
                        // bottom or below it, gives 0.
                        if ((ScreenConfig.screenHeight > contactBlock.getLocation() + DensityUtils.dp2px(70.0f)) && contactBlock.getLocation() > 0) {
                            contactBlock.setFeedTop(ScreenConfig.screenHeight - (contactBlock.getLocation() + DensityUtils.dp2px(70.0f)));
                        } else {
                            contactBlock.setFeedTop(0);
                        }
                    }
                }
            }, 50);
        }
    }

    @Override
    public void onAnalyse() {
    }
}
