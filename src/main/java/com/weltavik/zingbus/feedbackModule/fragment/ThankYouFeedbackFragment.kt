/*
 * Shows a thank-you screen after feedback is given, with text chosen by the "starsGiven" argument.
 * Five or more stars also trigger a Google Play in-app review. The ReviewInfo is requested
 * asynchronously, and showInAppReview launches only once both the activity and reviewInfo are
 * present. The completion listener therefore calls it again after storing the result. The Done
 * button finishes the host activity.
 */
package com.weltavik.zingbus.feedbackModule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.FragmentThankYouFeedbackBinding

class ThankYouFeedbackFragment : Fragment() {
    private var binding : FragmentThankYouFeedbackBinding? = null
    var givenStars: Int = 0
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentThankYouFeedbackBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives 0, which counts as below five stars.
        givenStars = arguments?.getInt("starsGiven") ?: 0
        reviewManager = activity?.let { ReviewManagerFactory.create(it) }
        val request = reviewManager?.requestReviewFlow()
        // reviewInfo is stored only on success. A failed request leaves it null, and no review
        // dialog appears.
        request?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                if (givenStars >= 5) {
                    showInAppReview()
                }
            }
        }
        clickListener()
        // Below 5, for example 3 stars, the "sit back" text is shown with no review prompt. With 5
        // stars, the "glad" text is shown and a review is attempted.
        if (givenStars < 5) {
            binding?.tvDescription?.text = getString(R.string.sit_back_and_relax_we_will_work_on_your_feedback)
        } else {
            binding?.tvDescription?.text = getString(R.string.we_are_glad_that_you_had_a_great_experience)
            showInAppReview()
        }
    }

    private fun clickListener() {
        binding?.btnDone?.setOnClickListener {
            // This ends the whole host activity, not just this fragment.
            activity?.finish()
        }
    }

    fun showInAppReview() {
        // flow stays null unless both the activity and reviewInfo exist, and then the call does
        // nothing.
        val flow = activity?.let { reviewInfo?.let { it1 -> reviewManager?.launchReviewFlow(it, it1) } }
        flow?.addOnCompleteListener { _ ->
            // The flow has finished. The API does not indicate whether the user
            // reviewed or not, or even whether the review dialog was shown. Thus, no
            // matter the result, we continue our app flow.
        }
    }
}
