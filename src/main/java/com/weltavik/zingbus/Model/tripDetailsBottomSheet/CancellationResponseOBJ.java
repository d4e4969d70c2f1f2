/*
 * Wraps a CancellationResponse with a boolean named isPrimeCompare; the two fields start as null
 * and false.
 */
package com.weltavik.zingbus.Model.tripDetailsBottomSheet;

import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse;

public class CancellationResponseOBJ {

    public boolean isPrimeCompare;
    public CancellationResponse response;
}
