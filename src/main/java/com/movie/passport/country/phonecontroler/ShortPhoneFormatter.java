/*
 * Applies the generic three-digit grouping and masking to nine-digit numbers. Only the length
 * limits change, so format and mask come from GenericPhoneFormatter.
 */
package com.movie.passport.country.phonecontroler;

import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.country.textwatcher.SimplePhoneTextWatcher;

public class ShortPhoneFormatter extends GenericPhoneFormatter {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Reports nine here, while the separate getMaxDigits override below is what actually cuts input
   * in the inherited format.
   */
  @Override
  public int getMaxLength() {
    return 9;
  }

  @Override
  public TextWatcher createTextWatcher(EditText editText) {
    Object[] args = {editText};
    ChangeQuickRedirect redirect = ShortPhoneFormatter.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, 15352971)) {
      return (TextWatcher) PatchProxy.accessDispatch(args, this, redirect, 15352971);
    }
    return new SimplePhoneTextWatcher(editText, this);
  }

  /**
   * With this cap, "1234567890" is cut to nine digits and formatted as "123 456 789".
   */
  @Override
  public int getMaxDigits() {
    return 9;
  }
}
