/*
 * View contract that takes data of type D and, separately, plain text messages.
 */
package com.sankuai.moviepro.mvp.views.cinema.attention;

import com.sankuai.moviepro.mvp.views.DataView;

public interface AttentionMessageView<D> extends DataView<D> {

    void onMessage(String s);

}
