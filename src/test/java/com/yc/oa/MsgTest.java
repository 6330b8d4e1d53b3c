/*
 * Checks the message screen's rows, date groups, paging and read state by running it under
 * Robolectric against the server that OaTestBase starts. The helpers read the list back through
 * its adapter: rows binds a fresh holder for each position and turns it into a title plus a star
 * for the unread dot, groups collects the key at each group start, and count gives the adapter
 * size. Each test signs an account in, opens the screen with open, and settles the refresh layout
 * before acting on it. Loads and refresh endings finish on later looper turns, so every check
 * polls with waitUntil rather than reading once.
 */
package com.yc.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagingSource;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.net.page.MessagePageData;
import com.yc.oa.net.page.MoviePagingSource;
import com.yc.oa.widget.group.GroupRecyclerAdapter;
import com.yc.oa.work.msg.MsgActivity;
import com.yc.oa.work.msg.MsgDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * J22: the message centre (workbench title icon) and a message's details. Rows are written as
 * their title, with "*" while the unread dot shows.
 */
public class MsgTest extends OaTestBase {

    private static RecyclerView list(MsgActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static List<String> rows(MsgActivity activity) {
        RecyclerView list = list(activity);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created for every position instead of reading the attached ones, so
            // rows off screen are read too; view type 0 is passed for every position.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            // The dot counts as shown when the image view holds a drawable; its visibility is not
            // looked at.
            boolean unread = holder.itemView.<ImageView>findViewById(R.id.iv_unread).getDrawable() != null;
            rows.add(holder.itemView.<TextView>findViewById(R.id.tv_title).getText() + (unread ? "*" : ""));
        }
        return rows;
    }

