/*
 * Formats and masks phone numbers for any area without specific rules, grouping digits in threes
 * and capping input at getMaxDigits() characters. ShortPhoneFormatter reuses all of this logic by
 * overriding getMaxDigits, so the cap in format follows the subclass. createTextWatcher links the
 * formatter to a SimplePhoneTextWatcher, whose cursor math assumes these three-digit groups.
 */
package com.movie.passport.country.phonecontroler;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.country.textwatcher.SimplePhoneTextWatcher;

public class GenericPhoneFormatter implements PhoneFormatter {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public String format(String phoneNumber) {
    Object[] args = {phoneNumber};
    ChangeQuickRedirect redirect = GenericPhoneFormatter.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, 7160625)) {
      return (String) PatchProxy.accessDispatch(args, this, redirect, 7160625);
    }
    // The input must be non-null because length() is called at once; longer input is cut to
    // getMaxDigits() before grouping.
    if (phoneNumber.length() > getMaxDigits()) {
      phoneNumber = phoneNumber.substring(0, getMaxDigits());
    }
    // Inserts a space after every three digits
    int splitLen = phoneNumber.length() / 3;
    // A length divisible by three would otherwise get a trailing space. For example, "123456"
    // gives splitLen 2, reduced to 1, and becomes "123 456". "1234567" keeps 2 and becomes "123
    // 456 7".
    if (phoneNumber.length() % 3 == 0) {
      splitLen = splitLen - 1;
    }
    StringBuilder formatedString = new StringBuilder(phoneNumber);
    // Inserting from the highest position down keeps the lower insert indices pointing at the
    // original digits.
    while (splitLen > 0) {
      formatedString.insert(splitLen * 3, ' ');
      splitLen--;
    }
    return formatedString.toString();
  }

  @Override
  public String mask(String phoneNumber) {
    Object[] args = {phoneNumber};
    ChangeQuickRedirect redirect = GenericPhoneFormatter.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, 16565572)) {
      return (String) PatchProxy.accessDispatch(args, this, redirect, 16565572);
    }
    // Input that is empty or outside 5 to 15 characters is returned unchanged.
    if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 5 || phoneNumber.length() > 15) {
      return phoneNumber;
    }
    String maskedNumber;

    // Each case swaps exactly as many characters as it adds stars, so the length is kept. For
    // example, "12345" becomes "12**5" and "13812345678" becomes "138****5678".
    switch (phoneNumber.length()) {
      case 5:
      case 6:
        maskedNumber =
            phoneNumber.substring(0, 2) + "**" + phoneNumber.substring(4);
        break;
      case 7:
        maskedNumber =
            phoneNumber.substring(0, 2) + "***" + phoneNumber.substring(5);
        break;
      case 8:
      case 9:
        maskedNumber =
            phoneNumber.substring(0, 3) + "***" + phoneNumber.substring(6);
        break;
      case 10:
      case 11:
        maskedNumber =
            phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        break;
      case 12:
      case 13:
        maskedNumber =
            phoneNumber.substring(0, 3) + "*****" + phoneNumber.substring(8);
        break;
      case 14:
      case 15:
        maskedNumber =
            phoneNumber.substring(0, 3) + "******" + phoneNumber.substring(9);
        break;
      default:
        maskedNumber = phoneNumber;
    }
    return maskedNumber;
  }

  @Override
  public int getMaxLength() {
    return 5;
  }

  @Override
  public TextWatcher createTextWatcher(EditText editText) {
    Object[] args = {editText};
    ChangeQuickRedirect redirect = GenericPhoneFormatter.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, 11825376)) {
      return (TextWatcher) PatchProxy.accessDispatch(args, this, redirect, 11825376);
    }
    return new SimplePhoneTextWatcher(editText, this);
  }

  /**
   * format reads its cap from here, separate from getMaxLength, so subclasses can change the
   * grouping cap on its own.
   */
  public int getMaxDigits() {
    return 15;
  }
}
