/*
 * Implements IMoviePlayerProvider by creating a new MrnPlayerView from the given React context on
 * each createPlayer call. init does nothing, so no setup is needed before createPlayer. @Keep
 * retains the class when the code is shrunk.
 */
package com.sankuai.moviepro.modules.mrn;

import android.content.Context;

import androidx.annotation.Keep;

import com.facebook.react.uimanager.ThemedReactContext;
import com.drarevel.android.mrn.component.player.IMoviePlayer;
import com.drarevel.android.mrn.component.player.IMoviePlayerProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MovieMyPlayerViewProvider implements IMoviePlayerProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IMoviePlayer createPlayer(ThemedReactContext reactContext) {
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, 15725275)) {
            return (IMoviePlayer) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, 15725275);
        }
        // No instance is shared: two calls return two independent player views.
        return new MrnPlayerView(reactContext);
    }

    @Override
    public void init(Context context) {
    }
}
