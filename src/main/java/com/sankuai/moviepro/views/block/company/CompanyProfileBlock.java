/*
 * Builds a company header with a logo, a short name, two name lines with expand icons, a scope
 * line and cards that summarize movie and drama works. The three-argument constructor gets an
 * ImageLoader and inflates the layout. bindData then fills the views from a CompanyInfo and keeps
 * the navigator that the click listeners use later. Name truncation is checked in posted
 * runnables, because text width can only be compared with view width after layout. Each works card
 * comes from createWorksSection, which builds one ConstraintLayout per row cell and lets
 * fillWorksRows place that cell's rows side by side with dividers.
 */
package com.sankuai.moviepro.views.block.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.databinding.ConstraintCardBinding;
import com.sankuai.moviepro.databinding.TitleTextBinding2;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.util.List;

public class CompanyProfileBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by bindData before any works card is built, then read by the footer and row click
     * listeners at click time.
     */
    public KnbNavigator knbHandler;
    public TextView sNameView;
    public ImageView logoView;
    public LinearLayout worksContainer;
    public ImageLoader imageLoader;
    public TextView nameView;
    public ImageView nameExpandView;
    public TextView enNameView;
    public TextView scopeView;
    public ImageView enNameExpandView;

    public CompanyProfileBlock(Context context) {
        // Chains to the three-argument constructor, so the patch check here runs only after the
        // view is fully built.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                12590516)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12590516);
        }
    }

    public CompanyProfileBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12181469)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12181469);
        }
    }

    public CompanyProfileBlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyle)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10130576)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10130576);
            return;
        }
        // The loader is looked up once per view and reused for the logo in bindData.
        this.imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        initView();
    }

    private void expandNameIfTruncated(CompanyInfo data) {
        Object[] objArr = {data};
        ChangeQuickRedirect change = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, change, 7180231)) {
            PatchProxy.accessDispatch(objArr, this, change, 7180231);
            return;
        }
        // Compares the unclipped text width in pixels with the view's laid-out width; text
        // measuring 420px in a 300px view shows the expand icon. This runs from a post in
        // bindData, after layout has given the view a width.
        if (nameView.getPaint().measureText(nameView.getText().toString()) > nameView.getWidth()) {
             this.nameExpandView.setVisibility(View.VISIBLE);
            this.nameExpandView.setOnClickListener(v -> onNameExpandClick(data, v));
        } else {
             this.nameExpandView.setVisibility(View.GONE);
        }
        // bindData made the view INVISIBLE so it kept its space while being measured; it is
        // revealed only after the icon state is settled.
        nameView.setVisibility(View.VISIBLE);
    }

    private void expandEnNameIfTruncated(CompanyInfo data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, 5837939)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, 5837939);
            return;
        }
        
        // Applies the same width test as the main name, to the second name line.
        if (enNameView.getPaint().measureText(enNameView.getText().toString()) > enNameView.getWidth()) {
             this.enNameExpandView.setVisibility(View.VISIBLE);
            this.enNameExpandView.setOnClickListener(v -> onEnNameExpandClick(data, v));
        } else {
             this.enNameExpandView.setVisibility(View.GONE);
        }
        enNameView.setVisibility(View.VISIBLE);
    }

    private void onNameExpandClick(CompanyInfo data, View v) {
        Object[] objArr = {data, v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7735807)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7735807);
            return;
        }
        // The popup is anchored at the tapped icon and shows both names, whichever line was
        // tapped.
        MovieProUtils.showWarningPopup(getContext(), this.nameExpandView, this, data.name, data.enName);
    }

    private void onEnNameExpandClick(CompanyInfo data, View v) {
        Object[] objArr = {data, v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8309232)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8309232);
            return;
        }
        MovieProUtils.showWarningPopup(getContext(), this.enNameExpandView, this, data.name, data.enName);
    }

    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5963563)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5963563);
            return;
        }
        this.logoView = (ImageView) view.findViewById(R.id.ade);
        this.nameView = (TextView) view.findViewById(R.id.bwm);
        this.nameExpandView = (ImageView) view.findViewById(R.id.agk);
        this.enNameView = (TextView) view.findViewById(R.id.bwl);
        this.enNameExpandView = (ImageView) view.findViewById(R.id.agl);
        this.scopeView = (TextView) view.findViewById(R.id.bwn);
        this.sNameView = (TextView) view.findViewById(R.id.adf);
        // There is no cast because the generic findViewById infers LinearLayout from the field
        // type.
        this.worksContainer = view.findViewById(R.id.avv);
    }

    public final View createWorksSection(List<CompanyInfo.WorksOverview.Movies.RowsCell> rowCells, String title, String jumpDesc, String jumpUrl) {
        Object[] objArr = {rowCells, title, jumpDesc, jumpUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1084231)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1084231);
        }
        // Inflated without a parent, so it has no layout params; the LinearLayout params below
        // suit worksContainer, where bindData adds the card.
        View containerView = inflate(getContext(), R.layout.i_, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtils.dp2px(15);
        lp.rightMargin = DensityUtils.dp2px(15);
        lp.topMargin = DensityUtils.dp2px(10);
        containerView.setLayoutParams(lp);
        ConstraintCardBinding viewBind = ConstraintCardBinding.bind(containerView);
        // An empty title or link text leaves whatever the inflated layout already shows.
        if (!TextUtils.isEmpty(title)) {
            viewBind.labelText.setText(title);
        }
        if (!TextUtils.isEmpty(jumpDesc)) {
            viewBind.valueText.setText(jumpDesc);
        }
        if (!TextUtils.isEmpty(jumpUrl)) {
            // The footer is clickable only when a link exists.
            viewBind.footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CompanyProfileBlock.this.knbHandler.openLink(CompanyProfileBlock.this.getContext(), jumpUrl);
                }
            });
        }
        for (int i = 0; i < rowCells.size(); i++) {
            // Each row cell gets its own ConstraintLayout; the generated id is needed because
            // fillWorksRows connects dividers to the layout's own id.
            ConstraintLayout layout1 = new ConstraintLayout(getContext());
            layout1.setId(View.generateViewId());
            List<CompanyInfo.WorksOverview.Rows> rows = rowCells.get(i).cells;
            fillWorksRows(rows, layout1);
            // A 1dp divider goes before each cell, including the first, so two cells give line,
            // cell, line, cell; #1affffff is white with alpha 0x1a (26 of 255).
            View line = new View(getContext());
            line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1.0f)));
            line.setBackgroundColor(Color.parseColor("#1affffff"));
            viewBind.listLayout.addView(line);
            viewBind.listLayout.addView(layout1);
        }
        return containerView;
    }

    public final void fillWorksRows(List<CompanyInfo.WorksOverview.Rows> rows, ConstraintLayout layout) {
        Object[] objArr = {rows, layout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7663345)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7663345);
            return;
        }
        // A count of zero adds no cells or dividers and applies an empty set.
        int count = rows.size();
        int[] views = new int[count];
        ConstraintSet set = new ConstraintSet();
        // Cloned before any cell is added; entries for the new ids are created by the constrain
        // calls after the loop.
        set.clone(layout);
        for (int i = 0; i < count; i++) {
                View rowView = inflate(getContext(), R.layout.i9, null);
                // A width of 0 is ConstraintLayout's match-constraints size, so each cell's width
                // comes from the chain below; the height is a fixed 58dp.
                rowView.setLayoutParams(new ConstraintLayout.LayoutParams(0, DensityUtils.dp2px(58)));
                rowView.setId(View.generateViewId());
                // Ids are kept in row order because the chain and the dividers refer to the cells
                // by index.
                views[i] = rowView.getId();
                TitleTextBinding2 titleTextViewBinding = TitleTextBinding2.bind(rowView);
                titleTextViewBinding.tvTitle.setText(rows.get(i).title);
                if (!TextUtils.isEmpty(rows.get(i).unit)) {
                    // value must be non-null here, since its length marks where the unit starts.
                    // For value "120" and unit "M" the text is "120M", and the 12dp size span
                    // covers index 3 to 4, which is only the unit.
                    SpannableString ss = new SpannableString(rows.get(i).value + rows.get(i).unit);
                    ss.setSpan(new AbsoluteSizeSpan(12, true), rows.get(i).value.length(), ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    titleTextViewBinding.aptvContent.setText(ss);
                } else {
                    titleTextViewBinding.aptvContent.setText(rows.get(i).value);
                }
                if (!TextUtils.isEmpty(rows.get(i).color)) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read; the same color goes on both the value and the title.
                    titleTextViewBinding.aptvContent.setTextColor(Color.parseColor(rows.get(i).color));
                    titleTextViewBinding.tvTitle.setTextColor(Color.parseColor(rows.get(i).color));
                }
                if (!TextUtils.isEmpty(rows.get(i).jumpUrl)) {
                    // Copied into an effectively final local so the anonymous listener can capture
                    // this row's link, because the loop index cannot be captured.
                    String jumpUrl = rows.get(i).jumpUrl;
                    rowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CompanyProfileBlock.this.knbHandler.openLink(CompanyProfileBlock.this.getContext(), jumpUrl);
                        }
                    });
                }
                layout.addView(rowView);
        }
        for (int i = 0; i < count; i++) {
            // These calls give the set an entry for each new id, which the earlier clone lacked;
            // applyTo then writes these sizes to the cells.
            set.constrainWidth(views[i], 0);
            set.constrainHeight(views[i], DensityUtils.dp2px(58));
        }

        if (count > 1) {
            // Constants: parent id 0, LEFT 1, RIGHT 2, chain style 1 (spread inside). With null
            // weights and zero widths the cells share the width, so three cells each take a third.
            // A single cell gets no chain.
            set.createHorizontalChain(0, 1, 0, 2, views, null, 1);
        }
        set.applyTo(layout);
        // Adds count - 1 dividers, one between each neighbouring pair; three cells get two lines,
        // after cells 0 and 1.
        for (int i = 0; i < count - 1; i++) {
            View line = new View(getContext());
            line.setId(View.generateViewId());
            line.setBackgroundColor(Color.parseColor("#23ffffff"));
            layout.addView(line);
            // A fresh set cloned after addView includes the new line and keeps all constraints
            // applied so far.
            ConstraintSet set2 = new ConstraintSet();
            set2.clone(layout);
            // 6 is START and 7 is END, so the line's start sits on the end of cell i; 3 and 4 tie
            // its top and bottom to the layout, which centers the 30dp line vertically.
            set2.connect(line.getId(), 6, views[i], 7);
            set2.connect(line.getId(), 3, layout.getId(), 3);
            set2.connect(line.getId(), 4, layout.getId(), 4);
            set2.constrainWidth(line.getId(), DensityUtils.dp2px(0.5f));
            set2.constrainHeight(line.getId(), DensityUtils.dp2px(30));
            set2.applyTo(layout);
        }
    }

    public void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8676365)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8676365);
            return;
        }
        View view = inflate(getContext(), R.layout.ix, this);
        bindViews(view);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The two AppConfig heights are summed and cast to int, which drops any fraction; content
        // starts that far below the top of this view.
        setPadding(0, (int) (AppConfig.statusBarHeight + AppConfig.navBarHeight), 0, 0);
    }

    public void bindData(CompanyInfo data, KnbNavigator knbHandle) {
        Object[] objArr = {data, knbHandle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12261087)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12261087);
            return;
        }
        this.knbHandler = knbHandle;
        // A non-empty logo is loaded at the default size with the placeholder; otherwise the
        // placeholder is set as the background.
        if (!TextUtils.isEmpty(data.logo)) {
            ImageLoader imageLoader2 = this.imageLoader;
            ImageView imageView = this.logoView;
            String url = ImageUrlBuilder.buildDefaultImageUrl(data.logo, ImageSizeConfig.defaultSize);
            imageLoader2.load(imageView, url, R.drawable.hz, new ImageLoadCallback() {

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                // The short name is shown only after the logo loads and only when it is non-empty;
                // a failed load leaves it unchanged.
                if (!TextUtils.isEmpty(data.sName)) {
                    CompanyProfileBlock.this.sNameView.setVisibility(View.VISIBLE);
                    CompanyProfileBlock.this.sNameView.setText(data.sName);
                }
            }

            
            @Override
            public void onLoadFailed(Exception exception) {
            }
        });
        } else {
            this.logoView.setBackgroundResource(R.drawable.hz);
        }

        // INVISIBLE rather than GONE keeps the views laid out, so the posted checks read real
        // widths; those checks make the views visible again.
        nameView.setVisibility(View.INVISIBLE);
        enNameView.setVisibility(View.INVISIBLE);
        // With no name, the second name moves up to the first line and the second line is cleared;
        // name empty and enName "ABC" gives "ABC" on line one and a blank line two.
        if (TextUtils.isEmpty(data.name)) {
            this.nameView.setText(TextUtils.isEmpty(data.enName) ? "" : data.enName);
            this.enNameView.setText("");
        } else {
            this.nameView.setText(data.name);
            this.enNameView.setText(TextUtils.isEmpty(data.enName) ? "" : data.enName);
        }
        // Only non-empty lines are checked; an empty line stays INVISIBLE and its expand icon
        // keeps its earlier state.
        if (!TextUtils.isEmpty(nameView.getText())) {
            nameView.post(() -> expandNameIfTruncated(data));
        }
        if (!TextUtils.isEmpty(enNameView.getText())) {
            enNameView.post(() -> expandEnNameIfTruncated(data));
        }
        // Shows at most the first two scope entries joined by "|"; ["A", "B", "C"] gives "A|B".
        if (ListUtils.isEmpty(data.scope)) {
            this.scopeView.setText("");
        } else if (data.scope.size() == 1) {
            this.scopeView.setText(data.scope.get(0));
        } else {
            this.scopeView.setText(data.scope.get(0) + "|" + data.scope.get(1));
        }
        if (data.worksOverview != null) {
            // Cleared before rebuilding so that repeated binds do not stack cards; when
            // worksOverview is null, the previous cards stay.
            worksContainer.removeAllViews();
            CompanyInfo.WorksOverview worksOverview = data.worksOverview;
            if(worksOverview.movies != null && !ListUtils.isEmpty(worksOverview.movies.rows)){
                CompanyInfo.WorksOverview.Movies movies = worksOverview.movies;
                // Movies come first and dramas second; each card is built only when its rows list
                // is non-empty.
                View moviesView = createWorksSection(movies.rows, movies.title, movies.jumpDesc, movies.jumpUrl);
                worksContainer.addView(moviesView);
            }

            if(worksOverview.dramas != null && !ListUtils.isEmpty(worksOverview.dramas.rows)){
                CompanyInfo.WorksOverview.Dramas dramas = worksOverview.dramas;
                View dramasView = createWorksSection(dramas.rows, dramas.title, dramas.jumpDesc, dramas.jumpUrl);
                worksContainer.addView(dramasView);
            }
        }
    }
}
