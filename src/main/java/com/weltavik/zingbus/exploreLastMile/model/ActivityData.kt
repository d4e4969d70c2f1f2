/*
 * Holds one activity entry: a text value and a url, both empty by default.
 */
package com.weltavik.zingbus.exploreLastMile.model

class ActivityData {
    var data:String=""
    var url:String=""
}
