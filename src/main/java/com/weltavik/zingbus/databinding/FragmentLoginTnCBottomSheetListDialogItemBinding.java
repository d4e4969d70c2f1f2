/*
 * Binds the views of the fragment_login_tn_c_bottom_sheet_list_dialog_item layout to typed fields,
 * so callers reach them without repeated id lookups. Both inflate overloads build the view tree
 * and then call bind; bind can also be called on a tree the caller already has. bind looks up
 * every required child by id and stops at the first one that is absent, throwing. Otherwise it
 * passes all the views it found to the private constructor, and the object then only holds those
 * references.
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

public final class FragmentLoginTnCBottomSheetListDialogItemBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bullet1;

    @NonNull
    public final TextView bullet2;

    @NonNull
    public final TextView bulletFive;

    @NonNull
    public final TextView bulletFour;

    @NonNull
    public final TextView bulletOne;

    @NonNull
    public final TextView bulletSix;

    @NonNull
    public final TextView bulletThree;

    @NonNull
    public final TextView bulletTwo;

    @NonNull
    public final TextView dscDown;

    @NonNull
    public final TextView dscLast;

    @NonNull
    public final TextView dscTop;

    @NonNull
    public final TextView dscTwo;

    @NonNull
    public final TextView position;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView tvEffectiveDate;

    /**
     * Declared as a plain View rather than a TextView because bind looks it up as View; tvView2
     * and tvView3 are the same.
     */
    @NonNull
    public final View tvView;

    @NonNull
    public final View tvView2;

    @NonNull
    public final View tvView3;

    @NonNull
    public final TextView tvWelcomeDsc;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null. Most
     * arguments share the TextView type, so swapping two of them still compiles but binds fields
     * to the wrong views. Keep this order in step with the call in bind.
     */
    private FragmentLoginTnCBottomSheetListDialogItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bullet1, @NonNull TextView bullet2, @NonNull TextView bulletFive,
            @NonNull TextView bulletFour, @NonNull TextView bulletOne, @NonNull TextView bulletSix,
            @NonNull TextView bulletThree, @NonNull TextView bulletTwo, @NonNull TextView dscDown,
            @NonNull TextView dscLast, @NonNull TextView dscTop, @NonNull TextView dscTwo,
            @NonNull TextView position, @NonNull TextView text, @NonNull TextView tvEffectiveDate,
            @NonNull View tvView, @NonNull View tvView2, @NonNull View tvView3,
            @NonNull TextView tvWelcomeDsc) {
        this.rootView = rootView;
        this.bullet1 = bullet1;
        this.bullet2 = bullet2;
        this.bulletFive = bulletFive;
        this.bulletFour = bulletFour;
        this.bulletOne = bulletOne;
        this.bulletSix = bulletSix;
        this.bulletThree = bulletThree;
        this.bulletTwo = bulletTwo;
        this.dscDown = dscDown;
        this.dscLast = dscLast;
        this.dscTop = dscTop;
        this.dscTwo = dscTwo;
        this.position = position;
        this.text = text;
        this.tvEffectiveDate = tvEffectiveDate;
        this.tvView = tvView;
        this.tvView2 = tvView2;
        this.tvView3 = tvView3;
        this.tvWelcomeDsc = tvWelcomeDsc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginTnCBottomSheetListDialogItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the layout params of the root element and leaves
        // the root unattached, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginTnCBottomSheetListDialogItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets parent supply layout params for the
        // root. Attaching separately keeps the inflated root, not parent, as the view that reaches
        // bind.
        View root = inflater.inflate(R.layout.fragment_login_tn_c_bottom_sheet_list_dialog_item, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginTnCBottomSheetListDialogItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        // Each step writes its id before the lookup, so a break leaves id naming exactly the view
        // that failed. The order is the field order, not the layout order, so when several views
        // are absent only the first in this sequence is reported.
        missingId: {
            id = R.id.bullet1;
            TextView bullet1 = ViewBindings.findChildViewById(rootView, id);
            if (bullet1 == null) {
                break missingId;
            }

            id = R.id.bullet2;
            TextView bullet2 = ViewBindings.findChildViewById(rootView, id);
            if (bullet2 == null) {
                break missingId;
            }

            id = R.id.bulletFive;
            TextView bulletFive = ViewBindings.findChildViewById(rootView, id);
            if (bulletFive == null) {
                break missingId;
            }

            id = R.id.bulletFour;
            TextView bulletFour = ViewBindings.findChildViewById(rootView, id);
            if (bulletFour == null) {
                break missingId;
            }

            id = R.id.bulletOne;
            TextView bulletOne = ViewBindings.findChildViewById(rootView, id);
            if (bulletOne == null) {
                break missingId;
            }

            id = R.id.bulletSix;
            TextView bulletSix = ViewBindings.findChildViewById(rootView, id);
            if (bulletSix == null) {
                break missingId;
            }

            id = R.id.bulletThree;
            TextView bulletThree = ViewBindings.findChildViewById(rootView, id);
            if (bulletThree == null) {
                break missingId;
            }

            id = R.id.bulletTwo;
            TextView bulletTwo = ViewBindings.findChildViewById(rootView, id);
            if (bulletTwo == null) {
                break missingId;
            }

            id = R.id.dscDown;
            TextView dscDown = ViewBindings.findChildViewById(rootView, id);
            if (dscDown == null) {
                break missingId;
            }

            id = R.id.dscLast;
            TextView dscLast = ViewBindings.findChildViewById(rootView, id);
            if (dscLast == null) {
                break missingId;
            }

            id = R.id.dscTop;
            TextView dscTop = ViewBindings.findChildViewById(rootView, id);
            if (dscTop == null) {
                break missingId;
            }

            id = R.id.dscTwo;
            TextView dscTwo = ViewBindings.findChildViewById(rootView, id);
            if (dscTwo == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.tvEffectiveDate;
            TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectiveDate == null) {
                break missingId;
            }

            id = R.id.tvView;
            View tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            id = R.id.tvView2;
            View tvView2 = ViewBindings.findChildViewById(rootView, id);
            if (tvView2 == null) {
                break missingId;
            }

            id = R.id.tvView3;
            View tvView3 = ViewBindings.findChildViewById(rootView, id);
            if (tvView3 == null) {
                break missingId;
            }

            id = R.id.tvWelcomeDsc;
            TextView tvWelcomeDsc = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcomeDsc == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new FragmentLoginTnCBottomSheetListDialogItemBinding((ConstraintLayout) rootView,
                    bullet1, bullet2, bulletFive, bulletFour, bulletOne, bulletSix, bulletThree,
                    bulletTwo, dscDown, dscLast, dscTop, dscTwo, position, text, tvEffectiveDate,
                    tvView, tvView2, tvView3, tvWelcomeDsc);
        }
        // Example: if bullet1 is found but bullet2 is not, id holds R.id.bullet2, and
        // getResourceName gives its full name in package:id/entry form, ending in id/bullet2.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so neither bind nor inflate forces callers to handle a layout
        // that does not match.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
