/*
 * Holds direct references to the views of the a_boarding_point_layout resource, so callers need
 * not search the tree by id each time. Either inflate overload builds the view tree and hands its
 * root to bind, or bind is called on a tree inflated elsewhere. bind looks up every required
 * descendant by id in a fixed order, and only when all are found does it call the private
 * constructor. Every instance therefore holds the root plus twenty-eight non-null child views. If
 * any lookup fails, no instance is made and a NullPointerException naming the first missing id is
 * thrown instead.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout root through
 * getRoot; all fields are final and are set once by the constructor.
 */
public final class ABoardingPointLayoutBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind; bind casts it to RelativeLayout, so the
   * layout's root element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View BoardingPointLineView;

  @NonNull
  public final View DropPointLineView;

  @NonNull
  public final View View1;

  @NonNull
  public final View View2;

  @NonNull
  public final View View3;

  @NonNull
  public final Button btProceed;

  @NonNull
  public final ImageView imgvBoardingCurrentCross;

  @NonNull
  public final ImageView imgvBoardingCurrentCrossDrop;

  @NonNull
  public final ImageView imgvBoardingCurrentIcon;

  @NonNull
  public final ImageView imgvBoardingCurrentIconDrop;

  @NonNull
  public final LinearLayout llBoard;

  @NonNull
  public final LinearLayout llBoardingCurrent;

  @NonNull
  public final LinearLayout llBoardingNearest;

  @NonNull
  public final LinearLayout llDrop;

  @NonNull
  public final LinearLayout llDropNearest;

  @NonNull
  public final LinearLayout llDropingCurrent;

  @NonNull
  public final ListView lvBoardingNew;

  @NonNull
  public final ListView lvDropNew;

  /**
   * Declared as RelativeLayout, so bind needs the view with id tv_back_button to be a
   * RelativeLayout; any other class fails with ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout tvBackButton;

  @NonNull
  public final TextView tvBoardLine;

  @NonNull
  public final TextView tvBoardStation;

  @NonNull
  public final TextView tvBoardTittle;

  @NonNull
  public final TextView tvDropLine;

  @NonNull
  public final TextView tvDropStation;

  @NonNull
  public final TextView tvDropTittle;

  @NonNull
  public final TextView tvTittle;

  @NonNull
  public final TextView txtBoardingCurrentLocationName;

  @NonNull
  public final TextView txtBoardingCurrentLocationNameDrop;

  /**
   * Private, so bind is the only way to get an instance; the constructor just stores its
   * arguments, and bind has already rejected any null among them.
   */
  private ABoardingPointLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View BoardingPointLineView, @NonNull View DropPointLineView, @NonNull View View1,
      @NonNull View View2, @NonNull View View3, @NonNull Button btProceed,
      @NonNull ImageView imgvBoardingCurrentCross, @NonNull ImageView imgvBoardingCurrentCrossDrop,
      @NonNull ImageView imgvBoardingCurrentIcon, @NonNull ImageView imgvBoardingCurrentIconDrop,
      @NonNull LinearLayout llBoard, @NonNull LinearLayout llBoardingCurrent,
      @NonNull LinearLayout llBoardingNearest, @NonNull LinearLayout llDrop,
      @NonNull LinearLayout llDropNearest, @NonNull LinearLayout llDropingCurrent,
      @NonNull ListView lvBoardingNew, @NonNull ListView lvDropNew,
      @NonNull RelativeLayout tvBackButton, @NonNull TextView tvBoardLine,
      @NonNull TextView tvBoardStation, @NonNull TextView tvBoardTittle, @NonNull TextView tvDropLine,
      @NonNull TextView tvDropStation, @NonNull TextView tvDropTittle, @NonNull TextView tvTittle,
      @NonNull TextView txtBoardingCurrentLocationName,
      @NonNull TextView txtBoardingCurrentLocationNameDrop) {
    this.rootView = rootView;
    this.BoardingPointLineView = BoardingPointLineView;
    this.DropPointLineView = DropPointLineView;
    this.View1 = View1;
    this.View2 = View2;
    this.View3 = View3;
    this.btProceed = btProceed;
    this.imgvBoardingCurrentCross = imgvBoardingCurrentCross;
    this.imgvBoardingCurrentCrossDrop = imgvBoardingCurrentCrossDrop;
    this.imgvBoardingCurrentIcon = imgvBoardingCurrentIcon;
    this.imgvBoardingCurrentIconDrop = imgvBoardingCurrentIconDrop;
    this.llBoard = llBoard;
    this.llBoardingCurrent = llBoardingCurrent;
    this.llBoardingNearest = llBoardingNearest;
    this.llDrop = llDrop;
    this.llDropNearest = llDropNearest;
    this.llDropingCurrent = llDropingCurrent;
    this.lvBoardingNew = lvBoardingNew;
    this.lvDropNew = lvDropNew;
    this.tvBackButton = tvBackButton;
    this.tvBoardLine = tvBoardLine;
    this.tvBoardStation = tvBoardStation;
    this.tvBoardTittle = tvBoardTittle;
    this.tvDropLine = tvDropLine;
    this.tvDropStation = tvDropStation;
    this.tvDropTittle = tvDropTittle;
    this.tvTittle = tvTittle;
    this.txtBoardingCurrentLocationName = txtBoardingCurrentLocationName;
    this.txtBoardingCurrentLocationNameDrop = txtBoardingCurrentLocationNameDrop;
  }

  /**
   * Returns the view given to bind, already cast, so callers get the RelativeLayout type without
   * casting themselves.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build layout params from, and
   * the new tree is not attached anywhere.
   */
  @NonNull
  public static ABoardingPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater build layout params for the root, while attachToRoot stays false so
   * inflate returns the layout's own root rather than parent; bind needs that root to cast. When
   * attachToParent is true, parent must be non-null because it is used to add the root.
   */
  @NonNull
  public static ABoardingPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_boarding_point_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception is thrown
    // with the root already attached to parent.
    return bind(root);
  }

  /**
   * Each step writes the resource id into id before the lookup. When a lookup returns null, the
   * break carries that id to the throw. For example, if bt_proceed is absent, the five plain View
   * lookups succeed, the sixth fails, the message names bt_proceed, and no later lookup is made.
   */
  @NonNull
  public static ABoardingPointLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path: break skips the return and
    // falls through to the throw.
    missingId: {
      id = R.id.BoardingPointLineView;
      // findChildViewById searches only among rootView's descendants, not rootView itself, and
      // returns null when no descendant has the id.
      View BoardingPointLineView = ViewBindings.findChildViewById(rootView, id);
      if (BoardingPointLineView == null) {
        break missingId;
      }

      id = R.id.DropPointLineView;
      View DropPointLineView = ViewBindings.findChildViewById(rootView, id);
      if (DropPointLineView == null) {
        break missingId;
      }

      id = R.id.View1;
      View View1 = ViewBindings.findChildViewById(rootView, id);
      if (View1 == null) {
        break missingId;
      }

      id = R.id.View2;
      View View2 = ViewBindings.findChildViewById(rootView, id);
      if (View2 == null) {
        break missingId;
      }

      id = R.id.View3;
      View View3 = ViewBindings.findChildViewById(rootView, id);
      if (View3 == null) {
        break missingId;
      }

      id = R.id.bt_proceed;
      // The generic result is cast to the local's declared type here, so a descendant with this id
      // but of another class raises ClassCastException rather than reaching the missing-id path.
      Button btProceed = ViewBindings.findChildViewById(rootView, id);
      if (btProceed == null) {
        break missingId;
      }

      id = R.id.imgv_boarding_current_cross;
      ImageView imgvBoardingCurrentCross = ViewBindings.findChildViewById(rootView, id);
      if (imgvBoardingCurrentCross == null) {
        break missingId;
      }

      id = R.id.imgv_boarding_current_cross_drop;
      ImageView imgvBoardingCurrentCrossDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgvBoardingCurrentCrossDrop == null) {
        break missingId;
      }

      id = R.id.imgv_boarding_current_icon;
      ImageView imgvBoardingCurrentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvBoardingCurrentIcon == null) {
        break missingId;
      }

      id = R.id.imgv_boarding_current_icon_drop;
      ImageView imgvBoardingCurrentIconDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgvBoardingCurrentIconDrop == null) {
        break missingId;
      }

      id = R.id.ll_board;
      LinearLayout llBoard = ViewBindings.findChildViewById(rootView, id);
      if (llBoard == null) {
        break missingId;
      }

      id = R.id.ll_boarding_current;
      LinearLayout llBoardingCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llBoardingCurrent == null) {
        break missingId;
      }

      id = R.id.ll_boarding_nearest;
      LinearLayout llBoardingNearest = ViewBindings.findChildViewById(rootView, id);
      if (llBoardingNearest == null) {
        break missingId;
      }

      id = R.id.ll_drop;
      LinearLayout llDrop = ViewBindings.findChildViewById(rootView, id);
      if (llDrop == null) {
        break missingId;
      }

      id = R.id.ll_drop_nearest;
      LinearLayout llDropNearest = ViewBindings.findChildViewById(rootView, id);
      if (llDropNearest == null) {
        break missingId;
      }

      id = R.id.ll_droping_current;
      LinearLayout llDropingCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llDropingCurrent == null) {
        break missingId;
      }

      id = R.id.lv_boarding_new;
      // Both ListView fields are required like the rest; a layout variant without either list
      // cannot be bound at all.
      ListView lvBoardingNew = ViewBindings.findChildViewById(rootView, id);
      if (lvBoardingNew == null) {
        break missingId;
      }

      id = R.id.lv_drop_new;
      ListView lvDropNew = ViewBindings.findChildViewById(rootView, id);
      if (lvDropNew == null) {
        break missingId;
      }

      id = R.id.tv_back_button;
      RelativeLayout tvBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBackButton == null) {
        break missingId;
      }

      id = R.id.tv_board_line;
      TextView tvBoardLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardLine == null) {
        break missingId;
      }

      id = R.id.tv_board_station;
      TextView tvBoardStation = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardStation == null) {
        break missingId;
      }

      id = R.id.tv_board_tittle;
      TextView tvBoardTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTittle == null) {
        break missingId;
      }

      id = R.id.tv_drop_line;
      TextView tvDropLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDropLine == null) {
        break missingId;
      }

      id = R.id.tv_drop_station;
      TextView tvDropStation = ViewBindings.findChildViewById(rootView, id);
      if (tvDropStation == null) {
        break missingId;
      }

      id = R.id.tv_drop_tittle;
      TextView tvDropTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvDropTittle == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.txt_boarding_current_location_name;
      TextView txtBoardingCurrentLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingCurrentLocationName == null) {
        break missingId;
      }

      id = R.id.txt_boarding_current_location_name_drop;
      TextView txtBoardingCurrentLocationNameDrop = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingCurrentLocationNameDrop == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups found a view. The RelativeLayout cast of
      // rootView can still throw ClassCastException at this point, even though every child was
      // found.
      return new ABoardingPointLayoutBinding((RelativeLayout) rootView, BoardingPointLineView,
          DropPointLineView, View1, View2, View3, btProceed, imgvBoardingCurrentCross,
          imgvBoardingCurrentCrossDrop, imgvBoardingCurrentIcon, imgvBoardingCurrentIconDrop,
          llBoard, llBoardingCurrent, llBoardingNearest, llDrop, llDropNearest, llDropingCurrent,
          lvBoardingNew, lvDropNew, tvBackButton, tvBoardLine, tvBoardStation, tvBoardTittle,
          tvDropLine, tvDropStation, tvDropTittle, tvTittle, txtBoardingCurrentLocationName,
          txtBoardingCurrentLocationNameDrop);
    }
    // Turns the numeric id into its resource name for the message, e.g. "Missing required view
    // with ID: com.weltavik.zingbus:id/bt_proceed".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
