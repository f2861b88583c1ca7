/*
 * Checks the classic term list and its detail page, the video list and its player, the terms and
 * policy text and the in-app web page. Each screen is opened by firing its drawer item on a
 * freshly set up MainActivity and starting the target with the Intent that MainActivity launched,
 * so the drawer wiring is covered too. Lists are read by draining the main looper and forcing one
 * fixed layout. After that, every row is a plain child view, including ad rows that read "No AD"
 * once their native ads fail.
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Classic terms, videos, terms & policy and the web page, each opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
class TermsAndVideosTest {

    /**
     * Each call sets up a new MainActivity through resume, runs the menu item as a tap would, and
     * takes the Intent it started. nextStartedActivity removes that Intent from the shadow's queue
     * and gives null if nothing was started.
     */
    private fun fromDrawer(item: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navigationView.menu.performIdentifierAction(item, 0)
        return shadowOf(main).nextStartedActivity
    }

    private fun <T : Activity> open(item: Int, cls: Class<T>) = Robolectric.buildActivity(cls, fromDrawer(item)).setup().get()

    /** The video list with Glide paused before its rows bind, so no thumbnail is fetched from the network. */
    private fun videoList(): VideoListActivity {
        // Only create, start and resume run here. visible() waits until Glide is paused, because
        // attaching the window lets the list lay out and bind rows.
        val c = Robolectric.buildActivity(VideoListActivity::class.java, fromDrawer(R.id.video)).create().start().resume()
        Glide.with(c.get()).pauseAllRequests()
        return c.visible().get()
    }

    private fun rows(rv: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle() // the stand-in's native-ad failures arrive
        // An exact 1080 by 9000 pixel frame is tall enough for every row of these lists to become
        // a child. RecyclerView only creates views for rows that fit its height, so a smaller
        // height would cut short the lists the tests compare.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 9000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** A row's title, or an ad row's headline. */
    private fun kind(row: View, title: Int) = (row.findViewById(title) ?: row.findViewById<TextView>(R.id.ad_headline)).text.toString()

    private fun title(a: Activity) = a.findViewById<TextView>(R.id.abs_title).text.toString()

    @Test
    fun aTermOpensItsDetail() {
        val terms = open(R.id.common_sense, ClassicTermActivity::class.java)
        assertEquals("알아두면 유용한 클래식 용어", title(terms))
        rows(terms.binding.recyclerView)[1].performClick()
        val next = shadowOf(terms).nextStartedActivity
        val detail = Robolectric.buildActivity(TermDetailActivity::class.java, next).setup().get()
        assertEquals("협주곡 :", detail.binding.termTitle.text.toString())
        assertTrue(detail.binding.termCon.text.startsWith("독주 악기와 관현악이"))
    }

    @Test
    fun termListHasAnAdRowAfterEveryFiveTerms() {
        val terms = open(R.id.common_sense, ClassicTermActivity::class.java)
        val shown = rows(terms.binding.recyclerView).map { kind(it, R.id.mTitle) }
        // Positions 0 to 4 are terms and 5 is the ad row. Terms resume at 6, so the ad comes right
        // after the fifth term.
        assertEquals(listOf("소나타", "협주곡", "교향곡", "푸가", "칸타타", "No AD", "오페라", "아다지오", "론도"), shown)
    }

    @Test
    fun aVideoShowsItsThumbnailAndPlaysInTheEmbeddedPlayer() {
        val list = videoList()
        val first = rows(list.binding.rvVideo)[0]
        // The paused request never loads, but Glide has already tagged the ImageView with it. The
        // request's text names its model, which is the thumbnail URL built from the video id.
        val thumb = first.findViewById<View>(R.id.img_thumb).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(thumb.toString().contains("model=https://img.youtube.com/vi/GRxofEmo3HA/default.jpg"))
        first.performClick()
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("비발디 - 사계 (전곡)", title(detail))
        assertTrue(shadowOf(detail.binding.webView).lastLoadData.data.contains("src=\"https://www.youtube.com/embed/GRxofEmo3HA\""))
    }

    @Test
    fun videoListHasAnAdRowEveryFourthRow() {
        // Titles are folded into "video" so that only the places of the ad rows are compared:
        // indexes 3 and 7, each fourth row.
        val shown = rows(videoList().binding.rvVideo).map { kind(it, R.id.tv_title).takeIf { t -> t == "No AD" } ?: "video" }
        assertEquals(listOf("video", "video", "video", "No AD", "video", "video", "video", "No AD"), shown)
    }

    @Test
    fun termsAndPolicyShowsBothTextsWithLineBreaks() {
        val terms = open(R.id.terms, TermsActivity::class.java)
        assertEquals("약관 및 정책", title(terms))
        assertTrue(terms.binding.termsText1.text.startsWith("[이용약관]\n\n1. 이 앱은"))
        assertTrue(terms.binding.termsText2.text.startsWith("[개인정보 처리방침]\n\n1. 이 앱은"))
        // No #n# marker may survive in either text, which shows that every marker became a line
        // break, as the blank lines after each heading do.
        assertFalse((terms.binding.termsText1.text.toString() + terms.binding.termsText2.text).contains("#n#"))
    }

    @Test
    fun webPageLoadsHomeShowsProgressAndBackWalksHistoryThenCloses() {
        val web = open(R.id.jafeeltime, JafeelTimeWebViewActivity::class.java)
        val view = web.binding.webView
        val client = shadowOf(view).webViewClient
        assertEquals("https://webview-home.example/", shadowOf(view).lastLoadedUrl)
        client.onPageFinished(view, "https://webview-home.example/")
        assertEquals(View.GONE, web.binding.progressBar.visibility)
        client.onPageStarted(view, "https://webview-home.example/next", null) // the user follows a link
        assertEquals(View.VISIBLE, web.binding.progressBar.visibility)

        // With two history entries, the first back press steps back inside the WebView and the
        // activity stays open; goBackInvocations counts that one step. With no earlier page left,
        // the second press finishes the activity.
        shadowOf(view).pushEntryToHistory("https://webview-home.example/")
        shadowOf(view).pushEntryToHistory("https://webview-home.example/next")
        web.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(web.isFinishing)
        web.onBackPressedDispatcher.onBackPressed()
        assertTrue(web.isFinishing)
    }
}
