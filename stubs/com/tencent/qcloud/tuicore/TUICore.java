// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore): the in-process event bus between the app and the
// kit's modules, and the kit's routes to its screens and services. Events are dispatched for real, in the
// caller's thread, to every receiver registered under the same key and subKey. The kit's screens and services
// (chat screens, calling) are not here: a route or service call is logged and goes no further.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class TUICore {

    private static final String TAG = "TUICore";

    private static final Map<String, List<ITUINotification>> EVENTS = new HashMap<>();

    private static String eventKey(String key, String subKey) {
        return key + "\u0000" + subKey;
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (key == null || subKey == null || notification == null) {
            return;
        }
        synchronized (EVENTS) {
            List<ITUINotification> list = EVENTS.get(eventKey(key, subKey));
            if (list == null) {
                list = new ArrayList<>();
                EVENTS.put(eventKey(key, subKey), list);
            }
            if (!list.contains(notification)) {
                list.add(notification);
            }
        }
    }

    /** Removes the receiver from every key it was registered under. */
    public static void unRegisterEvent(ITUINotification notification) {
        synchronized (EVENTS) {
            for (List<ITUINotification> list : EVENTS.values()) {
                list.remove(notification);
            }
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> receivers;
        synchronized (EVENTS) {
            List<ITUINotification> list = EVENTS.get(eventKey(key, subKey));
            receivers = list == null ? new ArrayList<ITUINotification>() : new ArrayList<>(list);
        }
        Log.i(TAG, "notifyEvent: " + key + "/" + subKey + " -> " + receivers.size() + " receiver(s)");
        for (ITUINotification receiver : receivers) {
            receiver.onNotifyEvent(key, subKey, param);
        }
    }

    /** Logs "startActivity: NAME {key=value, ...}" (keys sorted); the kit's screens are not here. */
    public static void startActivity(String activityName, Bundle param) {
        Log.i(TAG, "startActivity: " + activityName + " " + describe(param));
    }

    /** Logs "callService: SERVICE.METHOD {key=value, ...}" and answers null; the kit's services are not here. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        StringBuilder sb = new StringBuilder("{");
        if (param != null) {
            for (String k : new TreeSet<>(param.keySet())) {
                Object v = param.get(k);
                sb.append(sb.length() > 1 ? ", " : "").append(k).append('=')
                        .append(v instanceof Object[] ? java.util.Arrays.toString((Object[]) v) : String.valueOf(v));
            }
        }
        Log.i(TAG, "callService: " + serviceName + "." + method + " " + sb.append('}'));
        return null;
    }

    private static String describe(Bundle bundle) {
        StringBuilder sb = new StringBuilder("{");
        if (bundle != null) {
            for (String k : new TreeSet<>(bundle.keySet())) {
                sb.append(sb.length() > 1 ? ", " : "").append(k).append('=').append(bundle.get(k));
            }
        }
        return sb.append('}').toString();
    }
}
