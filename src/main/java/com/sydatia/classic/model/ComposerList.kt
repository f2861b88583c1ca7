/*
 * Serializable wrapper holding a read-only list of Composer records.
 */
package com.sydatia.classic.model

import java.io.Serializable

class ComposerList (val classicList: List<Composer>) : Serializable
