/*
 * Returns 0xAC00 plus nextInt(11172), an offset from 0 to 11171, so 0 gives 가 and 11171 gives 힣.
 */
package app.util

import util.core.RandomProvider
import util.random.ThreadLocalRandomProvider

/**
 * Draws one syllable from the whole Hangul syllable block, 가 (U+AC00) to 힣 (U+D7A3).
 */
class RandomHangulPicker(private val provider: RandomProvider = ThreadLocalRandomProvider()) {
    fun pickRandom(): String = (0xAC00 + provider.random().nextInt(0xD7A3 - 0xAC00 + 1)).toChar().toString()
}
