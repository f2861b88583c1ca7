/*
 * Runs a timed spelling quiz. Questions are read from a JSON asset, shuffled, and shown one at a
 * time, each with ten letter buttons holding the answer's characters plus random filler picks.
 * Each tap appends a letter, and a question ends when the typed text equals the answer, when the
 * 60-second CountDownTimer finishes, or when the player passes. showResult then stops the timer
 * and updates score, streak and lives through updateScore, and either offers a "next" snackbar or
 * ends the game. showGameOver stores any improved best score, best streak and best correct count
 * in default SharedPreferences. currentIndex, answer, lives, timer and snackbar are shared by all
 * these paths, so showQuestion must run before answers or hints are handled.
 */
package com.sydatia.classic

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.sydatia.classic.free.R
import com.sydatia.classic.model.Quiz
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import app.binding.QuizBinding
import app.util.AssetReader
import app.util.RandomHangulPicker
import java.util.Random
import ui.base.BaseBindingActivity

class ClassicQuizActivity : BaseBindingActivity<QuizBinding>(QuizBinding::inflate) {

    /**
     * A fresh set is assigned on every showResult call; because it is lateinit, reading it before
     * the first result throws.
     */
    lateinit var animatorSet: AnimatorSet

    /**
     * Shuffled once in setupQuiz; currentIndex indexes into this list, and onExplain hands the
     * current item on.
     */
    private var questions: List<Quiz.QuizItem> = ArrayList()
    /**
     * nextQuestion compares against this count to detect the last question.
     */
    private var questionCount: Int = 0       // 문제지 문제 총 수
    private var currentIndex: Int = 0        // 현재 문제 index
    private var snackbar: Snackbar? = null
    private var answer: String = ""         // 문제 정답
    /**
     * Readable from outside but written only here. updateScore lets it drop below zero, and
     * showResult treats a negative value as game over, so starting from 3 the fourth wrong answer
     * (3→2→1→0→-1) ends the game.
     */
    var lives: Int = 3              // 남은 목숨 수
        private set
    /**
     * Counts hints for the whole game, not per question; only a retry, which relaunches the
     * activity, resets it.
     */
    private var hintsLeft = 3               // 남은 힌트 수
    private var correctCount = 0        // 정답 수
    private var score: Int = 0       // 점수

    private var bestScore: Int = 0      // 최고 점수
    private var bestSeriesCorrect: Int = 0      // 최고 연속 정답 수
    private var seriesCorrect: Int = 0      // 연속 정답 숫자
    private var bestCorrect: Int = 0

    /**
     * The countdown for the current question; startTimer replaces it, and showResult, showGameOver
     * and onDestroy cancel it.
     */
    private var timer: CountDownTimer? = null

    /**
     * Registered enabled in onCreate, so back opens the game-over panel instead of leaving
     * directly.
     */
    private val backCallback = BackCallback()

    /**
     * prepareAnswers fills exactly these ten buttons, so each answer must have at most ten
     * characters once its spaces are removed.
     */
    private var answerButtonIds: IntArray = intArrayOf(
        R.id.btnA1,
        R.id.btnA2,
        R.id.btnA3,
        R.id.btnA4,
        R.id.btnA5,
        R.id.btnB1,
        R.id.btnB2,
        R.id.btnB3,
        R.id.btnB4,
        R.id.btnB5
    )

    /**
     * Reads assets/json/<quiz>.json and returns the list field of the Quiz object Gson parses from
     * it.
     */
    private fun loadQuiz(quiz: String): List<Quiz.QuizItem> {
        // JSON 파일을 문자열로 읽기
        val jsonFileString = AssetReader.readAsset("json/$quiz.json", this)
        // Gson을 사용하여 Quiz 클래스로 파싱

        return Gson().fromJson(jsonFileString, Quiz::class.java).list
    }

    /**
     * The first question is indexed directly, so the asset must hold at least one question.
     */
    private fun setupQuiz() {
        currentIndex = 0
        questions = loadQuiz("quiz_classic").shuffled()
        questionCount = questions.size
        binding.lifeText.text = "$lives"
        binding.scoreText.text = "Score : 0"
        showQuestion(questions[currentIndex])
    }

