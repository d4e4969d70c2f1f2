/*
 * Gives typed access to the two required text views of the adapter_sub_claim_procedure layout, a
 * count and a sub-description, under a LinearLayout root. Inflating goes through bind, which
 * throws unless both children are present. Callers therefore receive either a fully populated
 * binding or an exception naming the first missing view.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterSubClaimProcedureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescriptionCount;

  @NonNull
  public final TextView tvSubDescription;

  private AdapterSubClaimProcedureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescriptionCount, @NonNull TextView tvSubDescription) {
    this.rootView = rootView;
    this.tvDescriptionCount = tvDescriptionCount;
    this.tvSubDescription = tvSubDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubClaimProcedureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubClaimProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here. A supplied parent contributes only layout
    // parameters, and attaching is handled explicitly below.
    View root = inflater.inflate(R.layout.adapter_sub_claim_procedure, parent, false);
    // addView is called on the parent directly, so attachToParent set to true with a null parent
    // is not supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubClaimProcedureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the one being tried, so the error below
    // reports the first absent child.
    missingId: {
      id = R.id.tvDescriptionCount;
      TextView tvDescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCount == null) {
        break missingId;
      }

      id = R.id.tvSubDescription;
      TextView tvSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDescription == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new AdapterSubClaimProcedureBinding((LinearLayout) rootView, tvDescriptionCount,
          tvSubDescription);
    }
    // For example, a layout lacking tvSubDescription fails after tvDescriptionCount is found, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
