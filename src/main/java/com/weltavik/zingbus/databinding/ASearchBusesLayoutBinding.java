/*
 * Gives typed access to the children of the a_search_buses_layout resource, whose root is a
 * LinearLayout, so callers can reach widgets without their own id lookups. Both inflate overloads
 * end in bind, which finds every child by id under the root and only then calls the private
 * constructor. An instance therefore exists only when all seventeen children were found. getRoot
 * returns that root for the caller to place on screen. Every field is final and set once, so each
 * binding stays tied to the single view tree it was built from.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Implementing ViewBinding lets code that holds only the interface still call getRoot on this
 * layout.
 */
public final class ASearchBusesLayoutBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot narrows the interface's return type to
   * LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final CardView cvDateToday;

  @NonNull
  public final CardView cvDateTomorrow;

  @NonNull
  public final AppCompatEditText fromSearchEt;

  @NonNull
  public final ImageView gotoRefer;

  @NonNull
  public final CardView homeReferearn;

  @NonNull
  public final TextView icCalenderIcon;

  @NonNull
  public final ImageView imageView11;

  /**
   * Held as a plain View, not a widget subtype, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivSwitch;

  @NonNull
  public final LinearLayout llSearchDate;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final AppCompatEditText toSearchEt;

  @NonNull
  public final TextView tvFromDateDate;

  @NonNull
  public final TextView tvFromDateMonth;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final TextView txtHomeReferearn;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing.
   */
  private ASearchBusesLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btSearch,
      @NonNull CardView cvDateToday, @NonNull CardView cvDateTomorrow,
      @NonNull AppCompatEditText fromSearchEt, @NonNull ImageView gotoRefer,
      @NonNull CardView homeReferearn, @NonNull TextView icCalenderIcon,
      @NonNull ImageView imageView11, @NonNull View ivSwitch, @NonNull LinearLayout llSearchDate,
      @NonNull TextView textView3, @NonNull AppCompatEditText toSearchEt,
      @NonNull TextView tvFromDateDate, @NonNull TextView tvFromDateMonth, @NonNull TextView tvToday,
      @NonNull TextView tvTomorrow, @NonNull TextView txtHomeReferearn) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.cvDateToday = cvDateToday;
    this.cvDateTomorrow = cvDateTomorrow;
    this.fromSearchEt = fromSearchEt;
    this.gotoRefer = gotoRefer;
    this.homeReferearn = homeReferearn;
    this.icCalenderIcon = icCalenderIcon;
    this.imageView11 = imageView11;
    this.ivSwitch = ivSwitch;
    this.llSearchDate = llSearchDate;
    this.textView3 = textView3;
    this.toSearchEt = toSearchEt;
    this.tvFromDateDate = tvFromDateDate;
    this.tvFromDateMonth = tvFromDateMonth;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.txtHomeReferearn = txtHomeReferearn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASearchBusesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASearchBusesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is still passed so the root receives
    // layout params suited to it, and attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.a_search_buses_layout, parent, false);
    // With attachToParent true, parent must not be null or addView throws; the @Nullable on parent
    // only holds when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the root's own subtree, so it finds the same children whether or not the
    // root was just added to a parent.
    return bind(root);
  }

  @NonNull
  public static ASearchBusesLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed, so the
    // code after the block knows what to report. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.bt_search;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.cv_date_today;
      CardView cvDateToday = ViewBindings.findChildViewById(rootView, id);
      if (cvDateToday == null) {
        break missingId;
      }

      id = R.id.cv_date_tomorrow;
      CardView cvDateTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (cvDateTomorrow == null) {
        break missingId;
      }

      id = R.id.from_search_et;
      AppCompatEditText fromSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (fromSearchEt == null) {
        break missingId;
      }

      id = R.id.goto_Refer;
      ImageView gotoRefer = ViewBindings.findChildViewById(rootView, id);
      if (gotoRefer == null) {
        break missingId;
      }

      id = R.id.home_referearn;
      CardView homeReferearn = ViewBindings.findChildViewById(rootView, id);
      if (homeReferearn == null) {
        break missingId;
      }

      id = R.id.ic_calender_icon;
      TextView icCalenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (icCalenderIcon == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      View ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_search_date;
      LinearLayout llSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (llSearchDate == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.to_search_et;
      AppCompatEditText toSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (toSearchEt == null) {
        break missingId;
      }

      id = R.id.tv_from_date_date;
      TextView tvFromDateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateDate == null) {
        break missingId;
      }

      id = R.id.tv_from_date_month;
      TextView tvFromDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateMonth == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.txt_home_referearn;
      TextView txtHomeReferearn = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeReferearn == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here,
      // after all the child lookups have already passed.
      return new ASearchBusesLayoutBinding((LinearLayout) rootView, btSearch, cvDateToday,
          cvDateTomorrow, fromSearchEt, gotoRefer, homeReferearn, icCalenderIcon, imageView11,
          ivSwitch, llSearchDate, textView3, toSearchEt, tvFromDateDate, tvFromDateMonth, tvToday,
          tvTomorrow, txtHomeReferearn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example a name ending in id/bt_search when the button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails here, naming the view, instead of leaving a
    // null field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
