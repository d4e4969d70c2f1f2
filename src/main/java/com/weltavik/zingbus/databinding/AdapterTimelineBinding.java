/*
 * Gives typed access to the six required children of the adapter_timeline layout under a
 * ConstraintLayout root. The children are three plain views, an image, and name and time texts.
 * Both inflate overloads build the tree and hand it to bind. bind resolves every child in a fixed
 * order and constructs the instance only after all six are found. The first missing id stops the
 * checks and is reported in the exception.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the View type is known here, so callers get no subclass-specific methods from these three
   * fields.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View timeLineDivider;

  @NonNull
  public final View timeLineDividerTop;

  @NonNull
  public final ImageView tvTimelineImage;

  @NonNull
  public final TextView tvTimelineName;

  @NonNull
  public final TextView tvTimelineTime;

  private AdapterTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull View timeLineDivider, @NonNull View timeLineDividerTop,
      @NonNull ImageView tvTimelineImage, @NonNull TextView tvTimelineName,
      @NonNull TextView tvTimelineTime) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.timeLineDivider = timeLineDivider;
    this.timeLineDividerTop = timeLineDividerTop;
    this.tvTimelineImage = tvTimelineImage;
    this.tvTimelineName = tvTimelineName;
    this.tvTimelineTime = tvTimelineTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. A non-null parent is used only to produce layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.adapter_timeline, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below stores its id before searching. A break therefore carries the missing id
    // to the throw after this block.
    missingId: {
      // Order matters for the error: bottomView is checked first, and later views are never
      // searched once an earlier one fails.
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.timeLineDivider;
      View timeLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeLineDivider == null) {
        break missingId;
      }

      id = R.id.timeLineDividerTop;
      View timeLineDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (timeLineDividerTop == null) {
        break missingId;
      }

      // The field names differ from the XML ids: R.id.tv_timeline_image is stored as
      // tvTimelineImage, and likewise for name and time.
      id = R.id.tv_timeline_image;
      ImageView tvTimelineImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineImage == null) {
        break missingId;
      }

      id = R.id.tv_timeline_name;
      TextView tvTimelineName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineName == null) {
        break missingId;
      }

      id = R.id.tv_timeline_time;
      TextView tvTimelineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new AdapterTimelineBinding((ConstraintLayout) rootView, bottomView, timeLineDivider,
          timeLineDividerTop, tvTimelineImage, tvTimelineName, tvTimelineTime);
    }
    // For example, if the first four views exist but tv_timeline_name does not, tv_timeline_time
    // is skipped, and the message names tv_timeline_name's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
