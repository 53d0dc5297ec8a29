/*
 * Screen callbacks to close, supply a Context and show a message.
 */
package com.sankuai.moviepro.datechoose.interf;

import android.content.Context;

public interface ChooseActivityView {
    void finish();

    Context getContext();

    void showMessage(String message);
}
