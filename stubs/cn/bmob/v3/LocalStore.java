// Stand-in for the Bmob cloud SDK (cn.bmob.v3): the local backend behind it. Tables of JSON rows keyed by the bean's
// simple class name (_User for BmobUser subclasses), columns = Java field names, kept in one file under the app's
// files dir; an empty store is filled from the configuration rows of bmob-seed.json. Results reach the callers on
// the main thread.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.BiConsumer;

import cn.bmob.v3.exception.BmobException;

final class LocalStore {

    static final Gson GSON = new Gson();
    private static final String ID = "objectId", CREATED = "createdAt", UPDATED = "updatedAt";
    private static final Random RANDOM = new Random();

    private static File file;
    private static JsonObject tables = new JsonObject();
    private static String currentUserId;

    interface Op<R> {
        R run() throws BmobException;
    }

    private LocalStore() {
    }

    /** Opens the store of this app (Bmob.initialize); an empty one gets the seed rows. */
    static synchronized void open(Context context) {
        file = new File(context.getFilesDir(), "bmob.json");
        currentUserId = null;
        tables = new JsonObject();
        try {
            if (file.exists()) {
                JsonObject root = read(new FileInputStream(file));
                tables = root.getAsJsonObject("tables");
                JsonElement current = root.get("currentUser");
                currentUserId = current == null || current.isJsonNull() ? null : current.getAsString();
            } else {
                InputStream seed = LocalStore.class.getResourceAsStream("/bmob-seed.json");
                String time = now();
                if (seed != null) {
                    for (Map.Entry<String, JsonElement> table : read(seed).entrySet()) {
                        for (JsonElement row : table.getValue().getAsJsonArray()) {
                            JsonObject r = row.getAsJsonObject();
                            if (!r.has(ID)) {
                                r.addProperty(ID, newId());
                            }
                            r.addProperty(CREATED, time);
                            r.addProperty(UPDATED, time);
                            rows(table.getKey()).add(r);
                        }
                    }
                }
                persist();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bmob local store: " + e, e);
        }
    }

    /** Runs op now and hands its result (or its error) to the callback on the main thread. */
    static <R> void deliver(Op<R> op, BiConsumer<R, BmobException> callback) {
        // In this stub, op runs synchronously under the class lock, so the caller blocks until the
        // file is written and only the callback waits for the main looper. The real SDK does its
        // network work off the caller's thread.
        R result = null;
        BmobException error = null;
        try {
            synchronized (LocalStore.class) {
                result = op.run();
            }
        } catch (BmobException e) {
            error = e;
        } catch (RuntimeException e) {
            error = new BmobException(9015, String.valueOf(e));
        }
        final R r = result;
        final BmobException e = error;
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(r, e));
    }

    static String table(Class<?> type) {
        return BmobUser.class.isAssignableFrom(type) ? "_User" : type.getSimpleName();
    }

    /** The class given as type argument to base by the listener's (anonymous) class. */
    static Class<?> typeOf(Object listener, Class<?> base) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == base) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        throw new IllegalArgumentException("no table class in " + listener.getClass());
    }

    static JsonArray rows(String table) {
        if (!tables.has(table)) {
            tables.add(table, new JsonArray());
        }
        return tables.getAsJsonArray(table);
    }

    static JsonObject row(String table, String objectId) throws BmobException {
        if (objectId == null || objectId.isEmpty()) {
            throw new BmobException(9006, "objectId can't be empty.");
        }
        for (JsonElement row : rows(table)) {
            if (objectId.equals(row.getAsJsonObject().get(ID).getAsString())) {
                return row.getAsJsonObject();
            }
        }
        throw new BmobException(101, "object not found for " + objectId + ".");
    }

    /** A fresh instance of type holding the row's columns (a user's password stays in the store). */
    static <T> T toBean(JsonObject row, Class<T> type) {
        JsonObject copy = row.deepCopy();
        copy.remove("password");
        return GSON.fromJson(copy, type);
    }

    /** Adds the object as a new row; its objectId and both times are set on it. */
    static String insert(BmobObject object) {
        JsonObject row = GSON.toJsonTree(object).getAsJsonObject();
        String time = now();
        object.setObjectId(newId());
        object.setTimes(time, time);
        row.addProperty(ID, object.getObjectId());
        row.addProperty(CREATED, time);
        row.addProperty(UPDATED, time);
        rows(table(object.getClass())).add(row);
        persist();
        return object.getObjectId();
    }

    /** Writes into row objectId the fields the caller set: a field at its Java default (null, false, 0) is left alone. */
    static void update(BmobObject object, String objectId) throws BmobException {
        JsonObject row = row(table(object.getClass()), objectId);
        for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(object).getAsJsonObject().entrySet()) {
            JsonElement value = field.getValue();
            boolean unset = value.isJsonPrimitive() && (value.equals(new JsonPrimitive(false))
                    || value.getAsJsonPrimitive().isNumber() && value.getAsDouble() == 0);
            if (!unset && !field.getKey().equals(ID) && !field.getKey().equals(CREATED) && !field.getKey().equals(UPDATED)) {
                row.add(field.getKey(), value);
            }
        }
        String time = now();
        row.addProperty(UPDATED, time);
        object.setTimes(object.getCreatedAt(), time);
        persist();
    }

    static void delete(String table, String objectId) throws BmobException {
        rows(table).remove(row(table, objectId));
        persist();
    }

    static String currentUserId() {
        return currentUserId;
    }

    static void setCurrentUserId(String objectId) {
        currentUserId = objectId;
        persist();
    }

    static List<JsonObject> all(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : rows(table)) {
            list.add(row.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject read(InputStream in) throws Exception {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void persist() {
        if (file == null) {
            return;
        }
        JsonObject root = new JsonObject();
        root.addProperty("currentUser", currentUserId);
        root.add("tables", tables);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        } catch (Exception e) {
            throw new IllegalStateException("Bmob local store: " + e, e);
        }
    }

    private static String newId() {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            id.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return id.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
