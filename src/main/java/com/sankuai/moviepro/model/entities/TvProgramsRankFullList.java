/*
 * Holds an update-info string plus the list of ProgrammeRate rows it goes with, all as public
 * fields.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class TvProgramsRankFullList {

    public String updateInfo;

    public List<ProgrammeRate> list;
}
