/*
 * Runs one scripted session of the whole app under Robolectric and keeps its own back stack of
 * activity controllers in place of the system's. launch pushes screens onto that stack. settle
 * drives the main looper and acts as the system: it launches any intent an activity started and
 * pops finishing screens, passing their results to the screen below. Each step finds its view with
 * find, which searches a showing dialog before the top activity, then acts through tap, drag,
 * scroll or a direct call. show prints the top screen's texts, any dialog, a new toast and the
 * notes gathered since the last step.
 */
package com.yc.oa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.LocationClient;
import com.huawei.hms.hmsscankit.RemoteView;
import com.tencent.qcloud.tim.push.TIMPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * The start command's phone (README): boots the app under Robolectric from its manifest, against
 * the OA server stand-in, opens the launcher activity, then follows the user's steps in the system
 * property phone.steps (one a line) and prints the screen after each. It plays the device, the
 * system's activity stack and the user's hand, nothing more.
 */
@Config(qualifiers = "w360dp-h760dp")
public class Phone extends OaTestBase {
    /**
     * Controllers with the top screen at the head: top peeks here, launch pushes, and settle pops
     * finishing screens and resumes the one beneath.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Pictures are written here only in native graphics mode; run creates the folder before the
     * first step.
     */
    private final File shots = new File("target/phone");
    /**
     * The last toast text printed, so a toast that stays the latest is not printed again at every
     * step.
     */
    private String lastToast;
    /**
     * Lines from the phone and the system between two screens; show prints them and then clears
     * them.
     */
    private final List<String> notes = new ArrayList<>();

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Every permission the manifest requests is granted before launch, so the app's permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        shots.mkdirs();
        // The device's clock reads the current time (Robolectric's starts near 1970).
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        System.out.println("OA server stand-in: " + server.baseUrl());
        // The intent carries MAIN and LAUNCHER like a home-screen start and goes through launch,
        // so the splash becomes the bottom of the stack.
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity.class.getName()));
        // The splash gets 300 ms to run its first delayed work and open whatever it starts before
        // screen 0 is printed.
        settle(300);
        show(0, "start");
        // With the property unset, splitting the empty string gives one blank line, which is
        // skipped, so only the start screen prints.
        String[] steps = System.getProperty("phone.steps", "").split("\n");
        for (int i = 0; i < steps.length; i++) {
            if (!steps[i].isBlank()) {
                step(steps[i].trim());
                // Steps are numbered by their line, blank lines included, so printed numbers match
                // the script's lines.
                show(i + 1, steps[i].trim());
            }
        }
    }

    private Activity top() {
        // Null once every screen has closed; show then prints that the app has closed.
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void step(String step) throws Exception {
        // A step is split at its first colon, so the argument may contain colons; a step with no
        // colon gets an empty argument.
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        Context app = RuntimeEnvironment.getApplication();
        switch (verb) {
            case "tap":
                tap(find(arg), arg);
                break;
            case "swipe":
                View row = find(arg);
                // The finger moves right to left along the row's vertical middle, from 90% of its
                // width to 10%.
                drag(row, row.getWidth() * 0.9f, row.getHeight() / 2f, row.getWidth() * 0.1f, row.getHeight() / 2f);
                break;
            case "scroll":
                scroll(arg);
                break;
            case "type":
                ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "back":
                // Back goes to a showing dialog first, else to the top activity.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                // wait:N settles for N milliseconds, and the step then settles another 300.
                settle(Long.parseLong(arg));
                break;
            case "location":
                // The argument is latitude,longitude[,address]; the limit of 3 keeps commas inside
                // the address, and the geocoder that LocationClient.geocoder returns is set to
                // answer with it.
                String[] parts = arg.split(",", 3);
                if (parts.length > 2) {
                    Address address = new Address(Locale.CHINA);
                    address.setAddressLine(0, parts[2]);
                    shadowOf(LocationClient.geocoder(app)).setFromLocation(Collections.singletonList(address));
                }
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(parts[0]));
                location.setLongitude(Double.parseDouble(parts[1]));
                // A GPS fix with 10 m accuracy, stamped with the current wall time, is delivered
                // through the shadowed LocationManager.
                location.setAccuracy(10);
                location.setTime(System.currentTimeMillis());
                shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
                break;
            case "scan":
                RemoteView.deliver(arg);
                break;
            case "push":
                TIMPushManager.getInstance().notifyNotificationClicked(arg);
                break;
            case "face":
                face(arg);
                break;
            case "start":
                // A leading '.' is prefixed with the app's package name; any other argument is
                // taken as a full class name.
                launch(new Intent().setClassName(app, arg.startsWith(".") ? app.getPackageName() + arg : arg));
                break;
            default:
                // An unknown verb fails the whole run instead of being skipped.
                throw new IllegalArgumentException("unknown step " + step);
        }
        // Every step is followed by 300 ms of settling, so screens it opened or finished are on
        // the stack before show prints.
        settle(300);
    }

    /** The camera is a device: the picture of the given person reaches the screen's face pipeline. */
    private void face(String accountId) throws Exception {
        Bitmap frame;
        // The picture is read from the test classpath by account id.
        try (InputStream in = getClass().getResourceAsStream("/oaserver/faces/" + accountId + ".png")) {
            frame = BitmapFactory.decodeStream(in);
        }
        // The top activity is the default target; a resumed fragment of it that declares
        // upLoadBitmap takes over, and the last such fragment in the manager's list wins.
        Object target = top();
        if (top() instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                if (fragment.isResumed() && hasUpload(fragment.getClass())) {
                    target = fragment;
                }
            }
        }
        // getDeclaredMethod looks only at the target's own class, so the method must be declared
        // there, not inherited; setAccessible lets a private one be called.
        Method upload = target.getClass().getDeclaredMethod("upLoadBitmap", Bitmap.class);
        upload.setAccessible(true);
        upload.invoke(target, frame);
    }

    private static boolean hasUpload(Class<?> type) {
        // Any declared method of that name counts, whatever its parameters, but the call above
        // needs the Bitmap form.
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals("upLoadBitmap")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A view on the page that is showing (a dialog first, then the top screen) by its id name, else
     * the one with the words as its text or hint, whole before in part, one that takes taps first.
     */
    private View find(String what) {
        // Only views on the screen are searched; scroll uses the other form to reach views off it.
        return find(what, true);
    }

    private View find(String what, boolean onScreen) {
        List<View> roots = new ArrayList<>();
        // A showing dialog's window goes first in the search.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        // getIdentifier returns 0 when no id has that name, and the first test below then matches
        // nothing, so text matching takes over.
        int id = top().getResources().getIdentifier(what, "id", top().getPackageName());
        // Tests in order of preference: id, whole text on a view that takes taps, whole text
        // anywhere, part of a text on a view that takes taps, then part of a text anywhere.
        List<Predicate<View>> matches = List.of(view -> id != 0 && view.getId() == id,
                view -> shows(view, what, true) && takesTaps(view), view -> shows(view, what, true),
                view -> shows(view, what, false) && takesTaps(view), view -> shows(view, what, false));
        // The root is the outer loop, so any match in a showing dialog, even on part of a text,
        // beats an id match in the activity behind it.
        for (View root : roots) {
            // Views come depth-first with parents before children; within one test the first in
            // that order wins.
            List<View> shown = shown(root, new ArrayList<>(), onScreen);
            for (Predicate<View> match : matches) {
                for (View view : shown) {
                    if (match.test(view)) {
                        return view;
                    }
                }
            }
        }
        throw new IllegalArgumentException("nothing shown as " + what);
    }

    private static boolean shows(View view, String text, boolean whole) {
        if (!(view instanceof TextView)) {
            return false;
        }
        // Text and hint are both checked, so an empty field is found by its hint.
        for (CharSequence shown : new CharSequence[]{((TextView) view).getText(), ((TextView) view).getHint()}) {
            if (shown != null && (whole ? shown.toString().equals(text) : shown.toString().contains(text))) {
                return true;
            }
        }
        return false;
    }

    private static boolean takesTaps(View view) {
        // A view takes taps if it or any ancestor view is clickable, which is how tap climbs to a
        // clickable parent.
        return view.isClickable() || view.getParent() instanceof View && takesTaps((View) view.getParent());
    }

    /**
     * The views the user can see: shown, and on the screen (not on a hidden tab or page); or, not
     * onScreen, also those that scrolling would bring on it.
     */
    private static List<View> shown(View view, List<View> views, boolean onScreen) {
        // With onScreen, a view with no visible rectangle is dropped along with its whole subtree,
        // so children of an off-screen page are never reached.
        if (view.isShown() && (!onScreen || view.getGlobalVisibleRect(new android.graphics.Rect()))) {
            views.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), views, onScreen);
            }
        }
        return views;
    }

    /**
     * A link inside a text is tapped where the words are; else the view or its clickable parent:
     * clicked if it has a click listener, else touched at its centre. A disabled view takes no tap.
     */
    private void tap(View view, String words) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            int at = text.toString().indexOf(words);
            // When the words are not in the text, at is -1 and no span is looked up, so the view
            // itself is tapped; otherwise the first span covering the words gets the click.
            ClickableSpan[] links = at < 0 ? new ClickableSpan[0] : text.getSpans(at, at + words.length(), ClickableSpan.class);
            if (links.length > 0) {
                links[0].onClick(view);
                return;
            }
        }
        // Climbs to the nearest clickable ancestor; if none is clickable, the topmost view reached
        // gets the tap.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // The note makes the printed step show that the tap did nothing.
        if (!view.isEnabled()) {
            notes.add("phone: " + words + " is disabled; it takes no tap");
        } else if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            // Without a click listener the view may handle touches itself, so a down and an up at
            // its centre, with the same time, are sent straight to it.
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent touch = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
                view.dispatchTouchEvent(touch);
                touch.recycle();
            }
        }
    }

    /**
     * The page is moved as a finger moves it, a third of its height a drag, until the view with
     * that id or text, on the showing page above or below the screen, is on the screen.
     */
    private void scroll(String what) throws Exception {
        // The target may be off screen but must be shown, so it has to be on the showing page
        // already.
        View target = find(what, false);
        View page = target;
        // Climbs from the target to the nearest view that scrolls either way; with none, it stops
        // at the root.
        while (!page.canScrollVertically(1) && !page.canScrollVertically(-1) && page.getParent() instanceof View) {
            page = (View) page.getParent();
        }
        // At most 30 drags, stopping once any part of the target is visible.
        for (int drags = 0; drags < 30 && !target.getGlobalVisibleRect(new android.graphics.Rect()); drags++) {
            int[] at = new int[2];
            int[] pageAt = new int[2];
            target.getLocationInWindow(at);
            page.getLocationInWindow(pageAt);
            float x = page.getWidth() / 2f;
            float y = page.getHeight() / 2f;
            // A target whose top is below the page's top brings the finger up a third of the page:
            // on a page 600 high, from y 300 to y 100, which moves the content up; otherwise the
            // finger moves down.
            drag(page, x, y, x, at[1] > pageAt[1] ? y - page.getHeight() / 3f : y + page.getHeight() / 3f);
            // Settling after each drag lets the scroll come to rest before positions are measured
            // again.
            settle(300);
        }
        if (!target.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new IllegalArgumentException("scrolling brings no " + what + " on screen");
        }
    }

    /** An intent for another app goes to the system, which opens it outside the app. */
    private void launch(Intent intent) throws Exception {
        // An intent with no component names no screen of this app, so it only becomes a note.
        if (intent.getComponent() == null) {
            notes.add("system opens: " + intent.getAction() + " " + intent.getDataString());
            return;
        }
        // The class is loaded by name, and asSubclass throws if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // With CLEAR_TASK every stacked screen is destroyed first; otherwise the top is paused and
        // stopped but kept, to come back to.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().pause().stop().destroy();
            }
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        // setup creates, starts and resumes the new screen, which becomes the top.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** What the system does meanwhile: time passes, started activities open, finished ones close. */
    private void settle(long millis) throws Exception {
        // At most 200 rounds of 10 ms looper time plus a 10 ms sleep; the deadline is only checked
        // on a round where nothing opens or closes, so a long wait ends at the round limit
        // instead.
        long end = System.currentTimeMillis() + millis;
        for (int rounds = 0; rounds < 200; rounds++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            // Intents started through the application come first, then each stacked activity from
            // the top; only the first intent found is launched in a round.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (ActivityController<? extends Activity> controller : stack) {
                if (next == null) {
                    next = shadowOf(controller.get()).getNextStartedActivity();
                }
            }
            if (next != null) {
                launch(next);
            } else if (top() != null && top().isFinishing()) {
                ActivityController<? extends Activity> finished = stack.pop();
                // The shadow is taken before destroy so the result code and data can still be read
                // for the screen below.
                ShadowActivity result = shadowOf(finished.get());
                finished.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    // A result is delivered only when the screen below has a pending request for
                    // one, whose intent receiveResult matches.
                    ShadowActivity.IntentForResult request = shadowOf(top()).getNextStartedActivityForResult();
                    if (request != null) {
                        shadowOf(top()).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
                    }
                    // The screen below restarts and resumes, as it does when it comes back to the
                    // front.
                    stack.peek().restart().resume();
                }
            } else if (System.currentTimeMillis() > end) {
                return;
            }
        }
    }

    private void show(int number, String step) {
        System.out.println("== " + number + ": " + step);
        Activity top = top();
        System.out.println("screen: " + (top == null ? "(none: the app has closed)" : top.getLocalClassName()));
        notes.forEach(System.out::println);
        notes.clear();
        // With no screen left, only the header and the notes print.
        if (top == null) {
            return;
        }
        System.out.println("texts: " + String.join(" | ", texts(top.getWindow().getDecorView())));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView())));
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // ShadowToast keeps the latest toast across steps, so a new toast with the same text as
        // the last one printed is not printed either.
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("toast: " + toast);
        }
        lastToast = toast;
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = top.getWindow().getDecorView();
            // Each side is at least 1, because createBitmap rejects a zero size, as for a root not
            // yet laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Files are named by step number with two digits, so the start screen is 00.png;
            // Locale.ROOT keeps the digits plain.
            File png = new File(shots, String.format(Locale.ROOT, "%02d.png", number));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                System.out.println("picture: " + png.getPath());
            } catch (Exception e) {
                System.out.println("picture: none (" + e + ")");
            }
        }
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : shown(root, new ArrayList<>(), true)) {
            // Only text views with text are listed, and newlines become spaces so each text stays
            // on one printed line.
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString().replace('\n', ' '));
            }
        }
        return texts;
    }
}
