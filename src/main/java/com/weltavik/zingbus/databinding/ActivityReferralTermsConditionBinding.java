/*
 * Holds the back button, the heading, the contact line and two referral reward texts of
 * activity_referral_terms_condition. It also offers the static helpers that produce a binding for
 * that layout. Each inflate overload reaches ViewDataBinding.inflateInternal with this layout id,
 * and each bind overload reaches ViewDataBinding.bind, so only the library creates instances. A
 * subclass supplies the views through the protected constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Data-binding type of the referral terms screen; ActivityReferralTermsConditionBindingImpl fills the views in.
 */
public abstract class ActivityReferralTermsConditionBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView head;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFirstReferralReward;

  @NonNull
  public final TextView tvThirdReferralRewards;

  /**
   * The four TextView parameters share a type, so a subclass that passes them out of order still
   * compiles but binds, for example, tvContact to the heading view. The order here is the
   * contract.
   */
  protected ActivityReferralTermsConditionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backBtn, TextView head, TextView tvContact, TextView tvFirstReferralReward, TextView tvThirdReferralRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.head = head;
    this.tvContact = tvContact;
    this.tvFirstReferralReward = tvFirstReferralReward;
    this.tvThirdReferralRewards = tvThirdReferralRewards;
  }

  /**
   * Forwards with the default component. With attachToRoot false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityReferralTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferralTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferralTermsConditionBinding>inflateInternal(inflater, R.layout.activity_referral_terms_condition, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false, leaving the caller to attach the returned root.
   */
  @NonNull
  public static ActivityReferralTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferralTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferralTermsConditionBinding>inflateInternal(inflater, R.layout.activity_referral_terms_condition, null, false, component);
  }

  public static ActivityReferralTermsConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_referral_terms_condition.
   */
  @Deprecated
  public static ActivityReferralTermsConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReferralTermsConditionBinding)bind(component, view, R.layout.activity_referral_terms_condition);
  }
}
