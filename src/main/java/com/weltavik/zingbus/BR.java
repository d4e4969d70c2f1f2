package com.weltavik.zingbus;

/**
 * Ids of the observable fields and variables of the app's data-binding layouts. The layouts
 * declare no variables, so the only id is _all, which stands for "everything changed".
 */
public class BR {
  public static final int _all = 0;
}
