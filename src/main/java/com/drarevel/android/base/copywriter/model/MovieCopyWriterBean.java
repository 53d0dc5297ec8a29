/*
 * Serializable holder of copy texts keyed by tag. getCopyWriterRes returns the text for a tag, or
 * null when the map is null, empty or lacks that tag.
 */
package com.drarevel.android.base.copywriter.model;

import androidx.annotation.Keep;

import com.drarevel.android.base.utils.MapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

@Keep
public class MovieCopyWriterBean implements Serializable {
    public int versionId;
    public Map<String, String> texts;
    public ArrayList<String> disabledTexts;

    public String getCopyWriterRes(String tag) {
        if (!MapUtils.isEmpty(texts) && texts.containsKey(tag)) {
            return texts.get(tag);
        } else {
            return null;
        }
    }
}
