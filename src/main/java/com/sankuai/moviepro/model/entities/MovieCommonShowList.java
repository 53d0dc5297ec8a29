/*
 * A list of MovieCommonShow rows with one summary showInfo string.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieCommonShowList {

    public String showInfo;
    public List<MovieCommonShow> list;
}
