// Stand-in for React Native's debug overlay tags: the categories its debug messages are printed under.
package com.facebook.debug.tags;

import com.facebook.debug.debugoverlay.model.DebugOverlayTag;

public class ReactDebugOverlayTags {
    public static final DebugOverlayTag RN_CORE = new DebugOverlayTag("RN Core", "Tag for React Native Core.");
}
