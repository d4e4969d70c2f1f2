/*
 * Gives typed access to the two views of the insurance dialog layout, its close image and its
 * terms text, so callers don't have to look them up again. Both inflate overloads lead into bind,
 * which looks up each required child by id and builds the object only when every lookup succeeds.
 * Any missing view ends in a NullPointerException that names the id that wasn't found. getRoot
 * returns the CardView that bind casts the layout's root to.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class InsuranceDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgInsuranceDialogClose;

    @NonNull
    public final TextView txtInsuranceTnc;

    private InsuranceDialogBinding(@NonNull CardView rootView, @NonNull ImageView imgInsuranceDialogClose,
            @NonNull TextView txtInsuranceTnc) {
        this.rootView = rootView;
        this.imgInsuranceDialogClose = imgInsuranceDialogClose;
        this.txtInsuranceTnc = txtInsuranceTnc;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static InsuranceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsuranceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so that root is the
        // layout's own top view rather than the parent, which is what bind casts; attachToParent
        // true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.insurance_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsuranceDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out while id still holds the id it was
        // searching for, so the one throw below reports the first view that is missing.
        missingId: {
            id = R.id.img_insurance_dialog_close;
            ImageView imgInsuranceDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (imgInsuranceDialogClose == null) {
                break missingId;
            }

            id = R.id.txt_insurance_tnc;
            TextView txtInsuranceTnc = ViewBindings.findChildViewById(rootView, id);
            if (txtInsuranceTnc == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a CardView; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new InsuranceDialogBinding((CardView) rootView, imgInsuranceDialogClose, txtInsuranceTnc);
        }
        // getResourceName turns the numeric id into its readable resource name, for example the
        // name of img_insurance_dialog_close, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
