/*
 * Wraps the cardview_boardingfilter layout, whose root view is itself a CheckBox, so the root and
 * the single check box field are the same object.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavik.zingbus.R;

public final class CardviewBoardingfilterBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox chkBoardingCheck;

  private CardviewBoardingfilterBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox chkBoardingCheck) {
    this.rootView = rootView;
    this.chkBoardingCheck = chkBoardingCheck;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewBoardingfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewBoardingfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.cardview_boardingfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewBoardingfilterBinding bind(@NonNull View rootView) {
    // Explicit null check, as there is no child lookup here that would otherwise fail; the message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the check box is the root itself, so a root of any other type throws
    // ClassCastException here.
    CheckBox chkBoardingCheck = (CheckBox) rootView;

    return new CardviewBoardingfilterBinding((CheckBox) rootView, chkBoardingCheck);
  }
}
