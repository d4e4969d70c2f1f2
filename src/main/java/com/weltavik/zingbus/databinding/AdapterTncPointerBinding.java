/*
 * Gives typed access to three required children of the adapter_tnc_pointer layout under a
 * ConstraintLayout root: a RecyclerView plus count and title texts. Each inflate overload builds
 * the tree and delegates to bind. bind searches for the children in field order and constructs the
 * instance only when all three are found. Otherwise it throws on the first absent id, so a caller
 * never holds a partly filled binding.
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

public final class AdapterTncPointerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTermsCondition;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private AdapterTncPointerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTermsCondition, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTermsCondition = rvTermsCondition;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTncPointerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTncPointerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root itself. A non-null parent is
    // consulted only for layout parameters.
    View root = inflater.inflate(R.layout.adapter_tnc_pointer, parent, false);
    // This call dereferences parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTncPointerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block bypasses the return and reaches the throw, with id left
    // on the failed lookup.
    missingId: {
      id = R.id.rvTermsCondition;
      RecyclerView rvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsCondition == null) {
        break missingId;
      }

      // Checked second, so a missing tvCount is reported only when rvTermsCondition has been
      // found.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new AdapterTncPointerBinding((ConstraintLayout) rootView, rvTermsCondition, tvCount,
          tvTitle);
    }
    // For example, with rvTermsCondition and tvCount present but tvTitle absent, the message ends
    // with the resource name of R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
