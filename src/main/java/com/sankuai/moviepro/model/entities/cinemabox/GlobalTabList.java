/*
 * Lists selectable tabs, each an int id with a name, plus defaultId; nothing here checks that
 * defaultId matches the id of any tab.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class GlobalTabList {
   public static ChangeQuickRedirect changeQuickRedirect;
   public int defaultId;
   public List<Tab> tabList;



   public static class Tab {
      public static ChangeQuickRedirect changeQuickRedirect;
      public int id;
      public String name;
   }

}
