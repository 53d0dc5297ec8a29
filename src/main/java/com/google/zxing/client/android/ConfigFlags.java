/*
 * Holds one global mutable boolean flag, true by default.
 */
package com.google.zxing.client.android;

public final class ConfigFlags {

  public static boolean enabled = true;
}
