/*
 * Holds one deck's seats as a list of Child entries.
 */
package com.weltavik.zingbus.Model;

import com.weltavik.zingbus.Dummy.Child;

import java.util.List;

public class SeatGraph {
    public List<Child> list;
}
