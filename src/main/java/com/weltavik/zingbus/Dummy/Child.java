/*
 * Holds one list of SeatGraphModel entries, nested inside Parent's list.
 */
package com.weltavik.zingbus.Dummy;

import com.weltavik.zingbus.Model.SeatGraphModel;

import java.util.List;

public class Child {
    public List<SeatGraphModel> childList;

}
