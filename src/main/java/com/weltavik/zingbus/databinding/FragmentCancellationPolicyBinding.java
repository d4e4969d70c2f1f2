/*
 * Holds direct references to the views of the cancellation policy layout, looked up once by ID
 * under a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind resolves
 * the required children in a fixed order and either builds the immutable holder or throws, naming
 * the first ID it could not find. Callers then reach the views through the public final fields and
 * getRoot.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentCancellationPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayout llClaimProcedure;

  @NonNull
  public final RecyclerView rvClaimProcedure;

  @NonNull
  public final RecyclerView rvClaimProcess;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvterm;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private FragmentCancellationPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull LinearLayout llClaimProcedure,
      @NonNull RecyclerView rvClaimProcedure, @NonNull RecyclerView rvClaimProcess,
      @NonNull RecyclerView rvDesc, @NonNull TextView tvTitle, @NonNull TextView tvterm,
      @NonNull View view, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llClaimProcedure = llClaimProcedure;
    this.rvClaimProcedure = rvClaimProcedure;
    this.rvClaimProcess = rvClaimProcess;
    this.rvDesc = rvDesc;
    this.tvTitle = tvTitle;
    this.tvterm = tvterm;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, which is the tree the inflate overloads
    // created.
    return rootView;
  }

  @NonNull
  public static FragmentCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cancellation_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so when a break leaves this labeled block, id
    // still holds the missing view's ID; the checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llClaimProcedure;
      LinearLayout llClaimProcedure = ViewBindings.findChildViewById(rootView, id);
      if (llClaimProcedure == null) {
        break missingId;
      }

      id = R.id.rvClaimProcedure;
      RecyclerView rvClaimProcedure = ViewBindings.findChildViewById(rootView, id);
      if (rvClaimProcedure == null) {
        break missingId;
      }

      id = R.id.rvClaimProcess;
      RecyclerView rvClaimProcess = ViewBindings.findChildViewById(rootView, id);
      if (rvClaimProcess == null) {
        break missingId;
      }

      id = R.id.rvDesc;
      RecyclerView rvDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvterm;
      TextView tvterm = ViewBindings.findChildViewById(rootView, id);
      if (tvterm == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCancellationPolicyBinding((ConstraintLayout) rootView, imgBack,
          llClaimProcedure, rvClaimProcedure, rvClaimProcess, rvDesc, tvTitle, tvterm, view, view1,
          view2, view3);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, so a
    // missing tvterm gives a message ending in id/tvterm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
