/*
 * Shows up to ten company rows, each with a logo or a name placeholder, grouped under section
 * labels that tagLabels keys by row position. It also serves as a pinned-section source for a list
 * that draws a floating header. A position with an entry in tagLabels starts a section, and
 * getHeaderView names the header for any position by its own label or else by the last earlier
 * label, found by findPreviousLabel. When tagLabels holds exactly one entry the list is treated as
 * unsectioned: there is no pinned header, the in-row header is hidden and the top margin is
 * larger. Row clicks go to the supplied listener, with the row's CompanyBasicInfo stored as the
 * view tag.
 */
package com.sankuai.moviepro.views.adapter.moviedetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.model.entities.moviedetail.detail.CompanyBasicInfo;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.HashMap;
import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedSectionAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CompanyBasicInfo> companies;
    /**
     * Maps a row position to the label of the section that starts there; a position without a key
     * belongs to the section above it. A size of one switches the adapter to its unsectioned
     * layout.
     */
    public HashMap<Integer, String> tagLabels;
    /**
     * One listener is shared by every row, and it can read the clicked company from the view's
     * tag.
     */
    public View.OnClickListener clickListener;

    public CompanyListAdapter(HashMap<Integer, String> tagLabels, List<CompanyBasicInfo> companyBasicInfos, Context context, View.OnClickListener clickListener) {
        Object[] objArr = {tagLabels, companyBasicInfos, context, clickListener};
        ChangeQuickRedirect changeQuickRedirect = CompanyListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 17005)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 17005);
            return;
        }
        // Both collections are kept by reference, not copied.
        this.tagLabels = tagLabels;
        this.companies = companyBasicInfos;
        this.clickListener = clickListener;
    }

    /**
     * Reuses convertView when one is given and treats it as the TextView inflated here. A position
     * without its own label takes the nearest earlier one, so a header shown mid-section still
     * names its section. For example, with labels {0:"A", 3:"B"}, position 5 has no key and
     * findPreviousLabel returns "B". Returns null when tagLabels has exactly one entry.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        Object[] objArr = {new Integer(position), convertView, parent};
        ChangeQuickRedirect changeQuickRedirect = CompanyListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4175071)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4175071);
        } else if (this.tagLabels.size() == 1) {
            return null;
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ys, parent, false);
            }
            String label = this.tagLabels.get(Integer.valueOf(position));
            TextView tx = (TextView) convertView;
            if (label == null) {
                label = findPreviousLabel(position);
            }
            tx.setText(label);
            // Padding of 15dp on the left and 10dp on the top is reapplied on every call, because
            // the view may be reused.
            convertView.setPadding(DensityUtils.dpToPx(15.0f), DensityUtils.dpToPx(10.0f), 0, 0);
            return convertView;
        }
    }

    /**
     * Scans positions 0 to position - 1 and keeps the last non-empty label, which is the label of
     * the section containing position. Returns "" when no earlier label exists and null for a
     * single-entry map. The work grows linearly with position.
     */
    public final String findPreviousLabel(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = CompanyListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10653327)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10653327);
        }
        if (this.tagLabels.size() == 1) {
            return null;
        }
        String temp = "";
        for (int i = 0; i < position; i++) {
            String label = this.tagLabels.get(Integer.valueOf(i));
            if (!TextUtils.isEmpty(label)) {
                temp = label;
            }
        }
        return temp;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = CompanyListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 270816)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 270816);
        }
        // All rows use one layout; each row draws its own section label through headerText.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yr, parent, false);
        return new CompanyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = CompanyListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4973221)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4973221);
            return;
        }
        CompanyBasicInfo company = this.companies.get(position);
        CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
        RecyclerView.LayoutParams containerLayoutParams = (RecyclerView.LayoutParams) viewHolder.container.getLayoutParams();
        // A single entry in tagLabels means no section headers: the in-row header is hidden, the
        // row gets a 15dp top margin instead of 10dp, and the logo container's top margin is
        // cleared.
        if (this.tagLabels.size() == 1) {
            containerLayoutParams.topMargin = DensityUtils.dpToPx(15.0f);
            viewHolder.headerText.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) viewHolder.logoContainer.getLayoutParams()).topMargin = 0;
        } else {
            containerLayoutParams.topMargin = DensityUtils.dpToPx(10.0f);
        }
        // The tag and the listener are set only when a listener was given. Each bind overwrites
        // the tag, so a recycled row reports its current company.
        if (this.clickListener != null) {
            viewHolder.itemView.setTag(company);
            viewHolder.itemView.setOnClickListener(this.clickListener);
        }
        // A position without a key gets empty header text, so a reused row does not keep an
        // earlier label.
        if (this.tagLabels.get(Integer.valueOf(position)) == null) {
            viewHolder.headerText.setText("");
        } else {
            viewHolder.headerText.setText(this.tagLabels.get(Integer.valueOf(position)));
        }
        viewHolder.logo.setRadius(5.0f);
        viewHolder.logo.setBorderRes(R.color.fw, 0.5f);
        // Without a logo URL, a placeholder drawable is shown and the company name is written into
        // emptyName. With a URL, emptyName is made INVISIBLE, which keeps its space, and the logo
        // loads at ImageSizeConfig.logoSize.
        if (TextUtils.isEmpty(company.logo)) {
            viewHolder.logo.setImageResource(R.drawable.a0n);
            viewHolder.emptyName.setVisibility(View.VISIBLE);
            viewHolder.emptyName.setText(company.name);
        } else {
            viewHolder.emptyName.setVisibility(View.INVISIBLE);
            viewHolder.logo.setHasCache(true);
            String url = ImageUrlBuilder.buildDefaultImageUrl(company.logo, ImageSizeConfig.logoSize);
            viewHolder.logo.setImageUrl(url).loadImage();
        }
        viewHolder.nameText.setText(company.name);
    }

    @Override
    public boolean isSectionHeader(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = CompanyListAdapter.changeQuickRedirect;
        // A position counts as a header exactly when tagLabels holds a non-null label for it.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7118089) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7118089)).booleanValue() : this.tagLabels.get(Integer.valueOf(position)) != null;
    }

    /**
     * Every position reports section 0 and, in getHeaderPosition, is its own header position; the
     * header text comes from getHeaderView.
     */
    @Override
    public int getSectionId(int sectionIndex) {
        return 0;
    }

    @Override
    public int getHeaderPosition(int childPosition) {
        return childPosition;
    }

    /**
     * Returns the full list size, while getItemCount caps the rows at ten, so the two values
     * differ once more than ten companies are given.
     */
    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompanyListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15401891)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15401891)).intValue();
        }
        return this.companies.size();
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompanyListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5544231)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5544231)).intValue();
        }
        // Show at most ten companies
        return Math.min(this.companies.size(), 10);
    }

    /**
     * A static holder that looks up its child views once per inflated row.
     */
    public static class CompanyViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public LinearLayout container;
        public TextView headerText;
        public RoundImageView logo;
        public FrameLayout logoContainer;
        public TextView nameText;
        public TextView emptyName;

        public CompanyViewHolder(View view) {
            super(view);
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect = CompanyViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16471936)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16471936);
                return;
            }
            this.container = (LinearLayout) view.findViewById(R.id.am0);
            this.headerText = (TextView) view.findViewById(R.id.rf);
            this.nameText = (TextView) view.findViewById(R.id.r4);
            this.logoContainer = (FrameLayout) view.findViewById(R.id.aqi);
            this.logo = (RoundImageView) view.findViewById(R.id.r3);
            this.emptyName = (TextView) view.findViewById(R.id.adf);
        }
    }
}
