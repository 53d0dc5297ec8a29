/*
 * Source labels for call data; intermediate tasks clone calls with NET.
 */
package retrofit.cache;

public enum DataOrigin {
    NET,
    LOCAL,
    UNSPECIFIED,
    NET_PREFERED
}
