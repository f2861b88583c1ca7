/*
 * Walks from the first era tab to a composer's works list, then on to YouTube search results and a
 * video's detail. Search is answered by a local YoutubeSearchStub from stubs/youtube/videos.tsv.
 * Each test starts that server on a free port and points the system property youtube.api.base at
 * it. The works list is also checked for its title and for the ad rows placed among the works.
 */
package com.sydatia.classic

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sydatia.classic.free.R
import com.sydatia.classic.model.Composer
import com.sydatia.classic.model.MusicItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import youtubestub.YoutubeSearchStub
import java.nio.file.Paths

/** Era tab -> composer's works (ad rows) -> YouTube search (stand-in) -> video detail. */
@RunWith(RobolectricTestRunner::class)
class ComposerWorksTest {
    private lateinit var stub: YoutubeSearchStub

    @Before fun startStub() {
        // Port 0 lets the operating system pick a free port, read back through port().
        stub = YoutubeSearchStub.start(0, Paths.get("stubs/youtube/videos.tsv"))
        System.setProperty("youtube.api.base", "http://127.0.0.1:${stub.port()}/youtube/v3/")
    }

    @After fun stopStub() {
        stub.stop()
        // Cleared so the address does not carry over into other test classes run in the same JVM.
        System.clearProperty("youtube.api.base")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Gives the list an exact 1080 by 8000 pixel area so every row is created and can be read as a
     * child.
     */
    private fun laid(rv: RecyclerView) = rv.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
    }
    private fun barTitle(a: Activity) = a.findViewById<TextView>(R.id.abs_title).text.toString()
    /**
     * Ad rows have no mTitle, so their headline text is read instead.
     */
    private fun rows(rv: RecyclerView) = (0 until laid(rv).childCount).map { rv.getChildAt(it) }
        .map { (it.findViewById<TextView>(R.id.mTitle) ?: it.findViewById(R.id.ad_headline)).text.toString() }

    private fun searched(intent: Intent): YoutubeMusicListActivity {
        val list = Robolectric.buildActivity(YoutubeMusicListActivity::class.java, intent).setup().get()
        Glide.with(list).pauseAllRequests() // the cards' thumbnails are not fetched from the network
        val end = System.currentTimeMillis() + 5000
        // The search finishes off the main thread, so this polls for up to 5 s. It idles the
        // looper and sleeps 50 ms between checks until the progress bar leaves.
        while (list.binding.progressBar.visibility == View.VISIBLE && System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
        assertEquals(View.GONE, list.binding.progressBar.visibility)
        return list
    }

    @Test
    fun baroqueComposerWorkFindsVideosAndOpensDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Clicks the first composer of the first era tab, which the next assertion shows is
        // Vivaldi.
        laid(main.supportFragmentManager.fragments[0].view as RecyclerView).getChildAt(0).performClick()
        val works = Robolectric.buildActivity(MainMusicListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertEquals("비발디 주요 작품 목록", barTitle(works))
        val row = laid(works.binding.recyclerView).getChildAt(0)
        assertTrue(row.findViewById<TextView>(R.id.mTitle).text.startsWith("사계 (Le quattro stagioni)"))
        row.performClick()

        val videos = searched(shadowOf(works).nextStartedActivity)
        assertEquals("사계 (Le quattro stagioni)", barTitle(videos))
        val cards = laid(videos.binding.rvYoutube)
        assertEquals(listOf("비발디 - 사계 중 봄 Vivaldi Four Seasons Spring", "비발디 - 사계 중 겨울 Vivaldi Four Seasons Winter"),
            (0 until cards.childCount).map { cards.getChildAt(it).findViewById<TextView>(R.id.you_title).text.toString() })
        // The second card, Winter, is opened; the detail must show the work's title and its info
        // text.
        cards.getChildAt(1).performClick()

        val detail = Robolectric.buildActivity(YoutubeDetailActivity::class.java, shadowOf(videos).nextStartedActivity).setup().get()
        assertEquals("사계 (Le quattro stagioni)", barTitle(detail))
        assertEquals(row.findViewById<TextView>(R.id.mInfo).text, detail.binding.detailInfo.text.toString())
    }

    @Test
    fun noMatchOrStoppedServerEndsWithAnEmptyList() {
        val intent = Intent(RuntimeEnvironment.getApplication(), YoutubeMusicListActivity::class.java)
            .putExtra("mainMusicDTO", MusicItem("01", "타펠무지크 (Tafelmusik)", "1733", "식탁 음악"))
            .putExtra("artistName", "텔레만")
        assertEquals(0, searched(intent).binding.rvYoutube.adapter!!.itemCount)
        stub.stop()
        val failed = searched(intent.putExtra("artistName", "비발디"))
        assertEquals(0, failed.binding.rvYoutube.adapter!!.itemCount)
        assertFalse(failed.isFinishing)
    }

    @Test
    fun worksListTitleIsLastNameWordAndAdRowsFollowTheCount() {
        // Builds a composer with n placeholder works, w1 to wn all dated 1700, and opens its works
        // list directly.
        fun open(name: String, n: Int): MainMusicListActivity {
            val works = (1..n).map { MusicItem("$it", "w$it", "1700", "") }.toMutableList()
            val intent = Intent(RuntimeEnvironment.getApplication(), MainMusicListActivity::class.java)
                .putExtra("mainMusicList", Composer("099", name, "", "", "", "", "", n, works))
            return Robolectric.buildActivity(MainMusicListActivity::class.java, intent).setup().get().also { idle() }
        }
        val long = open("Carl Philipp Emanuel Bach", 7)
        // The title uses the last word of the name, so Carl Philipp Emanuel Bach becomes Bach.
        assertEquals("Bach 주요 작품 목록", barTitle(long))
        // Seven works give nine rows, with an ad after the third and after the sixth; two works
        // still get one ad, placed last.
        assertEquals(listOf("w1 (1700)", "w2 (1700)", "w3 (1700)", "No AD", "w4 (1700)", "w5 (1700)", "w6 (1700)", "No AD", "w7 (1700)"),
            rows(long.binding.recyclerView))
        assertEquals(listOf("w1 (1700)", "w2 (1700)", "No AD"), rows(open("Solo", 2).binding.recyclerView))
    }
}
