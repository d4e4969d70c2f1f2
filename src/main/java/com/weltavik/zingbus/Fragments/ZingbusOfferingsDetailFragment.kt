/*
 * Shows the detail page for one offering. onViewCreated reads the offering type and header from
 * the fragment arguments, hides the scroll content and starts a request through
 * ZingbusApiController with a progress dialog showing. The reply comes back through the
 * ApiResponse callbacks under event 70. getApiData parses the JSON and, on an "ok" status with a
 * non-empty offering type, fills the header and the four list sections before revealing the
 * content. Any other result dismisses the dialog, shows a toast and goes back. Every UI access
 * goes through the nullable binding with safe calls.
 */
package com.weltavik.zingbus.Fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.weltavik.zingbus.Model.ZingbusOfferingsDetailsModel
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Parse.ZingbusOfferingsDetailsPageParser
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.adapter.ZingbusOfferingFeaturesAdapter
import com.weltavik.zingbus.adapter.ZingbusOfferingOurPartnerAdapter
import com.weltavik.zingbus.adapter.ZingbusOfferingsFaqAdapter
import com.weltavik.zingbus.adapter.ZingbusOfferingsImagesAdapter
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.databinding.FragmentZingbusOfferingsDetailBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.json.JSONException
import org.json.JSONObject

class ZingbusOfferingsDetailFragment : Fragment(),ApiResponse {

    /**
     * Set in onCreateView. Because every access uses a safe call, work done while this is null,
     * such as a late network or image callback, silently does nothing.
     */
    private var binding : FragmentZingbusOfferingsDetailBinding? = null
    /**
     * Sent as the request parameter for the details call. It stays empty if the argument is
     * missing.
     */
    var offeringsType = ""
    /**
     * Used as the title only when the response type is plus, partner, valuebus or lite.
     */
    var offeringsHeader = ""
    /**
     * A single instance is kept so that the dialog shown in hitOfferingsApi is the same one that
     * the response and error callbacks dismiss.
     */
    val zingbusProgressHelper = ZingbusProgressHelper()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentZingbusOfferingsDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offeringsType = arguments?.getString("offeringsType") ?: ""
        offeringsHeader = arguments?.getString("offeringsHeader") ?: ""

        // The content stays hidden until a successful response has filled it, so empty or default
        // layout content is never shown.
        binding?.scroll?.visibility = View.GONE
        // The request is started again every time the view is created.
        hitOfferingsApi()

