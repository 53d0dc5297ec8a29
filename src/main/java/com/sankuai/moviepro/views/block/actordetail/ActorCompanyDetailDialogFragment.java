/*
 * Shows a dialog that lists an actor's companies. newInstance stores the ActorInfo in the
 * arguments bundle, and onContentViewCreated reads it back. It then sets a title from the actor's
 * cnm plus a fixed suffix and wires the close view. Only when companyList is non-empty does it
 * bound the container's height and attach a CompanyItemAdapter. Tapping a company row records a
 * click event, opens that company's proCompanyUrl through KnbNavigator and dismisses the dialog.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.base.BaseDialogFragment;

import java.io.Serializable;

public class ActorCompanyDetailDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ActorCompanyDetailDialogFragment newInstance(ActorInfo actorInfo) {
        if (PatchProxy.isSupport(new Object[]{actorInfo}, null, changeQuickRedirect, 12471318)) {
            return (ActorCompanyDetailDialogFragment) PatchProxy.accessDispatch(new Object[]{actorInfo}, null, changeQuickRedirect, 12471318);
        }
        Bundle bundle = new Bundle();
        // This key must match the one read in onContentViewCreated. With a different key the
        // lookup finds nothing, and the dialog content is never filled.
        bundle.putSerializable("key_bundle_actor_info", actorInfo);
        ActorCompanyDetailDialogFragment fragment = new ActorCompanyDetailDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11394643)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11394643);
        }
        return R.layout.af_;
    }

    @Override
    public void onContentViewCreated(@NonNull View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, 7347689)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, 7347689);
            return;
        }
        super.onContentViewCreated(contentView);

        Bundle bundle = getArguments();
        ActorInfo actorInfo = null;
        if (bundle != null) {
            // The instanceof check covers both a missing key and a value of another type, and
            // either case leaves actorInfo null.
            Serializable serializable = bundle.getSerializable("key_bundle_actor_info");
            if (serializable instanceof ActorInfo) {
                actorInfo = (ActorInfo) serializable;
            }
        }

        // Without usable arguments the layout stays as inflated: no title, no close listener and
        // no list.
        if (null == actorInfo) {
            return;
        }

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        // The title text is the actor's cnm followed by a fixed Chinese suffix, handed to
        // HeadLineUtils.setHtmlTextOrHide.
        HeadLineUtils.setHtmlTextOrHide(actorInfo.cnm + "的经纪公司", tvTitle);

        // Clicking the view with id adb routes through onCloseClick, which dismisses the dialog.
        contentView.findViewById(R.id.adb).setOnClickListener(view -> onCloseClick(view));

        // A null or empty companyList leaves the container at its layout size and the RecyclerView
        // without an adapter.
        if (!ListUtils.isEmpty(actorInfo.companyList)) {
            ConstraintLayout clCommon = contentView.findViewById(R.id.bdd);
            // Height is bounded between 300dp and the screen height minus 60dp. For example, if
            // dp2px scales by a density of 3 on a 2000px-tall screen, the bounds are 900px and
            // 2000 - 180 = 1820px.
            clCommon.setMinHeight(DensityUtils.dp2px(300.0f));
            clCommon.setMaxHeight(DensityUtils.getScreenHeight() - DensityUtils.dp2px(60.0f));

            RecyclerView recyclerView = contentView.findViewById(R.id.b_u);
            recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
            recyclerView.setAdapter(createAdapter(actorInfo));
        }
    }

    @NonNull
    public final CompanyItemAdapter createAdapter(ActorInfo actorInfo) {
        if (PatchProxy.isSupport(new Object[]{actorInfo}, this, changeQuickRedirect, 3910673)) {
            return (CompanyItemAdapter) PatchProxy.accessDispatch(new Object[]{actorInfo}, this, changeQuickRedirect, 3910673);
        }
        CompanyItemAdapter adapter;
        adapter = new CompanyItemAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The data must be non-empty, must contain the tapped position and must hold a
                // CompanyItemInfo there. Otherwise the tap records nothing and does nothing.
                if (!ListUtils.isEmpty(baseQuickAdapter.getData()) && baseQuickAdapter.getData().size() > position) {
                    Object object = baseQuickAdapter.getData().get(position);
                    if (object instanceof ActorInfo.CompanyItemInfo) {
                        EventTracker.trackClick("c_moviepro_d2yipzi5", "b_moviepro_no7viwef_mc");
                        // The URL is opened with the tapped view's context before the dialog is
                        // dismissed.
                        KnbNavigator.getInstance().openUrl(view.getContext(), ((ActorInfo.CompanyItemInfo) object).proCompanyUrl);
                        ActorCompanyDetailDialogFragment.this.dismiss();
                    }
                }
            }
        });
        adapter.setData(actorInfo.companyList);
        return adapter;
    }

    private void onCloseClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 16493306)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 16493306);
            return;
        }
        dismiss();
    }

    /**
     * Binds each CompanyItemInfo to a row inflated from R.layout.afg. The company name goes to
     * tv_title and the optional tag goes to c63.
     */
    public static class CompanyItemAdapter extends PtrBaseAdapter<ActorInfo.CompanyItemInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public View createItemView(int viewType, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, 9009414)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, 9009414);
            }
            // attachToRoot is false because the RecyclerView adds the row itself.
            return mLayoutInflater.inflate(R.layout.afg, parent, false);
        }

        @Override
        public void convertItem(QuickViewHolder helper, ActorInfo.CompanyItemInfo item, int position, int viewType) {
            if (PatchProxy.isSupport(new Object[]{helper, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 1297794)) {
                PatchProxy.accessDispatch(new Object[]{helper, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 1297794);
                return;
            }
            // A null or empty company name is shown as an empty string, so the row never shows the
            // text of an item bound to it earlier.
            helper.setText(R.id.tv_title, TextUtils.isEmpty(item.company) ? "" : item.company);

            // The tag view is hidden when there is no tag and made visible again otherwise.
            // Because both branches set visibility, a reused row does not carry over another
            // item's state.
            if (TextUtils.isEmpty(item.tag)) {
                helper.getView(R.id.c63).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.c63).setVisibility(View.VISIBLE);
                helper.setText(R.id.c63, TextUtils.isEmpty(item.tag) ? "" : item.tag);
            }
        }
    }
}
