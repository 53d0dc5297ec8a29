/*
 * Keeps the EditText and PhoneFormatter that each phone TextWatcher subclass reads while
 * reformatting input.
 */
package com.movie.passport.country.textwatcher;

import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.country.phonecontroler.PhoneFormatter;

public abstract class BasePhoneTextWatcher implements TextWatcher {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Read directly by subclasses in afterTextChanged to format the text and to write it back.
   */
  public EditText editText;
  public PhoneFormatter formatter;

  public BasePhoneTextWatcher(EditText editText, PhoneFormatter formatter) {
    Object[] args = {editText, formatter};
    ChangeQuickRedirect redirect = BasePhoneTextWatcher.changeQuickRedirect;
    // When PatchProxy redirects the constructor, it returns early and both fields stay null.
    if (PatchProxy.isSupport(args, this, redirect, 11645354)) {
      PatchProxy.accessDispatch(args, this, redirect, 11645354);
      return;
    }
    this.editText = editText;
    this.formatter = formatter;
  }
}
