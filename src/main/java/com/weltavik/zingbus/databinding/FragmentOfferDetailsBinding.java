/*
 * Maps the fragment_offer_details layout onto fourteen typed references, including a RecyclerView,
 * a LinearLayout, two nested ConstraintLayouts and several text views. Inflation goes through
 * either inflate overload and then bind; bind can also wrap an existing tree. bind resolves the
 * ids in a fixed order and throws at the first one that is absent. Only a complete set reaches the
 * constructor. Nothing here gives rvSpecification an adapter or layout manager, so the caller must
 * set them.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentOfferDetailsBinding implements ViewBinding {
    /**
     * Top of the bound tree and the value getRoot returns; clBanner and clOfferType are separate
     * nested containers below it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final ConstraintLayout clBanner;

    @NonNull
    public final ConstraintLayout clOfferType;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgOfferType;

    @NonNull
    public final LinearLayout llBtnLay;

    @NonNull
    public final RecyclerView rvSpecification;

    @NonNull
    public final TextView tvCopyCode;

    @NonNull
    public final TextView tvCouponCode;

    @NonNull
    public final TextView tvOfferDescription;

    @NonNull
    public final TextView tvOfferTitle;

    @NonNull
    public final TextView tvOfferType;

    @NonNull
    public final TextView tvValidity;

    /**
     * Field of plain View type, looked up under the id view.
     */
    @NonNull
    public final View view;

    /**
     * Private, so every instance comes from bind with all fields resolved. Five arguments are
     * TextViews and two are ConstraintLayouts; swapping same-typed arguments compiles but binds
     * the wrong views, so the order must follow the call in bind.
     */
    private FragmentOfferDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnOk, @NonNull ConstraintLayout clBanner,
            @NonNull ConstraintLayout clOfferType, @NonNull AppCompatImageView imgBack,
            @NonNull AppCompatImageView imgOfferType, @NonNull LinearLayout llBtnLay,
            @NonNull RecyclerView rvSpecification, @NonNull TextView tvCopyCode,
            @NonNull TextView tvCouponCode, @NonNull TextView tvOfferDescription,
            @NonNull TextView tvOfferTitle, @NonNull TextView tvOfferType,
            @NonNull TextView tvValidity, @NonNull View view) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.clBanner = clBanner;
        this.clOfferType = clOfferType;
        this.imgBack = imgBack;
        this.imgOfferType = imgOfferType;
        this.llBtnLay = llBtnLay;
        this.rvSpecification = rvSpecification;
        this.tvCopyCode = tvCopyCode;
        this.tvCouponCode = tvCouponCode;
        this.tvOfferDescription = tvOfferDescription;
        this.tvOfferTitle = tvOfferTitle;
        this.tvOfferType = tvOfferType;
        this.tvValidity = tvValidity;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps no container layout params and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root, which is what bind must
        // receive. parent, if given, still provides the root's layout params.
        View root = inflater.inflate(R.layout.fragment_offer_details, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfferDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        // id is set before each lookup, so a break carries the id of the first view not found.
        // Failures are reported in this sequence, not in the order the views appear in the layout.
        missingId: {
            id = R.id.btnOk;
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.clBanner;
            ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
            if (clBanner == null) {
                break missingId;
            }

            id = R.id.clOfferType;
            ConstraintLayout clOfferType = ViewBindings.findChildViewById(rootView, id);
            if (clOfferType == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgOfferType;
            AppCompatImageView imgOfferType = ViewBindings.findChildViewById(rootView, id);
            if (imgOfferType == null) {
                break missingId;
            }

            // The resource id is ll_btn_lay and the field is llBtnLay; renaming the id in the
            // layout requires changing this reference.
            id = R.id.ll_btn_lay;
            LinearLayout llBtnLay = ViewBindings.findChildViewById(rootView, id);
            if (llBtnLay == null) {
                break missingId;
            }

            id = R.id.rvSpecification;
            // The generic lookup casts to RecyclerView at this assignment, so a view of another
            // type under this id throws ClassCastException here.
            RecyclerView rvSpecification = ViewBindings.findChildViewById(rootView, id);
            if (rvSpecification == null) {
                break missingId;
            }

            id = R.id.tvCopyCode;
            TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyCode == null) {
                break missingId;
            }

            id = R.id.tvCouponCode;
            TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCode == null) {
                break missingId;
            }

            id = R.id.tvOfferDescription;
            TextView tvOfferDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferDescription == null) {
                break missingId;
            }

            id = R.id.tvOfferTitle;
            TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferTitle == null) {
                break missingId;
            }

            id = R.id.tvOfferType;
            TextView tvOfferType = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferType == null) {
                break missingId;
            }

            id = R.id.tvValidity;
            TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvValidity == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The cast fails with
            // ClassCastException when the layout root is not a ConstraintLayout.
            return new FragmentOfferDetailsBinding((ConstraintLayout) rootView, btnOk, clBanner,
                    clOfferType, imgBack, imgOfferType, llBtnLay, rvSpecification, tvCopyCode,
                    tvCouponCode, tvOfferDescription, tvOfferTitle, tvOfferType, tvValidity, view);
        }
        // Example: a tree holding everything except tvValidity leaves id at R.id.tvValidity, and
        // the message ends with id/tvValidity.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout and binding that drift apart fail at run time inside inflate or
        // bind, not at compile time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