        binding?.btnOk?.setOnClickListener {

            activity?.onBackPressed()
        }


    }


    private fun hitOfferingsApi() {
        zingbusProgressHelper.showProgressDialog(activity)
        // Passing this fragment as the ApiResponse means the reply arrives in getApiData or
        // getApiError.
        val apiController = ZingbusApiController(activity, this)
        val storage = ZingbusAppStorage()
        val token = storage.token
        apiController.hitZingbusOfferingsDetailsPage(token , offeringsType)
    }

    private fun setImagesAdapter(images: List<String>?) {
        binding?.rvImages?.visibility = View.GONE
        // A null or empty list leaves the strip hidden by the line above.
        if(images != null && images.isNotEmpty()){
            binding?.rvImages?.visibility = View.VISIBLE
            // If the fragment has no context, the adapter is null and the list shows nothing.
            val imagesAdapter = context?.let { ZingbusOfferingsImagesAdapter(it, images) }
            val llm = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            binding?.rvImages?.layoutManager = llm
            binding?.rvImages?.adapter = imagesAdapter
        }

    }

    /**
     * Both views are hidden first, so the section appears only when the checks below pass. A blank
     * heading or a null or empty faq list keeps it hidden.
     */
    private fun setFaqAdapter(data: ZingbusOfferingsDetailsModel) {
        binding?.tvFaq?.visibility = View.GONE
        binding?.rvFaq?.visibility = View.GONE
        if(!data.faqHeading.equals("",true) && data.faq != null){
            if(data.faq.size>0){
                binding?.tvFaq?.visibility = View.VISIBLE
                val faqAdapter = context?.let { ZingbusOfferingsFaqAdapter(it, data.faq) }
                binding?.rvFaq?.layoutManager = LinearLayoutManager(context)
                binding?.rvFaq?.adapter = faqAdapter
                binding?.rvFaq?.visibility = View.VISIBLE
            }

        }

    }

    private fun setFeaturesAdapter(data: ZingbusOfferingsDetailsModel) {
        binding?.tvFeatures?.visibility = View.GONE
        binding?.rvFeatures?.visibility = View.GONE
        // Requires a non-empty heading and a non-null, non-empty feature list. Otherwise the
        // heading and list stay hidden.
        if(!data.featuresHeading.equals("",true) && data.features != null){
            if(data.features.size>0){
                binding?.tvFeatures?.text = data.featuresHeading
                binding?.tvFeatures?.visibility = View.VISIBLE
                val featuresAdapter = context?.let { ZingbusOfferingFeaturesAdapter(it, data.features) }
                binding?.rvFeatures?.layoutManager = LinearLayoutManager(context)
                binding?.rvFeatures?.adapter = featuresAdapter
                binding?.rvFeatures?.visibility = View.VISIBLE
            }

        }

    }

    private fun setOurPartnersAdapter(data: ZingbusOfferingsDetailsModel) {
        binding?.rvOurPartners?.visibility = View.GONE
        binding?.tvOurPartnersDescription?.visibility = View.GONE
        binding?.tvOurPartners?.visibility = View.GONE
        // All three parts are needed: a heading, a description and at least one tag. For example,
        // a heading and description with an empty tag list hide the whole section.
        if(!data.partnerHeading.equals("",true) && !data.partnerDescription.equals("",true) && data.partnerTags != null){
            if(data.partnerTags.size>0){
                binding?.tvOurPartnersDescription?.visibility = View.VISIBLE
                binding?.tvOurPartners?.visibility = View.VISIBLE
                binding?.tvOurPartnersDescription?.text = data.partnerDescription
                binding?.tvOurPartners?.text = data.partnerHeading
                val partnersAdapter = context?.let { ZingbusOfferingOurPartnerAdapter(it, data.partnerTags) }

                binding?.rvOurPartners?.let { rvOurPartners ->
                    val layoutManager = FlexboxLayoutManager(context)
                    layoutManager.setJustifyContent(JustifyContent.CENTER);
                    layoutManager.setAlignItems(AlignItems.CENTER);
                    layoutManager.setFlexDirection(FlexDirection.ROW);
                    layoutManager.setFlexWrap(FlexWrap.WRAP);
                    rvOurPartners.layoutManager = layoutManager
                }

                binding?.rvOurPartners?.adapter = partnersAdapter
                binding?.rvOurPartners?.visibility = View.VISIBLE
            }

        }else{
            // Repeats the hiding done at the top of the method, so the final state matches either
            // way.
            binding?.rvOurPartners?.visibility = View.GONE
            binding?.tvOurPartnersDescription?.visibility = View.GONE
            binding?.tvOurPartners?.visibility = View.GONE
        }

    }

    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        // 70: offerings details page request
        if(events == 70){
            try {
                // A response that is not valid JSON throws JSONException here, which the catch
                // below handles as a failure.
                val jsonObject = argumentData?.response?.let { JSONObject(it) }
                // The status is compared without regard to case, so "OK" and "ok" both pass. A
                // missing statusCode counts as failure.
                if(jsonObject != null && jsonObject.has("statusCode") && jsonObject.getString("statusCode").equals("ok",true)) {
                    // getJSONObject throws JSONException when "data" is absent, which leads to the
                    // same failure path.
                    val data = ZingbusOfferingsDetailsPageParser.parseData(jsonObject.getJSONObject("data"))
                    // An empty offering type in parsed data is treated as a failed load.
                    if(data.offeringsType.equals("",true)){
                        zingbusProgressHelper.dismissProgressDialog()
                        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                        activity?.onBackPressed()
                    }else{
                        // The UI is filled before the dialog is dismissed and the content is
                        // revealed, so the user never sees half-set sections.
                        setDataToUi(data)
                        zingbusProgressHelper.dismissProgressDialog()
                        binding?.scroll?.visibility = View.VISIBLE
                    }
                }else{
                    zingbusProgressHelper.dismissProgressDialog()
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                    activity?.onBackPressed()
                }
            }catch (e: JSONException){
                zingbusProgressHelper.dismissProgressDialog()
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Each section method resets its own visibility before deciding, so sections absent from this
     * response end up hidden.
     */
    private fun setDataToUi(data: ZingbusOfferingsDetailsModel) {

        setHeader(data)
        setImagesAdapter(data.images)
        setFeaturesAdapter(data)
        setOurPartnersAdapter(data)
        setFaqAdapter(data)
    }

    private fun setHeader(data: ZingbusOfferingsDetailsModel) {

        // The header block and description are set for every type. An unknown type keeps the
        // layout's default title, logo and gradient.
        binding?.clUser?.visibility = View.VISIBLE
        binding?.tvDescription?.text = data.offeringTitle

        // The four checks are independent and ignore case, so "Plus" matches here. The types
        // differ only in their logo, look-for image and gradient.
        if(data.offeringsType.equals("plus",true)){
            binding?.tvTitle?.text = offeringsHeader
            binding?.imgLogo?.setImageResource(R.drawable.ic_zingbus_plus_logo_home)
            binding?.imgType?.setImageResource(R.drawable.ic_plus_look_for)
            binding?.clLookFor?.visibility = View.VISIBLE
            binding?.gradient?.setBackgroundResource(R.drawable.gradient_plus)
        }

        if(data.offeringsType.equals("partner",true)){
            binding?.tvTitle?.text = offeringsHeader
            binding?.imgLogo?.setImageResource(R.drawable.ic_partner_bus_logo_home)
            binding?.imgType?.setImageResource(R.drawable.ic_partner_bus_look_for)
            binding?.clLookFor?.visibility = View.VISIBLE
            binding?.gradient?.setBackgroundResource(R.drawable.gradient_partner)
        }

        if(data.offeringsType.equals("valuebus",true)){
            binding?.tvTitle?.text = offeringsHeader
            binding?.imgLogo?.setImageResource(R.drawable.ic_valuebus_logo_home)
            // Valuebus hides the look-for block and is the only type that leaves imgType unset.
            binding?.clLookFor?.visibility = View.GONE
            binding?.gradient?.setBackgroundResource(R.drawable.gradient_valuebus)
        }

        if(data.offeringsType.equals("lite",true)){
            binding?.tvTitle?.text = offeringsHeader
            binding?.imgLogo?.setImageResource(R.drawable.ic_zingbus_lite_logo_home)
            binding?.imgType?.setImageResource(R.drawable.ic_lite_look_for)
            binding?.clLookFor?.visibility = View.VISIBLE
            binding?.gradient?.setBackgroundResource(R.drawable.gradient_lite)
        }


        // Glide loads the image asynchronously and the drawable becomes the header background when
        // it arrives. The safe call on binding covers a view that is gone by then.
        activity?.let {
            Glide.with(it)
                .load(data.backgroundImgUrl)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        binding?.clUser?.setBackground(resource)
                    }
                })
        }
        activity?.let {
            Glide.with(it)
                .load(data.foregroundImgUrl)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The foreground image is applied as the person view's background, not as
                        // an image source.
                        binding?.imgPerson?.setBackground(resource)
                    }
                })
        }

    }

    override fun getApiError(events: Int, error: VolleyError?) {
        // Unlike failures in getApiData, a network error does not go back, so the screen stays
        // open with its content hidden.
        if(events == 70) {
            zingbusProgressHelper.dismissProgressDialog()
            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }


}
