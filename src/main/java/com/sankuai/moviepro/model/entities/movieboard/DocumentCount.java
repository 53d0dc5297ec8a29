/*
 * Holds a type value and its total as public, mutable fields.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class DocumentCount {
    public int type;
    public int total;
}
