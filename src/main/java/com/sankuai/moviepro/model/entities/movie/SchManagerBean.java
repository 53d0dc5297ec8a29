/*
 * One focus-list entry with an id, a name and an address. Its ParseNodePath names :data:focusList,
 * the same list that SchManagerDataBean holds as focusList.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;

@ParseNodePath(path = ":data:focusList")
public class SchManagerBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int commonId;
    public String name;
    public String address;
}
