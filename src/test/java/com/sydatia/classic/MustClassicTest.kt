/*
 * Follows the drawer's must-know item into its list of pieces, then into a piece's detail, its
 * composer's info screen and the YouTube search it starts. Along each step it checks the texts
 * passed on. It also checks where ad rows sit in the list. Finally, it checks that a piece with no
 * listed composer opens without composer info, even when its row view was last bound to one.
 */
package com.sydatia.classic

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.ClassicAdapter
import com.bumptech.glide.Glide
import com.sydatia.classic.free.R
import com.sydatia.classic.model.ClassicIndex
import com.sydatia.classic.model.MusicIndex
import com.sydatia.classic.model.MusicItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Drawer -> must-know list -> piece -> composer info, and the YouTube button. */
@RunWith(RobolectricTestRunner::class)
class MustClassicTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun laid(rv: RecyclerView) = rv.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
    }
    /**
     * Returns null when the view has no such id, which is how the ad test below tells ad rows from
     * piece rows.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)?.text?.toString()

    private fun openList(): MustClassicListActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.binding.navigationView.menu.performIdentifierAction(R.id.mustClassic, 0)
        return Robolectric.buildActivity(MustClassicListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { idle() }
    }

    @Test
    fun pieceOpensDetailThenComposerAndYoutubeSearch() {
        val list = openList()
        // The second row, index 1, is piece 002.
        val row = laid(list.binding.rvMustClassic).getChildAt(1)
        assertEquals("002 : G선상의 아리아", text(row, R.id.tv_chapter))
        assertEquals("요한 제바스티안 바흐(Johann Sebastian Bach)", text(row, R.id.tv_artist_name))
        row.performClick()

        val detail = Robolectric.buildActivity(MustClassicDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        val d = detail.binding
        // The title sits in a custom action bar, so it is found from the window's decor view.
        assertEquals("G선상의 아리아", text(detail.window.decorView, R.id.abs_title))
        assertEquals("요한 제바스티안 바흐(Johann Sebastian Bach)", d.tvArtistName.text.toString())
        assertEquals(text(row, R.id.tv_title), d.tvClassicTitle.text.toString())
        assertNotNull(d.imgArtist.drawable)
        d.layoutArtistInfo.performClick()

        val artist = Robolectric.buildActivity(ArtistInfoActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // Name and years are joined with a line break in one text view.
        assertEquals("요한 제바스티안 바흐(Johann Sebastian Bach)\n1685 ~ 1750", artist.binding.tvName.text.toString())
        assert(artist.binding.tvInfo.text.startsWith("'음악의 아버지'"))

        d.fabYoutube.performClick()
        val search = shadowOf(detail).nextStartedActivity
        assertEquals(YoutubeMusicListActivity::class.java.name, search.component!!.className)
        // The search gets only the Korean name, without the bracketed original, plus the piece's
        // title inside a MusicItem.
        assertEquals("요한 제바스티안 바흐", search.getStringExtra("artistName"))
        @Suppress("DEPRECATION")
        assertEquals(d.tvClassicTitle.text.toString(), (search.getSerializableExtra("mainMusicDTO") as MusicItem).mTitle)
    }

    @Test
    fun everySixthRowIsAnAdPlaceholder() {
        val rv = laid(openList().binding.rvMustClassic)
        // Ad rows carry ad_headline; piece rows give the first three characters of their chapter,
        // so "001 : …" becomes "001".
        val rows = (0 until rv.childCount).map { text(rv.getChildAt(it), R.id.ad_headline) ?: text(rv.getChildAt(it), R.id.tv_chapter)!!.take(3) }
        // Five pieces then an ad: index 5 of the nine visible rows is the placeholder, and
        // numbering resumes at 006.
        assertEquals(listOf("001", "002", "003", "004", "005", "No AD", "006", "007", "008"), rows)
    }

    @Test
    fun aPieceWhoseComposerIsNotListedOpensWithoutOneEvenOnARecycledRow() {
        val list = openList()
        val bach = ClassicIndex.ClassicEntry(2, "요한 제바스티안 바흐", "Johann Sebastian Bach", "독일", "1685 ~ 1750", "")
        val pieces = listOf(MusicIndex.MusicTrack(1, 1, "G선상의 아리아", "요한 제바스티안 바흐", "관현악 모음곡 3번", ""),
            MusicIndex.MusicTrack(2, 2, "그린슬리브스", "작자 미상", "그린슬리브스", "영국 민요"))
        // There are two pieces but only Bach in the composer list, so the second piece's composer
        // cannot be found.
        val adapter = ClassicAdapter(list, pieces, listOf(bach), Glide.with(list), emptyList(), 6)
        // One holder is bound to Bach's piece and then reused for the second, as a scrolled list
        // would do. The artist name must therefore be cleared on rebind.
        val holder = adapter.createViewHolder(list.binding.rvMustClassic, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        assertEquals("", text(holder.itemView, R.id.tv_artist_name))
        holder.itemView.performClick()

        val detail = Robolectric.buildActivity(MustClassicDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The detail shows the piece's own info and hides the composer section.
        assertEquals("영국 민요", detail.binding.tvClassicInfo.text.toString())
        assertEquals(View.GONE, detail.binding.layoutArtistInfo.visibility)
    }
}
