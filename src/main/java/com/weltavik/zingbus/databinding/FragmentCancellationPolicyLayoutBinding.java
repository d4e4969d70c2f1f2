/*
 * Declares the typed view fields and factory methods for the cancellation policy layout under the
 * data binding library, and leaves the binding logic to a concrete subclass. The inflate overloads
 * inflate the layout resource through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a tree that already exists. Overloads without a component argument fill in DataBindingUtil's
 * default component. On either path the library creates the concrete binding, whose constructor
 * hands each view to the protected constructor here, and that constructor stores them in public
 * final fields for callers.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

public abstract class FragmentCancellationPolicyLayoutBinding extends ViewDataBinding {
  /**
   * Field names come from view IDs with underscores removed, plus a suffix digit when two names
   * would collide. So div11 is not necessarily R.id.div11, and the subclass constructor shows
   * which slot fills each field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final View div1;

  @NonNull
  public final View div11;

  @NonNull
  public final View div111;

  @NonNull
  public final View div12;

  @NonNull
  public final View div2;

  @NonNull
  public final View div21;

  @NonNull
  public final View div22;

  @NonNull
  public final View div221;

  @NonNull
  public final View div3;

  @NonNull
  public final View div33;

  @NonNull
  public final View div331;

  @NonNull
  public final View div34;

  @NonNull
  public final TextView hdr1;

  @NonNull
  public final TextView hdr2;

  @NonNull
  public final LinearLayout llPrime;

  @NonNull
  public final LinearLayout llPrimeComparison;

  @NonNull
  public final TextView percentageTv1;

  @NonNull
  public final TextView percentageTv11;

  @NonNull
  public final TextView percentageTv2;

  @NonNull
  public final TextView percentageTv22;

  @NonNull
  public final TextView percentageTv3;

  @NonNull
  public final TextView percentageTv33;

  @NonNull
  public final TextView percentageTv44;

  @NonNull
  public final RecyclerView pointsRv;

  @NonNull
  public final ConstraintLayout policy2;

  @NonNull
  public final ConstraintLayout rule00;

  @NonNull
  public final ConstraintLayout rule01;

  @NonNull
  public final ConstraintLayout rule02;

  @NonNull
  public final ConstraintLayout rule10;

  @NonNull
  public final ConstraintLayout rule11;

  @NonNull
  public final ConstraintLayout rule12;

  @NonNull
  public final ConstraintLayout rule13;

  @NonNull
  public final TextView rule1Tv1;

  @NonNull
  public final TextView rule1Tv2;

  @NonNull
  public final TextView rule1Tv3;

  @NonNull
  public final TextView rule2Tv1;

  @NonNull
  public final TextView rule2Tv2;

  @NonNull
  public final TextView rule2Tv3;

  @NonNull
  public final TextView rule2Tv4;

  @NonNull
  public final RecyclerView rvCancellationPolicy;

  @NonNull
  public final RecyclerView rvCancellationPolicy1;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView tvNoteZingPrime;

  @NonNull
  public final TextView tvPrimeComparisonHeader;

  @NonNull
  public final TextView tvPrimeHeader;

  @NonNull
  public final TextView tvRefund;

  /**
   * Parameters follow the fields' alphabetical order, not the layout order, so a subclass must
   * pass views in exactly this sequence. Two swapped views of the same type would still compile,
   * and each field would then point at the other view.
   */
  protected FragmentCancellationPolicyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout19,
      ConstraintLayout constraintLayout22, View div1, View div11, View div111, View div12,
      View div2, View div21, View div22, View div221, View div3, View div33, View div331, View div34,
      TextView hdr1, TextView hdr2, LinearLayout llPrime, LinearLayout llPrimeComparison,
      TextView percentageTv1, TextView percentageTv11, TextView percentageTv2,
      TextView percentageTv22, TextView percentageTv3, TextView percentageTv33,
      TextView percentageTv44, RecyclerView pointsRv, ConstraintLayout policy2,
      ConstraintLayout rule00, ConstraintLayout rule01, ConstraintLayout rule02,
      ConstraintLayout rule10, ConstraintLayout rule11, ConstraintLayout rule12,
      ConstraintLayout rule13, TextView rule1Tv1, TextView rule1Tv2, TextView rule1Tv3,
      TextView rule2Tv1, TextView rule2Tv2, TextView rule2Tv3, TextView rule2Tv4,
      RecyclerView rvCancellationPolicy, RecyclerView rvCancellationPolicy1, TextView textView46,
      TextView tvNoteZingPrime, TextView tvPrimeComparisonHeader, TextView tvPrimeHeader,
      TextView tvRefund) {
    // _localFieldCount tells the base class how many observable fields to track, and the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout19 = constraintLayout19;
    this.constraintLayout22 = constraintLayout22;
    this.div1 = div1;
    this.div11 = div11;
    this.div111 = div111;
    this.div12 = div12;
    this.div2 = div2;
    this.div21 = div21;
    this.div22 = div22;
    this.div221 = div221;
    this.div3 = div3;
    this.div33 = div33;
    this.div331 = div331;
    this.div34 = div34;
    this.hdr1 = hdr1;
    this.hdr2 = hdr2;
    this.llPrime = llPrime;
    this.llPrimeComparison = llPrimeComparison;
    this.percentageTv1 = percentageTv1;
    this.percentageTv11 = percentageTv11;
    this.percentageTv2 = percentageTv2;
    this.percentageTv22 = percentageTv22;
    this.percentageTv3 = percentageTv3;
    this.percentageTv33 = percentageTv33;
    this.percentageTv44 = percentageTv44;
    this.pointsRv = pointsRv;
    this.policy2 = policy2;
    this.rule00 = rule00;
    this.rule01 = rule01;
    this.rule02 = rule02;
    this.rule10 = rule10;
    this.rule11 = rule11;
    this.rule12 = rule12;
    this.rule13 = rule13;
    this.rule1Tv1 = rule1Tv1;
    this.rule1Tv2 = rule1Tv2;
    this.rule1Tv3 = rule1Tv3;
    this.rule2Tv1 = rule2Tv1;
    this.rule2Tv2 = rule2Tv2;
    this.rule2Tv3 = rule2Tv3;
    this.rule2Tv4 = rule2Tv4;
    this.rvCancellationPolicy = rvCancellationPolicy;
    this.rvCancellationPolicy1 = rvCancellationPolicy1;
    this.textView46 = textView46;
    this.tvNoteZingPrime = tvNoteZingPrime;
    this.tvPrimeComparisonHeader = tvPrimeComparisonHeader;
    this.tvPrimeHeader = tvPrimeHeader;
    this.tvRefund = tvRefund;
  }

  @NonNull
  public static FragmentCancellationPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which stays null unless the app sets one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancellationPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and binds it, adding the view to root when
    // attachToRoot is true; the result is the concrete subclass for this layout.
    return ViewDataBinding.<FragmentCancellationPolicyLayoutBinding>inflateInternal(inflater, R.layout.fragment_cancellation_policy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancellationPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is never attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancellationPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentCancellationPolicyLayoutBinding>inflateInternal(inflater, R.layout.fragment_cancellation_policy_layout, null, false, component);
  }

  public static FragmentCancellationPolicyLayoutBinding bind(@NonNull View view) {
    // Binds a tree that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancellationPolicyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_cancellation_policy_layout, because
    // ViewDataBinding.bind picks the binding class by that layout ID.
    return (FragmentCancellationPolicyLayoutBinding)bind(component, view, R.layout.fragment_cancellation_policy_layout);
  }
}
