/*
 * Concrete binding for the filters bottom sheet: it resolves all 33 view slots from the inflated
 * tree and keeps the nine nested section bindings in step with itself. Two static tables map
 * included layouts and views with ids to slot indexes. The constructor reads those slots, links
 * each nested binding to this one, and forces a first full bind. A bitmask records which nested
 * sections reported a change. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the call on to all nine children, because this binding has nothing of
 * its own to bind.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.BR;
import com.weltavik.zingbus.R;

public class FiltersBottomSheetBindingImpl extends FiltersBottomSheetBinding {

    /**
     * Maps each parent slot to the layouts it includes. Slot 0 holds the header at slot 2. Slot 1
     * holds the eight filter sections at slots 3 to 10, in the order listed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"filters_bottom_sheet_header"},
            new int[] {2},
            new int[] {R.layout.filters_bottom_sheet_header});
        sIncludes.setIncludes(1, 
            new String[] {"filters_bottom_sheet_sort_type", "filters_bottom_sheet_bus_type", "filters_bottom_sheet_seat_type", "filters_bottom_sheet_single_seat", "filters_bottom_sheet_special_features", "filters_bottom_sheet_ac", "filters_bottom_sheet_departure_time", "filters_bottom_sheet_arrival_time"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.filters_bottom_sheet_sort_type, R.layout.filters_bottom_sheet_bus_type,
                R.layout.filters_bottom_sheet_seat_type, R.layout.filters_bottom_sheet_single_seat,
                R.layout.filters_bottom_sheet_special_features, R.layout.filters_bottom_sheet_ac,
                R.layout.filters_bottom_sheet_departure_time, R.layout.filters_bottom_sheet_arrival_time});
        // Maps view ids to slots 11 to 32, so each view with an id lands at a fixed index that the
        // private constructor casts from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 11);
        sViewsWithIds.put(R.id.tvRemoveAll, 12);
        sViewsWithIds.put(R.id.tvApply, 13);
        sViewsWithIds.put(R.id.headerDifference, 14);
        sViewsWithIds.put(R.id.scroll, 15);
        sViewsWithIds.put(R.id.sortTypeHeader, 16);
        sViewsWithIds.put(R.id.busTypeHeader, 17);
        sViewsWithIds.put(R.id.seatTypeHeader, 18);
        sViewsWithIds.put(R.id.singleSeatsTypeHeader, 19);
        sViewsWithIds.put(R.id.boardingPointsTypeHeader, 20);
        sViewsWithIds.put(R.id.boardingPointsSelected, 21);
        sViewsWithIds.put(R.id.rlBoard, 22);
        sViewsWithIds.put(R.id.rvBoarding, 23);
        sViewsWithIds.put(R.id.tvViewBoardingPoint, 24);
        sViewsWithIds.put(R.id.dropPointsTypeHeader, 25);
        sViewsWithIds.put(R.id.dropPointsSelected, 26);
        sViewsWithIds.put(R.id.rvDrop, 27);
        sViewsWithIds.put(R.id.tvViewDropPoint, 28);
        sViewsWithIds.put(R.id.specialFeaturesTypeHeader, 29);
        sViewsWithIds.put(R.id.acTypeHeader, 30);
        sViewsWithIds.put(R.id.departureTimeTypeHeader, 31);
        sViewsWithIds.put(R.id.arrivalTimeTypeHeader, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 is the container of the eight section includes, and mboundView0 (slot 0) is the root
     * that holds the header include. Neither has an id, so neither is exposed publicly.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * mapBindings walks the root's view tree once and fills a 33-element array using sIncludes and
     * sViewsWithIds; the private constructor then reads that array by index.
     */
    public FiltersBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FiltersBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 here is the number of observed local fields, numbered 0 to 8 in onFieldChange.
        // Each bindings index must agree with the tables above. For example, acContainer is
        // bindings[8], the sixth entry of slot 1's include list (3 to 10).
        super(bindingComponent, root, 9
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetAcBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetArrivalTimeBinding) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetBusTypeBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetDepartureTimeBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetHeaderBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetSingleSeatBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetSortTypeBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.weltavik.zingbus.databinding.FiltersBottomSheetSpecialFeaturesBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            );
        // Links each nested binding to this one as its container, so the child's rebinds are
        // coordinated through this binding.
        setContainedBinding(this.acContainer);
        setContainedBinding(this.arrivalTimeContainer);
        setContainedBinding(this.busTypeContainer);
        setContainedBinding(this.departureTimeContainer);
        setContainedBinding(this.filtersScreenHeader);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Resets the tag that let mapBindings locate this untagged container, now that the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.seatTypeContainer);
        setContainedBinding(this.singleSeatsTypeContainer);
        setContainedBinding(this.sortTypeContainer);
        setContainedBinding(this.specialFeaturesContainer);
        // Attaches this binding to the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    /**
     * Overwrites the mask with bit 9 alone, the full-invalidation bit, which discards any section
     * bits already set. It then invalidates every child and requests one rebind.
     */
    @Override
    public void invalidateAll() {
        // The mask is read and written under this lock because change callbacks and the rebind
        // pass can touch it from different calls.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        filtersScreenHeader.invalidateAll();
        sortTypeContainer.invalidateAll();
        busTypeContainer.invalidateAll();
        seatTypeContainer.invalidateAll();
        singleSeatsTypeContainer.invalidateAll();
        specialFeaturesContainer.invalidateAll();
        acContainer.invalidateAll();
        departureTimeContainer.invalidateAll();
        arrivalTimeContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own mask is non-zero or if any child still has work. It
     * checks in a fixed order and stops at the first hit.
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
        if (busTypeContainer.hasPendingBindings()) {
            return true;
        }
        if (seatTypeContainer.hasPendingBindings()) {
            return true;
        }
        if (singleSeatsTypeContainer.hasPendingBindings()) {
            return true;
        }
        if (specialFeaturesContainer.hasPendingBindings()) {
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
     * No variable is stored; every id is reported as handled by returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to all nine children, so any lifecycle-aware data they observe follows
     * the sheet's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filtersScreenHeader.setLifecycleOwner(lifecycleOwner);
        sortTypeContainer.setLifecycleOwner(lifecycleOwner);
        busTypeContainer.setLifecycleOwner(lifecycleOwner);
        seatTypeContainer.setLifecycleOwner(lifecycleOwner);
        singleSeatsTypeContainer.setLifecycleOwner(lifecycleOwner);
        specialFeaturesContainer.setLifecycleOwner(lifecycleOwner);
        acContainer.setLifecycleOwner(lifecycleOwner);
        departureTimeContainer.setLifecycleOwner(lifecycleOwner);
        arrivalTimeContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the observed-field index from 0 to 8. The order differs from the include
     * order: 0 is departure time, 1 the header, 2 sort, and so on. Any other index returns false,
     * so no rebind is requested.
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
                return onChangeBusTypeContainer((com.weltavik.zingbus.databinding.FiltersBottomSheetBusTypeBinding) object, fieldId);
            case 5 :
                return onChangeSpecialFeaturesContainer((com.weltavik.zingbus.databinding.FiltersBottomSheetSpecialFeaturesBinding) object, fieldId);
            case 6 :
                return onChangeAcContainer((com.weltavik.zingbus.databinding.FiltersBottomSheetAcBinding) object, fieldId);
            case 7 :
                return onChangeSeatTypeContainer((com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeBinding) object, fieldId);
            case 8 :
                return onChangeSingleSeatsTypeContainer((com.weltavik.zingbus.databinding.FiltersBottomSheetSingleSeatBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) from the child dirties this binding, setting bit 0. A
     * change to a single field returns false and is left to the child. The eight handlers below
     * follow the same rule, each with its own bit from 0x2 up to 0x100.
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
    private boolean onChangeBusTypeContainer(com.weltavik.zingbus.databinding.FiltersBottomSheetBusTypeBinding BusTypeContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecialFeaturesContainer(com.weltavik.zingbus.databinding.FiltersBottomSheetSpecialFeaturesBinding SpecialFeaturesContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAcContainer(com.weltavik.zingbus.databinding.FiltersBottomSheetAcBinding AcContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeatTypeContainer(com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeBinding SeatTypeContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleSeatsTypeContainer(com.weltavik.zingbus.databinding.FiltersBottomSheetSingleSeatBinding SingleSeatsTypeContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask under the lock before running the children. A change that arrives during the
     * pass then sets a fresh bit and leads to another rebind instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in include order; this layout itself has no
        // expressions to evaluate.
        executeBindingsOn(filtersScreenHeader);
        executeBindingsOn(sortTypeContainer);
        executeBindingsOn(busTypeContainer);
        executeBindingsOn(seatTypeContainer);
        executeBindingsOn(singleSeatsTypeContainer);
        executeBindingsOn(specialFeaturesContainer);
        executeBindingsOn(acContainer);
        executeBindingsOn(departureTimeContainer);
        executeBindingsOn(arrivalTimeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DepartureTimeContainer
        flag 1 (0x2L): filtersScreenHeader
        flag 2 (0x4L): SortTypeContainer
        flag 3 (0x8L): ArrivalTimeContainer
        flag 4 (0x10L): BusTypeContainer
        flag 5 (0x20L): SpecialFeaturesContainer
        flag 6 (0x40L): AcContainer
        flag 7 (0x80L): SeatTypeContainer
        flag 8 (0x100L): SingleSeatsTypeContainer
        flag 9 (0x200L): null
    flag mapping end*/
}
