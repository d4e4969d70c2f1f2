/*
 * Holds typed references to the views of the filter dialog layout: a close image, sixteen layout
 * and text views for the departure, arrival and price rows, a footer, and reset and apply rows.
 * Static inflate overloads that take no component fetch the default component and delegate to
 * their deprecated twins, which pass the layout id to the base inflater. The bind pair follows the
 * same path for a hierarchy that is already inflated, and the result is cast to this type.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class ValuebusFilterDialogBinding extends ViewDataBinding {
  /**
   * Each of the sixteen view fields is final, is set once by the constructor and is non-null by
   * contract. The values come from the subclass, which casts them out of the mapped view array.
   */
  @NonNull
  public final ImageView imgFilterSearchClose;

  @NonNull
  public final LinearLayout llApplyFilter;

  @NonNull
  public final LinearLayout llArrivalhl;

  @NonNull
  public final LinearLayout llArrivallh;

  @NonNull
  public final LinearLayout llDeaprturehl;

  @NonNull
  public final LinearLayout llDeaprturelh;

  @NonNull
  public final LinearLayout llPricehl;

  @NonNull
  public final LinearLayout llPricelh;

  @NonNull
  public final LinearLayout llResetFilter;

  @NonNull
  public final LinearLayout rlFilterFooter;

  @NonNull
  public final TextView txtArrivalhl;

  @NonNull
  public final TextView txtArrivallh;

  @NonNull
  public final TextView txtDeparturehl;

  @NonNull
  public final TextView txtDeparturelh;

  @NonNull
  public final TextView txtPricehl;

  @NonNull
  public final TextView txtPricelh;

  /**
   * Calls the base constructor first so the base class holds the root and component before the
   * sixteen views are stored. The argument order here must match the order in which the subclass
   * passes its casts.
   */
  protected ValuebusFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFilterSearchClose, LinearLayout llApplyFilter, LinearLayout llArrivalhl,
      LinearLayout llArrivallh, LinearLayout llDeaprturehl, LinearLayout llDeaprturelh,
      LinearLayout llPricehl, LinearLayout llPricelh, LinearLayout llResetFilter,
      LinearLayout rlFilterFooter, TextView txtArrivalhl, TextView txtArrivallh,
      TextView txtDeparturehl, TextView txtDeparturelh, TextView txtPricehl, TextView txtPricelh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFilterSearchClose = imgFilterSearchClose;
    this.llApplyFilter = llApplyFilter;
    this.llArrivalhl = llArrivalhl;
    this.llArrivallh = llArrivallh;
    this.llDeaprturehl = llDeaprturehl;
    this.llDeaprturelh = llDeaprturelh;
    this.llPricehl = llPricehl;
    this.llPricelh = llPricelh;
    this.llResetFilter = llResetFilter;
    this.rlFilterFooter = rlFilterFooter;
    this.txtArrivalhl = txtArrivalhl;
    this.txtArrivallh = txtArrivallh;
    this.txtDeparturehl = txtDeparturehl;
    this.txtDeparturelh = txtDeparturelh;
    this.txtPricehl = txtPricehl;
    this.txtPricelh = txtPricelh;
  }

  @NonNull
  public static ValuebusFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.valuebus_filter_dialog, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ValuebusFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ValuebusFilterDialogBinding>inflateInternal(inflater, R.layout.valuebus_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ValuebusFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller is responsible for adding the
    // returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.valuebus_filter_dialog, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ValuebusFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ValuebusFilterDialogBinding>inflateInternal(inflater, R.layout.valuebus_filter_dialog, null, false, component);
  }

  public static ValuebusFilterDialogBinding bind(@NonNull View view) {
    // The view passed in must come from this dialog's layout; any other view will not produce a
    // binding of this type.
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
  public static ValuebusFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that the base class finds or creates for this layout id.
    return (ValuebusFilterDialogBinding)bind(component, view, R.layout.valuebus_filter_dialog);
  }
}
