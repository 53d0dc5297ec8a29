// Stand-in for ExoPlayer 2.11 (not served): plays nothing; keeps player state and reports its changes to listeners.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {};
    }
}
