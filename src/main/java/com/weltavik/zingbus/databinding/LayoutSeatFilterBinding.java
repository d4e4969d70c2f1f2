/*
 * Binds the seat-filter layout, whose ConstraintLayout root holds a nested ConstraintLayout and
 * three TextViews: a price, a second price named for strike-through and a seat label. The inflate
 * overloads inflate R.layout.layout_seat_filter and pass the result to bind. bind resolves each
 * child by id in a fixed order and returns a binding only when all four are found. Otherwise it
 * throws a NullPointerException that carries the first missing id's resource name.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class LayoutSeatFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final TextView seatFilterPrice;

    @NonNull
    public final TextView strikeThroughPriceTv;

    @NonNull
    public final TextView tvSeats;

    private LayoutSeatFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
            @NonNull TextView seatFilterPrice, @NonNull TextView strikeThroughPriceTv,
            @NonNull TextView tvSeats) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.seatFilterPrice = seatFilterPrice;
        this.strikeThroughPriceTv = strikeThroughPriceTv;
        this.tvSeats = tvSeats;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSeatFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root has no layout params
        // from a container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSeatFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout root itself, which bind
        // needs. Attaching is done by hand just below and calls addView on parent, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_seat_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSeatFilterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order clMain, seatFilterPrice, strikeThroughPriceTv, tvSeats. If both
        // price views were missing, the error names seatFilterPrice, because the block stops at
        // the first null.
        missingId: {
            id = R.id.clMain;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.seatFilterPrice;
            TextView seatFilterPrice = ViewBindings.findChildViewById(rootView, id);
            if (seatFilterPrice == null) {
                break missingId;
            }

            id = R.id.strikeThroughPriceTv;
            TextView strikeThroughPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (strikeThroughPriceTv == null) {
                break missingId;
            }

            id = R.id.tvSeats;
            TextView tvSeats = ViewBindings.findChildViewById(rootView, id);
            if (tvSeats == null) {
                break missingId;
            }

            // The root is cast separately from clMain. clMain is found through an id lookup from
            // the root, so the two fields refer to different views, unlike a binding whose root
            // and clMain coincide.
            return new LayoutSeatFilterBinding((ConstraintLayout) rootView, clMain, seatFilterPrice,
                    strikeThroughPriceTv, tvSeats);
        }
        // Reached only through a break, and id then holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
