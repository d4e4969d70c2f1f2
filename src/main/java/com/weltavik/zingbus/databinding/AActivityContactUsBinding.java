package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * A view binding implementation for the a_activity_contact_us layout.
 *
 * This class uses Android's view binding feature to bind UI components to the
 * layout defined in a_activity_contact_us.xml.
 */
public final class AActivityContactUsBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The TextView to display information about an email image.
     */
    @NonNull
    public final TextView emailImage;

    /**
     * The RelativeLayout containing information about the Email option.
     */
    @NonNull
    public final RelativeLayout rlEmail;

    /**
     * The RelativeLayout containing information about the WhatsApp option.
     */
    @NonNull
    public final RelativeLayout rlWhatsapp;

    /**
     * The toolbar of the layout.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The back button (tv_back_button) in the layout.
     */
    @NonNull
    public final RelativeLayout tvBackButton;

    /**
     * The TextView to display information about a WhatsApp icon.
     */
    @NonNull
    public final TextView whatsappImage;

    /**
     * Constructor for creating an instance of AActivityContactUsBinding.
     *
     * @param rootView     The root view for the layout.
     * @param emailImage   The TextView displaying information about an email image.
     * @param rlEmail      The RelativeLayout containing information about the Email feature.
     * @param rlWhatsapp   The RelativeLayout containing information about the WhatsApp feature.
     * @param toolbar      The toolbar of the layout.
     * @param tvBackButton The back button in the layout.
     * @param whatsappImage The TextView displaying information about a WhatsApp icon.
     */
    private AActivityContactUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView emailImage,
                                      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlWhatsapp,
                                      @NonNull Toolbar toolbar, @NonNull RelativeLayout tvBackButton, @NonNull TextView whatsappImage) {
        this.rootView = rootView;
        this.emailImage = emailImage;
        this.rlEmail = rlEmail;
        this.rlWhatsapp = rlWhatsapp;
        this.toolbar = toolbar;
        this.tvBackButton = tvBackButton;
        this.whatsappImage = whatsappImage;
    }

    /**
     * Get the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout and create an instance of AActivityContactUsBinding.
     *
     * @param inflater The layout inflater.
     * @return An instance of AActivityContactUsBinding.
     */
    @NonNull
    public static AActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout and create an instance of AActivityContactUsBinding.
     *
     * @param inflater  The layout inflater.
     * @param parent    The parent ViewGroup.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return An instance of AActivityContactUsBinding.
     */
    @NonNull
    public static AActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the layout and store it in the root view variable.
        View root = inflater.inflate(R.layout.a_activity_contact_us, parent, false);

        // If attachToParent is true, add the root view to the parent.
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }

        // Bind the root view and return an instance of AActivityContactUsBinding.
        return bind(root);
    }

    /**
     * Bind the XML layout to corresponding Java interface members
     *
     * @param rootView The root view for the layout.
     * @return An instance of AActivityContactUsBinding.
     */
    @NonNull
    public static AActivityContactUsBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so on a failed lookup missingId records exactly
        // that ID.
        int id;
        // ID of the first required view that could not be found.
        int missingId = 0;

        // Try to find the TextView with ID email_image in the layout.
        id = R.id.email_image;
        // Lookups run in a fixed order and stop at the first missing view, so only the first
        // absent ID is reported even if several are missing.
        TextView emailImage = ViewBindings.findChildViewById(rootView, id);
        if (emailImage == null) {
            missingId = id;
        } else {
            id = R.id.rl_email;
            RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
            if (rlEmail == null) {
                missingId = id;
            } else {
                id = R.id.rl_whatsapp;
                RelativeLayout rlWhatsapp = ViewBindings.findChildViewById(rootView, id);
                if (rlWhatsapp == null) {
                    missingId = id;
                } else {
                    // This Toolbar is the androidx.appcompat class; a platform
                    // android.widget.Toolbar in the layout would throw ClassCastException at this
                    // assignment.
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar == null) {
                        missingId = id;
                    } else {
                        id = R.id.tv_back_button;
                        RelativeLayout tvBackButton = ViewBindings.findChildViewById(rootView, id);
                        if (tvBackButton == null) {
                            missingId = id;
                        } else {
                            id = R.id.whatsapp_image;
                            TextView whatsappImage = ViewBindings.findChildViewById(rootView, id);
                            if (whatsappImage == null) {
                                missingId = id;
                            } else {
                                // If all required views are found, return an instance of AActivityContactUsBinding.
                                return new AActivityContactUsBinding((RelativeLayout) rootView, emailImage, rlEmail,
                                        rlWhatsapp, toolbar, tvBackButton, whatsappImage);
                            }
                        }
                    }
                }
            }
        }

        // If a required view is missing, throw a runtime exception with the missing view ID.
        String missingIdName = rootView.getResources().getResourceName(missingId);
        // Reached only through a null branch above, so missingId is never 0 here. The message
        // carries the full resource name, for example com.weltavik.zingbus:id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
