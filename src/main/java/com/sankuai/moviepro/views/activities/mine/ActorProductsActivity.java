/*
 * Shows the signed-in account's works as a paged list, with a row of category tags above it and a
 * header that shows a works count and a count of items waiting for check. Each load calls
 * ActorProductsPresenter.loadWorks with the account token, the user id and a category id, and
 * showCategories, setWorksCount, updateHeader and showError are the ActorProductsView callbacks
 * that update the screen. mCategoryId and mSelectedIndex keep the chosen category across reloads,
 * and every reload after the first calls resetPaging first so the list starts again from the
 * beginning. Coming back with RESULT_OK from the manage, add or examining screens reloads the list
 * and sets mNeedRefresh, so finish posts a reload event carrying the callbackId read from the
 * launching URI.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dianping.titansadapter.TitansWebManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.LinkUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.usercenter.CelebrityDetailReloadEvent;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorks;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorksData;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.ActorProductsPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.ActorProductsView;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity;
import com.sankuai.moviepro.views.activities.mine.product.ProductTypeChoiceActivity;
import com.sankuai.moviepro.views.adapter.mine.ActorProductListAdapter;
import com.sankuai.moviepro.views.customviews.flowlayout.CheckableTagView;
import com.sankuai.moviepro.views.customviews.flowlayout.FlowParent;
import com.sankuai.moviepro.views.customviews.flowlayout.NotCancelTagFlowLayout;
import com.sankuai.moviepro.views.customviews.flowlayout.TagAdapter;
import com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class ActorProductsActivity extends PageRcActivity implements View.OnClickListener, ActorProductsView {
    /**
     * Every method below starts by asking PatchProxy.isSupport; when it returns true, the call is
     * handed to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.b9)
    public ImageView mAction;
    @BindView(R.id.a8x)
    public ImageView mHome;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.bl9)
    public NotCancelTagFlowLayout mTagLayout;
    @BindView(R.id.bte)
    public TextView mTvAdd;
    @BindView(R.id.bva)
    public TextView mTvCancel;
    /**
     * Replaced on each showCategories call and indexed by tag position in onTagClick, so a tag
     * position always refers to the list the tag row was last built from; it stays null until the
     * first showCategories call.
     */
    public List<CelebrityWorksData.WorksStatBean.CategoryStatBean> categories;
    /**
     * Starts at -1 and goes back to -1 after the manage screen returns OK. It is passed to every
     * loadWorks call except the first one in onViewReady, which passes -1 directly.
     */
    public int mCategoryId;
    /**
     * Stays "" unless the launching URI carries a callbackId query parameter; while empty, finish
     * posts no reload event.
     */
    public String mCallbackId;
    /**
     * Position in categories of the selected tag; reset to 0 together with mCategoryId.
     */
    public int mSelectedIndex;
    /**
     * Set on any RESULT_OK in onActivityResult and never cleared, so one change is enough to make
     * finish post the event.
     */
    public boolean mNeedRefresh;

    /**
     * The header views below are looked up in initHeaderView from mHeaderView, not bound by the
     * view binding.
     */
    public RemoteImageView mImage;
    public TextView mTvCount;
    public LinearLayout mHintContainer;
    public TextView mTvHint;
    public View mHeaderView;

    public ActorProductsActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4291535)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4291535);
            return;
        }
        mCategoryId = -1;
        mCallbackId = "";
        mSelectedIndex = 0;
        mNeedRefresh = false;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return createMineAdapter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public ActorProductsPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14977534)) {
            return (ActorProductsPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14977534);
        }

        return new ActorProductsPresenter();
    }

    public ActorProductListAdapter createMineAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5413352)) {
            return (ActorProductListAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5413352);
        }

        return new ActorProductListAdapter(this.getActivity(), false);
    }


    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 5546762)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 5546762);
            return;
        }

        super.onCreate(bundle);

        // getQueryParameter returns null when the parameter is absent, so mCallbackId keeps its ""
        // default in that case.
        if (getIntent() != null && getIntent().getData() != null) {
            Intent intent = getIntent();
            if (intent.getData() != null && intent.getData().getQueryParameter("callbackId") != null) {
                mCallbackId = intent.getData().getQueryParameter("callbackId");
            }
        }
        // showError uses this empty icon and text when it builds the empty view.
        statusViewManager.emptyIcon = R.drawable.zw;
        statusViewManager.emptyText = getString(R.string.abv);
    }


    @Override
    public void onViewReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6768255)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6768255);
            return;
        }
        super.onViewReady();

        initHeaderView();
        bindListeners();

        // setHeaderAndEmpty(true) lets the header show at the same time as the empty view. The
        // first load passes -1 rather than mCategoryId.
        adapter.setHeaderAndEmpty(true);
        ((ActorProductsPresenter) getPresenter()).loadWorks(((ActorProductsPresenter) presenter).accountService.getToken(),
                ((ActorProductsPresenter) presenter).accountService.getUserId(), -1);

    }

    private void initHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2100397)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2100397);
            return;
        }

        hideActionBar();
        mTitle.setText(getString(R.string.abu));
        mTvCancel.setVisibility(View.GONE);
        mAction.setVisibility(View.GONE);

        // Inflated without a parent; it is only added to the list in updateHeader, and only once
        // the count is non-zero.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.cf, null);
        mHeaderView.findViewById(R.id.bde).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 19 is handled in onActivityResult by reloading the current
                // category.
                getActivity().startActivityForResult(new Intent(getActivity(), ExaminingProductsActivity.class), 19);
            }
        });
        mImage = (RemoteImageView) mHeaderView.findViewById(R.id.av5);
        mHintContainer = (LinearLayout) mHeaderView.findViewById(R.id.axu);
        mTvCount = (TextView) mHeaderView.findViewById(R.id.bs8);
        mTvHint = (TextView) mHeaderView.findViewById(R.id.axt);
    }

    @Override
    public void updateHeader(int count, int waitForCheck, String imgUrl) {
        if (PatchProxy.isSupport(new Object[]{count, waitForCheck, imgUrl}, this, changeQuickRedirect, 14627242)) {
            PatchProxy.accessDispatch(new Object[]{count, waitForCheck, imgUrl}, this, changeQuickRedirect, 14627242);
            return;
        }

        // With count 0 the header is hidden. With count 5 and waitForCheck 2, both texts are set
        // and the hint row shows. With count 5 and waitForCheck 0, only the hint row is hidden.
        if (count != 0) {
            mHeaderView.setVisibility(View.VISIBLE);
            mTvCount.setText(getString(R.string.apb, count));
            if (waitForCheck != 0) {
                mHintContainer.setVisibility(View.VISIBLE);
                mTvHint.setText(getString(R.string.api, waitForCheck));
                // When imgUrl has text, the THUMBNAIL-scaled URL is loaded with a placeholder; a
                // null or empty imgUrl shows the fixed drawable i6 instead.
                String scaleUrl = ImageUrlBuilder.build(this, imgUrl, ImageSize.THUMBNAIL);
                if (!TextUtils.isEmpty(imgUrl)) {
                    mImage.setPlaceHolder(R.drawable.ie);
                    mImage.setUrl(scaleUrl);
                } else {
                    mImage.setImageResource(R.drawable.i6);
                }
            } else {
                mHintContainer.setVisibility(View.GONE);
            }
            // The header is added to the list only once.
            if (adapter.getHeaderLayoutCount() == 0) {
                adapter.addHeaderView(mHeaderView);
            }
        } else {
            // The header stays in the adapter while hidden, so a later non-zero count only has to
            // make it visible again.
            mHeaderView.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14677829)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14677829);
            return;
        }
        mHome.setOnClickListener(this);
        mAction.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvAdd.setText(getString(R.string.b5));
        mTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onTagClick(View view, int position, boolean selected, FlowParent parent) {
                // Only a tag becoming selected starts a reload; the deselect callback does
                // nothing.
                if (selected) {
                    // Paging is reset before loading so the new category is fetched from its first
                    // page rather than appended to the old one.
                    statusViewManager.showProgress(getSupportFragmentManager());
                    mCategoryId = categories.get(position).id;
                    mSelectedIndex = position;
                    ((ActorProductsPresenter) getPresenter()).resetPaging();
                    ((ActorProductsPresenter) getPresenter()).loadWorks(((ActorProductsPresenter) presenter).accountService.getToken(),
                            ((ActorProductsPresenter) presenter).accountService.getUserId(), mCategoryId);
                }
            }

            @Override
            public void onSelectedChanged(LinkedHashSet<Integer> selectPosSet) {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getItem(position);
                // Only CelebrityWorks items with a non-empty worksLink open anything; other items,
                // such as the header, are ignored.
                if (object instanceof CelebrityWorks) {
                    CelebrityWorks worksObject = (CelebrityWorks) object;
                    if (!TextUtils.isEmpty(worksObject.worksLink)) {
                        try {
                            // When shouldIntercept returns true, handling stops here and nothing
                            // is opened.
                            if (LinkUtils.shouldIntercept(worksObject.worksLink)) {
                                return;
                            }

                            if (TitansWebManager.isInWhiteList(worksObject.worksLink)) {
                                knbModule.openUrl(ActorProductsActivity.this, worksObject.worksLink);
                            } else {
                                // Links without a scheme are opened over http.
                                String analysisLink = (worksObject.worksLink.startsWith("http://") || worksObject.worksLink.startsWith("https://")) ? worksObject.worksLink : "http://" + worksObject.worksLink;
                                knbModule.openUrl(ActorProductsActivity.this, analysisLink);
                            }
                        } catch (Exception e) {
                            // An exception while checking or opening the link is printed and the
                            // click is dropped.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8511417)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8511417);
            return;
        }
        // Every resume restarts paging and reloads with the current mCategoryId, so the selected
        // category is kept.
        super.onResume();

        ((ActorProductsPresenter) getPresenter()).resetPaging();
        ((ActorProductsPresenter) getPresenter()).loadWorks(((ActorProductsPresenter) presenter).accountService.getToken(),
                ((ActorProductsPresenter) presenter).accountService.getUserId(), mCategoryId);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3033281)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3033281);
            return;
        }
        // The request codes 17, 18 and 19 set here are the ones onActivityResult matches.
        switch (view.getId()) {
            case R.id.a8x:
                finish();
                break;
            case R.id.b9:
                startActivityForResult(new Intent(ActorProductsActivity.this, ManageActorProductsActivity.class), 17);
                break;
            case R.id.bte:
                startActivityForResult(new Intent(ActorProductsActivity.this, ProductTypeChoiceActivity.class), 18);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 7307860)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 7307860);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results return before mNeedRefresh is set, so they neither reload
        // the list nor cause the finish event.
        if (resultCode != RESULT_OK) return;

        mNeedRefresh = true;

        if (requestCode == 17 && resultCode == RESULT_OK) {
            // After the manage screen, the filter goes back to -1 and the first tag before
            // reloading.
            statusViewManager.showProgress(getSupportFragmentManager());
            ((ActorProductsPresenter) getPresenter()).resetPaging();
            mCategoryId = -1;
            mSelectedIndex = 0;
            ((ActorProductsPresenter) getPresenter()).loadWorks(((ActorProductsPresenter) presenter).accountService.getToken(),
                    ((ActorProductsPresenter) presenter).accountService.getUserId(), mCategoryId);
        } else if (requestCode == 18 || requestCode == 19) {
            // After the add screen (18) or the examining screen (19), the list reloads from the
            // first page and keeps the current category.
            statusViewManager.showProgress(getSupportFragmentManager());
            ((ActorProductsPresenter) getPresenter()).resetPaging();
            ((ActorProductsPresenter) getPresenter()).loadWorks(((ActorProductsPresenter) presenter).accountService.getToken(),
                    ((ActorProductsPresenter) presenter).accountService.getUserId(), mCategoryId);
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15839918)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15839918);
            return;
        }

        // Posted before super.finish, and only when something changed and a callbackId was
        // supplied.
        if (mNeedRefresh && !TextUtils.isEmpty(mCallbackId)) {
            eventBus.post(new CelebrityDetailReloadEvent(mCallbackId));
        }

        super.finish();
    }

    @Override
    public void showCategories(List<CelebrityWorksData.WorksStatBean.CategoryStatBean> categoryStatBeans) {
        if (PatchProxy.isSupport(new Object[]{categoryStatBeans}, this, changeQuickRedirect, 14493065)) {
            PatchProxy.accessDispatch(new Object[]{categoryStatBeans}, this, changeQuickRedirect, 14493065);
            return;
        }

        mTagLayout.setVisibility(View.VISIBLE);
        categories = categoryStatBeans;
        mTagLayout.setAdapter(new TagAdapter<CelebrityWorksData.WorksStatBean.CategoryStatBean>(categoryStatBeans) {
            @Override
            public View getView(FlowParent parent, int position, CelebrityWorksData.WorksStatBean.CategoryStatBean option) {
                // Each tag shows name and count, for example "Film(3)".
                TextView tv = (TextView) LayoutInflater.from(ActorProductsActivity.this).inflate(R.layout.a90, parent, false);
                tv.setText(option.name + "(" + option.count + ")");
                return tv;
            }
        });

        // Finds the position whose id equals mCategoryId; for ids [3, 7, 9] and mCategoryId 7 this
        // gives 1. If no id matches, as with -1, mSelectedIndex keeps its previous value, and if
        // several match, the last one wins.
        for (int i = 0; i < categoryStatBeans.size(); i++) {
            if (categoryStatBeans.get(i).id == mCategoryId) {
                mSelectedIndex = i;
            }
        }
        // An index beyond the tag layout's last child falls back to selecting position 0; for
        // example, index 4 with three children selects tag 0. mSelectedIndex itself is not changed
        // in that case.
        if (mSelectedIndex <= mTagLayout.getChildCount() - 1) {
            mTagLayout.getAdapter().setSelectedList(Collections.singleton(mSelectedIndex));
            mTagLayout.onChanged();
        } else {
            mTagLayout.getAdapter().setSelectedList(Collections.singleton(0));
            mTagLayout.onChanged();
        }
    }

    @Override
    public void setWorksCount(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, 1841312)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, 1841312);
            return;
        }

        // Count 0 shows the plain title; count 12 shows the same title followed by "(12)".
        mTitle.setText(count == 0 ? getString(R.string.abu) : getString(R.string.abu) + "(" + count + ")");
        if (count > 0) {
            mAction.setVisibility(View.VISIBLE);
        } else {
            // A zero count hides the tag row and the action button; a later showCategories call
            // makes the tag row visible again.
            mTagLayout.setVisibility(View.GONE);
            mAction.setVisibility(View.GONE);
        }
    }

    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10049081)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10049081);
            return;
        }

        // Calls loadWorks without resetPaging, so loading continues from the presenter's current
        // paging state; when hasMore is false, load-more is ended instead.
        if (((ActorProductsPresenter) getPresenter()).hasMore) {
            ((ActorProductsPresenter) getPresenter()).loadWorks(((ActorProductsPresenter) presenter).accountService.getToken(),
                    ((ActorProductsPresenter) presenter).accountService.getUserId(), mCategoryId);
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 7338866)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 7338866);
            return;
        }

        super.showError(throwable);

        if (throwable instanceof EmptyDataException) {
            // Only EmptyDataException swaps in the empty view configured in onCreate; other errors
            // are left to the parent's handling.
            adapter.setEmptyView(statusViewManager.getEmptyView((ViewGroup) mRoot));
        }
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4462665)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4462665);
        }

        // This layout must contain the six views that ActorProductsActivity_ViewBinding requires.
        return R.layout.cg;
    }
}
