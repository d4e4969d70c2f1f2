/*
 * Holds typed references to the close image, list, text view and plain view of the
 * new_buses_timeline_layout resource, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each child by id and then
 * either returns a fully populated binding or throws, naming the first view it could not find.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class NewBusesTimelineLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind gets it by casting its argument, so a
   * tree whose root is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeTimelineDialogImg;

  @NonNull
  public final ListView lvListTimeline;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private NewBusesTimelineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeTimelineDialogImg, @NonNull ListView lvListTimeline,
      @NonNull TextView textView, @NonNull View view) {
    this.rootView = rootView;
    this.closeTimelineDialogImg = closeTimelineDialogImg;
    this.lvListTimeline = lvListTimeline;
    this.textView = textView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBusesTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent is given, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBusesTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent that bind would then search. The parent still supplies the layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.new_buses_timeline_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBusesTimelineLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.closeTimelineDialogImg;
      ImageView closeTimelineDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (closeTimelineDialogImg == null) {
        break missingId;
      }

      id = R.id.lv_list_timeline;
      ListView lvListTimeline = ViewBindings.findChildViewById(rootView, id);
      if (lvListTimeline == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new NewBusesTimelineLayoutBinding((ConstraintLayout) rootView, closeTimelineDialogImg,
          lvListTimeline, textView, view);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into a
    // package:type/name string, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
