package com.sydatia.classic

import android.view.LayoutInflater
import app.binding.VideoListBinding

/**
 * Gives the base activity a function that inflates the video list binding.
 */
internal object VideoListInflater : Function1<LayoutInflater, VideoListBinding> {
    override fun invoke(inflater: LayoutInflater): VideoListBinding = VideoListBinding.inflate(inflater)
}
