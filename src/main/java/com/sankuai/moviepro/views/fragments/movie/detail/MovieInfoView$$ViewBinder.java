/*
 * Connects MovieInfoView's view fields to its inflated layout and later releases them. bind looks
 * up each resource id inside source through the finder, casts the view it finds to the field's
 * declared type and stores it on target. unbind sets the same 18 fields back to null. bind can
 * only succeed once the layout holding these ids exists, and the fields read as null again after
 * unbind has run.
 */
package com.sankuai.moviepro.views.fragments.movie.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.EllipsisTextView;

/**
 * Typed to MovieInfoView or a subclass so it can write target's package-private fields directly.
 * It keeps no state of its own, so one instance can serve any number of targets.
 */
public class MovieInfoView$$ViewBinder<T extends MovieInfoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each assignment does a required lookup. If source has no view with the id, the finder
        // fails instead of leaving the field null, and the quoted field name is what that failure
        // reports. castView then checks the found view against the field's type, so a layout that
        // uses a different widget for an id also fails here.
        target.tvDir = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dir, "field 'tvDir'"), R.id.dir, "field 'tvDir'");
        target.tvStar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stars, "field 'tvStar'"), R.id.stars, "field 'tvStar'");
        target.starLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.starLayout, "field 'starLayout'"), R.id.starLayout, "field 'starLayout'");
        target.menLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.menLayout, "field 'menLayout'"), R.id.menLayout, "field 'menLayout'");
        // This is one of six fields typed EllipsisTextView rather than plain TextView.
        // MovieInfoView calls setDesc and setOnClick on them, so the layout must declare that
        // widget for each of these ids.
        target.tvIntroduce = (EllipsisTextView) finder.castView((View) finder.findRequiredView(source, R.id.movieIntroduce, "field 'tvIntroduce'"), R.id.movieIntroduce, "field 'tvIntroduce'");
        target.introduceLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.introduceLayout, "field 'introduceLayout'"), R.id.introduceLayout, "field 'introduceLayout'");
        target.tvProductCompany = (EllipsisTextView) finder.castView((View) finder.findRequiredView(source, R.id.productCompany, "field 'tvProductCompany'"), R.id.productCompany, "field 'tvProductCompany'");
        target.productLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.productionLayout, "field 'productLayout'"), R.id.productionLayout, "field 'productLayout'");
        target.tvJoinProductCompany = (EllipsisTextView) finder.castView((View) finder.findRequiredView(source, R.id.joinProductCompany, "field 'tvJoinProductCompany'"), R.id.joinProductCompany, "field 'tvJoinProductCompany'");
        target.joinProductLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.joinProductionLayout, "field 'joinProductLayout'"), R.id.joinProductionLayout, "field 'joinProductLayout'");
        target.tvDistributionFirm = (EllipsisTextView) finder.castView((View) finder.findRequiredView(source, R.id.distributionFirm, "field 'tvDistributionFirm'"), R.id.distributionFirm, "field 'tvDistributionFirm'");
        target.distributionLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.distributionLayout, "field 'distributionLayout'"), R.id.distributionLayout, "field 'distributionLayout'");
        target.tvJoinDistributionFirm = (EllipsisTextView) finder.castView((View) finder.findRequiredView(source, R.id.joindistribution, "field 'tvJoinDistributionFirm'"), R.id.joindistribution, "field 'tvJoinDistributionFirm'");
        target.joindistributionLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.joindistributionLayout, "field 'joindistributionLayout'"), R.id.joindistributionLayout, "field 'joindistributionLayout'");
        target.tvTecArgs = (EllipsisTextView) finder.castView((View) finder.findRequiredView(source, R.id.techArgs, "field 'tvTecArgs'"), R.id.techArgs, "field 'tvTecArgs'");
        target.techArgLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.techArgLayout, "field 'techArgLayout'"), R.id.techArgLayout, "field 'techArgLayout'");
        // emptyView and contentLayout are the two containers MovieInfoView switches between. The
        // contentView id is stored in the field named contentLayout.
        target.emptyView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
        target.contentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.contentView, "field 'contentLayout'"), R.id.contentView, "field 'contentLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bound above so target no longer holds the views. Any MovieInfoView
        // code that reads these fields afterwards gets null.
        target.tvDir = null;
        target.tvStar = null;
        target.starLayout = null;
        target.menLayout = null;
        target.tvIntroduce = null;
        target.introduceLayout = null;
        target.tvProductCompany = null;
        target.productLayout = null;
        target.tvJoinProductCompany = null;
        target.joinProductLayout = null;
        target.tvDistributionFirm = null;
        target.distributionLayout = null;
        target.tvJoinDistributionFirm = null;
        target.joindistributionLayout = null;
        target.tvTecArgs = null;
        target.techArgLayout = null;
        target.emptyView = null;
        target.contentLayout = null;
    }
}
