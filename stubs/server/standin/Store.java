// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's in-memory store, seeded from stubs/server/data.json; writes last for the run.
 */
public class Store {
    public static final Path SEED = Paths.get("stubs", "server", "data.json");

    public JsonObject root;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Uploaded files by path ("files/uploads/…"). */
    public final Map<String, byte[]> files = new HashMap<>();

    public Store(JsonObject root) {
        this.root = root;
    }

    public static Store seeded() throws IOException {
        return new Store(read());
    }

    /** Back to the seed, with no token given. */
    public void reset() throws IOException {
        root = read();
        tokens.clear();
        files.clear();
    }

    private static JsonObject read() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(SEED), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public JsonArray list(String name) {
        return root.getAsJsonArray(name);
    }

    /** A copy of a list, taken while no answer is being computed (for tests on another thread). */
    public synchronized JsonArray copy(String name) {
        return list(name).deepCopy();
    }

    public JsonObject app() {
        return root.getAsJsonObject("app");
    }

    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- paid state: the seed has none, and nothing in the stand-in sets it; only a test's own call does

    /** Makes the user a member until the given date (yyyy-MM-dd). */
    public synchronized void makeVip(long customerId, String until) {
        JsonObject user = find("users", "customerId", String.valueOf(customerId));
        user.addProperty("hasVip", true);
        user.addProperty("haveVipPermissions", true);
        user.addProperty("vipExpirationTime", until);
    }

    /** Records that the user bought the article. */
    public synchronized void buy(long customerId, long articleId) {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("customerId", customerId);
        purchase.addProperty("articleId", articleId);
        purchase.addProperty("time", Club.now());
        list("purchases").add(purchase);
    }

    /** Records that the user bought the course package, in the class (null: none chosen yet). */
    public synchronized void enrol(long customerId, long packageId, Long classId) {
        JsonObject enrolment = new JsonObject();
        enrolment.addProperty("customerId", customerId);
        enrolment.addProperty("packageId", packageId);
        enrolment.addProperty("classId", classId);
        list("enrolments").add(enrolment);
    }

    /** Gives the user a new token. */
    public String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    public JsonObject userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }
}
