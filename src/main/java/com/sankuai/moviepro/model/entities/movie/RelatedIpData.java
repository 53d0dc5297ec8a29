/*
 * Related-IP table data: column headers plus one RelatedIpItem per row. @Keep stops shrinking
 * tools from removing or renaming the class.
 */
package com.sankuai.moviepro.model.entities.movie;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@Keep
@ParseNodePath
public class RelatedIpData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RelatedIpHeader> headers;
    public List<RelatedIpItem> list;
    public static final int WORK_TYPE_FILM_TV = 2;
}
