/*
 * A GridView that measures its height against a fixed upper bound instead of the parent's height
 * spec. It also carries an expanded flag with a getter and setter that callers can use to track
 * its state. Width is measured normally from the parent's spec.
 */
package com.weltavik.zingbus.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandableGridview extends GridView
{

    public ExpandableGridview( Context context )
    {
        super( context );
    }
    public ExpandableGridview( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }
    public ExpandableGridview( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded( final boolean expanded ) {
        this.expanded = expanded;
    }

    boolean expanded= false;


    @Override
    public void onMeasure( final int widthMeasureSpec, final int heightMeasureSpec )
    {
        // The parent's height spec is replaced with AT_MOST 1625 px, so the grid takes its
        // content's height up to that cap. For example, rows needing 900 px give 900, and rows
        // needing 2000 px give 1625.
        final int expandSpec =
                MeasureSpec.makeMeasureSpec( 1625, MeasureSpec.AT_MOST );
        super.onMeasure( widthMeasureSpec, expandSpec );
    }
}
