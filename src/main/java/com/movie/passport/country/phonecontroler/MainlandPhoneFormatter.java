/*
 * Formats mainland numbers as "xxx xxxx xxxx" and masks the middle four digits of a full
 * eleven-digit number. format caps its output at thirteen characters, which is the same cap
 * AccessiblePhoneTextWatcher uses for the cursor, and createTextWatcher connects the two.
 */
package com.movie.passport.country.phonecontroler;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.country.textwatcher.AccessiblePhoneTextWatcher;

public class MainlandPhoneFormatter implements PhoneFormatter {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public String format(String phoneNumber) {
    Object[] args = {phoneNumber};
    ChangeQuickRedirect redirect = MainlandPhoneFormatter.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, 4943479)) {
      return (String) PatchProxy.accessDispatch(args, this, redirect, 4943479);
    }
    // Null is turned into an empty string; inputs shorter than four characters come back
    // unchanged.
    if (phoneNumber == null) {
      return "";
    }
    // Groups as "xxx xxxx xxxx", cut to 13 characters
    StringBuilder phoneBuilder = new StringBuilder(phoneNumber);
    if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 4) {
      // With four to seven digits only the first space goes in, as in "1234567" becoming "123
      // 4567".
      if (phoneNumber.length() < 8) {
        phoneBuilder.insert(3, ' ');
      } else if (phoneNumber.length() <= getMaxLength()) {
        phoneBuilder.insert(3, ' ').insert(8, ' ');
      } else {
        // Input longer than eleven digits is grouped and then cut to thirteen characters, so
        // "123456789012" becomes "123 4567 8901".
        phoneBuilder.insert(3, ' ').insert(8, ' ');
        phoneBuilder = new StringBuilder(phoneBuilder.toString().substring(0, 13));
      }
    }

    return phoneBuilder.toString();
  }

  @Override
  public String mask(String phoneNumber) {
    Object[] args = {phoneNumber};
    ChangeQuickRedirect redirect = MainlandPhoneFormatter.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, 4106378)) {
      return (String) PatchProxy.accessDispatch(args, this, redirect, 4106378);
    }
    // Only an exact eleven-character number is masked, as in "13812345678" becoming "138****5678";
    // any other length is returned as is.
    if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == getMaxLength()) {
      return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
    } else {
      return phoneNumber;
    }
  }

  @Override
  public int getMaxLength() {
    return 11;
  }

  @Override
  public TextWatcher createTextWatcher(EditText editText) {
    Object[] args = {editText};
    ChangeQuickRedirect redirect = MainlandPhoneFormatter.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, 6387481)) {
      return (TextWatcher) PatchProxy.accessDispatch(args, this, redirect, 6387481);
    }
    return new AccessiblePhoneTextWatcher(editText, this);
  }
}
