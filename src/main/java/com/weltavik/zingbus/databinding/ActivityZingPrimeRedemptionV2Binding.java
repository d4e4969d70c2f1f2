/*
 * Declares typed, final references to four views of the activity_zing_prime_redemption_v2 layout,
 * among them the RecyclerView redeemedPrimeRv, with static factories that create or find the
 * binding through the androidx data binding library. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each with this
 * layout id. ActivityZingPrimeRedemptionV2BindingImpl supplies the views to the protected
 * constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

public abstract class ActivityZingPrimeRedemptionV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View div;

  @NonNull
  public final RecyclerView redeemedPrimeRv;

  @NonNull
  public final TextView textView8;

  /**
   * The parameter order must match the positional arguments in
   * ActivityZingPrimeRedemptionV2BindingImpl, where the RecyclerView comes third and the TextView
   * last.
   */
  protected ActivityZingPrimeRedemptionV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, View div, RecyclerView redeemedPrimeRv,
      TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.div = div;
    this.redeemedPrimeRv = redeemedPrimeRv;
    this.textView8 = textView8;
  }

  /**
   * Fills in DataBindingUtil's default component. root supplies layout params and receives the
   * view only when attachToRoot is true.
   */
  @NonNull
  public static ActivityZingPrimeRedemptionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_zing_prime_redemption_v2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityZingPrimeRedemptionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZingPrimeRedemptionV2Binding>inflateInternal(inflater, R.layout.activity_zing_prime_redemption_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the root view.
   */
  @NonNull
  public static ActivityZingPrimeRedemptionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_zing_prime_redemption_v2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityZingPrimeRedemptionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZingPrimeRedemptionV2Binding>inflateInternal(inflater, R.layout.activity_zing_prime_redemption_v2, null, false, component);
  }

  /**
   * The view must be this layout's root. The lookup by layout id is cast to this type.
   */
  public static ActivityZingPrimeRedemptionV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityZingPrimeRedemptionV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityZingPrimeRedemptionV2Binding)bind(component, view, R.layout.activity_zing_prime_redemption_v2);
  }
}
