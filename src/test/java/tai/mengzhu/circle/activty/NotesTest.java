/*
 * Drives the notes screen: adding notes through AddBwlActivity, the toasts for empty fields, the
 * date list with newest first, editing in place, and deletion. It also checks when a date's
 * DateModel row goes with its last note: the row goes unless it marks other records.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.duesj.sowifri.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.adapter.Tab2Adapter;
import tai.mengzhu.circle.entity.DateModel;
import tai.mengzhu.circle.entity.WzbjModel;
import tai.mengzhu.circle.helper.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Notes are dated with today's date in this form.
     */
    private static final String TODAY = DateUtils.formatNow("yyyy/MM/dd");

    private static Tab2Adapter dates(Activity notes) {
        return (Tab2Adapter) ((RecyclerView) notes.findViewById(R.id.list)).getAdapter();
    }

    private static AddBwlActivity add(Activity notes) {
        // The top bar's right button opens an empty AddBwlActivity.
        notes.findViewById(R.id.topbar_right_btn).performClick();
        Screens.idle();
        return Screens.<AddBwlActivity>next(notes).get();
    }

    private static AddBwlActivity edit(Activity notes, String title) {
        // Taps the title text; Screens.click climbs to the note row, whose click passes the note's
        // id on.
        Screens.click(notes, title);
        return Screens.<AddBwlActivity>next(notes).get();
    }

    private static void save(AddBwlActivity page, String title, String content) {
        ((EditText) page.findViewById(R.id.ed_to_text)).setText(title);
        ((EditText) page.findViewById(R.id.ed_content)).setText(content);
        page.findViewById(R.id.btnSave).performClick();
        Screens.idle();
    }

    private static void delete(AddBwlActivity page) {
        page.findViewById(R.id.topbar_right_btn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    private static List<WzbjModel> notesOf(String date) {
        return LitePal.where("date = ?", date).find(WzbjModel.class);
    }

    @Test
    public void notesAreAddedListedByDateEditedAndDeleted() {
        Activity notes = Screens.open("笔记").get();
        // An empty database shows 暂无内容.
        assertNotNull(Screens.withText(notes.getWindow().getDecorView(), "暂无内容"));
        // An older date row, saved directly, that the list must show after today's.
        new DateModel("2020/01/01", 1, 0, 0).save();

        AddBwlActivity page = add(notes);
        // The page stays open after each refused save, so the same page is reused.
        save(page, "", "");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        save(page, "标题1", "");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        save(page, "标题1", "内容1");
        // A save with both fields filled closes the page.
        assertTrue(page.isFinishing());
        save(add(notes), "标题2", "内容2");

        assertEquals(2, dates(notes).getItemCount());
        // Dates are listed newest first.
        assertEquals(TODAY, dates(notes).getItem(0).getDate());
        assertEquals("2020/01/01", dates(notes).getItem(1).getDate());
        assertNotNull(Screens.withText(notes.getWindow().getDecorView(), "标题2"));

        AddBwlActivity editing = edit(notes, "标题1");
        assertEquals("内容1", ((EditText) editing.findViewById(R.id.ed_content)).getText().toString());
        // Saving an opened note changes that note rather than adding one, so today still has two.
        save(editing, "标题1", "新内容");
        assertEquals("新内容", LitePal.where("title = ?", "标题1").findFirst(WzbjModel.class).getContent());
        assertEquals(2, notesOf(TODAY).size());

        delete(edit(notes, "标题1"));
        assertEquals(1, notesOf(TODAY).size());
        // The date row stays while a note remains.
        assertNotNull(LitePal.where("date = ?", TODAY).findFirst(DateModel.class));
        delete(edit(notes, "标题2"));
        assertEquals(0, notesOf(TODAY).size());
        // Deleting the last note also removes today's date row, and the list drops to the older
        // date alone.
        assertNull(LitePal.where("date = ?", TODAY).findFirst(DateModel.class));
        assertEquals(1, dates(notes).getItemCount());
        assertNull(Screens.withText(notes.getWindow().getDecorView(), "标题2"));
    }

    @Test
    public void deletingADatesLastNoteKeepsTheDateWhileItHoldsOtherRecords() {
        // ly set to 1 marks today as holding other records.
        new DateModel(TODAY, 1, 1, 0).save();
        Activity notes = Screens.open("笔记").get();
        save(add(notes), "标题", "内容");
        delete(edit(notes, "标题"));
        assertEquals(0, notesOf(TODAY).size());
        // The date row survives the deletion of its last note.
        assertNotNull(LitePal.where("date = ?", TODAY).findFirst(DateModel.class));
    }
}
