/*
 * Shows one composer's details from a ClassicIndex.ClassicEntry passed in the launching Intent.
 * onCreate installs a custom action bar whose left area finishes the activity. It then reads the
 * entry through a Serializable lookup that depends on the API level and fills the name and info
 * text from it.
 */
package com.sydatia.classic

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import ui.base.BaseBindingActivity
import com.sydatia.classic.free.R
import com.sydatia.classic.model.ClassicIndex
import app.binding.ArtistInfoBinding
import java.io.Serializable

class ArtistInfoActivity : BaseBindingActivity<ArtistInfoBinding>(ArtistInfoBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()

        // Requires a theme that provides an action bar; the non-null assertion throws otherwise.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        // These views come from the custom action bar layout, so the lookups must run after
        // setCustomView.
        val absTitle = findViewById<TextView>(R.id.abs_title)
        val layoutLeft = findViewById<FrameLayout>(R.id.layout_left)
        layoutLeft.setOnClickListener { view -> onBackClick(this, view) }
        absTitle.text = "작곡가 정보"

        // Callers must put a ClassicIndex.ClassicEntry under INTENT_KEY_ARTIST. If it is absent, the
        // non-null cast throws.
        val artist = getSerializableCompat(
            intent,
            "INTENT_KEY_ARTIST",
            ClassicIndex.ClassicEntry::class.java
        ) as ClassicIndex.ClassicEntry

        // Builds the Korean name, the English name in parentheses, and the year on a second line.
        binding.tvName.text = artist.krName+"("+artist.enName+")"+"\n"+artist.year
        binding.tvInfo.text = artist.info

    }


    /**
     * TIRAMISU and later use the typed overload. Earlier versions use a safe cast, so a value of
     * the wrong type yields null rather than throwing here.
     */
    private fun <T : Serializable> getSerializableCompat(intent: Intent, key: String, type: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, type)
        } else {
            intent.getSerializableExtra(key) as? T
        }
    }


    private fun onBackClick(activity: ArtistInfoActivity, view: View?) {
        activity.finish()
    }
}
