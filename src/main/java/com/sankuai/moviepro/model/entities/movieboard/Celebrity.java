/*
 * Holds one person row for a board: id, name, alias and English name, avatar, a count, box text
 * with its unit, position and representative text, a rank number, and the authTextV3 and
 * authIconV3 strings.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

//演员
public class Celebrity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int id;
    public String name;
    public String alias;
    //英文名
    public String enName;
    public String avatar;
    public int count;
    public String boxInfo;
    public String boxUnit;
    public String position;
    public String representative;

    public int rankNum;

    public String authTextV3;
    public String authIconV3;
}
