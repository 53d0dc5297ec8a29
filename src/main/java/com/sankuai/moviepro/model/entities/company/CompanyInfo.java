/*
 * Holds a company's full profile as parsed data: contact details, people lists, work lists with
 * jump URLs, counts and a nested works overview. It has no logic. Because parent and subsidiary
 * hold further CompanyInfo objects, the structure is recursive, and unset reference fields stay
 * null, so code walking it must expect nested companies and null lists.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class CompanyInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String address;
    /**
     * artistCount and staffCount are separate fields and are not computed from the list sizes
     * here, so a count can differ from the list it sits next to.
     */
    public List<CompanyCelebrity> artist;
    public int artistCount;
    public String email;
    public String enName;
    public int id;
    public String intro;
    public String logo;
    public List<CompanyMovie> movieList;
    public String movieListJumpUrl;
    public String name;
    public String sName;
    public String nature;
    /**
     * Each entry is itself a full CompanyInfo and may carry its own parent and subsidiary lists.
     */
    public List<CompanyInfo> parent;
    public List<String> scope;
    public List<CompanyMovie> showList;
    public String showListJumpUrl;
    public List<CompanyCelebrity> staff;
    public int staffCount;
    public List<CompanyInfo> subsidiary;
    public String tel;
    public CompanyWorkCount totalWorkCount;
    public CompanyWorkCount yearlyWorkCount;
    public PubOrIssueInfo issueInfo;
    public PubOrIssueInfo pubInfo;
    public List<CompanyMovie> tvAndNetList;
    public String tvAndNetListJumpUrl;
    public String webSite;
    public WorksOverview worksOverview;
    public int year;

    public static class WorksOverview {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Dramas dramas;
        public Movies movies;

        public static class Dramas {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String jumpDesc;
            public String jumpUrl;
            /**
             * Dramas reuses Movies.RowsCell, so both sections share one cell layout and the same
             * rendering code can serve either.
             */
            public List<Movies.RowsCell> rows;
            public String title;
        }

        public static class Movies {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String jumpDesc;
            public String jumpUrl;
            public List<RowsCell> rows;
            public String title;

            public static class RowsCell {
                public static ChangeQuickRedirect changeQuickRedirect;
                public List<Rows> cells;
            }
        }

        /**
         * Every value here, including value and color, is a string, so parsing and formatting are
         * left to the reader of this class.
         */
        public static class Rows {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String color;
            public String jumpUrl;
            public String title;
            public String unit;
            public String value;
        }
    }
}
