/*
 * Backend stand-in (not the real backend), written from the app's calls: a store's customers,
 * goods, stock and clerks.
 */
package com.tortarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tortarix.storesystem.bean.service.ReturnClerkListBean;
import com.tortarix.storesystem.bean.service.ReturnCommodityDetailBean;
import com.tortarix.storesystem.bean.service.ReturnCommodityListBean;
import com.tortarix.storesystem.bean.service.ReturnCustomerDetailTotalBean;
import com.tortarix.storesystem.bean.service.ReturnCustomerListBean;
import com.tortarix.storesystem.bean.service.ReturnGoodsStockListBean;
import com.tortarix.storesystem.bean.service.ReturnStockHistoryListBean;
import com.tortarix.storesystem.bean.service.bean.ReturnClerkBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockDateBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockHistoryBean;
import com.tortarix.storesystem.bean.submit.SubmitGetClerkListBean;
import com.tortarix.storesystem.bean.submit.SubmitGetCustomerDetailBean;
import com.tortarix.storesystem.bean.submit.SubmitGetCustomerListBean;
import com.tortarix.storesystem.bean.submit.SubmitGetGoodsDetailBean;
import com.tortarix.storesystem.bean.submit.SubmitGetGoodsListBean;
import com.tortarix.storesystem.bean.submit.SubmitGetGoodsStockHistoryListBean;
import com.tortarix.storesystem.bean.submit.SubmitGetGoodsStockListBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveCustomerDetailBeana;
import com.tortarix.storesystem.bean.submit.SubmitSaveGoodsDataBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveGoodsStockChangeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.tortarix.stubserver.Db.bean;
import static com.tortarix.stubserver.Db.beans;
import static com.tortarix.stubserver.Db.need;
import static com.tortarix.stubserver.Db.obj;
import static com.tortarix.stubserver.Db.req;
import static com.tortarix.stubserver.Db.s;

final class StoreApi {
    private final Db db;

    StoreApi(Db db) {
        this.db = db;
    }

    Db.Answer call(Db.Req r) {
        switch (r.path) {
            case "customer/list": return customers(req(r, SubmitGetCustomerListBean.class).getStorieId());
            case "customer/detail": return customer(req(r, SubmitGetCustomerDetailBean.class));
            case "customer/save": return saveCustomer(req(r, SubmitSaveCustomerDetailBeana.class));
            case "goods/list": return goodsList(req(r, SubmitGetGoodsListBean.class).getStorieId());
            case "goods/detail": return goodsDetail(req(r, SubmitGetGoodsDetailBean.class));
            case "goods/save": return saveGoods(req(r, SubmitSaveGoodsDataBean.class));
            case "stock/list": return stockList(req(r, SubmitGetGoodsStockListBean.class));
            case "stock/change": return stockChange(req(r, SubmitSaveGoodsStockChangeBean.class));
            case "stock/history": return stockHistory(req(r, SubmitGetGoodsStockHistoryListBean.class));
            case "clerk/list": return clerks(req(r, SubmitGetClerkListBean.class));
            default: return null;
        }
    }

    private String store(String id) {
        return s(db.row("门店不存在！", "stores", "id", need(id, "缺少门店id！")), "id");
    }

    private JsonObject storeGoods(String storeId, String commodityId) {
        return db.row("商品不存在！", "storeGoods", "storeId", store(storeId), "commodityId", need(commodityId, "缺少商品id！"));
    }

    private Db.Answer customers(String storeId) {
        return new Db.Answer("获取成功", new ReturnCustomerListBean(beans(ReturnCustomerBean.class, db.all("customers", "storeId", store(storeId)))));
    }

    private Db.Answer customer(SubmitGetCustomerDetailBean b) {
        JsonObject c = db.row("客户不存在！", "customers", "storeId", store(b.getStorieId()), "id", need(b.getCustomerId(), "缺少客户id！"));
        return new Db.Answer("获取成功", new ReturnCustomerDetailTotalBean(Db.<ReturnCustomerDetailBean>bean(ReturnCustomerDetailBean.class, c)));
    }

    /** Adds a customer when id is empty, otherwise updates that customer of the store. */
    private Db.Answer saveCustomer(SubmitSaveCustomerDetailBeana b) {
        String storeId = store(b.getStorieId());
        need(b.getCustomerName(), "请输入客户名！");
        need(b.getCustomerTel(), "请输入客户手机号！");
        JsonObject c;
        if (b.getId() == null || b.getId().isEmpty()) {
            c = Db.blank(ReturnCustomerDetailBean.class);
            c.addProperty("id", db.newId());
            c.addProperty("storeId", storeId);
            c.addProperty("createTime", Db.now(Db.STAMP));
            db.t("customers").add(c);
        } else {
            c = db.row("客户不存在！", "customers", "storeId", storeId, "id", b.getId());
        }
        JsonObject in = Db.GSON.toJsonTree(b).getAsJsonObject();
        in.addProperty("customerType", String.valueOf(b.getCustomerType()));
        for (String k : in.keySet()) {
            if (!Arrays.asList("id", "userNumbe", "storieId").contains(k)) {
                c.add(k, in.get(k));
            }
        }
        return new Db.Answer("保存成功", null);
    }

