/*
 * Integer ids for data-binding properties: all, then viewModel.
 */
package com.yc.oa;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
