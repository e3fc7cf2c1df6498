// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import static standin.Club.idOf;
import static standin.Club.is;
import static standin.Club.me;
import static standin.Club.need;
import static standin.Club.now;
import static standin.Club.num;
import static standin.Club.str;

/**
 * The points mall, shipping addresses and orders (xtapi/integral/…), insurance (xtapi/insurance/…),
 * finance (xtapi/marketIndex/…) and the signed contract (xtapi/my/contract). Store lists: "goods"
 * {id, goodsName, goodsDetail, integral, stock, showImgs, detailImgs}; "points" {customerId,
 * integral}, a user without one has 0; "addresses" {id, customerId, receiveName, receivePhone,
 * receiveAddress (province/city/district), detailedAddress}; "orders" {id, customerId, goodsId,
 * goodsName, goodsNum, integral (each), orderTotalPoints, integralDetail, receiveId and the
 * address as it was, orderTime}; "familyMembers" {id, customerId, name, sex, birthday, relation
 * 0 self/1 spouse/3 child/4 other}; "policies" {id, customerId, familyMemberId, policyholderName,
 * beneficiary, productName, effectiveDate, expiringDate, basisSumAssured, yearPayInsuranceCost,
 * the COVERAGE amounts, createdTime, modifiedTime}; "insuranceAdvisers" {adviserId (a user),
 * customers, counselorWxAccount, counselorWxUrl}; "wealthProjects" {id, wealthName, introduction,
 * showImg, isVipPrivileges}; "marketIndexes" {name, close, previousClose}; "contractFiles"
 * {packageId, file}: the picture of a package's signed contract (signatures are Learning's).
 */
public class Mall {
    /** The indexes the finance screen shows, named as IndexEntity's fields. */
    static final String[] INDEXES = {"上证指数", "深证成指", "创业板指", "沪深300", "中证500", "中小板指"};
    static final String[] ADDRESS = {"receiveName", "receivePhone", "receiveAddress", "detailedAddress"};
    static final String[] POLICY = {"policyholderName", "familyMemberId", "beneficiary", "productName",
            "effectiveDate", "expiringDate", "basisSumAssured", "yearPayInsuranceCost"};
    static final String[] MEMBER = {"birthday", "name", "sex", "relation"};
    /** Coverage amounts a policy shows (the forms never send them; 0 when not stored). */
    static final String[] COVERAGE = {"accidentalDeathInsurance", "criticalIllnessCoverage", "medicalInsurance", "sicknessDeathSumAssured"};

    private final Club club;

    private Mall(Club club) {
        this.club = club;
    }

    static void register(StandInServer server) {
        Mall m = new Mall(new Club(server));
        String at = "xtapi/integral/", ins = "xtapi/insurance/";
        server.signedIn(at + "findGoodsList", m::goodsList);
        server.signedIn(at + "findGoodsByGoodsId", call -> m.goodsDetail(m.goods(call)));
        server.signedIn(at + "addOrder", m::redeem);
        // ApiService declares "xtapi/integral//findOrderList"; OkHttp and the server keep the double slash.
        server.signedIn(at + "/findOrderList", m::orders);
        server.signedIn(at + "findShippingAddress", m::addresses);
        server.signedIn(at + "addShippingAddress", m::addAddress);
        server.signedIn(at + "updateShippingAddress", m::updateAddress);
        server.signedIn(ins + "findMyInsurance", m::insurance);
        server.signedIn(ins + "findFamilyMemberAll", call -> m.members(me(call)));
        server.signedIn(ins + "addPolicy", m::addPolicy);
        server.signedIn(ins + "updatePolicy", m::updatePolicy);
        server.signedIn(ins + "deletePolicy", m::deletePolicy);
        server.signedIn(ins + "addFamilyMember", m::addMember);
        server.signedIn(ins + "updateFamilyMember", m::updateMember);
        server.open("xtapi/marketIndex/findWealthProject", m::wealthProjects);
        server.open("xtapi/marketIndex/getMarketIndex", m::marketIndex);
        server.signedIn("xtapi/my/contract", m::contract);
    }

    // ---- goods and orders

    /** A page of the goods by id. */
    Object goodsList(Call call) {
        List<JsonObject> goods = club.where("goods", g -> true);
        goods.sort(Comparator.comparingLong(club::id));
        JsonObject data = new JsonObject();
        data.add("list", Club.page(goods, call).rows(this::goodsRow));
        return data;
    }

    JsonObject goods(Call call) {
        return need(club.byId("goods", idOf(call.string("goodsId"))), "商品");
    }

    JsonObject goodsRow(JsonObject g) {
        JsonObject row = new JsonObject();
        row.addProperty("id", club.id(g));
        row.addProperty("goodsName", str(g, "goodsName"));
        row.addProperty("goodsDetail", str(g, "goodsDetail"));
        row.addProperty("integral", num(g, "integral"));
        row.add("showImgs", club.images(g.get("showImgs")));
        return row;
    }

