/*
 * Holds typed references to thirty views from the fragment_zing_prime_benefits_bottom_sheet
 * layout, plus its root, so callers can use them without looking each one up. inflate builds the
 * view tree from that layout and passes the root to bind. bind looks up each child by id in a
 * fixed order and, only when all are found, hands them to the private constructor. The first
 * lookup that comes back null stops the search and raises a NullPointerException naming that id's
 * resource, so a caller either gets a fully filled binding or an exception.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltavik.zingbus.R;

/**
 * Immutable once built: every field is final and set once by the constructor, so a binding always
 * reflects the view tree it was bound to.
 */
public final class FragmentZingPrimeBenefitsBottomSheetBinding implements ViewBinding {
  /**
   * The view bind was given, kept as a ConstraintLayout because bind casts it to that type;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final TextView benifitTcTxt;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView dropDownIv;

  @NonNull
  public final ImageView freeCancelIc;

  @NonNull
  public final TextView hdrTitleTv;

  /**
   * Declared as the Material ShapeableImageView subclass, so the layout view with this id must be
   * that type or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView insuranceIv;

  @NonNull
  public final ImageView percentIv;

  @NonNull
  public final ImageView protectionIc;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  /**
   * Typed as a NestedScrollView, not a text view, so callers get the scroll container and must go
   * through its children for any text.
   */
  @NonNull
  public final NestedScrollView tAndCTv;

  @NonNull
  public final TextView tandc;

  /**
   * A ConstraintLayout container, despite the suffix on its name.
   */
  @NonNull
  public final ConstraintLayout termsAndCondTv;

  @NonNull
  public final TextView travelInsuranceViewDetails;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final TextView tvDes4;

  @NonNull
  public final TextView tvHdr1;

  @NonNull
  public final TextView tvHdr2;

  @NonNull
  public final TextView tvHdr3;

  @NonNull
  public final TextView tvHdr4;

  @NonNull
  public final ConstraintLayout txtCl1;

  @NonNull
  public final ConstraintLayout txtCl2;

  @NonNull
  public final ConstraintLayout txtCl3;

  @NonNull
  public final ConstraintLayout txtCl4;

  @NonNull
  public final TextView validTcTxt;

  private FragmentZingPrimeBenefitsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull TextView benifitTcTxt, @NonNull ImageView closeIv,
      @NonNull ImageView dropDownIv, @NonNull ImageView freeCancelIc, @NonNull TextView hdrTitleTv,
      @NonNull ShapeableImageView imageView, @NonNull ImageView imageView3,
      @NonNull ImageView insuranceIv, @NonNull ImageView percentIv,
      @NonNull ImageView protectionIc, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull NestedScrollView tAndCTv, @NonNull TextView tandc,
      @NonNull ConstraintLayout termsAndCondTv, @NonNull TextView travelInsuranceViewDetails,
      @NonNull TextView tvDes1, @NonNull TextView tvDes2, @NonNull TextView tvDes3,
      @NonNull TextView tvDes4, @NonNull TextView tvHdr1, @NonNull TextView tvHdr2,
      @NonNull TextView tvHdr3, @NonNull TextView tvHdr4, @NonNull ConstraintLayout txtCl1,
      @NonNull ConstraintLayout txtCl2, @NonNull ConstraintLayout txtCl3,
      @NonNull ConstraintLayout txtCl4, @NonNull TextView validTcTxt) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.benifitTcTxt = benifitTcTxt;
    this.closeIv = closeIv;
    this.dropDownIv = dropDownIv;
    this.freeCancelIc = freeCancelIc;
    this.hdrTitleTv = hdrTitleTv;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.insuranceIv = insuranceIv;
    this.percentIv = percentIv;
    this.protectionIc = protectionIc;
    this.star1 = star1;
    this.star2 = star2;
    this.tAndCTv = tAndCTv;
    this.tandc = tandc;
    this.termsAndCondTv = termsAndCondTv;
    this.travelInsuranceViewDetails = travelInsuranceViewDetails;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvDes4 = tvDes4;
    this.tvHdr1 = tvHdr1;
    this.tvHdr2 = tvHdr2;
    this.tvHdr3 = tvHdr3;
    this.tvHdr4 = tvHdr4;
    this.txtCl1 = txtCl1;
    this.txtCl2 = txtCl2;
    this.txtCl3 = txtCl3;
    this.txtCl4 = txtCl4;
    this.validTcTxt = validTcTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and false, so the inflated tree is left detached and gets
   * no layout params from a parent.
   */
  @NonNull
  public static FragmentZingPrimeBenefitsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZingPrimeBenefitsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below; inflating with
    // true would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_zing_prime_benefits_bottom_sheet, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, because the parent is
    // @Nullable and is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same lookup checks as a view bound directly by a caller.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every id below; a missing id throws
   * NullPointerException, and a root of another type throws ClassCastException, but only after all
   * the lookups succeed.
   */
  @NonNull
  public static FragmentZingPrimeBenefitsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block sets the error path: a break jumps past the return to the code after the
    // block while id still holds the failed lookup. For example, if dropDownIv is missing, id
    // stays R.id.dropDownIv, the lookups from freeCancelIc onward are skipped, and the exception
    // names that id.
    missingId: {
      id = R.id.arrowDown;
      // findChildViewById is generic, so the cast to the local's type happens on assignment; a
      // view with the right id but the wrong class throws ClassCastException here instead of
      // taking the null branch.
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.benifitTcTxt;
      TextView benifitTcTxt = ViewBindings.findChildViewById(rootView, id);
      if (benifitTcTxt == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dropDownIv;
      ImageView dropDownIv = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIv == null) {
        break missingId;
      }

      id = R.id.freeCancelIc;
      ImageView freeCancelIc = ViewBindings.findChildViewById(rootView, id);
      if (freeCancelIc == null) {
        break missingId;
      }

      id = R.id.hdrTitleTv;
      TextView hdrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hdrTitleTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The view must be a ShapeableImageView, not just an ImageView, or the assignment fails.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.insuranceIv;
      ImageView insuranceIv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceIv == null) {
        break missingId;
      }

      id = R.id.percentIv;
      ImageView percentIv = ViewBindings.findChildViewById(rootView, id);
      if (percentIv == null) {
        break missingId;
      }

      id = R.id.protectionIc;
      ImageView protectionIc = ViewBindings.findChildViewById(rootView, id);
      if (protectionIc == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.tAndCTv;
      // The view found under this id must be a NestedScrollView, matching the field's type.
      NestedScrollView tAndCTv = ViewBindings.findChildViewById(rootView, id);
      if (tAndCTv == null) {
        break missingId;
      }

      id = R.id.tandc;
      TextView tandc = ViewBindings.findChildViewById(rootView, id);
      if (tandc == null) {
        break missingId;
      }

      id = R.id.termsAndCondTv;
      ConstraintLayout termsAndCondTv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondTv == null) {
        break missingId;
      }

      id = R.id.travelInsuranceViewDetails;
      TextView travelInsuranceViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceViewDetails == null) {
        break missingId;
      }

      // The layout ids from here use underscores while the fields use camelCase; each id is read
      // from R, so renaming a layout id means updating the matching R.id reference here.
      id = R.id.tv_des1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_des2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tv_des3;
      TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tv_des4;
      TextView tvDes4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes4 == null) {
        break missingId;
      }

      id = R.id.tv_hdr1;
      TextView tvHdr1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdr1 == null) {
        break missingId;
      }

      id = R.id.tv_hdr2;
      TextView tvHdr2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdr2 == null) {
        break missingId;
      }

      id = R.id.tv_hdr3;
      TextView tvHdr3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdr3 == null) {
        break missingId;
      }

      id = R.id.tv_hdr4;
      TextView tvHdr4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdr4 == null) {
        break missingId;
      }

      id = R.id.txt_cl_1;
      ConstraintLayout txtCl1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCl1 == null) {
        break missingId;
      }

      id = R.id.txt_cl_2;
      ConstraintLayout txtCl2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCl2 == null) {
        break missingId;
      }

      id = R.id.txt_cl_3;
      ConstraintLayout txtCl3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCl3 == null) {
        break missingId;
      }

      id = R.id.txt_cl_4;
      ConstraintLayout txtCl4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCl4 == null) {
        break missingId;
      }

      id = R.id.validTcTxt;
      TextView validTcTxt = ViewBindings.findChildViewById(rootView, id);
      if (validTcTxt == null) {
        break missingId;
      }

      // Reached only when all thirty lookups are non-null; the cast is the only check on the
      // root's own type.
      return new FragmentZingPrimeBenefitsBottomSheetBinding((ConstraintLayout) rootView, arrowDown,
          benifitTcTxt, closeIv, dropDownIv, freeCancelIc, hdrTitleTv, imageView, imageView3,
          insuranceIv, percentIv, protectionIc, star1, star2, tAndCTv, tandc, termsAndCondTv,
          travelInsuranceViewDetails, tvDes1, tvDes2, tvDes3, tvDes4, tvHdr1, tvHdr2, tvHdr3,
          tvHdr4, txtCl1, txtCl2, txtCl3, txtCl4, validTcTxt);
    }
    // Resolves the numeric id to its resource name, such as one ending in id/closeIv, so the
    // message names the missing view and not just a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, is what keeps a caller from ever getting a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
