/*
 * Checks the launcher's two lists: three categories with the first row's iv view shown, and seven
 * articles at start. It then checks that choosing the third category replaces those articles.
 * Tapping an article must open a dialog whose title and message come from that article.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duesj.sowifri.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.entity.YouxiModel;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    @Test
    public void categoriesSwitchTheArticlesAndAnArticleOpensWithItsText() {
        Activity launcher = Screens.launcher().get();
        View root = launcher.getWindow().getDecorView();
        RecyclerView types = launcher.findViewById(R.id.list_type);
        RecyclerView articles = launcher.findViewById(R.id.list_zx);
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).getVisibility());
        assertEquals(7, articles.getAdapter().getItemCount());
        assertNotNull(Screens.withText(root, YouxiModel.getlist().get(0).getTitle()));

        // The category row is clicked directly, since the test does not know its text.
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        Screens.idle();
        YouxiModel article = YouxiModel.getlist2().get(0);
        // The first list's first title is gone once the third category's list is shown.
        assertNull(Screens.withText(root, YouxiModel.getlist().get(0).getTitle()));
        Screens.click(launcher, article.getTitle());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(article.getTitle(), shadowOf(dialog).getTitle().toString());
        // The dialog shows readAsset of the article's path, which must equal this exact text.
        assertEquals("文章 c/t1 的正文（占位文本）。", shadowOf(dialog).getMessage().toString());
    }
}