    private Db.Answer goodsList(String storeId) {
        List<ReturnGoodsBean> l = new ArrayList<>();
        for (JsonObject g : db.all("storeGoods", "storeId", store(storeId))) {
            l.add(Db.<ReturnGoodsBean>bean(ReturnGoodsBean.class, db.goods(g)));
        }
        return new Db.Answer("获取成功", new ReturnCommodityListBean(l));
    }

    private Db.Answer goodsDetail(SubmitGetGoodsDetailBean b) {
        JsonObject g = db.goods(storeGoods(b.getStorieId(), b.getCommodityId()));
        return new Db.Answer("获取成功", new ReturnCommodityDetailBean(Db.<ReturnGoodsDetailBean>bean(ReturnGoodsDetailBean.class, g)));
    }

    /** Stores the store's retail price, guide price level, gift flag and status of a goods. */
    private Db.Answer saveGoods(SubmitSaveGoodsDataBean b) {
        JsonObject g = storeGoods(b.getStorieId(), b.getCommodityId());
        if (Db.money(need(b.getRetailPrice(), "请输入零售价！"), "零售价格式错误！").signum() < 0) {
            throw new Db.Refused("零售价格式错误！");
        }
        int level = Db.num(b.getGuidePrice(), "指导价格式错误！");
        if (level < 0 || level > 2) {
            throw new Db.Refused("指导价格式错误！");
        }
        if (!Arrays.asList("0", "1").contains(b.getStatus())) {
            throw new Db.Refused("商品状态错误！");
        }
        if (!Arrays.asList("是", "否").contains(b.getIdComplimentary())) {
            throw new Db.Refused("是否赠品错误！");
        }
        g.addProperty("retailPrice", Db.money(Db.money(b.getRetailPrice(), "")));
        g.addProperty("guidePrice", String.valueOf(level));
        g.addProperty("idComplimentary", b.getIdComplimentary());
        g.addProperty("status", b.getStatus());
        return new Db.Answer("保存成功", null);
    }

    /** Each goods of the store with its stock of this month and the two months before. */
    private Db.Answer stockList(SubmitGetGoodsStockListBean b) {
        String key = b.getSearchKey() == null ? "" : b.getSearchKey().trim();
        List<ReturnGoodsStockDetailBean> l = new ArrayList<>();
        for (JsonObject sg : db.all("storeGoods", "storeId", store(b.getStorieId()))) {
            JsonObject g = db.goods(sg);
            if (!(s(g, "commodityName") + s(g, "barCode")).contains(key)) {
                continue;
            }
            JsonArray months = new JsonArray();
            for (int i = 0; i < 3; i++) {
                months.add(Db.GSON.toJsonTree(Db.<ReturnGoodsStockDateBean>bean(ReturnGoodsStockDateBean.class,
                        obj("month", Db.month(-i), "repertory", String.valueOf(Db.stock(sg, Db.month(-i)))))));
            }
            g.add("repertory", months);
            g.addProperty("repertoryGross", String.valueOf(Db.stock(sg, Db.month(0))));
            l.add(Db.<ReturnGoodsStockDetailBean>bean(ReturnGoodsStockDetailBean.class, g));
        }
        return new Db.Answer("获取成功", new ReturnGoodsStockListBean(l));
    }

    /** Sets the month's stock (this month unless another yyyy-MM is given) and records the change. */
    private Db.Answer stockChange(SubmitSaveGoodsStockChangeBean b) {
        JsonObject sg = storeGoods(b.getStoreId(), b.getCommodityId());
        int n = Db.num(need(b.getAfterNumCheck(), "库存不能为空！"), "库存数量格式错误！");
        if (n < 0) {
            throw new Db.Refused("库存数量格式错误！");
        }
        String month = Db.day(b.getCheckDate(), false);
        sg.getAsJsonObject("stock").addProperty(month.isEmpty() ? Db.month(0) : month, n);
        db.t("stockHistory").add(obj("storeId", s(sg, "storeId"), "commodityId", s(sg, "commodityId"),
                "checkTime", Db.now(Db.STAMP), "checkType", "库存盘点", "checkNum", String.valueOf(n),
                "checkPeople", need(b.getCheckPeople(), "缺少盘点人！"), "before", String.valueOf(b.getBeforeNumCheck()),
                "explain", String.valueOf(b.getCheckExplain()), "userNumbe", String.valueOf(b.getUserId())));
        return new Db.Answer("保存成功", null);
    }

    private Db.Answer stockHistory(SubmitGetGoodsStockHistoryListBean b) {
        JsonObject sg = storeGoods(b.getStorieId(), b.getCommodityId());
        List<JsonObject> l = db.all("stockHistory", "storeId", s(sg, "storeId"), "commodityId", s(sg, "commodityId"));
        Collections.reverse(l);
        return new Db.Answer("获取成功", new ReturnStockHistoryListBean(beans(ReturnGoodsStockHistoryBean.class, l)));
    }

    private Db.Answer clerks(SubmitGetClerkListBean b) {
        return new Db.Answer("获取成功", new ReturnClerkListBean(beans(ReturnClerkBean.class, db.all("clerks", "storeId", store(b.getStorieId())))));
    }
}
