/*
 * Connects the dialog_shagun_offers layout to eight typed views under a RelativeLayout root.
 * Inflate builds the view tree and passes its root to bind. Bind finds each child by id in a fixed
 * order, then passes all of them and the cast root to the private constructor, which stores them
 * in final fields. If any id is absent, bind throws a NullPointerException naming the first
 * missing id, so an instance exists only when the layout has every view. getRoot returns the same
 * root that every field was found under.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class DialogShagunOffersBinding implements ViewBinding {
  /**
   * Layout root, private and returned by getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgCenter;

  /**
   * Container for the guarantee text, kept as a separate reference from tvGuaranteeDescription so
   * the two can be handled on their own.
   */
  @NonNull
  public final LinearLayout llGuaranteeDescription;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGuaranteeDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, with all eight views present.
   */
  private DialogShagunOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOkay, @NonNull AppCompatImageView imgBackground,
      @NonNull AppCompatImageView imgCenter, @NonNull LinearLayout llGuaranteeDescription,
      @NonNull LinearLayout llMain, @NonNull TextView tvDescription,
      @NonNull TextView tvGuaranteeDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.imgBackground = imgBackground;
    this.imgCenter = imgCenter;
    this.llGuaranteeDescription = llGuaranteeDescription;
    this.llMain = llMain;
    this.tvDescription = tvDescription;
    this.tvGuaranteeDescription = tvGuaranteeDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShagunOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching; the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShagunOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root instead of parent, so bind receives this layout's
    // root. Parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_shagun_offers, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShagunOffersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which missing id is reported. For example, with llMain and tvTitle
      // both absent, id stops at R.id.llMain.
      id = R.id.btnOkay;
      AppCompatButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCenter;
      AppCompatImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.llGuaranteeDescription;
      LinearLayout llGuaranteeDescription = ViewBindings.findChildViewById(rootView, id);
      if (llGuaranteeDescription == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGuaranteeDescription;
      TextView tvGuaranteeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteeDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // instead of returning a binding.
      return new DialogShagunOffersBinding((RelativeLayout) rootView, btnOkay, imgBackground,
          imgCenter, llGuaranteeDescription, llMain, tvDescription, tvGuaranteeDescription,
          tvTitle);
    }
    // id holds the constant whose lookup failed, and getResourceName expands it to its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail as soon as bind is called, rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
