/*
 * Declares typed view handles for the fragment_what_went_wrong_bottom_sheet layout, plus static
 * entry points that either inflate that layout or bind an existing view tree to it. Each public
 * field is final and set once in the constructor, which a subclass calls with views taken from the
 * inflated tree. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the Object-typed overloads. Those pass the fixed layout resource on to
 * ViewDataBinding.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

public abstract class FragmentWhatWentWrongBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTv;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final AppCompatButton notInterestedBtn;

  @NonNull
  public final TextView optTv1;

  @NonNull
  public final TextView optTv2;

  @NonNull
  public final TextView optTv3;

  @NonNull
  public final TextView optTv4;

  @NonNull
  public final TextView optTv5;

  @NonNull
  public final TextView optTv6;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final ConstraintLayout submitLay;

  @NonNull
  public final ConstraintLayout successLay;

  @NonNull
  public final LottieAnimationView successLottie;

  @NonNull
  public final TextView successTitle;

  /**
   * Parameters follow the field declaration order. Many share a type (eight TextViews, two
   * AppCompatButtons, two ConstraintLayouts), so a subclass that swaps two of them still compiles
   * but points the fields at the wrong views.
   */
  protected FragmentWhatWentWrongBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTv, ImageView imageView36, AppCompatButton notInterestedBtn,
      TextView optTv1, TextView optTv2, TextView optTv3, TextView optTv4, TextView optTv5,
      TextView optTv6, AppCompatButton submitBtn, ConstraintLayout submitLay,
      ConstraintLayout successLay, LottieAnimationView successLottie, TextView successTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTv = headerTv;
    this.imageView36 = imageView36;
    this.notInterestedBtn = notInterestedBtn;
    this.optTv1 = optTv1;
    this.optTv2 = optTv2;
    this.optTv3 = optTv3;
    this.optTv4 = optTv4;
    this.optTv5 = optTv5;
    this.optTv6 = optTv6;
    this.submitBtn = submitBtn;
    this.submitLay = submitLay;
    this.successLay = successLay;
    this.successLottie = successLottie;
    this.successTitle = successTitle;
  }

  @NonNull
  public static FragmentWhatWentWrongBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters and the tree comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentWhatWentWrongBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWhatWentWrongBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_what_went_wrong_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWhatWentWrongBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentWhatWentWrongBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWhatWentWrongBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_what_went_wrong_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentWhatWentWrongBottomSheetBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_what_went_wrong_bottom_sheet; the default
    // component is looked up on each call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentWhatWentWrongBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout resource and returns the general binding type, which is
    // cast to this class.
    return (FragmentWhatWentWrongBottomSheetBinding)bind(component, view, R.layout.fragment_what_went_wrong_bottom_sheet);
  }
}
