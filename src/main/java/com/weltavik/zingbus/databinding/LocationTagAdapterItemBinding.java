/*
 * Binds the location-tag item layout: a ConstraintLayout root with a rounded image, a shimmer
 * container and a label. inflate produces the view tree from R.layout.location_tag_adapter_item
 * without attaching it, adds it to the parent only if asked, then calls bind. bind takes the root
 * itself as clMain and looks up the other three children by id. A missing child produces a
 * NullPointerException naming its id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.weltavik.zingbus.R;

public final class LocationTagAdapterItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final RoundedImageView ivLocation;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final AppCompatTextView tvLabel;

    private LocationTagAdapterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMain, @NonNull RoundedImageView ivLocation,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvLabel) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.ivLocation = ivLocation;
        this.shimmerLayout = shimmerLayout;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationTagAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationTagAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the item root rather than the parent, which bind
        // casts to ConstraintLayout. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.location_tag_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationTagAdapterItemBinding bind(@NonNull View rootView) {
        // id is assigned only by the three lookups below, never for clMain, so the error message
        // can only name ivLocation, shimmerLayout or tvLabel.
        int id;
        missingId: {
            // The root view itself is clMain
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            // Lookups run in the order ivLocation, shimmerLayout, tvLabel, and the first null
            // stops the search.
            id = R.id.ivLocation;
            RoundedImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // rootView and clMain are the same object here, so getRoot() and clMain return one
            // instance, and changes made through either affect the same view.
            return new LocationTagAdapterItemBinding((ConstraintLayout) rootView, clMain, ivLocation,
                    shimmerLayout, tvLabel);
        }
        // Runs only after a break, so id names the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
