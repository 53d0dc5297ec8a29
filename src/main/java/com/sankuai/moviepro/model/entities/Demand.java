/*
 * Describes one posted recruitment demand in public fields: its project, review state, hiring
 * state, city, dates, salary and recommendation settings.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ParseNodePath
public class Demand {


    /**
     * Source-only marker for solveStatus, meant for UNSOLVED and SOLVED. It is not kept at
     * runtime, so it puts no limit on the stored int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SOLVE_STATUS {

    }

    /**
     * Same kind of source-only marker for checkStatus, meant for NEW, APPROVED and REJECTED.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CHECK_STATUS {

    }

    /**
     * UNSOLVED and NEW share 0, and SOLVED and APPROVED share 1. A number therefore has meaning
     * only together with the field it is stored in.
     */
    public static final int UNSOLVED = 0;
    public static final int SOLVED = 1;

    public static final int NEW = 0;
    public static final int APPROVED = 1;
    public static final int REJECTED = 2;

    public String created;
    public long id;
    public boolean deleted;
    public String operator;
    public long projectId;
    public String projectTitle;
    public String title;

    public int pageView;
    // 申请人数
    public int applyNum;
    // 用户ID
    public int userId;
    // 用户姓名
    public String userName;
    // 审核状态
    @CHECK_STATUS
    public int checkStatus;
    // 拒绝原因
    public String reason;
    // 招聘状态
    @SOLVE_STATUS
    public int solveStatus;
    public String detail;
    // 招聘截止日期
    public String endDate;
    // 城市ID
    public int cityId;
    // 工作城市
    public String cityName;
    // 开始工作时间
    public String startDate;
    // 是否为推荐需求
    public boolean recommended;
    // 是否热门
    public boolean hot;
    // 限制申请次数
    public int limitNum;
    // 详细工作地点
    public String position;
    // 月薪酬
    public int salary;

    public String language;
    public String recEndDate;

    public int recSettingWeight;
    public String recStartDate;

    public int recommendWeight;

    public String solveType;

    public String modified;
}
