/*
 * Chooses which config version a device should sync to, reading it from a JSON payload. The
 * constructor takes the "message" object and uses its releaseVersion unless a valid gray rollout
 * is described. In that case crc32Value hashes the gray id with the salt into a bucket from 0 to
 * 10000, and isGrayUser compares that bucket with grayPercentInBP to decide whether grayVersion is
 * used instead.
 */
package com.meituan.android.common.horn.extra.sharkpush;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncVersion {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds -1 when "message" is missing or when the chosen version key is absent, since both
     * lookups default to -1.
     */
    public long targetVersion;

    public SyncVersion(@NonNull String content, @Nullable String grayId) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{content, grayId}, this, changeQuickRedirect, 3089439)) {
            PatchProxy.accessDispatch(new Object[]{content, grayId}, this, changeQuickRedirect, 3089439);
            return;
        }
        // Malformed content throws JSONException out of the constructor, while missing fields do
        // not.
        JSONObject obj = new JSONObject(content);
        JSONObject field = obj.optJSONObject("message");
        if (field == null) {
            targetVersion = -1;
        } else {
           long releaseVersion = field.optLong("releaseVersion", -1);
           long grayVersion = field.optLong("grayVersion", -1);
           String grayField = field.optString("grayField");
           // optString yields an empty string for a missing grayField, so gray applies only when
           // the field is exactly "id".
           if (grayVersion == -1 || !"id".equals(grayField)) {//gray config incorrect, use release version
               targetVersion = releaseVersion;
           } else {
               int grayPercent = field.optInt("grayPercentInBP", -1);
               // With the null fallback, an absent salt falls back to the release version, while
               // an empty salt is still hashed.
               String graySalt = field.optString("graySalt", null);
               if (grayPercent == -1 || graySalt == null) { //gray config incorrect, use release version
                   targetVersion = releaseVersion;
               } else {
                   if (isGrayUser(graySalt, grayPercent, grayId)) {
                       targetVersion = grayVersion;
                   } else {
                       targetVersion = releaseVersion;
                   }
               }
           }
        }
    }

    public long targetVersion() {
        return targetVersion;
    }

    @VisibleForTesting
    public static long crc32Value(@NonNull String salt, @Nullable String id) {
        if (PatchProxy.isSupport(new Object[]{salt, id}, null, changeQuickRedirect, 10144335)) {
            return (long) PatchProxy.accessDispatch(new Object[]{salt, id}, null, changeQuickRedirect, 10144335);
        }
        CRC32 crc32 = new CRC32();
        // A null id hashes like an empty one, so all such devices share one bucket per salt.
        String idStr = (id == null ? "" : id);
        byte[] crc32Bytes = (idStr + salt).getBytes(StandardCharsets.UTF_8);
        crc32.update(crc32Bytes);
        // Scales the unsigned 32-bit checksum to 0..10000. A checksum of 0x7FFFFFFF gives
        // 2147483647 * 10000 / 4294967295 = 4999, and 0xFFFFFFFF gives exactly 10000; the product
        // stays well within a long.
        return (crc32.getValue() * 10000) / 0xFFFFFFFFL;
    }

    @VisibleForTesting
    public static boolean isGrayUser(@NonNull String salt, int percentageBase10000, @Nullable String strId) {
        if (PatchProxy.isSupport(new Object[]{salt, percentageBase10000, strId}, null, changeQuickRedirect, 13984654)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{salt, percentageBase10000, strId}, null, changeQuickRedirect, 13984654);
        }
        // The comparison is exclusive, and a percentage of 10000 selects every device.
        return crc32Value(salt, strId) < percentageBase10000 || percentageBase10000 >= 10000;
    }
}
