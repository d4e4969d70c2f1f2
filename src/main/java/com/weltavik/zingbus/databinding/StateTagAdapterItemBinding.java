/*
 * Binds the state_tag_adapter_item resource: a ConstraintLayout root with one AppCompatTextView,
 * tvLabel. inflate creates the tree and calls bind, which finds the label by id and returns the
 * binding, or throws a NullPointerException naming the id when the label is missing.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Shares the tvLabel id with ShimmerLocationLayoutBinding, but the two bindings are not
 * interchangeable because bind casts their roots to different types.
 */
public final class StateTagAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  private StateTagAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateTagAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so getRoot returns a view that is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateTagAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.state_tag_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateTagAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new StateTagAdapterItemBinding((ConstraintLayout) rootView, tvLabel);
    }
    // Reached only through the break above, when tvLabel was not found; id still holds
    // R.id.tvLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
