// Part of the backend stand-in (see BackendServer): the home endpoints, with their state starting
// from home.json beside this file. The home page (banners, featured short videos, cases and
// consultants, the quick entries), the consultant list, hot and latest albums, search and its hot
// words, the job-position zone, offline trainings, lectures, the colleges' album lists and the files
// the app downloads (the update package). Albums themselves are the course part's (CoursePart.albums).
package com.lanrozo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomePart implements BackendServer.Part {

    private BackendServer server;
    private JsonObject home;
    private final List<JsonObject> positions = new ArrayList<>();
    private final List<JsonObject> trainings = new ArrayList<>();
    private final List<JsonObject> lectures = new ArrayList<>();
    private JsonObject files;

    /** The offline trainings, for the purchase record of UserPart. */
    List<JsonObject> trainings() {
        return trainings;
    }

    @Override
    public String name() {
        return "home";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
        this.server = server;
        home = data.getAsJsonObject("homepage");
        positions.clear();
        trainings.clear();
        lectures.clear();
        for (JsonElement e : data.getAsJsonArray("positions")) positions.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("trainings")) trainings.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("lectures")) lectures.add(e.getAsJsonObject());
        files = data.getAsJsonObject("files");

        server.route("GET", "yuzhilaiCourse/homepage", this::homepage);
        server.route("GET", "shortcut/index", call -> data.getAsJsonArray("homeShows"));
        server.route("GET", "yuzhilaiCourse/album/index", call -> BackendServer.page(call, sorted(albums(call), "albumViews")));
        server.route("GET", "yuzhilaiCourse/album/listByType", this::albumsByType);
        server.route("GET", "yuzhilaiCourse/homepage/search/hot", call -> data.getAsJsonArray("hotSearch"));
        server.route("GET", "yuzhilaiCourse/homepage/search", this::search);
        server.route("GET", "course/column/list", this::positionList);
        server.route("GET", "course/column/info/{columnType}", this::position);
        server.route("GET", "training/list", call -> BackendServer.page(call, trainings));
        server.route("GET", "lecture/index", call -> lectures);
        server.route("GET", "apk/{name}", this::file);
        server.route("GET", "counselor/page", this::consultants);
    }

    /** The home page: the newest albums, the featured short videos, cases and consultants. */
    private Object homepage(BackendServer.Call call) {
        JsonObject page = home.deepCopy();
        JsonArray latest = new JsonArray();
        for (JsonObject album : sorted(albums(call), "albumCreateTime")) {
            if (latest.size() < home.get("latestCount").getAsInt()) latest.add(album);
        }
        page.remove("latestCount");
        page.add("latestAlbumList", latest);
        return page;
    }

    /** 专家咨询: the consultants of the home page, a page at a time. */
    private Object consultants(BackendServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement consultant : home.getAsJsonArray("counselorList")) list.add(consultant.getAsJsonObject());
        return BackendServer.page(call, list);
    }

    private Object albumsByType(BackendServer.Call call) {
        int type = Integer.parseInt(call.query("albumType"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject album : albums(call)) {
            if (album.get("albumType").getAsInt() == type) list.add(album);
        }
        return list;
    }

    /** Albums whose title, subtitle or lecturer contains the keyword. */
    private Object search(BackendServer.Call call) {
        String keyword = call.query("keyword") == null ? "" : call.query("keyword").trim();
        List<JsonObject> found = new ArrayList<>();
        if (keyword.isEmpty()) return found;
        for (JsonObject album : albums(call)) {
            for (String field : new String[]{"albumTitle", "albumSubtitle", "lecturerName"}) {
                String value = BackendServer.string(album, field);
                if (value != null && value.contains(keyword)) {
                    found.add(album);
                    break;
                }
            }
        }
        return found;
    }

    private Object positionList(BackendServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject position : positions) {
            JsonObject column = new JsonObject();
            column.add("columnType", position.get("columnType"));
            column.add("columnTitle", position.get("columnTitle"));
            list.add(column);
        }
        return list;
    }

    /** The albums of one position, in the order the position lists them. */
    private Object position(BackendServer.Call call) {
        for (JsonObject position : positions) {
            if (position.get("columnType").getAsString().equals(call.param("columnType"))) {
                List<JsonObject> all = albums(call);
                JsonArray albums = new JsonArray();
                for (JsonElement id : position.getAsJsonArray("albumIds")) {
                    for (JsonObject album : all) {
                        if (album.get("albumId").getAsString().equals(id.getAsString())) albums.add(album);
                    }
                }
                JsonObject detail = new JsonObject();
                detail.add("albumList", albums);
                detail.add("liveColumnList", new JsonArray());
                return detail;
            }
        }
        throw new BackendServer.Failure(BackendServer.ERROR, "专区不存在");
    }

    /** A file the server holds, answered as its bytes (not in the envelope). */
    private Object file(BackendServer.Call call) {
        JsonElement content = files.get(call.param("name"));
        if (content == null) {
            throw new BackendServer.Failure(BackendServer.NOT_FOUND, "文件不存在");
        }
        return content.getAsString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- helpers ----

    private List<JsonObject> albums(BackendServer.Call call) {
        String token = call.header(BackendServer.TOKEN_HEADER);
        JsonObject user = token == null || token.isEmpty() ? null : call.user();
        return server.part(CoursePart.class).albums(user);
    }

    /** Newest or largest first by the given field. */
    private static List<JsonObject> sorted(List<JsonObject> list, String field) {
        List<JsonObject> copy = new ArrayList<>(list);
        Comparator<JsonObject> order = field.endsWith("Time")
                ? Comparator.comparing(o -> o.get(field).getAsString())
                : Comparator.comparingInt(o -> o.get(field).getAsInt());
        copy.sort(order.reversed());
        return copy;
    }

}
