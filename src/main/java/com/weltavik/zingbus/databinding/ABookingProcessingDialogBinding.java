package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

/**
 * The ABookingProcessingDialogBinding class is used to bind the layout of the booking processing dialog.
 */
public final class ABookingProcessingDialogBinding implements ViewBinding {

    /**
     * The root view of the booking processing dialog.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The "BottomSheet" CardView in the layout.
     */
    @NonNull
    public final CardView BottomSheet;

    /**
     * A LottieAnimationView used to display a processing GIF.
     */
    @NonNull
    public final LottieAnimationView ivProcessingGif;

    /**
     * Constructor for the ABookingProcessingDialogBinding class.
     *
     * @param rootView The root CardView of the booking processing dialog.
     * @param BottomSheet The CardView containing the bottom sheet of the dialog.
     * @param ivProcessingGif The LottieAnimationView used for processing GIF animation.
     */
    private ABookingProcessingDialogBinding(@NonNull CardView rootView,
                                            @NonNull CardView BottomSheet,
                                            @NonNull LottieAnimationView ivProcessingGif) {
        // rootView and BottomSheet hold the same CardView instance, because bind() passes the root
        // for both.
        this.rootView = rootView;
        this.BottomSheet = BottomSheet;
        this.ivProcessingGif = ivProcessingGif;
    }

    /**
     * Get the root view of the booking processing dialog.
     *
     * @return The root view of the booking processing dialog.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflate the booking processing dialog layout.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return An instance of ABookingProcessingDialogBinding.
     */
    @NonNull
    public static ABookingProcessingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the booking processing dialog layout.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach the layout to the parent.
     * @return An instance of ABookingProcessingDialogBinding.
     */
    @NonNull
    public static ABookingProcessingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.a_booking_processing_dialog, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the booking processing dialog layout.
     *
     * @param rootView The root view of the booking processing dialog.
     * @return An instance of ABookingProcessingDialogBinding.
     */
    @NonNull
    public static ABookingProcessingDialogBinding bind(@NonNull View rootView) {
        // Check for missing views by finding them using their IDs.
        int id;
        // Stays 0 only on the success path, which returns before it is read.
        int missingId = 0;

        // The processing animation is the only child looked up; the bottom sheet is the root
        // itself, so it needs no lookup.
        id = R.id.iv_processing_gif;
        LottieAnimationView ivProcessingGif = ViewBindings.findChildViewById(rootView, id);
        if (ivProcessingGif == null) {
            missingId = id;
        } else {
            // The root CardView doubles as the bottom sheet.
            return new ABookingProcessingDialogBinding((CardView) rootView, (CardView) rootView, ivProcessingGif);
        }

        // If any required view is missing, throw a NullPointerException
        String missingIdName = rootView.getResources().getResourceName(missingId);
        // missingId here is always R.id.iv_processing_gif, the one lookup that can fail.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
