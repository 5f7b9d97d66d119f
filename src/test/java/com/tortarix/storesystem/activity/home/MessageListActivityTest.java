/*
 * Checks the message list reached from the home screen after login, which shows three titles in a
 * fixed order and the date of the second row. Tapping a title opens a detail screen with a fixed
 * top-bar title and that message's title, date and full content.
 */
package com.tortarix.storesystem.activity.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.tortarix.storesystem.R;

import org.junit.Test;

public class MessageListActivityTest extends HomeScreenTest {

    @Test
    public void listsTheMessagesAndShowsOne() {
        MessageListActivity list = open(login(), R.id.ll_fragment_home_message, MessageListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_message_list);
        assertEquals(asList("库存盘点提醒", "新品智能手表到店", "关于五一假期排班的通知"), rows(rv, R.id.tv_item_message_title));
        // Index 1 is the second row, which is the same message tapped below, so its list date must
        // match the date on the detail screen.
        assertEquals("2019-05-10 14:30:00", rows(rv, R.id.tv_item_message_date).get(1));

        // The row is found by its title text rather than by position, so the tap still reaches
        // this message if the list order changes.
        tapRow(rv, R.id.tv_item_message_title, "新品智能手表到店");
        MessageDetailActivity detail = next(list, MessageDetailActivity.class);
        assertEquals("消息详情", text(detail, R.id.tv_const_top_bar_title));
        assertEquals("新品智能手表到店", text(detail, R.id.tv_message_detail_title));
        assertEquals("2019-05-10 14:30:00", text(detail, R.id.tv_message_detail_date));
        assertEquals("智能手表已到店，请各位店员熟悉产品卖点并完成培训考试。", text(detail, R.id.tv_message_detail_content));
    }
}
