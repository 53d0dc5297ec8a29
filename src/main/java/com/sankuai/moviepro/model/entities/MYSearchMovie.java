/*
 * One search hit in public fields: flags as booleans or ints, the long id, the float sc and the
 * rest as strings.
 */
package com.sankuai.moviepro.model.entities;

public class MYSearchMovie {

    public int type;
    public boolean globalReleased;
    public long id;
    public int showst;
    public String rt;
    public String nm;
    public float sc;
    public int wish;
    public String enm;
    public String cat;
    public String img;
    public int wishst;
    public int dur;
    public String ver;
    public String show;

}
