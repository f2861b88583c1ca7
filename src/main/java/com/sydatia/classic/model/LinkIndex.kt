/*
 * Mutable list of Serializable link items; the list holder itself is not Serializable.
 */
package com.sydatia.classic.model

import java.io.Serializable

class LinkIndex (val list: MutableList<LinkItem>) {
    class LinkItem(val no: Int, val index: Int, val title: String, val url: String) : Serializable
}
