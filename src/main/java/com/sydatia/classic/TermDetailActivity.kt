/*
 * Shows one Lesson passed in the intent as a term title and its text, with a custom action bar
 * whose left area closes the screen, a banner ad and an occasional interstitial.
 */
package com.sydatia.classic

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import app.binding.TermDetailBinding
import com.sydatia.classic.free.R
import com.sydatia.classic.model.Lesson
import java.io.Serializable
import java.util.Random
import ui.base.BaseBindingActivity

class TermDetailActivity : BaseBindingActivity<TermDetailBinding>(TermDetailInflater) {

    /**
     * On API 33 and up this uses the typed lookup. Below that it casts the untyped extra, and
     * since T is erased the type is only checked at the caller's cast.
     */
    private fun <T : Serializable> Intent.getSerializableExtraCompat(
        key: String,
        clazz: Class<T>
    ): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST") getSerializableExtra(key) as T?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        val layoutLeft: FrameLayout = findViewById(R.id.layout_left)
        val textView: TextView = findViewById(R.id.abs_title)
        layoutLeft.setOnClickListener {
            finish()
        }

        textView.text = "클래식 용어"

        // A missing or null extra makes this cast throw, so callers must always put a Lesson under
        // keyTermDTO.
        val term: Lesson =
            intent.getSerializableExtraCompat("keyTermDTO", Lesson::class.java) as Lesson
        binding.termTitle.text = term.title + " :"
        binding.termCon.setText(term.con)

        // Interstitial ad.
        // nextInt(10) returns 0..9, so an interstitial loads on roughly one in ten opens.
        if (Random().nextInt(10) == 0) {
            loadInterstitialAd("YOUR_TERM_DETAIL_INTERSTITIAL_AD_UNIT_ID")
        }

        // Unlike the interstitial, the banner loads on every open.
        loadBannerAd(this, binding.adViewContainer, "YOUR_TERM_DETAIL_BANNER_AD_UNIT_ID")
    }
}
