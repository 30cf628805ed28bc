/*
 * Binds exam questions into item_exam rows and grades a tap on an option in place: type "1" is a
 * four-option single choice, and any other type is a true/false question with two options. convert
 * fills the title and option texts and clears the option backgrounds, then bindOptions either
 * restores a recorded answer and locks the row or attaches click handlers. Each onOption handler
 * records the answer and its correctness on the item, paints the chosen option, raises the shared
 * counters, notifies the ScoreListener, writes through update when required, and locks the row.
 */
package tai.mengzhu.circle.adapter;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.duesj.sowifri.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import tai.mengzhu.circle.entity.Jingjirentiku;

@SuppressLint("SetTextI18n")
public class ExamAdapter extends BaseQuickAdapter<Jingjirentiku, BaseViewHolder> {
    /**
     * Defaults to false and is read at click time, so setSaveToDb only affects answers given after
     * the call.
     */
    private boolean saveToDb = false;   // 开启后作答即标记 yz 并保存

    public ExamAdapter() {
        super(R.layout.item_exam);
    }

    // --- 分数统计 ---
    private int correctCount = 0;
    /**
     * Both counters are shared by every row and rise once per graded click; rebinding an already
     * answered row does not touch them.
     */
    private int wrongCount = 0;

    // --- 回调接口 ---
    public interface ScoreListener {
        /**
         * The third argument is the answered item's index in the adapter's data list, from
         * getItemPosition, not a count of answered rows.
         */
        void onScoreChanged(int right, int wrong, int total);
    }

    private ScoreListener listener;

    /**
     * Undoes lockOptions for a recycled row: all four options become clickable again and the
     * answer panel is hidden.
     */
    private void resetOptions(TextView ca, TextView cb, TextView cc, TextView cd, LinearLayout ll) {
        ca.setEnabled(true);
        cb.setEnabled(true);
        cc.setEnabled(true);
        cd.setEnabled(true);
        ll.setVisibility(View.GONE);
    }

    /**
     * Disabling the options stops a second tap from grading the same item again and counting it
     * twice; the panel with the correct and chosen answers is then shown.
     */
    private void lockOptions(TextView ca, TextView cb, TextView cc, TextView cd, LinearLayout ll, Jingjirentiku item) {
        ca.setEnabled(false);
        cb.setEnabled(false);
        cc.setEnabled(false);
        cd.setEnabled(false);

        ll.setVisibility(View.VISIBLE);

    }

    /**
     * Rows are recycled, so an unanswered row has to be re-enabled and given fresh listeners. An
     * answered row gets its own answer back and keeps its old listeners, but they cannot fire while
     * the views are disabled.
     */
    private void bindOptions(TextView ca, TextView cb, TextView cc, TextView cd,
                             LinearLayout ll, Jingjirentiku item, TextView tv_da2) {
        if (item.isDone()) {
            // A rebound row shows this item's own answer again.
            String my = item.getMyanswer();
            tv_da2.setText("您的答案：" + my);
            // Maps the stored answer back to its view: "C" and "D" go to the third and fourth
            // options, "B" or "误" to the second, and anything else (such as "A" or "对") to the
            // first.
            TextView chosen = "C".equals(my) ? cc : "D".equals(my) ? cd : "B".equals(my) || "误".equals(my) ? cb : ca;
            chosen.setBackgroundResource(item.isCorrect() ? R.mipmap.sure_bg : R.mipmap.worn_bg);
            lockOptions(ca, cb, cc, cd, ll, item);
            return;
        }

        // 未作答：绑定点击事件
        resetOptions(ca, cb, cc, cd, ll);

        // Each lambda captures this row's item and views; binding the row again for another item
        // replaces these listeners.
        ca.setOnClickListener(v -> onOptionA(item, ca, tv_da2, cb, cc, cd, ll, v));
        cb.setOnClickListener(v -> onOptionB(item, cb, tv_da2, ca, cc, cd, ll, v));
        cc.setOnClickListener(v -> onOptionC(item, cc, tv_da2, ca, cb, cd, ll, v));
        cd.setOnClickListener(v -> onOptionD(item, cd, tv_da2, ca, cb, cc, ll, v));
    }

