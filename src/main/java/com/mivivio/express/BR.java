/*
 * Holds binding property ids; only _all is defined, as zero.
 */
package com.mivivio.express;

public class BR {
  public static final int _all = 0;
}
