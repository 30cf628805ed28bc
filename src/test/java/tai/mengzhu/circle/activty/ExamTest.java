/*
 * Exercises ExamActivity through its buttons and pages. Answering marks the chosen option and the
 * stored question, and the counter follows the current page. The answer sheet jumps to a number,
 * and starred and wrongly answered questions feed the 收藏 and 错题 lists. Answers are checked both on
 * screen and by reading the question back from LitePal. Scores are checked through
 * SharedPreferences and Numcount once the screen stops and is destroyed.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duesj.sowifri.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.adapter.ExamAdapter;
import tai.mengzhu.circle.entity.Jingjirentiku;
import tai.mengzhu.circle.entity.Numcount;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Option views in A to D order, so an index into this array is an option index.
     */
    private static final int[] OPTIONS = {R.id.tv_choice_a, R.id.tv_choice_b, R.id.tv_choice_c, R.id.tv_choice_d};

    private static ExamAdapter adapter(Activity exam) {
        return (ExamAdapter) ((RecyclerView) exam.findViewById(R.id.recycler_exam)).getAdapter();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so a page brought in by the last action is laid out; findViewByPosition returns
     * null for a page not laid out.
     */
    private static View page(Activity exam, int position) {
        Screens.idle();
        return ((RecyclerView) exam.findViewById(R.id.recycler_exam)).getLayoutManager().findViewByPosition(position);
    }

    /** Taps the right or a wrong option of the question on that page. */
    private static TextView answer(Activity exam, int position, boolean right) {
        Jingjirentiku question = adapter(exam).getItem(position);
        // Every type other than "1" is treated as a judgement with two options, where 对 is the
        // first.
        boolean judgement = !question.getType().equals("1");
        // A choice answer is a letter, so "ABCD".indexOf maps C to 2.
        int option = judgement ? ("对".equals(question.getAnswer()) ? 0 : 1) : "ABCD".indexOf(question.getAnswer());
        // The wrong option flips a judgement, or moves a choice to the next letter with
        // wrap-around, so D becomes A.
        if (!right) option = judgement ? 1 - option : (option + 1) % 4;
        TextView view = page(exam, position).findViewById(OPTIONS[option]);
        view.performClick();
        return view;
    }

    private static int resourceOf(android.graphics.drawable.Drawable drawable) {
        // Robolectric records which resource a drawable was loaded from, which tells the right and
        // wrong backgrounds apart.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static Jingjirentiku stored(Jingjirentiku question) {
        // Reads the question again from LitePal, so the check sees what was saved rather than the
        // adapter's copy.
        return LitePal.find(Jingjirentiku.class, question.getId());
    }

    @Test
    public void chapterPracticeMarksAnswersAndKeepsTheScore() {
        ActivityController<ExamActivity> controller = Screens.open("章节1");
        ExamActivity exam = controller.get();
        // The 章节1 list holds 65 questions and starts on the first.
        assertEquals("1/65", text(exam.getWindow().getDecorView(), R.id.qtv_num));

        TextView right = answer(exam, 0, true);
        View first = page(exam, 0);
        Jingjirentiku question = adapter(exam).getItem(0);
        assertEquals(R.mipmap.sure_bg, resourceOf(right.getBackground()));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_answer).getVisibility());
        assertEquals("正确答案：" + question.getAnswer(), text(first, R.id.da1));
        assertEquals("您的答案：" + question.getAnswer(), text(first, R.id.da2));
        // Once answered, no option can be tapped again.
        for (int id : OPTIONS) assertFalse(first.findViewById(id).isEnabled());
        // A right answer must store yz as 1 and leave wrong at 0.
        assertEquals(1, stored(question).getYz());
        assertEquals(0, stored(question).getWrong());
        // Starring rebinds the answered row, which keeps its answer.
        exam.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals(R.mipmap.sure_bg, resourceOf(page(exam, 0).findViewById(right.getId()).getBackground()));
        assertEquals("您的答案：" + question.getAnswer(), text(page(exam, 0), R.id.da2));

        Screens.click(exam, "下一题");
        assertEquals("2/65", text(exam.getWindow().getDecorView(), R.id.qtv_num));
        TextView wrong = answer(exam, 1, false);
        assertEquals(R.mipmap.worn_bg, resourceOf(wrong.getBackground()));
        // A wrong answer stores 1 in wrong.
        assertEquals(1, stored(adapter(exam).getItem(1)).getWrong());

        controller.pause().stop();
        // Stopping the screen after two answered pages stores 1 under ExamLevel1Done.
        assertEquals(1, exam.getSharedPreferences("Exam", Context.MODE_PRIVATE).getInt("ExamLevel1Done", -1));
        controller.destroy();
        // After destroy, the first Numcount row holds zqnum 1 and cwnum 1, one per answer above,
        // and yznum 2, their sum.
        Numcount numcount = LitePal.findFirst(Numcount.class);
        assertEquals(1, numcount.getZqnum());
        assertEquals(1, numcount.getCwnum());
        assertEquals(2, numcount.getYznum());
    }

    @Test
    public void randomPracticeLoadsItsPageOfQuestions() {
        ExamActivity daily = Screens.<ExamActivity>open("专题训练").get();
        // The 专题训练 type loads a page of 20 questions and the 模拟考试 type a page of 30.
        assertEquals(20, adapter(daily).getItemCount());
        ExamActivity mock = Screens.<ExamActivity>open("模拟考试").get();
        assertEquals(30, adapter(mock).getItemCount());
        assertEquals("1/30", text(mock.getWindow().getDecorView(), R.id.qtv_num));
        Activity launcher = Screens.launcher().get();
        // Type 6 has no launcher button, so it is started directly, and it too loads 20.
        ExamActivity.Companion.start(launcher, 6);
        assertEquals(20, adapter(Screens.<ExamActivity>next(launcher).get()).getItemCount());
    }

    @Test
    public void previousAndNextMoveTheCounter() {
        ExamActivity exam = Screens.<ExamActivity>open("章节2").get();
        View root = exam.getWindow().getDecorView();
        // Previous on the first question keeps the counter at 1.
        Screens.click(exam, "上一题");
        assertEquals("1/65", text(root, R.id.qtv_num));
        Screens.click(exam, "下一题");
        Screens.click(exam, "下一题");
        assertEquals("3/65", text(root, R.id.qtv_num));
        Screens.click(exam, "上一题");
        assertEquals("2/65", text(root, R.id.qtv_num));

        // A swipe settles on one page, and the counter follows it.
        ((RecyclerView) exam.findViewById(R.id.recycler_exam)).smoothScrollToPosition(5);
        // Idling five seconds of clock time lets the smooth scroll finish and settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The counter shows the settled position plus one, here 5 + 1.
        assertEquals("6/65", text(root, R.id.qtv_num));
    }

    private static View openAnswerSheet(Activity exam) {
        Screens.click(exam, "答题卡");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Idles so the dialog's number list is laid out before the test searches it.
        Screens.idle();
        return sheet.getWindow().getDecorView();
    }

    @Test
    public void answerSheetJumpsToANumberAndToastsPastTheLoadedEnd() {
        ExamActivity exam = Screens.<ExamActivity>open("章节1").get();
        View sheet = openAnswerSheet(exam);
        // A chapter's sheet has one number per question.
        assertEquals(65, ((RecyclerView) sheet.findViewById(R.id.recycler_answer_sheet)).getAdapter().getItemCount());
        // Tapping a number closes the sheet and moves the counter to that question.
        Screens.click(sheet, "5");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("5/65", text(exam.getWindow().getDecorView(), R.id.qtv_num));

        // A bank of 19 questions gives a random page of fewer than the sheet's 20 numbers.
        for (Jingjirentiku question : LitePal.where("id > ?", "19").find(Jingjirentiku.class)) question.delete();
        ExamActivity random = Screens.<ExamActivity>open("专题训练").get();
        Screens.click(openAnswerSheet(random), "20");
        // A number past the loaded questions gives this toast.
        assertEquals("已经到了最后一题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void starredQuestionsAreListedAndLeaveTheListWhenUnstarred() throws InterruptedException {
        ExamActivity exam = Screens.<ExamActivity>open("章节1").get();
        ImageView star = exam.findViewById(R.id.topbar_right_btn);
        Jingjirentiku question = adapter(exam).getItem(0);
        star.performClick();
        assertEquals(1, stored(question).getFavorite());
        // The star icon follows the stored state.
        assertEquals(R.mipmap.ic_collection_sel, resourceOf(star.getDrawable()));
        star.performClick();
        assertEquals(0, stored(question).getFavorite());
        assertEquals(R.mipmap.ic_collection_nor, resourceOf(star.getDrawable()));
        // A third tap leaves the question starred for the 收藏 list.
        star.performClick();

        ExamActivity favourites = Screens.<ExamActivity>open("收藏").get();
        // The 收藏 list fills off the main thread, hence the wait.
        Screens.waitFor(() -> adapter(favourites).getItemCount() == 1);
        View root = favourites.getWindow().getDecorView();
        assertEquals("1/1", text(root, R.id.qtv_num));
        Screens.click(favourites, "下一题");
        // After a tap on next, the star still acts on the one listed question.
        favourites.findViewById(R.id.topbar_right_btn).performClick();
        Screens.idle();
        // Unstarring in 收藏 drops the question from the list at once.
        assertEquals(0, adapter(favourites).getItemCount());
        assertEquals(0, stored(question).getFavorite());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_empty).getVisibility());
        // An empty list shows tv_empty and a counter of 0/0.
        assertEquals("0/0", text(root, R.id.qtv_num));
    }

    @Test
    public void wrongAnswersGoToTheWrongBook() throws InterruptedException {
        ExamActivity exam = Screens.<ExamActivity>open("章节2").get();
        Jingjirentiku question = adapter(exam).getItem(0);
        answer(exam, 0, false);

        ExamActivity wrongBook = Screens.<ExamActivity>open("错题").get();
        // The 错题 list also fills off the main thread.
        Screens.waitFor(() -> adapter(wrongBook).getItemCount() == 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        // A QMUITipDialog was shown during loading and is closed once the list is filled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The listed question is the one answered wrongly.
        assertEquals(question.getId(), adapter(wrongBook).getItem(0).getId());
        assertEquals("1/1", text(wrongBook.getWindow().getDecorView(), R.id.qtv_num));
    }
}
