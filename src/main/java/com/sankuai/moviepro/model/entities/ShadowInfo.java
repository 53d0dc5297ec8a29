/*
 * Public-field record of a shadowId with its name, cinemaNum and foundingTime strings.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ShadowInfo {
    public String cinemaNum;
    public String foundingTime;
    public int shadowId;
    public String shadowName;
}
