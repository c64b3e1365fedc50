// Part of the backend stand-in (see BackendServer): the live endpoints, with their state starting
// from live.json beside this file: live columns and topics (with their chapters), the lives, the
// weekly broadcast column, chat messages, PPT locks and play/stay statistics. A column is bought
// when the user owns "column:<columnId>" (the shop's part grants it).
package com.lanrozo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class LivePart implements BackendServer.Part {

    private final Map<Integer, JsonObject> columns = new LinkedHashMap<>();
    private final Map<String, JsonObject> lives = new LinkedHashMap<>();       // liveId -> live
    private final Map<String, List<JsonObject>> chat = new HashMap<>();       // liveId -> messages, oldest first
    private final Map<String, Set<String>> learned = new HashMap<>();         // userId -> liveIds played
    private final Set<String> reminders = new HashSet<>();                    // userIds with the weekly reminder on
    private final List<JsonObject> stays = new ArrayList<>();

    @Override
    public String name() {
        return "live";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
        columns.clear();
        lives.clear();
        chat.clear();
        learned.clear();
        reminders.clear();
        stays.clear();
        for (JsonElement column : data.getAsJsonArray("columns")) {
            columns.put(column.getAsJsonObject().get("columnId").getAsInt(), column.getAsJsonObject());
        }
        for (JsonElement live : data.getAsJsonArray("lives")) {
            lives.put(live.getAsJsonObject().get("liveId").getAsString(), live.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> bought : data.getAsJsonObject("purchases").entrySet()) {
            for (JsonElement product : bought.getValue().getAsJsonArray()) {
                BackendServer.grant(server.userByTel(bought.getKey()), product.getAsString());
            }
        }
        for (Map.Entry<String, JsonElement> played : data.getAsJsonObject("learned").entrySet()) {
            for (JsonElement liveId : played.getValue().getAsJsonArray()) {
                learned.computeIfAbsent(played.getKey(), k -> new HashSet<>()).add(liveId.getAsString());
            }
        }
        for (JsonElement userId : data.getAsJsonArray("weeklyReminders")) {
            reminders.add(userId.getAsString());
        }
        for (Map.Entry<String, JsonElement> room : data.getAsJsonObject("chat").entrySet()) {
            List<JsonObject> messages = new ArrayList<>();
            room.getValue().getAsJsonArray().forEach(m -> messages.add(m.getAsJsonObject()));
            chat.put(room.getKey(), messages);
        }

        server.route("GET", "yuzhilaiMall/column/index", this::columnIndex);
        server.route("GET", "yuzhilaiMall/column/info/{columnId}", this::columnInfo);
        server.route("GET", "yuzhilaiMall/column/info3/{columnId}", this::topicCatalog);
        server.route("GET", "yuzhilaiMall/column/weekly/list", this::weekly);
        server.route("GET", "columnShortcut/index", this::topicShortcuts);
        server.route("GET", "yuzhilaiMall/live/info/{liveId}", this::liveInfo);
        server.route("POST", "live/statistics/play/{liveId}", this::play);
        server.route("POST", "live/statistics/stay", this::stay);
        server.route("PUT", "ppt/info/lock/{pptId}", this::unlockPpt);
        server.route("GET", "yuzhilaiMall/live/chatMsg/page", this::chatPage);
        server.route("POST", "yuzhilaiMall/live/chatMsg/info", this::saveChat);
    }

    // ---- columns and topics ----

    /** The columns on sale (not off the shelf), only those of the given columnStatus if one is asked for. */
    private Object columnIndex(BackendServer.Call call) {
        JsonObject user = optionalUser(call);
        String status = call.query("columnStatus");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject column : columns.values()) {
            int columnStatus = column.get("columnStatus").getAsInt();
            if (columnStatus != 0 && (status == null || status.isEmpty() || columnStatus == Integer.parseInt(status))) {
                list.add(columnData(user, column, false));
            }
        }
        return list;
    }

    private Object columnInfo(BackendServer.Call call) {
        return columnData(optionalUser(call), column(call.param("columnId")), true);
    }

    /** A topic with its chapters and their lives, as the topic screen's catalogue shows them. */
    private Object topicCatalog(BackendServer.Call call) {
        JsonObject user = optionalUser(call);
        JsonObject column = column(call.param("columnId"));
        JsonObject catalog = columnData(user, column, false);
        catalog.addProperty("columnEndImg", BackendServer.string(column, "columnEndImg"));
        JsonArray chapters = new JsonArray();
        if (column.has("chapters")) {
            for (JsonElement c : column.getAsJsonArray("chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("chapterId", chapter.get("chapterId").getAsInt());
                out.addProperty("columnId", column.get("columnId").getAsInt());
                out.addProperty("chapterName", chapter.get("chapterName").getAsString());
                out.add("liveList", liveItems(user, chapter.getAsJsonArray("lives")));
                chapters.add(out);
            }
        }
        catalog.add("chapterList", chapters);
        return catalog;
    }

    /** The weekly broadcast column with its lives, and whether the user has its reminder on. */
    private Object weekly(BackendServer.Call call) {
        JsonObject user = optionalUser(call);
        JsonObject column = null;
        for (JsonObject c : columns.values()) {
            if (c.has("weekly") && c.get("weekly").getAsBoolean()) column = c;
        }
        if (column == null) {
            throw new BackendServer.Failure(BackendServer.ERROR, "暂无本周时讯");
        }
        int purchase = purchaseStatus(user, column);
        JsonObject weekly = new JsonObject();
        weekly.addProperty("columnId", column.get("columnId").getAsInt());
        weekly.addProperty("columnTitle", column.get("columnTitle").getAsString());
        weekly.addProperty("columnSubtitle", column.get("columnSubtitle").getAsString());
        weekly.addProperty("columnDescUrl", column.get("columnDescUrl").getAsString());
        weekly.addProperty("purchaseStatus", String.valueOf(purchase));
        JsonArray list = new JsonArray();
        for (JsonElement liveId : column.getAsJsonArray("lives")) {
            JsonObject live = lives.get(liveId.getAsString());
            JsonObject item = new JsonObject();
            for (String field : new String[]{"columnId", "liveId", "liveCoverImg2", "livePreviewUrl", "liveStartTime",
                    "liveStatus", "liveSubtitle", "liveTime", "liveTitle"}) {
                item.add(field, live.get(field));
            }
            list.add(item);
        }
        weekly.add("liveList", list);
        JsonObject result = new JsonObject();
        result.addProperty("pushIsOpen", user != null && reminders.contains(userId(user)));
        result.add("weeklyLiveColumn", weekly);
        result.addProperty("purchaseStatus", purchase);
        return result;
    }

    /** The topics on sale for the home page's topic header. */
    private Object topicShortcuts(BackendServer.Call call) {
        JsonObject user = optionalUser(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject column : columns.values()) {
            if (!column.get("topicColumn").getAsBoolean() || column.get("columnStatus").getAsInt() == 0) continue;
            int total = 0, finished = 0;
            for (JsonElement c : column.getAsJsonArray("chapters")) {
                for (JsonElement liveId : c.getAsJsonObject().getAsJsonArray("lives")) {
                    total++;
                    int status = lives.get(liveId.getAsString()).get("liveStatus").getAsInt();
                    if (status == 1 || status == 2) finished++;
                }
            }
            JsonObject topic = new JsonObject();
            topic.addProperty("columnId", column.get("columnId").getAsInt());
            topic.addProperty("title", column.get("columnTitle").getAsString());
            topic.addProperty("about", column.get("columnSubtitle").getAsString());
            topic.addProperty("owner", BackendServer.string(column, "owner"));
            topic.addProperty("cover", column.get("columnCoverImg").getAsString());
            topic.add("tag", column.has("tag") ? column.get("tag") : new JsonArray());
            topic.addProperty("liveTotalCount", total);
            topic.addProperty("liveFinishCount", finished);
            topic.addProperty("columnStatus", column.get("columnStatus").getAsInt());
            topic.addProperty("purchaseStatus", purchaseStatus(user, column));
            topic.addProperty("columnStartTime", column.get("columnStartTime").getAsString());
            list.add(topic);
        }
        return list;
    }

    // ---- the live room ----

    private Object liveInfo(BackendServer.Call call) {
        return liveItem(call.user(), live(call.param("liveId")));
    }

    /** Confirms the user's first play of a live they may watch; the catalogue then shows it learned. */
    private Object play(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject live = live(call.param("liveId"));
        if (!mayWatch(user, live)) {
            throw new BackendServer.Failure(BackendServer.ERROR, "请先购买课程");
        }
        learned.computeIfAbsent(userId(user), k -> new HashSet<>()).add(live.get("liveId").getAsString());
        return null;
    }

    /** Records the time the user stayed in a live room and adds it to the user's learning time. */
    private Object stay(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject live = live(call.bodyString("liveId"));
        long seconds;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            seconds = (format.parse(call.bodyString("endTime")).getTime() - format.parse(call.bodyString("startTime")).getTime()) / 1000;
        } catch (ParseException | NullPointerException e) {
            throw new BackendServer.Failure(BackendServer.ERROR, "时间格式错误");
        }
        if (seconds < 0) {
            throw new BackendServer.Failure(BackendServer.ERROR, "结束时间早于开始时间");
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId(user));
        record.addProperty("liveId", live.get("liveId").getAsString());
        record.addProperty("startTime", call.bodyString("startTime"));
        record.addProperty("endTime", call.bodyString("endTime"));
        stays.add(record);
        user.addProperty("learnSeconds", user.get("learnSeconds").getAsLong() + seconds);
        return null;
    }

    /** Only the live's assistant unlocks a PPT picture for everyone. */
    private Object unlockPpt(BackendServer.Call call) {
        JsonObject user = call.user();
        for (JsonObject live : lives.values()) {
            for (JsonElement p : live.getAsJsonArray("pptList")) {
                JsonObject ppt = p.getAsJsonObject();
                if (ppt.get("pptId").getAsString().equals(call.param("pptId"))) {
                    if (!userId(user).equals(BackendServer.string(live, "assistantUserId"))) {
                        throw new BackendServer.Failure(BackendServer.ERROR, "只有助教可以解锁");
                    }
                    ppt.addProperty("pptStatus", 2);
                    return null;
                }
            }
        }
        throw new BackendServer.Failure(BackendServer.ERROR, "图片不存在");
    }

    /** The live's saved chat, oldest first, paged by pageNo (from 1) and pageSize. */
    private Object chatPage(BackendServer.Call call) {
        call.user();
        JsonObject live = live(call.query("liveId"));
        int pageNo = Math.max(1, intQuery(call, "pageNo", 1));
        int pageSize = Math.max(1, intQuery(call, "pageSize", 20));
        List<JsonObject> messages = chat.getOrDefault(live.get("liveId").getAsString(), new ArrayList<>());
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(messages.size(), pageNo * pageSize); i++) {
            records.add(messages.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        return page;
    }

    private Object saveChat(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject live = live(call.bodyString("liveId"));
        String msg = call.bodyString("msg");
        if (msg == null || msg.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.ERROR, "消息不能为空");
        }
        String nickname = call.bodyString("userNickname");
        JsonObject message = new JsonObject();
        message.addProperty("nickname", nickname == null || nickname.isEmpty() ? BackendServer.string(user, "userNickname") : nickname);
        message.addProperty("content", msg);
        message.addProperty("msgId", call.bodyString("msgId"));
        message.addProperty("userId", userId(user));
        chat.computeIfAbsent(live.get("liveId").getAsString(), k -> new ArrayList<>()).add(message);
        return null;
    }

    // ---- helpers ----

    /** The signed-in user when the request carries a token (an unknown one answers 1100), else null. */
    private static JsonObject optionalUser(BackendServer.Call call) {
        String token = call.header(BackendServer.TOKEN_HEADER);
        return token == null || token.isEmpty() ? null : call.user();
    }

    private static String userId(JsonObject user) {
        return user.get("userId").getAsString();
    }

    JsonObject column(String columnId) {
        JsonObject column = null;
        try {
            column = columns.get(Integer.parseInt(columnId));
        } catch (NumberFormatException ignored) {
        }
        if (column == null || column.get("columnStatus").getAsInt() == 0) {
            throw new BackendServer.Failure(BackendServer.ERROR, "直播专栏不存在");
        }
        return column;
    }

    private JsonObject live(String liveId) {
        JsonObject live = liveId == null ? null : lives.get(liveId);
        if (live == null) {
            throw new BackendServer.Failure(BackendServer.ERROR, "直播不存在");
        }
        return live;
    }

    private static int purchaseStatus(JsonObject user, JsonObject column) {
        return user != null && BackendServer.owns(user, "column:" + column.get("columnId").getAsInt()) ? 1 : 0;
    }

    private boolean mayWatch(JsonObject user, JsonObject live) {
        return live.get("livePrice").getAsInt() == 0 || purchaseStatus(user, columns.get(live.get("columnId").getAsInt())) == 1;
    }

    /** A column as LiveColumnData reads it; with its lives when withLives. */
    private JsonObject columnData(JsonObject user, JsonObject column, boolean withLives) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"columnId", "columnTitle", "columnSubtitle", "columnDesc", "columnPurchaseNum",
                "columnCoverImg", "columnBgImg", "columnPrice", "columnGroupPrice", "columnStatus", "columnDescUrl",
                "columnEndUrl", "columnStartTime", "topicColumn"}) {
            data.add(field, column.get(field));
        }
        data.addProperty("liveEndUrl", BackendServer.string(column, "columnEndUrl"));
        data.addProperty("purchaseStatus", purchaseStatus(user, column));
        if (withLives) {
            JsonArray ids = new JsonArray();
            if (column.has("lives")) {
                ids = column.getAsJsonArray("lives");
            } else {
                for (JsonElement c : column.getAsJsonArray("chapters")) ids.addAll(c.getAsJsonObject().getAsJsonArray("lives"));
            }
            data.add("liveList", liveItems(user, ids));
        }
        return data;
    }

    private JsonArray liveItems(JsonObject user, JsonArray liveIds) {
        JsonArray items = new JsonArray();
        for (JsonElement liveId : liveIds) {
            items.add(liveItem(user, lives.get(liveId.getAsString())));
        }
        return items;
    }

    /** A live as LiveItem reads it: bought with its column, learned once the user played it. */
    private JsonObject liveItem(JsonObject user, JsonObject live) {
        JsonObject item = live.deepCopy();
        JsonObject column = columns.get(live.get("columnId").getAsInt());
        item.addProperty("purchaseStatus", purchaseStatus(user, column));
        boolean played = user != null && learned.getOrDefault(userId(user), new HashSet<>()).contains(live.get("liveId").getAsString());
        item.addProperty("learnStatus", played ? 1 : -1);
        item.addProperty("columnDescUrl", column.get("columnDescUrl").getAsString());
        item.addProperty("columnEndUrl", column.get("columnEndUrl").getAsString());
        return item;
    }

    private static int intQuery(BackendServer.Call call, String name, int fallback) {
        try {
            return Integer.parseInt(call.query(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
