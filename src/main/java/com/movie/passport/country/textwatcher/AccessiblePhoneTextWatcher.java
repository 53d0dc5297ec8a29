/*
 * Reformats an EditText holding a mainland number after each single-character edit. onTextChanged
 * records where the edit happened, and afterTextChanged strips spaces, reformats through the
 * formatter and puts the cursor back next to the edited digit. When more than eleven digits are
 * entered, it also announces a length warning for accessibility.
 */
package com.movie.passport.country.textwatcher;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.ResourceIds;
import com.movie.passport.country.phonecontroler.PhoneFormatter;
import com.movie.passport.utils.Utils;

public class AccessiblePhoneTextWatcher extends BasePhoneTextWatcher {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * These fields are filled by onTextChanged and read by the following afterTextChanged, so they
   * describe only the most recent change.
   */
  public int changeStart;
  public int changeBefore;
  public int changeCount;

  public AccessiblePhoneTextWatcher(EditText editText, PhoneFormatter formatter) {
    super(editText, formatter);
    Object[] args = {editText, formatter};
    ChangeQuickRedirect redirect = AccessiblePhoneTextWatcher.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, 4059703)) {
      PatchProxy.accessDispatch(args, this, redirect, 4059703);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

    changeStart = start;
    changeCount = count;
    changeBefore = before;
  }

  @Override
  public void afterTextChanged(Editable s) {
    Object[] args = {s};
    ChangeQuickRedirect redirect = AccessiblePhoneTextWatcher.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, 14597977)) {
      PatchProxy.accessDispatch(args, this, redirect, 14597977);
      return;
    }
    // Existing spaces are removed so the formatter always gets bare digits.
    String phoneNumStr = s.toString().replace(" ", "");

    // Only reformat on a single-character insert or delete
    if (changeBefore + changeCount == 1) {
      // Pasting, replacing a selection or the watcher's own setText changes more than one
      // character at once, so the guard skips them. setText fires this watcher again with the old
      // and new lengths as before and count, which keeps the nested call from reformatting except
      // when both are small.
      int selection0 = changeStart + changeCount;
      // Move the cursor past the spaces inserted after positions 3 and 8
      switch (changeStart) {
        // Typing at index 3 or 8 means the new digit follows the space that format places there.
        // For example, typing "4" after "123" gives cursor 4, moved to 5, which is past "123 4".
        case 3:
        case 8:
          if (changeCount == 1) {
            selection0 += 1;
          }
          break;
        // Deleting at index 4 or 9 removes the character just after a space, so the cursor steps
        // back before that space.
        case 4:
        case 9:
          if (changeBefore == 1) {
            selection0 -= 1;
          }
          break;

        default:
      }


      // Twelve or more stripped digits exceed the eleven-digit format, so the user is warned
      // before format cuts the extra digits.
      if (!TextUtils.isEmpty(phoneNumStr) && phoneNumStr.length() >= 12) {
        final EditText announce = editText;
        if (announce != null) {
          announce.announceForAccessibility(
              Utils.getString(announce.getContext(), ResourceIds.mypst_accessibility_phone_number_long_than_specification_length));
        }
      }
      phoneNumStr = formatter.format(phoneNumStr);

      // The cursor is clamped because formatting or cutting can make the text shorter than the
      // computed position.
      if (selection0 >= phoneNumStr.length()) {
        selection0 = phoneNumStr.length();
      }
      // Thirteen is the longest output of MainlandPhoneFormatter.format.
      if (selection0 > 13) {
        selection0 = 13;
      }

      editText.setText(phoneNumStr);
      editText.setSelection(selection0);
    }
  }
}
