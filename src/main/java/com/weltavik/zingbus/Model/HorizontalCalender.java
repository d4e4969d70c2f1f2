/*
 * Holds one calendar entry's date in three String forms.
 */
package com.weltavik.zingbus.Model;

public class HorizontalCalender {
    public String display_date;
    public String parse_date;
    public String processing_date;
}
