/*
 * Wraps the trips_partner_banner_item layout, a ConstraintLayout root with eleven required
 * children: images, text views and two nested ConstraintLayouts. The inflate overloads build the
 * tree detached and pass its root to bind. bind resolves every child by id in a fixed order and
 * returns a holder of final fields only when all eleven exist. A missing child stops the lookup at
 * once and raises an exception naming that id, so the layout and this class must keep the same ids
 * and view types.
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

public final class TripsPartnerBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView descTxt2;

  @NonNull
  public final TextView hdrTxt1;

  @NonNull
  public final TextView hdrTxt2;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final ImageView knowMoreIv;

  @NonNull
  public final ConstraintLayout tabOneLay;

  @NonNull
  public final ConstraintLayout tabTwoLay;

  @NonNull
  public final TextView textView28;

  private TripsPartnerBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull TextView descTxt2, @NonNull TextView hdrTxt1, @NonNull TextView hdrTxt2,
      @NonNull ImageView imageView40, @NonNull ImageView imageView41, @NonNull TextView knowMore,
      @NonNull ImageView knowMoreIv, @NonNull ConstraintLayout tabOneLay,
      @NonNull ConstraintLayout tabTwoLay, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.bg = bg;
    this.descTxt2 = descTxt2;
    this.hdrTxt1 = hdrTxt1;
    this.hdrTxt2 = hdrTxt2;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.knowMore = knowMore;
    this.knowMoreIv = knowMoreIv;
    this.tabOneLay = tabOneLay;
    this.tabTwoLay = tabTwoLay;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripsPartnerBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripsPartnerBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the banner root; with true the
    // inflater would return parent instead. The later addView gives the same attached result and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.trips_partner_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripsPartnerBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.descTxt2;
      TextView descTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (descTxt2 == null) {
        break missingId;
      }

      id = R.id.hdrTxt1;
      TextView hdrTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (hdrTxt1 == null) {
        break missingId;
      }

      id = R.id.hdrTxt2;
      TextView hdrTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (hdrTxt2 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.know_more;
      TextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }

      id = R.id.know_more_iv;
      ImageView knowMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreIv == null) {
        break missingId;
      }

      // The lookup's result is cast to the variable's type, so a view with this id that is not a
      // ConstraintLayout fails with a ClassCastException rather than the missing-view exception.
      id = R.id.tab_one_lay;
      ConstraintLayout tabOneLay = ViewBindings.findChildViewById(rootView, id);
      if (tabOneLay == null) {
        break missingId;
      }

      id = R.id.tab_two_lay;
      ConstraintLayout tabTwoLay = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoLay == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      return new TripsPartnerBannerItemBinding((ConstraintLayout) rootView, bg, descTxt2, hdrTxt1,
          hdrTxt2, imageView40, imageView41, knowMore, knowMoreIv, tabOneLay, tabTwoLay, textView28
          );
    }
    // Reached only through a break, so id holds the first absent view. For example, if hdrTxt1 and
    // textView28 are both missing, the lookup stops at hdrTxt1, and only that name, in
    // package:type/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
