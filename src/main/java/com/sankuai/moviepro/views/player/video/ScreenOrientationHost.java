/*
 * Implements the player library's FragmentHost with a fixed orientation, so the player reads a
 * configuration that is landscape or portrait as chosen by the caller rather than by the device.
 * Every other host query returns a constant: not shown, no network notifier, no activity and no
 * context.
 */
package com.sankuai.moviepro.views.player.video;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.drarevel.android.videoplayer.lifecycle.FragmentHost;
import com.drarevel.android.videoplayer.lifecycle.NetworkStateNotifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScreenOrientationHost implements FragmentHost {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 0 selects landscape; any other value yields portrait.
     */
    public int orientation;
    public Resources resources;

    @Override
    public boolean isShown() {
        // Always reports the host as not shown.
        return false;
    }

    public ScreenOrientationHost(Resources resources, int orientation) {
        Object[] objArr = {resources, new Integer(orientation)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8792181)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8792181);
            return;
        }
        this.resources = resources;
        this.orientation = orientation;
    }

    @Override
    public Configuration getConfiguration2() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5558435)) {
            return (Configuration) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5558435);
        }
        int configOrientation = 1;
        boolean landscape = false;
        // The orientation is written onto a new Configuration copied from
        // resources.getConfiguration().
        Configuration configuration = new Configuration(this.resources.getConfiguration());
        // Example: orientation 0 gives configuration.orientation 2,
        // Configuration.ORIENTATION_LANDSCAPE; orientation 1 or any other value gives 1,
        // ORIENTATION_PORTRAIT.
        if (this.orientation == 0) {
            landscape = true;
        }
        if (landscape) {
            configOrientation = 2;
        }
        configuration.orientation = configOrientation;
        return configuration;
    }

    @Override
    @Nullable
    public NetworkStateNotifier getNetworkState(boolean create) {
        // No notifier is returned even when create is true.
        return null;
    }

    @Override
    public FragmentActivity getActivity() {
        // Callers of getActivity and getContext receive null from this host.
        return null;
    }

    @Override
    public Context getContext() {
        return null;
    }
}
