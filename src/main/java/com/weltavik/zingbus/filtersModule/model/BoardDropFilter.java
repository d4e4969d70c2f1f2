/*
 * Station id paired with a flag telling boarding from dropping.
 */
package com.weltavik.zingbus.filtersModule.model;

public class BoardDropFilter {
  public String id;

  public boolean isBoard;
}
