/*
 * Station used as a board or drop filter option, holding its trip list and flags for priority,
 * lounge and selection.
 */
package com.weltavik.zingbus.filtersModule.model;

import java.util.List;

public class FilteringStation {
  public String name;

  public boolean isPriorityStation;

  public List<String> trips;

  public boolean isSelected;

  public boolean isLounge;
}
