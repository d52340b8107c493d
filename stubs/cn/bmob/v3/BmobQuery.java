// Stand-in for the Bmob cloud SDK (cn.bmob.v3): a query on a table of the local backend. The table comes from the
// listener's type argument (or the class given to count); rows match every addWhereEqualTo and every and(...)
// sub-query; results keep insertion order, skip then limit (10 when unset), as fresh instances.
package cn.bmob.v3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

public class BmobQuery<T> {

    private final Map<String, Object> where = new LinkedHashMap<>();
    private final List<BmobQuery<T>> and = new ArrayList<>();
    private int limit = 10;
    private int skip = 0;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        where.put(key, value);
        return this;
    }

    public BmobQuery<T> and(List<BmobQuery<T>> queries) {
        and.addAll(queries);
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(FindListener<T> listener) {
        // This stub reads the local file on the calling thread and defers only the callback, while
        // the real SDK queries the Bmob server.
        LocalStore.deliver(() -> {
            Class<T> type = (Class<T>) LocalStore.typeOf(listener, FindListener.class);
            List<T> result = new ArrayList<>();
            List<JsonObject> rows = matching(type);
            for (int i = skip; i < rows.size() && result.size() < limit; i++) {
                result.add(LocalStore.toBean(rows.get(i), type));
            }
            return result;
        }, listener::done);
    }

    @SuppressWarnings("unchecked")
    public void getObject(String objectId, QueryListener<T> listener) {
        LocalStore.deliver(() -> {
            Class<T> type = (Class<T>) LocalStore.typeOf(listener, QueryListener.class);
            return LocalStore.toBean(LocalStore.row(LocalStore.table(type), objectId), type);
        }, listener::done);
    }

    public void count(Class<T> type, CountListener listener) {
        LocalStore.deliver(() -> matching(type).size(), listener::done);
    }

    private List<JsonObject> matching(Class<?> type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : LocalStore.all(LocalStore.table(type))) {
            if (matches(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private boolean matches(JsonObject row) {
        for (Map.Entry<String, Object> condition : where.entrySet()) {
            JsonElement value = LocalStore.GSON.toJsonTree(condition.getValue());
            if (!value.equals(row.get(condition.getKey()))) {
                return false;
            }
        }
        for (BmobQuery<T> query : and) {
            if (!query.matches(row)) {
                return false;
            }
        }
        return true;
    }
}
