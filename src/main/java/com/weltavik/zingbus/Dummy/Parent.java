/*
 * Holds a list of Child objects, each carrying its own SeatGraphModel list.
 */
package com.weltavik.zingbus.Dummy;

import java.util.List;

public class Parent {

 public List<Child> parentList;
}
