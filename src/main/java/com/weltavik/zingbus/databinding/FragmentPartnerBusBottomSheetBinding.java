/*
 * Holds references to the views of the fragment_partner_bus_bottom_sheet layout on top of
 * ViewDataBinding, so this class is a data-binding holder rather than a plain view binding. The
 * inflate and bind overloads do not look views up themselves; they pass the layout id and a
 * binding component to ViewDataBinding, which builds the concrete instance. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), while those taking one explicitly are
 * marked deprecated. Several fields are plain View, not a specific widget type.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class FragmentPartnerBusBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final LinearLayout closeIv;

  @NonNull
  public final ConstraintLayout hdrLay;

  @NonNull
  public final TextView howToBook;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final ImageView sp1;

  @NonNull
  public final ImageView sp2;

  @NonNull
  public final ImageView sp3;

  @NonNull
  public final ImageView sp4;

  @NonNull
  public final ImageView sp5;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Protected, so it runs only through a subclass. The child views come in as arguments, and
   * unlike the view-binding classes this constructor checks none of them for null.
   */
  protected FragmentPartnerBusBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGotIt, LinearLayout closeIv,
      ConstraintLayout hdrLay, TextView howToBook, ImageView imageView12, ImageView imageView23,
      ImageView imageView24, ImageView imageView25, ImageView imageView26, LinearLayout ll1,
      LinearLayout ll2, ImageView sp1, ImageView sp2, ImageView sp3, ImageView sp4,
      ImageView sp5, TextView title, View view1, View view2, View view3) {
    // ViewDataBinding keeps the binding component and the root view. _localFieldCount sets how
    // many observable local fields it tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.closeIv = closeIv;
    this.hdrLay = hdrLay;
    this.howToBook = howToBook;
    this.imageView12 = imageView12;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.sp4 = sp4;
    this.sp5 = sp5;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static FragmentPartnerBusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this overload behaves like the deprecated four-argument
    // one with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerBusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding that data binding
    // creates for it. root and attachToRoot are handed on unchanged, so attaching is left to the
    // inflater, unlike the view-binding classes, which attach by hand.
    return ViewDataBinding.<FragmentPartnerBusBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_partner_bus_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartnerBusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The component again comes from
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerBusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attaching, so the returned root has no parent-derived
    // layout params.
    return ViewDataBinding.<FragmentPartnerBusBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_partner_bus_bottom_sheet, null, false, component);
  }

  public static FragmentPartnerBusBottomSheetBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component, by delegating to the
    // two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartnerBusBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static bind with the layout id, then casts the result to this class. The
    // cast relies on the view having been inflated from fragment_partner_bus_bottom_sheet.
    return (FragmentPartnerBusBottomSheetBinding)bind(component, view, R.layout.fragment_partner_bus_bottom_sheet);
  }
}
