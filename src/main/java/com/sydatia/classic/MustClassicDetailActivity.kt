/*
 * Reads a MusicTrack and an optional ClassicEntry from the intent and fills the title, info and
 * composer views. The composer row leads to ArtistInfoActivity, and the floating button leads to
 * YoutubeMusicListActivity.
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
import com.sydatia.classic.model.MusicItem
import com.sydatia.classic.model.MusicIndex
import com.bumptech.glide.Glide
import app.binding.MustClassicDetailBinding
import java.io.Serializable

/**
 * Detail screen for one must-know piece and its composer. The composer is absent when the piece's
 * artist matches no listed composer.
 */
class MustClassicDetailActivity :
    BaseBindingActivity<MustClassicDetailBinding>(MustClassicDetailBinding::inflate) {

    /**
     * Set in onCreate and read later by the floating button's click handler.
     */
    lateinit var classic: MusicIndex.MusicTrack
    /**
     * Null when INTENT_KEY_ARTIST is missing. onArtistInfo passes it on unchanged.
     */
    var artist: ClassicIndex.ClassicEntry? = null

    // Resolves the drawable "img_a_NNN" for the given artist number.
    private fun getArtistImageId(no: Int): Int {
        // For example, no 7 gives "007" and "drawable/img_a_007", while numbers from 1000 up get
        // four digits.
        val number = String.format("%03d", no)
        val name = "drawable/img_a_$number"
        // The type is part of the name, so defType is null. The call returns 0 when no such
        // drawable exists.
        return resources.getIdentifier(name, null, packageName)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T : Serializable> getSerializable(intent: Intent, key: String, clazz: Class<T>): T? {
        // On API 33 and later this uses the typed lookup, and it returns null when the key is
        // absent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(key, clazz) else intent.getSerializableExtra(key) as T?
    }

    fun onArtistInfo(v: View) {
        val intent = Intent(this, ArtistInfoActivity::class.java)
        // artist may be null here when the intent carried none.
        intent.putExtra("INTENT_KEY_ARTIST", artist)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()
        supportActionBar!!.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        val titleView: TextView = findViewById(R.id.abs_title)
        val backLayout: FrameLayout = findViewById(R.id.layout_left)
        backLayout.setOnClickListener { finish() }
        // The cast throws if INTENT_KEY_CLASSIC is absent. INTENT_KEY_ARTIST may be absent, and then
        // the composer row stays hidden.
        classic = getSerializable(intent, "INTENT_KEY_CLASSIC", MusicIndex.MusicTrack::class.java) as MusicIndex.MusicTrack
        artist = getSerializable(intent, "INTENT_KEY_ARTIST", ClassicIndex.ClassicEntry::class.java)
        // The action bar shows the track's chapter, not its title.
        titleView.text = classic.chapter
        artist?.let { artist ->
            Glide.with(this).load(getArtistImageId(artist.no)).into(binding.imgArtist)
            binding.tvArtistName.text = artist.krName + "(" + artist.enName + ")"
        }
        binding.tvClassicTitle.text = classic.title
        binding.tvClassicInfo.text = classic.info
        binding.layoutArtistInfo.visibility = if (artist != null) View.VISIBLE else View.GONE
        loadBannerAd(this, binding.adViewContainer, "YOUR_MUST_CLASSIC_DETAIL_BANNER_AD_UNIT_ID")
        binding.fabYoutube.setOnClickListener {
            val youtubeIntent = Intent(this, YoutubeMusicListActivity::class.java)
            // These are the same extras MainMusicListActivity.onItemClick sends: a MusicItem with
            // id "0", the track's title and blank other fields.
            youtubeIntent.putExtra("mainMusicDTO", MusicItem("0", classic.title, "", ""))
            // This passes classic.artist whole, while the composer list screen sends only the last
            // word of the name.
            youtubeIntent.putExtra("artistName", classic.artist)
            startActivity(youtubeIntent)
        }
    }
}
