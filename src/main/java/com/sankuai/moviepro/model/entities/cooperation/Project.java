/*
 * A cooperation project with its descriptive text, cost, dates, review and recommendation fields,
 * the positions it needs, and demand counts.
 */
package com.sankuai.moviepro.model.entities.cooperation;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class Project {
    public long id;
    public String title;
    public String category;
    public int userId;
    public String avatar;
    public String introduction;
    public String summary;
    public String cost;
    public String startDate;
    public String created;
    public String modified;
    public String hotBackground;
    public String reason;
    public String operator;
    public int recSettingWeight;
    public int recommendWeight;
    public String recStrtDate;
    public String recEndDate;
    public boolean deleted;
    public int checkStatusEnum;
    public List<String> demandPositions;
    public int demandNum;
    public int checkedDemandNum;
    public List<String> topics;
    public boolean needAdditionalFields;
    /**
     * Starts at -1, so an instance whose stage is never assigned can be told apart from stage 0.
     */
    public int stage = -1;
}
