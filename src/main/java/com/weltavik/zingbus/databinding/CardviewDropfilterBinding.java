/*
 * Wraps the cardview_dropfilter layout, whose root is a single CheckBox, exposing that one view
 * both as getRoot() and as chkDropCheck.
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

public final class CardviewDropfilterBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox chkDropCheck;

  private CardviewDropfilterBinding(@NonNull CheckBox rootView, @NonNull CheckBox chkDropCheck) {
    this.rootView = rootView;
    this.chkDropCheck = chkDropCheck;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDropfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDropfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cardview_dropfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDropfilterBinding bind(@NonNull View rootView) {
    // Checked explicitly because bind does no child lookup that would report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as the check box, so both fields refer to one view; a root that is not a
    // CheckBox throws ClassCastException.
    CheckBox chkDropCheck = (CheckBox) rootView;

    return new CardviewDropfilterBinding((CheckBox) rootView, chkDropCheck);
  }
}
