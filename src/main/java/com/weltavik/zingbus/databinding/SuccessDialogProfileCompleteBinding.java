/*
 * Binds the success_dialog_profile_complete layout, holding typed references to its
 * ConstraintLayout root and seven children, one of them a Lottie animation view. inflate creates
 * the tree, adds it to the parent only when asked, and gives the root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only if all are present. The first absent
 * child ends bind with a NullPointerException naming that id, and a root that is not a
 * ConstraintLayout fails the cast when the binding is built.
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

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

public final class SuccessDialogProfileCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBtn;

  /**
   * Typed as LottieAnimationView, so the layout must declare that class under bgAnim. A view of
   * another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView bgAnim;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout normal;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  private SuccessDialogProfileCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBtn, @NonNull LottieAnimationView bgAnim,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView image,
      @NonNull ConstraintLayout normal, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.bgAnim = bgAnim;
    this.constraintLayout3 = constraintLayout3;
    this.image = image;
    this.normal = normal;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessDialogProfileCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which is then dereferenced. With false, parent
   * may be null and only shapes the layout params.
   */
  @NonNull
  public static SuccessDialogProfileCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added explicitly below rather than by the inflater, so root is always the
    // inflated layout and never the parent.
    View root = inflater.inflate(R.layout.success_dialog_profile_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessDialogProfileCompleteBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    // Lookups follow the field order, so if both tvDescription and tvHeader are absent, id holds
    // R.id.tvDescription at the break and only that name appears in the message.
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.bgAnim;
      LottieAnimationView bgAnim = ViewBindings.findChildViewById(rootView, id);
      if (bgAnim == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.normal;
      ConstraintLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new SuccessDialogProfileCompleteBinding((ConstraintLayout) rootView, actionBtn, bgAnim,
          constraintLayout3, image, normal, tvDescription, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a name of the form package:type/entry, so when bgAnim is absent the
    // message ends in package:id/bgAnim.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
