package com.tortarix.storesystem.constant;

import java.util.Arrays;
import java.util.List;

/**
 * Options of the single-column pickers. Customer type, floor area and guide price are sent as
 * their index, the others as their text.
 */
public final class ListDataConfig {

    private ListDataConfig() {
    }

    public static final List<String> LIST_CUSTOMER_TYPE = Arrays.asList("潜在客户", "意向客户", "成交客户");

    public static final List<String> LIST_CUSTOMER_SOURCE = Arrays.asList("门店到访", "朋友介绍", "网络推广", "电话咨询", "其他");

    public static final List<String> LIST_CUSTOMER_SEX = Arrays.asList("男", "女");

    public static final List<String> LIST_CUSTOMER_HOME_ACREAGE = Arrays.asList("60㎡以下", "60-90㎡", "90-120㎡", "120-150㎡", "150㎡以上");

    public static final List<String> LIST_GOODS_GUIDE_PRICE = Arrays.asList("一级指导价", "二级指导价", "三级指导价");

    public static final List<String> LIST_IS_OR_NOT = Arrays.asList("是", "否");

    public static final List<String> LIST_REPAIR_TYPE = Arrays.asList("保内维修", "保外维修");

    public static final List<String> LIST_LOGISTICS_TYPE = Arrays.asList("顺丰速运", "圆通速递", "中通快递", "申通快递", "韵达快递", "EMS", "德邦物流");
}
