package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * The ACustomDialogCalenderBinding class is responsible for binding the custom dialog calender view.
 * It implements the ViewBinding interface to handle the view binding process.
 */
public final class ACustomDialogCalenderBinding implements ViewBinding {

    /**
     * The root view of the custom dialog calender layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The CalendarView used to display the dates in the dialog calender.
     */
    @NonNull
    public final CalendarView calendarView;

    /**
     * Constructor for the ACustomDialogCalenderBinding class.
     * @param rootView The root view of the dialog calender layout.
     * @param calendarView The CalendarView in the dialog calender layout.
     */
    private ACustomDialogCalenderBinding(@NonNull LinearLayout rootView,
                                         @NonNull CalendarView calendarView) {
        // Both views are required and non-null; bind() throws before reaching here if calendarView
        // is absent.
        this.rootView = rootView;
        this.calendarView = calendarView;
    }

    /**
     * Get the root view of the custom dialog calender layout.
     *
     * @return The root view of the custom dialog calender.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the custom dialog calender layout and return the binding instance.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding instance for the custom dialog calender layout.
     */
    @NonNull
    public static ACustomDialogCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root LinearLayout gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the custom dialog calender layout and return the binding instance.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return The binding instance for the custom dialog calender layout.
     */
    @NonNull
    public static ACustomDialogCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent only supplies layout params; attaching is done separately below, so bind()
        // works on the same view either way.
        View root = inflater.inflate(R.layout.a_custom_dialog_calender, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the views of the custom dialog calender layout and return the binding instance.
     *
     * @param rootView The root view of the custom dialog calender layout.
     * @return The binding instance for the custom dialog calender layout.
     */
    @NonNull
    public static ACustomDialogCalenderBinding bind(@NonNull View rootView) {
        // Find the CalendarView in the layout using its ID.
        CalendarView calendarView = ViewBindings.findChildViewById(rootView, R.id.calendarView);

        // If the CalendarView is not found, throw a NullPointerException with an informative message.
        if (calendarView == null) {
            // The lookup ID is the camelCase calendarView, so the message reads like
            // com.weltavik.zingbus:id/calendarView.
            String missingId = rootView.getResources().getResourceName(R.id.calendarView);
            // Only this one view is required; a root that is not a LinearLayout fails later with
            // ClassCastException.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Create and return a new binding instance with the root layout and the calendarView.
        return new ACustomDialogCalenderBinding((LinearLayout) rootView, calendarView);
    }
}
