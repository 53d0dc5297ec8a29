/*
 * Supplies a non-null FragmentManager to code that has to host fragments.
 */
package com.sankuai.moviepro.permission;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

public interface FragmentManagerProvider {
    @NonNull
    FragmentManager getFragmentManager();
}
