/*
 * Wraps a list of CelebrityContacts, and its ParseNodePath annotation carries the path :data.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath(path = ":data")
public class CelebrityContactsData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<CelebrityContacts> celebrityContacts;
}
