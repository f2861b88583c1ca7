/*
 * Serializable record of one piece, copying its four String arguments into mutable properties.
 */
package com.sydatia.classic.model

import java.io.Serializable

class MusicItem (no: String, mTitle: String, mYear: String, mInfo: String) : Serializable {
    var no = no
    var mTitle = mTitle
    var mYear = mYear
    var mInfo = mInfo
}
