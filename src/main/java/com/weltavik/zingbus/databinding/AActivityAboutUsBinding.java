package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * A view binding implementation for the a_activity_about_us layout.
 *
 * This class uses Android's view binding feature to bind UI components to the
 * layout defined in a_activity_about_us.xml.
 */
public final class AActivityAboutUsBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final RelativeLayout rootView;

    /**
     * The RelativeLayout for the back button in the layout.
     */
    public final RelativeLayout tvBackButton;

    /**
     * Constructor for creating an instance of AActivityAboutUsBinding.
     *
     * @param rootView       The root view for the layout.
     * @param tvBackButton  The back button in the layout.
     */
    private AActivityAboutUsBinding(RelativeLayout rootView, RelativeLayout tvBackButton) {
        this.rootView = rootView;
        this.tvBackButton = tvBackButton;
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
     * Inflate the layout and create an instance of AActivityAboutUsBinding.
     *
     * @param inflater The layout inflater.
     * @return An instance of AActivityAboutUsBinding.
     */
    @NonNull
    public static AActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container; use the three-argument
        // form when parent-based sizing matters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout and create an instance of AActivityAboutUsBinding.
     *
     * @param inflater  The layout inflater.
     * @param parent    The parent ViewGroup.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return An instance of AActivityAboutUsBinding.
     */
    @NonNull
    public static AActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are generated from it. Attaching
        // is always done in the step below, so bind() sees the same view either way.
        View root = inflater.inflate(R.layout.a_activity_about_us, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with a null parent this line throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind() throws NullPointerException naming tv_back_button if the layout lacks it, and
        // ClassCastException if the root is not a RelativeLayout.
        return bind(root);
    }

    /**
     * Bind the XML layout to corresponding Java interface members
     *
     * @param rootView  The root view for the layout.
     * @return An instance of AActivityAboutUsBinding.
     */
    @NonNull
    public static AActivityAboutUsBinding bind(@NonNull View rootView) {

        // Find the back button in the layout.
        RelativeLayout tvBackButton = ViewBindings.findChildViewById(rootView, R.id.tv_back_button);

        // Check if the back button is not null, if null, throw a runtime exception.
        if (tvBackButton == null) {
            // Get the resource name of the view.
            String resourceName = rootView.getResources().getResourceName(R.id.tv_back_button);

            // Throw a NullPointerException with a message indicating the missing view ID.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // If all required views are found, create an instance of AActivityAboutUsBinding and return it.
        return new AActivityAboutUsBinding((RelativeLayout) rootView, tvBackButton);
    }
}
