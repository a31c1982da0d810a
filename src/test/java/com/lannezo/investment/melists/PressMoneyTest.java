/*
 * Checks the press-money list, which shows only the signed-in user's own projects. A project with
 * cashState 1 reads as funded into the next round. The other project shows its long strengths line
 * and an apply button; pressing the button writes cashState 0 on the server, relabels the row and
 * hides the button.
 */
package com.lannezo.investment.melists;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.me.history.ActMeYitouPressMoney;

import org.junit.Test;

public class PressMoneyTest extends ListsTestBase {

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void applyingPressesTheProjectAndTheRowShowsIt() throws Exception {
        String me = signIn("13800000021", "张三");
        project(me, "智能医疗").put("marketStrong", "市场广阔，增长迅速，渠道成熟，用户众多");
        // cashState 1 gives the "已成功融到下一轮" label, and this project is row 0.
        project(me, "共享单车").put("cashState", 1);
        // The other user's project is left out, which keeps the count at 2.
        project(user("13800000022", "李四", "云帆"), "别人的项目");

        ActMeYitouPressMoney.start(frame());
        ActMeYitouPressMoney screen = open(ActMeYitouPressMoney.class);
        ListView list = (ListView) screen.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("已成功融到下一轮", ((TextView) row(list, 0).findViewById(R.id.status)).getText().toString());
        View first = row(list, 1);
        // Strengths over 19 characters show in the long line.
        assertEquals(View.VISIBLE, first.findViewById(R.id.invest_product_strongs).getVisibility());
        assertEquals("市场广阔，增长迅速，渠道成熟，用户众多", ((TextView) first.findViewById(R.id.invest_product_strongs)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.apply_button).getVisibility());

        first.findViewById(R.id.apply_button).performClick();
        // The server answers after the click, so the test waits for the new label before checking
        // the button.
        waitFor(() -> "催款中".equals(((TextView) row(list, 1).findViewById(R.id.status)).getText().toString()));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.apply_button).getVisibility());
        // The product id comes from the adapter's item, so the test reads the server row for that
        // same project.
        String id = ((com.lannezo.investment.modules.discovery.model.Product) list.getAdapter().getItem(1)).productId;
        assertEquals(0, server.store.table("projects").get(id).getInt("cashState"));
    }
}
