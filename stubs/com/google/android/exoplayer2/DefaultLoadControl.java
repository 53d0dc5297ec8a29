// Stand-in for ExoPlayer 2.11 (not served): plays nothing; keeps player state and reports its changes to listeners.
package com.google.android.exoplayer2;

/**
 * Holds only the time-over-size flag; ExoPlayer's version also sets buffer durations and an
 * allocator that decide when loading happens.
 */
public class DefaultLoadControl implements LoadControl {
    private final boolean prioritizeTimeOverSizeThresholds;

    public DefaultLoadControl() {
        this(true);
    }

    protected DefaultLoadControl(boolean prioritizeTimeOverSizeThresholds) {
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
    }

    @Override
    public boolean shouldPrioritizeTimeOverSizeThresholds() {
        return prioritizeTimeOverSizeThresholds;
    }

    public static final class Builder {
        private boolean prioritizeTimeOverSizeThresholds = true;

        public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritizeTimeOverSizeThresholds) {
            this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
            return this;
        }

        public DefaultLoadControl createDefaultLoadControl() {
            return new DefaultLoadControl(prioritizeTimeOverSizeThresholds);
        }
    }
}
