/*
 * Adapter contract for pinned headers: item count, header position and section id per position,
 * and building a header view.
 */
package com.sankuai.moviepro.common.views.pinned;

import android.view.View;
import android.view.ViewGroup;

public interface PinnedSectionAdapter {

    int getSectionId(int position);

    int getCount();

    View getHeaderView(int position, View convertView, ViewGroup parent);

    boolean isSectionHeader(int position);

    int getHeaderPosition(int position);
}
