/*
 * Backend stand-in (not the real backend), written from the app's calls: account, app update,
 * home page, attendance, messages, training projects and exams, feedback.
 */
package com.tortarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortarix.storesystem.bean.service.ReturnExamineDataBean;
import com.tortarix.storesystem.bean.service.ReturnHomeFragmentGetDataBean;
import com.tortarix.storesystem.bean.service.ReturnLoginBean;
import com.tortarix.storesystem.bean.service.ReturnMessageListBean;
import com.tortarix.storesystem.bean.service.ReturnProjectDetailBean;
import com.tortarix.storesystem.bean.service.ReturnProjectListBean;
import com.tortarix.storesystem.bean.service.ReturnSignGetDataBean;
import com.tortarix.storesystem.bean.service.ReturnSignHistoryMonthBean;
import com.tortarix.storesystem.bean.service.ReturnUpdateAppBean;
import com.tortarix.storesystem.bean.service.ReturnUserImgSaveBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCurrentAppDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnExamQuestionAnswerBean;
import com.tortarix.storesystem.bean.service.bean.ReturnExamQuestionDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnMessageDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnProjectDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnProjectDetailFileDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnProjectDetailTestBean;
import com.tortarix.storesystem.bean.service.bean.ReturnSignHistoryDayBean;
import com.tortarix.storesystem.bean.service.bean.ReturnSignedDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitChangePsdBean;
import com.tortarix.storesystem.bean.submit.SubmitGetExamineListBean;
import com.tortarix.storesystem.bean.submit.SubmitGetHomeDataBean;
import com.tortarix.storesystem.bean.submit.SubmitGetProjectDetailBean;
import com.tortarix.storesystem.bean.submit.SubmitGetSignDataBean;
import com.tortarix.storesystem.bean.submit.SubmitLoginBean;
import com.tortarix.storesystem.bean.submit.SubmitLogoutBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveExamineDataBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveFeedbackDataBean;
import com.tortarix.storesystem.bean.submit.SubmitSignBean;
import com.tortarix.storesystem.bean.submit.SubmitSignGetHistoryBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.tortarix.stubserver.Db.bean;
import static com.tortarix.stubserver.Db.beans;
import static com.tortarix.stubserver.Db.need;
import static com.tortarix.stubserver.Db.obj;
import static com.tortarix.stubserver.Db.req;
import static com.tortarix.stubserver.Db.s;

/**
 * Routes each request path to a handler that reads the app's submit bean from the request, reads
 * or changes Db's shared rows in place, and returns a Db.Answer. A Db.Refused thrown at any step
 * ends the request with its message. Password changes, avatars, clock records, exam scores and
 * feedback are written into the same Db tables and uploads map that later calls read.
 */
final class HomeApi {
    /** Farther than this (meters) from the store, a clock record is abnormal. */
    private static final double SIGN_RANGE = 300;
    private final Db db;

    HomeApi(Db db) {
        this.db = db;
    }

    /**
     * Db.req turns missing or malformed "data" into a refusal before any handler runs, except for
     * user/headImg and app/update, which never read it. A path not listed here gets null, not a
     * refusal.
     */
    Db.Answer call(Db.Req r) {
        switch (r.path) {
            case "user/login": return login(req(r, SubmitLoginBean.class));
            case "user/logout": return logout(req(r, SubmitLogoutBean.class));
            case "user/changePassword": return changePassword(req(r, SubmitChangePsdBean.class));
            case "user/headImg": return headImage(r);
            case "app/update": return new Db.Answer("获取成功", new ReturnUpdateAppBean(app()));
            case "home/data": return homeData(req(r, SubmitGetHomeDataBean.class));
            case "sign/save": return sign(req(r, SubmitSignBean.class));
            case "sign/today": return signToday(userByNumber(req(r, SubmitGetSignDataBean.class).getUserNumbe()), "获取成功");
            case "sign/history": return signHistory(req(r, SubmitSignGetHistoryBean.class));
            case "message/list": return messages();
            case "project/list": return projects();
            case "project/detail": return projectDetail(req(r, SubmitGetProjectDetailBean.class));
            case "exam/list": return examList(req(r, SubmitGetExamineListBean.class));
            case "exam/save": return examSave(req(r, SubmitSaveExamineDataBean.class));
            case "feedback/save": return feedback(req(r, SubmitSaveFeedbackDataBean.class));
            default: return null;
        }
    }

