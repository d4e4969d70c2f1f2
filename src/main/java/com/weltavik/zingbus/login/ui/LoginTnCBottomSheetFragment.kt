/*
 * Bottom sheet that shows the login terms and conditions as a scrolling list of numbered sections.
 * onViewCreated builds fourteen hard-coded LoginTncModel sections in display order and hands them
 * to the inner TnCAdapter, whose ViewHolder caches the item layout's views. On each bind the
 * adapter resets the optional text views, then shows each one only if the model has text for it.
 * The first row also gets an intro block and the last row a closing block. The binding exists only
 * from onCreateView to onDestroyView, and the close label dismisses the sheet.
 */
package com.weltavik.zingbus.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.FragmentLoginTnCBottomSheetListDialogBinding
import com.weltavik.zingbus.databinding.FragmentLoginTnCBottomSheetListDialogItemBinding
import com.weltavik.zingbus.login.LoginTncModel

/**
 * Same key string that newInstance writes its count under.
 */
const val ARG_ITEM_COUNT = "item_count"

/**
 * Holds no content state of its own: the section list is rebuilt every time the view is created,
 * so nothing needs saving when the fragment is recreated.
 */
class LoginTnCBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Nullable backing field, so the view tree can be released in onDestroyView while the fragment
     * instance lives on.
     */
    private var _binding: FragmentLoginTnCBottomSheetListDialogBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment creates its dialog before onCreateView, so the sheet can be forced open
        // to full height here; if the dialog is not a BottomSheetDialog, the as? cast gives null
        // and this step is skipped.
        val dialog = dialog as? BottomSheetDialog
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = FragmentLoginTnCBottomSheetListDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Runs after onCreateView, so binding is set here; the whole section list is rebuilt on each
     * view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The order of this list is the display order, and the adapter numbers rows by index, so
        // inserting or moving an entry renumbers every heading after it.
        val item = ArrayList<LoginTncModel>()

        // One variable is reassigned to a new LoginTncModel for each section; mutating a single
        // instance instead would put the same object in the list fourteen times.
        var model= LoginTncModel()
        model.header = "USE OF THIS SITE"
        model.dscTop = "The Site is for personal, non-commercial use. By accessing the Site, you confirm that:"
        model.bulletOne = "You are at least 18 years old or are using the Site under the supervision of a guardian."
        model.bulletTwo = "You will comply with applicable laws and regulations while using the Site."
        // Empty strings mark unused bullet slots; the adapter hides any bullet whose text is null
        // or empty.
        model.bulletThree = ""
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = "By merely accessing or using the Site, you acknowledge and agree to be bound by these Terms and any other applicable policies. Zingbus reserves the right to amend these Terms at any time without prior notice, and your continued use of the Site constitutes acceptance of the revised Terms. You hereby confirm by accessing this website that You have read over the updated contents of Terms and Conditions of this website."
        item.add(model)

        model= LoginTncModel()
        model.header = "PRIVACY PRACTICES"
        model.dscTop = "We understand the importance of safeguarding your personal information. Your personal data is handled according to our Privacy Policy, which outlines how we collect, use, and protect your information. By using our Services, you consent to these practices."
        // A section with only a top description leaves every other field empty, so its row shows
        // just the number, the header and dscTop.
        model.bulletOne = ""
        model.bulletTwo = ""
        model.bulletThree = ""
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = ""
        item.add(model)

        model= LoginTncModel()
        model.header = "YOUR ACCOUNT"
        model.dscTop = "This Site is intended for use by adults. You are responsible for maintaining the confidentiality of your account credentials and all activities conducted under your account. You agree to:"
        model.bulletOne = "Provide accurate and complete information during registration."
        model.bulletTwo = "Immediately notify Zingbus of unauthorized account access."
        model.bulletThree = ""
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = "Zingbus reserves the right to terminate accounts or refuse service for violations of these Terms."
        item.add(model)

        model= LoginTncModel()
        model.header = "INTELLECTUAL PROPERTY RIGHTS"
        model.dscTop = "The \"Zingbus\" name, logo, and all related trademarks, service marks, and content on the Site (\"Content\") are owned by or licensed to Zingbus. Unauthorized use of Content, including reproduction, modification, distribution, or display, is prohibited. Access to the Site does not grant any license to use Zingbus's intellectual property."
        model.bulletOne = ""
        model.bulletTwo = ""
        model.bulletThree = ""
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = ""
        item.add(model)

        model= LoginTncModel()
        model.header = "USER CONTENT"
        model.dscTop = "You are solely responsible for any content you upload, post, or transmit through the Site, including but not limited to reviews, feedback, and communications (\"User Content\"). You agree not to:"
        model.bulletOne = "Upload content that infringes on the intellectual property rights of others."
        model.bulletTwo = "Post obscene, defamatory, or harmful material."
        model.bulletThree = "Transmit viruses or malicious code."
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = "Zingbus reserves the right to remove User Content violating these Terms and may terminate accounts associated with such violations."
        item.add(model)

        // This is the only section that fills all six bullet slots, the most the item layout can
        // show.
        model= LoginTncModel()
        model.header = "PROMOTIONAL COMMUNICATIONS CONSENT"
        model.dscTop = "You consent to receiving promotional communications from zingbus through various mediums and channels, including but not limited to:"
        model.bulletOne = "WhatsApp"
        model.bulletTwo = "SMS"
        model.bulletThree = "OBD & IVR Calls"
        model .bulletFour = "Emails"
        model .bulletFive = "Google RCS"
        model .bulletSix = "Push Notifications"
        model.dscDown = "By using the zingbus app or website, you acknowledge and accept these communication methods. You may manage your preferences or opt out where applicable."
        item.add(model)

        model= LoginTncModel()
        model.header = "SITE SECURITY"
        model.dscTop = "You are prohibited from violating or attempting to violate the security of the Site, including:"
        model.bulletOne = "Accessing data not intended for you or breaching authentication measures."
        model.bulletTwo = "Attempting to disrupt service by introducing malicious software, spamming, or overloading the system."
        model.bulletThree = "Using unauthorized tools to navigate or search the Site."
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = "Zingbus reserves the right to investigate and take legal action for violations."
        item.add(model)

        model= LoginTncModel()
        model.header = "LIMITATION OF LIABILITY"
        model.dscTop = "The Site and Services are provided \"as is\" without warranties of any kind. Zingbus is not liable for:"
        model.bulletOne = "Errors, delays, or interruptions in Services."
        model.bulletTwo = "Loss of data or damage resulting from unauthorized access."
        model.bulletThree = "External links or third-party content."
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = "Zingbus's maximum liability, in any case, shall not exceed the amount paid by the user for the specific service."
        item.add(model)

        model= LoginTncModel()
        model.header = "THIRD-PARTY LINKS"
        model.dscTop = "The Site may contain links to third-party websites for user convenience. Zingbus does not endorse or assume responsibility for third-party content or policies. Accessing third-party sites is at your own risk."
        model.bulletOne = ""
        model.bulletTwo = ""
        model.bulletThree = ""
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = ""
        item.add(model)

        model= LoginTncModel()
        model.header = "GOVERNING LAW AND JURISDICTION"
        model.dscTop = "These Terms are governed by the laws of India. Any disputes arising out of these Terms shall be subject to the exclusive jurisdiction of courts at Delhi."
        model.bulletOne = ""
        model.bulletTwo = ""
        model.bulletThree = ""
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = ""
        item.add(model)

        model= LoginTncModel()
        model.header = "TERMINATION"
        model.dscTop = "Zingbus reserves the right to terminate access to the Site and Services without prior notice if these Terms are violated. Upon termination, you must discontinue use and destroy any materials obtained from the Site."
        model.bulletOne = ""
        model.bulletTwo = ""
        model.bulletThree = ""
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = ""
        item.add(model)

        model= LoginTncModel()
        model.header = "ENTIRE AGREEMENT"
        model.dscTop = "These Terms, along with other applicable policies, constitute the complete agreement between you and Zingbus regarding the use of the Site and Services, superseding prior agreements or communications."
        model.bulletOne = ""
        model.bulletTwo = ""
        model.bulletThree = ""
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = ""
        item.add(model)

        model= LoginTncModel()
        model.header = "CONTACT INFORMATION"
        model.dscTop = "For queries or assistance:"
        model.bulletOne = "Email: care@travel.example"
        model.bulletTwo = "Customer Care: +91-0000000001"
        model.bulletThree = "Operating Hours: 10 AM to 6 PM"
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = ""
        item.add(model)

        // This is the last entry, so besides its own fields it gets the closing block that
        // onBindViewHolder adds at index data.size - 1.
        model= LoginTncModel()
        model.header = "CONTACT FOR GRIEVANCES AGAINST CUSTOMER SUPPORT TEAM OR OUR TERMS & CONDITIONS:"
        // This is a single space, not an empty string, so isNullOrEmpty is false and dscTop is
        // shown with blank text.
        model.dscTop = " "
        model.bulletOne = "Email: grievances@travel.example"
        model.bulletTwo = "WhatsApp (messages only): +91-0000000002 (calling not available)"
        model.bulletThree = ""
        model .bulletFour = ""
        model .bulletFive = ""
        model .bulletSix = ""
        model.dscDown = ""
        item.add(model)




        // The adapter is given this list once and no change notification follows, so the rows are
        // exactly the fourteen sections built above.
        binding?.list?.layoutManager = LinearLayoutManager(context)
        binding?.list?.adapter = TnCAdapter(item)

        // The close label only dismisses the sheet; no result is passed back to the caller.
        binding?.tvClose?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * super runs first, then the reference is cleared so the destroyed view tree is not kept alive
     * by the fragment, for example while it sits in the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * DialogFragment builds its dialog with getTheme(), so this style applies to the whole bottom
     * sheet.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }



    /**
     * Caches every view of one section row so that binding does not look them up again; it is
     * private and nested, so only this fragment's adapter uses it.
     */
    private class ViewHolder(binding: FragmentLoginTnCBottomSheetListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        internal val tvEffectiveDate = binding.tvEffectiveDate
        internal val tvWelcomeDsc = binding.tvWelcomeDsc
        internal val text = binding.text
        /**
         * This is the view that shows the section number, not an adapter index.
         */
        internal val position = binding.position
        internal val dscTop = binding.dscTop
        internal val dscDown = binding.dscDown
        internal val bulletOne = binding.bulletOne
        internal val bulletTwo = binding.bulletTwo
        internal val bulletThree = binding.bulletThree
        internal val bulletFour = binding.bulletFour
        internal val bulletFive = binding.bulletFive
        internal val bulletSix = binding.bulletSix
        internal val dscLast = binding.dscLast
        /**
         * tvView2, tvView3, dscTwo, bullet1 and bullet2 belong to the last-row closing area and
         * are hidden at the start of every bind.
         */
        internal val tvView2 = binding.tvView2
        internal val tvView3 = binding.tvView3
        internal val dscTwo = binding.dscTwo
        internal val bullet1 = binding.bullet1
        internal val bullet2 = binding.bullet2


    }

    /**
     * It keeps a reference to the given list; the item count is data.size and each bind reads the
     * model at its index.
     */
    private inner class TnCAdapter(private val data: ArrayList<LoginTncModel>) :
        RecyclerView.Adapter<ViewHolder>() {

        /**
         * There is a single view type: every section uses the same item layout, and each row hides
         * the parts it does not need.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            return ViewHolder(
                FragmentLoginTnCBottomSheetListDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

        }

        override fun getItemCount(): Int {
            return data.size
        }


        /**
         * Recycled holders keep the visibility from the row they last showed, so each optional
         * view is reset or set explicitly here before the text is applied.
         */
        override fun onBindViewHolder(holder: ViewHolder, pos: Int) {

            // The list never changes after the adapter is set, so this index and pos point to the
            // same row.
            val position = holder.absoluteAdapterPosition

            // Hides the views that only some rows use; the branches below turn them back on where
            // they apply.
            holder.text.visibility = View.GONE
            holder.position.visibility = View.GONE
            holder.dscLast.visibility = View.GONE
            holder.tvView2.visibility = View.GONE
            holder.tvView3.visibility = View.GONE
            holder.dscTwo.visibility = View.GONE
            holder.bullet1.visibility = View.GONE
            holder.bullet2.visibility = View.GONE

            // Every built section has a header, so this branch runs for each row; a row without a
            // header would skip all the text binding below.
            if (!data[pos].header.isNullOrEmpty()) {
                holder.text.visibility = View.VISIBLE
                holder.position.visibility = View.VISIBLE

                holder.text.text = data[position].header
                // Numbering starts at 1 from the list index: position 5, the
                // promotional-communications section, shows "6.".
                holder.position.text = "${(position + 1).toString()}."

                // dscTop and the first-row intro views start hidden on each bind and are shown
                // only by the checks below.
                holder.dscTop.visibility= View.GONE
                holder.tvWelcomeDsc.visibility = View.GONE
                holder.tvEffectiveDate.visibility = View.GONE


                // First row only: adds the effective-date line and the welcome paragraph above the
                // first section's text.
                if(position==0) {
                    holder.tvWelcomeDsc.visibility = View.VISIBLE
                    holder.tvEffectiveDate.visibility = View.VISIBLE
                    holder.tvEffectiveDate.text = "Effective Date: 21 March 2025"
                    holder.tvWelcomeDsc.text = "Welcome to www.travel.example (\"Site\" or \"Zingbus\"), owned and operated by Example Transit Private Limited (\"Zingbus\") with its registered office at 1 Example Road, Sector 0, Example City 000000. By accessing or using our Site, mobile application, or services (collectively \"Services\"), you agree to abide by these Terms and Conditions (\"Terms\"), along with our Privacy Policy, Refund and Cancellation Policy, and other related policies. If you do not agree with these Terms, please refrain from using our Services."


                }


                // The grievance row's single-space dscTop passes this check, so the view is shown.
                if (!data[position].dscTop.isNullOrEmpty())
                {
                    holder.dscTop.visibility= View.VISIBLE
                    holder.dscTop.text=data[position].dscTop
                }

                // Last row only (index 13 of the fourteen sections): shows dscLast together with
                // tvView2 and tvView3 below the section's own text.
                if(position==data.size-1){
                    holder.dscTwo.text="For contacting the grievance officer:"
                    holder.bullet1.text="● Email: compliance@legal-desk.example"
                    holder.bullet2.text="● Whatsapp: +91 0000000002"

                    holder.dscTwo.visibility=View.GONE
                    holder.bullet1.visibility=View.GONE
                    holder.bullet2.visibility=View.GONE

                    holder.dscLast.visibility = View.VISIBLE
                    holder.tvView2.visibility = View.VISIBLE
                    holder.tvView3.visibility = View.VISIBLE
                    holder.dscLast.text="Zingbus reserves the right to modify these Terms and encourages periodic review to stay informed about updates."
                }

                // Each optional text below follows the same pattern: hide it, then show it with
                // the model's text only when that text is non-empty, so a recycled row never keeps
                // stale content visible.
                holder.dscDown.visibility = View.GONE
                if (!data[position].dscDown.isNullOrEmpty())
                {
                    holder.dscDown.visibility = View.VISIBLE
                    holder.dscDown.text=data[position].dscDown
                }

                // Bullets get a "● " prefix, so "WhatsApp" is shown as "● WhatsApp".
                holder.bulletOne.visibility = View.GONE
                if (!data[position].bulletOne.isNullOrEmpty())
                {
                    holder.bulletOne.visibility = View.VISIBLE
                    holder.bulletOne.text="● "+data[position].bulletOne
                }

                holder.bulletTwo.visibility = View.GONE
                if (!data[position].bulletTwo.isNullOrEmpty())
                {
                    holder.bulletTwo.visibility = View.VISIBLE
                    holder.bulletTwo.text="● "+data[position].bulletTwo
                }

                holder.bulletThree.visibility = View.GONE
                if (!data[position].bulletThree.isNullOrEmpty())
                {
                    holder.bulletThree.visibility = View.VISIBLE
                    holder.bulletThree.text="● "+data[position].bulletThree
                }

                holder.bulletFour.visibility = View.GONE
                if (!data[position].bulletFour.isNullOrEmpty())
                {
                    holder.bulletFour.visibility = View.VISIBLE
                    holder.bulletFour.text="● "+data[position].bulletFour
                }

                holder.bulletFive.visibility = View.GONE
                if (!data[position].bulletFive.isNullOrEmpty())
                {
                    holder.bulletFive.visibility = View.VISIBLE
                    holder.bulletFive.text="● "+data[position].bulletFive
                }

                holder.bulletSix.visibility = View.GONE
                if (!data[position].bulletSix.isNullOrEmpty())
                {
                    holder.bulletSix.visibility = View.VISIBLE
                    holder.bulletSix.text="● "+data[position].bulletSix
                }

            }




        }

    }

    companion object {

        /**
         * Stores itemCount in the arguments Bundle under the same key as ARG_ITEM_COUNT, so the
         * value survives fragment recreation.
         */
        fun newInstance(itemCount: Int): LoginTnCBottomSheetFragment =
            LoginTnCBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt("item_count", itemCount)
                }
            }
    }
}
