/*
 * Shows an overlay over the video player only while the player reports state 4, and lets a tap on
 * its action view restart playback from the beginning. createView inflates the overlay, wires the
 * click and registers this object with the player proxy as its PlayStateNotifier behavior;
 * onPlayStateChanged then toggles the overlay's visibility.
 */
package com.sankuai.moviepro.views.player.video;

import android.view.LayoutInflater;
import android.view.View;

import com.drarevel.android.videoplayer.PlayStateListener;
import com.drarevel.android.videoplayer.PlayStateNotifier;
import com.drarevel.android.videoplayer.PlayerView;
import com.drarevel.android.videoplayer.layers.Layer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class PlayerOverlayLayer implements Layer, PlayStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until createView runs; the click listener is attached only when the layout contains
     * this id.
     */
    public View actionView;
    public View overlayView;

    @Override
    public View createView(LayoutInflater layoutInflater, final PlayerView playerView) {
        Object[] objArr = {layoutInflater, playerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7277598)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7277598);
        }
        // Inflated against the player for its layout params but not attached; the view is handed
        // back as the result of createView.
        this.overlayView = layoutInflater.inflate(R.layout.afe, playerView, false);
        this.actionView = this.overlayView.findViewById(R.id.ckc);
        View view = this.actionView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Seeks to position 0 and sets play-when-ready, so the video replays from the
                    // start.
                    playerView.getPlayerProxy().seekTo2(0L).setPlayWhenReady(true);
                }
            });
        }
        playerView.getPlayerProxy().setBehavior(PlayStateNotifier.class, this);
        return this.overlayView;
    }

    @Override
    public void onPlayStateChanged(boolean playWhenReady, int state) {
        Object[] objArr = {new Byte(playWhenReady ? (byte) 1 : 0), new Integer(state)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean showOverlay = false;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9578493)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9578493);
            return;
        }
        // playWhenReady is ignored; state 4 shows the overlay and every other state hides it with
        // GONE.
        if (state == 4) {
            showOverlay = true;
        }
        View view = this.overlayView;
        // Guards against a state change arriving before createView has inflated the overlay.
        if (view != null) {
            view.setVisibility(showOverlay ? View.VISIBLE : View.GONE);
        }
    }
}