    /**
     * need trims the number and refuses a blank one with its own message, so a blank number never
     * reaches the row lookup.
     */
    private JsonObject userByNumber(String number) {
        return db.row("用户不存在！", "users", "userNumbe", need(number, "缺少用户编号！"));
    }

    private JsonObject userById(String id) {
        return db.row("用户不存在！", "users", "id", need(id, "缺少用户id！"));
    }

    /**
     * Blank account and password are refused before the lookup, so they get their own messages
     * rather than "账号不存在". The password is compared as plain text with the row's "password" field.
     */
    private Db.Answer login(SubmitLoginBean b) {
        need(b.getUserNumbe(), "账号不能为空！");
        need(b.getUserPwd(), "密码不能为空！");
        JsonObject u = db.row("账号不存在！", "users", "userNumbe", b.getUserNumbe());
        if (!s(u, "password").equals(b.getUserPwd())) {
            throw new Db.Refused("密码错误！");
        }
        List<ReturnStoreBean> stores = new ArrayList<>();
        // Every id in the user's "stores" array must match a store row, or the whole login is
        // refused. The current store comes separately from the user's "store" field.
        for (JsonElement id : u.getAsJsonArray("stores")) {
            stores.add(Db.<ReturnStoreBean>bean(ReturnStoreBean.class, db.row("门店不存在！", "stores", "id", id.getAsString())));
        }
        ReturnStoreBean store = bean(ReturnStoreBean.class, db.row("门店不存在！", "stores", "id", s(u, "store")));
        // The user row must hold every field ReturnUserBean declares, or Db.bean throws. headImg
        // is stored relative, so db.url makes it absolute here.
        return new Db.Answer("登录成功", new ReturnLoginBean(store, stores, Db.<ReturnUserBean>bean(ReturnUserBean.class, u), db.url(s(u, "headImg"))));
    }

    private Db.Answer logout(SubmitLogoutBean b) {
        // Only checks that the user exists; no state is cleared on logout.
        userByNumber(b.getUserNumbe());
        return new Db.Answer("退出成功", null);
    }

    private Db.Answer changePassword(SubmitChangePsdBean b) {
        JsonObject u = userByNumber(b.getUserNumbe());
        // The old password is checked before the new one, so a wrong old password is reported even
        // when the new ones are blank or differ.
        if (!s(u, "password").equals(b.getOldPwd())) {
            throw new Db.Refused("原密码错误！");
        }
        String pwd = b.getNovelPwd();
        need(pwd, "新密码不能为空！");
        if (!pwd.equals(b.getDoNewPwd())) {
            throw new Db.Refused("两次输入的新密码不一致！");
        }
        // The new password is stored as sent; need only rejects a blank one and does not trim the
        // stored value.
        u.addProperty("password", pwd);
        return new Db.Answer("密码修改成功", null);
    }

    /** The avatar arrives as "<userNumbe>.png" (the JSON is empty). */
    private Db.Answer headImage(Db.Req r) {
        // An empty upload is refused before the user is looked up.
        if (r.file == null || r.file.length == 0) {
            throw new Db.Refused("请选择头像图片！");
        }
        // The user number is the file name without its last extension: "A001.png" gives "A001",
        // and a name with no dot is used whole. A null name is looked up as the text "null".
        JsonObject u = userByNumber(String.valueOf(r.fileName).replaceFirst("\\.[^.]*$", ""));
        // The key always ends in .png, whatever was uploaded. Each user has one fixed key, so a
        // new avatar replaces the old one in uploads.
        String path = "head/" + s(u, "userNumbe") + ".png";
        db.uploads.put(path, r.file);
        u.addProperty("headImg", "files/" + path);
        return new Db.Answer("头像上传成功", bean(ReturnUserImgSaveBean.class, obj("filePath", db.url("files/" + path))));
    }

    private ReturnCurrentAppDetailBean app() {
        // The deep copy keeps the seed's uploadAddress relative; only the answer gets the absolute
        // address.
        JsonObject a = db.seed.getAsJsonObject("app").deepCopy();
        a.addProperty("uploadAddress", db.url(s(a, "uploadAddress")));
        return bean(ReturnCurrentAppDetailBean.class, a);
    }

