// Stand-in for the Bmob cloud SDK (cn.bmob.v3): a user, a row of the local backend's _User table; sign up, log in
// by username and password, the current (logged-in) user, log out.
package cn.bmob.v3;

import com.google.gson.JsonObject;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;

public class BmobUser extends BmobObject {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Adds this user (202 when the username is taken) and makes it the current user; done gets this user. */
    @SuppressWarnings("unchecked")
    public <T> void signUp(SaveListener<T> listener) {
        LocalStore.deliver(() -> {
            for (JsonObject row : LocalStore.all("_User")) {
                if (row.has("username") && row.get("username").getAsString().equals(username)) {
                    throw new BmobException(202, "username '" + username + "' already taken.");
                }
            }
            LocalStore.setCurrentUserId(LocalStore.insert(this));
            return (T) this;
        }, listener::done);
    }

    /** Logs in the user whose username and password match (101 otherwise); done gets a T of its row. */
    @SuppressWarnings("unchecked")
    public static <T> void loginByAccount(String account, String password, LogInListener<T> listener) {
        LocalStore.deliver(() -> {
            Class<T> type = (Class<T>) LocalStore.typeOf(listener, LogInListener.class);
            // This stub matches the account against the username column only, while the real
            // loginByAccount also accepts a phone number or email.
            for (JsonObject row : LocalStore.all("_User")) {
                if (row.has("username") && row.get("username").getAsString().equals(account)
                        && row.has("password") && row.get("password").getAsString().equals(password)) {
                    LocalStore.setCurrentUserId(row.get("objectId").getAsString());
                    return LocalStore.toBean(row, type);
                }
            }
            throw new BmobException(101, "username or password incorrect.");
        }, listener::done);
    }

    /** The logged-in user as read from its row now, or null when nobody is logged in. */
    public static <T> T getCurrentUser(Class<T> type) {
        synchronized (LocalStore.class) {
            try {
                return LocalStore.toBean(LocalStore.row("_User", LocalStore.currentUserId()), type);
            } catch (BmobException e) {
                return null;
            }
        }
    }

    public static void logOut() {
        synchronized (LocalStore.class) {
            LocalStore.setCurrentUserId(null);
        }
    }
}
