/*
 * Plain holder for a banner's three text fields and a show flag, with no logic.
 */
package com.weltavik.zingbus.checkoutPackage.model.offersModel;

public class BannerData{
	public String description;
	public String header;
	public String subtitle;
	public boolean show;
}
