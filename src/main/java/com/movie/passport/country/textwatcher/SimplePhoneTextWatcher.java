/*
 * Reformats an EditText holding three-digit-grouped numbers after each single-character edit.
 * onTextChanged stores where the edit happened, and afterTextChanged strips spaces, formats
 * through the given PhoneFormatter and puts the cursor back. Its cursor math assumes a space after
 * every three digits, as GenericPhoneFormatter and ShortPhoneFormatter produce.
 */
package com.movie.passport.country.textwatcher;

import android.text.Editable;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.country.phonecontroler.PhoneFormatter;

public class SimplePhoneTextWatcher extends BasePhoneTextWatcher {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Filled by onTextChanged and used by the next afterTextChanged; only the most recent change is
   * kept.
   */
  public int changeStart;
  public int changeBefore;
  public int changeCount;

  public SimplePhoneTextWatcher(EditText editText, PhoneFormatter formatter) {
    super(editText, formatter);
    Object[] args = {editText, formatter};
    ChangeQuickRedirect redirect = SimplePhoneTextWatcher.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, 532047)) {
      PatchProxy.accessDispatch(args, this, redirect, 532047);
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
    ChangeQuickRedirect redirect = SimplePhoneTextWatcher.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, 4978427)) {
      PatchProxy.accessDispatch(args, this, redirect, 4978427);
      return;
    }
    // The stripped digits go to the formatter, which adds spacing again from scratch.
    String phoneNumStr = s.toString().replace(" ", "");

    // Only reformat on a single-character insert or delete
    if (changeBefore + changeCount == 1) {
      // Changes to more than one character at once, including this watcher's own setText, do not
      // pass this guard.
      int selection0 = changeStart + changeCount;
      // Groups of three digits are followed by a space, so every fourth position is a separator
      if (changeStart % 4 == 3 && changeCount == 1) {
        // Indices 3, 7 and 11 are where spaces go in "123 456 789", so a digit typed there lands
        // after the new space. For example, "1234" puts the cursor at 5.
        selection0 += 1;
      } else if (changeStart % 4 == 0 && changeStart != 0) {
        // Deleting at index 4 or 8 removes the first digit of a group, so the cursor moves back
        // before the space in front of it.
        if (changeBefore == 1) {
          selection0 -= 1;
        }
      }


      phoneNumStr = formatter.format(phoneNumStr);

      // Formatting can cut the text to getMaxDigits(), so the cursor is clamped to the new length.
      if (selection0 >= phoneNumStr.length()) {
        selection0 = phoneNumStr.length();
      }
      editText.setText(phoneNumStr);
      editText.setSelection(selection0);
    }
  }
}
