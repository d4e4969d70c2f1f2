/*
 * Binds a row whose LinearLayout root also serves as clMain, with one text view. inflate builds
 * the views and passes the root to bind, which casts the root for clMain and looks up the text
 * view by ID. If the text view is absent, bind throws a NullPointerException with that ID's
 * resource name; otherwise the private constructor stores the three references.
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

public final class AdapterOffersCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final TextView tvOfferCategory;

  private AdapterOffersCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clMain, @NonNull TextView tvOfferCategory) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tvOfferCategory = tvOfferCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOffersCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from the inflater, so the caller's later
    // addView decides how it is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOffersCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_offers_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOffersCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      // Casting the root here means a root that is not a LinearLayout throws ClassCastException
      // before the text view is looked up.
      LinearLayout clMain = (LinearLayout) rootView;

      id = R.id.tvOfferCategory;
      TextView tvOfferCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferCategory == null) {
        break missingId;
      }

      return new AdapterOffersCategoryBinding((LinearLayout) rootView, clMain, tvOfferCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
