/*
 * One application record: its id, the applicant's user id and profile, date strings, and the
 * demand it belongs to.
 */
package com.sankuai.moviepro.model.entities.cooperation;

import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;

@ParseNodePath
public class ApplyRecord {
    public long id;
    public long userId;
    public String createDate;
    public String created;
    public String modified;
    public ProUser proUser;
    public Demand demand;
}
