/*
 * Binds the search_cities_item resource, whose root is a single TextView, so no child lookup is
 * needed. inflate builds that view and bind wraps it; rootView and searchCityItemTV end up
 * referring to the same TextView.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavik.zingbus.R;

public final class SearchCitiesItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchCityItemTV;

  private SearchCitiesItemBinding(@NonNull TextView rootView, @NonNull TextView searchCityItemTV) {
    this.rootView = rootView;
    this.searchCityItemTV = searchCityItemTV;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_cities_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCitiesItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no id lookup here that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the city text view itself; the cast throws ClassCastException if the layout's
    // root is any other type.
    TextView searchCityItemTV = (TextView) rootView;

    return new SearchCitiesItemBinding((TextView) rootView, searchCityItemTV);
  }
}
