package com.weltavik.zingbus.adapter.boardingDrop

/**
 * Which list a station screen, adapter or row shows: boarding points or dropping points.
 */
enum class STATIONS {
    BOARDING, DROPPING
}
