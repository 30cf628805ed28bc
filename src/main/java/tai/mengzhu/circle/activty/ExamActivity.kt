/*
 * Shows a horizontally paged quiz of Jingjirentiku rows read through LitePal, where the integer
 * "Type" extra selects the query, the title and the expected total. initViews reads the type, sets
 * totalCount through initCount, wires the adapter and pager, then calls loadData. Types 7 and 8
 * query on a worker thread and call setupListeners once rows arrive; the other types call it at
 * once. The position LiveData carries the page index: the prev/next buttons, scroll settling,
 * favouriting and the answer sheet post to it, and its observer scrolls, updates the counter and
 * icon, and loads more rows near the end. Scores reported by the adapter are kept in fields and
 * added to the Numcount row in onDestroy.
 */
package tai.mengzhu.circle.activty

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.duesj.sowifri.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import java.util.Random
import kotlin.concurrent.thread
import kotlinx.android.synthetic.main.activity_exam.*
import kotlinx.android.synthetic.main.dialog_answer_sheet.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.AnswerSheetAdapter
import tai.mengzhu.circle.adapter.ExamAdapter
import tai.mengzhu.circle.entity.Jingjirentiku
import tai.mengzhu.circle.entity.Numcount
import tai.mengzhu.circle.helper.SharedPrefs

@SuppressLint("SetTextI18n")
class ExamActivity : AdActivity() {


    /**
     * Mirrors the last value observed from position; the prev/next buttons step it before posting
     * it back.
     */
    private  var currentIndex: Int = 0
    private  lateinit var adapter: ExamAdapter
    private  lateinit var layoutManager: LinearLayoutManager
    private  var totalCount: Int = 0
    private  var loadCount = 0 // 已加载次数
    private var answerSheetDialog: Dialog? = null
    lateinit  var bt: QMUIAlphaImageButton
    private  var rightCount = 0
    private  var wrongCount = 0
    private  lateinit var title: String
    private  lateinit var spUtils: SharedPrefs
    /**
     * Read from prefs in initViews and used only to pick the key that onStop writes.
     */
    private  var level = 1
   /**
    * Stays 4 when the extra is missing; values 1 to 8 drive the branches in getTitleText,
    * initCount and loadData.
    */
   private  var examType = 4

    /**
     * Levels 1 to 9 map to their own key, e.g. level 3 gives "ExamLevel3Done"; any other value,
     * including 0 or anything above 10, falls to the level-10 key.
     */
    private  fun getLevelDoneKey(): String {
        return when (level) {
            1 -> "ExamLevel1Done"
            2 -> "ExamLevel2Done"
            3 -> "ExamLevel3Done"
            4 -> "ExamLevel4Done"
            5 -> "ExamLevel5Done"
            6 -> "ExamLevel6Done"
            7 -> "ExamLevel7Done"
            8 -> "ExamLevel8Done"
            9 -> "ExamLevel9Done"
            else -> "ExamLevel10Done"
        }
    }

