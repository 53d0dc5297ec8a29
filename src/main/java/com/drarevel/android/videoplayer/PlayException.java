/*
 * Describes a playback failure by error type, source url and shared flag, all folded into the
 * message. The creation and release counts start at zero and are filled in by
 * PlayerManager.reportError just before the error is reported.
 */
package com.drarevel.android.videoplayer;

public class PlayException extends Exception {
    public final int type;
    public final String url;
    public final boolean isShared;
    public int createdCount;
    public int releasedCount;

    public PlayException(int type, String url, boolean isShared) {
        this(null, type, url, isShared);
    }

    public PlayException(Throwable throwable, @PlayerProxy.PlayerError int type, String url, boolean isShared) {
        super(String.format("PlayError:type=%s,isShared=%s,url=%s", type, isShared, url), throwable);
        this.type = type;
        this.url = url;
        this.isShared = isShared;
    }
}
