/*
 * Data holder for one application record, linking a user and their profile to a demand, with date
 * strings kept as received.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;

@ParseNodePath
public class ApplyRecord {
    public long id;
    public long userId;
    public ProUser proUser;
    public Demand demand;
    public String createDate;
    public String created;
    public String modified;
}
