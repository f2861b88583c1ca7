/*
 * Plays the classic-music quiz by looking up each shown question in the quiz_classic.json asset.
 * That lets a test always type the right answer on the ten-key syllable keyboard, or fail on
 * purpose. It checks scoring, the answer snackbar and its next action, and the explanation screen.
 * It also covers pass, hint and the question timer, and that game over saves the best score and
 * streak to the preferences the drawer header reads.
 */
package com.sydatia.classic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.R as M
import com.google.gson.Gson
import com.sydatia.classic.free.R
import com.sydatia.classic.model.Quiz
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import preference.PreferenceHelper
import util.random.ThreadLocalRandomProvider
import java.time.Duration
import java.util.Random

/** The quiz (drawer: quiz): answering, pass, hint, timer, game over and the scores the drawer header shows. */
@RunWith(RobolectricTestRunner::class)
class QuizTest {
    private val items = Gson().fromJson(RuntimeEnvironment.getApplication().assets.open("json/quiz_classic.json").reader(), Quiz::class.java).list

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun start() = Robolectric.buildActivity(ClassicQuizActivity::class.java).setup().get().also { idle() }
    /**
     * Finds the question by its displayed text; single() fails if none or two share it.
     */
    private fun item(a: ClassicQuizActivity) = items.single { it.quiz == a.binding.quizText.text.toString() }
    /**
     * Spaces are dropped because the keyboard offers no space key.
     */
    private fun answer(a: ClassicQuizActivity) = item(a).answer.replace(" ", "")
    private fun keys(a: ClassicQuizActivity) = a.binding.answerLayout.run { listOf(btnA1, btnA2, btnA3, btnA4, btnA5, btnB1, btnB2, btnB3, btnB4, btnB5) }
    private fun type(a: ClassicQuizActivity, s: String) = s.forEach { c -> keys(a).first { it.text == "$c" }.performClick() }
    private fun snack(a: ClassicQuizActivity) = a.binding.coordinatorLayout.findViewById<TextView>(M.id.snackbar_text).text.toString()
    private fun next(a: ClassicQuizActivity) { a.binding.coordinatorLayout.findViewById<View>(M.id.snackbar_action).performClick(); idle() }
    /**
     * The pass button is reached by position: it is the second child of the hint text's parent.
     */
    private fun pass(a: ClassicQuizActivity) = (a.binding.hintText.parent as ViewGroup).getChildAt(1).performClick().also { idle() }

    @Test
    fun rightAnswerScoresAndMovesOnUpToTheDrawerHeader() {
        val a = start()
        val q = item(a)
        // A key outside the answer, then delete, must leave the typed answer empty.
        keys(a).first { it.text !in answer(a) }.performClick()
        a.binding.answerLayout.imgDel.performClick()
        assertEquals("", a.binding.answerLayout.tvType03Answer.text.toString())
        type(a, answer(a)); idle()
        assertEquals("정답 (정답 횟수 : 1)", snack(a))
        assertEquals("Score : 20", a.binding.scoreText.text)

        a.binding.explainText.performClick()
        val ex = Robolectric.buildActivity(QuizExplainActivity::class.java, shadowOf(a).nextStartedActivity).setup().get().binding
        assertEquals(listOf(q.quiz, q.answer, q.ex), listOf(ex.tvQuiz, ex.tvTitle, ex.tvEx).map { it.text.toString() })

        next(a)
        assertEquals("002/12", a.binding.questionNumberText.text)
        assertTrue(item(a) != q)
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE, a.binding.gameOverLayout.root.visibility)
        assertEquals("Best Score : 20", a.binding.gameOverLayout.tvBestScore.text)
        a.findViewById<View>(R.id.home).performClick()
        assertTrue(a.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("20", main.binding.navigationView.getHeaderView(0).findViewById<TextView>(R.id.tvBestScore).text)
    }

