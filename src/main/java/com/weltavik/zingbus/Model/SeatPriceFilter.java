package com.weltavik.zingbus.Model;

/**
 * price is an int, and price_display holds its separate string form.
 */
public class SeatPriceFilter {
    public int count;
    public int price;
    public String price_display;
}
