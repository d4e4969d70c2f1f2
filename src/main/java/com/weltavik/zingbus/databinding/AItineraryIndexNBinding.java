/*
 * Holds typed references to the four identified children of R.layout.a_itinerary_index_n, whose
 * root is a ConstraintLayout. Inflating passes the new root to bind, which checks the ids in field
 * order and throws a NullPointerException naming the first absent one. Otherwise the private
 * constructor stores the references and getRoot hands back the root.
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

public final class AItineraryIndexNBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View timeLineDivider;

  @NonNull
  public final ImageView tvTimelineImage;

  @NonNull
  public final TextView tvTimelineName;

  @NonNull
  public final TextView tvTimelineTime;

  private AItineraryIndexNBinding(@NonNull ConstraintLayout rootView,
      @NonNull View timeLineDivider, @NonNull ImageView tvTimelineImage,
      @NonNull TextView tvTimelineName, @NonNull TextView tvTimelineTime) {
    this.rootView = rootView;
    this.timeLineDivider = timeLineDivider;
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
  public static AItineraryIndexNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AItineraryIndexNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. When attachToParent is
    // true, addView attaches the root below, so parent must be non-null.
    View root = inflater.inflate(R.layout.a_itinerary_index_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AItineraryIndexNBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result keeps the failing id in id and jumps past the return to the error code. For
    // example, if tv_timeline_name is absent, the message names it and tv_timeline_time is never
    // searched.
    missingId: {
      id = R.id.timeLineDivider;
      View timeLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeLineDivider == null) {
        break missingId;
      }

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

      // The cast checks that the root is a ConstraintLayout only after all four children are
      // found.
      return new AItineraryIndexNBinding((ConstraintLayout) rootView, timeLineDivider,
          tvTimelineImage, tvTimelineName, tvTimelineTime);
    }
    // Produces a name of the form package:id/entry for the message; an id unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
