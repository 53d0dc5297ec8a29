/*
 * Caps an EditText by a weighted length and trims the text after each edit. Only afterTextChanged
 * does any work. It adds up character weights until the running total passes maxLength, then
 * deletes from the character that crossed the limit to the end.
 */
package com.sankuai.moviepro.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LengthLimitWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText editText;
    public int maxLength;

    public LengthLimitWatcher(int maxLength, EditText editText) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxLength), editText}, this, changeQuickRedirect, 9557869)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxLength), editText}, this, changeQuickRedirect, 9557869);
            return;
        }
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, 11548193)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, 11548193);
            return;
        }
        String text = editable.toString();
        // Text of at most half the limit cannot exceed it even if every character counts double.
        // For example, 5 characters under a limit of 10 weigh at most 10, so the scan is skipped.
        if (text.length() <= this.maxLength / 2) {
            return;
        }
        // CJK characters count twice toward the limit
        int length = 0;
        for (char c : text.toCharArray()) {
            // The check runs before each character is counted, so i ends just past the character
            // whose weight first pushed the total over the limit.
            if (length > this.maxLength) {
                break;
            }
            i++;
            if (MovieProUtils.isCjkChar(c)) {
                length += 2;
            } else {
                length++;
            }
        }
        if (length <= this.maxLength) {
            return;
        }
        // Deleting from the Editable fires its watchers, so this watcher is detached during the
        // delete to avoid re-entering itself, then attached again.
        this.editText.removeTextChangedListener(this);
        // For a limit of 4 and the text ab中d, the totals run 1, 2, 4, 5 with i = 4. delete(3, 4)
        // then drops the d and leaves a weight of 4.
        editable.delete(i - 1, editable.toString().length());
        this.editText.addTextChangedListener(this);
    }
}
