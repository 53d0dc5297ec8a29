/*
 * A DataView typed to plain Object, adding no methods of its own.
 */
package com.sankuai.moviepro.mvp.views;

public interface SimpleView extends DataView<Object> {
}
