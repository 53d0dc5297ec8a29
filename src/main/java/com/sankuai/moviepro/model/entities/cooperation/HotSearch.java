/*
 * A hot search entry with id, type, title, sort order and timestamps.
 */
package com.sankuai.moviepro.model.entities.cooperation;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class HotSearch {
    public int id;
    public int type;
    public String title;
    public int sort;
    public String created;
    public String modified;
}
