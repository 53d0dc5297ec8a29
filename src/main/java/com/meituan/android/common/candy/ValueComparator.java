/*
 * Shared, stateless Comparator that orders Map.Entry objects by their String values through
 * CandyPreprocessor.compareValues. dictionarySort uses it for its first, by-value pass. Because it
 * is a raw Comparator, entries whose values are not Strings fail with ClassCastException.
 */
package com.meituan.android.common.candy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;
import java.util.Map;

final class ValueComparator implements Comparator {

  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ValueComparator instance = new ValueComparator();

  private ValueComparator() {
    // Class cannot be instantiated
  }

  public static Comparator create() {
    return instance;
  }

  @Override
  public int compare(Object o1, Object o2) {

    if (PatchProxy.isSupport(new Object[] { o1, o2 }, this, changeQuickRedirect, false,
        "0f2dc270110b27466ecb0bed82c257b1", 4611686018427387904L)) {
      return (int) PatchProxy.accessDispatch(new Object[] { o1, o2 }, this, changeQuickRedirect,
          false, "0f2dc270110b27466ecb0bed82c257b1");
    } else {
      return CandyPreprocessor.compareValues((Map.Entry) o1, (Map.Entry) o2);
    }
  }
}
