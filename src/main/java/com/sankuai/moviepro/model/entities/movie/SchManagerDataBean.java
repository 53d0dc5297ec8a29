/*
 * Serializable wrapper around a focusList of SchManagerBean entries, annotated with ParseNodePath
 * using its default path.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;
import java.util.List;

@ParseNodePath
public class SchManagerDataBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SchManagerBean> focusList;
}
