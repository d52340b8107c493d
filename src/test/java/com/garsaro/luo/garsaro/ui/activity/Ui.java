/*
 * Robolectric helpers for the account-screen tests: they drive the main looper, read back the
 * latest toast, dialog and started activity, and create or query user rows through the Bmob
 * client. Every helper that acts ends by idling the looper, so posted work and listener callbacks
 * have run before a test asserts. The readers rely on Robolectric's global shadow state, so they
 * always report the most recent toast, dialog or intent of the running test.
 */
package com.garsaro.luo.garsaro.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.UserBean;
import com.garsaro.luo.garsaro.ui.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the account screens' tests. */
public class Ui {

    public static void idle() {
        // Runs the tasks on the main looper that are due now; tasks posted with a delay stay
        // queued because the clock is not advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text (the app's toast_text view or plain text). */
    public static String toast() {
        // When no toast was shown, both the view and the text lookups stay null and the method
        // falls back to the text that Robolectric recorded.
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        // Custom toasts carry a view with tv_toast_message, while plain toasts do not, so this
        // lookup decides which source supplies the text.
        TextView text = view == null ? null : view.findViewById(R.id.tv_toast_message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static String started(Activity a) {
        // getNextStartedActivity consumes the intent, so a second call returns the next one or
        // null, and each click can be checked on its own.
        android.content.Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static void confirm() {
        // Assumes a dialog is showing; with none, dialog() is null and this line throws
        // NullPointerException.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static LoginActivity login(String phone, String psw, boolean agreed) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_psw)).setText(psw);
        ((CheckBox) a.findViewById(R.id.ck_app_use_tip)).setChecked(agreed);
        a.findViewById(R.id.btn_login).performClick();
        // Lets the login request and its callback finish before the caller reads the toast or the
        // started activity.
        idle();
        return a;
    }

    public static List<UserBean> users(String username) {
        List<UserBean> rows = new ArrayList<>();
        new BmobQuery<UserBean>().addWhereEqualTo("username", username).findObjects(new FindListener<UserBean>() {
            @Override
            public void done(List<UserBean> list, BmobException e) {
                // The list is filled only if the callback has run by the time idle() returns;
                // otherwise the caller sees an empty list.
                rows.addAll(list);
            }
        });
        idle();
        return rows;
    }

    public static UserBean signUp(String phone, String psw, String sex, boolean disable) {
        UserBean user = new UserBean();
        user.setUsername(phone);
        user.setPassword(psw);
        user.setSex(sex);
        user.setDisable(disable);
        // The listener ignores the result and any error, so the caller gets the same bean back,
        // and after idle() tests read its object id from it.
        user.signUp(new SaveListener<UserBean>() {
            @Override
            public void done(UserBean result, BmobException e) {
            }
        });
        idle();
        return user;
    }
}