    private Db.Answer homeData(SubmitGetHomeDataBean b) {
        JsonObject store = db.row("门店不存在！", "stores", "id", need(b.getStorieId(), "缺少门店id！"));
        String today = Db.now(Db.DAY);
        BigDecimal revenue = BigDecimal.ZERO;
        // Revenue is the sum of actualCosts over the store's sale slips whose "day" is today. For
        // example, slips of 12.5 and 7 give "19.50" after Db.money rounds to two places.
        for (JsonObject slip : db.all("slips", "kind", "sale", "storeId", s(store, "id"), "day", today)) {
            revenue = revenue.add(new BigDecimal(s(slip.getAsJsonObject("answer"), "actualCosts")));
        }
        int customers = 0;
        for (JsonObject c : db.all("customers", "storeId", s(store, "id"))) {
            // A customer counts as new today when its createTime text starts with today's
            // yyyy-MM-dd.
            customers += s(c, "createTime").startsWith(today) ? 1 : 0;
        }
        return new Db.Answer("获取成功", new ReturnHomeFragmentGetDataBean(db.url(s(store, "storeImage")), Db.money(revenue), String.valueOf(customers)));
    }

    private Db.Answer sign(SubmitSignBean b) {
        JsonObject u = userByNumber(b.getUserNumbe());
        // Only "1" (on duty) and "2" (off duty) are accepted, the same two values signHistory
        // reads.
        if (!Arrays.asList("1", "2").contains(b.getClockType())) {
            throw new Db.Refused("打卡类型错误！");
        }
        JsonObject store = db.row("门店不存在！", "stores", "id", need(b.getStoreId(), "缺少门店id！"));
        String distance = b.getDistance();
        // The app's distance is kept when it parses as a number. A null or non-numeric value
        // throws inside parseDouble and is replaced by the GPS distance, rounded to whole meters.
        try {
            Double.parseDouble(distance);
        } catch (RuntimeException e) {
            distance = String.valueOf(Math.round(distance(s(store, "positionCoordinates"), b.getClockGPSLO(), b.getClockGPSLA())));
        }
        // The record's time is the server clock, not the app's. A null address becomes "", while
        // null coordinates are stored as the text "null".
        db.t("signs").add(obj("userNumbe", s(u, "userNumbe"), "storeId", s(store, "id"), "clockType", b.getClockType(),
                "time", Db.now(Db.STAMP), "clockAddress", b.getClockAddress() == null ? "" : b.getClockAddress(), "distance", distance,
                "lng", String.valueOf(b.getClockGPSLO()), "lat", String.valueOf(b.getClockGPSLA())));
        // The answer lists all of today's records, including the one just added.
        return signToday(u, "打卡成功");
    }

    /** Meters between the store's "lng,lat" and a position; far away when either is unknown. */
    private static double distance(String storeLngLat, String lng, String lat) {
        // Haversine distance on a sphere of radius 6371000 m. The store's coordinates are
        // "lng,lat", longitude first; 0.001 degrees of latitude apart gives about 111 m.
        try {
            String[] p = storeLngLat.split(",");
            double la1 = Math.toRadians(Double.parseDouble(p[1])), la2 = Math.toRadians(Double.parseDouble(lat));
            double dLo = Math.toRadians(Double.parseDouble(lng) - Double.parseDouble(p[0]));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            // Any missing or unparsable part ends up here; 1e7 m is far above SIGN_RANGE, so such
            // a record counts as abnormal.
            return 1e7;
        }
    }

