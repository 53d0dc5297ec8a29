package com.meituan.msi.provider;

/** Marks the holders through which the bridge hands its providers (a path provider, ...) to the APIs. */
public interface ProviderMarker {
}
