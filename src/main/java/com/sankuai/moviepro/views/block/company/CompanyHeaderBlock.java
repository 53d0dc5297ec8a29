/*
 * Builds a company header card: a logo, the Chinese and English names, up to two scope labels, and
 * a column of work-summary sections built from the company's movie and drama data. The public
 * constructor inflates the layout and binds the views, and then bindData fills everything from one
 * CompanyInfo. Name views start invisible, and posted callbacks run after layout to compare the
 * measured text width with the view width, so they can show an expand icon that opens a popup.
 * Each section is a card whose rows are ConstraintLayouts, with equal-width cells chained side by
 * side and thin dividers between them.
 */
package com.sankuai.moviepro.views.block.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.databinding.ConstraintCardBinding;
import com.sankuai.moviepro.databinding.TitleTextBinding2;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;
import com.sankuai.moviepro.modules.knb.JumpHandler;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.util.List;

public class CompanyHeaderBlock extends RelativeLayout {

    /**
     * Hot-patch hook read by every PatchProxy.isSupport call here; when a patch claims a method's
     * id, PatchProxy.accessDispatch runs instead and most methods then return without running
     * their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.ade)
    public ImageView ivLogo;

    @BindView(R.id.bwm)
    public TextView tvName;

    @BindView(R.id.agk)
    public ImageView ivTitleCN;

    @BindView(R.id.bwl)
    public TextView tvEnName;
    @BindView(R.id.agl)
    public ImageView ivTitleEN;

    @BindView(R.id.bwn)
    public TextView tvType;

    @BindView(R.id.adf)
    public TextView logoTmp;

    @BindView(R.id.avv)
    public LinearLayout companyLayout;

    /**
     * Stored by bindData and read later, when a click happens, by the footer and cell listeners,
     * so those clicks rely on bindData having run.
     */
    public JumpHandler jumpHandler;

    /**
     * Fetched from the service loader in the constructor before initView, and used by bindData to
     * load the logo.
     */
    public ImageLoader imageLoader;

