// Stand-in for React Native's bridge instance (no JS runtime runs here).
package com.facebook.react.bridge;

public interface CatalystInstance {
}
