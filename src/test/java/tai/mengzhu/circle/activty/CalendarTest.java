/*
 * Drives the calendar screen. It picks a date in the date dialog and adds memos for that date
 * through addActivity. It checks that the list starts from today, sorts by date and shows the days
 * left, then opens a memo to delete it. The DateUtils date rules are also checked directly.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duesj.sowifri.R;

import java.text.ParseException;
import java.util.GregorianCalendar;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.adapter.Tupeadapter;
import tai.mengzhu.circle.entity.BwlModel;
import tai.mengzhu.circle.helper.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Sets the date through the picker dialog that the time view opens, as a user would.
     */
    private static void pick(RlActivity calendar, LocalDate date) {
        calendar.findViewById(R.id.time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Joda months run from 1 and the picker's run from 0, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    private static void add(ActivityController<RlActivity> calendar, String title, String content) {
        Screens.click(calendar.get(), "添加");
        // Each call opens a new page from the calendar's next queued intent.
        addActivity page = Screens.<addActivity>next(calendar.get()).get();
        ((EditText) page.findViewById(R.id.ed_to_text)).setText(title);
        ((EditText) page.findViewById(R.id.ed_content)).setText(content);
        page.findViewById(R.id.btnSave).performClick();
        // Cycles the calendar through pause and resume, as returning from the page would, before
        // its list is read.
        calendar.pause().resume();
        Screens.idle();
    }

    private static Tupeadapter memos(RlActivity calendar) {
        return (Tupeadapter) ((RecyclerView) calendar.findViewById(R.id.recycler_record)).getAdapter();
    }

    @Test
    public void memosAreAddedForTheChosenDateListedFromTodayEditedAndDeleted() {
        // A memo for yesterday, saved before the calendar opens, must not be listed.
        BwlModel past = new BwlModel();
        past.content = "昨天";
        past.timestamp = DateUtils.parseDate(LocalDate.now().minusDays(1).toString("yyyy/MM/dd"));
        past.save();
        ActivityController<RlActivity> controller = Screens.open("日历");
        RlActivity calendar = controller.get();
        TextView time = calendar.findViewById(R.id.time);
        // The time view starts at today's date in yyyy/MM/dd form.
        assertEquals(LocalDate.now().toString("yyyy/MM/dd"), time.getText().toString());

        LocalDate later = LocalDate.now().plusDays(10);
        pick(calendar, later);
        assertEquals(later.toString("yyyy/MM/dd"), time.getText().toString());
        // An empty title, and then empty content, are each refused with a toast; the count of two
        // below shows that nothing was saved.
        add(controller, "", "");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        add(controller, "备忘", "");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        add(controller, "备忘", "十天后");
        pick(calendar, LocalDate.now().plusDays(5));
        add(controller, "备忘", "五天后");

        // Only the two future memos are listed, the nearer one first.
        assertEquals(2, memos(calendar).getItemCount());
        assertEquals("五天后", memos(calendar).getItem(0).content);
        // The stored timestamp is local midnight of the picked date.
        assertEquals(DateUtils.parseDate(later.toString("yyyy/MM/dd")), memos(calendar).getItem(1).timestamp);
        TextView daysLeft = ((RecyclerView) calendar.findViewById(R.id.recycler_record)).getChildAt(1).findViewById(R.id.tvtime);
        // Midnight ten days ahead lies between nine and ten full days away, and the row shows 8.
        // This matches the rule below, where ten days and a minute give 9.
        assertEquals("8", daysLeft.getText().toString());

        Screens.click(calendar, "十天后");
        addActivity editing = Screens.<addActivity>next(calendar).get();
        assertEquals("十天后", ((EditText) editing.findViewById(R.id.ed_content)).getText().toString());
        // The top bar's right button asks for confirmation, and the dialog's positive button
        // deletes.
        editing.findViewById(R.id.topbar_right_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        controller.pause().resume();
        assertEquals(1, memos(calendar).getItemCount());
        // The memo is gone from the database, not only from the list.
        assertNull(LitePal.where("content = ?", "十天后").findFirst(BwlModel.class));

        Screens.click(calendar, "返回");
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void dateRules() {
        // GregorianCalendar counts months from 0, so month 4 is May, and a parsed date is local
        // midnight.
        assertEquals(new GregorianCalendar(2024, 4, 6).getTimeInMillis(), DateUtils.parseDate("2024/05/06"));
        // Text not in yyyy/MM/dd form throws ParseException.
        assertThrows(ParseException.class, () -> DateUtils.parseDate("5 May"));
        long now = System.currentTimeMillis();
        // A time already past gives an empty string.
        assertEquals("", DateUtils.daysUntil(now - 1000));
        assertEquals("9", DateUtils.daysUntil(now + 10 * 86_400_000L + 60_000));
        // A missing asset reads as an empty string.
        assertEquals("", DateUtils.readAsset("a/none.txt"));
        assertFalse(DateUtils.readAsset("a/t1.txt").isEmpty());
    }
}
