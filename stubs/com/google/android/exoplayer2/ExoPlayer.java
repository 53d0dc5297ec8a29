// Stand-in for ExoPlayer 2.11 (not served): plays nothing; keeps player state and reports its changes to listeners.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void retry();

    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);
}
