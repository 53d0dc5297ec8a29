/*
 * Serializable data holder for one area entry: a name, display flags, a map of selector keys, and
 * a list of child entries of the same type, so entries form a tree.
 */
package com.meituan.android.common.ui.selectorcolum.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AreasInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String firstAlpha;
    public boolean hasAlphabet;
    public boolean isAlphaTitle;
    public boolean isSelected;
    public List<AreasInfo> subAreasInfoList;
    public Map<String, String> selectorKeys;
    public String name;
}
