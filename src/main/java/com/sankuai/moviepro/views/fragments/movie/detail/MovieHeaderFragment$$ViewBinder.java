/*
 * Attaches a MovieHeaderFragment to its header layout. bind finds eleven views by id, casts each
 * to the declared type of its matching field and stores it on the target, and unbind sets the same
 * eleven fields back to null. No click listeners are attached. Every lookup is required, so the
 * layout must contain each id or binding fails with a message naming the field.
 */
package com.sankuai.moviepro.views.fragments.movie.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sankuai.moviepro.R;

public class MovieHeaderFragment$$ViewBinder<T extends MovieHeaderFragment> implements ViewBinder<T> {
  /**
   * The third argument of each call is only a description, used in the error raised when a view is
   * missing or has the wrong type. Because castView casts to the field's type, R.id.box_group must
   * be a BoxViewGroup and R.id.movie_img an ImageView.
   */
  @Override
  public void bind(Finder finder, T target, Object source) {
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.cnm, "field 'tvName'"), R.id.cnm, "field 'tvName'");
    target.tvEgName = finder.castView((View) finder.findRequiredView(source, R.id.enm, "field 'tvEgName'"), R.id.enm, "field 'tvEgName'");
    target.tvScore = finder.castView((View) finder.findRequiredView(source, R.id.score, "field 'tvScore'"), R.id.score, "field 'tvScore'");
    target.tvScoreType = finder.castView((View) finder.findRequiredView(source, R.id.tv_score_type, "field 'tvScoreType'"), R.id.tv_score_type, "field 'tvScoreType'");
    target.tvScoreNum = finder.castView((View) finder.findRequiredView(source, R.id.score_num, "field 'tvScoreNum'"), R.id.score_num, "field 'tvScoreNum'");
    target.tvLocat = finder.castView((View) finder.findRequiredView(source, R.id.loc_cat, "field 'tvLocat'"), R.id.loc_cat, "field 'tvLocat'");
    target.tvShowDate = finder.castView((View) finder.findRequiredView(source, R.id.showDate, "field 'tvShowDate'"), R.id.showDate, "field 'tvShowDate'");
    target.mFirm = finder.castView((View) finder.findRequiredView(source, R.id.firm, "field 'mFirm'"), R.id.firm, "field 'mFirm'");
    target.boxGroup = finder.castView((View) finder.findRequiredView(source, R.id.box_group, "field 'boxGroup'"), R.id.box_group, "field 'boxGroup'");
    target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.movie_img, "field 'imageView'"), R.id.movie_img, "field 'imageView'");
    target.tvWish = finder.castView((View) finder.findRequiredView(source, R.id.wish_num, "field 'tvWish'"), R.id.wish_num, "field 'tvWish'");
  }

  /**
   * Must clear every field that bind sets.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvEgName = null;
    target.tvScore = null;
    target.tvScoreType = null;
    target.tvScoreNum = null;
    target.tvLocat = null;
    target.tvShowDate = null;
    target.mFirm = null;
    target.boxGroup = null;
    target.imageView = null;
    target.tvWish = null;
  }
}
