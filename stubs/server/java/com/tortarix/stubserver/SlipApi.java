/*
 * Backend stand-in (not the real backend), written from the app's calls: sale, refund, exchange
 * and repair slips, and the logistics of repair slips.
 */
package com.tortarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortarix.storesystem.bean.service.ReturnQueryExchangeListBean;
import com.tortarix.storesystem.bean.service.ReturnQueryRefundListBean;
import com.tortarix.storesystem.bean.service.ReturnQueryRepairListBean;
import com.tortarix.storesystem.bean.service.ReturnQuerySaleListBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryExchangeSlipDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundSlipDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRepairSlipDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQuerySaleGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQuerySaleSlipDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnRepairLogisticsDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnRepairSlipLogisticsDataBean;
import com.tortarix.storesystem.bean.submit.SubmitGetRepairLogisticsBean;
import com.tortarix.storesystem.bean.submit.SubmitQuerySlipListBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveNewExchangeBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveNewRefundBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveNewRepairBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveNewSaleBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveExchangeSlipDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveExchangeSlipGoodsDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveRefundSlipDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveRefundSlipGoodsDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveSaleSlipDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveSaleSlipGiftDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveSaleSlipGoodsDataBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static com.tortarix.stubserver.Db.bean;
import static com.tortarix.stubserver.Db.need;
import static com.tortarix.stubserver.Db.obj;
import static com.tortarix.stubserver.Db.req;
import static com.tortarix.stubserver.Db.s;

final class SlipApi {
    private static final Db.Answer SAVED = new Db.Answer("保存成功", null);
    private final Db db;

    SlipApi(Db db) {
        this.db = db;
    }

    Db.Answer call(Db.Req r) {
        switch (r.path) {
            case "sale/save": return sale(req(r, SubmitSaveNewSaleBean.class));
            case "refund/save": return refund(req(r, SubmitSaveNewRefundBean.class));
            case "exchange/save": return exchange(req(r, SubmitSaveNewExchangeBean.class));
            case "repair/save": return repair(req(r, SubmitSaveNewRepairBean.class));
            case "sale/list": return new Db.Answer("获取成功", new ReturnQuerySaleListBean(list(r, "sale", ReturnQuerySaleSlipDataBean.class)));
            case "refund/list": return new Db.Answer("获取成功", new ReturnQueryRefundListBean(list(r, "refund", ReturnQueryRefundSlipDataBean.class)));
            case "exchange/list": return new Db.Answer("获取成功", new ReturnQueryExchangeListBean(list(r, "exchange", ReturnQueryExchangeSlipDataBean.class)));
            case "repair/list": return new Db.Answer("获取成功", new ReturnQueryRepairListBean(list(r, "repair", ReturnQueryRepairSlipDataBean.class)));
            case "repair/logistics": return logistics(r);
            default: return null;
        }
    }

