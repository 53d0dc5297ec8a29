/*
 * Declares a schedule view as a DataView over a mixed List of Object, with no methods of its own.
 */
package com.sankuai.moviepro.mvp.views.schedule;

import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface ScheduleView extends DataView<List<Object>> {
}
