/*
 * Holds typed references to the views of one bank offer list item, covering its collapsed part,
 * its expanded part and a terms area with a RecyclerView. Static inflate overloads either use the
 * default component or take one explicitly. The explicit ones pass the item layout id to the base
 * inflater. The bind overloads attach to an item view that is already inflated, which suits
 * reusing a row that was created earlier.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

public abstract class ViewOfferBankOfferItemBinding extends ViewDataBinding {
  /**
   * The thirteen view fields are final and are assigned only in the constructor. The subclass
   * supplies each from its slot in the mapped view array, so each refers to the view with the
   * matching id.
   */
  @NonNull
  public final TextView applyBtnTv;

  @NonNull
  public final ConstraintLayout collapsedLay;

  @NonNull
  public final LinearLayout collapsedLlBg;

  @NonNull
  public final ImageView dashDiv;

  @NonNull
  public final ImageView dropDownIv;

  @NonNull
  public final ConstraintLayout expLay;

  @NonNull
  public final LinearLayout llExpStartBg;

  @NonNull
  public final TextView offerDescTv;

  @NonNull
  public final TextView offerTextTv;

  @NonNull
  public final RecyclerView rvCoupTnc;

  @NonNull
  public final ConstraintLayout tAndCLay;

  @NonNull
  public final TextView tandc;

  @NonNull
  public final TextView textView24;

  /**
   * The base constructor runs first with the component, root and observed field count. The
   * thirteen views are then stored in parameter order, which must match the order of the
   * subclass's casts.
   */
  protected ViewOfferBankOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyBtnTv, ConstraintLayout collapsedLay, LinearLayout collapsedLlBg,
      ImageView dashDiv, ImageView dropDownIv, ConstraintLayout expLay,
      LinearLayout llExpStartBg, TextView offerDescTv, TextView offerTextTv,
      RecyclerView rvCoupTnc, ConstraintLayout tAndCLay, TextView tandc, TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBtnTv = applyBtnTv;
    this.collapsedLay = collapsedLay;
    this.collapsedLlBg = collapsedLlBg;
    this.dashDiv = dashDiv;
    this.dropDownIv = dropDownIv;
    this.expLay = expLay;
    this.llExpStartBg = llExpStartBg;
    this.offerDescTv = offerDescTv;
    this.offerTextTv = offerTextTv;
    this.rvCoupTnc = rvCoupTnc;
    this.tAndCLay = tAndCLay;
    this.tandc = tandc;
    this.textView24 = textView24;
  }

  @NonNull
  public static ViewOfferBankOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_offer_bank_offer_item, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ViewOfferBankOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through. A caller building a list row usually supplies
    // the parent with false, so the row gets the parent's layout parameters without being
    // attached.
    return ViewDataBinding.<ViewOfferBankOfferItemBinding>inflateInternal(inflater, R.layout.view_offer_bank_offer_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOfferBankOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_offer_bank_offer_item, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ViewOfferBankOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOfferBankOfferItemBinding>inflateInternal(inflater, R.layout.view_offer_bank_offer_item, null, false, component);
  }

  public static ViewOfferBankOfferItemBinding bind(@NonNull View view) {
    // The view must have been inflated from this item layout for the lookup to yield this type.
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
  public static ViewOfferBankOfferItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding that the base class returns for the item layout id.
    return (ViewOfferBankOfferItemBinding)bind(component, view, R.layout.view_offer_bank_offer_item);
  }
}
