/*
 * Binds a large bottom-sheet layout whose only dynamic part is an included cancellation-policy
 * layout, and exposes about forty child views to callers. The public constructor has the library
 * fill a 47-slot array from the view tree, the id table and the include table. The private
 * constructor passes the slots to the superclass, links the included binding as a child and
 * schedules a first pass. Invalidation, pending checks, the lifecycle owner and binding passes are
 * all forwarded to that child, which keeps it in step with this binding.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.BR;
import com.weltavik.zingbus.R;

/**
 * Binds trip_details_bottom_sheet; the layout declares no variables.
 */
public class TripDetailsBottomSheetBindingImpl extends TripDetailsBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 47 slots passed to mapBindings, so the include and id tables share one
        // numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // The LinearLayout in slot 1 holds one include, which is placed into slot 2 and typed as
        // CancellationPolicyBottomSheetUiBinding.
        sIncludes.setIncludes(1,
            new String[] {"cancellation_policy_bottom_sheet_ui"},
            new int[] {2},
            new int[] {R.layout.cancellation_policy_bottom_sheet_ui});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3 because slots 0 to 2 hold the root, the include's parent and the
        // include; the private constructor reads each view by these numbers.
        sViewsWithIds.put(R.id.rvTabs, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.clTripTypeHeader, 5);
        sViewsWithIds.put(R.id.ivTripType, 6);
        sViewsWithIds.put(R.id.tvTripTypeLable, 7);
        sViewsWithIds.put(R.id.tvTripTypeLableDescripTion, 8);
        sViewsWithIds.put(R.id.rvImages, 9);
        sViewsWithIds.put(R.id.clInfo, 10);
        sViewsWithIds.put(R.id.ivInfoIcon, 11);
        sViewsWithIds.put(R.id.tvInfoLable, 12);
        sViewsWithIds.put(R.id.clCoupon, 13);
        sViewsWithIds.put(R.id.ivCouponIcon, 14);
        sViewsWithIds.put(R.id.tvCouponLable, 15);
        sViewsWithIds.put(R.id.tvReturnCouponDescription, 16);
        sViewsWithIds.put(R.id.clMaxBenefits, 17);
        sViewsWithIds.put(R.id.clBusAmenities, 18);
        sViewsWithIds.put(R.id.ivBusAmenitiesHeader, 19);
        sViewsWithIds.put(R.id.rvBusAmenities, 20);
        sViewsWithIds.put(R.id.clLounge, 21);
        sViewsWithIds.put(R.id.ivLoungeHeader, 22);
        sViewsWithIds.put(R.id.tvLoungeName, 23);
        sViewsWithIds.put(R.id.ivLoungeImage, 24);
        sViewsWithIds.put(R.id.tvLoungeDescription, 25);
        sViewsWithIds.put(R.id.tvLoungeDescription1, 26);
        sViewsWithIds.put(R.id.tvLoungeAmenitiesHeader, 27);
        sViewsWithIds.put(R.id.rvLoungeAmenities, 28);
        sViewsWithIds.put(R.id.clOtg, 29);
        sViewsWithIds.put(R.id.ivOtgHeader, 30);
        sViewsWithIds.put(R.id.claimOnTimeLay, 31);
        sViewsWithIds.put(R.id.icStopWatch, 32);
        sViewsWithIds.put(R.id.onTimeTv, 33);
        sViewsWithIds.put(R.id.onTimeDescripTv, 34);
        sViewsWithIds.put(R.id.ivKnowMore, 35);
        sViewsWithIds.put(R.id.clCancellation, 36);
        sViewsWithIds.put(R.id.ivCancellationPolicyHeader, 37);
        sViewsWithIds.put(R.id.clTimeLine, 38);
        sViewsWithIds.put(R.id.ivTimeLineHeader, 39);
        sViewsWithIds.put(R.id.lv_list_timeline, 40);
        sViewsWithIds.put(R.id.clShowAllBusStops, 41);
        sViewsWithIds.put(R.id.tvShowAllBusStops, 42);
        sViewsWithIds.put(R.id.imgArrow, 43);
        sViewsWithIds.put(R.id.clUser, 44);
        sViewsWithIds.put(R.id.clView, 45);
        sViewsWithIds.put(R.id.ivTickIcon, 46);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public TripDetailsBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private TripDetailsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding. The casts follow the
        // superclass parameter order, not slot order. A wrong slot either throws
        // ClassCastException or, when two views share a type, silently hands over the wrong view.
        super(bindingComponent, root, 1
            , (com.weltavik.zingbus.databinding.CancellationPolicyBottomSheetUiBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the include as a child of this binding so its rebinds are coordinated here; this
        // must follow super(), which stores cancellationPolicy.
        setContainedBinding(this.cancellationPolicy);
        // Tags the root with this binding so the view can be mapped back to it later.
        setRootTag(root);
        // Comes after setContainedBinding, so the child is already linked when the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, while 0x1 is left for local field 0, which
                // onFieldChange sets.
                mDirtyFlags = 0x2L;
        }
        // A full refresh also covers the include's views.
        cancellationPolicy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work when only the include is dirty, for example when mDirtyFlags is 0 but the
        // cancellation-policy binding still has flags set.
        if (cancellationPolicy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so both bindings observe under one lifecycle.
        cancellationPolicy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists. When fieldId is BR._all, the flags become mDirtyFlags | (1L << 0),
        // for example 0x0 becomes 0x1, and true signals that a rebind is needed. Any other id sets
        // nothing and returns false.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the include's pending bindings, because
        // this layout has no expressions of its own.
        executeBindingsOn(cancellationPolicy);
    }
    /**
     * Starts with every bit set. Java runs this initializer after super() returns and before the
     * constructor body, whose invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
