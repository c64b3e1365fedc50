// Part of the backend stand-in (see BackendServer): the shop endpoints, with their state starting
// from shop.json beside this file: books, delivery addresses, balance (knowledge coin) products,
// member cards, orders with their express traces, and refunds. Every product is ordered through
// yuzhilaiMall/order/place, which answers the Alipay or WeChat Pay request; such an order is paid
// only when the payment provider reports it (yuzhilaiMall/order/notify/alipay|wxPay). Purchases
// with the balance and free columns are settled here at once. A purchase grants the product
// (BackendServer.grant: "album:<id>", "column:<id>", "interpretBook:<id>", "book:<id>", "vip:<id>"),
// which the other parts read with owns().
package com.lanrozo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopPart implements BackendServer.Part {

    // product types of PayField/PayParams
    static final int VIP = 1, BOOK = 2, COLUMN = 4, BALANCE = 5, ALBUM = 10, INTERPRET_BOOK = 12;
    // order states: unpaid, paid (a book waits to be shipped), shipped, completed, refunded
    static final int UNPAID = 0, PAID = 1, SHIPPED = 2, COMPLETED = 3, REFUNDED = 4;
    static final String ALIPAY = "alipay_APP", WX_PAY = "wxPay_APP", BALANCE_PAY = "balance";

    private final SecureRandom random = new SecureRandom();
    private BackendServer server;
    private final Map<String, JsonObject> books = new LinkedHashMap<>();
    private final Map<String, JsonObject> balanceProducts = new LinkedHashMap<>();
    private final Map<String, JsonObject> vipProducts = new LinkedHashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private JsonObject express;
    private int nextAddressId;
    private int nextOrder;

    @Override
    public String name() {
        return "shop";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
        this.server = server;
        books.clear();
        balanceProducts.clear();
        vipProducts.clear();
        addresses.clear();
        orders.clear();
        for (JsonElement book : data.getAsJsonArray("books")) books.put(book.getAsJsonObject().get("id").getAsString(), book.getAsJsonObject());
        for (JsonElement p : data.getAsJsonArray("balanceProducts")) balanceProducts.put(p.getAsJsonObject().get("productId").getAsString(), p.getAsJsonObject());
        for (JsonElement p : data.getAsJsonArray("vipProducts")) vipProducts.put(p.getAsJsonObject().get("productId").getAsString(), p.getAsJsonObject());
        for (JsonElement a : data.getAsJsonArray("addresses")) addresses.add(a.getAsJsonObject());
        for (JsonElement o : data.getAsJsonArray("orders")) orders.add(o.getAsJsonObject());
        express = data.getAsJsonObject("express");
        nextAddressId = 1 + addresses.size();
        nextOrder = 1 + orders.size();

        server.route("GET", "yuzhilaiMall/book/indexList", this::bookList);
        server.route("GET", "yuzhilaiUser/address", call -> addressesOf(call.user()));
        server.route("POST", "yuzhilaiUser/address", this::addAddress);
        server.route("PUT", "yuzhilaiUser/address", this::updateAddress);
        server.route("DELETE", "yuzhilaiUser/address/{addressId}", this::deleteAddress);
        server.route("GET", "balance/product/list", call -> new ArrayList<>(balanceProducts.values()));
        server.route("POST", "yuzhilaiMall/order/place", this::placeOrder);
        // Only trade_status and total_amount are read, and total_amount in yuan is turned into
        // fen: for example, "99.90" gives 9990. Alipay's asynchronous notice also carries a sign
        // that the merchant verifies with Alipay's public key. This route does not check it.
        server.route("POST", "yuzhilaiMall/order/notify/alipay", call -> notified(call, ALIPAY, "TRADE_SUCCESS".equals(call.bodyString("trade_status")),
                Math.round(Double.parseDouble(call.bodyString("total_amount")) * 100)));
        // The total_fee here is already in fen. WeChat Pay's notice also carries a sign computed
        // with the merchant's API key, which the merchant is expected to verify. This route reads
        // only result_code and total_fee and checks no sign.
        server.route("POST", "yuzhilaiMall/order/notify/wxPay", call -> notified(call, WX_PAY, "SUCCESS".equals(call.bodyString("result_code")),
                Long.parseLong(call.bodyString("total_fee"))));
        server.route("POST", "yuzhilaiCourse/album/purchase", this::purchaseAlbum);
        server.route("POST", "yuzhilaiMall/column/purchase/{columnId}", this::purchaseFreeColumn);
        server.route("GET", "yuzhilaiMall/order/page", this::orderPage);
        server.route("POST", "yuzhilaiMall/order/express", this::expressTrace);
        server.route("POST", "yuzhilaiMall/order/refund", this::refund);
    }

    // ---- books and addresses ----

    private Object bookList(BackendServer.Call call) {
        JsonObject list = new JsonObject();
        JsonArray bookList = new JsonArray();
        books.values().forEach(bookList::add);
        list.add("bookList", bookList);
        return list;
    }

    private List<JsonObject> addressesOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject address : addresses) {
            if (address.get("userId").getAsString().equals(userId(user))) list.add(address);
        }
        return list;
    }

    private Object addAddress(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject address = new JsonObject();
        address.addProperty("addressId", nextAddressId++);
        address.addProperty("userId", userId(user));
        address.addProperty("addressCreateTime", now());
        fill(address, call, user);
        addresses.add(address);
        return null;
    }

    private Object updateAddress(BackendServer.Call call) {
        JsonObject user = call.user();
        fill(address(user, call.bodyString("addressId")), call, user);
        return null;
    }

    private Object deleteAddress(BackendServer.Call call) {
        addresses.remove(address(call.user(), call.param("addressId")));
        return null;
    }

    private JsonObject address(JsonObject user, String addressId) {
        for (JsonObject address : addressesOf(user)) {
            if (address.get("addressId").getAsString().equals(addressId)) return address;
        }
        throw new BackendServer.Failure(BackendServer.ERROR, "收货地址不存在");
    }

    /** Name, phone and area are required; the address made default (status 2) is the only default one. */
    private void fill(JsonObject address, BackendServer.Call call, JsonObject user) {
        String name = call.bodyString("name"), tel = call.bodyString("tel");
        JsonElement body = call.body().get("addressBody");
        if (name == null || name.trim().isEmpty()) throw new BackendServer.Failure(BackendServer.ERROR, "请输入收货人名称");
        if (tel == null || !tel.matches("1\\d{10}")) throw new BackendServer.Failure(BackendServer.ERROR, "请输入正确的联系方式");
        if (body == null || !body.isJsonObject()) throw new BackendServer.Failure(BackendServer.ERROR, "请输入省市区信息");
        int status = call.body().has("addressStatus") ? call.body().get("addressStatus").getAsInt() : 1;
        if (status == 2) {
            for (JsonObject other : addressesOf(user)) other.addProperty("addressStatus", 1);
        }
        address.addProperty("name", name.trim());
        address.addProperty("tel", tel);
        address.add("addressBody", body.deepCopy());
        address.addProperty("addressStatus", status);
    }

    // ---- orders and payments ----

    /** What an order line buys: its grant, title and prices (fen; a group price where it has one). */
    private static final class Product {
        final int type;
        final String id, title;
        final long price, groupPrice;

        Product(int type, String id, String title, long price, long groupPrice) {
            this.type = type;
            this.id = id;
            this.title = title;
            this.price = price;
            this.groupPrice = groupPrice;
        }

        String grant() {
            String[] names = {null, "vip", "book", null, "column", null, null, null, null, null, "album", null, "interpretBook"};
            return names[type] + ":" + id;
        }
    }

    private Product product(int type, String id, JsonObject user) {
        JsonObject item;
        switch (type) {
            case VIP:
                item = known(vipProducts.get(id));
                return new Product(type, id, string(item, "title"), item.get("price").getAsLong(), 0);
            case BOOK:
                item = known(books.get(id));
                return new Product(type, id, string(item, "title"), item.get("price").getAsLong(), 0);
            case BALANCE:
                item = known(balanceProducts.get(id));
                return new Product(type, id, item.get("productValue").getAsInt() / 100 + "知识币", item.get("productPrice").getAsLong(), 0);
            case COLUMN:
                item = server.part(LivePart.class).column(id);
                return new Product(type, id, string(item, "columnTitle"), item.get("columnPrice").getAsLong(), longOr(item, "columnGroupPrice"));
            case ALBUM:
                for (JsonObject album : server.part(CoursePart.class).albums(user)) {
                    if (album.get("albumId").getAsString().equals(id)) {
                        return new Product(type, id, string(album, "albumTitle"), album.get("albumPrice").getAsLong(), longOr(album, "albumGroupPrice"));
                    }
                }
                return known(null);
            case INTERPRET_BOOK:
                item = server.part(CoursePart.class).book(id);
                return new Product(type, id, string(item, "title"), item.get("price").getAsLong(), 0);
            default:
                return known(null);
        }
    }

    private static <T> T known(T item) {
        if (item == null) throw new BackendServer.Failure(BackendServer.ERROR, "商品不存在");
        return item;
    }

    /**
     * Places an order of the body's productList (or its single productType/productId) and answers
     * the request to pay it with: an Alipay order string, or WeChat Pay's signed fields. A book
     * goes to one of the user's addresses; what the user already owns is not sold again. A group
     * purchase (orderType 2) takes the group price and joins the given group or opens one.
     */
    private Object placeOrder(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject body = call.body();
        String method = call.bodyString("paymentMethod");
        if (!ALIPAY.equals(method) && !WX_PAY.equals(method)) throw new BackendServer.Failure(BackendServer.ERROR, "请选择支付方式");
        boolean group = "2".equals(call.bodyString("orderType"));
        List<JsonObject> lines = new ArrayList<>();
        if (body.has("productList") && body.get("productList").isJsonArray()) {
            for (JsonElement line : body.getAsJsonArray("productList")) lines.add(line.getAsJsonObject());
        } else {
            JsonObject line = new JsonObject();
            line.add("productType", body.get("productType"));
            line.add("productId", body.get("productId"));
            line.addProperty("productQuantity", 1);
            lines.add(line);
        }
        JsonObject buyer = consignee(user, call.bodyString("consigneeId"));
        String groupId = group ? (call.bodyString("orderGroupId") != null ? call.bodyString("orderGroupId") : "G" + System.currentTimeMillis()) : call.bodyString("orderGroupId");
        String outTradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
        long total = 0;
        List<JsonObject> placed = new ArrayList<>();
        String titles = "";
        for (JsonObject line : lines) {
            if (line.get("productType") == null || line.get("productId") == null) known(null);
            Product product = product(line.get("productType").getAsInt(), line.get("productId").getAsString(), user);
            int quantity = line.has("productQuantity") ? line.get("productQuantity").getAsInt() : 1;
            if (quantity < 1) throw new BackendServer.Failure(BackendServer.ERROR, "购买数量有误");
            if (product.type != BOOK && product.type != VIP && product.type != BALANCE && BackendServer.owns(buyer, product.grant())) {
                throw new BackendServer.Failure(BackendServer.ERROR, "您已购买过该课程");
            }
            long fee = (group && product.groupPrice > 0 ? product.groupPrice : product.price) * quantity;
            JsonObject order = new JsonObject();
            order.addProperty("outTradeNo", outTradeNo);
            order.addProperty("userId", userId(user));
            order.addProperty("consigneeId", call.bodyString("consigneeId"));
            order.addProperty("inviterId", call.bodyString("inviterId"));
            order.addProperty("productType", product.type);
            order.addProperty("productId", product.id);
            order.addProperty("productQuantity", quantity);
            order.addProperty("totalFee", fee);
            order.addProperty("orderType", group ? 2 : 1);
            order.addProperty("orderGroupId", groupId);
            order.addProperty("orderStatus", UNPAID);
            order.addProperty("orderCreateTime", now());
            order.addProperty("orderRemark", call.bodyString("orderRemark"));
            order.addProperty("paymentMethod", method);
            order.addProperty("clientOs", "android");
            if (body.get("invoiceInformation") != null) order.add("invoiceInformation", body.get("invoiceInformation"));
            if (product.type == BOOK) {
                JsonObject address = address(user, call.bodyString("addressId") == null ? "" : call.bodyString("addressId"));
                JsonObject area = address.getAsJsonObject("addressBody");
                order.addProperty("orderAddress", string(address, "name") + " " + string(address, "tel") + " "
                        + string(area, "province") + string(area, "city") + string(area, "district") + string(area, "detail"));
                order.addProperty("addressTel", string(address, "tel"));
            }
            placed.add(order);
            total += fee;
            titles += (titles.isEmpty() ? "" : "、") + product.title;
        }
        if (placed.isEmpty()) known(null);
        if (total == 0) throw new BackendServer.Failure(BackendServer.ERROR, "免费商品无需支付");
        orders.addAll(placed);

        JsonObject info = new JsonObject();
        info.addProperty("orderGroupId", groupId);
        info.addProperty("orderType", group ? "2" : "1");
        info.addProperty("outTradeNo", outTradeNo);
        info.addProperty("paymentMethod", method);
        info.addProperty("productType", placed.get(0).get("productType").getAsString());
        JsonObject result = new JsonObject();
        result.add("orderInfo", info);
        result.addProperty("paymentMethod", method);
        String notifyUrl = "http://" + call.header("Host") + "/yuzhilaiMall/order/notify/";
        if (ALIPAY.equals(method)) {
            // The order string is one flat query with out_trade_no, total_amount and subject as
            // top-level parameters, and its sign is 32 random characters. Alipay's app payment
            // order string instead puts those three inside a biz_content JSON parameter, adds
            // sign_type, timestamp and version, and signs the sorted parameters with the
            // merchant's RSA key. The amount is formatted from fen: for example, total 12345
            // becomes "123.45".
            result.addProperty("payParam", "app_id=2021000000000001&method=alipay.trade.app.pay&charset=utf-8"
                    + "&notify_url=" + encode(notifyUrl + "alipay") + "&out_trade_no=" + outTradeNo
                    + "&total_amount=" + String.format("%d.%02d", total / 100, total % 100)
                    + "&subject=" + encode(titles) + "&sign=" + token(32));
        } else {
            String prepayId = "wx" + token(28);
            for (JsonObject order : placed) order.addProperty("prepayId", prepayId);
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx0000000000000001");
            pay.addProperty("partnerid", "1600000001");
            pay.addProperty("prepayid", prepayId);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", token(16));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This sign is 32 random characters. WeChat Pay's APP payment expects a sign computed
            // over the other six fields with the merchant's API key.
            pay.addProperty("sign", token(32));
            result.add("payParam", pay);
        }
        return result;
    }

    /** A member card may be bought for another user (the consignee); everything else for oneself. */
    private JsonObject consignee(JsonObject user, String consigneeId) {
        if (consigneeId == null || consigneeId.isEmpty()) return user;
        JsonObject consignee = server.userById(consigneeId);
        if (consignee == null) throw new BackendServer.Failure(BackendServer.ERROR, "用户不存在");
        return consignee;
    }

    /**
     * The payment provider's notice that an order was paid: the amount must be the order's, and
     * the order is settled once.
     */
    private Object notified(BackendServer.Call call, String method, boolean success, long paid) {
        String outTradeNo = call.bodyString("out_trade_no");
        List<JsonObject> placed = new ArrayList<>();
        long total = 0;
        for (JsonObject order : orders) {
            if (order.get("outTradeNo").getAsString().equals(outTradeNo) && method.equals(string(order, "paymentMethod"))) {
                placed.add(order);
                total += order.get("totalFee").getAsLong();
            }
        }
        if (placed.isEmpty()) throw new BackendServer.Failure(BackendServer.ERROR, "订单不存在");
        if (!success || paid != total) throw new BackendServer.Failure(BackendServer.ERROR, "支付未完成");
        for (JsonObject order : placed) {
            if (order.get("orderStatus").getAsInt() == UNPAID) settle(order);
        }
        return null;
    }

    /** Marks the order paid and gives what it bought: balance for coins, the product otherwise. */
    private void settle(JsonObject order) {
        JsonObject user = server.userById(order.get("userId").getAsString());
        int type = order.get("productType").getAsInt();
        String id = order.get("productId").getAsString();
        order.addProperty("orderStatus", type == BOOK ? PAID : COMPLETED);
        order.addProperty("orderFinishTime", now());
        if (type == BALANCE) {
            user.addProperty("userBalance", user.get("userBalance").getAsLong() + balanceProducts.get(id).get("productValue").getAsLong());
            return;
        }
        JsonObject owner = consignee(user, string(order, "consigneeId"));
        BackendServer.grant(owner, new Product(type, id, null, 0, 0).grant());
        if (type == VIP) extendVip(owner, vipProducts.get(id));
    }

    private static void extendVip(JsonObject user, JsonObject card) {
        if (!user.has("vipInfo") || !user.get("vipInfo").isJsonObject()) user.add("vipInfo", new JsonObject());
        JsonObject vip = user.getAsJsonObject("vipInfo");
        String endField = card.get("endField").getAsString();
        Calendar end = Calendar.getInstance();
        try {
            Date current = string(vip, endField) == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(string(vip, endField));
            if (current != null && current.after(end.getTime())) end.setTime(current);
        } catch (java.text.ParseException ignored) {
        }
        end.add(Calendar.MONTH, card.get("months").getAsInt());
        vip.addProperty(card.get("card").getAsString(), true);
        vip.addProperty(endField, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end.getTime()));
    }

    /** Buys an album with the balance (knowledge coins): refused when the balance is short. */
    private Object purchaseAlbum(BackendServer.Call call) {
        JsonObject user = call.user();
        Product album = product(ALBUM, call.bodyString("albumId"), user);
        if (BackendServer.owns(user, album.grant())) throw new BackendServer.Failure(BackendServer.ERROR, "您已购买过该课程");
        long balance = user.get("userBalance").getAsLong();
        if (balance < album.price) throw new BackendServer.Failure(BackendServer.ERROR, "余额不足，请先充值");
        user.addProperty("userBalance", balance - album.price);
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++));
        order.addProperty("userId", userId(user));
        order.addProperty("productType", ALBUM);
        order.addProperty("productId", album.id);
        order.addProperty("productQuantity", 1);
        order.addProperty("totalFee", album.price);
        order.addProperty("orderType", 1);
        order.addProperty("orderStatus", UNPAID);
        order.addProperty("orderCreateTime", now());
        order.addProperty("paymentMethod", BALANCE_PAY);
        order.addProperty("clientOs", "android");
        orders.add(order);
        settle(order);
        return null;
    }

    /** Takes a free live column; one with a price has to be ordered and paid. */
    private Object purchaseFreeColumn(BackendServer.Call call) {
        JsonObject user = call.user();
        Product column = product(COLUMN, call.param("columnId"), user);
        if (column.price != 0) throw new BackendServer.Failure(BackendServer.ERROR, "该课程需付费购买");
        BackendServer.grant(user, column.grant());
        return null;
    }

    /** The user's orders in one state, newest first, paged; a book order carries its book. */
    private Object orderPage(BackendServer.Call call) {
        JsonObject user = call.user();
        int status = Integer.parseInt(call.query("orderStatus"));
        List<JsonObject> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (order.get("userId").getAsString().equals(userId(user)) && order.get("orderStatus").getAsInt() == status) {
                JsonObject view = order.deepCopy();
                if (order.get("productType").getAsInt() == BOOK) view.add("book", books.get(order.get("productId").getAsString()));
                found.add(view);
            }
        }
        return BackendServer.page(call, found);
    }

    /**
     * The express lookup, in the express service's own answer (status "0" with the steps): the
     * number ("no") is the tracking number and, after a colon, the last four digits of the
     * receiver's phone. An unknown number answers "201", a wrong phone "205" (nothing found).
     * Being outside the envelope, it goes back as bytes.
     */
    private Object expressTrace(BackendServer.Call call) {
        call.user();
        String[] no = String.valueOf(call.bodyString("no")).split(":");
        JsonObject answer = new JsonObject();
        JsonArray steps = no.length == 2 ? express.getAsJsonArray(no[0]) : null;
        String tel = null;
        for (JsonObject order : orders) {
            if (no[0].equals(string(order, "expressNo"))) tel = string(order, "addressTel");
        }
        if (steps == null || tel == null) {
            answer.addProperty("status", "201");
            answer.addProperty("msg", "快递单号错误");
        } else if (!tel.endsWith(no[1])) {
            answer.addProperty("status", "205");
            answer.addProperty("msg", "没有信息");
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("number", no[0]);
            result.addProperty("type", call.bodyString("type"));
            result.add("list", steps.deepCopy());
            answer.addProperty("status", "0");
            answer.addProperty("msg", "ok");
            answer.add("result", result);
        }
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Refunds the user's paid order of that product (in that group, when one is named): the
     * product is taken back and a balance payment returns to the balance. A book already shipped,
     * or coins bought, are not refunded here.
     */
    private Object refund(BackendServer.Call call) {
        JsonObject user = call.user();
        String type = call.bodyString("productType"), id = call.bodyString("productId"), groupId = call.bodyString("orderGroupId");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            int status = order.get("orderStatus").getAsInt();
            if (!order.get("userId").getAsString().equals(userId(user)) || !order.get("productType").getAsString().equals(type)
                    || !order.get("productId").getAsString().equals(id) || (groupId != null && !groupId.equals(string(order, "orderGroupId")))
                    || (status != PAID && status != COMPLETED)) {
                continue;
            }
            if (order.get("productType").getAsInt() == BALANCE) throw new BackendServer.Failure(BackendServer.ERROR, "充值订单不支持退款");
            order.addProperty("orderStatus", REFUNDED);
            order.addProperty("orderRefundTime", now());
            if (BALANCE_PAY.equals(string(order, "paymentMethod"))) {
                user.addProperty("userBalance", user.get("userBalance").getAsLong() + order.get("totalFee").getAsLong());
            }
            JsonObject owner = consignee(user, string(order, "consigneeId"));
            if (owner.has("bought")) owner.getAsJsonArray("bought").remove(new JsonPrimitive(new Product(order.get("productType").getAsInt(), id, null, 0, 0).grant()));
            return null;
        }
        throw new BackendServer.Failure(BackendServer.ERROR, "没有可退款的订单");
    }

    // ---- helpers ----

    private String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String string(JsonObject o, String field) {
        return BackendServer.string(o, field);
    }

    private static long longOr(JsonObject o, String field) {
        JsonElement value = o.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private static String userId(JsonObject user) {
        return user.get("userId").getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
