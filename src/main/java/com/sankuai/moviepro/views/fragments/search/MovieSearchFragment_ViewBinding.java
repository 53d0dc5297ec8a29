/*
 * Binds MovieSearchFragment's scroll layout, confirm button and search field from the source view
 * onto the target. It also sends confirm-button clicks through a DebouncingOnClickListener to
 * movieOk. unbind nulls those three fields and detaches the listener.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.ClearButtonEditText;

public class MovieSearchFragment_ViewBinding<T extends MovieSearchFragment> extends SearchBaseFragment_ViewBinding<T> {
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Held only so unbind can remove the click listener and drop the view.
   */
  private View chooseOkView;

  public MovieSearchFragment_ViewBinding(final T target, View source) {
    super(target, source);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.search_scroll_layout, "field 'scrollLayout'", ScrollView.class);
    View view;
    // findRequiredView throws with this description if source has no such id, so a layout without
    // the confirm button fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.choose_ok, "field 'okBtn' and method 'movieOk'");
    target.okBtn = Utils.castView(view, R.id.choose_ok, "field 'okBtn'", TextView.class);
    chooseOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{clickedView}, this, quickRedirect, false, 11471)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, quickRedirect, false, 11471);
        } else {
          target.movieOk();
        }

      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", ClearButtonEditText.class);
  }

  @Override
  public void unbind() {
    if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11588)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 11588);
    } else {
      // The target is read into a local before super.unbind, so the clearing below does not depend
      // on what the base does with its own target reference.
      T target = this.target;
      super.unbind();

      target.scrollLayout = null;
      target.okBtn = null;
      target.searchEdit = null;

      chooseOkView.setOnClickListener(null);
      chooseOkView = null;
    }
  }
}
