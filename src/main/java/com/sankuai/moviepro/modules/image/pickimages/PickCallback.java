/*
 * Callback whose single method receives two strings on a selection.
 */
package com.sankuai.moviepro.modules.image.pickimages;

public interface PickCallback {
    void onSelect(String str, String str2);
}
