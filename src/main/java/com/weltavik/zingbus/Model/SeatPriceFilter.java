package com.weltavik.zingbus.Model;

/**
 * price is an int, and price_display holds its separate string form.
 */
public class SeatPriceFilter {
    public int count;
    public int price;
    public String price_display;

    // the V3 seat chart's price chips (SeatFilterUtils, SeatPriceFilterAdapter)
    public int displayAmount;
    public int amountAfterDiscount;
    public int zingpassDiscountForSeat;
    public int earlyAccessCardDiscountForSeat;
    public boolean isSelected;
    public String catagory;
}
