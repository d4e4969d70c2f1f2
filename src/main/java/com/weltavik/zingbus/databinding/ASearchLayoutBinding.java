/*
 * Gives typed access to the children of the a_search_layout resource, whose root is a
 * NestedScrollView. inflate builds the view tree, bind looks up all fourteen required children in
 * a fixed order, and the private constructor stores them only once every lookup has succeeded. A
 * missing child stops binding with an exception that names it, so callers never hold a partly
 * filled binding. The root, reached through getRoot, is what a screen or parent actually displays.
 * Fields are final, so one binding always refers to the same view tree.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * As a ViewBinding, this type can be handed to code that needs only getRoot and knows nothing of
 * the individual fields.
 */
public final class ASearchLayoutBinding implements ViewBinding {
  /**
   * Private and typed as NestedScrollView; it is exposed only through getRoot, whose narrowed
   * return type spares callers a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cancelScreenTV;

  @NonNull
  public final ImageView clearTextImageView;

  @NonNull
  public final LinearLayout containerLinearLayout;

  @NonNull
  public final AppCompatEditText fromCityEditText;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RecyclerView popularCitiesRecyclerView;

  @NonNull
  public final AppCompatTextView popularCitiesTitleTV;

  @NonNull
  public final ProgressBar prgoressbar;

  @NonNull
  public final AppCompatTextView recentSearchTitleTV;

  /**
   * Like the other two RecyclerView fields, this one is required, so bind fails if the layout
   * lacks it.
   */
  @NonNull
  public final RecyclerView recentSearchesRecyclerView;

  @NonNull
  public final RecyclerView searchDataRecyclerView;

  @NonNull
  public final ConstraintLayout searchFromContainer;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final TextView titleTextView;

  private ASearchLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cancelScreenTV, @NonNull ImageView clearTextImageView,
      @NonNull LinearLayout containerLinearLayout, @NonNull AppCompatEditText fromCityEditText,
      @NonNull ConstraintLayout headerContainer, @NonNull RecyclerView popularCitiesRecyclerView,
      @NonNull AppCompatTextView popularCitiesTitleTV, @NonNull ProgressBar prgoressbar,
      @NonNull AppCompatTextView recentSearchTitleTV,
      @NonNull RecyclerView recentSearchesRecyclerView,
      @NonNull RecyclerView searchDataRecyclerView,
      @NonNull ConstraintLayout searchFromContainer, @NonNull ImageView searchImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelScreenTV = cancelScreenTV;
    this.clearTextImageView = clearTextImageView;
    this.containerLinearLayout = containerLinearLayout;
    this.fromCityEditText = fromCityEditText;
    this.headerContainer = headerContainer;
    this.popularCitiesRecyclerView = popularCitiesRecyclerView;
    this.popularCitiesTitleTV = popularCitiesTitleTV;
    this.prgoressbar = prgoressbar;
    this.recentSearchTitleTV = recentSearchTitleTV;
    this.recentSearchesRecyclerView = recentSearchesRecyclerView;
    this.searchDataRecyclerView = searchDataRecyclerView;
    this.searchFromContainer = searchFromContainer;
    this.searchImageView = searchImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ASearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false leaves the root detached and without parent layout params; the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; passing parent still gives the root matching layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.a_search_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASearchLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in the order below, so when several children are missing only the first is
    // reported; if both prgoressbar and titleTextView are absent, the message names prgoressbar.
    missingId: {
      id = R.id.cancelScreenTV;
      TextView cancelScreenTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelScreenTV == null) {
        break missingId;
      }

      id = R.id.clearTextImageView;
      ImageView clearTextImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearTextImageView == null) {
        break missingId;
      }

      id = R.id.containerLinearLayout;
      LinearLayout containerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLinearLayout == null) {
        break missingId;
      }

      id = R.id.fromCityEditText;
      AppCompatEditText fromCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromCityEditText == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.popularCitiesRecyclerView;
      RecyclerView popularCitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularCitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.popularCitiesTitleTV;
      AppCompatTextView popularCitiesTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (popularCitiesTitleTV == null) {
        break missingId;
      }

      id = R.id.prgoressbar;
      ProgressBar prgoressbar = ViewBindings.findChildViewById(rootView, id);
      if (prgoressbar == null) {
        break missingId;
      }

      id = R.id.recentSearchTitleTV;
      AppCompatTextView recentSearchTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTitleTV == null) {
        break missingId;
      }

      id = R.id.recentSearchesRecyclerView;
      RecyclerView recentSearchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchDataRecyclerView;
      RecyclerView searchDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchFromContainer;
      ConstraintLayout searchFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFromContainer == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException, even though
      // all fourteen lookups have already passed.
      return new ASearchLayoutBinding((NestedScrollView) rootView, cancelScreenTV, clearTextImageView,
          containerLinearLayout, fromCityEditText, headerContainer, popularCitiesRecyclerView,
          popularCitiesTitleTV, prgoressbar, recentSearchTitleTV, recentSearchesRecyclerView,
          searchDataRecyclerView, searchFromContainer, searchImageView, titleTextView);
    }
    // Only the break path reaches this line; id holds the failed id, which getResourceName turns
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that resource name, so a layout that does not match
    // this binding is reported with the exact view it lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
