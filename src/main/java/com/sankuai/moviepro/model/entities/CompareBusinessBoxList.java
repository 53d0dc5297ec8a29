/*
 * Pairs an update note string with one CompareBusinessBox per cinema in detail.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class CompareBusinessBoxList {

    public String updateInfo;
    public List<CompareBusinessBox> detail;

}
