/*
 * Connects EditExperienceActivity's fields to its inflated layout: the three DemandItemBlock rows
 * and the delete TextView. A click on the delete view goes through a debouncing listener to
 * target.onClick. unbind reverses this by clearing those fields and the listener, and may run
 * once; a second call throws IllegalStateException.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;

public class EditExperienceActivity_ViewBinding<T extends EditExperienceActivity>
  implements Unbinder
{
  public static ChangeQuickRedirect changeQuickRedirect;
  protected T target;
  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View viewTvDelete;
  
  public EditExperienceActivity_ViewBinding(final T target, View view)
  {
    this.target = target;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has another type.
    target.cptPosition = Utils.findRequiredViewAsType(view, R.id.cpt_positon, "field 'cptPosition'", DemandItemBlock.class);
    target.cptCategory = Utils.findRequiredViewAsType(view, R.id.cpt_category, "field 'cptCategory'", DemandItemBlock.class);
    target.cptDuration = Utils.findRequiredViewAsType(view, R.id.cpt_experience, "field 'cptDuration'", DemandItemBlock.class);
    // The same view object is both cast for the field and given the click listener.
    view = Utils.findRequiredView(view, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    this.viewTvDelete = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // quick double tap sends one delete.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView)
      {
        if (PatchProxy.isSupport(new Object[] { clickedView }, this, changeQuickRedirect, false, 15706, new Class[] { View.class }, Void.TYPE))
        {
          PatchProxy.accessDispatch(new Object[] { clickedView }, this, changeQuickRedirect, false, 15706, new Class[] { View.class }, Void.TYPE);
          return;
        }
        target.onClick(clickedView);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15705, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15705, new Class[0], Void.TYPE);
      return;
    }
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.cptPosition = null;
    target.cptCategory = null;
    target.cptDuration = null;
    target.tvDelete = null;
    this.viewTvDelete.setOnClickListener(null);
    this.viewTvDelete = null;
    this.target = null;
  }
}
