// Stand-in for React Native's bridge implementation (no JS runtime runs here): it keeps the list of JS bundles loaded into it, which stays empty.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class CatalystInstanceImpl implements CatalystInstance {
    private final List<p> mJSBundleHasLoaded = new ArrayList<>();
}
