package com.sydatia.classic

import android.view.LayoutInflater
import app.binding.VideoDetailBinding

/**
 * Gives the base activity the function that inflates VideoDetailBinding.
 */
internal object VideoDetailInflater : Function1<LayoutInflater, VideoDetailBinding> {
    override fun invoke(inflater: LayoutInflater): VideoDetailBinding = VideoDetailBinding.inflate(inflater)
}
