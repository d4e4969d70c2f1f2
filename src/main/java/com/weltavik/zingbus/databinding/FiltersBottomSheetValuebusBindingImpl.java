/*
 * Binds the filter bottom-sheet layout: a root and an inner RelativeLayout, six included
 * sub-layouts that have their own bindings, and twenty plain views reached by id. The layout has
 * no binding expressions of its own. Its work is to pass lifecycle owners, invalidation,
 * pending-binding checks and binding execution on to the six child bindings, and to record in
 * mDirtyFlags which child has reported a change. The public constructor maps the inflated tree
 * into 28 slots. The private one hands those slots to the superclass and registers the children,
 * then invalidateAll schedules the first bind.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.BR;
import com.weltavik.zingbus.R;

public class FiltersBottomSheetValuebusBindingImpl extends FiltersBottomSheetValuebusBinding  {

    /**
     * Describes the includes. Slot 0 (the root) holds the header binding in slot 2, and slot 1
     * holds five filter sections in slots 3 to 7, each paired with the layout it inflates. The
     * capacity 28 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding expressions to slots 8 through 27, so mapBindings puts
     * each view it finds at a fixed index that the private constructor reads back.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"filters_bottom_sheet_header"},
            new int[] {2},
            new int[] {com.weltavik.zingbus.R.layout.filters_bottom_sheet_header});
        sIncludes.setIncludes(1, 
            new String[] {"filters_bottom_sheet_sort_type", "filters_bottom_sheet_seat_type_vb", "filters_bottom_sheet_ac", "filters_bottom_sheet_departure_time", "filters_bottom_sheet_arrival_time"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {com.weltavik.zingbus.R.layout.filters_bottom_sheet_sort_type, com.weltavik.zingbus.R.layout.filters_bottom_sheet_seat_type_vb, com.weltavik.zingbus.R.layout.filters_bottom_sheet_ac, com.weltavik.zingbus.R.layout.filters_bottom_sheet_departure_time, com.weltavik.zingbus.R.layout.filters_bottom_sheet_arrival_time});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.tvRemoveAll, 9);
        sViewsWithIds.put(R.id.tvApply, 10);
        sViewsWithIds.put(R.id.headerDifference, 11);
        sViewsWithIds.put(R.id.scroll, 12);
        sViewsWithIds.put(R.id.sortTypeHeader, 13);
        sViewsWithIds.put(R.id.seatTypeHeader, 14);
        sViewsWithIds.put(R.id.boardingPointsTypeHeader, 15);
        sViewsWithIds.put(R.id.boardingPointsSelected, 16);
        sViewsWithIds.put(R.id.rlBoard, 17);
        sViewsWithIds.put(R.id.rvBoarding, 18);
        sViewsWithIds.put(R.id.tvViewBoardingPoint, 19);
        sViewsWithIds.put(R.id.dropPointsTypeHeader, 20);
        sViewsWithIds.put(R.id.dropPointsSelected, 21);
        sViewsWithIds.put(R.id.rlDrop, 22);
        sViewsWithIds.put(R.id.rvDrop, 23);
        sViewsWithIds.put(R.id.tvViewDropPoint, 24);
        sViewsWithIds.put(R.id.acTypeHeader, 25);
        sViewsWithIds.put(R.id.departureTimeTypeHeader, 26);
        sViewsWithIds.put(R.id.arrivalTimeTypeHeader, 27);
    }
    /**
     * The slot-0 and slot-1 containers are not passed to the superclass; they are kept here so
     * their tags can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Walks the root once through mapBindings, filling a 28-element array indexed by slot number
     * before delegating.
     */
    public FiltersBottomSheetValuebusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FiltersBottomSheetValuebusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field observers, one per child binding, matching cases 0 to
        // 5 in onFieldChange. Array entries go in the superclass's parameter order, not slot
        // order; for example, acContainer comes from slot 5 and its header text from slot 25.
        super(bindingComponent, root, 6
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetAcBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetArrivalTimeBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetDepartureTimeBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetHeaderBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeVbBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetSortTypeBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            );
        // Registers each included binding as contained by this one, so a rebind requested by a
        // child is passed up and run from this binding.
        setContainedBinding(this.acContainer);
        setContainedBinding(this.arrivalTimeContainer);
        setContainedBinding(this.departureTimeContainer);
        setContainedBinding(this.filtersScreenHeader);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these two containers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.seatTypeContainer);
        setContainedBinding(this.sortTypeContainer);
        // Stores this binding in the root's tag so it can be retrieved from the view later.
        setRootTag(root);
        // Schedules the first full bind, so the children execute before the sheet is first drawn.
        invalidateAll();
    }

    /**
     * Sets only bit 6 (0x40), the flag that belongs to no child, and replaces any pending child
     * bits. It then invalidates all six children and requests a single rebind, so the next
     * executeBindings runs every child.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so the onChange handlers' bit sets
        // and the reset in executeBindings never interleave.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        filtersScreenHeader.invalidateAll();
        sortTypeContainer.invalidateAll();
        seatTypeContainer.invalidateAll();
        acContainer.invalidateAll();
        departureTimeContainer.invalidateAll();
        arrivalTimeContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own dirty bits first, then each child from header to arrival time, stopping at
     * the first hit. It returns false only when all seven checks find nothing pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filtersScreenHeader.hasPendingBindings()) {
            return true;
        }
        if (sortTypeContainer.hasPendingBindings()) {
            return true;
        }
        if (seatTypeContainer.hasPendingBindings()) {
            return true;
        }
        if (acContainer.hasPendingBindings()) {
            return true;
        }
        if (departureTimeContainer.hasPendingBindings()) {
            return true;
        }
        if (arrivalTimeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing; neither the id nor the value is read.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner to every child as well, so LiveData observed inside the included layouts
     * follows the same lifecycle as this sheet.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filtersScreenHeader.setLifecycleOwner(lifecycleOwner);
        sortTypeContainer.setLifecycleOwner(lifecycleOwner);
        seatTypeContainer.setLifecycleOwner(lifecycleOwner);
        acContainer.setLifecycleOwner(lifecycleOwner);
        departureTimeContainer.setLifecycleOwner(lifecycleOwner);
        arrivalTimeContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change on local field 0 to 5 to the handler for that child. The numbering differs
     * from the include slots: field 0 is departureTimeContainer, which sits in slot 6. Any other
     * id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDepartureTimeContainer((com.weltavik.zingbus.databinding.FiltersBottomSheetDepartureTimeBinding) object, fieldId);
            case 1 :
                return onChangeFiltersScreenHeader((com.weltavik.zingbus.databinding.FiltersBottomSheetHeaderBinding) object, fieldId);
            case 2 :
                return onChangeSortTypeContainer((com.weltavik.zingbus.databinding.FiltersBottomSheetSortTypeBinding) object, fieldId);
            case 3 :
                return onChangeArrivalTimeContainer((com.weltavik.zingbus.databinding.FiltersBottomSheetArrivalTimeBinding) object, fieldId);
            case 4 :
                return onChangeAcContainer((com.weltavik.zingbus.databinding.FiltersBottomSheetAcBinding) object, fieldId);
            case 5 :
                return onChangeSeatTypeContainer((com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeVbBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when the child reports a change to all of its fields (BR._all); any other
     * field id returns false. The five handlers below follow the same rule with bits 1 to 5; for
     * example, acContainer sets 0x10, which is bit 4.
     */
    private boolean onChangeDepartureTimeContainer(com.weltavik.zingbus.databinding.FiltersBottomSheetDepartureTimeBinding DepartureTimeContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFiltersScreenHeader(com.weltavik.zingbus.databinding.FiltersBottomSheetHeaderBinding FiltersScreenHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortTypeContainer(com.weltavik.zingbus.databinding.FiltersBottomSheetSortTypeBinding SortTypeContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArrivalTimeContainer(com.weltavik.zingbus.databinding.FiltersBottomSheetArrivalTimeBinding ArrivalTimeContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAcContainer(com.weltavik.zingbus.databinding.FiltersBottomSheetAcBinding AcContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeatTypeContainer(com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeVbBinding SeatTypeContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every dirty bit before running the children, so a change reported while they execute
     * sets a fresh bit for the next pass instead of being wiped. It then runs pending bindings on
     * each child in a fixed order; there are no expressions here to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(filtersScreenHeader);
        executeBindingsOn(sortTypeContainer);
        executeBindingsOn(seatTypeContainer);
        executeBindingsOn(acContainer);
        executeBindingsOn(departureTimeContainer);
        executeBindingsOn(arrivalTimeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): departureTimeContainer
        flag 1 (0x2L): filtersScreenHeader
        flag 2 (0x4L): sortTypeContainer
        flag 3 (0x8L): arrivalTimeContainer
        flag 4 (0x10L): acContainer
        flag 5 (0x20L): seatTypeContainer
        flag 6 (0x40L): null
    flag mapping end*/
}
