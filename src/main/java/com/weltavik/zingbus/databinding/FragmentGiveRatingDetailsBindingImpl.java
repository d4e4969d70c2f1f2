/*
 * Builds the rating-details binding by gathering the layout's views into an array and passing each
 * entry, cast to its type, to the parent constructor. A static table maps 29 view ids to slots 1
 * through 29. mapBindings fills a 30-slot array whose slot 0 is the root ConstraintLayout. No
 * variable is stored and no view is updated, so the dirty-flag methods only record whether a
 * rebind is pending: invalidateAll marks it, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class FragmentGiveRatingDetailsBindingImpl extends FragmentGiveRatingDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings treats every slot as a plain view.
        sIncludes = null;
        // Slot numbers are fixed by this table, and the constructor reads bindings[n] with the
        // same numbers. For example, custom_review_et is placed at 28 and comes back as the
        // EditText argument bindings[28], so changing a slot here means changing its cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
        sViewsWithIds.put(R.id.fromCity, 3);
        sViewsWithIds.put(R.id.fromDate, 4);
        sViewsWithIds.put(R.id.toCity, 5);
        sViewsWithIds.put(R.id.toDate, 6);
        sViewsWithIds.put(R.id.rating_title, 7);
        sViewsWithIds.put(R.id.linearLayout4, 8);
        sViewsWithIds.put(R.id.llStar1, 9);
        sViewsWithIds.put(R.id.star1, 10);
        sViewsWithIds.put(R.id.tvSad, 11);
        sViewsWithIds.put(R.id.llStar3, 12);
        sViewsWithIds.put(R.id.star3, 13);
        sViewsWithIds.put(R.id.tvNeutral, 14);
        sViewsWithIds.put(R.id.llStar5, 15);
        sViewsWithIds.put(R.id.star5, 16);
        sViewsWithIds.put(R.id.tvHappy, 17);
        sViewsWithIds.put(R.id.experience, 18);
        sViewsWithIds.put(R.id.div, 19);
        sViewsWithIds.put(R.id.how_it_went, 20);
        sViewsWithIds.put(R.id.selectable_tags, 21);
        sViewsWithIds.put(R.id.tag0, 22);
        sViewsWithIds.put(R.id.tag1, 23);
        sViewsWithIds.put(R.id.tag2, 24);
        sViewsWithIds.put(R.id.tag3, 25);
        sViewsWithIds.put(R.id.div2, 26);
        sViewsWithIds.put(R.id.tell_Us_More, 27);
        sViewsWithIds.put(R.id.custom_review_et, 28);
        sViewsWithIds.put(R.id.submit, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGiveRatingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: index 0 for the root plus 29 mapped slots, the highest being
        // submit at 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentGiveRatingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is registered, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[28]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root found by mapBindings; clearing its tag leaves the root's tag free
        // once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on the same view returns this
        // instance instead of building another.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so it replaces the all-ones value with 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only flag this binding sets.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it at once.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variableId, known or not, reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no cases, every field change is ignored and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only effect, so hasPendingBindings turns false once a
            // scheduled rebind has run.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