    companion object {
        fun start(context: Context?, type: Int) {
            // A null context returns without starting anything; the type travels as the "Type"
            // extra read in initViews.
            context ?: return
            context.startActivity<ExamActivity>("Type" to type)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_exam

    private val position = MutableLiveData<Int>()

    override fun initViews() {
        topBar.addLeftBackImageButton().setOnClickListener{
            finish()
        }
        bt = topBar.addRightImageButton(
            R.mipmap.ic_collection_nor, R.id.topbar_right_btn)


        // Must run before getTitleText, initCount and loadData, because each of them branches on
        // examType.
        examType = intent.getIntExtra("Type", examType)
        title = getTitleText()
        topBar.setTitle(title)
        tv_empty.text = "暂无$title"
        spUtils = SharedPrefs(this, "Exam")
        level = spUtils.getInt("ExamCurrentLevel", level)


        // For types 4, 5, 7 and 8 this counts rows with a synchronous query on the main thread and
        // also sets the counter text.
        initCount()
        layoutManager = LinearLayoutManager(this, LinearLayout.HORIZONTAL, false)
        adapter = ExamAdapter()
        adapter.setListener(object : ExamAdapter.ScoreListener {
            override fun onScoreChanged(right: Int, wrong: Int, yz: Int) {
                // In type 4, every score change sets RESULT_OK as the result returned to the
                // caller.
                if (examType == 4) {
                    setResult(Activity.RESULT_OK)
                }
                this@ExamActivity.updateRightCount(right)
                this@ExamActivity.updateWrongCount(wrong)

            }
        })
        recycler_exam.layoutManager = layoutManager
        (recycler_exam.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_exam.adapter = adapter
        recycler_exam.addOnScrollListener(createScrollListener())

        // 设置页对齐
        val snapHelper = PagerSnapHelper()
        // Snapping makes each fling settle on exactly one question, so the last visible position
        // in the scroll listener is the page on screen.
        snapHelper.attachToRecyclerView(recycler_exam)

        loadData() // 初始加载

        // 页码更新
        position.observe(this, {
            currentIndex =it
            // The scroll runs before the bounds check, so even an out-of-range index is passed to
            // scrollToPosition.
            recycler_exam.scrollToPosition(currentIndex)
            //判断下是否加载到最后了，防止越界
            if (it < 0 || adapter.itemCount <=it) {
                return@observe
            }
            qtv_num.text = "${it + 1}/$totalCount"

            val data = adapter. getItem(it)
            setFavoriteIcon(data.favorite == 1)
            // 自动加载更多
            val total = adapter.itemCount
            // Loads more only on the last or second-last loaded item while fewer than totalCount
            // rows are loaded; e.g. with totalCount 20 and 20 rows already loaded, nothing more is
            // fetched.
            if (( it == total - 1 || it == total - 2) && total < totalCount) {
                loadData()
            }
        })

        //上一题
        qtv_last.setOnClickListener {
            if (currentIndex>0){
                currentIndex-=1
            }
            // postValue delivers on the main thread later, and the observer then copies the value
            // back into currentIndex.
            position.postValue(currentIndex)
        }
        //下一题
        qtv_next.setOnClickListener {
            // currentIndex stops at the last loaded item.
            if (currentIndex<adapter.itemCount - 1){
                currentIndex+=1
            }
            position.postValue(currentIndex)
        }

        // 错题和收藏在数据异步加载完成后再设置
        if (examType != 7 && examType != 8) {
            setupListeners()
        }



    }

    private fun getTitleText(): String {
        return when (examType) {
            1 -> "专题训练"
            // Types 2 and 6 share a title; any unknown type gets an empty title.
            2, 6 -> "每日一练"
            3 -> "模拟考试练"
            4 -> "章节1"
            5 -> "章节2"
            7 -> "错题"
            8 -> "收藏"
            else -> ""
        }
    }

    private fun initCount() {
        when (examType) {
            // The random-sample types use fixed totals that match the limit passed in loadData.
            1, 2, 6 -> totalCount = 20
            3 -> totalCount = 30
            4 -> totalCount = LitePal.where("zhangjie = ?", "演出经纪人考试题库舞台艺术基础知识考试").count(Jingjirentiku::class.java)
            5 -> totalCount = LitePal.where("zhangjie = ?", "政策法规及经纪实务").count(Jingjirentiku::class.java)
            7 -> totalCount = LitePal.where("wrong = ?", "1").count(Jingjirentiku::class.java)
            8 -> totalCount = LitePal.where("favorite = ?", "1").count(Jingjirentiku::class.java)
        }
        // The "0/0" text doubles as the empty marker that the answer-sheet button checks.
        qtv_num.text = if (totalCount > 0) "1/$totalCount" else "0/0"
    }

    private fun setupListeners() {
        // With no rows, the favourite and answer-sheet buttons get no listeners and the empty view
        // shows instead.
        if (totalCount > 0) {

            // Posting 0 makes the observer fill the counter and favourite icon for the first
            // question.
            position.postValue(0)
            bt.setOnClickListener {
                // Falls back to 0 if position was never set.
                val pos = this@ExamActivity.position.value?:0
                val item = toggleFavorite(pos)
                item.update(item.id.toLong())
                setFavoriteIcon(item.favorite == 1)

                if (examType == 8) {
                    adapter.notifyItemUnCollection(pos)
                    // Dropping the dialog forces showAnswerSheet to rebuild it with the reduced
                    // totalCount.
                    answerSheetDialog = null
                    // In favourites mode each toggle lowers the count, and reaching 0 disables the
                    // button, shows the empty view and resets the counter.
                    totalCount -= 1
                    bt.isEnabled =  totalCount > 0
                    if  (!bt.isEnabled){
                        tv_empty.visibility = View.VISIBLE
                        qtv_num.isEnabled = false
                        qtv_num.text = "0/0"
                    }

                    // Stays on pos while it is still within the adapter, otherwise steps back one;
                    // e.g. pos 3 with 3 items left posts 2.
                    if (pos<adapter.itemCount){
                    position.postValue(pos  )

                    }else{
                        position.postValue(pos - 1 )
                    }
                }else{
                    adapter.notifyCollection(pos, item)
                }

            }


            qib_answer_sheet.setOnClickListener {

                if (this@ExamActivity.qtv_num.text.toString() != "0/0") {
                    showAnswerSheet()
                }
            }

        } else {
            tv_empty.visibility = View.VISIBLE

        }
    }

    private fun loadData() {
        when (examType) {
            1 -> {
                // Takes 20 rows from a random offset between 0 and 99.
                val list = LitePal.limit(20).offset(Random().nextInt(100))
                    .find(Jingjirentiku::class.java)
                adapter.addData(list)

            }
            2, 6 -> {
                val list = LitePal.limit(20).offset(Random().nextInt(100))
                    .find(Jingjirentiku::class.java)
                adapter.addData(list)
            }
            3 -> {
                val list = LitePal.limit(30).offset(Random().nextInt(100))
                    .find(Jingjirentiku::class.java)
                adapter.addData(list)
            }
            4 -> {
                // Only the chapter types 4 and 5 set this before adding their rows.
                adapter.setSaveToDb(true)
                val list = LitePal.where("zhangjie = ?", "演出经纪人考试题库舞台艺术基础知识考试").find(Jingjirentiku::class.java)
                    adapter.addData(list)

            }
            5 -> {
                adapter.setSaveToDb(true)
                val list = LitePal.where("zhangjie = ?", "政策法规及经纪实务").find(Jingjirentiku::class.java)
                adapter.addData(list)

            }
            7 -> {
                showLoading("")
                // The query runs off the main thread; the adapter update and setupListeners run
                // back on the UI thread in that order.
                thread {
                    val data = LitePal.where("wrong = ?", "1").find(Jingjirentiku::class.java)
                    runOnUiThread {
                        dismissLoading()
                        adapter.addData(data)
                        setupListeners()
                    }
                }

            }
            8 -> {
                showLoading("")
                thread {
                    val data = LitePal.where("favorite = ?", "1").find(Jingjirentiku::class.java)
                    runOnUiThread {
                        dismissLoading()
                        adapter.addData(data)
                        setupListeners()
                    }
                }
            }

        }


        loadCount++
    }

    private fun setFavoriteIcon(isFavorite: Boolean) {
        val iconRes = if (isFavorite)
            R.mipmap.ic_collection_sel else R.mipmap.ic_collection_nor
        bt.setImageResource(iconRes)
    }

    /**
     * Flips 1 to 0 and any other value to 1, writes the row by id and returns it to the caller.
     */
    fun toggleFavorite(position: Int): Jingjirentiku {
        val item = adapter.getItem(position) as Jingjirentiku
        item.favorite =  if (item.favorite ==1) 0 else 1
        item.update(item.id.toLong())
        return item
    }

    fun updateRightCount(right: Int) {
        this.rightCount = right
    }

    fun updateWrongCount(wrong: Int) {
        this.wrongCount = wrong
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reuses the first Numcount row or creates one, then adds this session's totals; e.g. 7
        // right and 3 wrong add 10 to yznum, 7 to zqnum and 3 to cwnum.
        var numcount = LitePal.findFirst(Numcount::class.java)
        if (numcount == null) {
            numcount = Numcount()
        }
        numcount.yznum += this.rightCount + this.wrongCount
        numcount.zqnum += this.rightCount
        numcount.cwnum += this.wrongCount
        numcount.save()
    }

    override fun onStop() {
        super.onStop()
        if (examType == 4) {
            // For type 4, stores the current page index under the level key, or 1 if no page was
            // ever posted.
            spUtils.putInt(getLevelDoneKey(), position .value?:1)
        }
    }

    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Reports only after scrolling settles, so one update is posted per fling rather than
            // one per frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val pos = layoutManager.findLastVisibleItemPosition()
                if (pos == RecyclerView.NO_POSITION) return
                position.postValue(pos)
            }
        }
    }

