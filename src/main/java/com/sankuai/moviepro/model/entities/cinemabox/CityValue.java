/*
 * Holds one city choice: id as text, name, pinyin and acronym forms, and a requestKey.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class CityValue {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String pinyinName;
    public String acronym;
    public String name;
    public String requestKey;
}
