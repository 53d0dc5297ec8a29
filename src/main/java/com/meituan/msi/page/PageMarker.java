/*
 * Declares an empty marker type whose instances PageContainer accepts as listeners.
 */
package com.meituan.msi.page;

public interface PageMarker {
}