    /**
     * Only public entry point: it chains down to the three-argument constructor, which does the
     * real setup. Any patch dispatch here runs after that setup instead of replacing it.
     */
    public CompanyHeaderBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12590516)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12590516);
        }
    }

    private CompanyHeaderBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 12181469)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 12181469);
        }
    }

    /**
     * Gets the image loader before inflating, and inflation must come before ButterKnife.bind,
     * because binding looks the views up by id inside this view's own children.
     */
    private CompanyHeaderBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 10130576)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 10130576);
            return;
        }
        imageLoader = ((ImageLoader) com.drarevel.android.serviceloader.MovieServiceLoader.getService(context, ImageLoader.class));
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8676365)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8676365);
            return;
        }
        inflate(getContext(), R.layout.ix, this);
        // Fills the parent's width and wraps its content height, whatever container it is later
        // added to.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    /**
     * Expects a non-null companyInfo, because it reads its fields directly. The short name appears
     * beside the logo only after an image load succeeds, and a failed load leaves it hidden. An
     * empty logo URL skips loading and sets the drawable as the background instead. Calling this
     * again rebuilds the work sections only when worksOverview is non-null; otherwise the sections
     * from the last call stay.
     */
    public final void bindData(final CompanyInfo companyInfo, JumpHandler jumpHandler) {
        if (PatchProxy.isSupport(new Object[]{companyInfo, jumpHandler}, this, changeQuickRedirect, 12261087)) {
            PatchProxy.accessDispatch(new Object[]{companyInfo, jumpHandler}, this, changeQuickRedirect, 12261087);
            return;
        }
        this.jumpHandler = jumpHandler;
        if (!TextUtils.isEmpty(companyInfo.logo)) {
            imageLoader.load(ivLogo, ImageQualityUtils.getQualityUrl(companyInfo.logo, ImageSize.LOGO), R.drawable.hz, new ImageLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    if (!TextUtils.isEmpty(companyInfo.sName)) {
                        logoTmp.setVisibility(View.VISIBLE);
                        logoTmp.setText(companyInfo.sName);
                    }
                }

                @Override
                public void onLoadFailed(Exception e) {
                }
            });
        } else {
            ivLogo.setBackgroundResource(R.drawable.hz);
        }

        // Names stay hidden until their width has been measured after layout
        tvName.setVisibility(View.INVISIBLE);
        tvEnName.setVisibility(View.INVISIBLE);
        // When the Chinese name is empty, the English name moves up into tvName and tvEnName is
        // left empty, so only one line is filled.
        if (TextUtils.isEmpty(companyInfo.name)) {
            tvName.setText(TextUtils.isEmpty(companyInfo.enName) ? "" : companyInfo.enName);
            tvEnName.setText("");
        } else {
            tvName.setText(companyInfo.name);
            tvEnName.setText(TextUtils.isEmpty(companyInfo.enName) ? "" : companyInfo.enName);
        }
        // Only non-empty names get a post; an empty name view stays INVISIBLE, so it still takes
        // up layout space. The post puts the measurement after layout, when getWidth is no longer
        // zero.
        if (!TextUtils.isEmpty(tvName.getText()))
            tvName.post(() -> updateCnTitle(companyInfo));
        if (!TextUtils.isEmpty(tvEnName.getText()))
            tvEnName.post(() -> updateEnTitle(companyInfo));

        // Shows at most the first two scopes: ["A","B","C"] gives "A|B", one entry is shown alone,
        // and null or empty gives "".
        if (CollectionUtils.isEmpty(companyInfo.scope)) {
            tvType.setText("");
        } else if (companyInfo.scope.size() == 1) {
            tvType.setText(companyInfo.scope.get(0));
        } else {
            tvType.setText(companyInfo.scope.get(0) + "|" + companyInfo.scope.get(1));
        }

        if (companyInfo.worksOverview != null) {
            // Clears the sections from any earlier bind so that rebinding does not stack duplicate
            // cards.
            companyLayout.removeAllViews();
            CompanyInfo.WorksOverview worksOverview = companyInfo.worksOverview;
            if (worksOverview.movies != null && !CollectionUtils.isEmpty(worksOverview.movies.rows)) {
                CompanyInfo.WorksOverview.Movies movies = worksOverview.movies;
                View moviesSection = createMoviesSection(movies.rows, movies.title, movies.jumpDesc, movies.jumpUrl);
                companyLayout.addView(moviesSection);
            }
            // Dramas go through the same movie-section builder, so their rows must be of the movie
            // row-cell type.
            if (worksOverview.dramas != null && !CollectionUtils.isEmpty(worksOverview.dramas.rows)) {
                CompanyInfo.WorksOverview.Dramas dramas = worksOverview.dramas;
                View moviesSection = createMoviesSection(dramas.rows, dramas.title, dramas.jumpDesc, dramas.jumpUrl);
                companyLayout.addView(moviesSection);
            }
        }
    }

    /**
     * Shows the expand icon only when the name would be cut off. For example, text measured at
     * 320px in a 280px view shows it, while 250px hides it with GONE. The name becomes visible
     * either way once the check is done.
     */
    private void updateCnTitle(CompanyInfo companyInfo) {
        if (PatchProxy.isSupport(new Object[]{companyInfo}, this, changeQuickRedirect, 7180231)) {
            PatchProxy.accessDispatch(new Object[]{companyInfo}, this, changeQuickRedirect, 7180231);
            return;
        }
        // Show the expand icon only when the text does not fit
        if (tvName.getPaint().measureText(tvName.getText().toString()) > tvName.getWidth()) {
            ivTitleCN.setVisibility(View.VISIBLE);
            ivTitleCN.setOnClickListener(v -> showCnNameDialog(companyInfo, v));
        } else {
            ivTitleCN.setVisibility(View.GONE);
        }
        tvName.setVisibility(View.VISIBLE);
    }

    /**
     * Anchored on the Chinese-name icon, but it passes both names, as does the English version.
     */
    private void showCnNameDialog(CompanyInfo companyInfo, View v) {
        if (PatchProxy.isSupport(new Object[]{companyInfo, v}, this, changeQuickRedirect, 15595686)) {
            PatchProxy.accessDispatch(new Object[]{companyInfo, v}, this, changeQuickRedirect, 15595686);
            return;
        }
        MovieProUtils.showWarningPopup(getContext(), ivTitleCN, this, companyInfo.name, companyInfo.enName);
    }

    /**
     * Same overflow check as updateCnTitle, applied to the English name and its own icon.
     */
    private void updateEnTitle(CompanyInfo companyInfo) {
        if (PatchProxy.isSupport(new Object[]{companyInfo}, this, changeQuickRedirect, 5837939)) {
            PatchProxy.accessDispatch(new Object[]{companyInfo}, this, changeQuickRedirect, 5837939);
            return;
        }
        if (tvEnName.getPaint().measureText(tvEnName.getText().toString()) > tvEnName.getWidth()) {
            ivTitleEN.setVisibility(View.VISIBLE);
            ivTitleEN.setOnClickListener(v -> showEnNameDialog(companyInfo, v));
        } else {
            ivTitleEN.setVisibility(View.GONE);
        }
        tvEnName.setVisibility(View.VISIBLE);
    }

    private void showEnNameDialog(CompanyInfo companyInfo, View v) {
        if (PatchProxy.isSupport(new Object[]{companyInfo, v}, this, changeQuickRedirect, 7490072)) {
            PatchProxy.accessDispatch(new Object[]{companyInfo, v}, this, changeQuickRedirect, 7490072);
            return;
        }
        MovieProUtils.showWarningPopup(getContext(), ivTitleEN, this, companyInfo.name, companyInfo.enName);
    }

    /**
     * Inflates one card with 15dp margins on the left and right and 10dp on top. The title and
     * jump text replace the layout's defaults only when non-empty, and the footer can be clicked
     * only when jumpUrl is present. Each row becomes its own ConstraintLayout, and a 1dp divider
     * is added before every row, including the first one.
     */
    private View createMoviesSection(List<CompanyInfo.WorksOverview.Movies.RowsCell> rows, String title, String jumpDesc, final String jumpUrl) {
        if (PatchProxy.isSupport(new Object[]{rows, title, jumpDesc, jumpUrl}, this, changeQuickRedirect, 1084231)) {
            return (View) PatchProxy.accessDispatch(new Object[]{rows, title, jumpDesc, jumpUrl}, this, changeQuickRedirect, 1084231);
        }
        View view = View.inflate(getContext(), R.layout.i_, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtils.dp2px(15.0f);
        params.rightMargin = DensityUtils.dp2px(15.0f);
        params.topMargin = DensityUtils.dp2px(10.0f);
        view.setLayoutParams(params);
        ConstraintCardBinding binding = ConstraintCardBinding.bind(view);
        if (!TextUtils.isEmpty(title))
            binding.labelText.setText(title);
        if (!TextUtils.isEmpty(jumpDesc))
            binding.valueText.setText(jumpDesc);
        if (!TextUtils.isEmpty(jumpUrl))
            binding.footerLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpHandler.openUrl(getContext(), jumpUrl);
                }
            });
        for (int i = 0; i < rows.size(); i++) {
            ConstraintLayout layout = new ConstraintLayout(getContext());
            // A generated id is needed because ConstraintSet refers to views only by id.
            layout.setId(View.generateViewId());
            layoutWorkRows(rows.get(i).cells, layout);
            View space = new View(getContext());
            space.setLayoutParams((new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1.0f))));
            space.setBackgroundColor(Color.parseColor("#1affffff"));
            binding.listLayout.addView(space);
            binding.listLayout.addView(layout);
        }
        return view;
    }

    /**
     * The list named rows holds the cells of one row. Every cell is inflated and added first, and
     * only then constrained, because applyTo changes only children that are already in the layout.
     * Each cell gets a width of 0, which in ConstraintSet means match constraints, and a height of
     * 58dp.
     */
    private void layoutWorkRows(List<CompanyInfo.WorksOverview.Rows> rows, ConstraintLayout layout) {
        if (PatchProxy.isSupport(new Object[]{rows, layout}, this, changeQuickRedirect, 7663345)) {
            PatchProxy.accessDispatch(new Object[]{rows, layout}, this, changeQuickRedirect, 7663345);
            return;
        }
        int[] ids = new int[rows.size()];
        ConstraintSet dSet = new ConstraintSet();
        dSet.clone(layout);
        for (int i = 0; i < rows.size(); i++) {
            View v = View.inflate(getContext(), R.layout.i9, null);
            v.setLayoutParams(new ConstraintLayout.LayoutParams(0, DensityUtils.dp2px(58.0f)));
            v.setId(View.generateViewId());
            ids[i] = v.getId();
            TitleTextBinding2 binding = TitleTextBinding2.bind(v);
            binding.tvTitle.setText(rows.get(i).title);

            // The unit is drawn at 12dp after the value. For example, value "12.5" with unit "%"
            // spans characters 4 to 5 of "12.5%".
            if (!TextUtils.isEmpty(rows.get(i).unit)) {
                SpannableString ss = new SpannableString(rows.get(i).value + rows.get(i).unit);
                ss.setSpan(new AbsoluteSizeSpan(12, true), rows.get(i).value.length(), ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                binding.aptvContent.setText(ss);
            } else {
                binding.aptvContent.setText(rows.get(i).value);
            }

            // Color.parseColor throws IllegalArgumentException on a malformed color string, so the
            // color field must be a valid color.
            if (!TextUtils.isEmpty(rows.get(i).color)) {
                binding.aptvContent.setTextColor(Color.parseColor(rows.get(i).color));
                binding.tvTitle.setTextColor(Color.parseColor(rows.get(i).color));
            }

            if (!TextUtils.isEmpty(rows.get(i).jumpUrl)) {
                final String jumpUrl = rows.get(i).jumpUrl;
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpHandler.openUrl(getContext(), jumpUrl);
                    }
                });
            }
            layout.addView(v);
        }

        for (int i = 0; i < rows.size(); i++) {
            dSet.constrainWidth(ids[i], 0);
            dSet.constrainHeight(ids[i], DensityUtils.dp2px(58.0f));
        }
        // Spread the cells horizontally across the parent
        if (rows.size() > 1)
            dSet.createHorizontalChain(0, 1, 0, 2, ids, null, 1);
        dSet.applyTo(layout);

        // Vertical dividers between neighbouring cells
        for (int i = 0; i < rows.size() - 1; i++) {
            View v = new View(getContext());
            v.setId(View.generateViewId());
            v.setBackgroundColor(Color.parseColor("#23ffffff"));
            layout.addView(v);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            constraintSet.connect(v.getId(), 6, ids[i], 7);
            constraintSet.connect(v.getId(), 3, layout.getId(), 3);
            constraintSet.connect(v.getId(), 4, layout.getId(), 4);
            constraintSet.constrainWidth(v.getId(), DensityUtils.dp2px(0.5f));
            constraintSet.constrainHeight(v.getId(), DensityUtils.dp2px(30.0f));
            constraintSet.applyTo(layout);

        }
    }
}
