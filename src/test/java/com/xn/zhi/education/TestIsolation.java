package com.xn.zhi.education;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Each test starts clean of the one before: ButterKnife's one-tap-at-a-time guard armed (the
 * runnable that re-arms it may still have been waiting on the main looper when that test ended),
 * and every request and image load it left running finished, so that what they post is cleared
 * from the main looper's queue with the rest when the new test starts, instead of running in it (a
 * toast, popup or text shown before the new test's application exists fails that test).
 */
public final class TestIsolation implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AppHarness.armTaps();
        long end = System.currentTimeMillis() + 10_000;
        while (busy() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * True while the app's HTTP client runs a call, or one of the image loader's task pools runs or
     * holds a task. Neither is created here: the client must first be built once the stand-in
     * server's certificate is trusted.
     */
    private static boolean busy() {
        try {
            OkHttpUtils utils = (OkHttpUtils) field(OkHttpUtils.class, "instance").get(null);
            if (utils != null) {
                okhttp3.Dispatcher calls = utils.getOkHttpClient().dispatcher();
                if (calls.runningCallsCount() > 0 || calls.queuedCallsCount() > 0) return true;
            }
            ImageLoader loader = ImageLoader.getInstance();
            if (!loader.isInited()) return false;
            Object engine = field(ImageLoader.class, "engine").get(loader);
            for (String pool : new String[]{"taskExecutor", "taskExecutorForCachedImages", "taskDistributor"}) {
                Object e = field(engine.getClass(), pool).get(engine);
                if (e instanceof ThreadPoolExecutor
                        && (((ThreadPoolExecutor) e).getActiveCount() > 0 || !((ThreadPoolExecutor) e).getQueue().isEmpty())) {
                    return true;
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
