/*
 * Defines typed fields for the cancel-reason bottom-sheet layout on top of ViewDataBinding: a
 * proceed button, a reasons RecyclerView, a close icon, a free-text EditText, two text views and
 * two plain views. inflate and bind route through ViewDataBinding with this layout's id. A
 * concrete subclass supplies the located views.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

public abstract class FragmentCancelReasonBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final RecyclerView cancellationRv;

  @NonNull
  public final ImageView closeIc;

  @NonNull
  public final EditText reasonsEt;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Protected, so only a subclass that has already mapped the layout's views calls it, passing
   * them in declaration order.
   */
  protected FragmentCancelReasonBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnProceed, RecyclerView cancellationRv,
      ImageView closeIc, EditText reasonsEt, TextView textView12, TextView textView13, View view8,
      View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.cancellationRv = cancellationRv;
    this.closeIc = closeIc;
    this.reasonsEt = reasonsEt;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.view8 = view8;
    this.view9 = view9;
  }

  @NonNull
  public static FragmentCancelReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_cancel_reason_bottom_sheet and returns its binding; whether it
    // attaches follows attachToParent.
    return ViewDataBinding.<FragmentCancelReasonBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_cancel_reason_bottom_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCancelReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root has no container layout params.
    return ViewDataBinding.<FragmentCancelReasonBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_cancel_reason_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentCancelReasonBottomSheetBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelReasonBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the base lookup
    // returns a binding keyed by the layout id.
    return (FragmentCancelReasonBottomSheetBinding)bind(component, view, R.layout.fragment_cancel_reason_bottom_sheet);
  }
}
