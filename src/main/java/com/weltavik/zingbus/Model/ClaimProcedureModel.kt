/*
 * Pairs a description with an ordered list of sub-description strings; both properties are
 * mutable.
 */
package com.weltavik.zingbus.Model

import java.util.ArrayList

data class ClaimProcedureModel (var subDescriptionList:ArrayList<String>, var description:String)
