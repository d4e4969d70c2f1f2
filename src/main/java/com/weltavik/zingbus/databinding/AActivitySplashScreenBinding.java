package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Splash screen binding class with a ImageView
 */
public final class AActivitySplashScreenBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final RelativeLayout rootView;

    /**
     * The ImageView for the splash screen image.
     */
    public final ImageView ivSplash;

    /**
     * Constructor for creating an instance of AActivitySplashScreenBinding.
     *
     * @param rootView  The root view for the layout.
     * @param ivSplash  The ImageView for the splash screen image.
     */
    private AActivitySplashScreenBinding(RelativeLayout rootView, ImageView ivSplash) {
        this.rootView = rootView;
        this.ivSplash = ivSplash;
    }

    /**
     * Get the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout and create an instance of AActivitySplashScreenBinding.
     *
     * @param inflater The layout inflater.
     * @return An instance of AActivitySplashScreenBinding.
     */
    @NonNull
    public static AActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the inflated root carries no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout and create an instance of AActivitySplashScreenBinding.
     *
     * @param inflater  The layout inflater.
     * @param parent    The parent ViewGroup.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return An instance of AActivitySplashScreenBinding.
     */
    @NonNull
    public static AActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps attaching to the explicit addView below; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.a_activity_splash_screen, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, otherwise
            // NullPointerException.
            parent.addView(root);
        }
        // Fails with NullPointerException naming ivSplash if the view is absent, or
        // ClassCastException if the root is not a RelativeLayout.
        return bind(root);
    }

    /**
     * Declaration and binding the xml layout
     *
     * @param rootView  The root view for the layout.
     * @return An instance of AActivitySplashScreenBinding.
     */
    @NonNull
    public static AActivitySplashScreenBinding bind(@NonNull View rootView) {

        // Find the ImageView for the splash screen image by its ID.
        ImageView ivSplash = ViewBindings.findChildViewById(rootView, R.id.ivSplash);

        // If the ivSplash is not found, throw an exception and inform about the missing view.
        if (ivSplash == null) {
            // Get the resource name of the missing view ID.
            String resourceName = rootView.getResources().getResourceName(R.id.ivSplash);
            // Throw a NullPointerException with a descriptive message.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // If all required views are found, create an instance of AActivitySplashScreenBinding and return it.
        return new AActivitySplashScreenBinding((RelativeLayout) rootView, ivSplash);
    }
}
