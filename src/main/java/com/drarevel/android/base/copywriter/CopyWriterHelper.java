/*
 * Declares an empty type with no fields or methods.
 */
package com.drarevel.android.base.copywriter;

public class CopyWriterHelper {
}
