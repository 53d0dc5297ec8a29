/*
 * Source-only marker for play-state ints; it lists no allowed values.
 */
package com.drarevel.android.video.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayStateEvent$PlayState {
}
