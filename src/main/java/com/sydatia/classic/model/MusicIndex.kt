/*
 * Mutable list of Serializable tracks, each carrying both a no and an index integer.
 */
package com.sydatia.classic.model

import java.io.Serializable

class MusicIndex (val list: MutableList<MusicTrack>) {
    class MusicTrack(val no: Int, val index: Int, val chapter: String, val artist: String, val title: String, val info: String) : Serializable
}
