/*
 * Gives typed access to the seven views of fragment_explore_details, whose root is a
 * NestedScrollView rather than a ConstraintLayout. inflate loads the layout and attaches it only
 * on request, then bind looks up each view by id in a fixed order and constructs the binding only
 * if all are present. A missing view ends in an exception naming the first absent id, and no state
 * is kept beyond the view references.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Binds fragment_explore_details: one location page with its photo, texts, things to do and the
 * "book now" button, all inside clMain.
 */
public final class FragmentExploreDetailsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, and getRoot returns that type, so the cast in bind requires the
   * layout's top element to be a NestedScrollView; changing it means changing this field, the
   * constructor and the cast together.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnBookNow;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView imgPlace;

  @NonNull
  public final RecyclerView rvExploreEvents;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEventsTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments come by position from bind; tvDescription, tvEventsTitle and tvTitle share the
   * AppCompatTextView type, so reordering them in the call compiles but binds the wrong texts.
   */
  private FragmentExploreDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnBookNow, @NonNull ConstraintLayout clMain,
      @NonNull AppCompatImageView imgPlace, @NonNull RecyclerView rvExploreEvents,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvEventsTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.clMain = clMain;
    this.imgPlace = imgPlace;
    this.rvExploreEvents = rvExploreEvents;
    this.tvDescription = tvDescription;
    this.tvEventsTitle = tvEventsTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives layout params fit for that parent while still
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_explore_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view: if imgPlace is missing, id holds R.id.imgPlace and
    // rvExploreEvents onward are never searched.
    missingId: {
      id = R.id.btnBookNow;
      AppCompatButton btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.imgPlace;
      AppCompatImageView imgPlace = ViewBindings.findChildViewById(rootView, id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.rvExploreEvents;
      RecyclerView rvExploreEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvExploreEvents == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEventsTitle;
      AppCompatTextView tvEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException for
      // any other root type.
      return new FragmentExploreDetailsBinding((NestedScrollView) rootView, btnBookNow, clMain,
          imgPlace, rvExploreEvents, tvDescription, tvEventsTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
