package com.sydatia.classic

import android.view.LayoutInflater
import app.binding.TermDetailBinding

/**
 * Gives the base activity the function that inflates TermDetailBinding.
 */
internal object TermDetailInflater : Function1<LayoutInflater, TermDetailBinding> {
    override fun invoke(inflater: LayoutInflater): TermDetailBinding = TermDetailBinding.inflate(inflater)
}
