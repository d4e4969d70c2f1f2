package com.weltavik.zingbus.Model;

/**
 * One cached home offer (OfferStorage keeps the list as JSON; no reader takes a field out).
 */
public class HomeOffers {
}
