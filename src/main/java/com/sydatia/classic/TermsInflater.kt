package com.sydatia.classic

import android.view.LayoutInflater
import app.binding.TermsBinding

/**
 * Gives the base activity the function that inflates TermsBinding.
 */
internal object TermsInflater : Function1<LayoutInflater, TermsBinding> {
    override fun invoke(inflater: LayoutInflater): TermsBinding = TermsBinding.inflate(inflater)
}