    /**
     * 选项点击逻辑
     */
    private void onOptionA(Jingjirentiku item, TextView ca,
                           TextView tv_da2, TextView cb, TextView cc, TextView cd,
                           LinearLayout ll, View view) {
        item.setDone(true);
        // The same first view means "A" on a single-choice row and "对" on a true/false row. The
        // check is case-insensitive, so an answer stored as "a" also counts as correct.
        String userAns = item.getType().equalsIgnoreCase("1") ? "A" : "对";
        item.setMyanswer(userAns);

        if (userAns.equalsIgnoreCase(item.getAnswer())) {
            ca.setBackgroundResource(R.mipmap.sure_bg);
        } else {
            ca.setBackgroundResource(R.mipmap.worn_bg);
            markWrong(item);  // 错题处理
        }
        tv_da2.setText("您的答案：" + userAns);
        // Correctness is set after the background here, but from the same comparison, so isCorrect
        // agrees with the colour shown.
        item.setCorrect(userAns.equalsIgnoreCase(item.getAnswer()));
        // 分数统计
        if (item.isCorrect()) {
            correctCount++;
        } else {
            wrongCount++;
        }
        if (listener != null) {
            listener.onScoreChanged(correctCount, wrongCount, getItemPosition(item));
        }
        // 锁定选项
        lockOptions(ca, cb, cc, cd, ll, item);

        // The yz mark and the update call run only when saveToDb is on. A wrong answer has already
        // been written through markWrong either way.
        if (saveToDb) {
            item.setYz(1);
            item.update(item.getId());
        }

    }

    private void onOptionB(Jingjirentiku item, TextView cb,
                           TextView tv_da2, TextView ca, TextView cc, TextView cd,
                           LinearLayout ll, View view) {
        item.setDone(true);
        // The second view stands for "B" on single-choice rows and "误" on true/false rows,
        // matching the mapping bindOptions uses when it restores the answer.
        String userAns = item.getType().equalsIgnoreCase("1") ? "B" : "误";
        item.setMyanswer(userAns);
        item.setCorrect(userAns.equalsIgnoreCase(item.getAnswer()));

        // 对错UI
        if (userAns.equalsIgnoreCase(item.getAnswer())) {
            cb.setBackgroundResource(R.mipmap.sure_bg);
        } else {
            cb.setBackgroundResource(R.mipmap.worn_bg);
            markWrong(item);  // 错题处理
        }
        tv_da2.setText("您的答案：" + userAns);

        if (item.isCorrect()) {
            correctCount++;
        } else {
            wrongCount++;
        }
        if (listener != null) {
            listener.onScoreChanged(correctCount, wrongCount, getItemPosition(item));
        }

        if (saveToDb) {
            item.setYz(1);
            item.update(item.getId());
        }

        // 锁定选项
        lockOptions(ca, cb, cc, cd, ll, item);
    }

    /**
     * C and D are visible only on type "1" rows, so this handler does not check the question type.
     */
    private void onOptionC(Jingjirentiku item, TextView cc,
                           TextView tv_da2, TextView ca, TextView cb, TextView cd,
                           LinearLayout ll, View view) {
        item.setDone(true);
        item.setMyanswer("C");
        item.setCorrect("C".equalsIgnoreCase(item.getAnswer()));

        // 对错UI
        if ("C".equalsIgnoreCase(item.getAnswer())) {
            cc.setBackgroundResource(R.mipmap.sure_bg);
        } else {
            cc.setBackgroundResource(R.mipmap.worn_bg);
            markWrong(item);  // 错题处理
        }
        tv_da2.setText("您的答案：C");

        if (item.isCorrect()) {
            correctCount++;
        } else {
            wrongCount++;
        }
        if (listener != null) {
            listener.onScoreChanged(correctCount, wrongCount, getItemPosition(item));
        }

        if (saveToDb) {
            item.setYz(1);
            item.update(item.getId());
        }

        // 锁定选项
        lockOptions(ca, cb, cc, cd, ll, item);
    }

    private void onOptionD(Jingjirentiku item, TextView cd,
                           TextView tv_da2, TextView ca, TextView cb, TextView cc,
                           LinearLayout ll, View view) {
        item.setDone(true);
        item.setMyanswer("D");
        item.setCorrect("D".equalsIgnoreCase(item.getAnswer()));

        // 对错UI
        if ("D".equalsIgnoreCase(item.getAnswer())) {
            cd.setBackgroundResource(R.mipmap.sure_bg);
        } else {
            cd.setBackgroundResource(R.mipmap.worn_bg);
            markWrong(item);  // 错题处理
        }
        tv_da2.setText("您的答案：D");

        if (item.isCorrect()) {
            correctCount++;
        } else {
            wrongCount++;
        }
        if (listener != null) {
            listener.onScoreChanged(correctCount, wrongCount, getItemPosition(item));
        }

        if (saveToDb) {
            item.setYz(1);
            item.update(item.getId());
        }

        // 锁定选项
        lockOptions(ca, cb, cc, cd, ll, item);
    }

    /**
     * Runs on every wrong answer whatever saveToDb says: it sets the wrong flag to 1 and passes
     * the item's id to update.
     */
    private void markWrong(Jingjirentiku item) {
        item.setWrong(1);
        item.update(item.getId());
    }