    /** The user's clock records of one day (yyyy-MM-dd), oldest first. */
    private List<JsonObject> signsOf(JsonObject user, String day) {
        // A prefix match, so a month "yyyy-MM" also works as the day, and signHistory relies on
        // this.
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : db.all("signs", "userNumbe", s(user, "userNumbe"))) {
            if (s(s, "time").startsWith(day)) {
                l.add(s);
            }
        }
        // Times are zero-padded "yyyy-MM-dd HH:mm:ss" text, so comparing them as strings puts them
        // in time order.
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(a, "time").compareTo(s(b, "time"));
            }
        });
        return l;
    }

    private Db.Answer signToday(JsonObject user, String message) {
        List<ReturnSignedDetailBean> l = new ArrayList<>();
        for (JsonObject s : signsOf(user, Db.now(Db.DAY))) {
            l.add(Db.<ReturnSignedDetailBean>bean(ReturnSignedDetailBean.class, clock(s)));
        }
        return new Db.Answer(message, new ReturnSignGetDataBean(l));
    }

    /** A clock record with its time of day as clockTime. */
    private static JsonObject clock(JsonObject s) {
        JsonObject o = s.deepCopy();
        // Drops the 11-character "yyyy-MM-dd " prefix, leaving "HH:mm:ss".
        o.addProperty("clockTime", s(s, "time").substring(11));
        return o;
    }

    /**
     * For each day of the month with clock records: the first on-duty and the last off-duty record;
     * abnormal ("1") when one is missing or was clocked beyond 300 m.
     */
    private Db.Answer signHistory(SubmitSignGetHistoryBean b) {
        JsonObject u = userByNumber(b.getUserNumbe());
        // Db.day accepts free text such as "yyyy年M月" and pads it to "yyyy-MM". Text with no year
        // and month gives "", which is refused.
        String month = Db.day(b.getSearchDate(), false);
        if (month.isEmpty()) {
            throw new Db.Refused("查询月份格式错误！");
        }
        // The TreeMap keeps days in ascending order. containsKey ensures each day's records are
        // fetched only once, even when the month has several records that day.
        Map<String, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject s : signsOf(u, month)) {
            String d = s(s, "time").substring(0, 10);
            if (!days.containsKey(d)) {
                days.put(d, signsOf(u, d));
            }
        }
        List<ReturnSignHistoryDayBean> l = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
            JsonObject on = null, off = null;
            // on is the earliest on-duty record and off the latest off-duty one. For example,
            // 08:55 on, 12:00 off and 18:05 off give on 08:55 and off 18:05.
            for (JsonObject s : e.getValue()) {
                if (on == null && s(s, "clockType").equals("1")) {
                    on = s;
                }
                if (s(s, "clockType").equals("2")) {
                    off = s;
                }
            }
            boolean abnormal = on == null || off == null || far(on) || far(off);
            // s returns "" for a null record, so a missing on or off record gives blank address
            // fields, and its time is blanked explicitly.
            l.add(Db.<ReturnSignHistoryDayBean>bean(ReturnSignHistoryDayBean.class, obj("clockData", e.getKey(),
                    "errorCode", abnormal ? "1" : "0",
                    "onDutyTime", on == null ? "" : s(clock(on), "clockTime"), "onDutyAddr", s(on, "clockAddress"),
                    "offDutyTime", off == null ? "" : s(clock(off), "clockTime"), "offDutyAddr", s(off, "clockAddress"))));
        }
        return new Db.Answer("获取成功", new ReturnSignHistoryMonthBean(l));
    }

    private static boolean far(JsonObject sign) {
        try {
            // A stored distance that is not a number counts as beyond range.
            return Double.parseDouble(s(sign, "distance")) > SIGN_RANGE;
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** Rows sorted by a field, newest first. */
    private static List<JsonObject> newest(List<JsonObject> rows, final String field) {
        // Sorts a copy, so the table's own order is untouched. Fields are compared as text in
        // reverse, which orders creationTime correctly only for zero-padded timestamps.
        List<JsonObject> l = new ArrayList<>(rows);
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(b, field).compareTo(s(a, field));
            }
        });
        return l;
    }

    private Db.Answer messages() {
        return new Db.Answer("获取成功", new ReturnMessageListBean(beans(ReturnMessageDataBean.class, newest(db.t("messages"), "creationTime"))));
    }

    private Db.Answer projects() {
        return new Db.Answer("获取成功", new ReturnProjectListBean(beans(ReturnProjectDataBean.class, newest(db.t("projects"), "creationTime"))));
    }

    private JsonObject score(String userId, String paperId) {
        // The first lookup for a user and paper inserts a zero score row. Opening a project's
        // detail therefore creates the row that examSave later updates.
        List<JsonObject> l = db.all("scores", "userId", userId, "paperId", paperId);
        if (l.isEmpty()) {
            l.add(obj("userId", userId, "paperId", paperId, "userStore", 0, "userHighStore", 0));
            db.t("scores").add(l.get(0));
        }
        return l.get(0);
    }

    private Db.Answer projectDetail(SubmitGetProjectDetailBean b) {
        JsonObject user = userById(b.getUserId());
        JsonObject p = db.row("项目不存在！", "projects", "id", need(b.getProjectId(), "缺少项目id！"));
        List<ReturnProjectDetailFileDataBean> files = new ArrayList<>();
        for (JsonElement f : p.getAsJsonArray("files")) {
            JsonObject o = f.getAsJsonObject().deepCopy();
            o.addProperty("filePath", db.url(s(o, "filePath")));
            files.add(Db.<ReturnProjectDetailFileDataBean>bean(ReturnProjectDetailFileDataBean.class, o));
        }
        ReturnProjectDetailTestBean test = null;
        // A project without a paperId gets a null test. Otherwise the user's two scores are copied
        // into a copy of the paper, because the test bean requires those fields.
        if (!s(p, "paperId").isEmpty()) {
            JsonObject paper = db.row("试卷不存在！", "papers", "id", s(p, "paperId")).deepCopy();
            JsonObject sc = score(s(user, "id"), s(paper, "id"));
            paper.add("userStore", sc.get("userStore"));
            paper.add("userHighStore", sc.get("userHighStore"));
            test = bean(ReturnProjectDetailTestBean.class, paper);
        }
        return new Db.Answer("获取成功", new ReturnProjectDetailBean(files, test));
    }

    /** The questions of the project's paper, without the right answers. */
    private Db.Answer examList(SubmitGetExamineListBean b) {
        JsonObject p = db.row("项目不存在！", "projects", "id", need(b.getProjectId(), "缺少项目id！"));
        // A project whose paperId matches no paper is refused with the no-exam message.
        JsonObject paper = db.row("该项目暂无考试！", "papers", "id", s(p, "paperId"));
        List<ReturnExamQuestionDataBean> l = new ArrayList<>();
        for (JsonElement q : paper.getAsJsonArray("questions")) {
            JsonObject o = q.getAsJsonObject().deepCopy();
            JsonArray answers = new JsonArray();
            for (JsonElement a : o.getAsJsonArray("answerList")) {
                JsonObject ao = a.getAsJsonObject().deepCopy();
                // Every answer is sent unselected. Passing it through the answer bean keeps only
                // the fields that bean declares before the answer is put back into the question.
                ao.addProperty("select", false);
                answers.add(Db.GSON.toJsonTree(Db.<ReturnExamQuestionAnswerBean>bean(ReturnExamQuestionAnswerBean.class, ao)));
            }
            o.add("answerList", answers);
            l.add(Db.<ReturnExamQuestionDataBean>bean(ReturnExamQuestionDataBean.class, o));
        }
        return new Db.Answer("获取成功", new ReturnExamineDataBean(l));
    }

    /**
     * Scores "124,31"-style answers (question number, then the chosen pos letters, or the content
     * for true/false) against the right ones; 100 points shared evenly.
     */
    private Db.Answer examSave(SubmitSaveExamineDataBean b) {
        JsonObject user = userById(b.getUserId());
        JsonObject paper = db.row("试卷不存在！", "papers", "id", need(b.getPaperId(), "缺少试卷id！"));
        JsonArray qs = paper.getAsJsonArray("questions");
        int right = 0;
        // Each part is a question number followed by the chosen answer. For "124", n is "1" and
        // "24" is compared with the right answer after both are sorted, so "42" also counts. A
        // null answer becomes "null" and scores nothing.
        for (String part : String.valueOf(b.getAnswer()).split(",")) {
            String n = part.replaceFirst("^(\\d*).*$", "$1");
            // Parts with no leading number, or a number outside 1 to the question count, are
            // skipped.
            if (n.isEmpty() || Integer.parseInt(n) < 1 || Integer.parseInt(n) > qs.size()) {
                continue;
            }
            JsonObject q = qs.get(Integer.parseInt(n) - 1).getAsJsonObject();
            right += sorted(part.substring(n.length())).equals(sorted(s(q, "right"))) ? 1 : 0;
        }
        // Rounded share of 100: 2 right of 3 gives 66.67, so 67. A paper with no questions gives
        // NaN, which Math.round turns into 0.
        int score = Math.round(100f * right / qs.size());
        JsonObject sc = score(s(user, "id"), s(paper, "id"));
        sc.addProperty("userStore", score);
        // The latest score is always stored, but the high score only ever rises.
        sc.addProperty("userHighStore", Math.max(score, sc.get("userHighStore").getAsInt()));
        boolean pass = score >= paper.get("paperPassScore").getAsInt();
        return new Db.Answer("本次考试得分：" + score + "分，" + (pass ? "考试通过！" : "未通过！"), null);
    }

    private static String sorted(String s) {
        char[] c = s.toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    private Db.Answer feedback(SubmitSaveFeedbackDataBean b) {
        JsonObject user = userById(b.getUserId());
        // need returns the trimmed title and content, so the stored feedback is trimmed. A blank
        // title is refused before the content is checked.
        db.t("feedback").add(obj("userId", s(user, "id"), "title", need(b.getTitle(), "请输入意见标题！"),
                "content", need(b.getContent(), "请输入意见内容！"), "time", Db.now(Db.STAMP)));
        return new Db.Answer("提交成功，感谢您的反馈！", null);
    }
}
