/*
 * Service-loader provider that builds an IMoviePlayer for a given React Native themed context.
 */
package com.drarevel.android.mrn.component.player;

import com.facebook.react.uimanager.ThemedReactContext;
import com.drarevel.android.serviceloader.IProvider;

public interface IMoviePlayerProvider extends IProvider {

    IMoviePlayer createPlayer(ThemedReactContext themedReactContext);
}
