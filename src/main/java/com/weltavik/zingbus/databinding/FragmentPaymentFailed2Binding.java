/*
 * Binds the fragment_payment_failed2 layout to typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up thirteen child views by id and passes them, with the
 * root, to the private constructor. Every reference is a final field set once, so an instance
 * mirrors one inflated tree and holds no other state. If any id is missing from the layout, bind
 * throws rather than returning a partial binding.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentPaymentFailed2Binding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which callers use to attach or return
   * the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null for the binding's lifetime, because bind never calls the
   * constructor when any lookup has failed.
   */
  @NonNull
  public final Button btnBook;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView imgHands;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final LinearLayout llNetAmount;

  @NonNull
  public final TextView tvAmountDeducted;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBookingSuccessful;

  @NonNull
  public final TextView tvChooseBookNow;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentPaymentFailed2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnBook,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatImageView imgHands, @NonNull AppCompatImageView imgSuccess,
      @NonNull LinearLayout llNetAmount, @NonNull TextView tvAmountDeducted,
      @NonNull TextView tvBack, @NonNull TextView tvBookingSuccessful,
      @NonNull TextView tvChooseBookNow, @NonNull TextView tvNetAmount, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLeft) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.imgHands = imgHands;
    this.imgSuccess = imgSuccess;
    this.llNetAmount = llNetAmount;
    this.tvAmountDeducted = tvAmountDeducted;
    this.tvBack = tvBack;
    this.tvBookingSuccessful = tvBookingSuccessful;
    this.tvChooseBookNow = tvChooseBookNow;
    this.tvNetAmount = tvNetAmount;
    this.tvTime = tvTime;
    this.tvTimeLeft = tvTimeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPaymentFailed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; attaching happens
   * afterwards and only on request.
   */
  @NonNull
  public static FragmentPaymentFailed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, so the addView below is the
    // only attach step and runs at most once.
    View root = inflater.inflate(R.layout.fragment_payment_failed2, parent, false);
    // Passing true with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an already inflated tree onto the fields, for callers that inflate the layout some other
   * way.
   */
  @NonNull
  public static FragmentPaymentFailed2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. For example, if btnBook and clBottom are found but clTop is not, id holds R.id.clTop
    // and the later ids are never checked.
    missingId: {
      id = R.id.btnBook;
      // findChildViewById searches the views under rootView; a null result means the layout has no
      // view with that id.
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imgHands;
      AppCompatImageView imgHands = ViewBindings.findChildViewById(rootView, id);
      if (imgHands == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.llNetAmount;
      LinearLayout llNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (llNetAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountDeducted;
      TextView tvAmountDeducted = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDeducted == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBookingSuccessful;
      TextView tvBookingSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingSuccessful == null) {
        break missingId;
      }

      id = R.id.tvChooseBookNow;
      TextView tvChooseBookNow = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBookNow == null) {
        break missingId;
      }

      id = R.id.tvNetAmount;
      TextView tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentPaymentFailed2Binding((ConstraintLayout) rootView, btnBook, clBottom,
          clTop, imgHands, imgSuccess, llNetAmount, tvAmountDeducted, tvBack, tvBookingSuccessful,
          tvChooseBookNow, tvNetAmount, tvTime, tvTimeLeft);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
