/*
 * Gives typed access to the views of R.layout.fragment_login_tn_c_bottom_sheet_list_dialog. Under
 * a ConstraintLayout root, that means a header ConstraintLayout, a RecyclerView, three TextViews
 * and a plain View. inflate builds the tree and passes its root to bind. bind resolves the six
 * children by id, reports the first absent one by resource name, and otherwise builds the binding.
 * The RecyclerView is exposed as-is, so its adapter and layout manager are set elsewhere.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentLoginTnCBottomSheetListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Nothing here sets a layout manager or adapter, and a RecyclerView without a layout manager
   * lays out no items.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tncILabel;

  @NonNull
  public final TextView tncIcon;

  @NonNull
  public final TextView tvClose;

  /**
   * Declared and looked up as a plain View, so any view class with this id passes, and TextView
   * methods need a cast.
   */
  @NonNull
  public final View tvView;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private FragmentLoginTnCBottomSheetListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull RecyclerView list,
      @NonNull TextView tncILabel, @NonNull TextView tncIcon, @NonNull TextView tvClose,
      @NonNull View tvView) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.list = list;
    this.tncILabel = tncILabel;
    this.tncIcon = tncIcon;
    this.tvClose = tvClose;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTnCBottomSheetListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTnCBottomSheetListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
    // without attaching it. Attaching happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_login_tn_c_bottom_sheet_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginTnCBottomSheetListDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Six checks share one error exit through this label; on a break, id holds the last id tried.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tncILabel;
      TextView tncILabel = ViewBindings.findChildViewById(rootView, id);
      if (tncILabel == null) {
        break missingId;
      }

      id = R.id.tncIcon;
      TextView tncIcon = ViewBindings.findChildViewById(rootView, id);
      if (tncIcon == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvView;
      View tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new FragmentLoginTnCBottomSheetListDialogBinding((ConstraintLayout) rootView, clHeader,
          list, tncILabel, tncIcon, tvClose, tvView);
    }
    // getResourceName turns the failed id into its name form, for example one ending in id/list,
    // so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