    JsonObject goodsDetail(JsonObject g) {
        JsonObject row = goodsRow(g);
        row.add("detailImgs", club.images(g.get("detailImgs")));
        return row;
    }

    /** Exchanges goodsNum of the goods at the stored price for points, to one of the user's addresses; answers the goods. */
    Object redeem(Call call) {
        long me = me(call);
        JsonObject goods = goods(call);
        int count = call.integer("goodsNum", 0);
        if (count < 1) {
            throw new Refusal(1, "未选择商品数量");
        }
        JsonObject address = mine("addresses", idOf(call.string("receiveId")), me);
        if (address == null) {
            throw new Refusal(1, "请选择收货地址");
        }
        if (goods.has("stock") && num(goods, "stock") < count) {
            throw new Refusal(1, num(goods, "stock") == 0 ? "商品已兑完" : "库存不足，仅剩" + num(goods, "stock") + "件");
        }
        long total = num(goods, "integral") * count;
        JsonObject points = points(me);
        long balance = num(points, "integral");
        if (balance < total) {
            throw new Refusal(1, "积分不足，需要" + total + "积分，当前" + balance + "积分");
        }
        points.addProperty("integral", balance - total);
        if (goods.has("stock")) {
            goods.addProperty("stock", num(goods, "stock") - count);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId("orders", 1501));
        order.addProperty("customerId", me);
        order.addProperty("goodsId", club.id(goods));
        order.addProperty("goodsName", str(goods, "goodsName"));
        order.addProperty("goodsNum", count);
        order.addProperty("integral", num(goods, "integral"));
        order.addProperty("orderTotalPoints", total);
        order.addProperty("integralDetail", call.integer("integralDetail", 2));
        order.addProperty("receiveId", club.id(address));
        for (String key : ADDRESS) {
            order.addProperty(key, str(address, key));
        }
        order.addProperty("orderTime", now());
        club.list("orders").add(order);
        // ExchangeActivity takes an empty message for a success and shows any other as a refusal
        return new StandInServer.Worded("", goodsDetail(goods));
    }

