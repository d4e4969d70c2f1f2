/*
 * Filter choices gathered for applying to a trip list. Each is-flag sits next to the list or value
 * of its own category: seat types, special features, bus types, departure and arrival slots, sort
 * value, and board and drop stations.
 */
package com.weltavik.zingbus.filtersModule.model;

import java.util.List;

public class FilterApplyModel {
  public boolean isSeatType;
  public List<Integer> seatTypeFilter;

  public boolean isSpecialFeature;
  public List<Integer> specialFeatureFilter;

  public boolean isAc;

  public boolean isSingleSeat;

  public boolean isBusType;
  public List<String> busTypeFilter;

  public boolean isDeparture;
  public List<Integer> departureFilter;

  public boolean isArrival;
  public List<Integer> arrivalFilter;

  public boolean isSortType;
  public int sortVAlue;

  public boolean isBoardFilter;
  public List<FilteringStation> boardFilter;

  public boolean isDropFilter;
  public List<FilteringStation> dropFilter;
}
