package com.meituan.android.mrn.update;

/** Which payload of a bundle to fetch: the diff against the installed version, the whole zip, or the legacy zip. */
public enum BundlePayloadType {
    DIFF,
    WHOLE,
    LEGACY
}
