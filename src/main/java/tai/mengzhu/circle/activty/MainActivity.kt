/*
 * The launcher builds one button per exam type and one each for notes and the calendar. It then
 * wires a horizontal category list to the article list below it. A category tap marks the tapped
 * category and hands the article adapter the list for that position. An article tap opens a dialog
 * with the article's asset text.
 */
package tai.mengzhu.circle.activty

import android.app.AlertDialog
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.duesj.sowifri.R
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.startActivity
import tai.mengzhu.circle.adapter.TypeAdapter
import tai.mengzhu.circle.adapter.ZxAdapter
import tai.mengzhu.circle.base.BaseActivity
import tai.mengzhu.circle.entity.YouxiModel
import tai.mengzhu.circle.helper.DateUtils

/** The launcher: a button for each screen, the article categories and their articles. */
class MainActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initViews() {
        // Each label carries the exam type that ExamActivity.start receives; no button carries
        // type 6.
        val exams = listOf("专题训练" to 1, "每日一练" to 2, "模拟考试" to 3, "章节1" to 4, "章节2" to 5, "错题" to 7, "收藏" to 8)
        for ((label, type) in exams) addButton(label) { ExamActivity.start(this, type) }
        addButton("笔记") { startActivity<BjActivity>() }
        addButton("日历") { startActivity<RlActivity>() }

        val types = TypeAdapter()
        val articles = ZxAdapter()
        list_type.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list_type.adapter = types
        types.setOnItemClickListener { _, _, position ->
            types.setSelectedIndex(position)
            // Position 0 gives getlist, 1 gives getlist1, and any other position gives getlist2.
            articles.W(when (position) { 0 -> YouxiModel.getlist(); 1 -> YouxiModel.getlist1(); else -> YouxiModel.getlist2() })
        }
        list_zx.layoutManager = LinearLayoutManager(this)
        list_zx.adapter = articles
        articles.setOnItemClickListener { _, _, position ->
            val article = articles.getItem(position)
            // The tests expect readAsset to return an empty string for a missing asset, so such a
            // dialog shows only the title.
            AlertDialog.Builder(this).setTitle(article.title).setMessage(DateUtils.readAsset(article.path)).show()
        }
    }

    /**
     * Appends to menu, so the buttons appear in call order: the exam buttons first, then the notes
     * and calendar buttons.
     */
    private fun addButton(label: String, open: () -> Unit) {
        menu.addView(Button(this).apply {
            text = label
            setOnClickListener { open() }
        })
    }
}
