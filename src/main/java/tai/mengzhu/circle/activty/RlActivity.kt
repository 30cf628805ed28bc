/*
 * Shows a calendar above a list of saved records dated from today onward. A view tap stores its id
 * in clickedId, and a list tap stores the record id in selectedId; both then call showAd.
 * setupClickListeners posts a runnable on qibtop that reads those ids, then opens the add screen
 * or finishes, and resets both ids to -1. The calendar listener keeps year, month, day and the
 * time label in step with the picked date, and records reload in initViews and on every onResume.
 */
package tai.mengzhu.circle.activty

import android.app.DatePickerDialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.duesj.sowifri.R
import com.necer.b.b
import com.necer.calendar.BaseCalendar
import com.necer.e.a
import com.necer.f.f_2
import com.necer.g.c
import java.util.Arrays
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_rl.*
import org.jetbrains.anko.startActivity
import org.joda.time.LocalDate
import org.litepal.LitePal
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.Tupeadapter
import tai.mengzhu.circle.entity.BwlModel
import tai.mengzhu.circle.helper.DateUtils
import tai.mengzhu.circle.view.MonthBackground

class RlActivity : AdActivity() {
    private var year = 0
    private var month = 0
    private var day = 0
    private var selectedDate: b? = null
    val recordAdapter = Tupeadapter()

    /**
     * Holds -1 when no view tap is pending; only this class can write it, and it does so in
     * onViewClick and the posted runnable.
     */
    var clickedId = -1
        private set
    var selectedId = -1L

    override fun getLayoutId(): Int = R.layout.activity_rl

    override fun initViews() {
        val markedDates = Arrays.asList("2018-10-01", "2018-11-19", "2018-11-20", "2018-05-23", "2019-01-01", "2018-12-23")
        time.setOnClickListener {
            val calendar = Calendar.getInstance()
            // DatePickerDialog gives a zero-based month, so picking the first month arrives as 0
            // and is shown and passed on as 1.
            val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                time.text = year.toString() + "/" + (month + 1) + "/" + dayOfMonth
                miui10Calendar.u(year, (month + 1), dayOfMonth)
            }
            val datePickerDialog = DatePickerDialog(activity, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            datePickerDialog.show()
        }

        miui10Calendar.setCheckMode(com.necer.c.d_2.SINGLE_DEFAULT_CHECKED)

        (miui10Calendar.calendarPainter as com.necer.f.d_2).m(markedDates)

        miui10Calendar.setOnCalendarChangedListener(object : a {
            override fun a(baseCalendar: BaseCalendar?, y: Int, m: Int, localDate: LocalDate?, initiative: com.necer.c.e_2?) {
                localDate?.let {
                    selectedDate = c.a(it).b
                    time.text = it.toString("yyyy/MM/dd")
                    year = y
                    month = m
                    // Parses the two-digit day text, so "07" becomes 7.
                    day = Integer.valueOf(it.toString("dd"))

                }
            }
        })

        miui10Calendar.setMonthCalendarBackground(MonthBackground())
        miui10Calendar.setWeekCalendarBackground(f_2())

        setupRecycler()
        loadRecords()

    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        qibtop.post(Runnable {
            when (clickedId) {
                R.id.qibadd -> {
                    startActivity<addActivity>("time" to time.text.toString())
                }
                R.id.qibback -> {
                    finish()
                }
                R.id.time -> {
                }
                else -> {
                    // A value of -1 means no list item was tapped, so the runnable only opens a
                    // record when one was chosen.
                    if (selectedId > -1) {
                        startActivity<addActivity>("" to selectedId)
                    }
                }
            }
            // Clearing the ids after each dispatch stops a later tap from reopening the last
            // record or page.
            selectedId = -1
            clickedId = -1
        })
    }


    private fun setupRecycler() {
        recycler_record.layoutManager = LinearLayoutManager(activity)
        recycler_record.adapter = recordAdapter

        recordAdapter.setOnItemClickListener { adapter, view, position -> //选择
            val log = recordAdapter.getItem(position) as BwlModel
            selectedId = log.id
            showAd()
        }
    }

    private fun loadRecords() {
        // Takes today's date, formats it as yyyy/MM/dd and parses it back, then keeps records
        // whose timestamp is at or after that value. They are sorted oldest first, and by higher
        // id first when timestamps tie.
        val tupes = LitePal.where("timestamp >= ?", DateUtils.parseDate(DateUtils.formatNow("yyyy/MM/dd")).toString())
                .order("timestamp asc,id desc").find(BwlModel::class.java)
        recordAdapter.W(tupes)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means records added on the add screen show up when the user returns.
        loadRecords()
    }

    fun onViewClick(it: View) {
        clickedId = it.id
        showAd()
    }
}
