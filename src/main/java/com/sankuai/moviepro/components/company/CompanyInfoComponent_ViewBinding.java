/*
 * Connects each view field of a CompanyInfoComponent to the view with the matching id under
 * source, and clears them again on unbind. The constructor looks up every id once:
 * findRequiredViewAsType also checks the view's class, while the four dividers are typed only as
 * View and use findRequiredView. unbind nulls every field and drops the target, so a second unbind
 * throws.
 */
package com.sankuai.moviepro.components.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.moviepro.components.ComponentResources;

public class CompanyInfoComponent_ViewBinding<T extends CompanyInfoComponent> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread after the layout has been inflated into source, since a missing id
   * makes the required lookup throw with the quoted field name in its message.
   */
  @UiThread
  public CompanyInfoComponent_ViewBinding(T target, View source) {
    this.target = target;

    target.companyNatureLayout = Utils.findRequiredViewAsType(source, ComponentResources.Id.company_nature_layout, "field 'companyNatureLayout'", LinearLayout.class);
    target.natrueInfo = Utils.findRequiredViewAsType(source, ComponentResources.Id.natrue_info, "field 'natrueInfo'", TextView.class);
    target.companyTypeLayout = Utils.findRequiredViewAsType(source, ComponentResources.Id.company_type_layout, "field 'companyTypeLayout'", LinearLayout.class);
    target.typeInfo = Utils.findRequiredViewAsType(source, ComponentResources.Id.type_info, "field 'typeInfo'", TextView.class);
    target.companyMotherLayout = Utils.findRequiredViewAsType(source, ComponentResources.Id.company_parent_layout, "field 'companyMotherLayout'", LinearLayout.class);
    target.companyParentInfoLayout = Utils.findRequiredViewAsType(source, ComponentResources.Id.company_parent_info_layout, "field 'companyParentInfoLayout'", LinearLayout.class);
    target.childCompanyLayout = Utils.findRequiredViewAsType(source, ComponentResources.Id.child_company_layout, "field 'childCompanyLayout'", LinearLayout.class);
    target.companyChildInfoLayout = Utils.findRequiredViewAsType(source, ComponentResources.Id.company_child_info_layout, "field 'companyChildInfoLayout'", LinearLayout.class);
    target.openColoseBtn = Utils.findRequiredViewAsType(source, ComponentResources.Id.open_colose_btn, "field 'openColoseBtn'", LinearLayout.class);
    target.btnText = Utils.findRequiredViewAsType(source, ComponentResources.Id.btn_text, "field 'btnText'", TextView.class);
    target.btnImage = Utils.findRequiredViewAsType(source, ComponentResources.Id.btn_image, "field 'btnImage'", ImageView.class);

    target.line = Utils.findRequiredView(source, ComponentResources.Id.line, "field 'line'");
    target.line2 = Utils.findRequiredView(source, ComponentResources.Id.line2, "field 'line2'");
    target.line1 = Utils.findRequiredView(source, ComponentResources.Id.line1, "field 'line1'");
    target.line3 = Utils.findRequiredView(source, ComponentResources.Id.line3, "field 'line3'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind visible instead of
    // letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyNatureLayout = null;
    target.natrueInfo = null;
    target.companyTypeLayout = null;
    target.typeInfo = null;
    target.companyMotherLayout = null;
    target.companyParentInfoLayout = null;
    target.childCompanyLayout = null;
    target.companyChildInfoLayout = null;
    target.openColoseBtn = null;
    target.btnText = null;
    target.btnImage = null;

    target.line = null;
    target.line2 = null;
    target.line1 = null;
    target.line3 = null;

    // Dropping the reference lets the component be released and marks these bindings as cleared
    // for the check above.
    this.target = null;
  }
}
