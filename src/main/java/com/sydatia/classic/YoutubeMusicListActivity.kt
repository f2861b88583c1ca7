/*
 * Shows YouTube search results for one work. onCreate reads the work and the artist name from the
 * intent, sets up a custom action bar, and runs the search on a background thread. The results
 * return to the UI thread, where showResult fills the RecyclerView and hides the progress bar.
 * Tapping a result opens YoutubeDetailActivity with the chosen item and the work's title and info.
 */
package com.sydatia.classic

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.YoutubeMusicListBinding
import app.list.YoutubeAdapter
import com.google.gson.Gson
import com.sydatia.classic.free.R
import com.sydatia.classic.model.MusicItem
import com.sydatia.classic.model.SearchResponse
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import ui.base.BaseBindingActivity

/**
 * Searches YouTube for the artist and the work's title, and lists the videos found.
 */
class YoutubeMusicListActivity :
    BaseBindingActivity<YoutubeMusicListBinding>(YoutubeMusicListBinding::inflate),
    YoutubeAdapter.OnYoutubeClickListener {

    /**
     * Set in onCreate before the search starts; a click can come only after showResult has
     * attached the adapter, so the click handler always finds it set.
     */
    lateinit var music: MusicItem

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T : Serializable> getSerializable(intent: Intent, key: String, clazz: Class<T>): T? {
        // On API 33 and later the typed overload is used; older versions get the untyped extra and
        // an unchecked cast.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(key, clazz) else intent.getSerializableExtra(key) as T?
    }

    // YouTube Data API v3 검색 (주소는 youtube.api.base 설정으로 바꿀 수 있음)
    private fun search(query: String): SearchResponse {
        val base = System.getProperty("youtube.api.base", "https://www.googleapis.com/youtube/v3/")
        // URLEncoder turns spaces into +, so the query "A B" becomes q=A+B; at most 20 videos are
        // requested.
        val url = URL(base + "search?part=snippet&type=video&maxResults=20&q=" +
                URLEncoder.encode(query, "UTF-8") + "&key=" + API_KEY)
        val connection = url.openConnection() as HttpURLConnection
        try {
            val json = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            return Gson().fromJson(json, SearchResponse::class.java)
        } finally {
            // disconnect runs in finally, so the connection is released whether reading or parsing
            // succeeds or throws.
            connection.disconnect()
        }
    }

    private fun showResult(items: List<SearchResponse.SearchItem>) {
        binding.progressBar.visibility = View.GONE
        val adapter = YoutubeAdapter(this, items)
        adapter.setOnYoutubeClickListener(this)
        binding.rvYoutube.layoutManager = LinearLayoutManager(this)
        binding.rvYoutube.adapter = adapter
    }

    override fun onYoutubeClick(youtube: SearchResponse.SearchItem?) {
        val intent = Intent(this, YoutubeDetailActivity::class.java)
        intent.putExtra("youtubeDTO", youtube)
        intent.putExtra("musicTitle", music.mTitle)
        intent.putExtra("musicInfo", music.mInfo)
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

        // The cast throws if mainMusicDTO is absent, since getSerializable then returns null.
        music = getSerializable(intent, "mainMusicDTO", MusicItem::class.java) as MusicItem
        val artistName = intent.getStringExtra("artistName") ?: ""
        titleView.text = music.mTitle

        binding.progressBar.visibility = View.VISIBLE
        Thread {
            // A failed search (no network, server down) ends with an empty list.
            val items = try {
                // A response without items also gives an empty list. With no artistName the query
                // begins with a space, because the fallback is an empty string.
                search("$artistName ${music.mTitle}").items ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
            // The activity may be gone by the time the search returns, so showResult runs only
            // while it is not destroyed.
            runOnUiThread { if (!isDestroyed) showResult(items) }
        }.start()

        loadBannerAd(this, binding.adViewContainer, "YOUR_YOUTUBE_LIST_BANNER_AD_UNIT_ID")
    }

    companion object {
        private const val API_KEY = "YOUR_YOUTUBE_API_KEY"
    }
}
