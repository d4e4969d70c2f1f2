/*
 * Pairs a seat chart id with its whole-number seat amount.
 */
package com.weltavik.zingbus.Model;

public class SeatChartPrice {

    public String seatChartId;
    public int seatAmount;
}