    @Override
    protected void convert(BaseViewHolder holder, Jingjirentiku item) {

        TextView tv_title = holder.getView(R.id.tv_question);
        TextView ca = holder.getView(R.id.tv_choice_a);
        TextView cb = holder.getView(R.id.tv_choice_b);
        TextView cc = holder.getView(R.id.tv_choice_c);
        TextView cd = holder.getView(R.id.tv_choice_d);
        LinearLayout ll = holder.getView(R.id.ll_answer);
        TextView tv_da1 = holder.getView(R.id.da1);
        TextView tv_da2 = holder.getView(R.id.da2);

        // The stored title's first three characters are replaced by a three-character type label
        // plus a space. A title shorter than three characters makes substring throw
        // StringIndexOutOfBoundsException.
        String titleText = (item.getType().equalsIgnoreCase("1") ? "单选题 " : "判断题 ") + item.getTitle().substring(3, item.getTitle().length());
        SpannableStringBuilder span = new SpannableStringBuilder(titleText);
        // Covers indexes 0 to 3, which is only the three label characters, so the space and the
        // question text keep the normal style.
        span.setSpan(new RoundBgSpan(QMUIDisplayHelper.sp2px(getContext(), 10)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_title.setText(span);

        // 背景恢复
        ca.setBackgroundResource(R.mipmap.text_bg);
        // All four backgrounds are reset because a recycled row may still show the sure or worn
        // image from another item; bindOptions then repaints only this item's own answer.
        cb.setBackgroundResource(R.mipmap.text_bg);
        cc.setBackgroundResource(R.mipmap.text_bg);
        cd.setBackgroundResource(R.mipmap.text_bg);

        // ========== 单选题 ==========
        if (item.getType().equalsIgnoreCase("1")) {
            ca.setText(item.getAn1());
            cb.setText(item.getAn2());
            cc.setText(item.getAn3());
            cd.setText(item.getAn4());

            // Visibility has to be set again here because a true/false row bound earlier in this
            // holder left C and D hidden.
            cc.setVisibility(View.VISIBLE);
            cd.setVisibility(View.VISIBLE);

        } else {
            // ========== 判断题 =========
            ca.setText("正确");
            cb.setText("错误");

            cc.setVisibility(View.GONE);
            cd.setVisibility(View.GONE);
        }
        // The correct answer is filled in now but stays hidden until lockOptions shows the panel.
        tv_da1.setText("正确答案：" + item.getAnswer());
        bindOptions(ca, cb, cc, cd, ll, item, tv_da2);
    }

    /** The row's favourite changed: rebinds it. */
    public void notifyCollection(int position, Jingjirentiku item) {
        // position must be a valid index into the data list; the new item replaces the old one and
        // the row is bound again through convert.
        getData().set(position, item);
        notifyItemChanged(position);
    }

    /** In the favourites list an un-starred row leaves the list. */
    public void notifyItemUnCollection(int position) {
        // Removing from the list before notifyItemRemoved keeps the adapter's count in step with
        // what the RecyclerView is told.
        getData().remove(position);
        notifyItemRemoved(position);
    }

    public void setListener(ScoreListener listener) {
        this.listener = listener;
    }

    public void setSaveToDb(boolean saveToDb) {
        this.saveToDb = saveToDb;
    }

    /**
     * Draws its characters as a tag: a rounded background as wide as the text measured at the
     * row's own size, with the text drawn smaller (textSize) inside it.
     */
    private static class RoundBgSpan extends ReplacementSpan {
        private int textSize;
        private int textColor;
        private int bgColor;
        private int radius;
        private int width;

        RoundBgSpan(int TextSize) {
            textSize = TextSize;
            textColor = Color.parseColor("#268BFE");
            bgColor = Color.parseColor("#C0E3FD");
            radius = QMUIDisplayHelper.dpToPx(2);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                         int y, int bottom, @NonNull Paint paint) {
            paint.setColor(bgColor);
            paint.setAntiAlias(true);
            // The rectangle spans the host paint's ascent to descent around baseline y, so its
            // height follows the row's font and not textSize.
            RectF oval = new RectF(x, y + paint.ascent(), x + width, y + paint.descent());
            canvas.drawRoundRect(oval, radius, radius, paint);

            paint.setColor(textColor);
            paint.setTextSize(textSize);
            float textWidth = paint.measureText(text, start, end);
            // Centres the smaller text in the measured width: if width is 120 px and the label
            // measures 90 px at textSize, startX is 15.
            float startX = (width - textWidth) / 2;
            // Raises the baseline by half the small font's descent so the text sits a little
            // higher inside the tag.
            float startY = y - paint.descent() / 2;
            canvas.drawText(text, start, end, startX, startY, paint);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                           @Nullable Paint.FontMetricsInt fm) {
            // The width is measured with the host paint before draw runs, and draw reuses it. fm
            // is left unchanged, so the line keeps its normal height.
            width = (int) paint.measureText(text, start, end);
            return width;
        }
    }
}
