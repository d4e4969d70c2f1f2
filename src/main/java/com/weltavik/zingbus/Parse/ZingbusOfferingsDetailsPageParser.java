/*
 * Maps an offerings details JSON object onto ZingbusOfferingsDetailsModel: plain string fields,
 * image and partner-tag string lists, and feature and FAQ lists. Each top-level key is optional
 * and defaults to "" or an empty list. Inside each feature and FAQ entry every field is required,
 * so one incomplete entry throws JSONException and no model is returned.
 */
package com.weltavik.zingbus.Parse;

import com.weltavik.zingbus.Model.Faq;
import com.weltavik.zingbus.Model.Features;
import com.weltavik.zingbus.Model.ZingbusOfferingsDetailsModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZingbusOfferingsDetailsPageParser {

    public static ZingbusOfferingsDetailsModel parseData(JSONObject response) throws JSONException {

        ZingbusOfferingsDetailsModel offerings = new ZingbusOfferingsDetailsModel();

        offerings.offeringsType = parseString(response, "offeringsType");

        offerings.backgroundImgUrl = parseString(response, "backgroundImgUrl");

        offerings.foregroundImgUrl = parseString(response, "foregroundImgUrl");

        offerings.offeringBrandImgUrl = parseString(response, "offeringBrandImgUrl");

        offerings.offeringTagImgUrl = parseString(response, "offeringTagImgUrl");

        offerings.offeringTitle = parseString(response, "offeringTitle");

        offerings.backgroundColor = parseString(response, "backgroundColor");

        offerings.images = parseImages(response, "images");


        offerings.featuresHeading = parseString(response, "featuresHeading");

        offerings.features = parseFeatures(response, "features");

        offerings.faqHeading = parseString(response, "faqHeading");

        offerings.faq = parseFaq(response, "faq");

        offerings.partnerHeading = parseString(response, "partnerHeading");

        offerings.partnerDescription = parseString(response, "partnerDescription");

        offerings.partnerTags = parsePartnerTags(response, "partnerTags");

        return offerings;
    }

    /**
     * Tags are copied as strings in array order; absent, null or empty gives an empty list.
     */
    private static List<String> parsePartnerTags(JSONObject response, String partnerTags) throws JSONException {

        List<String> partnerTagList = new ArrayList<>();

        if(response.has(partnerTags) && !response.isNull(partnerTags))
        {
            JSONArray childArray = response.getJSONArray(partnerTags);

            if(childArray.length()>0)
            {

              for(int j =0; j< childArray.length(); j++)
                    partnerTagList.add(childArray.getString(j));
            }

        }

        return partnerTagList;

    }

    private static List<Faq> parseFaq(JSONObject response, String faq) throws JSONException {

        List<Faq> faqList = new ArrayList<>();

        if(response.has(faq) && !response.isNull(faq))
        {
          JSONArray childArray = response.getJSONArray(faq);

          if(childArray.length()>0)
          {
              for(int j =0; j< childArray.length(); j++)
              {
                  Faq faqObj = new Faq();

                  JSONObject object = childArray.getJSONObject(j);

                  // id, title and description are read with strict getters, so any missing one
                  // throws; isOpen is not taken from JSON and is false for every entry.
                  faqObj.id = object.getInt("id");
                  faqObj.title = object.getString("title");
                  faqObj.description = object.getString("description");
                  faqObj.isOpen = false;

                  faqList.add(faqObj);
              }
          }

        }

        return faqList;
    }

    /**
     * Each feature needs id, img, description and title; a missing one throws and aborts the whole
     * parseData call.
     */
    private static List<Features> parseFeatures(JSONObject response, String features) throws JSONException {


        List<Features> featuresList = new ArrayList<>();

        if(response.has(features) && !response.isNull(features))
        {
            JSONArray childArray = response.getJSONArray(features);
            if(childArray.length()>0)
            {
                for(int j =0; j< childArray.length(); j++)
                {
                    JSONObject object = childArray.getJSONObject(j);

                    Features feature = new Features();

                    feature.id = object.getInt("id");
                    feature.img = object.getString("img");
                    feature.description = object.getString("description");
                    feature.title=object.getString("title");

                    featuresList.add(feature);

                }
            }

        }



        return featuresList;

    }

    /**
     * Image URLs are copied in array order; absent, null or empty gives an empty list.
     */
    private static List<String> parseImages(JSONObject response, String images) throws JSONException {

        List<String> offersImages = new ArrayList<>();

        if(response.has(images)&& !response.isNull(images))
        {

            JSONArray jsonArray = response.getJSONArray(images);

            if(jsonArray.length()>0)
            {
                for(int i = 0; i<jsonArray.length(); i++)
                {
                    offersImages.add(jsonArray.getString(i));
                }

            }

        }
        return offersImages;

    }

    /**
     * Returns "" for an absent or null key, so every string field filled through it is non-null.
     */
    private static String parseString(JSONObject response, String param) throws JSONException {

        if(response.has(param)&& !response.isNull(param))
        {
            return response.getString(param);

        }
        else return "";
    }

}
