/*
 * Lists the entries of the card's popup menu; only HISTORY exists.
 */
package com.weltavik.zingbus.earlyAccessCard.ui

enum class EacMenu {
    HISTORY
}