    /**
     * Resets the answer field's look, builds ten button labels from the answer plus filler,
     * shuffles them, and starts a 60-second countdown.
     */
    private fun prepareAnswers(question: Quiz.QuizItem) {
        binding.quizText.text = binding.quizText.text.toString()
        binding.answerLayout.layoutType3Answer.background = ContextCompat.getDrawable(this, R.drawable.bg_stroke_round)
        binding.answerLayout.imgDel.visibility = View.VISIBLE
        binding.answerLayout.imgCorrectType03.visibility = View.GONE
        binding.answerLayout.tvType03Answer.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.answerLayout.tvType03Answer.text = ""

        // clickEssay compares the typed text against this value, so answers with spaces are typed
        // without them.
        answer = question.answer.replace(" ", "").trim()    // 공백을 없앤 정답 문자열
        val answerChars = answer.toCharArray() // '1003'을 ['1','0','0','3']으로 변환

        val answerList = mutableListOf<String>()

        for (c in answerChars) {
            val s = c.toString()        // 글자 하나를 문자열로 변환
            answerList.add(s)
        }

        // Filler is added only when not already present, so fillers differ from each other and
        // from the answer's letters, while the answer's own repeats stay. For '1003' the list
        // starts with 4 entries and six distinct picks are added.
        while (answerList.size != answerButtonIds.size) {
            // 대체 답안 1개 추출
            val nextA = RandomHangulPicker().pickRandom()
            // 중복되지 않는 대체 답안일 경우에만 변수에 추가
            if (!answerList.contains(nextA)) answerList.add(nextA)
        }

        // 기존 답안+대체 답안으로 완성된 string arrayList를 shuffle
        answerList.shuffle()


        for (i in answerList.indices) {
            val button = findViewById<Button>(answerButtonIds[i])
            button.text = answerList[i]
        }

        // The progress bar runs in whole seconds, matching the value onTick writes.
        val time = 60
        binding.timerProgress.max = time

        startTimer(time * 1000L)
    }

    /**
     * Restores the answer panel that a pass or timeout made INVISIBLE, swaps the result view for
     * the question view, and re-enables the keyboard rows. For the fifth of 120 questions the
     * counter reads "005/120".
     */
    private fun showQuestion(question: Quiz.QuizItem) {
        if (binding.answerLayout.root.visibility != View.VISIBLE) binding.answerLayout.root.visibility = View.VISIBLE
        binding.questionLayout.visibility = View.VISIBLE
        binding.resultLayout.visibility = View.GONE

        binding.questionNumberText.text = "${String.format("%03d",currentIndex + 1)}/${questions.size}"

        binding.quizText.text = question.quiz
        binding.explainText.text = "'${question.answer}' 설명 보러가기 >"
        binding.quizText.scrollTo(0, 0)
        binding.explainText.scrollTo(0, 0)
        binding.keyboardRow1.isClickable = true
        binding.keyboardRow2.isClickable = true
        prepareAnswers(question)
    }

    /**
     * Defaults are 0; showGameOver compares the current game against these values before writing
     * any new record.
     */
    private fun loadBestScores() {
        bestScore = PreferenceManager.getDefaultSharedPreferences(this)
            .getInt("KEY_BEST_SCORE", 0)
        bestSeriesCorrect = PreferenceManager.getDefaultSharedPreferences(this)
            .getInt("KEY_BEST_SERIES_CORRECT", 0)
        bestCorrect = PreferenceManager.getDefaultSharedPreferences(this)
            .getInt("KEY_BEST_CORRECT",0)
    }

