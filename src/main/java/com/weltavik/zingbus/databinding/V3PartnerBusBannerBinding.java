/*
 * Wraps the v3_partner_bus_banner layout, a ConstraintLayout root holding two ImageViews and two
 * TextViews whose ids name a close control, a description and a title. Either inflate overload
 * builds the tree detached and passes its root to bind. bind looks up the four children by id in a
 * fixed order and returns a holder of final fields only when each one is present. The first absent
 * id is reported in a thrown exception.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class V3PartnerBusBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView partnerBannerClose;

  @NonNull
  public final TextView partnerBannerDesc;

  @NonNull
  public final TextView partnerBannerTitle;

  private V3PartnerBusBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull ImageView partnerBannerClose,
      @NonNull TextView partnerBannerDesc, @NonNull TextView partnerBannerTitle) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.partnerBannerClose = partnerBannerClose;
    this.partnerBannerDesc = partnerBannerDesc;
    this.partnerBannerTitle = partnerBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3PartnerBusBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied and the returned root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3PartnerBusBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the banner root, not the parent, is returned for bind. When
    // attachToParent is true, the root is then added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.v3_partner_bus_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3PartnerBusBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.partner_banner_close;
      ImageView partnerBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (partnerBannerClose == null) {
        break missingId;
      }

      id = R.id.partner_banner_desc;
      TextView partnerBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (partnerBannerDesc == null) {
        break missingId;
      }

      id = R.id.partner_banner_title;
      TextView partnerBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerBannerTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even after all four children
      // are found.
      return new V3PartnerBusBannerBinding((ConstraintLayout) rootView, imageView14,
          partnerBannerClose, partnerBannerDesc, partnerBannerTitle);
    }
    // If, say, partner_banner_desc is missing, id still holds its value at the break, so the
    // message names it and partner_banner_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
