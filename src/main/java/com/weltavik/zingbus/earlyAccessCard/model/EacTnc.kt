package com.weltavik.zingbus.earlyAccessCard.model

import java.util.ArrayList

/**
 * One titled section of the card's terms: its headers (each with sub-points) and loose bullets.
 */
data class EacTnc(
    var title: String,
    var header: ArrayList<Header>,
    var bullets: ArrayList<SubBulletPoints>
)
