/*
 * Checks that start-up leaves the App, the copied question bank and the HTTP client in place. It
 * also checks that each launcher button starts the screen it names. Exam buttons are told apart by
 * the started intent's Type extra.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import i.f.i.p;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.activty.BjActivity;
import tai.mengzhu.circle.activty.ExamActivity;
import tai.mengzhu.circle.activty.RlActivity;
import tai.mengzhu.circle.entity.Jingjirentiku;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartsWithTheQuestionBankAndHttpAndTheLauncherOpensEveryScreen() {
        Activity launcher = Screens.launcher().get();
        System.out.println("The launcher shows: " + Screens.texts(launcher.getWindow().getDecorView()));

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The two chapter values together must hold 130 questions in the copied bank.
        assertEquals(130, LitePal.where("zhangjie = ?", "演出经纪人考试题库舞台艺术基础知识考试").count(Jingjirentiku.class)
                + LitePal.where("zhangjie = ?", "政策法规及经纪实务").count(Jingjirentiku.class));
        OkHttpClient client = p.getOkHttpClient();
        // Expects the client from getOkHttpClient to carry a cookie jar of class i.f.e.a and a
        // ten-second connect timeout, both in place right after start-up.
        assertTrue(client.cookieJar() instanceof i.f.e.a);
        assertEquals(10_000, client.connectTimeoutMillis());

        String[] exams = {"专题训练", "每日一练", "模拟考试", "章节1", "章节2", "错题", "收藏"};
        int[] types = {1, 2, 3, 4, 5, 7, 8};
        for (int i = 0; i < exams.length; i++) {
            Screens.click(launcher, exams[i]);
            // Reading the intent takes it off the queue, so the next click's intent is the one
            // read next.
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            assertEquals(ExamActivity.class.getName(), intent.getComponent().getClassName());
            // The default 0 matches no type, so a missing extra fails here.
            assertEquals(types[i], intent.getIntExtra("Type", 0));
        }
        Screens.click(launcher, "笔记");
        assertEquals(BjActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        Screens.click(launcher, "日历");
        assertEquals(RlActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
