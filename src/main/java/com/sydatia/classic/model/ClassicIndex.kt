/*
 * Wraps a list of Serializable entries; the wrapper itself is not Serializable.
 */
package com.sydatia.classic.model

import java.io.Serializable

class ClassicIndex(val list: List<ClassicEntry>) {
   class ClassicEntry(val no: Int, val krName: String, val enName: String,
                         val country: String, val year: String, val info: String) : Serializable
}
