/*
 * Gives typed, non-null handles to every view of the activity_boarding_drop_v2 layout that has an
 * ID. Control comes in through an inflate overload, which builds the view tree and passes its root
 * to bind, or through bind directly when the tree already exists. bind resolves each required
 * child ID beneath that root and only then calls the private constructor, so an instance exists
 * only after every lookup has succeeded. All fields are final and set once, so each instance stays
 * tied to the single tree it was bound from.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.MovableFloatingActionButton;

public final class ActivityBoardingDropV2Binding implements ViewBinding {
  /**
   * The top of the bound tree: it is the view handed to bind, cast to ConstraintLayout, not a
   * child found by ID, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowDown;

  @NonNull
  public final ImageView backArrow;

  /**
   * Field names are camel-case forms of the layout IDs, e.g. bt_proceed becomes btProceed and
   * ll_board becomes llBoard, so search the layout by the underscored ID when tracing these views.
   */
  @NonNull
  public final AppCompatButton btProceed;

  @NonNull
  public final ConstraintLayout clBoardingDrop;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clNextStep;

  @NonNull
  public final ConstraintLayout clProceed;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clValuebus;

  @NonNull
  public final ConstraintLayout clZingbus;

  @NonNull
  public final TextView dateTextView;

  /**
   * Declared as the app's MovableFloatingActionButton, so the element with this ID must be that
   * class or a subclass; a mismatch fails inside bind with a ClassCastException, not a null.
   */
  @NonNull
  public final MovableFloatingActionButton fabWhatsappChat;

  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView27;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgTick;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final LinearLayout llBoard;

  @NonNull
  public final LinearLayout llDrop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound as a plain View even though its name starts with tv, so callers get only View methods
   * here without a cast; tvDropLine, view3 and viewBdDp are also plain Views.
   */
  @NonNull
  public final View tvBoardLine;

  @NonNull
  public final TextView tvBoardStation;

  @NonNull
  public final TextView tvBoardTittle;

  @NonNull
  public final View tvDropLine;

  @NonNull
  public final TextView tvDropStation;

  @NonNull
  public final TextView tvDropTittle;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewBdDp;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the body only stores each reference in the field of the same name.
   */
  private ActivityBoardingDropV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowDown, @NonNull ImageView backArrow,
      @NonNull AppCompatButton btProceed, @NonNull ConstraintLayout clBoardingDrop,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clNextStep,
      @NonNull ConstraintLayout clProceed, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clValuebus, @NonNull ConstraintLayout clZingbus,
      @NonNull TextView dateTextView, @NonNull MovableFloatingActionButton fabWhatsappChat,
      @NonNull FrameLayout fragmentContainerView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView imageView27, @NonNull AppCompatImageView imgHeader,
      @NonNull AppCompatImageView imgTick, @NonNull AppCompatImageView ivHeader,
      @NonNull LinearLayout llBoard, @NonNull LinearLayout llDrop,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull View tvBoardLine, @NonNull TextView tvBoardStation, @NonNull TextView tvBoardTittle,
      @NonNull View tvDropLine, @NonNull TextView tvDropStation, @NonNull TextView tvDropTittle,
      @NonNull TextView tvNextStep, @NonNull View view3, @NonNull View viewBdDp) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.backArrow = backArrow;
    this.btProceed = btProceed;
    this.clBoardingDrop = clBoardingDrop;
    this.clInfo = clInfo;
    this.clNextStep = clNextStep;
    this.clProceed = clProceed;
    this.clTop = clTop;
    this.clValuebus = clValuebus;
    this.clZingbus = clZingbus;
    this.dateTextView = dateTextView;
    this.fabWhatsappChat = fabWhatsappChat;
    this.fragmentContainerView = fragmentContainerView;
    this.frameLayout = frameLayout;
    this.imageView27 = imageView27;
    this.imgHeader = imgHeader;
    this.imgTick = imgTick;
    this.ivHeader = ivHeader;
    this.llBoard = llBoard;
    this.llDrop = llDrop;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.tvBoardLine = tvBoardLine;
    this.tvBoardStation = tvBoardStation;
    this.tvBoardTittle = tvBoardTittle;
    this.tvDropLine = tvDropLine;
    this.tvDropStation = tvDropStation;
    this.tvDropTittle = tvDropTittle;
    this.tvNextStep = tvNextStep;
    this.view3 = view3;
    this.viewBdDp = viewBdDp;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout parameters from a
   * container and must be placed by the caller.
   */
  @NonNull
  public static ActivityBoardingDropV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly; when false, parent may be null and is only used by the inflater to build the
   * root's layout parameters.
   */
  @NonNull
  public static ActivityBoardingDropV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent;
    // attaching by hand below keeps root pointing at the ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.activity_boarding_drop_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, and with attachToParent true the root has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on a tree built anywhere, not only by inflate. Lookups run in the fixed order below and
   * stop at the first view not found, so the error names only that one ID even when several are
   * absent.
   */
  @NonNull
  public static ActivityBoardingDropV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a jump target: each failed lookup breaks out with id still holding
    // the ID being searched, and the code after the block reports it. The block ends in a return,
    // so the code after it runs only after a break.
    missingId: {
      id = R.id.arrowDown;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result is cast to the declared type on assignment, so an element of another class throws
      // ClassCastException here rather than yielding null.
      AppCompatImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bt_proceed;
      AppCompatButton btProceed = ViewBindings.findChildViewById(rootView, id);
      if (btProceed == null) {
        break missingId;
      }

      id = R.id.clBoardingDrop;
      ConstraintLayout clBoardingDrop = ViewBindings.findChildViewById(rootView, id);
      if (clBoardingDrop == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.clNextStep;
      ConstraintLayout clNextStep = ViewBindings.findChildViewById(rootView, id);
      if (clNextStep == null) {
        break missingId;
      }

      id = R.id.clProceed;
      ConstraintLayout clProceed = ViewBindings.findChildViewById(rootView, id);
      if (clProceed == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clValuebus;
      ConstraintLayout clValuebus = ViewBindings.findChildViewById(rootView, id);
      if (clValuebus == null) {
        break missingId;
      }

      id = R.id.clZingbus;
      ConstraintLayout clZingbus = ViewBindings.findChildViewById(rootView, id);
      if (clZingbus == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.fab_whatsapp_chat;
      MovableFloatingActionButton fabWhatsappChat = ViewBindings.findChildViewById(rootView, id);
      if (fabWhatsappChat == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView27;
      AppCompatImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.imgTick;
      AppCompatImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_board;
      LinearLayout llBoard = ViewBindings.findChildViewById(rootView, id);
      if (llBoard == null) {
        break missingId;
      }

      id = R.id.ll_drop;
      LinearLayout llDrop = ViewBindings.findChildViewById(rootView, id);
      if (llDrop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_board_line;
      View tvBoardLine = ViewBindings.findChildViewById(rootView, id);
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
      View tvDropLine = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvNextStep;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewBdDp;
      View viewBdDp = ViewBindings.findChildViewById(rootView, id);
      if (viewBdDp == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. A root that is not a ConstraintLayout
      // still fails here with ClassCastException, after every child has been found.
      return new ActivityBoardingDropV2Binding((ConstraintLayout) rootView, arrowDown, backArrow,
          btProceed, clBoardingDrop, clInfo, clNextStep, clProceed, clTop, clValuebus, clZingbus,
          dateTextView, fabWhatsappChat, fragmentContainerView, frameLayout, imageView27, imgHeader,
          imgTick, ivHeader, llBoard, llDrop, progressBar, titleTextView, toolbar, tvBoardLine,
          tvBoardStation, tvBoardTittle, tvDropLine, tvDropStation, tvDropTittle, tvNextStep, view3,
          viewBdDp);
    }
    // Reached only through a break, so id holds the first unresolved ID; e.g. if arrowDown is
    // found but backArrow is not, id is R.id.backArrow, and getResourceName gives its full
    // package:type/entry name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name; the constructor has not run, so
    // no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
