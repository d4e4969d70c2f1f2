/*
 * Concrete binding for the single-image story layout. It maps the inflated tree into an array,
 * keeps the root and the image view, and tags the root so this binding can be found from it again.
 * With no variables or observed fields, a rebind only clears the dirty flags, so invalidateAll,
 * requestRebind and executeBindings run but change no views.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class FragmentImageHomeStoriesBindingImpl extends FragmentImageHomeStoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids are mapped by index: image_post goes to slot 1 and the root fills slot 0,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.image_post, 1);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentImageHomeStoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentImageHomeStoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping; setRootTag then stores this binding on
        // the root so a later bind on the same view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs right after super returns and sets all bits;
        // invalidateAll then narrows the value to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
