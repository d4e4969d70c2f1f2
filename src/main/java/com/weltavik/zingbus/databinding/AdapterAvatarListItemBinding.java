/*
 * Binds the adapter_avatar_list_item layout, whose LinearLayout root is exposed twice, as rootView
 * and as clMain. bind takes the root directly, then finds imgStory and imgStoryBg by id. If either
 * is missing, it throws a NullPointerException with the first missing id's resource name. inflate
 * builds the tree and calls bind.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterAvatarListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either affect one view.
   */
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final CircleImageView imgStory;

  @NonNull
  public final AppCompatImageView imgStoryBg;

  private AdapterAvatarListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clMain, @NonNull CircleImageView imgStory,
      @NonNull AppCompatImageView imgStoryBg) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imgStory = imgStory;
    this.imgStoryBg = imgStoryBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAvatarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAvatarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_avatar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the children of rootView, never rootView itself, so bind takes
   * clMain by casting the root, which throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static AdapterAvatarListItemBinding bind(@NonNull View rootView) {
    // The root view itself is clMain.
    LinearLayout clMain = (LinearLayout) rootView;

    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.imgStory;
      // imgStory must be a CircleImageView; a view of another class under this id fails the
      // assignment's implicit cast.
      CircleImageView imgStory = ViewBindings.findChildViewById(rootView, id);
      if (imgStory == null) {
        break missingId;
      }

      id = R.id.imgStoryBg;
      AppCompatImageView imgStoryBg = ViewBindings.findChildViewById(rootView, id);
      if (imgStoryBg == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clMain.
      return new AdapterAvatarListItemBinding((LinearLayout) rootView, clMain, imgStory,
          imgStoryBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
