/*
 * Gives typed access to the eight child views of the adapter_partner_trip_banner layout, whose
 * root is a ConstraintLayout that holds a nested ConstraintLayout under id bg. Inflation always
 * ends in bind. bind checks ids in declaration order and stops at the first absent one, throwing
 * with that id's resource name rather than returning a partly filled binding.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterPartnerTripBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The inner ConstraintLayout under id bg; it is separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final AppCompatImageView imgEnd;

  @NonNull
  public final AppCompatImageView imgStart;

  /**
   * Filled from id know_more, and knowMoreIv from know_more_iv below; the field names are the
   * camel-case forms of those ids.
   */
  @NonNull
  public final TextView knowMore;

  @NonNull
  public final AppCompatImageView knowMoreIv;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeader;

  private AdapterPartnerTripBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull AppCompatImageView imgEnd,
      @NonNull AppCompatImageView imgStart, @NonNull TextView knowMore,
      @NonNull AppCompatImageView knowMoreIv, @NonNull LinearLayout llHeader,
      @NonNull TextView tvDesc, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.bg = bg;
    this.imgEnd = imgEnd;
    this.imgStart = imgStart;
    this.knowMore = knowMore;
    this.knowMoreIv = knowMoreIv;
    this.llHeader = llHeader;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPartnerTripBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPartnerTripBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_partner_trip_banner, parent, false);
    if (attachToParent) {
      // Attaching here, after inflate was told not to, keeps a single path into bind whatever
      // attachToParent is.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPartnerTripBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      // findChildViewById searches within rootView, so bg must be a descendant of the root view
      // passed in.
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.imgEnd;
      AppCompatImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.imgStart;
      AppCompatImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.know_more;
      TextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }

      id = R.id.know_more_iv;
      AppCompatImageView knowMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreIv == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to ConstraintLayout, so binding a root of another
      // class throws ClassCastException here.
      return new AdapterPartnerTripBannerBinding((ConstraintLayout) rootView, bg, imgEnd, imgStart,
          knowMore, knowMoreIv, llHeader, tvDesc, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names whichever id was set last, e.g. id/llHeader when bg, imgEnd, imgStart,
    // know_more and know_more_iv were found but llHeader was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
