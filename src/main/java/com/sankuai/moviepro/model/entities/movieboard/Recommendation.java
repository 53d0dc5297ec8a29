package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * A recommended item: id, title, image url and recWord text, with no behavior.
 */
@ParseNodePath
public class Recommendation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String title;
    public String imgUrl;
    public String recWord;

}
