// Part of the backend stand-in (see BackendServer): the course endpoints, with their state starting
// from course.json beside this file. Albums with their courses (video and audio), notes, course tests
// and test history, consultation cases, short videos, interpretation books and their videos, play
// history, favourites, learning stay time and the store's teaching videos. Purchases of albums and
// interpretation books are made by the shop's part (BackendServer.grant "album:<id>" /
// "interpretBook:<id>"); here they are only read (owns).
package com.lanrozo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CoursePart implements BackendServer.Part {

    private BackendServer server;
    private final Map<String, JsonObject> albums = new LinkedHashMap<>();
    private final Map<String, JsonObject> cases = new LinkedHashMap<>();
    private final Map<String, JsonObject> shortVideos = new LinkedHashMap<>();
    private final Map<String, JsonObject> books = new LinkedHashMap<>();
    private final List<JsonObject> teachVideos = new ArrayList<>();
    private final List<JsonObject> notes = new ArrayList<>();
    private final List<JsonObject> testHistory = new ArrayList<>();
    private final List<JsonObject> liveTestHistory = new ArrayList<>();
    private final Marks albumCollects = new Marks(), caseCollects = new Marks(), shortCollects = new Marks(),
            bookCollects = new Marks(), casePlays = new Marks(), shortPlays = new Marks(), albumPlays = new Marks(),
            bookPlays = new Marks();
    private final Map<String, Double> progress = new HashMap<>();          // userId/courseId or userId/book videoId -> 0..1
    private final Map<String, String> lastCourse = new HashMap<>();        // userId/albumId -> courseId
    private final Map<String, String> lastBookVideo = new HashMap<>();     // userId/interpretId -> videoId
    private final Map<String, String> playTimes = new HashMap<>();         // userId/interpretId -> time
    private final Map<String, Integer> stays = new LinkedHashMap<>();      // userId/albumId -> seconds
    private int nextNoteId;

    @Override
    public String name() {
        return "course";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
        this.server = server;
        for (Map<String, JsonObject> map : List.of(albums, cases, shortVideos, books)) map.clear();
        for (List<JsonObject> list : List.of(teachVideos, notes, testHistory, liveTestHistory)) list.clear();
        for (Marks marks : List.of(albumCollects, caseCollects, shortCollects, bookCollects, casePlays, shortPlays, albumPlays, bookPlays)) {
            marks.clear();
        }
        progress.clear();
        lastCourse.clear();
        lastBookVideo.clear();
        playTimes.clear();
        stays.clear();
        index(data, "albums", "albumId", albums);
        index(data, "cases", "caseId", cases);
        index(data, "shortVideos", "shortVideoId", shortVideos);
        index(data, "books", "interpretId", books);
        teachVideos.addAll(objects(data, "teachVideos"));
        notes.addAll(objects(data, "notes"));
        testHistory.addAll(objects(data, "testHistory"));
        liveTestHistory.addAll(objects(data, "liveTestHistory"));
        nextNoteId = 5001 + notes.size();
        albumCollects.load(data, "albumCollects");
        caseCollects.load(data, "caseCollects");
        shortCollects.load(data, "shortCollects");
        bookCollects.load(data, "bookCollects");
        casePlays.load(data, "casePlays");
        shortPlays.load(data, "shortPlays");
        for (JsonObject p : objects(data, "progress")) {
            recordProgress(p.get("userId").getAsString(), p.get("courseId").getAsString(), p.get("courseProgress").getAsDouble());
        }
        for (JsonObject s : objects(data, "stays")) {
            stays.merge(s.get("userId").getAsString() + "/" + s.get("albumId").getAsString(), s.get("staySeconds").getAsInt(), Integer::sum);
        }

        // albums, courses and the learning records they keep
        server.route("GET", "yuzhilaiCourse/album/collect", this::collectedAlbums);
        server.route("GET", "yuzhilaiCourse/album/playHistory", this::albumPlayHistory);
        server.route("GET", "yuzhilaiCourse/album/stayTime/{albumType}", this::stayRank);
        server.route("POST", "yuzhilaiCourse/album/stayTime", this::recordStay);
        server.route("POST", "yuzhilaiCourse/album/collect/{albumId}", this::collectAlbum);
        server.route("GET", "yuzhilaiCourse/album/{albumId}", this::album);
        server.route("POST", "yuzhilaiCourse/course/playProgress", this::playProgress);
        // notes
        server.route("GET", "course/note/list/album/{albumId}", this::notesOfAlbum);
        server.route("GET", "course/note/page/album", this::notesByAlbum);
        server.route("POST", "course/note/info", this::saveNote);
        server.route("DELETE", "course/note/info/{noteId}", this::deleteNote);
        // course tests and live tests
        server.route("POST", "yuzhilaiCourse/test/history", this::submitTest);
        server.route("GET", "yuzhilaiCourse/test/history", call -> testsOf(call.user().get("userId").getAsString()));
        server.route("GET", "yuzhilaiCourse/test/history/{userId}", call -> testsOf(viewed(call)));
        server.route("GET", "yuzhilaiMall/live/test/history", call -> liveTestsOf(call.user().get("userId").getAsString()));
        server.route("GET", "yuzhilaiMall/live/test/history/{userId}", call -> liveTestsOf(viewed(call)));
        // consultation cases
        server.route("GET", "yuzhilaiCourse/case/page", call -> BackendServer.page(call, views(cases.values(), this::caseFor, optionalUser(call))));
        server.route("GET", "yuzhilaiCourse/case/collect", call -> markedPage(call, caseCollects, cases, this::caseFor));
        server.route("GET", "yuzhilaiCourse/case/playHistory", call -> markedPage(call, casePlays, cases, this::caseFor));
        server.route("GET", "yuzhilaiCourse/case/info/{caseId}", this::caseInfo);
        server.route("POST", "yuzhilaiCourse/case/collect/{caseId}", call -> toggle(call, caseCollects, cases, "caseId"));
        // short videos
        server.route("GET", "yuzhilaiCourse/shortVideo/page", call -> BackendServer.page(call, views(shortVideos.values(), this::shortFor, optionalUser(call))));
        server.route("GET", "yuzhilaiCourse/shortVideo/collect", call -> markedPage(call, shortCollects, shortVideos, this::shortFor));
        server.route("GET", "yuzhilaiCourse/shortVideo/playHistory", call -> markedPage(call, shortPlays, shortVideos, this::shortFor));
        server.route("POST", "yuzhilaiCourse/shortVideo/like/{shortVideoId}", this::watchShortVideo);
        server.route("POST", "yuzhilaiCourse/shortVideo/collect/{shortVideoId}", call -> toggle(call, shortCollects, shortVideos, "shortVideoId"));
        // interpretation books and their videos
        server.route("GET", "interpretBook/index/list", call -> views(books.values(), this::bookFor, optionalUser(call)));
        server.route("GET", "interpretBook/index/page", call -> BackendServer.page(call, views(books.values(), this::bookFor, optionalUser(call))));
        server.route("GET", "interpretBook/index/info/{interpretId}", this::book);
        server.route("GET", "interpretBook/collect", call -> markedPage(call, bookCollects, books, this::bookFor));
        server.route("POST", "interpretBook/collect/{interpretId}", call -> toggle(call, bookCollects, books, "interpretId"));
        server.route("POST", "interpretBookVideo/progress/info", this::bookVideoProgress);
        server.route("GET", "interpretBookVideo/progress/list", this::bookHistory);
        // the store's teaching videos
        server.route("GET", "offline/teachVideo/list", call -> {
            call.user();
            return teachVideos;
        });
    }

    // ---- albums ----

    private Object album(BackendServer.Call call) {
        return albumFor(optionalUser(call), album(call.param("albumId")));
    }

    /** The album as the user (null: a guest) sees it: bought, access, collected and each course's progress. */
    JsonObject albumFor(JsonObject user, JsonObject album) {
        JsonObject view = album.deepCopy();
        String userId = user == null ? "" : user.get("userId").getAsString();
        view.addProperty("purchaseStatus", user != null && BackendServer.owns(user, "album:" + album.get("albumId").getAsString()));
        view.addProperty("accessPermission", hasAccess(user, album));
        view.addProperty("collectStatus", albumCollects.has(userId, album.get("albumId").getAsString()));
        for (JsonElement course : view.getAsJsonArray("courseList")) {
            JsonObject c = course.getAsJsonObject();
            c.addProperty("coursePlayProgress", progress.getOrDefault(userId + "/" + c.get("courseId").getAsString(), 0.0));
        }
        return view;
    }

    /** The albums as the user sees them, e.g. for lists of other parts. */
    List<JsonObject> albums(JsonObject user) {
        return views(albums.values(), this::albumFor, user);
    }

    /**
     * Free albums, bought ones, and for members of the album's college (the annual card: all
     * colleges but the middle managers' class).
     */
    static boolean hasAccess(JsonObject user, JsonObject album) {
        if (album.get("albumPrice").getAsInt() == 0) return true;
        if (user == null) return false;
        if (BackendServer.owns(user, "album:" + album.get("albumId").getAsString())) return true;
        JsonElement vip = user.get("vipInfo");
        if (vip == null || !vip.isJsonObject()) return false;
        int type = album.get("albumType").getAsInt();
        String[] cards = {null, "skillVip", "managementVip", "marketingVip", "dataVip", null, "middleVip"};
        String card = type < cards.length ? cards[type] : null;
        return (type != 6 && flag(vip.getAsJsonObject(), "sVip")) || (card != null && flag(vip.getAsJsonObject(), card));
    }

    private Object collectAlbum(BackendServer.Call call) {
        return toggle(call, albumCollects, albums, "albumId");
    }

    private Object collectedAlbums(BackendServer.Call call) {
        return markedPage(call, albumCollects, albums, this::albumFor);
    }

    /** Progress of one course (0..1): the course's album moves to the top of the play history. */
    private Object playProgress(BackendServer.Call call) {
        String userId = call.user().get("userId").getAsString();
        String courseId = call.bodyString("courseId");
        if (courseId == null || albumOfCourse(courseId) == null) throw new BackendServer.Failure(BackendServer.ERROR, "课程不存在");
        double value = call.body().get("courseProgress").getAsDouble();
        if (value < 0 || value > 1) throw new BackendServer.Failure(BackendServer.ERROR, "进度错误");
        recordProgress(userId, courseId, value);
        return null;
    }

    private void recordProgress(String userId, String courseId, double value) {
        String albumId = albumOfCourse(courseId).get("albumId").getAsString();
        progress.put(userId + "/" + courseId, value);
        lastCourse.put(userId + "/" + albumId, courseId);
        albumPlays.touch(userId, albumId);
    }

    private Object albumPlayHistory(BackendServer.Call call) {
        String userId = call.user().get("userId").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (String albumId : albumPlays.list(userId)) {
            JsonObject album = albums.get(albumId);
            String courseId = lastCourse.get(userId + "/" + albumId);
            JsonArray courses = album.getAsJsonArray("courseList");
            JsonObject row = new JsonObject();
            row.addProperty("albumId", albumId);
            row.addProperty("albumTitle", album.get("albumTitle").getAsString());
            row.addProperty("albumPlayProgressCover", album.get("albumCover").getAsString());
            row.addProperty("courseId", Integer.parseInt(courseId));
            for (int i = 0; i < courses.size(); i++) {
                if (courseId.equals(courses.get(i).getAsJsonObject().get("courseId").getAsString())) row.addProperty("courseNo", i + 1);
            }
            row.addProperty("courseProgress", progress.get(userId + "/" + courseId));
            row.addProperty("courseSum", courses.size());
            rows.add(row);
        }
        return BackendServer.page(call, rows);
    }

    /** The seconds count for the album's ranking and add to the user's learning time. */
    private Object recordStay(BackendServer.Call call) {
        JsonObject user = call.user();
        String userId = user.get("userId").getAsString();
        String albumId = call.bodyString("albumId");
        album(albumId);
        int seconds = call.body().get("staySeconds").getAsInt();
        if (seconds > 0) {
            stays.merge(userId + "/" + albumId, seconds, Integer::sum);
            user.addProperty("learnSeconds", user.get("learnSeconds").getAsLong() + seconds);
        }
        return null;
    }

    /** Everyone's learning time in the albums of one type, longest first. */
    private Object stayRank(BackendServer.Call call) {
        String me = call.user().get("userId").getAsString();
        int type = Integer.parseInt(call.param("albumType"));
        Map<String, Integer> byUser = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> stay : stays.entrySet()) {
            String[] key = stay.getKey().split("/");
            if (albums.get(key[1]).get("albumType").getAsInt() == type) byUser.merge(key[0], stay.getValue(), Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(byUser.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> ranks = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : sorted) {
            JsonObject user = JsonParser.parseString(server.userJson(entry.getKey())).getAsJsonObject();
            JsonObject rank = new JsonObject();
            rank.addProperty("albumType", type);
            rank.addProperty("staySeconds", entry.getValue());
            rank.add("userId", user.get("userId"));
            rank.add("userNickname", user.get("userNickname"));
            rank.add("userAvatar", user.get("userAvatar"));
            rank.addProperty("userRank", ranks.size() + 1);
            ranks.add(rank);
        }
        // The caller's own time comes first when there is any, then the ranking (LearnViewModel).
        for (JsonObject rank : ranks) if (rank.get("userId").getAsString().equals(me)) { ranks.add(0, rank.deepCopy()); break; }
        return ranks;
    }

    // ---- notes ----

    /** The user's notes in one album, by course in the album's order, newest note first. */
    private Object notesOfAlbum(BackendServer.Call call) {
        return notesByCourse(call.user().get("userId").getAsString(), album(call.param("albumId")));
    }

    private JsonArray notesByCourse(String userId, JsonObject album) {
        JsonArray courses = new JsonArray();
        for (JsonElement element : album.getAsJsonArray("courseList")) {
            JsonObject course = element.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (int i = notes.size() - 1; i >= 0; i--) {
                JsonObject note = notes.get(i);
                if (note.get("userId").getAsString().equals(userId)
                        && note.get("courseId").getAsString().equals(course.get("courseId").getAsString())) list.add(note);
            }
            if (list.size() == 0) continue;
            JsonObject group = new JsonObject();
            group.addProperty("courseId", course.get("courseId").getAsInt());
            group.addProperty("courseTitle", course.get("courseTitle").getAsString());
            group.add("noteList", list);
            courses.add(group);
        }
        return courses;
    }

    /** The albums the user has notes in, the one with the newest note first. */
    private Object notesByAlbum(BackendServer.Call call) {
        String userId = call.user().get("userId").getAsString();
        List<String> albumIds = new ArrayList<>();
        for (int i = notes.size() - 1; i >= 0; i--) {
            JsonObject note = notes.get(i);
            String albumId = note.get("albumId").getAsString();
            if (note.get("userId").getAsString().equals(userId) && !albumIds.contains(albumId)) albumIds.add(albumId);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String albumId : albumIds) {
            JsonObject album = albums.get(albumId);
            JsonObject row = new JsonObject();
            row.addProperty("albumId", albumId);
            row.add("albumTitle", album.get("albumTitle"));
            row.add("albumSubtitle", album.get("albumSubtitle"));
            row.add("albumCover", album.get("albumCover"));
            row.add("courseList", notesByCourse(userId, album));
            rows.add(row);
        }
        return BackendServer.page(call, rows);
    }

    /** A note on a course of an album the user may study; empty text is refused. */
    private Object saveNote(BackendServer.Call call) {
        JsonObject user = call.user();
        String courseId = call.bodyString("courseId");
        String content = call.bodyString("noteContent");
        JsonObject album = courseId == null ? null : albumOfCourse(courseId);
        if (album == null) throw new BackendServer.Failure(BackendServer.ERROR, "课程不存在");
        if (content == null || content.trim().isEmpty()) throw new BackendServer.Failure(BackendServer.ERROR, "请输入笔记内容");
        if (!hasAccess(user, album)) throw new BackendServer.Failure(BackendServer.ERROR, "购买课程后可写笔记");
        JsonObject note = new JsonObject();
        note.addProperty("noteId", String.valueOf(nextNoteId++));
        note.add("userId", user.get("userId"));
        note.addProperty("courseId", Integer.parseInt(courseId));
        note.add("albumId", album.get("albumId"));
        note.addProperty("noteContent", content);
        note.addProperty("createTime", now());
        note.addProperty("updateTime", now());
        notes.add(note);
        return note;
    }

    private Object deleteNote(BackendServer.Call call) {
        String userId = call.user().get("userId").getAsString();
        boolean removed = notes.removeIf(note -> note.get("noteId").getAsString().equals(call.param("noteId"))
                && note.get("userId").getAsString().equals(userId));
        if (!removed) throw new BackendServer.Failure(BackendServer.ERROR, "笔记不存在");
        return null;
    }

    // ---- tests ----

    private Object submitTest(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject body = call.body();
        if (!body.has("albumId") || !body.has("exerciseRecord")) throw new BackendServer.Failure(BackendServer.ERROR, "测试记录不完整");
        JsonObject album = album(body.get("albumId").getAsString());
        if (!hasAccess(user, album)) throw new BackendServer.Failure(BackendServer.ERROR, "购买课程后可参加测试");
        JsonObject history = body.deepCopy();
        history.add("userId", user.get("userId"));
        history.addProperty("createTime", now());
        testHistory.add(history);
        return null;
    }

    /** Another user's history, as the agent back office asks for it; the asker must be signed in. */
    private String viewed(BackendServer.Call call) {
        call.user();
        return call.param("userId");
    }

    private Object testsOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = testHistory.size() - 1; i >= 0; i--) {
            if (testHistory.get(i).get("userId").getAsString().equals(userId)) list.add(testHistory.get(i));
        }
        return list;
    }

    private Object liveTestsOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject test : liveTestHistory) {
            if (test.get("userId").getAsString().equals(userId)) list.add(test);
        }
        return list;
    }

    // ---- cases and short videos ----

    private JsonObject caseFor(JsonObject user, JsonObject item) {
        JsonObject view = item.deepCopy();
        view.addProperty("collectStatus", user != null && caseCollects.has(user.get("userId").getAsString(), item.get("caseId").getAsString()));
        return view;
    }

    /** A case opened is played: it moves to the top of the user's case history. */
    private Object caseInfo(BackendServer.Call call) {
        JsonObject item = find(cases, call.param("caseId"), "案例不存在");
        JsonObject user = optionalUser(call);
        if (user != null) casePlays.touch(user.get("userId").getAsString(), call.param("caseId"));
        return caseFor(user, item);
    }

    private JsonObject shortFor(JsonObject user, JsonObject item) {
        JsonObject view = item.deepCopy();
        view.addProperty("collectStatus", user != null && shortCollects.has(user.get("userId").getAsString(), item.get("shortVideoId").getAsString()));
        return view;
    }

    /** Sent when a short video starts playing: one more view, and it moves to the top of the history. */
    private Object watchShortVideo(BackendServer.Call call) {
        JsonObject item = find(shortVideos, call.param("shortVideoId"), "视频不存在");
        shortPlays.touch(call.user().get("userId").getAsString(), call.param("shortVideoId"));
        item.addProperty("views", (item.has("views") ? item.get("views").getAsInt() : 0) + 1);
        return null;
    }

    // ---- interpretation books ----

    private JsonObject bookFor(JsonObject user, JsonObject book) {
        JsonObject view = book.deepCopy();
        String id = book.get("interpretId").getAsString();
        String userId = user == null ? "" : user.get("userId").getAsString();
        view.addProperty("hasPurchased", book.get("price").getAsInt() == 0 || (user != null && BackendServer.owns(user, "interpretBook:" + id)));
        view.addProperty("collectStatus", bookCollects.has(userId, id) ? 1 : 0);
        for (JsonElement video : view.getAsJsonArray("videoList")) {
            JsonObject v = video.getAsJsonObject();
            v.addProperty("playProgress", progress.getOrDefault(userId + "/" + v.get("videoId").getAsString(), 0.0));
        }
        return view;
    }

    /** The interpretation book, e.g. for the shop's part that sells it. */
    JsonObject book(String interpretId) {
        return find(books, interpretId, "书籍不存在");
    }

    private Object book(BackendServer.Call call) {
        return bookFor(optionalUser(call), find(books, call.param("interpretId"), "书籍不存在"));
    }

    /** Progress of one book video (0..1); the trial videos play before the book is bought. */
    private Object bookVideoProgress(BackendServer.Call call) {
        JsonObject user = call.user();
        String userId = user.get("userId").getAsString();
        String videoId = call.bodyString("videoId");
        for (JsonObject book : books.values()) {
            for (JsonElement element : book.getAsJsonArray("videoList")) {
                JsonObject video = element.getAsJsonObject();
                if (!video.get("videoId").getAsString().equals(videoId)) continue;
                String id = book.get("interpretId").getAsString();
                if (!video.get("trial").getAsBoolean() && !bookFor(user, book).get("hasPurchased").getAsBoolean()) {
                    throw new BackendServer.Failure(BackendServer.ERROR, "购买后可观看");
                }
                progress.put(userId + "/" + videoId, call.body().get("progress").getAsDouble());
                lastBookVideo.put(userId + "/" + id, videoId);
                playTimes.put(userId + "/" + id, now());
                bookPlays.touch(userId, id);
                return null;
            }
        }
        throw new BackendServer.Failure(BackendServer.ERROR, "视频不存在");
    }

    private Object bookHistory(BackendServer.Call call) {
        String userId = call.user().get("userId").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : bookPlays.list(userId)) {
            JsonObject book = books.get(id);
            JsonArray videos = book.getAsJsonArray("videoList");
            String videoId = lastBookVideo.get(userId + "/" + id);
            JsonObject row = new JsonObject();
            row.addProperty("id", rows.size() + 1);
            row.addProperty("userId", userId);
            row.addProperty("interpretId", Integer.parseInt(id));
            row.add("interpretBookTitle", book.get("title"));
            row.add("interpretBookCover", book.get("cover"));
            row.addProperty("videoId", Integer.parseInt(videoId));
            for (int i = 0; i < videos.size(); i++) {
                if (videoId.equals(videos.get(i).getAsJsonObject().get("videoId").getAsString())) row.addProperty("videoNo", i + 1);
            }
            row.addProperty("videoSum", videos.size());
            row.addProperty("progress", progress.get(userId + "/" + videoId));
            row.addProperty("createTime", playTimes.get(userId + "/" + id));
            rows.add(row);
        }
        return BackendServer.page(call, rows);
    }

    // ---- helpers ----

    interface View {
        JsonObject of(JsonObject user, JsonObject item);
    }

    private static List<JsonObject> views(Iterable<JsonObject> items, View view, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : items) list.add(view.of(user, item));
        return list;
    }

    /** The items the user has marked (collected, played), newest first, paged. */
    private Object markedPage(BackendServer.Call call, Marks marks, Map<String, JsonObject> items, View view) {
        JsonObject user = call.user();
        List<JsonObject> list = new ArrayList<>();
        for (String id : marks.list(user.get("userId").getAsString())) list.add(view.of(user, items.get(id)));
        return BackendServer.page(call, list);
    }

    /** Collects or, when collected, uncollects; answers the new state. */
    private Object toggle(BackendServer.Call call, Marks marks, Map<String, JsonObject> items, String idName) {
        String id = call.param(idName);
        find(items, id, "内容不存在");
        return marks.toggle(call.user().get("userId").getAsString(), id);
    }


    private JsonObject album(String albumId) {
        return find(albums, albumId, "专辑不存在");
    }

    private static JsonObject find(Map<String, JsonObject> items, String id, String missing) {
        JsonObject item = id == null ? null : items.get(id);
        if (item == null) throw new BackendServer.Failure(BackendServer.ERROR, missing);
        return item;
    }

    private JsonObject albumOfCourse(String courseId) {
        for (JsonObject album : albums.values()) {
            for (JsonElement course : album.getAsJsonArray("courseList")) {
                if (course.getAsJsonObject().get("courseId").getAsString().equals(courseId)) return album;
            }
        }
        return null;
    }

    /** The signed-in user, or null for a guest (no token); an unknown token still answers 1100. */
    private static JsonObject optionalUser(BackendServer.Call call) {
        return call.header(BackendServer.TOKEN_HEADER) == null ? null : call.user();
    }

    private static boolean flag(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static List<JsonObject> objects(JsonObject data, String name) {
        List<JsonObject> list = new ArrayList<>();
        if (data.has(name)) for (JsonElement element : data.getAsJsonArray(name)) list.add(element.getAsJsonObject());
        return list;
    }

    private static void index(JsonObject data, String name, String idName, Map<String, JsonObject> map) {
        for (JsonObject item : objects(data, name)) map.put(item.get(idName).getAsString(), item);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Per user, the ids they marked (collected, played), the latest first. */
    private static final class Marks {
        private final Map<String, List<String>> byUser = new HashMap<>();

        void clear() {
            byUser.clear();
        }

        void load(JsonObject data, String name) {
            for (JsonObject mark : objects(data, name)) touch(mark.get("userId").getAsString(), mark.get("id").getAsString());
        }

        boolean has(String userId, String id) {
            return list(userId).contains(id);
        }

        List<String> list(String userId) {
            return byUser.computeIfAbsent(userId, k -> new ArrayList<>());
        }

        void touch(String userId, String id) {
            list(userId).remove(id);
            list(userId).add(0, id);
        }

        boolean toggle(String userId, String id) {
            if (list(userId).remove(id)) return false;
            list(userId).add(0, id);
            return true;
        }
    }
}