    /** Draws every syllable twice in a row (가 가 각 각 …), so the keyboard meets repeated fillers. */
    @Implements(ThreadLocalRandomProvider::class)
    class TwiceRandom {
        /**
         * nextInt ignores its bound and returns 0, 0, 1, 1, 2, … from the shared counter, so every
         * draw repeats once.
         */
        @Implementation fun random(): Random = object : Random() { override fun nextInt(bound: Int) = n++ / 2 }
        /**
         * Kept in the companion so the count runs on across every Random the shadow hands out.
         */
        companion object { var n = 0 }
    }

    @Test
    @Config(shadows = [TwiceRandom::class], instrumentedPackages = ["util.random"])
    fun everyKeyboardHoldsTheAnswerAndTenRightAnswersAddALife() {
        val a = start()
        for (n in 1..12) {
            val answer = answer(a)
            val fillers = keys(a).map { it.text.toString() }.toMutableList()
            // Removing each answer character from the key labels leaves the fillers, which must be
            // distinct syllables absent from the answer.
            answer.forEach { assertTrue("$it on the keyboard", fillers.remove("$it")) }
            assertEquals(fillers.distinct(), fillers)
            assertTrue(fillers.all { it.single() in '가'..'힣' && it !in answer })
            type(a, answer); idle()
            // Lives start at 3 and the tenth right answer adds one.
            assertEquals(if (n < 10) "3" else "4", a.binding.lifeText.text)
            next(a)
        }
        // Twelve right answers at 20 points each make 240.
        assertEquals("Best Score : 240", a.binding.gameOverLayout.tvBestScore.text)
    }

    @Test
    fun passCostsALifeAndTenPointsAndIsRefusedAtZeroLives() {
        val a = start()
        // Each pass marks the question wrong and costs a life and 10 points, so 3 lives become 0
        // and the score becomes -30.
        repeat(3) { pass(a); assertEquals("오답", snack(a)); next(a) }
        assertEquals("0", a.binding.lifeText.text)
        assertEquals("Score : -30", a.binding.scoreText.text)
        // At zero lives the pass is refused and nothing changes, not even the score.
        pass(a)
        assertEquals("더 이상 패스를 할 수 없습니다!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, a.binding.questionLayout.visibility)
        assertEquals("Score : -30", a.binding.scoreText.text)
    }

    @Test
    fun hintShowsTheFirstLetterThreeTimesThenRefuses() {
        val a = start()
        val answer = answer(a)
        repeat(3) {
            a.binding.hintText.performClick()
            val d = ShadowDialog.getLatestDialog() as AlertDialog
            // The hint is the first letter followed by one ● for each remaining letter, so a
            // four-letter answer shows its first letter and three dots.
            assertEquals("정답은 : " + answer[0] + "●".repeat(answer.length - 1), d.findViewById<TextView>(android.R.id.message)!!.text)
            d.dismiss()
        }
        assertEquals("H I N T 0", a.binding.hintText.text)
        a.binding.hintText.performClick()
        assertEquals("더 이상 힌트를 사용할 수 없습니다.", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun timeoutCountsAsWrongAndTheLastLifeEndsTheGameSavingBests() {
        val a = start()
        // Three right answers make 60 points and a streak of 3 before the timer runs out.
        repeat(3) { type(a, answer(a)); idle(); next(a) }
        // Letting 61 s pass times the question out, costing a life and 10 points, so 60 becomes
        // 50.
        idle(61)
        assertEquals("오답", snack(a))
        assertEquals(listOf("2", "Score : 50"), listOf(a.binding.lifeText.text, a.binding.scoreText.text))
        // Three more timeouts take the lives from 2 to 1 to 0 and the score to 40, then 30. The
        // third timeout, with no life left, ends the game at 20.
        repeat(3) { next(a); idle(61) }
        assertEquals(View.VISIBLE, a.binding.gameOverLayout.root.visibility)
        assertEquals("Best Score : 20", a.binding.gameOverLayout.tvBestScore.text)
        val prefs = PreferenceHelper.getPreferences(a)
        // Both bests are read back from preferences: the score of 20 and the streak of 3.
        assertEquals(listOf(20, 3), listOf(prefs.getInt("KEY_BEST_SCORE", 0), prefs.getInt("KEY_BEST_SERIES_CORRECT", 0)))
    }
}
