// Part of the backend stand-in (see BackendServer): the user endpoints, with their state starting
// from user.json beside this file: daily sign-in for points, the invite posters, the message
// centre, the self-service menu and each user's parking codes (their pictures beside this file), and the purchased courses (online
// albums of CoursePart, offline trainings of HomePart) with the purchases the seeded users already made.
package com.lanrozo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UserPart implements BackendServer.Part {

    static final int POINTS_PER_SIGN_IN = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, JsonObject> signIns = new HashMap<>();   // userId -> SignData
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> menus = new ArrayList<>();
    private final Map<String, JsonArray> parkingCodes = new HashMap<>();   // userId -> the user's codes
    private JsonObject invite;
    private BackendServer server;

    @Override
    public String name() {
        return "user";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
        this.server = server;
        signIns.clear();
        messages.clear();
        menus.clear();
        parkingCodes.clear();
        // A seeded sign-in says how many days ago it was, so the streak is the same whenever it runs.
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("signIns").entrySet()) {
            JsonObject sign = e.getValue().getAsJsonObject().deepCopy();
            sign.addProperty("userId", e.getKey());
            sign.addProperty("lastSignInTime", LocalDate.now().minusDays(sign.remove("daysAgo").getAsInt()).atTime(8, 30).format(TIME));
            signIns.put(e.getKey(), sign);
        }
        for (JsonElement e : data.getAsJsonArray("messages")) messages.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("menus")) menus.add(e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("parkingCodes").entrySet()) parkingCodes.put(e.getKey(), e.getValue().getAsJsonArray());
        invite = data.getAsJsonObject("invite");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("bought").entrySet()) {
            for (JsonElement product : e.getValue().getAsJsonArray()) BackendServer.grant(server.userById(e.getKey()), product.getAsString());
        }

        server.route("GET", "yuzhilaiUser/signIn", call -> signData(call.user()));
        server.route("POST", "yuzhilaiUser/signIn", this::signIn);
        server.route("GET", "yuzhilaiUser/invite", this::invite);
        server.route("GET", "yuzhilaiCommon/message/page", call -> {
            call.user();
            return BackendServer.page(call, messages);
        });
        server.route("GET", "offline/menu/list", this::menus);
        server.route("GET", "offline/parkingCode/list",
                call -> parkingCodes.getOrDefault(call.user().get("userId").getAsString(), new JsonArray()));
        server.route("GET", "parking/{name}", call -> BackendServer.heldFile("parking/" + call.param("name")));
        server.route("GET", "yuzhilaiCourse/album/purchase/list", this::purchasedAlbums);
        server.route("GET", "training/purchaseRecord", this::purchasedTrainings);
    }

    // ---- sign-in ----

    private JsonObject signData(JsonObject user) {
        String userId = user.get("userId").getAsString();
        JsonObject sign = signIns.computeIfAbsent(userId, id -> {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("userId", id);
            fresh.addProperty("signInDays", 0);
            fresh.addProperty("consecutiveSignInDays", 0);
            fresh.addProperty("lastSignInTime", "");
            return fresh;
        }).deepCopy();
        sign.add("userPoints", user.get("userPoints"));
        return sign;
    }

    /** Once a day: the streak goes on from yesterday or starts again, and the points grow. */
    private Object signIn(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject sign = signData(user);
        String last = sign.get("lastSignInTime").getAsString();
        LocalDate lastDay = last.isEmpty() ? null : LocalDateTime.parse(last, TIME).toLocalDate();
        if (LocalDate.now().equals(lastDay)) {
            throw new BackendServer.Failure(BackendServer.ERROR, "今天已经签到过了");
        }
        int streak = LocalDate.now().minusDays(1).equals(lastDay) ? sign.get("consecutiveSignInDays").getAsInt() + 1 : 1;
        sign.addProperty("consecutiveSignInDays", streak);
        sign.addProperty("signInDays", sign.get("signInDays").getAsInt() + 1);
        sign.addProperty("lastSignInTime", LocalDateTime.now().format(TIME));
        sign.remove("userPoints");
        signIns.put(user.get("userId").getAsString(), sign);
        user.addProperty("userPoints", user.get("userPoints").getAsInt() + POINTS_PER_SIGN_IN);
        return null;
    }

    // ---- invite, menus ----

    /** The posters, and the invite link that carries the user as the inviter. */
    private Object invite(BackendServer.Call call) {
        JsonObject site = invite.deepCopy();
        site.addProperty("inviteUrl", site.get("inviteUrl").getAsString() + call.user().get("userId").getAsString());
        return site;
    }

    /** The menu and, as the menu's badge time, its newest entry's. */
    private Object menus(BackendServer.Call call) {
        call.user();
        String newest = "";
        for (JsonObject menu : menus) {
            String time = BackendServer.string(menu, "badgeTime");
            if (time != null && time.compareTo(newest) > 0) newest = time;
        }
        JsonObject info = new JsonObject();
        JsonArray list = new JsonArray();
        menus.forEach(list::add);
        info.add("menuList", list);
        info.addProperty("badgeTime", newest);
        return info;
    }

    // ---- purchased courses ----

    private Object purchasedAlbums(BackendServer.Call call) {
        JsonObject user = call.user();
        List<JsonObject> bought = new ArrayList<>();
        for (JsonObject album : server.part(CoursePart.class).albums(user)) {
            if (BackendServer.owns(user, "album:" + album.get("albumId").getAsString())) bought.add(album);
        }
        return bought;
    }

    private Object purchasedTrainings(BackendServer.Call call) {
        JsonObject user = call.user();
        List<JsonObject> bought = new ArrayList<>();
        for (JsonObject training : server.part(HomePart.class).trainings()) {
            if (BackendServer.owns(user, "training:" + training.get("trainingId").getAsString())) bought.add(training);
        }
        return BackendServer.page(call, bought);
    }

}
