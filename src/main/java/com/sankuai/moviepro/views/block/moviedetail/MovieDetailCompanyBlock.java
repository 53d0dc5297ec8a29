/*
 * Shows a movie's companies either in a horizontal pinned-section RecyclerView or, when there are
 * three or fewer, as one title/subtitle row per company appended below the header. setCompanies
 * flattens the grouped Company input into companies, capped at ten, and records in typeNames where
 * each group starts. Both display paths send taps to itemClickListener, which logs an event and
 * opens CompanyDetailActivity for the tapped company. The header's more text and logo share
 * onClick, which logs an event and opens companyListUrl, filled in by setCompaniesWithJump. type
 * and movieId are read at click time to choose and fill the tracking events.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionedRecyclerView;
import com.sankuai.moviepro.databinding.TitleSubtitleBinding;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Company;
import com.sankuai.moviepro.model.entities.moviedetail.detail.CompanyBasicInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.JumpUrlConfig;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieDetailType;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.views.activities.company.CompanyDetailActivity;
import com.sankuai.moviepro.views.adapter.moviedetail.CompanyListAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MovieDetailCompanyBlock extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView, moreView;
    public PinnedSectionedRecyclerView listView;
    /**
     * Maps the position in companies of the first company of each type group to that group's type
     * name, for example {0: A, 3: B} for a group A of three followed by a group B.
     */
    public HashMap<Integer, String> typeNames;
    /**
     * Flattened companies from all groups in input order, never more than ten; cleared and
     * refilled by setCompanies.
     */
    public List<CompanyBasicInfo> companies;
    public ImageView logoView;
    /**
     * Target of the more/logo click; stays null or keeps its previous value unless
     * setCompaniesWithJump receives a non-null config.
     */
    public String companyListUrl;
    /**
     * Selects the tracking event on clicks; only 1, 2 and 3 log anything, so the default 0 logs
     * nothing.
     */
    public int type;
    public long movieId;

    public void setType(@MovieDetailType.TYPE int type) {
        this.type = type;
    }

    public MovieDetailCompanyBlock(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When PatchProxy reports a dispatch for this call it handles it and the body is skipped;
        // most methods below open with the same guard.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 6953580)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 6953580);
            return;
        }
        typeNames = new HashMap<>();
        companies = new ArrayList<>();
        // Created before initView so the listener exists by the time setCompanies hands it to an
        // adapter or to rows.
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag instanceof CompanyBasicInfo) {
                    CompanyBasicInfo info = (CompanyBasicInfo) tag;
                    // The tag must be an element of companies; a tag that indexOf cannot find
                    // there is ignored. The 1-based index goes into the event, so the third
                    // company logs index 3.
                    int index = companies.indexOf(info);
                    if (index > -1) {
                        if (type == 3) {
                            EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_5xjiada6_mc", "company_id", info.id);
                        } else if (type == 2) {
                            EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_z4sl7qal_mc", "company_id", info.id, "movie_id", movieId, "index", index + 1);
                        } else if (type == 1) {
                            EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_d59xoeco_mc", "company_id", info.id, "movie_id", movieId, "index", index + 1);
                        }
                        // Opens the detail screen with the company id under the key "companyId",
                        // whatever type is.
                        Intent intent = new Intent();
                        intent.setClass(getContext(), CompanyDetailActivity.class);
                        intent.putExtra("companyId", info.id);
                        getContext().startActivity(intent);
                    }
                }
            }
        };
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5709928)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5709928);
            return;
        }
        inflate(getContext(), R.layout.f3, this);
        setOrientation(LinearLayout.VERTICAL);
        titleView = (TextView) findViewById(R.id.tv_title);
        moreView = (TextView) findViewById(R.id.c18);
        logoView = (ImageView) findViewById(R.id.ac9);
        // Fades the more text's white background across its width so list content scrolling
        // underneath does not show through at its right end.
        MovieDetailUtils.setTwoColorGradient("#FFFFFF", moreView, "0.95", "1", GradientDrawable.Orientation.LEFT_RIGHT);
        moreView.setOnClickListener(this);
        logoView.setOnClickListener(this);
        listView = (PinnedSectionedRecyclerView) findViewById(R.id.b4q);
        listView.addItemDecoration(new SpacingItemDecoration());


        listView.setOrientation(RecyclerView.HORIZONTAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Pinned section headers are measured at exactly 90dp by 26dp and placed 15 units from the
        // left.
        listView.setHeaderViewMeasureSpec(new PinnedSectionedRecyclerView.HeaderMeasureSpec(View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(90), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(26), View.MeasureSpec.EXACTLY)));
        listView.setLayoutManager(layoutManager);
        listView.setHeaderLeft(15);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // On each scroll, passes the number of attached children and, when there is at
                // least one, the adapter position of the first attached child (0 otherwise) to
                // listView.onMyScroll together with the current adapter.
                int firstVisibleItemPosition = layoutManager.getChildCount();
                int firstItemLeft = 0;
                if (firstVisibleItemPosition != 0) {
                    firstItemLeft = layoutManager.getPosition(layoutManager.getChildAt(0));
                }
                listView.onMyScroll(recyclerView, (PinnedSectionAdapter) recyclerView.getAdapter(), firstItemLeft, firstVisibleItemPosition);
            }
        });

    }

    /**
     * Null or empty input hides the block and returns before movieId, typeNames or companies are
     * touched.
     */
    public void setCompanies(List<Company> companyCoInfo, long movieId) {
        if (PatchProxy.isSupport(new Object[]{companyCoInfo, new Long(movieId)}, this, changeQuickRedirect, 7874094)) {
            PatchProxy.accessDispatch(new Object[]{companyCoInfo, new Long(movieId)}, this, changeQuickRedirect, 7874094);
            return;
        }
        if (ListUtils.isEmpty(companyCoInfo)) {
            this.setVisibility(GONE);
            return;
        }
        this.movieId = movieId;
        // Clearing both collections first means each call rebuilds the data from scratch rather
        // than appending.
        typeNames.clear();
        companies.clear();
        int index = 0;
        for (int i = 0; i < companyCoInfo.size(); i++) {
            // Example: groups A with 8 and B with 5 give typeNames {0: A, 8: B} and ten companies,
            // two of them from B; once ten are reached, later groups are skipped and get no
            // typeNames entry.
            if (companies.size() < 10) {
                List<CompanyBasicInfo> list = companyCoInfo.get(i).list;
                String string = companyCoInfo.get(i).type;
                // The key is the index the group's first company will have; a group with an empty
                // list shares its key with the next group, which then overwrites it.
                typeNames.put(index, string);
                for (int j = 0; j < list.size() && companies.size() < 10; j++, index++) {
                    CompanyBasicInfo coInfo = list.get(j);
                    // Each company is stamped with its group name so a row can label itself in the
                    // short-list layout.
                    coInfo.companyType = (string);
                    companies.add(coInfo);
                }
            }
        }

        // With a single group the block title becomes that group's name followed by 公司; with
        // several groups the title text is left as it is.
        if (typeNames.size() == 1) {
            Collection<String> values = typeNames.values();
            for (String value : values) {
                titleView.setText(value.concat("公司"));
            }
        }

        // More than three companies go to the RecyclerView adapter, which receives typeNames to
        // build section headers; three or fewer become plain rows added directly to this vertical
        // layout.
        if (companies.size() > 3) {
            CompanyListAdapter adapter = new CompanyListAdapter(typeNames, companies, getContext(), itemClickListener);
            listView.setAdapter(adapter);
        } else {
            for (CompanyBasicInfo info : companies) {
                TitleSubtitleBinding titleSubtitleBinding = TitleSubtitleBinding.inflate(LayoutInflater.from(getContext()));
                titleSubtitleBinding.subtitleView.setText(info.name);
                // With only one group the row title would repeat the block title, so it is hidden;
                // otherwise it shows the company's group name.
                if (typeNames.size() == 1)
                    titleSubtitleBinding.titleView.setVisibility(GONE);
                else {
                    titleSubtitleBinding.titleView.setVisibility(VISIBLE);
                    titleSubtitleBinding.titleView.setText(info.companyType);
                }
                titleSubtitleBinding.getRoot().setPadding(DensityUtils.dp2px(15), DensityUtils.dp2px(10), 0, 0);
                // The tag carries the company so itemClickListener can find it in companies.
                titleSubtitleBinding.getRoot().setTag(info);
                titleSubtitleBinding.getRoot().setOnClickListener(itemClickListener);
                this.addView(titleSubtitleBinding.getRoot());
            }
        }
    }

    /**
     * Stores the company list URL from the config, then delegates display to setCompanies.
     */
    public void setCompaniesWithJump(List<Company> list, long movieId, JumpUrlConfig jumpUrlConfig) {
        if (PatchProxy.isSupport(new Object[]{list, new Long(movieId), jumpUrlConfig}, this, changeQuickRedirect, 8122321)) {
            PatchProxy.accessDispatch(new Object[]{list, new Long(movieId), jumpUrlConfig}, this, changeQuickRedirect, 8122321);
            return;
        }
        if (jumpUrlConfig != null) {
            companyListUrl = jumpUrlConfig.companyList;
        }
        setCompanies(list, movieId);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 12171335)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 12171335);
            return;
        }
        int id = v.getId();
        // Only the more text and the logo react; nothing opens when companyListUrl is null or
        // empty, though the event is still logged.
        if (id == R.id.c18 || id == R.id.ac9) {
            if (type == 3) {
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_33febt2b_mc");
            } else if (type == 2) {
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_pk8yyaqo_mc", "movie_id", movieId);
            } else if (type == 1) {
                EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_gx7i1i7t_mc", "movie_id", movieId);
            }
            if (!TextUtils.isEmpty(companyListUrl)) {
                KnbNavigator.getInstance().openLink(getContext(), companyListUrl);
            }
        }
    }

    public View.OnClickListener itemClickListener;

    /**
     * Gives only the item at adapter position 0 a 15dp left offset, so the row starts indented
     * while later items touch each other.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 7498100)) {
                PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 7498100);
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = DensityUtils.dp2px(15);
            }
        }
    }
}
