/*
 * Declares the abstract data-binding type for fragment_enter_referal_code_bottom_sheet: eight
 * final view fields, plus static inflate and bind entry points. Every inflate overload routes to
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads route to
 * ViewDataBinding's bind. The non-deprecated forms supply DataBindingUtil's default component
 * themselves.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Data-binding type of the enter-referral-code sheet; FragmentEnterReferalCodeBottomSheetBindingImpl fills the views in.
 */
public abstract class FragmentEnterReferalCodeBottomSheetBinding extends ViewDataBinding {
  /**
   * afterApply and beforeApply are typed only as View, so callers get no widget-specific methods
   * on them; like the other fields, they are set once by the constructor.
   */
  @NonNull
  public final View afterApply;

  @NonNull
  public final View beforeApply;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout closeIv;

  @NonNull
  public final TextView etRefCode;

  @NonNull
  public final TextView referralCodeWinAmtTxt;

  @NonNull
  public final TextView zingcashTxtTxt;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable local fields a
   * subclass tracks; the subclass in this document passes 0.
   */
  protected FragmentEnterReferalCodeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, View afterApply, View beforeApply, TextView btnApply, Button btnDone, ConstraintLayout closeIv, TextView etRefCode, TextView referralCodeWinAmtTxt, TextView zingcashTxtTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterApply = afterApply;
    this.beforeApply = beforeApply;
    this.btnApply = btnApply;
    this.btnDone = btnDone;
    this.closeIv = closeIv;
    this.etRefCode = etRefCode;
    this.referralCodeWinAmtTxt = referralCodeWinAmtTxt;
    this.zingcashTxtTxt = zingcashTxtTxt;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent() as the component, the value the
   * deprecated overload otherwise takes from the caller.
   */
  @NonNull
  public static FragmentEnterReferalCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterReferalCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterReferalCodeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_enter_referal_code_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnterReferalCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterReferalCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the returned root has no container layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentEnterReferalCodeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_enter_referal_code_bottom_sheet, null, false, component);
  }

  public static FragmentEnterReferalCodeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterReferalCodeBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must have been inflated
    // from this layout.
    return (FragmentEnterReferalCodeBottomSheetBinding)bind(component, view, R.layout.fragment_enter_referal_code_bottom_sheet);
  }
}
