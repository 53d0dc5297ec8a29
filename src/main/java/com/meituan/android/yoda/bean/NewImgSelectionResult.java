/*
 * Turns the "prompt" map of a YodaResult into a selection challenge. The message and items are
 * copied as they are. The hint is decrypted with XXTEA using the caller's key and split into
 * single digits, and type and cn become ints. getHintArray is public, so it can also be called on
 * an already decrypted string.
 */
package com.meituan.android.yoda.bean;

import android.text.TextUtils;

import com.meituan.android.yoda.xxtea.XXTEAUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class NewImgSelectionResult {
    /**
     * Named codes for the selection kind; parse stores the server's number in type without
     * checking it against these.
     */
    public static final int ICON_CLICK = 1;
    public static final int LANGUAGE_CLICK = 2;
    public static final int WORD_CLICK = 3;
    public static final int SPACE_CLICK = 4;

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<String> items;
    /**
     * One int per hint character, or null when the decrypted hint is empty.
     */
    public int[] hint;
    public int type;
    public int cn;
    public String message;

    public static NewImgSelectionResult parse(YodaResult result, String key) {
        Object[] objArr = {result, key};
        ChangeQuickRedirect changeQuickRedirect = NewImgSelectionResult.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "39e736783bdf201c47c1f9dd23ee2364", 4611686018427387904L)) {
            return (NewImgSelectionResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "39e736783bdf201c47c1f9dd23ee2364");
        }
        Map prompt = (Map) result.data.get("prompt");
        // When there is no prompt map there is no challenge, and the caller gets null.
        if (prompt == null) {
            return null;
        }
        NewImgSelectionResult config = new NewImgSelectionResult();
        config.message = (String) prompt.get("message");
        config.items = (List) prompt.get("items");
        String decrypt = XXTEAUtils.decrypt((String) prompt.get("hint"), key);
        if (!TextUtils.isEmpty(decrypt)) {
            config.hint = getHintArray(decrypt);
        } else {
            config.hint = null;
        }
        // The map must hold these numbers as Double; a prompt without type or cn throws
        // NullPointerException on intValue.
        config.type = ((Double) prompt.get("type")).intValue();
        config.cn = ((Double) prompt.get("cn")).intValue();
        return config;
    }

    public static int[] getHintArray(String str) {
        // Each character becomes its own number: "3_1_2" loses its underscores to give "312",
        // which splits into 3, 1 and 2, and "12" gives 1 and 2, never 12.
        String[] parts = str.trim().replace("_", "").split("");
        String[] digits = Arrays.copyOfRange(parts, 1, parts.length);
        int[] array;
        // Some runtimes put an empty element before the first character when splitting on ""
        if (parts[0].isEmpty()) {
            array = new int[digits.length];
            for (int i = 0; i < array.length; i++) {
                try {
                    // A character that is not a digit leaves 0 in its slot in this branch.
                    array[i] = Integer.parseInt(digits[i]);
                } catch (Exception e) {
                }
            }
        } else {
            array = new int[parts.length];
            for (int i = 0; i < array.length; i++) {
                // In this branch a non-digit character throws NumberFormatException to the caller.
                array[i] = Integer.parseInt(parts[i]);
            }
        }
        return array;
    }
}
