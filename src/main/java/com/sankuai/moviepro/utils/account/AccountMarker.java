/*
 * Declares an empty interface with no methods or constants.
 */
package com.sankuai.moviepro.utils.account;

public interface AccountMarker {
}
