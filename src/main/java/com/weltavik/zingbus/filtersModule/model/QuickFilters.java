/*
 * One quick filter option, holding its display text, selection state and the integer filter code,
 * all set by the constructor.
 */
package com.weltavik.zingbus.filtersModule.model;

public class QuickFilters {
  public String display;
  public boolean isSelected;
  public int filterValue;

  public QuickFilters(String display, boolean isSelected, int filterValue) {
    this.display = display;
    this.isSelected = isSelected;
    this.filterValue = filterValue;
  }
}
