package com.meituan.uuid;

/** Told when the device UUID is replaced by another. */
public interface UUIDChangedListener {
    void notifyChanged(String oldUUID, String newUUID);
}
