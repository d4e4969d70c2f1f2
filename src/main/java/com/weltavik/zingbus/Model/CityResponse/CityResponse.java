/*
 * Holds a list of display strings beside a list of Cities records, both public.
 */
package com.weltavik.zingbus.Model.CityResponse;

import java.util.List;

public class CityResponse {

    public List<String> displayList;
    public List<Cities> dataList;

    public CityResponse() {
    }
}
