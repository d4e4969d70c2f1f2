/*
 * Holds content for an offering detail page: type, title, image URLs, partner description and
 * tags, images, features, FAQ entries, section headings and background colour.
 */
package com.weltavik.zingbus.Model;

import java.util.List;

public class ZingbusOfferingsDetailsModel {
    public String offeringsType;
    public String offeringTitle;
    public String backgroundImgUrl;
    public String foregroundImgUrl;
    public String partnerDescription;
    public String offeringBrandImgUrl;
    public List<String> partnerTags;
    public String offeringTagImgUrl;
    public List<String> images;
    public List<Features> features;
    public List<Faq> faq;
    public String partnerHeading;
    public String faqHeading;
    public String featuresHeading;
    public String backgroundColor;

}
