/*
 * Holds one company row for a board: id, full, short and English names, logo, box text with its
 * unit, a count, representative text, a list of scope strings and a rank number.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

//公司信息
public class Company {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int id;
    public String name;
    public String sName;
    //英文名
    public String enName;
    public String logo;
    public String boxInfo;
    public String boxUnit;
    public int count;
    public String representative;
    public List<String> scope;

    public int rankNum;
}