    /**
     * A correct answer adds 20 points and a life on every tenth correct answer (10, 20, 30…). A
     * wrong answer records the streak if it is a best, resets it, subtracts 10 points and takes a
     * life. For example, 7 right answers and then a miss goes from 140 to 130, and the score can
     * go below zero.
     */
    @SuppressLint("DefaultLocale")
    private fun updateScore(isCorrect: Boolean) {
        // 정답이면
        if (isCorrect) {
            correctCount++      // 정답 갯수 ++

            if (correctCount / 10 != 0 && correctCount % 10 == 0) {
                showToast(this, "Life +1")
                lives++         // 10문제마다 라이프 1개씩 추가
                binding.lifeText.text = "${lives}"
            }

            seriesCorrect++     // 연속 정답 갯수 ++

            // 5문제 연속정답마다 메세지
            if (seriesCorrect / 5 != 0 && seriesCorrect % 5 == 0) {
                showToast(this, "연속 정답 횟수 : $seriesCorrect")
            }
            score += 20     // 점수 ++
            binding.scoreText.text = "Score : $score"

            // 광고
            // nextInt(10) returns 0..9, so about one correct answer in ten shows an interstitial.
            if (Random().nextInt(10) == 0) loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID")

        } else {    // 틀렸으면
            // 연속정답 갯수 > 최고 기록 이면 갱신
            if (seriesCorrect > bestSeriesCorrect) {
                bestSeriesCorrect = seriesCorrect
                PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putInt("KEY_BEST_SERIES_CORRECT", bestSeriesCorrect)
                    .apply()
            }

            seriesCorrect = 0   // 연속정답 갯수 0으로 초기화
            score -= 10         // 점수 -10
            binding.scoreText.text = "Score : $score"

            // When lives drops to -1 the label keeps showing 0, and showResult reads the negative
            // value as game over.
            lives--             // 목숨 -1
            if (lives >= 0) binding.lifeText.text = "${lives}"     // 0개 이상 살아있으면 textView에 표시
        }
    }

