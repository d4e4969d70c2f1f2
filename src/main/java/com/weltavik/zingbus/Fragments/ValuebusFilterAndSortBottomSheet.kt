/*
 * Shows a bottom sheet where the user picks one bus sort, by departure, arrival or price, each in
 * either direction, and passes the choice back through a listener. On open it reads the saved sort
 * list from a storage object and repaints the buttons to match. Each of the six sort buttons
 * records its type and direction in two fields, then calls one shared method. That method updates
 * a list holding at most one SortingModel and recolours all buttons and the apply button. Reset
 * and apply both dismiss the sheet before calling the listener.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.SortingModel
import com.weltavik.zingbus.Model.SortingValue
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.ValuebusFilterDialogBinding
import com.weltavik.zingbus.storage.FiltersAndSortingStorage

/**
 * The listener comes in through the constructor, and the reset and apply handlers call it after
 * the sheet is dismissed.
 */
class ValuebusFilterAndSortBottomSheet(
    var listener: ValueBusFilterAndSortListener
) : BottomSheetDialogFragment() {

    /**
     * Stays null until onCreateView inflates the layout, so every view access goes through a safe
     * call and does nothing before then.
     */
    var binding: ValuebusFilterDialogBinding? = null
    /**
     * A new storage instance is made for each sheet, and its filterSorting value is read once in
     * onViewCreated.
     */
    val filtersAndSortingStorage = FiltersAndSortingStorage()
    /**
     * Holds the current sort type, using the codes listed above
     * valuebusFilterSelectionUnselection; 4 means the last selection was switched off.
     */
    var valueBusSortType = 0
    /**
     * True means low to high. This value and valueBusSortType are what the shared method stores in
     * the new SortingModel, so click handlers set both before calling it.
     */
    var valueBusSortValue = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom style is set in onCreate because setStyle must run before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set the state to expanded when the dialog is created
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // attachToParent is false because the fragment returns the root view itself and the dialog
        // adds it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.valuebus_filter_dialog,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close button
        binding?.imgFilterSearchClose?.setOnClickListener { dismiss() }

        // The click lambdas below capture this local variable, so they all work on the one list
        // chosen here: either a new empty list or the list held by storage.
        var sortingModelArrayList = filtersAndSortingStorage.filterSorting
        if (sortingModelArrayList == null) {
            sortingModelArrayList = ArrayList()
            // With no saved sort there is nothing to apply, so the apply button starts with the
            // disabled grey background.
            binding?.llApplyFilter?.background = context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.filter_grey_disable
                )
            }
        } else if (filtersAndSortingStorage.filterSorting.isEmpty()) {
            sortingModelArrayList = ArrayList()
            binding?.llApplyFilter?.background = context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.filter_grey_disable
                )
            }
        } else {
            sortingModelArrayList = filtersAndSortingStorage.filterSorting
            // Only a first entry flagged isSorting is restored. A non-sorting first entry leaves
            // the buttons as the layout drew them but still allows apply.
            if (sortingModelArrayList.isNotEmpty() && sortingModelArrayList[0].isSorting) {
                valueBusSortType = sortingModelArrayList[0].sortingType
                valueBusSortValue = sortingModelArrayList[0].sortingValue.isLowToHigh
                // Passing false only repaints the buttons for the saved type and direction and
                // leaves the list as it is.
                valuebusFilterSelectionUnselection(
                    valueBusSortValue,
                    valueBusSortType,
                    sortingModelArrayList,
                    false
                )
            }
        }

        // The six handlers differ only in type code (2 price, 1 arrival, 0 departure) and
        // direction, so each button press is one toggle through the shared method.
        binding?.llPricelh?.setOnClickListener {
            valueBusSortType = 2
            valueBusSortValue = true
            valuebusFilterSelectionUnselection(
                true,
                2,
                sortingModelArrayList,
                true
            )
        }

        binding?.llPricehl?.setOnClickListener {
            valueBusSortType = 2
            valueBusSortValue = false
            valuebusFilterSelectionUnselection(
                false,
                2,
                sortingModelArrayList,
                true
            )
        }

        binding?.llArrivallh?.setOnClickListener {
            valueBusSortType = 1
            valueBusSortValue = true
            valuebusFilterSelectionUnselection(
                true,
                1,
                sortingModelArrayList,
                true
            )
        }

        binding?.llArrivalhl?.setOnClickListener {
            valueBusSortType = 1
            valueBusSortValue = false
            valuebusFilterSelectionUnselection(
                false,
                1,
                sortingModelArrayList,
                true
            )
        }

        binding?.llDeaprturelh?.setOnClickListener {
            valueBusSortType = 0
            valueBusSortValue = true
            valuebusFilterSelectionUnselection(
                true,
                0,
                sortingModelArrayList,
                true
            )
        }

        binding?.llDeaprturehl?.setOnClickListener {
            valueBusSortType = 0
            valueBusSortValue = false
            valuebusFilterSelectionUnselection(
                false,
                0,
                sortingModelArrayList,
                true
            )
        }

        // Reset filter
        binding?.llResetFilter?.setOnClickListener {
            // The sheet closes first. The model then carries isSorting false with the last type
            // and direction, which may be type 4 after a toggle off.
            dismiss()
            val sortingModel = SortingModel(
                false,
                valueBusSortType,
                SortingValue(valueBusSortValue)
            )
            listener.onResetClick(sortingModel)
        }

        // Apply filter
        binding?.llApplyFilter?.setOnClickListener {
            // An empty list means nothing is selected, so a tap on the greyed apply button does
            // nothing and the sheet stays open.
            if (sortingModelArrayList.isNotEmpty()) {
                dismiss()
                listener.onApplyClick(sortingModelArrayList[0])
            }
        }
    }

    // Sort types: 0 departure, 1 arrival, 2 price, 4 no sorting
    fun valuebusFilterSelectionUnselection(
        isLowToHigh: Boolean, sortingType: Int,
        sortingModelArrayList: MutableList<SortingModel>, isSortingClicked: Boolean
    ) {
        // Shadows the parameter so that a toggle off can switch the repaint below to 4, greying
        // every button.
        var sortingType = sortingType

        // The list changes only on a user tap. Calls made while restoring state skip this block
        // and just repaint.
        if (isSortingClicked) {
            if (sortingModelArrayList.isNotEmpty()) {
                // Tapping the option that is already active clears it. For example, with [sorting,
                // type 2, low to high] saved, tapping price low to high empties the list, sets
                // type 4 and disables apply.
                if (sortingModelArrayList[0].isSorting &&
                    sortingModelArrayList[0].sortingType == sortingType &&
                    sortingModelArrayList[0].sortingValue
                        .isLowToHigh == isLowToHigh
                ) {
                    // Setting the field as well keeps a later reset reporting 4 rather than the
                    // cleared option.
                    valueBusSortType = 4
                    sortingType = 4
                    sortingModelArrayList.clear()
                } else {
                    sortingModelArrayList.clear()
                    // Any other tap replaces the entry, so the list never holds more than one
                    // model. The new model uses the fields, which the click handlers set to match
                    // the parameters; tapping price high to low gives [true, 2, false].
                    sortingModelArrayList.add(
                        SortingModel(
                            true, valueBusSortType,
                            SortingValue(valueBusSortValue)
                        )
                    )
                }
            } else {
                sortingModelArrayList.add(
                    SortingModel(
                        true, valueBusSortType,
                        SortingValue(valueBusSortValue)
                    )
                )
            }
        }

        // Each type block paints its own pair of buttons. The selected direction gets a purple
        // fill and white text, and the other gets a grey border and purple text. When the block's
        // type is not the selected one, both of its buttons are grey, so exactly one button or
        // none ends up highlighted.
        if (sortingType == 0) {
            if (isLowToHigh) {
                binding?.llDeaprturelh?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let {
                    binding?.txtDeparturelh?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.white
                        )
                    )
                }
                binding?.llDeaprturehl?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let {
                    binding?.txtDeparturehl?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.bpurple
                        )
                    )
                }
            } else {
                binding?.llDeaprturelh?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let {
                    binding?.txtDeparturelh?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.bpurple
                        )
                    )
                }
                binding?.llDeaprturehl?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let {
                    binding?.txtDeparturehl?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.white
                        )
                    )
                }
            }
        } else {
            binding?.llDeaprturelh?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let {
                binding?.txtDeparturelh?.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bpurple
                    )
                )
            }
            binding?.llDeaprturehl?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let {
                binding?.txtDeparturehl?.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bpurple
                    )
                )
            }
        }

        // Arrival pair, painted the same way as departure, for type code 1.
        if (sortingType == 1) {
            if (isLowToHigh) {
                binding?.llArrivallh?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let {
                    binding?.txtArrivallh?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.white
                        )
                    )
                }
                binding?.llArrivalhl?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let {
                    binding?.txtArrivalhl?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.bpurple
                        )
                    )
                }
            } else {
                binding?.llArrivallh?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let {
                    binding?.txtArrivallh?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.bpurple
                        )
                    )
                }
                binding?.llArrivalhl?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let {
                    binding?.txtArrivalhl?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.white
                        )
                    )
                }
            }
        } else {
            binding?.llArrivallh?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let {
                binding?.txtArrivallh?.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bpurple
                    )
                )
            }
            binding?.llArrivalhl?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let {
                binding?.txtArrivalhl?.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bpurple
                    )
                )
            }
        }

        // Price pair, painted the same way, for type code 2.
        if (sortingType == 2) {
            if (isLowToHigh) {
                binding?.llPricelh?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let {
                    binding?.txtPricelh?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.white
                        )
                    )
                }
                binding?.llPricehl?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let {
                    binding?.txtPricehl?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.bpurple
                        )
                    )
                }
            } else {
                binding?.llPricelh?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let {
                    binding?.txtPricelh?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.bpurple
                        )
                    )
                }
                binding?.llPricehl?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let {
                    binding?.txtPricehl?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.white
                        )
                    )
                }
            }
        } else {
            binding?.llPricelh?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let {
                binding?.txtPricelh?.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bpurple
                    )
                )
            }
            binding?.llPricehl?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let {
                binding?.txtPricehl?.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bpurple
                    )
                )
            }
        }

        // Apply looks disabled only after a toggle off. Every other selection, including the
        // repaint when a saved sort is restored, shows it enabled in pink.
        if (sortingType == 4) {
            binding?.llApplyFilter?.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.filter_grey_disable) }
        } else {
            binding?.llApplyFilter?.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.filter_pink_fill) }
        }
    }

    override fun onPause() {
        super.onPause()
        // The sheet closes whenever the fragment pauses, so it is never shown again after the app
        // comes back to the foreground.
        dismiss()
    }

    /**
     * onResetClick gets a model flagged as not sorting, and onApplyClick gets the single selected
     * model. Both are called only after dismiss.
     */
    interface ValueBusFilterAndSortListener {
        fun onResetClick(sortingModel: SortingModel)
        fun onApplyClick(sortingModel: SortingModel)
    }
}
