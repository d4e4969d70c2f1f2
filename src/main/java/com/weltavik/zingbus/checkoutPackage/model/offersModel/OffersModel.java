/*
 * Groups the offer lists and one BannerData; freeCancellationCoupons and tripCoupons both hold
 * TripCoupons.
 */
package com.weltavik.zingbus.checkoutPackage.model.offersModel;

import java.util.List;

public class OffersModel{

	public List<TripCoupons> freeCancellationCoupons;

	public List<TripCoupons> tripCoupons;

	public BannerData bannerData;

	public List<BankOffers> bankOffers;

	public List<GoldCoupons> goldCoupons;

}
