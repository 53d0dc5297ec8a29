/*
 * A demand posted under a project, with its recruiting details, review fields such as checkStatus
 * and reason, recommendation weights, and solve state.
 */
package com.sankuai.moviepro.model.entities.cooperation;

import com.sankuai.moviepro.model.ParseNodePath;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ParseNodePath
public class Demand {
    /**
     * Values for checkStatus.
     */
    public static final int NEW = 0;
    public static final int APPROVED = 1;
    public static final int REJECTED = 2;

    /**
     * Values for solveStatus. UNSOLVED shares 0 with NEW, so only the field being read tells which
     * set applies.
     */
    public static final int UNSOLVED = 0;
    public static final int SOLVED = 1;


    public long id;
    public int userId;
    public long projectId;
    public String title;
    public String position;
    public String language;
    public int cityId;
    public String cityName;
    public String startDate;
    public String endDate;
    public int limitNum;
    public int applyNum;
    public int salary;
    public String detail;
    public int checkStatus;
    public String reason;
    public int pageView;
    public boolean deleted;
    public String created;
    public String modified;
    public String recStartDate;
    public String recEndDate;
    public int recSettingWeight;
    public int recommendWeight;
    public boolean recommended;
    public boolean hot;
    public String userName;
    public String operator;
    public int solveStatus;
    public String solveType;
    public String projectTitle;

    /**
     * Both annotations have SOURCE retention, so they are gone after compilation and only mark
     * intent in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CHECK_STATUS {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SOLVE_STATUS {
    }
}
