/*
 * Native container that React Native mounts for the player component. When constructed, it creates
 * a full-size MoviePlayerView child, but only if the current activity exists and is neither
 * finishing nor destroyed. Because player can stay null, every forwarding method checks it first.
 * The manager's prop setters and commands call these methods, which turn them into player calls,
 * and back presses fall through to the hosting activity when the player does not consume them.
 */
package com.drarevel.android.mrn.component.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;

public class MRNMovieVideoView extends FrameLayout {

    public final ThemedReactContext reactContext;
    public final Activity activity;
    public MoviePlayerView player;

    /**
     * Forces an exact-size measure and layout at the current bounds, because React Native's layout
     * does not process layout requests coming from native-only children such as the player.
     */
    public final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            measure(
                    MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    public MRNMovieVideoView(ThemedReactContext context) {
        super(context);
        reactContext = context;
        // The activity is captured once at construction and is used both to gate player creation
        // and to handle back presses.
        activity = reactContext.getCurrentActivity();
        initPlayer(context);
    }

    public void exitFullScreen() {
        if (player != null) {
            player.setScreenMode(1);
        }
    }

    public void enterFullScreen() {
        if (player != null) {
            player.setScreenMode(2);
        }
    }

    public void setMoreInfo(String moreInfo) {
        if (player != null) {
            player.setMoreText(moreInfo);
        }
    }

    public void setFullScreenMute(boolean show, boolean isMute) {
        if (player != null) {
            player.showMuteButton(show, isMute);
        }
    }

    public final void initPlayer(ThemedReactContext context) {
        if (isActivityUnusable(activity)) {
            return;
        }
        player = new MoviePlayerView(context);
        addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            player.setPortraitOrientation();
        }
    }

    //系统返回
    public void handleBackPress() {
        // The player gets the first chance, and a true result consumes the press. Otherwise a live
        // activity handles it, through PlayerBackHandler if it implements that interface, or else
        // by finishing.
        if (player != null && player.handleBackPressed()) {
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof PlayerBackHandler) {
                ((PlayerBackHandler) activity).onPlayerBack();
            } else {
                activity.finish();
            }
        }
    }

    public void pausePlayback() {
        // Pauses only while playing, so a pause command on a stopped or idle player does nothing.
        if (player != null && player.isPlaying()) {
            player.pausePlayback();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    public void setCenterViewType(int centerViewType) {
        if (player != null) {
            player.updateCenterPlayIcon(centerViewType);
        }
    }

    public void restartPlayback() {
        if (player != null) {
            // Rewinds to position 0 before starting, so playback begins again from the start.
            player.seekTo(0);
            player.startPlayback();
        }

    }

    public void seekTo(int time) {
        if (player != null) {
            player.seekTo(time);
        }
    }

    public void resumePlayback() {
        if (player != null) {
            player.startPlayback();
        }
    }

    public void setUseDefaultCtrl(boolean useDefaultCtrl) {
        if (player != null) {
            player.setControlsEnabled(useDefaultCtrl);
        }
    }

    /**
     * The pass is posted rather than run here, so it happens after this request returns and uses
     * the bounds the view has at that point.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();

        // Run a measure and layout pass after every layout request.
        post(measureAndLayout);
    }

    public void setDataSource(VideoDataSource dataSource) {
        // Null sources and empty URLs are ignored, and the player is not called for them.
        if (dataSource != null && !TextUtils.isEmpty(dataSource.videoUrl)) {
            if (player != null) {
                player.setDataSource(dataSource);
            }
        }
    }

    @Override
    public void setId(int id) {
        super.setId(id);
        if (player != null) {
            // React assigns its tag as the view id; copying it keeps the player's view tag equal
            // to this view's id.
            player.setViewTag(id);
        }
    }

    public void setLayersFlag(int flag) {
        if (player != null) {
            boolean needError = true;
            boolean needNetwork = true;
            // A flag of zero or below enables both handlers; otherwise each bit is tested. For
            // example, 4 turns error handling on and network off, 8 does the reverse, 12 turns on
            // both and 1 turns on neither.
            if (flag > 0) {
                needError = (flag & MRNMovieVideoPlayerManager.FLAG_ERROR) == MRNMovieVideoPlayerManager.FLAG_ERROR;
                needNetwork = (flag & MRNMovieVideoPlayerManager.FLAG_CELLULAR) == MRNMovieVideoPlayerManager.FLAG_CELLULAR;
            }
            player.setNeedProcessNetwork(needNetwork);
            player.setNeedProcessError(needError);
        }
    }

    public void setMute(boolean isMute) {
        if (player != null) {
            player.setMute(isMute);
        }
    }

    public void setNextPlayEnable(boolean enable) {
        if (player != null) {
            player.setNextPlayEnable(enable);
        }
    }

    public void setNextPlayShow(boolean show) {
        if (player != null) {
            player.setNextPlayShow(show);
        }
    }

    public static boolean isActivityUnusable(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public void setVolume(float volumeIndex) {
        if (player != null) {
            player.setVolume(volumeIndex);
        }
    }
}