    /**
     * Disables the keyboard and cancels the timer before scoring, so a late tick or tap cannot
     * score the same question twice. It then fades the result in over 1.5 s.
     */
    private fun showResult(isCorrect: Boolean) {
        // 키보드 기능 비활성화
        binding.keyboardRow1.isClickable = false
        binding.keyboardRow2.isClickable = false

        timer?.cancel()
        updateScore(isCorrect)

        binding.questionLayout.visibility = View.GONE
        binding.resultLayout.visibility = View.VISIBLE

        animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(binding.resultLayout, "alpha", 0.25f, 0.5f, 0.75f, 1f)
        )
        animatorSet.duration = 1500
        animatorSet.start()
        // This check runs after updateScore, so it sees the life just lost or gained.
        if (lives >= 0) {
            val msg: String = if (isCorrect) "정답 (정답 횟수 : $correctCount)" else "오답"
            // LENGTH_INDEFINITE together with NoSwipeBehavior leaves the action button as the only
            // way to move on.
            snackbar = Snackbar.make(binding.coordinatorLayout, msg, Snackbar.LENGTH_INDEFINITE)
                .setBehavior(NoSwipeBehavior())
                .setAction("다음문제") { view ->
                    nextQuestion(view)
                }
            snackbar?.show()
        } else {
            showGameOver()
        }
    }

    /**
     * Ticks once a second, writing the whole seconds left to the progress bar. For example, 59,400
     * ms left shows 59.
     */
    private fun startTimer(time: Long) {
        timer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val tick = (millisUntilFinished / 1000).toInt()
                binding.timerProgress.progress = tick
            }

            // A timeout counts as a wrong answer; the answer panel is hidden first, as it is for a
            // pass.
            override fun onFinish() {
                if (lives >= 0) {
                    binding.answerLayout.root.visibility = View.INVISIBLE
                    showResult(false)
                } else {
                    showGameOver()
                }
            }
        }
        timer?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun showGameOver() {
        timer?.cancel()
        timer = null
        // Its next-question action would start a question behind the game-over panel.
        snackbar?.dismiss()
        // A streak still running when the game ends counts toward the best streak too.
        if (bestSeriesCorrect < seriesCorrect) {
            bestSeriesCorrect = seriesCorrect
            PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putInt("KEY_BEST_SERIES_CORRECT", bestSeriesCorrect)
                .apply()
        }
        if (bestScore < score) {
            bestScore = score
            PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putInt("KEY_BEST_SCORE", bestScore)
                .apply()
        }
        if (bestCorrect < correctCount) {
            bestCorrect = correctCount
            PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putInt("KEY_BEST_CORRECT", bestCorrect)
                .apply()
        }

        binding.gameOverLayout.tvNowScore.text = "Score : $score"
        binding.gameOverLayout.tvBestScore.text = "Best Score : $bestScore"

        binding.gameOverLayout.root.visibility = View.VISIBLE
    }

    /**
     * For 50 questions, index 48 advances to 49, and at index 49 the game ends as fully solved.
     */
    private fun nextQuestion(view: View) {
        if (currentIndex < questionCount -  1) {
            currentIndex++
            showQuestion(questions[currentIndex])
        } else {
            showToast(this,"축하합니다! 모든 문제를 풀었습니다\n당신을 클래식 최고수로 인정합니다!")
            showGameOver()
        }
    }

    /**
     * Appends the tapped button's label and checks after each tap. Only an exact match against
     * answer scores; wrong letters stay until they are deleted, so no wrong result is raised here.
     */
    fun clickEssay(v: View) {
        val btn = findViewById<Button>(v.id)
        binding.answerLayout.tvType03Answer.text = "${binding.answerLayout.tvType03Answer.text}${btn.text}"

        if (answer == binding.answerLayout.tvType03Answer.text.trim()) {
            binding.answerLayout.layoutType3Answer.background = ContextCompat.getDrawable(this, R.drawable.bg_correct)
            binding.answerLayout.imgDel.visibility = View.GONE
            binding.answerLayout.imgCorrectType03.visibility = View.VISIBLE
            binding.answerLayout.tvType03Answer.setTextColor(ContextCompat.getColor(this, R.color.white))
            showResult(true)
        }
    }

    /**
     * Drops the last character; an empty field is left unchanged.
     */
    fun type03Del(v: View) {
        val newText = binding.answerLayout.tvType03Answer.text.toString()

        if (newText.isNotEmpty()) {
            binding.answerLayout.tvType03Answer.text = newText.substring(0, newText.length - 1)
        }
    }

    /**
     * Shows the answer length and its first character, masking the rest. For "베토벤" the title is
     * "'3' 글자입니다." and the body is "정답은 : 베●●".
     */
    fun onHint(v: View) {
        if (hintsLeft > 0) {
            val hintBuilder = AlertDialog.Builder(this)

            val length = answer.length
            val title = "'$length' 글자입니다."
            var hintBody = answer[0].toString()

            for (i in 1 until length) {
                hintBody += "●"
            }

            val message = "정답은 : $hintBody"


            hintBuilder.setTitle(title)
                .setMessage(message)
                .setPositiveButton("확인") { _, _ -> }

            val dialog = hintBuilder.create()
            dialog.show()

            hintsLeft--
            binding.hintText.text = "H I N T $hintsLeft"

        } else {
            showToast(this, "더 이상 힌트를 사용할 수 없습니다.")
        }
    }

    /**
     * A pass is scored as a wrong answer, and it is refused at exactly 0 lives. From 1 a pass
     * leaves 0, so passing alone never triggers game over.
     */
    fun onPass(v: View) {
        if (lives != 0) {
            binding.answerLayout.root.visibility = View.INVISIBLE
            showResult(false)
        } else {
            showToast(this, "더 이상 패스를 할 수 없습니다!")
        }
    }

    /**
     * Passes the current question under "KEY_QUIZ_EX"; this screen keeps its timer running while
     * the other activity is shown.
     */
    fun onExplain(v: View) {
        val explainIntent = Intent(this, QuizExplainActivity::class.java)
        explainIntent.putExtra("KEY_QUIZ_EX", questions[currentIndex])
        startActivity(explainIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar!!.hide()

        // API 30 and later hide the status bar through the insets controller; older versions use
        // the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // screen light on 유지 기능 (방치해도 꺼지지 않도록)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.quizText.movementMethod = ScrollingMovementMethod()
        binding.explainText.movementMethod = ScrollingMovementMethod()

        // Shows the first question and starts its timer before best scores load; the best scores
        // are read only at game over.
        setupQuiz()
        loadBestScores()
        onBackPressedDispatcher.addCallback(this, backCallback)

        loadBannerAd(this,binding.adViewContainer, "YOUR_BANNER_AD_UNIT_ID")
    }

    override fun onDestroy() {
        // A timer left running would score a question on this screen after it is gone.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Retry finishes this instance and relaunches the same intent, so lives, hints and score start
     * fresh.
     */
    fun onGameOver(v: View) {
        when (v.id) {
            R.id.home -> { // 종료 팝업 홈 버튼
                finish()
            }

            R.id.retry -> { // 종료 팝업 재시작 버튼
                binding.gameOverLayout.root.visibility = View.GONE
                finish()
                startActivity(intent)
            }
        }
    }

    // 뒤로가기 시 게임 종료 화면 표시
    private inner class BackCallback: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showGameOver()
        }
    }
}
