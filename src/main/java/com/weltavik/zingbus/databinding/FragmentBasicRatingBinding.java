/*
 * Abstract data-binding holder for the fragment_basic_rating layout, exposing twenty-two of its
 * views as final typed fields. The static inflate and bind methods pass the layout id to the data
 * binding library, which constructs the concrete subclass. That subclass finds the views and feeds
 * them into the protected constructor. The component-less overloads supply
 * DataBindingUtil.getDefaultComponent(), while the overloads taking an explicit component are
 * marked deprecated.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class FragmentBasicRatingBinding extends ViewDataBinding {

  @NonNull
  public final TextView alreadyRatedTxt;

  /**
   * Typed as TextView, so the element with this id in the layout must be a TextView or the
   * subclass's cast fails.
   */
  @NonNull
  public final TextView closeIv;

  @NonNull
  public final TextView fromCity;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llStar1;

  @NonNull
  public final LinearLayout llStar3;

  @NonNull
  public final LinearLayout llStar5;

  @NonNull
  public final AppCompatButton okay;

  @NonNull
  public final TextView ratingDesc;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout titleLay;

  @NonNull
  public final TextView toCity;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView tvHappy;

  @NonNull
  public final TextView tvNeutral;

  @NonNull
  public final TextView tvSad;

  /**
   * Reached only through a subclass, with each view already cast from the mapped array in the
   * order of these parameters; _localFieldCount is forwarded as the number of observable fields
   * tracked.
   */
  protected FragmentBasicRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alreadyRatedTxt, TextView closeIv, TextView fromCity, TextView fromDate,
      ImageView imageView4, ImageView imageView5, LinearLayout linearLayout4, LinearLayout llStar1,
      LinearLayout llStar3, LinearLayout llStar5, AppCompatButton okay, TextView ratingDesc,
      TextView ratingTitle, ImageView star1, ImageView star3, ImageView star5,
      LinearLayout titleLay, TextView toCity, TextView toDate, TextView tvHappy, TextView tvNeutral,
      TextView tvSad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyRatedTxt = alreadyRatedTxt;
    this.closeIv = closeIv;
    this.fromCity = fromCity;
    this.fromDate = fromDate;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.linearLayout4 = linearLayout4;
    this.llStar1 = llStar1;
    this.llStar3 = llStar3;
    this.llStar5 = llStar5;
    this.okay = okay;
    this.ratingDesc = ratingDesc;
    this.ratingTitle = ratingTitle;
    this.star1 = star1;
    this.star3 = star3;
    this.star5 = star5;
    this.titleLay = titleLay;
    this.toCity = toCity;
    this.toDate = toDate;
    this.tvHappy = tvHappy;
    this.tvNeutral = tvNeutral;
    this.tvSad = tvSad;
  }

  /**
   * root provides layout parameters and receives the view only when attachToRoot is true, as with
   * LayoutInflater.
   */
  @NonNull
  public static FragmentBasicRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasicRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library associates with this
    // layout id.
    return ViewDataBinding.<FragmentBasicRatingBinding>inflateInternal(inflater, R.layout.fragment_basic_rating, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static FragmentBasicRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasicRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicRatingBinding>inflateInternal(inflater, R.layout.fragment_basic_rating, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout rather than inflating a new one.
   */
  public static FragmentBasicRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the layout id, so it is cast to
    // this type.
    return (FragmentBasicRatingBinding) bind(component, view, R.layout.fragment_basic_rating);
  }
}