    private fun showAnswerSheet() {
        // The dialog is built once and reused, unless favourites mode has cleared it.
        if (answerSheetDialog == null) {
            answerSheetDialog = Dialog(mContext, R.style.bottom_dialog_full).apply {
                setContentView(R.layout.dialog_answer_sheet)
                val adapter = AnswerSheetAdapter().apply {
                    setOnItemClickListener { _, _, pos ->
                        answerSheetDialog?.takeIf { it.isShowing }?.cancel()
                        val currentPos =this@ExamActivity.position.value?:0
                        // Tapping the current question's number only closes the sheet.
                        if (currentPos == pos) return@setOnItemClickListener

                        // The sheet lists numbers up to totalCount, but only rows already loaded
                        // can be jumped to; a higher number shows a toast.
                        if (pos <this@ExamActivity.adapter.itemCount) {
                            this@ExamActivity.recycler_exam.scrollToPosition(pos)
                            this@ExamActivity.position.postValue(pos)
                        }
                        else {
                            Toast.makeText(this@ExamActivity, "已经到了最后一题", Toast.LENGTH_SHORT).show()
                        }


                    }
                }
                // Six numbers per row.
                recycler_answer_sheet.layoutManager = GridLayoutManager(this@ExamActivity, 6)
                recycler_answer_sheet.adapter = adapter
                adapter.fillNumbers(totalCount)
                window?.apply {
                    setGravity(Gravity.BOTTOM)
                    setWindowAnimations(R.style.bottom_dialog_animation)
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
        // Shows the dialog only when it is not already visible, so repeated taps do not call show
        // twice.
        answerSheetDialog?.takeIf { !it.isShowing }?.show()
    }
}
