package com.sankuai.moviepro.views.activities;

/**
 * Parameters one screen leaves for a chooser page it opens (stored in PageParamsManager under the
 * page's class name and a key). selectedData is the current choice (read through toString());
 * sourceType 1 means the page runs in an activity of its own and closes it on a pick;
 * selectState/multiSelect (Integer/Boolean) set the selector's mode, null for single pick.
 */
public class PageParams {
    public Object selectedData;
    public int sourceType;
    public Object selectState;
    public Object multiSelect;
    public int requestCode;
}
