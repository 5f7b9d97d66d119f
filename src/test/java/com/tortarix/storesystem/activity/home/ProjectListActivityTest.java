/*
 * Checks the project list's four titles and the first row's description, and then the search box.
 * A Chinese fragment matches by title, and a pinyin string matches every title whose reading
 * contains those syllables. An empty query brings back all four rows, and a filtered list still
 * opens the chosen project's detail screen.
 */
package com.tortarix.storesystem.activity.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.SearchView;

import com.tortarix.storesystem.R;

import org.junit.Test;

public class ProjectListActivityTest extends HomeScreenTest {

    @Test
    public void listsTheProjectsAndSearchesByNameAndPinyin() {
        ProjectListActivity list = open(login(), R.id.ll_fragment_home_business_train, ProjectListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_project_list);
        assertEquals(asList("新品销售培训", "门店服务规范", "收银系统培训", "年度考核培训"), rows(rv, R.id.tv_item_project_title));
        assertEquals("智能手表等新品的卖点与销售话术", rows(rv, R.id.tv_item_project_content).get(0));

        SearchView search = list.findViewById(R.id.sv_project_list_search);
        // The second argument false only changes the text without submitting, so the filtering is
        // expected to follow the text as it is typed.
        search.setQuery("服务", false);
        assertEquals(asList("门店服务规范"), rows(rv, R.id.tv_item_project_title));
        // "peixun" keeps the three titles that contain 培训 and drops 门店服务规范, whose title lacks it.
        search.setQuery("peixun", false);
        assertEquals(asList("新品销售培训", "收银系统培训", "年度考核培训"), rows(rv, R.id.tv_item_project_title));
        search.setQuery("", false);
        assertEquals(4, rows(rv, R.id.tv_item_project_title).size());

        search.setQuery("shouyin", false);
        // "shouyin" leaves only the cashier project, and tapping it opens a detail titled with its
        // name.
        assertEquals("收银系统培训", text(project(list, "收银系统培训"), R.id.tv_const_top_bar_title));
    }
}
