// Part of the backend stand-in (see BackendServer): the group endpoints, with their state starting
// from group.json beside this file. Study groups with their members, join requests and messages;
// lecture enrolments and spell groups (拼团); the agent application and back office (invited
// users, their orders, the monthly commission, a user's spending and learning); the customer
// lookup; the store big data (store accounts, stores, staff, daily business figures, customers).
// The accounts its data file brings (agents and the users they invited) join the server's users.
package com.lanrozo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class GroupPart implements BackendServer.Part {

    private static final int ERROR = BackendServer.ERROR;
    private static final String H5 = "https://app.vendor.example/app_html/";
    /** The figures a day of a store's business holds; the totals of StoreData are made from them. */
    private static final String[] FIGURES = {"firstExperienceNum", "multipleExperienceNum", "synergyNumByVip",
            "synergyNumByUpCard", "servicePerformance", "serviceNum", "serviceStandardsNum", "paidItemNum",
            "freeItemNumForVip", "freeItemNumForNonVip", "basePerformanceByVip", "basePerformanceByNonVip",
            "basePerformanceByProduct", "cooPerformanceByInner", "cooPerformanceByOuter", "regularVipNum", "activeVipNum"};

    private BackendServer server;
    private final List<JsonObject> groups = new ArrayList<>();
    private final List<JsonObject> joinRequests = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> entries = new ArrayList<>();
    private final List<JsonObject> spellGroups = new ArrayList<>();
    private final List<JsonObject> applications = new ArrayList<>();
    private final List<JsonObject> invites = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> learnRecords = new ArrayList<>();
    private final List<JsonObject> storeAccounts = new ArrayList<>();
    private final List<JsonObject> shops = new ArrayList<>();
    private final List<JsonObject> staffs = new ArrayList<>();
    private final List<JsonObject> business = new ArrayList<>();
    private final List<JsonObject> customers = new ArrayList<>();
    private final Set<String> clients = new LinkedHashSet<>();
    /** userId -> the store account the user bound in 58大数据. */
    private final Map<String, JsonObject> storeBindings = new HashMap<>();
    private int commissionPercent;
    private int nextGroupId;
    private int nextMessageId;

    @Override
    public String name() {
        return "group";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
        this.server = server;
        for (JsonElement user : data.getAsJsonArray("users")) server.addUser(user.getAsJsonObject());
        load(data, "groups", groups);
        load(data, "joinRequests", joinRequests);
        load(data, "groupMessages", messages);
        load(data, "entries", entries);
        load(data, "spellGroups", spellGroups);
        load(data, "agentApplications", applications);
        load(data, "invites", invites);
        load(data, "agentOrders", orders);
        load(data, "learnRecords", learnRecords);
        load(data, "storeAccounts", storeAccounts);
        load(data, "shops", shops);
        load(data, "staffs", staffs);
        load(data, "business", business);
        load(data, "customers", customers);
        clients.clear();
        for (JsonElement client : data.getAsJsonArray("clients")) clients.add(client.getAsJsonObject().get("tel").getAsString());
        storeBindings.clear();
        commissionPercent = data.get("commissionPercent").getAsInt();
        nextGroupId = 1 + groups.stream().mapToInt(g -> g.get("groupId").getAsInt()).max().orElse(0);
        nextMessageId = 1 + messages.stream().mapToInt(m -> m.get("groupMessageId").getAsInt()).max().orElse(0);

        // study groups
        server.route("GET", "yuzhilaiUser/group/list", this::groupList);
        server.route("POST", "yuzhilaiUser/group", this::createGroup);
        server.route("GET", "yuzhilaiUser/group/info/{groupId}", call -> groupJson(memberGroup(call, call.param("groupId"))));
        server.route("PUT", "yuzhilaiUser/group", this::editGroup);
        server.route("POST", "yuzhilaiUser/group/addMember", this::addMember);
        server.route("DELETE", "yuzhilaiUser/group/quit", this::quitGroup);
        server.route("GET", "yuzhilaiUser/group/apply/{groupId}", this::joinRequests);
        server.route("PUT", "yuzhilaiUser/group/member", this::answerJoinRequest);
        server.route("GET", "yuzhilaiUser/group/message/{groupId}", this::groupMessages);
        // enrolments and spell groups
        server.route("GET", "lectureApply/records", this::entryRecords);
        server.route("GET", "lectureApply/group/page", this::spellGroupPage);
        server.route("DELETE", "lectureApply/group/info/{groupId}", this::cancelSpellGroup);
        // agent
        server.route("GET", "yuzhilaiMall/bonus/applyForAgent", call -> application(uid(call)));
        server.route("POST", "yuzhilaiMall/bonus/applyForAgent", this::applyForAgent);
        server.route("DELETE", "yuzhilaiMall/bonus/applyForAgent", this::withdrawApplication);
        server.route("GET", "yuzhilaiMall/bonus/invite/page", this::inviteRecords);
        server.route("GET", "yuzhilaiMall/bonus/order/list", call -> orders(o -> agentOf(call).equals(string(o, "inviterId"))));
        server.route("GET", "yuzhilaiMall/bonus/order/list/{userId}", this::userOrders);
        server.route("GET", "yuzhilaiMall/bonus/month", this::bonus);
        server.route("GET", "yuzhilaiMall/bonus/consumption", this::consumption);
        server.route("GET", "yuzhilaiMall/bonus/learnRecord", this::learnRecords);
        // customers and stores
        server.route("GET", "weshow/client/query/tel/{tel}", this::queryClient);
        server.route("POST", "data13/user/login", this::bindStoreAccount);
        server.route("GET", "data13/shop/list", call -> shopsOf(call));
        server.route("GET", "data13/shop/data13", call -> periods(shop(call), null, call));
        server.route("GET", "data13/shop/staff/list", this::staffList);
        server.route("GET", "data13/shop/staff/data13", this::staffData);
        server.route("GET", "data13/shop/health", this::storeHealth);
        server.route("GET", "data13/shop/customers/data", this::customerData);
        server.route("GET", "data13/shop/customers/analysis", this::customerAnalysis);
    }

    // ---- study groups ----

    private Object groupList(BackendServer.Call call) {
        String uid = uid(call);
        JsonArray list = new JsonArray();
        for (JsonObject group : groups) if (member(group, uid) != null) list.add(groupJson(group));
        return list;
    }

    /** The caller leads the new group; the users named in newGroupMemberIds join it at once. */
    private Object createGroup(BackendServer.Call call) {
        JsonObject me = call.user();
        String name = call.bodyString("groupName");
        if (name == null || name.trim().isEmpty()) throw new BackendServer.Failure(ERROR, "请输入小组名称");
        JsonObject group = new JsonObject();
        group.addProperty("groupId", nextGroupId++);
        group.addProperty("groupName", name.trim());
        group.addProperty("groupAvatar", call.bodyString("groupAvatar"));
        group.addProperty("groupLeaderId", string(me, "userId"));
        group.addProperty("groupCreateTime", now());
        group.add("members", new JsonArray());
        List<String> ids = new ArrayList<>();
        ids.add(string(me, "userId"));
        JsonElement invited = call.body().get("newGroupMemberIds");
        if (invited != null && invited.isJsonArray()) {
            for (JsonElement id : invited.getAsJsonArray()) {
                if (server.userById(id.getAsString()) == null) throw new BackendServer.Failure(ERROR, "用户不存在");
                if (!ids.contains(id.getAsString())) ids.add(id.getAsString());
            }
        }
        groups.add(group);
        message(group, string(me, "userNickname") + "创建了小组");
        for (String id : ids) join(group, id, id.equals(ids.get(0)) ? null : ids.get(0));
        return groupJson(group);
    }

    /** The leader renames the group or gives it another picture. */
    private Object editGroup(BackendServer.Call call) {
        JsonObject group = leaderGroup(call, call.bodyString("groupId"));
        String name = call.bodyString("groupName"), avatar = call.bodyString("groupAvatar");
        if (name != null) {
            if (name.trim().isEmpty()) throw new BackendServer.Failure(ERROR, "小组名称不能为空");
            group.addProperty("groupName", name.trim());
            message(group, "小组名称修改为「" + name.trim() + "」");
        }
        if (avatar != null && !avatar.isEmpty()) {
            group.addProperty("groupAvatar", avatar);
            message(group, "组长更换了小组头像");
        }
        return null;
    }

    private Object addMember(BackendServer.Call call) {
        JsonObject group = leaderGroup(call, call.bodyString("groupId"));
        String tel = call.bodyString("newGroupMemberTel");
        JsonObject user = tel == null ? null : server.userByTel(tel);
        if (user == null) throw new BackendServer.Failure(ERROR, "用户不存在");
        if (member(group, string(user, "userId")) != null) throw new BackendServer.Failure(ERROR, "该用户已在小组中");
        return memberJson(group, join(group, string(user, "userId"), uid(call)));
    }

    /**
     * Without groupMemberId the caller leaves: a member quits, the leader dismisses the group.
     * With it, the leader removes that member.
     */
    private Object quitGroup(BackendServer.Call call) {
        String uid = uid(call);
        JsonObject group = memberGroup(call, call.query("groupId"));
        String leader = string(group, "groupLeaderId");
        String removed = call.query("groupMemberId");
        if (removed == null) {
            if (uid.equals(leader)) {
                groups.remove(group);
                joinRequests.removeIf(r -> r.get("groupId").getAsInt() == group.get("groupId").getAsInt());
                messages.removeIf(m -> m.get("groupId").getAsInt() == group.get("groupId").getAsInt());
            } else {
                leave(group, uid, "退出了小组");
            }
            return null;
        }
        if (!uid.equals(leader)) throw new BackendServer.Failure(ERROR, "只有组长可以删除组员");
        if (removed.equals(leader)) throw new BackendServer.Failure(ERROR, "不能删除组长");
        if (member(group, removed) == null) throw new BackendServer.Failure(ERROR, "该用户不在小组中");
        leave(group, removed, "被移出了小组");
        return null;
    }

    private Object joinRequests(BackendServer.Call call) {
        JsonObject group = leaderGroup(call, call.param("groupId"));
        JsonArray list = new JsonArray();
        for (JsonObject request : joinRequests) {
            if (request.get("groupId").getAsInt() != group.get("groupId").getAsInt()) continue;
            JsonObject user = server.userById(string(request, "userId"));
            JsonObject inviter = server.userById(string(request, "inviterId"));
            JsonObject row = new JsonObject();
            row.addProperty("id", request.get("id").getAsInt());
            row.addProperty("groupId", group.get("groupId").getAsInt());
            row.addProperty("groupMemberId", string(request, "userId"));
            row.addProperty("groupMemberNickname", string(user, "userNickname"));
            row.addProperty("groupMemberAvatar", string(user, "userAvatar"));
            row.addProperty("groupMemberInviterId", string(request, "inviterId"));
            row.addProperty("groupMemberInviterNickname", inviter == null ? null : string(inviter, "userNickname"));
            row.addProperty("groupMemberStatus", request.get("status").getAsInt());
            row.addProperty("joinTime", string(request, "joinTime"));
            list.add(row);
        }
        return list;
    }

    /** The leader answers a join request: status 1 lets the user in. */
    private Object answerJoinRequest(BackendServer.Call call) {
        JsonObject group = leaderGroup(call, call.bodyString("groupId"));
        String userId = call.bodyString("groupMemberId");
        JsonObject request = null;
        for (JsonObject r : joinRequests) {
            if (r.get("groupId").getAsInt() == group.get("groupId").getAsInt() && string(r, "userId").equals(userId)) request = r;
        }
        if (request == null) throw new BackendServer.Failure(ERROR, "申请不存在");
        int status = call.body().get("groupMemberStatus").getAsInt();
        if (status == 1 && request.get("status").getAsInt() != 1 && member(group, userId) == null) {
            join(group, userId, string(request, "inviterId"));
        }
        request.addProperty("status", status);
        return null;
    }

    /** Newest first. */
    private Object groupMessages(BackendServer.Call call) {
        JsonObject group = memberGroup(call, call.param("groupId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) if (m.get("groupId").getAsInt() == group.get("groupId").getAsInt()) list.add(m);
        list.sort(Comparator.comparing((JsonObject m) -> m.get("groupMessageId").getAsInt()).reversed());
        return list;
    }

    private JsonObject join(JsonObject group, String userId, String inviterId) {
        JsonObject member = new JsonObject();
        member.addProperty("userId", userId);
        member.addProperty("inviterId", inviterId);
        member.addProperty("joinTime", now());
        member.addProperty("albumPageStaySeconds", 0);
        member.add("albumPlayHistoryList", new JsonArray());
        group.getAsJsonArray("members").add(member);
        if (!userId.equals(string(group, "groupLeaderId"))) {
            message(group, string(server.userById(userId), "userNickname") + "加入了小组");
        }
        return member;
    }

    private void leave(JsonObject group, String userId, String what) {
        group.getAsJsonArray("members").remove(member(group, userId));
        message(group, string(server.userById(userId), "userNickname") + what);
    }

    private void message(JsonObject group, String body) {
        JsonObject m = new JsonObject();
        m.addProperty("groupMessageId", nextMessageId++);
        m.addProperty("groupId", group.get("groupId").getAsInt());
        m.addProperty("groupMessageBody", body);
        m.addProperty("groupMessageCreateTime", now());
        messages.add(m);
    }

    private JsonObject member(JsonObject group, String userId) {
        for (JsonElement m : group.getAsJsonArray("members")) {
            if (string(m.getAsJsonObject(), "userId").equals(userId)) return m.getAsJsonObject();
        }
        return null;
    }

    /** The group, which the caller must be in. */
    private JsonObject memberGroup(BackendServer.Call call, String groupId) {
        String uid = uid(call);
        for (JsonObject group : groups) {
            if (String.valueOf(group.get("groupId").getAsInt()).equals(groupId)) {
                if (member(group, uid) == null) throw new BackendServer.Failure(ERROR, "您不在该小组中");
                return group;
            }
        }
        throw new BackendServer.Failure(ERROR, "小组不存在");
    }

    private JsonObject leaderGroup(BackendServer.Call call, String groupId) {
        JsonObject group = memberGroup(call, groupId);
        if (!uid(call).equals(string(group, "groupLeaderId"))) throw new BackendServer.Failure(ERROR, "只有组长可以管理小组");
        return group;
    }

    /** The group as the app reads it (Group): its members with their profiles, the leader first. */
    private JsonObject groupJson(JsonObject group) {
        JsonObject json = new JsonObject();
        for (String field : new String[]{"groupId", "groupName", "groupAvatar", "groupLeaderId", "groupCreateTime"}) {
            json.add(field, group.get(field));
        }
        json.addProperty("shareUrl", H5 + "group/join.html?groupId=" + group.get("groupId").getAsInt());
        JsonArray members = new JsonArray();
        for (JsonElement m : group.getAsJsonArray("members")) members.add(memberJson(group, m.getAsJsonObject()));
        json.add("groupMembers", members);
        return json;
    }

    private JsonObject memberJson(JsonObject group, JsonObject member) {
        JsonObject user = server.userById(string(member, "userId"));
        JsonObject json = new JsonObject();
        json.addProperty("groupId", group.get("groupId").getAsInt());
        json.addProperty("groupMemberId", string(member, "userId"));
        json.addProperty("groupMemberNickname", string(user, "userNickname"));
        json.addProperty("groupMemberAvatar", string(user, "userAvatar"));
        json.addProperty("groupMemberTel", string(user, "userTel"));
        json.addProperty("groupMemberInviterId", string(member, "inviterId"));
        json.addProperty("joinTime", string(member, "joinTime"));
        json.add("albumPageStaySeconds", member.get("albumPageStaySeconds"));
        json.add("albumPlayHistoryList", member.get("albumPlayHistoryList"));
        return json;
    }

    // ---- lecture enrolments and spell groups ----

    /** The caller's enrolments, newest first; an empty applyStatus lists all of them. */
    private Object entryRecords(BackendServer.Call call) {
        String uid = uid(call);
        String status = call.query("applyStatus");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject entry : entries) {
            if (!uid.equals(string(entry, "userId"))) continue;
            if (status != null && !status.isEmpty() && !status.equals(entry.get("applyStatus").getAsString())) continue;
            JsonObject row = entry.deepCopy();
            row.remove("userId");
            row.addProperty("applyOrderUrl", H5 + "lecture/order.html?applyId=" + entry.get("applyId").getAsInt());
            list.add(row);
        }
        list.sort(Comparator.comparing((JsonObject e) -> string(e, "createTime")).reversed());
        return BackendServer.page(call, list);
    }

    /** The spell groups the caller is in, newest first; groupStatus 0 forming, 2 formed, -1 failed. */
    private Object spellGroupPage(BackendServer.Call call) {
        String uid = uid(call);
        String status = call.query("groupStatus");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject group : spellGroups) {
            if (!group.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(uid))) continue;
            closeIfExpired(group);
            if (status != null && !status.isEmpty() && !status.equals(group.get("groupStatus").getAsString())) continue;
            JsonObject row = group.deepCopy();
            row.remove("members");
            row.addProperty("currentMemberCount", group.getAsJsonArray("members").size());
            row.addProperty("groupUrl", H5 + "lecture/group.html?groupId=" + string(group, "groupId"));
            list.add(row);
        }
        list.sort(Comparator.comparing((JsonObject g) -> string(g, "createTime")).reversed());
        return BackendServer.page(call, list);
    }

    /** The one who opened a forming group cancels it: it fails and the enrolments in it with it. */
    private Object cancelSpellGroup(BackendServer.Call call) {
        String uid = uid(call);
        for (JsonObject group : spellGroups) {
            if (!string(group, "groupId").equals(call.param("groupId"))) continue;
            JsonArray members = group.getAsJsonArray("members");
            if (!members.contains(new com.google.gson.JsonPrimitive(uid))) break;
            closeIfExpired(group);
            if (group.get("groupStatus").getAsInt() != 0) throw new BackendServer.Failure(ERROR, "拼团已结束，无法取消");
            if (!members.get(0).getAsString().equals(uid)) throw new BackendServer.Failure(ERROR, "只有团长可以取消拼团");
            group.addProperty("groupStatus", -1);
            group.addProperty("finishTime", now());
            for (JsonObject entry : entries) {
                JsonElement id = entry.get("groupId");
                if (id != null && !id.isJsonNull() && id.getAsString().equals(string(group, "groupId"))) {
                    entry.addProperty("applyStatus", -1);
                }
            }
            return null;
        }
        throw new BackendServer.Failure(ERROR, "拼团不存在");
    }

    /** A group still forming when its time is up fails, and is refunded then. */
    private static void closeIfExpired(JsonObject group) {
        if (group.get("groupStatus").getAsInt() == 0 && string(group, "expiredTime").compareTo(now()) < 0) {
            group.addProperty("groupStatus", -1);
            group.addProperty("finishTime", string(group, "expiredTime"));
        }
    }

    // ---- agent ----

    /** agentStatus -2 no application, 0 under review, -1 refused, 1 approved. */
    private JsonObject application(String userId) {
        for (JsonObject a : applications) if (string(a, "userId").equals(userId)) return a;
        JsonObject none = new JsonObject();
        none.addProperty("userId", userId);
        none.addProperty("agentStatus", -2);
        return none;
    }

    private Object applyForAgent(BackendServer.Call call) {
        JsonObject me = call.user();
        int status = application(string(me, "userId")).get("agentStatus").getAsInt();
        if (status == 0) throw new BackendServer.Failure(ERROR, "申请审核中，请勿重复提交");
        if (status == 1) throw new BackendServer.Failure(ERROR, "您已是代理");
        applications.removeIf(a -> string(a, "userId").equals(string(me, "userId")));
        JsonObject a = new JsonObject();
        a.addProperty("userId", string(me, "userId"));
        a.addProperty("agentName", string(me, "userNickname"));
        a.addProperty("agentStatus", 0);
        a.addProperty("createTime", now());
        applications.add(a);
        return null;
    }

    /** Withdraws an application under review or refused, so that a new one can be made. */
    private Object withdrawApplication(BackendServer.Call call) {
        String uid = uid(call);
        int status = application(uid).get("agentStatus").getAsInt();
        if (status == -2) throw new BackendServer.Failure(ERROR, "暂无申请记录");
        if (status == 1) throw new BackendServer.Failure(ERROR, "您已是代理");
        applications.removeIf(a -> string(a, "userId").equals(uid));
        return null;
    }

    /**
     * The users the agent invited, newest first, by phone and by the time of the invitation (a
     * date-only end takes in its whole day).
     */
    private Object inviteRecords(BackendServer.Call call) {
        String agent = agentOf(call);
        String tel = call.query("userTel"), start = call.query("startTime"), end = call.query("endTime");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject invite : invites) {
            if (!agent.equals(string(invite, "oldUserId"))) continue;
            JsonObject user = server.userById(string(invite, "newUserId"));
            if (tel != null && !tel.isEmpty() && !tel.equals(string(user, "userTel"))) continue;
            String time = string(invite, "inviteTime");
            if (start != null && !start.isEmpty() && time.compareTo(start) < 0) continue;
            if (end != null && !end.isEmpty() && time.substring(0, Math.min(time.length(), end.length())).compareTo(end) > 0) continue;
            JsonObject row = invite.deepCopy();
            row.addProperty("newUserNickname", string(user, "userNickname"));
            row.addProperty("newUserAvatar", string(user, "userAvatar"));
            row.addProperty("newUserTel", string(user, "userTel"));
            list.add(row);
        }
        list.sort(Comparator.comparing((JsonObject i) -> string(i, "inviteTime")).reversed());
        return BackendServer.page(call, list);
    }

    private Object userOrders(BackendServer.Call call) {
        String userId = invitedUser(call, call.param("userId"));
        String type = call.query("productType");
        return orders(o -> userId.equals(string(o, "userId")) && o.get("productType").getAsString().equals(type));
    }

    /** A month ("2024-03") of the orders of the agent's invited users: sales by kind and the commission. */
    private Object bonus(BackendServer.Call call) {
        String agent = agentOf(call), month = call.query("month");
        JsonArray vip = orders(o -> agent.equals(string(o, "inviterId")) && inMonth(o, month) && type(o) == 1);
        JsonArray live = orders(o -> agent.equals(string(o, "inviterId")) && inMonth(o, month) && (type(o) == 3 || type(o) == 4));
        int vipSum = sum(vip), liveSum = sum(live);
        JsonObject bonus = new JsonObject();
        bonus.add("monthlyVipOrderList", vip);
        bonus.add("monthlyLiveOrderList", live);
        bonus.addProperty("monthlyVipPerformance", vipSum);
        bonus.addProperty("monthlyLivePerformance", liveSum);
        bonus.addProperty("monthlyPerformance", vipSum + liveSum);
        bonus.addProperty("totalBonus", (vipSum + liveSum) * commissionPercent / 100);
        return bonus;
    }

    /** What an invited user spent in a month, by kind of product. */
    private Object consumption(BackendServer.Call call) {
        String userId = invitedUser(call, call.query("userId")), month = call.query("month");
        JsonArray spent = orders(o -> userId.equals(string(o, "userId")) && inMonth(o, month));
        int vip = 0, book = 0, live = 0, other = 0;
        for (JsonElement e : spent) {
            JsonObject o = e.getAsJsonObject();
            int fee = o.get("totalFee").getAsInt();
            if (type(o) == 1) vip += fee;
            else if (type(o) == 2) book += fee;
            else if (type(o) == 3 || type(o) == 4) live += fee;
            else other += fee;
        }
        JsonObject result = new JsonObject();
        result.addProperty("monthlyVipAmount", vip);
        result.addProperty("monthlyBookAmount", book);
        result.addProperty("monthlyLiveAmount", live);
        result.addProperty("monthlyOtherAmount", other);
        result.addProperty("monthlyTotalAmount", vip + book + live + other);
        return result;
    }

    /** The albums an invited user studied (cardNo is the user's id), newest first. */
    private Object learnRecords(BackendServer.Call call) {
        String userId = invitedUser(call, call.query("cardNo"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : learnRecords) {
            if (!userId.equals(string(r, "userId"))) continue;
            JsonObject row = r.deepCopy();
            row.remove("userId");
            list.add(row);
        }
        list.sort(Comparator.comparing((JsonObject r) -> string(r, "createTime")).reversed());
        return list;
    }

    /** Orders as the app reads them (Order), with their buyer, newest first. */
    private JsonArray orders(Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) if (which.test(o)) list.add(o);
        list.sort(Comparator.comparing((JsonObject o) -> string(o, "orderCreateTime")).reversed());
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            JsonObject row = o.deepCopy();
            row.remove("userId");
            row.add("user", BackendServer.publicUser(server.userById(string(o, "userId"))));
            array.add(row);
        }
        return array;
    }

    /** The caller, who must be an agent. */
    private String agentOf(BackendServer.Call call) {
        JsonObject me = call.user();
        if (!me.has("agentUser") || !me.get("agentUser").getAsBoolean()) throw new BackendServer.Failure(ERROR, "您还不是代理");
        return string(me, "userId");
    }

    /** The user, who must be one the calling agent invited. */
    private String invitedUser(BackendServer.Call call, String userId) {
        String agent = agentOf(call);
        for (JsonObject invite : invites) {
            if (agent.equals(string(invite, "oldUserId")) && string(invite, "newUserId").equals(userId)) return userId;
        }
        throw new BackendServer.Failure(ERROR, "无权查看该用户");
    }

    private static boolean inMonth(JsonObject order, String month) {
        return month != null && string(order, "orderCreateTime").startsWith(month + "-") && string(order, "orderRefundTime") == null;
    }

    private static int type(JsonObject order) {
        return order.get("productType").getAsInt();
    }

    private static int sum(JsonArray orders) {
        int sum = 0;
        for (JsonElement o : orders) sum += o.getAsJsonObject().get("totalFee").getAsInt();
        return sum;
    }

    // ---- customers and stores ----

    /** Whether the phone is already one of the stores' prospective clients (意向客户). */
    private Object queryClient(BackendServer.Call call) {
        call.user();
        String tel = call.param("tel");
        if (!tel.matches("1\\d{10}")) throw new BackendServer.Failure(ERROR, "手机号格式错误");
        JsonObject result = new JsonObject();
        result.addProperty("clientExist", clients.contains(tel));
        return result;
    }

    /** Binds the store account (its phone and password) to the caller. */
    private Object bindStoreAccount(BackendServer.Call call) {
        String uid = uid(call);
        String tel = call.bodyString("userTel"), password = call.bodyString("userPassword");
        for (JsonObject account : storeAccounts) {
            if (string(account, "userTel").equals(tel) && string(account, "userPassword").equals(password)) {
                storeBindings.put(uid, account);
                return tel;
            }
        }
        throw new BackendServer.Failure(ERROR, "账号或密码错误");
    }

    private JsonArray shopsOf(BackendServer.Call call) {
        JsonObject account = storeBindings.get(uid(call));
        if (account == null) throw new BackendServer.Failure(ERROR, "请先绑定门店账号");
        JsonArray list = new JsonArray();
        for (JsonObject shop : shops) {
            if (account.getAsJsonArray("shopIds").contains(shop.get("shopId"))) list.add(shop);
        }
        return list;
    }

    /** The store of the shopId query, which the caller's store account must hold. */
    private int shop(BackendServer.Call call) {
        String shopId = call.query("shopId");
        for (JsonElement shop : shopsOf(call)) {
            if (shop.getAsJsonObject().get("shopId").getAsString().equals(shopId)) return Integer.parseInt(shopId);
        }
        throw new BackendServer.Failure(ERROR, "无权查看该门店");
    }

    private Object staffList(BackendServer.Call call) {
        int shopId = shop(call);
        JsonArray list = new JsonArray();
        for (JsonObject staff : staffs) if (staff.get("shopId").getAsInt() == shopId) list.add(staff);
        return list;
    }

    private Object staffData(BackendServer.Call call) {
        int shopId = shop(call);
        String staffId = call.query("staffId");
        for (JsonObject staff : staffs) {
            if (staff.get("shopId").getAsInt() == shopId && staff.get("staffId").getAsString().equals(staffId)) {
                return periods(shopId, staffId, call);
            }
        }
        throw new BackendServer.Failure(ERROR, "美容师不存在");
    }

    /**
     * The figures of a year month by month (from January), or of a month day by day when the
     * month query is given; a period still to come is left out.
     */
    private JsonArray periods(int shopId, String staffId, BackendServer.Call call) {
        int year = Integer.parseInt(call.query("year"));
        String month = call.query("month");
        Calendar now = Calendar.getInstance();
        JsonArray list = new JsonArray();
        if (month == null) {
            for (int m = 1; m <= 12; m++) {
                if (year > now.get(Calendar.YEAR) || year == now.get(Calendar.YEAR) && m > now.get(Calendar.MONTH) + 1) break;
                list.add(figures(shopId, staffId, String.format("%d-%02d-", year, m)));
            }
        } else {
            Calendar days = Calendar.getInstance();
            days.set(year, Integer.parseInt(month) - 1, 1);
            for (int d = 1; d <= days.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                days.set(Calendar.DAY_OF_MONTH, d);
                if (days.after(now)) break;
                list.add(figures(shopId, staffId, String.format("%d-%02d-%02d", year, Integer.parseInt(month), d)));
            }
        }
        return list;
    }

    /** The store's figures in the period against the standard, the mean of all stores in it. */
    private Object storeHealth(BackendServer.Call call) {
        int shopId = shop(call);
        String month = call.query("month");
        String period = month == null ? call.query("year") + "-" : String.format("%s-%02d-", call.query("year"), Integer.parseInt(month));
        JsonObject standard = new JsonObject();
        for (JsonObject shop : shops) {
            JsonObject f = figures(shop.get("shopId").getAsInt(), null, period);
            for (Map.Entry<String, JsonElement> e : f.entrySet()) {
                int before = standard.has(e.getKey()) ? standard.get(e.getKey()).getAsInt() : 0;
                standard.addProperty(e.getKey(), before + e.getValue().getAsInt());
            }
        }
        for (Map.Entry<String, JsonElement> e : standard.entrySet()) e.setValue(new com.google.gson.JsonPrimitive(e.getValue().getAsInt() / shops.size()));
        JsonObject result = new JsonObject();
        result.add("standard", standard);
        result.add("current", figures(shopId, null, period));
        return result;
    }

    /** The sums of the days whose date starts with the period (of one staff member when given). */
    private JsonObject figures(int shopId, String staffId, String period) {
        JsonObject f = new JsonObject();
        for (String field : FIGURES) f.addProperty(field, 0);
        for (JsonObject day : business) {
            if (day.get("shopId").getAsInt() != shopId || !string(day, "date").startsWith(period)) continue;
            if (staffId != null && !day.get("staffId").getAsString().equals(staffId)) continue;
            for (String field : FIGURES) f.addProperty(field, f.get(field).getAsInt() + day.get(field).getAsInt());
        }
        int serviceNum = f.get("serviceNum").getAsInt();
        f.addProperty("avgServicePerformance", serviceNum == 0 ? 0 : f.get("servicePerformance").getAsInt() / serviceNum);
        f.addProperty("freeItemNum", f.get("freeItemNumForVip").getAsInt() + f.get("freeItemNumForNonVip").getAsInt());
        f.addProperty("basePerformance", f.get("basePerformanceByVip").getAsInt() + f.get("basePerformanceByNonVip").getAsInt()
                + f.get("basePerformanceByProduct").getAsInt());
        f.addProperty("cooPerformance", f.get("cooPerformanceByInner").getAsInt() + f.get("cooPerformanceByOuter").getAsInt());
        return f;
    }

    /** The store's customers page by page, with the names of all the services the store gives. */
    private Object customerData(BackendServer.Call call) {
        int shopId = shop(call);
        List<JsonObject> list = new ArrayList<>();
        Set<String> services = new LinkedHashSet<>();
        for (JsonObject c : customers) {
            if (c.get("shopId").getAsInt() != shopId) continue;
            JsonObject row = c.deepCopy();
            row.remove("shopId");
            list.add(row);
            for (JsonElement s : c.getAsJsonArray("serviceNameSet")) services.add(s.getAsString());
        }
        JsonObject result = new JsonObject();
        JsonArray names = new JsonArray();
        services.forEach(names::add);
        result.add("allServiceNameList", names);
        result.add("customerDataPage", BackendServer.page(call, list));
        return result;
    }

    /** The store's customers counted by age, years kept, months asleep, balance, yearly spending and service. */
    private Object customerAnalysis(BackendServer.Call call) {
        int shopId = shop(call);
        JsonObject age = new JsonObject(), keep = new JsonObject(), dormant = new JsonObject(),
                balance = new JsonObject(), spending = new JsonObject(), goods = new JsonObject();
        for (JsonObject c : customers) {
            if (c.get("shopId").getAsInt() != shopId) continue;
            count(age, c.get("customerAge").getAsInt(), new int[]{21, 26, 31, 36, 41, 46, 51},
                    "age0_20", "age21_25", "age26_30", "age31_35", "age36_40", "age41_45", "age46_50", "age51_");
            count(keep, c.get("keepDays").getAsInt() / 365, new int[]{1, 2, 3, 5},
                    "keepYears0_1", "keepYears1_2", "keepYears2_3", "keepYears3_5", "keepYears5_");
            count(dormant, c.get("dormantDays").getAsInt() / 30, new int[]{3, 6},
                    "dormantMonths0_3", "dormantMonths3_6", "dormantMonths6_");
            count(balance, c.get("customerBalance").getAsInt() / 100, new int[]{2000, 5000, 10000, 30000},
                    "balance0_2000", "balance2000_5000", "balance5000_10000", "balance10000_30000", "balance30000_");
            count(spending, c.get("annualSpending").getAsInt() / 1000000, new int[]{1, 2, 3, 5},
                    "spending0_1", "spending1_2", "spending2_3", "spending3_5", "spending5_");
            for (JsonElement s : c.getAsJsonArray("serviceNameSet")) {
                goods.addProperty(s.getAsString(), goods.has(s.getAsString()) ? goods.get(s.getAsString()).getAsInt() + 1 : 1);
            }
        }
        JsonObject result = new JsonObject();
        result.add("ageData", age);
        result.add("keepData", keep);
        result.add("dormantData", dormant);
        result.add("balanceData", balance);
        result.add("spendingData", spending);
        result.add("goodsData", goods);
        result.addProperty("analyzeReferenceTime", now());
        return result;
    }

    /** Counts the value under the key of the first bound it is below (yuan, 万 yuan, years, months), else the last. */
    private static void count(JsonObject buckets, int value, int[] below, String... keys) {
        String key = keys[keys.length - 1];
        for (int i = 0; i < below.length; i++) {
            if (value < below[i]) {
                key = keys[i];
                break;
            }
        }
        buckets.addProperty(key, buckets.has(key) ? buckets.get(key).getAsInt() + 1 : 1);
    }

    // ---- helpers ----

    private static void load(JsonObject data, String name, List<JsonObject> into) {
        into.clear();
        for (JsonElement e : data.getAsJsonArray(name)) into.add(e.getAsJsonObject().deepCopy());
    }

    private static String uid(BackendServer.Call call) {
        return string(call.user(), "userId");
    }

    private static String string(JsonObject object, String field) {
        return object == null ? null : BackendServer.string(object, field);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

}
