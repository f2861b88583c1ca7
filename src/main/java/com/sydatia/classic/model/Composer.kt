/*
 * A mutable, Serializable record: its constructor arguments are copied into var properties, and
 * its music is stored as a list of MusicItem.
 */
package com.sydatia.classic.model

import java.io.Serializable

class Composer (no: String, name: String, country: String, birth: String, time: String, info: String, mainMusic: String, count: Int, musicList: MutableList<MusicItem>): Serializable {

    var no = no
    var name = name
    var country = country
    var birth = birth
    var time = time
    var info = info
    var mainMusic = mainMusic
    var count = count
    var musicList = musicList
}
