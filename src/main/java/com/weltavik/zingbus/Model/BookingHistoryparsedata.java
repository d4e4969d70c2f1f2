/*
 * Wraps a list of BookingHistoryData entries as one parsed result.
 */
package com.weltavik.zingbus.Model;

import java.util.List;

public class BookingHistoryparsedata {
    public List<BookingHistoryData> data;
}
