/*
 * Looks up the four views of R.layout.fragment_boarding_drop_point by id under a LinearLayout root
 * and holds them as final fields. inflate inflates the layout and hands the root to bind. bind
 * checks each id in turn and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentBoardingDropPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView lvDrop;

  @NonNull
  public final TextView tvChooseBoardingPoint;

  private FragmentBoardingDropPointBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDone,
      @NonNull AppCompatImageView imgBack,
      @NonNull RecyclerView lvDrop,
      @NonNull TextView tvChooseBoardingPoint) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgBack = imgBack;
    this.lvDrop = lvDrop;
    this.tvChooseBoardingPoint = tvChooseBoardingPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardingDropPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardingDropPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs, while still
    // letting the parent supply layout params; addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_boarding_drop_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingDropPointBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the missing
    // view. For example, if imgBack is absent, the block stops with id equal to R.id.imgBack, and
    // lvDrop and tvChooseBoardingPoint are never searched.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lvDrop;
      RecyclerView lvDrop = ViewBindings.findChildViewById(rootView, id);
      if (lvDrop == null) {
        break missingId;
      }

      id = R.id.tvChooseBoardingPoint;
      TextView tvChooseBoardingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBoardingPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentBoardingDropPointBinding((LinearLayout) rootView, btnDone, imgBack, lvDrop, tvChooseBoardingPoint);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
