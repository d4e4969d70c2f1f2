package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Custom CalendarView with Gridview and custom forward backward Buttons
 * */

public final class ACustomCalenderBinding implements ViewBinding {

    /**
     * The root view of the calendar.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The "Next" button for navigating to the next month.
     */
    @NonNull
    public final ImageView aCalendarNextButton;

    /**
     * The "Previous" button for navigating to the previous month.
     */
    @NonNull
    public final ImageView aCalendarPrevButton;

    /**
     * The LinearLayout displaying the selected date.
     */
    @NonNull
    public final LinearLayout aDateDisplay;

    /**
     * The TextView displaying the selected date.
     */
    @NonNull
    public final TextView aDateDisplayDate;

    /**
     * The GridView containing the calendar cells.
     */
    @NonNull
    public final GridView gvCalender;

    /**
     * The LinearLayout displaying the header of the calendar.
     */
    @NonNull
    public final LinearLayout calendarHeader;

    /**
     * Parameters list calendarHeader before gvCalender, the reverse of the field order. bind()
     * passes arguments in this parameter order, so any reordering must change both places
     * together.
     */
    private ACustomCalenderBinding(
            @NonNull CardView rootView,
            @NonNull ImageView aCalendarNextButton,
            @NonNull ImageView aCalendarPrevButton,
            @NonNull LinearLayout aDateDisplay,
            @NonNull TextView aDateDisplayDate,
            @NonNull LinearLayout calendarHeader,
            @NonNull GridView gvCalender
    ) {
        this.rootView = rootView;
        this.aCalendarNextButton = aCalendarNextButton;
        this.aCalendarPrevButton = aCalendarPrevButton;
        this.aDateDisplay = aDateDisplay;
        this.aDateDisplayDate = aDateDisplayDate;
        this.calendarHeader = calendarHeader;
        this.gvCalender = gvCalender;
    }

    /**
     * Get the root view of the calendar.
     *
     * @return The root view of the calendar.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflate the calendar layout and return the binding instance.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return The binding instance for the calendar layout.
     */
    @NonNull
    public static ACustomCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated CardView gets no container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the calendar layout and return the binding instance.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach the layout to the parent.
     * @return The binding instance for the calendar layout.
     */
    @NonNull
    public static ACustomCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only supplies layout params; attaching, if asked, happens in the explicit
        // addView below.
        View root = inflater.inflate(R.layout.a_custom_calender, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the calendar layout and return the binding instance.
     *
     * @param rootView The root view of the calendar.
     * @return The binding instance for the calendar layout.
     */
    @NonNull
    public static ACustomCalenderBinding bind(@NonNull View rootView) {
        // Unlike the nested form in the other bindings, each missing view throws at once, so the
        // first absent ID in this order is the one reported.
        int id;

        // Find and bind the "Next" button
        id = R.id.a_calendar_next_button;
        ImageView aCalendarNextButton = ViewBindings.findChildViewById(rootView, id);
        if (aCalendarNextButton == null) {
            // getResourceName gives the full name, for example
            // com.weltavik.zingbus:id/a_calendar_next_button.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find and bind the "Previous" button
        id = R.id.a_calendar_prev_button;
        ImageView aCalendarPrevButton = ViewBindings.findChildViewById(rootView, id);
        if (aCalendarPrevButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find and bind the "Date Display" LinearLayout
        id = R.id.a_date_display;
        LinearLayout aDateDisplay = ViewBindings.findChildViewById(rootView, id);
        if (aDateDisplay == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find and bind the "Date Display Date" TextView
        id = R.id.a_date_display_date;
        // Both the aDateDisplay container and its date TextView are required; a layout keeping
        // only one of them fails here.
        TextView aDateDisplayDate = ViewBindings.findChildViewById(rootView, id);
        if (aDateDisplayDate == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find and bind the "Calendar Header" LinearLayout
        id = R.id.calendar_header;
        LinearLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
        if (calendarHeader == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find and bind the "GridView" for the calendar cells
        id = R.id.gv_calender;
        // The grid is looked up last, so a layout missing both a header and the grid reports only
        // calendar_header.
        GridView gvCalender = ViewBindings.findChildViewById(rootView, id);
        if (gvCalender == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Return the ACustomCalenderBinding instance with all the bound views
        return new ACustomCalenderBinding(
                (CardView) rootView,
                aCalendarNextButton,
                aCalendarPrevButton,
                aDateDisplay,
                aDateDisplayDate,
                calendarHeader,
                gvCalender
        );
    }
}
