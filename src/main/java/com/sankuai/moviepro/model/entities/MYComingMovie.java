/*
 * Describes one film entry in short-named public fields: longs and ints such as id, wish and dur,
 * the float sc, and many strings. isReleased is read directly, with no logic attached.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = ":data:movies")
public class MYComingMovie {

    public String dir;
    public String boxUnit;
    public String ver;
    public boolean hasRrt;
    public String nm;
    public int wish;
    public String desc;
    public String sumBox;
    public String scm;
    public String cat;
    public long id;
    public String img;
    public int dur;
    public String time;
    public String star;
    public String rt;
    public float sc;
    //是否已上映
    public boolean isReleased;

}
