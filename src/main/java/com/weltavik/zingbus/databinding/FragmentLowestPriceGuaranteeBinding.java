/*
 * Ties the fragment_lowest_price_guarantee layout to typed references: a button, nested
 * ConstraintLayout and CardView containers, image views and text views. Either inflate overload
 * builds the tree and forwards it to bind, or a caller binds an existing tree directly. bind
 * fetches seventeen children in a fixed order and fails fast with the resource name of the first
 * one it cannot find. Only a fully resolved set reaches the private constructor, so every public
 * field is non-null once an instance exists.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentLowestPriceGuaranteeBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is a separate object from the nested
     * clAssuredTrips container, although both are ConstraintLayouts.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView assuredTrips;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final ConstraintLayout clAssuredTrips;

    @NonNull
    public final CardView clBottom;

    @NonNull
    public final CardView cvAssuredTrip;

    @NonNull
    public final CardView cvCashBack;

    @NonNull
    public final CardView cvRandom;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgBus;

    @NonNull
    public final AppCompatImageView imgCashBack;

    @NonNull
    public final AppCompatImageView imgUser;

    @NonNull
    public final AppCompatImageView topImg;

    @NonNull
    public final TextView tvAssuredTrips;

    @NonNull
    public final TextView tvCashBack;

    @NonNull
    public final TextView tvRandomFaq;

    @NonNull
    public final TextView tvTerm;

    @NonNull
    public final TextView tvWhatDoWeOffer;

    /**
     * Arguments are positional and several share a type: four CardViews, five AppCompatImageViews
     * and six TextViews. Reordering them compiles silently but mixes up the fields, so this list
     * must match the call in bind.
     */
    private FragmentLowestPriceGuaranteeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView assuredTrips, @NonNull AppCompatButton btnOk,
            @NonNull ConstraintLayout clAssuredTrips, @NonNull CardView clBottom,
            @NonNull CardView cvAssuredTrip, @NonNull CardView cvCashBack, @NonNull CardView cvRandom,
            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgBus,
            @NonNull AppCompatImageView imgCashBack, @NonNull AppCompatImageView imgUser,
            @NonNull AppCompatImageView topImg, @NonNull TextView tvAssuredTrips,
            @NonNull TextView tvCashBack, @NonNull TextView tvRandomFaq, @NonNull TextView tvTerm,
            @NonNull TextView tvWhatDoWeOffer) {
        this.rootView = rootView;
        this.assuredTrips = assuredTrips;
        this.btnOk = btnOk;
        this.clAssuredTrips = clAssuredTrips;
        this.clBottom = clBottom;
        this.cvAssuredTrip = cvAssuredTrip;
        this.cvCashBack = cvCashBack;
        this.cvRandom = cvRandom;
        this.imgBack = imgBack;
        this.imgBus = imgBus;
        this.imgCashBack = imgCashBack;
        this.imgUser = imgUser;
        this.topImg = topImg;
        this.tvAssuredTrips = tvAssuredTrips;
        this.tvCashBack = tvCashBack;
        this.tvRandomFaq = tvRandomFaq;
        this.tvTerm = tvTerm;
        this.tvWhatDoWeOffer = tvWhatDoWeOffer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLowestPriceGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left unattached and gets no layout params from a container, so the caller
        // must place it in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLowestPriceGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is the inflated root itself; with true
        // the inflater would return parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_lowest_price_guarantee, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLowestPriceGuaranteeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        // On break, id still holds the id of the step that failed, because each step assigns id
        // before its lookup.
        missingId: {
            // The resource id is assured_trips, while the field is assuredTrips; a rename in the
            // layout has to match this spelling.
            id = R.id.assured_trips;
            TextView assuredTrips = ViewBindings.findChildViewById(rootView, id);
            if (assuredTrips == null) {
                break missingId;
            }

            id = R.id.btnOk;
            // findChildViewById is generic, so the cast to AppCompatButton happens at this
            // assignment. If the layout holds a different view type under btnOk, a
            // ClassCastException is thrown here rather than the missing-view exception.
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.clAssuredTrips;
            ConstraintLayout clAssuredTrips = ViewBindings.findChildViewById(rootView, id);
            if (clAssuredTrips == null) {
                break missingId;
            }

            id = R.id.clBottom;
            CardView clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cvAssuredTrip;
            CardView cvAssuredTrip = ViewBindings.findChildViewById(rootView, id);
            if (cvAssuredTrip == null) {
                break missingId;
            }

            id = R.id.cvCashBack;
            CardView cvCashBack = ViewBindings.findChildViewById(rootView, id);
            if (cvCashBack == null) {
                break missingId;
            }

            id = R.id.cvRandom;
            CardView cvRandom = ViewBindings.findChildViewById(rootView, id);
            if (cvRandom == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgBus;
            AppCompatImageView imgBus = ViewBindings.findChildViewById(rootView, id);
            if (imgBus == null) {
                break missingId;
            }

            id = R.id.imgCashBack;
            AppCompatImageView imgCashBack = ViewBindings.findChildViewById(rootView, id);
            if (imgCashBack == null) {
                break missingId;
            }

            id = R.id.imgUser;
            AppCompatImageView imgUser = ViewBindings.findChildViewById(rootView, id);
            if (imgUser == null) {
                break missingId;
            }

            id = R.id.topImg;
            AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
            if (topImg == null) {
                break missingId;
            }

            id = R.id.tvAssuredTrips;
            TextView tvAssuredTrips = ViewBindings.findChildViewById(rootView, id);
            if (tvAssuredTrips == null) {
                break missingId;
            }

            id = R.id.tvCashBack;
            TextView tvCashBack = ViewBindings.findChildViewById(rootView, id);
            if (tvCashBack == null) {
                break missingId;
            }

            id = R.id.tvRandomFaq;
            TextView tvRandomFaq = ViewBindings.findChildViewById(rootView, id);
            if (tvRandomFaq == null) {
                break missingId;
            }

            id = R.id.tvTerm;
            TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
            if (tvTerm == null) {
                break missingId;
            }

            id = R.id.tvWhatDoWeOffer;
            TextView tvWhatDoWeOffer = ViewBindings.findChildViewById(rootView, id);
            if (tvWhatDoWeOffer == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups return non-null. Casting rootView fails
            // with ClassCastException when the layout root is not a ConstraintLayout.
            return new FragmentLowestPriceGuaranteeBinding((ConstraintLayout) rootView, assuredTrips,
                    btnOk, clAssuredTrips, clBottom, cvAssuredTrip, cvCashBack, cvRandom, imgBack,
                    imgBus, imgCashBack, imgUser, topImg, tvAssuredTrips, tvCashBack, tvRandomFaq,
                    tvTerm, tvWhatDoWeOffer);
        }
        // Example: if assured_trips is found but btnOk is not, id equals R.id.btnOk and the
        // message ends with id/btnOk.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers of inflate or bind get no compile-time duty
        // to handle a layout that does not match.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
