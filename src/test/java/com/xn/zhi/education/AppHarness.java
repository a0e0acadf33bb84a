package com.xn.zhi.education;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xn.zhi.education.utils.SharedPreferenceUtils;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Shared by the tests: the stand-in server, waiting on the paused main looper, reading screens. */
public final class AppHarness {
    private AppHarness() {
    }

    public static ApiServer server() {
        return ApiServer.start();
    }

    /** Idles the main looper until the condition holds (10 s at most); fails otherwise. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app's requests have all been answered, then runs what their replies posted. */
    public static void waitForReplies() {
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with this text has been shown. */
    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Stores a signed-in user the way LoginActivity does after a successful login. */
    public static void signIn(String userId, String phone, String userType) {
        SharedPreferenceUtils.setString("userid", userId);
        SharedPreferenceUtils.setString("phone", phone);
        SharedPreferenceUtils.setString("user_type", userType);
    }

    /** True when some TextView under root shows exactly this text. */
    public static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (showsText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Taps a view as a user would: ButterKnife's one-tap-at-a-time guard (re-armed by a runnable it
     * posts) has long been re-armed by then, and the main looper then runs what the tap posted.
     */
    public static void tap(View view) {
        armTaps();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Re-arms ButterKnife's one-tap-at-a-time guard, as the runnable it posts after a tap does. */
    static void armTaps() {
        try {
            java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the step with the plain-HTTP route to the stand-in closed (pooled connections dropped, once
     * no call still holds one to hand back), so only requests sent over HTTPS reach it; the route is
     * restored afterwards.
     */
    public static void withPlainHttpClosed(Runnable step) {
        waitForReplies();
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        try {
            step.run();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /** An action mode as the text-selection toolbar hands it to its callback. */
    public static ActionMode actionMode(final View owner) {
        return new ActionMode() {
            @Override public void setTitle(CharSequence title) { }
            @Override public void setTitle(int resId) { }
            @Override public void setSubtitle(CharSequence subtitle) { }
            @Override public void setSubtitle(int resId) { }
            @Override public void setCustomView(View view) { }
            @Override public void invalidate() { }
            @Override public void finish() { }
            @Override public Menu getMenu() { return null; }
            @Override public CharSequence getTitle() { return null; }
            @Override public CharSequence getSubtitle() { return null; }
            @Override public View getCustomView() { return null; }
            @Override public MenuInflater getMenuInflater() { return new MenuInflater(owner.getContext()); }
        };
    }
}
