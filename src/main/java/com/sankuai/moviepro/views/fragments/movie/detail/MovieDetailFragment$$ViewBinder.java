/*
 * Attaches a MovieDetailFragment to its layout. bind finds seven views by id, casts each one to
 * the type of its matching field and stores it on the target. It also wires the three in-content
 * tab buttons to the fragment's tab-selection methods. unbind clears the same seven fields. Every
 * lookup goes through findRequiredView, so each id must exist in the layout or binding fails with
 * a message naming the field.
 */
package com.sankuai.moviepro.views.fragments.movie.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.moviepro.R;

public class MovieDetailFragment$$ViewBinder<T extends MovieDetailFragment> implements ViewBinder<T> {
  /**
   * Each button gets a DebouncingOnClickListener, so a rapid double tap triggers the selection
   * once. target is final because the anonymous listeners capture it.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_btn, "field 'infoBtn' and method 'selectInfo'");
    target.infoBtn = finder.castView(view, R.id.info_btn, "field 'infoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.box_btn, "field 'boxBtn' and method 'selecDailyBox'");
    target.boxBtn = finder.castView(view, R.id.box_btn, "field 'boxBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecDailyBox();
      }
    });
    view = finder.findRequiredView(source, R.id.analy_btn, "field 'analyBtn' and method 'selectAnaly'");
    target.analyBtn = finder.castView(view, R.id.analy_btn, "field 'analyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAnaly();
      }
    });
    target.realTitle = finder.castView((View) finder.findRequiredView(source, R.id.real_title, "field 'realTitle'"), R.id.real_title, "field 'realTitle'");
    target.infoView = finder.castView((View) finder.findRequiredView(source, R.id.info_pager, "field 'infoView'"), R.id.info_pager, "field 'infoView'");
    target.ticketBoxView = finder.castView((View) finder.findRequiredView(source, R.id.ticket_pager, "field 'ticketBoxView'"), R.id.ticket_pager, "field 'ticketBoxView'");
    target.viewerStatisticView = finder.castView((View) finder.findRequiredView(source, R.id.viewer_page, "field 'viewerStatisticView'"), R.id.viewer_page, "field 'viewerStatisticView'");
  }

  /**
   * Nulls exactly the fields bind set. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.infoBtn = null;
    target.boxBtn = null;
    target.analyBtn = null;
    target.realTitle = null;
    target.infoView = null;
    target.ticketBoxView = null;
    target.viewerStatisticView = null;
  }
}
