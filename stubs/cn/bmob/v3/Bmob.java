// Stand-in for the Bmob cloud SDK (cn.bmob.v3): initialising opens the local backend under the app's files dir.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

    /**
     * This stub ignores applicationId; the real Bmob SDK uses it to reach the app's cloud backend.
     */
    public static void initialize(Context context, String applicationId) {
        LocalStore.open(context);
    }
}