    /** The store's slips of a kind, newest first. */
    private <T> List<T> list(Db.Req r, String kind, Class<T> c) {
        String storeId = s(db.row("门店不存在！", "stores", "id", need(req(r, SubmitQuerySlipListBean.class).getStorieId(), "缺少门店id！")), "id");
        List<T> l = new ArrayList<>();
        for (JsonObject slip : db.all("slips", "kind", kind, "storeId", storeId)) {
            l.add(0, Db.GSON.fromJson(slip.get("answer"), c));
        }
        return l;
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static int count(String n) {
        int i = Db.num(String.valueOf(n), "商品数量需要大于0！");
        if (i <= 0) {
            throw new Db.Refused("商品数量需要大于0！");
        }
        return i;
    }

    /**
     * The slip's header fields shared by every kind: the store, the customer's and the clerk's
     * names, the slip date (as sent, today when empty) and the entry time.
     */
    private JsonObject head(String storeId, String customerId, String clerkId, String createTime) {
        String store = s(db.row("门店不存在！", "stores", "id", need(storeId, "缺少门店id！")), "id");
        JsonObject customer = db.row("客户不存在！", "customers", "storeId", store, "id", need(customerId, "请选择客户！"));
        JsonObject clerk = db.row("经手人不存在！", "clerks", "storeId", store, "staffId", need(clerkId, "请选择经手人！"));
        String date = createTime == null || createTime.trim().isEmpty() ? Db.now(Db.DAY) : createTime.trim();
        return obj("storeId", store, "customerName", s(customer, "customerName"), "dealClerkName", s(clerk, "staffName"),
                "createTime", date, "insertTime", Db.now(Db.STAMP));
    }

    private JsonObject storeGoods(String storeId, String commodityId) {
        return db.row("商品不存在！", "storeGoods", "storeId", storeId, "commodityId", need(commodityId, "缺少商品id！"));
    }

    /** A goods line of a refund, exchange or repair slip (ReturnQueryRefundGoodsBean). */
    private JsonElement line(JsonObject storeGoods, int num, String price, String sn, String snOld, String snNew) {
        JsonObject g = db.goods(storeGoods);
        if (price != null && !price.trim().isEmpty()) {
            g.addProperty("retailPrice", Db.money(Db.money(price, "商品价格格式错误！")));
        }
        g.add("giftCommoditys", new JsonArray());
        g.addProperty("num", String.valueOf(num));
        g.addProperty("productType", "");
        g.addProperty("sncode", str(sn));
        g.addProperty("sncodeOldList", str(snOld));
        g.addProperty("sncodeNewList", str(snNew));
        return Db.GSON.toJsonTree(Db.<ReturnQueryRefundGoodsBean>bean(ReturnQueryRefundGoodsBean.class, g));
    }

    /** Stores the slip: its answer bean (built now) and the request with its SN codes. */
    private JsonObject save(String kind, JsonObject head, Object answer, Object request, Map<JsonObject, Integer> stock) {
        for (Map.Entry<JsonObject, Integer> e : stock.entrySet()) {
            Db.addStock(e.getKey(), e.getValue());
        }
        JsonObject slip = obj("id", db.newId(), "kind", kind, "storeId", s(head, "storeId"),
                "day", Db.day(s(head, "createTime"), true), "answer", answer, "request", request);
        db.t("slips").add(slip);
        return slip;
    }

    private static void add(Map<JsonObject, Integer> stock, JsonObject storeGoods, int delta) {
        Integer n = stock.get(storeGoods);
        stock.put(storeGoods, (n == null ? 0 : n) + delta);
    }

    /** Totals are worked out here from the lines; the goods sold and their gifts leave the stock. */
    private Db.Answer sale(SubmitSaveNewSaleBean b) {
        SubmitSaveSaleSlipDataBean h = b.getSaleSlip();
        if (h == null || b.getCommoditys() == null || b.getCommoditys().isEmpty()) {
            throw new Db.Refused("请添加商品！");
        }
        JsonObject head = head(h.getStoreId(), h.getCustomerId(), h.getDealClerkId(), h.getCreateTime());
        Map<JsonObject, Integer> stock = new IdentityHashMap<>();
        JsonArray lines = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        int total = 0;
        for (SubmitSaveSaleSlipGoodsDataBean l : b.getCommoditys()) {
            JsonObject sg = storeGoods(s(head, "storeId"), l.getCommodityId());
            int n = count(l.getNum());
            BigDecimal price = Db.money(need(l.getRetailPrice(), "商品价格需要大于0！"), "商品价格格式错误！");
            JsonArray gifts = new JsonArray();
            for (SubmitSaveSaleSlipGiftDataBean gift : l.getGiftCommoditys() == null
                    ? new ArrayList<SubmitSaveSaleSlipGiftDataBean>() : l.getGiftCommoditys()) {
                JsonObject gsg = db.row("赠品不存在！", "storeGoods", "storeId", s(head, "storeId"), "id", need(gift.getId(), "缺少赠品id！"));
                int gn = count(gift.getNum());
                gifts.add(saleLine(gsg, Db.money(gift.getRetailPrice(), "赠品价格格式错误！"), gn, new JsonArray()));
                add(stock, gsg, -gn);
            }
            lines.add(saleLine(sg, price, n, gifts));
            add(stock, sg, -n);
            amount = amount.add(price.multiply(new BigDecimal(n)));
            total += n;
        }
        BigDecimal discount = Db.money(h.getDiscount(), "优惠金额格式错误！");
        BigDecimal other = Db.money(h.getOtherExpenses(), "其他费用格式错误！");
        JsonObject a = head.deepCopy();
        a.add("commoditys", lines);
        a.addProperty("commodityNum", String.valueOf(total));
        a.addProperty("amount", Db.money(amount));
        a.addProperty("discount", Db.money(discount));
        a.addProperty("otherExpenses", Db.money(other));
        a.addProperty("actualCosts", Db.money(amount.subtract(discount).add(other)));
        a.addProperty("remark", str(h.getRemark()));
        save("sale", head, bean(ReturnQuerySaleSlipDataBean.class, a), b, stock);
        return SAVED;
    }

    private JsonElement saleLine(JsonObject storeGoods, BigDecimal price, int num, JsonArray gifts) {
        JsonObject g = db.goods(storeGoods);
        g.addProperty("retailPrice", Db.money(price));
        g.addProperty("num", String.valueOf(num));
        g.add("giftCommoditys", gifts);
        return Db.GSON.toJsonTree(Db.<ReturnQuerySaleGoodsBean>bean(ReturnQuerySaleGoodsBean.class, g));
    }

    /** The goods returned go back into stock. */
    private Db.Answer refund(SubmitSaveNewRefundBean b) {
        SubmitSaveRefundSlipDataBean h = b.getSalesReturn();
        if (h == null || b.getCommoditys() == null || b.getCommoditys().isEmpty()) {
            throw new Db.Refused("请添加商品！");
        }
        JsonObject head = head(h.getStoreId(), h.getCustomerId(), h.getDealClerkId(), h.getCreateTime());
        Map<JsonObject, Integer> stock = new IdentityHashMap<>();
        JsonArray lines = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        int total = 0;
        for (SubmitSaveRefundSlipGoodsDataBean l : b.getCommoditys()) {
            JsonObject sg = storeGoods(s(head, "storeId"), l.getCommodityId());
            int n = count(l.getNum());
            BigDecimal price = Db.money(need(l.getRetailPrice(), "商品价格需要大于0！"), "商品价格格式错误！");
            lines.add(line(sg, n, l.getRetailPrice(), l.getSncode(), "", ""));
            add(stock, sg, n);
            amount = amount.add(price.multiply(new BigDecimal(n)));
            total += n;
        }
        JsonObject a = head.deepCopy();
        a.add("commoditys", lines);
        a.addProperty("commodityNum", String.valueOf(total));
        a.addProperty("amount", Db.money(amount));
        a.addProperty("reasonReturn", str(h.getReasonReturn()));
        a.addProperty("remark", str(h.getRemark()));
        save("refund", head, bean(ReturnQueryRefundSlipDataBean.class, a), b, stock);
        return SAVED;
    }

    /** An exchange swaps units of the same goods (old SN codes for new ones); stock stays. */
    private Db.Answer exchange(SubmitSaveNewExchangeBean b) {
        SubmitSaveExchangeSlipDataBean h = b.getSwapOrder();
        if (h == null || b.getCommoditys() == null || b.getCommoditys().isEmpty()) {
            throw new Db.Refused("请添加商品！");
        }
        JsonObject head = head(h.getStoreId(), h.getCustomerId(), h.getDealClerkId(), h.getCreateTime());
        JsonArray lines = new JsonArray();
        int total = 0;
        for (SubmitSaveExchangeSlipGoodsDataBean l : b.getCommoditys()) {
            int n = count(l.getNum());
            lines.add(line(storeGoods(s(head, "storeId"), l.getCommodityId()), n, l.getRetailPrice(), "", l.getSncodeOldList(), l.getSncodeNewList()));
            total += n;
        }
        JsonObject a = head.deepCopy();
        a.add("commoditys", lines);
        a.addProperty("commodityNum", String.valueOf(total));
        a.addProperty("changeReturn", str(h.getChangeReturn()));
        a.addProperty("remark", str(h.getRemark()));
        save("exchange", head, bean(ReturnQueryExchangeSlipDataBean.class, a), b, new IdentityHashMap<JsonObject, Integer>());
        return SAVED;
    }

    /** One goods sent for repair; the slip gets its logistics nodes (created, sent). */
    private Db.Answer repair(SubmitSaveNewRepairBean b) {
        JsonObject head = head(b.getStoreId(), b.getCustomerId(), b.getDealClerkId(), b.getCreateTime());
        JsonObject sg = storeGoods(s(head, "storeId"), b.getCommodityId());
        String company = need(b.getTransportCompany(), "请选择物流公司！");
        String number = need(b.getTransportNumber(), "请输入物流单号！");
        need(b.getReceiverName(), "请输入收货人姓名！");
        need(b.getReceiverAddress(), "请输入收货人详细地址！");
        JsonObject a = Db.blank(SubmitSaveNewRepairBean.class);
        for (Map.Entry<String, JsonElement> e : Db.GSON.toJsonTree(b).getAsJsonObject().entrySet()) {
            a.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, JsonElement> e : head.entrySet()) {
            a.add(e.getKey(), e.getValue());
        }
        JsonArray lines = new JsonArray();
        lines.add(line(sg, 1, "", "", "", ""));
        a.add("commoditys", lines);
        a.addProperty("commodityNum", "1");
        a.addProperty("id", db.newId());
        JsonArray nodes = new JsonArray();
        nodes.add(obj("maintenanceNodeTime", s(head, "insertTime"), "maintenanceNodeContent", "门店已受理维修单，等待寄出"));
        nodes.add(obj("maintenanceNodeTime", s(head, "insertTime"), "maintenanceNodeContent", "商品已寄出，物流公司：" + company + "，运单号：" + number));
        save("repair", head, bean(ReturnQueryRepairSlipDataBean.class, a), b, new IdentityHashMap<JsonObject, Integer>()).add("nodes", nodes);
        return SAVED;
    }

    /** The logistics nodes of the repair slip whose id is sent, newest first. */
    private Db.Answer logistics(Db.Req r) {
        String id = need(req(r, SubmitGetRepairLogisticsBean.class).getId(), "缺少维修单id！");
        JsonObject slip = null;
        for (JsonObject o : db.all("slips", "kind", "repair")) {
            if (s(o.getAsJsonObject("answer"), "id").equals(id)) {
                slip = o;
            }
        }
        if (slip == null) {
            throw new Db.Refused("维修单不存在！");
        }
        List<JsonElement> newest = new ArrayList<>();
        for (JsonElement n : slip.getAsJsonArray("nodes")) {
            newest.add(0, Db.GSON.toJsonTree(Db.<ReturnRepairLogisticsDetailBean>bean(ReturnRepairLogisticsDetailBean.class, n.getAsJsonObject())));
        }
        return new Db.Answer("获取成功", bean(ReturnRepairSlipLogisticsDataBean.class, obj("repairBill", newest)));
    }
}
