/*
 * Describes one project record parsed from JSON, with its review status, demand counts, topics and
 * recommendation settings.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class Project {

    /**
     * Defaults to -1, so a record that never sets stage keeps a value distinct from a real stage
     * 0.
     */
    public int stage = -1;

    public String title;
    public String category;
    public String startDate;
    public String cost;
    public String avatar;
    public String introduction;
    public String summary;
    public long id;
    public int userId;
    public String operator;
    public String created;
    public String modified;
    public boolean deleted;
    public int checkStatusEnum;
    public String reason;
    public boolean needAdditionalFields;
    public List<String> demandPositions;
    public int demandNum;
    public int checkedDemandNum;
    public List<String> topics;
    public String hotBackground;
    public int recSettingWeight;
    public int recommendWeight;
    public String recStrtDate;
    public String recEndDate;

}
