/*
 * Serializable record whose constructor arguments become mutable properties, including the isImage
 * flag.
 */
package com.sydatia.classic.model

import java.io.Serializable

class Lesson (no: String, title: String, con: String, isImage: Boolean) : Serializable {
    var no = no
    var title = title
    var con = con
    var isImage = isImage
}
