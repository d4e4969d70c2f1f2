/*
 * Binds a row whose LinearLayout root also serves as clMain, holding one text view. inflate builds
 * the views and passes the root to bind, which casts the root for clMain and looks up tvOffer by
 * ID. If tvOffer is absent, bind throws a NullPointerException with that ID's resource name;
 * otherwise the private constructor stores the references.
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

public final class AdapterOffersForYouTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final TextView tvOffer;

  private AdapterOffersForYouTypesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clMain, @NonNull TextView tvOffer) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOffersForYouTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOffersForYouTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false lets parent shape the layout params without adding the view;
    // addView runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_offers_for_you_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOffersForYouTypesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // even if tvOffer exists.
      LinearLayout clMain = (LinearLayout) rootView;

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      return new AdapterOffersForYouTypesBinding((LinearLayout) rootView, clMain, tvOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