    /** The user's points entry, made with 0 when there is none. */
    JsonObject points(long me) {
        JsonObject p = club.where("points", o -> is(o, "customerId", me)).stream().findFirst().orElse(null);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("customerId", me);
            p.addProperty("integral", 0);
            club.list("points").add(p);
        }
        return p;
    }

    /** A page of the user's orders, newest first, and up to 4 goods in stock the user never ordered. */
    Object orders(Call call) {
        long me = me(call);
        List<JsonObject> orders = club.where("orders", o -> is(o, "customerId", me));
        orders.sort(Comparator.comparing((JsonObject o) -> str(o, "orderTime")).thenComparingLong(club::id).reversed());
        JsonObject data = new JsonObject();
        data.add("orderList", Club.page(orders, call).rows(o -> {
            JsonObject goods = club.byId("goods", num(o, "goodsId")), row = new JsonObject();
            row.addProperty("goodsName", str(o, "goodsName"));
            row.addProperty("orderTime", str(o, "orderTime"));
            row.addProperty("orderTotalPoints", String.valueOf(num(o, "orderTotalPoints")));
            row.addProperty("receiveAddress", (str(o, "receiveAddress") + " " + str(o, "detailedAddress")).trim());
            row.add("showImgs", goods == null ? new JsonArray() : club.images(goods.get("showImgs")));
            return row;
        }));
        JsonArray recommended = new JsonArray();
        club.where("goods", g -> (!g.has("stock") || num(g, "stock") > 0)
                        && orders.stream().noneMatch(o -> is(o, "goodsId", club.id(g))))
                .stream().limit(4).forEach(g -> recommended.add(goodsRow(g)));
        data.add("goodsList", recommended);
        return data;
    }

    // ---- addresses

    Object addresses(Call call) {
        long me = me(call);
        JsonArray list = new JsonArray();
        club.where("addresses", a -> is(a, "customerId", me)).forEach(a -> list.add(addressRow(a)));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    JsonObject addressRow(JsonObject a) {
        JsonObject row = new JsonObject();
        row.addProperty("id", club.id(a));
        for (String key : ADDRESS) {
            row.addProperty(key, str(a, key));
        }
        return row;
    }

    Object addAddress(Call call) {
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId("addresses", 1101));
        a.addProperty("customerId", me(call));
        for (String key : ADDRESS) {
            a.addProperty(key, "");
        }
        copy(call, a, ADDRESS);
        checkAddress(a);
        club.list("addresses").add(a);
        return addressRow(a);
    }

    /** Changes the fields sent with a value: the edit screen leaves out (or sends empty) the ones not touched. */
    Object updateAddress(Call call) {
        JsonObject a = need(mine("addresses", idOf(call.string("receiveId")), me(call)), "收货地址"), changed = a.deepCopy();
        copy(call, changed, ADDRESS);
        checkAddress(changed);
        changed.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        return addressRow(a);
    }

    private static void checkAddress(JsonObject a) {
        if (str(a, "receiveName").isEmpty() || str(a, "receivePhone").isEmpty() || str(a, "detailedAddress").isEmpty()) {
            throw new Refusal(1, "收货人或其他不能为空");
        }
        if (!str(a, "receivePhone").matches("1\\d{10}")) {
            throw new Refusal(1, "请输入正确的手机号");
        }
    }

    // ---- insurance

    /** The user's adviser (a user named in "insuranceAdvisers"), family and policies. */
    Object insurance(Call call) {
        long me = me(call);
        JsonObject adviser = club.where("insuranceAdvisers", a -> holds(a.get("customers"), me)).stream().findFirst().orElse(null);
        JsonObject person = adviser == null ? null : club.user(num(adviser, "adviserId"));
        JsonObject data = new JsonObject();
        data.addProperty("adviserName", person == null ? "" : str(person, "nickname"));
        data.addProperty("adviserMobile", person == null ? "" : str(person, "phone"));
        data.addProperty("counselorWxAccount", adviser == null ? "" : str(adviser, "counselorWxAccount"));
        data.addProperty("counselorWxUrl", adviser == null || str(adviser, "counselorWxUrl").isEmpty() ? "" : club.url(str(adviser, "counselorWxUrl")));
        data.add("familyMemberList", members(me));
        JsonArray policies = new JsonArray();
        club.where("policies", p -> is(p, "customerId", me)).forEach(p -> policies.add(policyRow(p)));
        data.add("policyInformationList", policies);
        return data;
    }

    JsonArray members(long me) {
        JsonArray out = new JsonArray();
        club.where("familyMembers", f -> is(f, "customerId", me)).forEach(f -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(club.id(f)));
            row.addProperty("name", str(f, "name"));
            row.addProperty("relation", num(f, "relation"));
            row.addProperty("sex", str(f, "sex"));
            row.addProperty("birthday", str(f, "birthday"));
            out.add(row);
        });
        return out;
    }

    JsonObject policyRow(JsonObject p) {
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(club.id(p)));
        row.addProperty("customerId", String.valueOf(num(p, "customerId")));
        row.addProperty("familyMemberId", p.has("familyMemberId") ? String.valueOf(num(p, "familyMemberId")) : "");
        for (String key : new String[]{"policyholderName", "beneficiary", "productName", "effectiveDate", "expiringDate", "createdTime"}) {
            row.addProperty(key, str(p, key));
        }
        row.addProperty("basisSumAssured", String.valueOf(num(p, "basisSumAssured")));
        row.addProperty("yearPayInsuranceCost", String.valueOf(num(p, "yearPayInsuranceCost")));
        for (String key : COVERAGE) {
            row.addProperty(key, num(p, key));
        }
        row.addProperty("insurancePolicyStatus", status(p));
        row.add("modifiedTime", p.get("modifiedTime"));
        return row;
    }

    /** 未生效 before the effective date, 已过期 after the expiring date, else 保障中 (dates yyyy-MM-dd). */
    static String status(JsonObject p) {
        String today = LocalDate.now().toString(), from = str(p, "effectiveDate"), to = str(p, "expiringDate");
        if (!from.isEmpty() && today.compareTo(from) < 0) {
            return "未生效";
        }
        return !to.isEmpty() && today.compareTo(to) > 0 ? "已过期" : "保障中";
    }

    Object addPolicy(Call call) {
        long me = me(call);
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId("policies", 1301));
        p.addProperty("customerId", me);
        copy(call, p, POLICY);
        checkPolicy(p, call, me);
        p.addProperty("createdTime", now());
        club.list("policies").add(p);
        return null;
    }

    /** Changes the fields sent with a value (the edit screen sends familyMemberId only when re-picked). */
    Object updatePolicy(Call call) {
        long me = me(call);
        JsonObject p = need(mine("policies", idOf(call.string("id")), me), "保单"), changed = p.deepCopy();
        copy(call, changed, POLICY);
        checkPolicy(changed, call, me);
        changed.addProperty("modifiedTime", now());
        changed.entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        return null;
    }

    Object deletePolicy(Call call) {
        remove("policies", call, "保单");
        return null;
    }

    /** A policy names its product, insures a member of the user's family (when one is sent), has whole amounts and ends after it starts. */
    private void checkPolicy(JsonObject p, Call call, long me) {
        if (str(p, "productName").isEmpty()) {
            throw new Refusal(1, "保险产品名称不能为空");
        }
        if (call.params.has("familyMemberId") && !str(p, "familyMemberId").isEmpty()) {
            p.addProperty("familyMemberId", club.id(need(mine("familyMembers", idOf(str(p, "familyMemberId")), me), "家庭成员")));
        }
        for (String key : new String[]{"basisSumAssured", "yearPayInsuranceCost"}) {
            if (!str(p, key).matches("\\d*")) {
                throw new Refusal(1, "保额和保费须为整数");
            }
        }
        String from = str(p, "effectiveDate"), to = str(p, "expiringDate");
        if (!from.isEmpty() && !to.isEmpty() && to.compareTo(from) < 0) {
            throw new Refusal(1, "到期日期不能早于生效日期");
        }
    }

    Object addMember(Call call) {
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId("familyMembers", 1201));
        f.addProperty("customerId", me(call));
        copy(call, f, MEMBER);
        checkMember(f);
        club.list("familyMembers").add(f);
        return null;
    }

    Object updateMember(Call call) {
        JsonObject f = need(mine("familyMembers", idOf(call.string("id")), me(call)), "家庭成员"), changed = f.deepCopy();
        copy(call, changed, MEMBER);
        checkMember(changed);
        changed.entrySet().forEach(e -> f.add(e.getKey(), e.getValue()));
        return null;
    }

    private static void checkMember(JsonObject f) {
        if (str(f, "name").isEmpty()) {
            throw new Refusal(1, "姓名不能为空");
        }
    }

    /** Removes the user's entry named by id and gives it back. */
    private JsonObject remove(String list, Call call, String what) {
        JsonObject entry = need(mine(list, idOf(call.string("id")), me(call)), what);
        club.list(list).remove(entry);
        return entry;
    }

    // ---- finance

    Object wealthProjects(Call call) {
        List<JsonObject> projects = club.where("wealthProjects", w -> true);
        projects.sort(Comparator.comparingLong(club::id));
        JsonArray out = new JsonArray();
        projects.forEach(w -> {
            JsonObject row = new JsonObject();
            row.addProperty("wealthName", str(w, "wealthName"));
            row.addProperty("introduction", str(w, "introduction"));
            row.addProperty("showImg", str(w, "showImg").isEmpty() ? "" : club.url(str(w, "showImg")));
            row.addProperty("isVipPrivileges", num(w, "isVipPrivileges"));
            out.add(row);
        });
        return out;
    }

    /** One row holding each index as [close, change, " change%"] from its close and previous close. */
    Object marketIndex(Call call) {
        JsonObject row = new JsonObject();
        for (String name : INDEXES) {
            JsonObject index = club.where("marketIndexes", i -> str(i, "name").equals(name)).stream().findFirst().orElse(null);
            JsonArray values = new JsonArray();
            if (index == null) {
                values.add("--");
                values.add("");
                values.add("");
            } else {
                double close = index.get("close").getAsDouble(), before = index.get("previousClose").getAsDouble(), change = close - before;
                values.add(String.format(Locale.ROOT, "%.2f", close));
                values.add(String.format(Locale.ROOT, "%+.2f", change));
                values.add(String.format(Locale.ROOT, " %+.2f%%", before == 0 ? 0 : change * 100 / before));
            }
            row.add(name, values);
        }
        JsonArray data = new JsonArray();
        data.add(row);
        return data;
    }

    // ---- contract

    /** The picture of the user's latest signed contract; null when the user signed none. */
    Object contract(Call call) {
        long me = me(call);
        return club.where("contractSignatures", s -> is(s, "customerId", me)).stream()
                .sorted(Comparator.comparing((JsonObject s) -> str(s, "signedTime")).reversed())
                .map(s -> club.where("contractFiles", f -> is(f, "packageId", num(s, "packageId"))).stream().findFirst().orElse(null))
                .filter(Objects::nonNull)
                .map(f -> club.url(str(f, "file")))
                .findFirst().orElse(null);
    }

    // ---- helpers

    /** The user's entry of a list by id, or null. */
    private JsonObject mine(String list, Long id, long me) {
        JsonObject entry = club.byId(list, id);
        return entry != null && is(entry, "customerId", me) ? entry : null;
    }

    /** Whether a stored list of ids holds the id. */
    private static boolean holds(JsonElement ids, long id) {
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                if (e.getAsLong() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private long nextId(String list, long first) {
        return club.where(list, o -> true).stream().mapToLong(club::id).max().orElse(first - 1) + 1;
    }

    /** Puts the keys sent with a non-empty value into the entry: numbers as sent, text trimmed. */
    private static void copy(Call call, JsonObject into, String... keys) {
        for (String key : keys) {
            JsonElement e = call.params.get(key);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) {
                into.add(key, e.getAsJsonPrimitive().isNumber() ? e : new JsonPrimitive(e.getAsString().trim()));
            }
        }
    }
}
