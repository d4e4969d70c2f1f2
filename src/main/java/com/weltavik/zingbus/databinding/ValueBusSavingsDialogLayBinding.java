/*
 * Holds typed references to the views of the savings dialog layout and gives static ways to
 * inflate that layout or attach to a view hierarchy that already exists. Each overload without a
 * component argument looks up the default binding component and passes it to its deprecated twin.
 * That twin hands the layout id to the base class, which returns the concrete binding for that
 * layout. Use inflate to create new views and bind for views that are already inflated.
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

public abstract class ValueBusSavingsDialogLayBinding extends ViewDataBinding {
  /**
   * The seven view fields are final and are set once in the constructor. The subclass takes them
   * from the array it maps out of the inflated hierarchy, so each one refers to the view carrying
   * the matching id.
   */
  @NonNull
  public final LottieAnimationView bgAnim;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView percentIc;

  @NonNull
  public final TextView savingsPercent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that the subclass has already cast. It forwards the component, the root and the
   * count of observed local fields to the base class before storing the views; the subclass passes
   * zero for that count.
   */
  protected ValueBusSavingsDialogLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView bgAnim, AppCompatButton btnYes, ConstraintLayout constraintLayout,
      ImageView imageView11, TextView percentIc, TextView savingsPercent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAnim = bgAnim;
    this.btnYes = btnYes;
    this.constraintLayout = constraintLayout;
    this.imageView11 = imageView11;
    this.percentIc = percentIc;
    this.savingsPercent = savingsPercent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ValueBusSavingsDialogLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set, and null is accepted because the
    // next overload takes a nullable component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.value_bus_savings_dialog_lay, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ValueBusSavingsDialogLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ValueBusSavingsDialogLayBinding>inflateInternal(inflater, R.layout.value_bus_savings_dialog_lay, root, attachToRoot, component);
  }

  @NonNull
  public static ValueBusSavingsDialogLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root has no container layout
    // parameters and is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.value_bus_savings_dialog_lay, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ValueBusSavingsDialogLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ValueBusSavingsDialogLayBinding>inflateInternal(inflater, R.layout.value_bus_savings_dialog_lay, null, false, component);
  }

  public static ValueBusSavingsDialogLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @Deprecated
  public static ValueBusSavingsDialogLayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the layout id, and this cast narrows it; it
    // works only when the view was inflated from this same layout.
    return (ValueBusSavingsDialogLayBinding)bind(component, view, R.layout.value_bus_savings_dialog_lay);
  }
}
