/*
 * Data holder for one movie in an actor's work list; every value except the int id is a string.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;

public class ActorMovie {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public String stars;
    public String score;
    public String rt;//影片上映时间
}
