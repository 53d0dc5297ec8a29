/*
 * Adds no methods; it only fixes DataView's payload to ObservableZipData.
 */
package com.sankuai.moviepro.mvp.views.boxoffice;

import com.sankuai.moviepro.model.entities.common.ObservableZipData;
import com.sankuai.moviepro.mvp.views.DataView;

public interface ObservableView extends DataView<ObservableZipData> {
}
