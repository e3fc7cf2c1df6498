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
