/*
 * A BottomSheetBehavior subclass with the framework's three constructor shapes and a read-only
 * expanded flag that starts false. The two-argument constructor passes context and attributes
 * through to BottomSheetBehavior.
 */
package com.weltavik.zingbus.Utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class DraggableBottomSheet extends BottomSheetBehavior
{
    public boolean isExpanded() {
        return expanded;
    }

    boolean expanded= false;

    public DraggableBottomSheet(  )
    {
        super();
    }
    public DraggableBottomSheet( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }
    public DraggableBottomSheet( Context context, AttributeSet attrs, int defStyleAttr ) {

    }
    }
