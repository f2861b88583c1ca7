package com.sydatia.classic

import android.view.LayoutInflater
import app.binding.YoutubeDetailBinding

/**
 * Gives the base activity a function that inflates the YouTube detail screen's view binding.
 */
internal object YoutubeDetailInflater : Function1<LayoutInflater, YoutubeDetailBinding> {
    override fun invoke(inflater: LayoutInflater): YoutubeDetailBinding = YoutubeDetailBinding.inflate(inflater)
}
