/*
 * Binds the fragment_off_beat_explorer layout to three typed references, a LinearLayout and two
 * AppCompatImageViews, under a ConstraintLayout root. The inflate overloads feed bind, which
 * either returns a fully populated instance or throws naming the first view it could not find.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentOffBeatExplorerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout cardview;

    @NonNull
    public final AppCompatImageView imgBottomArrow;

    @NonNull
    public final AppCompatImageView imgCross;

    /**
     * Reached only through bind, after all three lookups succeed; the argument order must match
     * that call.
     */
    private FragmentOffBeatExplorerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout cardview, @NonNull AppCompatImageView imgBottomArrow,
            @NonNull AppCompatImageView imgCross) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.imgBottomArrow = imgBottomArrow;
        this.imgCross = imgCross;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOffBeatExplorerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOffBeatExplorerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is attached below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_off_beat_explorer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOffBeatExplorerBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        // Lookups run cardview, then imgBottomArrow, then imgCross. If both image views are
        // absent, only imgBottomArrow is named.
        missingId: {
            id = R.id.cardview;
            LinearLayout cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.imgBottomArrow;
            AppCompatImageView imgBottomArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomArrow == null) {
                break missingId;
            }

            id = R.id.imgCross;
            AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
            if (imgCross == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentOffBeatExplorerBinding((ConstraintLayout) rootView, cardview,
                    imgBottomArrow, imgCross);
        }
        // Example: a tree with cardview and imgBottomArrow but no imgCross leaves id at
        // R.id.imgCross, and the message ends with id/imgCross.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
