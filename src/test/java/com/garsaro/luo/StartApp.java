/*
 * Runs as a single JUnit test: start() builds the first intent and opens it, then runs each step
 * of the steps property in turn. After each step it calls settle(), which runs posted work and
 * builds any activity the app started, pushing it onto screens. screens is a stack of every
 * activity opened: top() takes the newest one not finishing, and find() searches the showing
 * dialog first, then that activity's views. toastsPrinted and lastClick carry state across steps,
 * and with the looper paused nothing posted runs until settle() or a wait step advances its clock.
 */
package com.garsaro.luo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garsaro.luo.garsaro.constants.Constants;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's start: boots the app from its manifest under Robolectric and opens the launcher, or the
 * activity given by -Dactivity (with -Dextras="key=value;..." put in the intent and in the "bundle" Bundle; whole
 * numbers of up to nine digits as ints).
 * -Dsteps="type et_phone 138...; click btn_login; back; wait 2000; row Bean {json}" acts on the screen as a user would (a
 * row step writes a backend row, as its console would), following
 * each screen the app starts; clicks are paced in real time, as the app throttles them. Prints each toast after the
 * step that showed it, then the texts shown and the dialog still showing, and saves a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    /**
     * This holds every activity opened, newest last. None is removed, and top() skips the
     * finishing ones.
     */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * This counts how many of the shown toasts have been printed, so settle() prints each one
     * once.
     */
    private int toastsPrinted;
    /**
     * This holds the wall time of the last click. Starting at 0 means the first click never waits.
     */
    private long lastClick;

    @Test
    public void start() throws Exception {
        // An empty name selects the app's launcher intent; otherwise the property is a class name.
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            // A name starting with a dot is taken relative to the package: .MainActivity becomes
            // com.garsaro.luo.MainActivity.
            intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                    name.startsWith(".") ? "com.garsaro.luo" + name : name));
        }
        Bundle bundle = new Bundle();
        // Pairs are split on ; and at the first =. A pair with an empty key (eq of 0) or with no =
        // at all is skipped.
        for (String pair : System.getProperty("extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq).trim();
                String value = pair.substring(eq + 1).trim();
                // At most nine digits means parseInt never overflows: id=42 puts int 42, while ten
                // digits or a name stay strings.
                if (value.matches("-?\\d{1,9}")) {
                    intent.putExtra(key, Integer.parseInt(value));
                    bundle.putInt(key, Integer.parseInt(value));
                } else {
                    intent.putExtra(key, value);
                    bundle.putString(key, value);
                }
            }
        }
        // Each extra thus goes both at the top level of the intent and into the bundle.
        intent.putExtra(Constants.BUNDLE, bundle);
        open(intent);
        for (String step : System.getProperty("steps", "").split(";")) {
            // A step splits into at most three words, so the text of a type step or the JSON of a
            // row step keeps its spaces. An empty step, as after a trailing ;, gives an empty
            // first word and is skipped.
            String[] words = step.trim().split("\\s+", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + step.trim());
            switch (words[0]) {
                case "type":
                    ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                    break;
                case "click":
                    // This takes everything after click and its space, so an id or a text with
                    // spaces can be clicked.
                    View view = find(step.trim().substring(6).trim());
                    // This waits only what remains of 550 ms since the last click: a click 200 ms
                    // after the previous one sleeps 350 ms.
                    Thread.sleep(Math.max(0, lastClick + 550 - System.currentTimeMillis()));
                    view.performClick();
                    lastClick = System.currentTimeMillis();
                    break;
                case "row":
                    // A row step without both a table and JSON throws
                    // ArrayIndexOutOfBoundsException.
                    row(words[1], words[2]);
                    break;
                case "back":
                    top().onBackPressed();
                    break;
                case "wait":
                    // This advances the paused looper's clock, not real time.
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(words[1])));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            // settle() runs after each step to run posted work, print new toasts and open any
            // screen the step started.
            settle();
        }
        print();
    }

    /** Writes a row into the backend, as its console would: an update of the row objectId when the JSON names one. */
    private void row(String table, String json) throws ClassNotFoundException {
        // The table is a simple class name in the bean package, and the parsed object must be a
        // BmobObject or the cast fails.
        BmobObject row = (BmobObject) new Gson().fromJson(json, Class.forName("com.garsaro.luo.garsaro.bean." + table));
        // No objectId in the JSON means a new row; otherwise the row with that id is updated with
        // the fields given.
        if (row.getObjectId() == null) {
            row.save(new SaveListener<String>() {
                @Override
                public void done(String objectId, BmobException e) {
                    System.out.println(e == null ? "== row saved: " + objectId : "== row not saved: " + e);
                }
            });
        } else {
            row.update(row.getObjectId(), new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    System.out.println(e == null ? "== row updated" : "== row not updated: " + e);
                }
            });
        }
    }

    private Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) {
                return screens.get(i);
            }
        }
        // When every screen is finishing, the newest is returned anyway. The list is empty only
        // before the first open, when this throws.
        return screens.get(screens.size() - 1);
    }

    private void open(Intent intent) {
        Activity activity = Robolectric.buildActivity(startedClass(intent), intent).setup().get();
        screens.add(activity);
        // settle() may open further screens, so open() and settle() recurse for as long as the app
        // keeps starting activities.
        settle();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> startedClass(Intent intent) {
        try {
            // A missing class is rethrown unchecked.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs what the app posted, prints the toasts it showed, and opens each screen it started.
     */
    private void settle() {
        // This runs everything due within the next 600 ms of looper time, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            Toast toast = toasts.get(toastsPrinted);
            // A plain toast's text comes from the shadow's private text field. A toast with its
            // own view is read through textsOf().
            System.out.println("== toast: " + (toast.getView() == null
                    ? ReflectionHelpers.getField(shadowOf(toast), "text") : textsOf(toast.getView())));
        }
        // getNextStartedActivity consumes each intent. Once one screen is opened, open() calls
        // settle() again for all screens, so returning here leaves none unchecked.
        for (int i = 0; i < screens.size(); i++) {
            Intent next = shadowOf(screens.get(i)).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals("com.garsaro.luo")) {
                System.out.println("-> " + next.getComponent().getShortClassName());
                open(next);
                return;
            } else if (next != null) {
                System.out.println("-> outside the app: " + next.getAction() + " " + next.getDataString());
            }
        }
    }

    /** The dialog shown last that is still showing, or null. */
    private Dialog showingDialog() {
        // The list holds every dialog shown, closed ones too, so it is searched from the end for
        // the newest still showing.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private View find(String what) {
        // A showing dialog is searched first, so its buttons win over views behind it; the top
        // activity is searched after it.
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View view = find(dialog.getWindow().getDecorView(), what);
            if (view != null) {
                return view;
            }
        }
        View view = find(top().getWindow().getDecorView(), what);
        if (view == null) {
            throw new IllegalArgumentException("no view " + what + " on " + top().getClass().getSimpleName());
        }
        return view;
    }

    private View find(View view, String what) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only ids above 0x7f000000 are matched by entry name, and an id match returns the view
        // itself.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000
                && what.equals(view.getResources().getResourceEntryName(view.getId()))) {
            return view;
        }
        // A text match returns the nearest clickable ancestor, so clicking a label clicks the view
        // that handles it.
        if (view instanceof TextView && what.equals(((TextView) view).getText().toString())) {
            return clickable(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The search is depth first in child order, and the first match wins. A match by id or
            // text on a group itself ends the search there.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View clickable(View view) {
        View v = view;
        // This climbs until it reaches a clickable view or the root, whose parent is not a View.
        // If nothing is clickable, the original view is returned.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v.isClickable() ? v : view;
    }

    private void print() throws Exception {
        Activity activity = top();
        System.out.println("== " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), "");
        Dialog dialog = showingDialog();
        if (dialog != null) {
            System.out.println("== dialog");
            texts(dialog.getWindow().getDecorView(), "");
        }
        View root = activity.getWindow().getDecorView();
        // The size is at least 1 by 1 because Bitmap.createBitmap rejects a zero size, which a
        // view not laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named after the activity class, so a later run ending on the same screen
        // overwrites it.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved: " + png.getPath());
    }

    /** The texts of a view that is not on screen (a custom toast's), in one line. */
    private String textsOf(View view) {
        // A TextView gives its text, a group joins its children's texts with spaces, and any other
        // view gives an empty string.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            line.append(line.length() > 0 ? " " : "").append(textsOf(((ViewGroup) view).getChildAt(i)));
        }
        return line.toString().trim();
    }

    private void texts(View view, String indent) {
        // Views that are hidden or have no part on screen are skipped together with their
        // children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            // An empty field prints its hint in parentheses, as (hint).
            if (text.isEmpty() && textView.getHint() != null) {
                text = "(" + textView.getHint() + ")";
            }
            if (!text.trim().isEmpty()) {
                // The text is prefixed with the id's entry name only for ids above 0x7f000000.
                String id = view.getId() > 0x7f000000 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
                System.out.println(indent + id + text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent);
            }
        }
    }
}
