package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavik.zingbus.R;

/**
 * This class represents the binding class for the a_control_calendar_day.xml layout.
 * It is responsible for binding the root view of the layout.
 */
public final class AControlCalendarDayBinding implements ViewBinding {

    /**
     * The whole layout is a single TextView, so the root is the only bound view and there are no
     * child lookups.
     */
    @NonNull
    private final TextView rootView;

    /**
     * Constructor to create an instance of AControlCalendarDayBinding.
     *
     * @param rootView The root view of the layout.
     */
    private AControlCalendarDayBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * Get the root view of the layout.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflate the a_control_calendar_day.xml layout and create an instance of AControlCalendarDayBinding.
     *
     * @param inflater The layout inflater.
     * @return An instance of AControlCalendarDayBinding.
     */
    @NonNull
    public static AControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the a_control_calendar_day.xml layout and create an instance of AControlCalendarDayBinding.
     *
     * @param inflater      The layout inflater.
     * @param parent        The parent view group.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return An instance of AControlCalendarDayBinding.
     */
    @NonNull
    public static AControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the layout and store it in the root view variable.
        View root = inflater.inflate(R.layout.a_control_calendar_day, parent, false);

        // If attachToParent is true, add the inflated root to the parent view group.
        if (attachToParent) {
            // attachToParent true requires a non-null parent; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }

        // Bind the inflated root view and return an instance of AControlCalendarDayBinding.
        return bind(root);
    }

    /**
     * Bind the XML layout to the AControlCalendarDayBinding instance.
     *
     * @param rootView The root view of the layout.
     * @return An instance of AControlCalendarDayBinding.
     */
    @NonNull
    public static AControlCalendarDayBinding bind(@NonNull View rootView) {
        // If rootView is null, throw a required view error.
        if (rootView == null) {
            // Explicit check despite @NonNull, since the annotation is not enforced at run time.
            // The message names only the parameter.
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a TextView.
        return new AControlCalendarDayBinding((TextView) rootView);
    }
}
