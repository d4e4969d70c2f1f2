/*
 * Generated ButterKnife binding that fills and later clears the image field of an
 * ImageListAdapter.ViewHolder.
 */
package com.weltavik.zingbus.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltavik.zingbus.R;

public class ImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ViewHolder target;

  public ImageListAdapter$ViewHolder_ViewBinding(ImageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated row has no view with this id, or if that view is not an ImageView.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageListAdapter.ViewHolder target = this.target;
    // A second unbind is an error, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