    private static List<Object> groups(MsgActivity activity) {
        GroupRecyclerAdapter<?, ?> adapter = (GroupRecyclerAdapter<?, ?>) list(activity).getAdapter();
        List<Object> groups = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only positions where isGroupStart holds add a key, so a group appears once for each
            // start the adapter reports.
            if (adapter.isGroupStart(i)) {
                groups.add(adapter.getGroup(i));
            }
        }
        return groups;
    }

    private static int count(MsgActivity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    private static ActivityController<MsgActivity> open() {
        ActivityController<MsgActivity> controller = Robolectric.buildActivity(MsgActivity.class).setup();
        // setup creates and resumes the screen, but the first page arrives later, so the list is
        // polled until it has at least one row.
        waitUntil(() -> count(controller.get()) > 0);
        return controller;
    }

    /** Lets the refresh layout's delayed finish and animations run to its idle state. */
    private static void settle(RefreshLayout refresh) {
        waitUntil(() -> {
            // Each poll moves the main looper's clock on by 200 ms so delayed finish callbacks and
            // animations can run; polling ends once the state is None.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return refresh.getState() == RefreshState.None;
        });
    }

    private static String footerText(RefreshLayout refresh) {
        return refresh.getRefreshFooter().getView()
                .<TextView>findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title)
                .getText().toString();
    }

    /** Pulls up for more and waits for the rows to grow. */
    private static void loadMore(MsgActivity activity, RefreshLayout refresh) {
        int before = count(activity);
        // autoLoadMore must return true, so the wait below is for a load that has really begun.
        assertTrue(refresh.autoLoadMore());
        // A page that adds no rows makes this wait time out after waitUntil's ten seconds.
        waitUntil(() -> count(activity) > before);
        settle(refresh);
    }

    @Test
    public void readLinkOpensTheMessageAndMarksItRead() {
        signIn("zhaoliu");
        ActivityController<MsgActivity> controller = open();
        MsgActivity activity = controller.get();
        // The account starts with exactly one message, and its dot is shown.
        assertEquals(List.of("用章申请*"), rows(activity));
        // Idling lays the list out, so findViewHolderForAdapterPosition finds an attached holder
        // for row 0.
        shadowOf(Looper.getMainLooper()).idle();
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_read).performClick();
        // Under Robolectric the click only records the started intent; the details screen is built
        // from that intent below.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MsgDetailsActivity.class.getName(), intent.getComponent().getClassName());

        // Pausing matches the list leaving the screen, so the later resume is what reloads it.
        controller.pause();
        MsgDetailsActivity details = Robolectric.buildActivity(MsgDetailsActivity.class, intent).setup().get();
        assertEquals("用章申请", details.<TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals("有一条用章申请等待处理。", details.<TextView>findViewById(R.id.tv_content).getText().toString());
        // The server's unread count is polled until it reaches zero, which shows that opening the
        // details marked the message read.
        waitUntil(() -> RetrofitUtil.getHttpApi().unReadCount().blockingFirst().getData() == 0);

        // Back on the list, the resumed screen reloads and the dot is gone.
        details.finish();
        controller.resume();
        waitUntil(() -> rows(activity).equals(List.of("用章申请")));
    }

    @Test
    public void groupsKeepTheServersOrderAndMergeAcrossPages() {
        // Two more messages today push the day-3 group across the page boundary.
        signIn("wangwu");
        // These calls run as the signed-in wangwu; blockingFirst waits for each response, so both
        // messages exist before the next sign-in.
        RetrofitUtil.getHttpApi().keepOnlineTip("u1001").blockingFirst();
        RetrofitUtil.getHttpApi().keepOnlineTip("u1001").blockingFirst();
        signIn("zhangsan");
        MsgActivity activity = open().get();
        RefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        settle(refresh);
        // The first page's groups come back newest day first: today, then one, two and three days
        // ago.
        assertEquals(days(0, 1, 2, 3), groups(activity));
        // Index 9 is the last row of a ten-row first page; the star is stripped so only the title
        // is compared.
        assertEquals("报销到账", rows(activity).get(9).replace("*", ""));

        loadMore(activity, refresh);
        // Day 3 is still listed once after the second page, so rows of one day that arrive on two
        // pages join the group already shown.
        assertEquals(days(0, 1, 2, 3, 4, 5, 6), groups(activity));
        // Fourteen rows: ten from page one and four from page two.
        assertEquals(14, count(activity));
        assertEquals("生日祝福", rows(activity).get(10).replace("*", ""));
    }

    private static List<Object> days(int... daysAgo) {
        List<Object> days = new ArrayList<>();
        for (int d : daysAgo) {
            // Keys are compared as ISO dates from LocalDate.toString, counted back from the test
            // machine's current date.
            days.add(LocalDate.now().minusDays(d).toString());
        }
        return days;
    }

    @Test
    public void lastPageEndsLoadMoreUntilAllReadReloads() {
        signIn("zhangsan");
        MsgActivity activity = open().get();
        RefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        settle(refresh);
        // Pages are loaded until autoLoadMore declines; the footer check below confirms that the
        // stop came from the last page.
        while (refresh.autoLoadMore()) {
            int before = count(activity);
            waitUntil(() -> count(activity) > before);
            settle(refresh);
        }
        // The expected footer text comes from the refresh library's own string resource, so the
        // check does not depend on its wording.
        String noMoreData = activity.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        assertEquals(noMoreData, footerText(refresh));
        // A row from a later page is still unread before everything is marked read.
        assertTrue(rows(activity).contains("培训通知*"));

        // 全部已读 marks every loaded message and reloads page 1; the later pages load again.
        activity.findViewById(R.id.page_title_right_text).performClick();
        // A count back at 10 shows the list was emptied and only page 1 reloaded.
        waitUntil(() -> count(activity) == 10);
        settle(refresh);
        assertFalse(String.join("", rows(activity)).contains("*"));
        // Loading more after the reload shows load-more was turned back on, and that the later
        // pages also come back read.
        loadMore(activity, refresh);
        assertFalse(String.join("", rows(activity)).contains("*"));
    }

    @Test
    public void overlappingReloadsListEachMessageOnce() {
        signIn("zhangsan");
        ActivityController<MsgActivity> controller = open();
        settle(controller.get().findViewById(R.id.refreshLayout));
        // Two quick pause and resume cycles start reloads that overlap.
        controller.pause().resume().pause().resume();
        // Half a second of real time passes while the looper runs, so a late duplicate page would
        // land before the count is taken.
        long until = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > until);
        // Ten rows, one page, means the overlapping reloads did not add the same page twice.
        assertEquals(10, count(controller.get()));
    }

    @Test
    public void aSinglePageHasNoMoreData() {
        signIn("lisi");
        MsgActivity activity = open().get();
        RefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        settle(refresh);
        // This account has two messages, fewer than a page, so the first load is also the last.
        assertEquals(List.of("会议通知*", "欢迎"), rows(activity));
        // autoLoadMore declines because the only page has already ended loading.
        assertFalse(refresh.autoLoadMore());
        assertEquals(activity.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing),
                footerText(refresh));
    }

    @Test
    public void pagedMessagesEndAtTheLastPage() {
        signIn("zhangsan");
        // The paging source is called directly, with no screen, and blockingGet waits for each
        // result.
        MoviePagingSource source = new MoviePagingSource();
        // A refresh with a null key and load size 10 loads the first page; next key 2 means more
        // messages remain.
        PagingSource.LoadResult.Page<Integer, MessagePageData> first = (PagingSource.LoadResult.Page<Integer, MessagePageData>)
                source.loadSingle(new PagingSource.LoadParams.Refresh<>(null, 10, false)).blockingGet();
        assertEquals(Integer.valueOf(2), first.getNextKey());
        PagingSource.LoadResult.Page<Integer, MessagePageData> last = (PagingSource.LoadResult.Page<Integer, MessagePageData>)
                source.loadSingle(new PagingSource.LoadParams.Append<>(2, 10, false)).blockingGet();
        assertNull(last.getNextKey());
    }
}
