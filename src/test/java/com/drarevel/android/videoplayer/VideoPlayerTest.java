/*
 * Checks loop counting on a VideoPlayer taken from a PlayerView under Robolectric: with repeat-one
 * mode on, two period-transition discontinuities fed straight into its event relay must raise
 * loopCount to 2 and hand 2 to a listener's onLoopCompleted.
 */
package com.drarevel.android.videoplayer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drarevel.android.videoplayer.lifecycle.LifecycleDispatcher;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A player set to repeat counts each time its item starts over and tells its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerTest {

    @Test
    public void eachRepeatOfTheItemIsReportedAsACompletedLoop() {
        VideoPlayer videoPlayer = new PlayerView(RuntimeEnvironment.getApplication()).playerProxy;
        // A one-slot array lets the anonymous listener store the last count, since a local int
        // can't be assigned from inside it.
        int[] reported = {0};
        videoPlayer.setControlListener(new LifecycleDispatcher(null));
        videoPlayer.addListener(new PlayerEventListener() {
            @Override
            public void onLoopCompleted(int loopCount) {
                reported[0] = loopCount;
            }
        });
        // Repeat-one mode is already set when the two discontinuities arrive below.
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        videoPlayer.playUrl("https://video.example/trailer.mp4");
        videoPlayer.setFocusState(true, true);

        // What the player reports each time the repeating item starts over.
        videoPlayer.eventRelay.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_PERIOD_TRANSITION);
        videoPlayer.eventRelay.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_PERIOD_TRANSITION);

        // Two transitions give 2 in both places, so each loop is counted and also reported.
        assertEquals(2, videoPlayer.loopCount);
        assertEquals(2, reported[0]);
        videoPlayer.onDestroy();
    }
}
