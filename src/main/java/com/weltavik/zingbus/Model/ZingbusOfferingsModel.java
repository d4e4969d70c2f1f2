/*
 * Wraps a list of ZingbusOfferings entries, which is null until assigned.
 */
package com.weltavik.zingbus.Model;

import java.util.List;

public class ZingbusOfferingsModel {

    public List<ZingbusOfferings> list;

}
