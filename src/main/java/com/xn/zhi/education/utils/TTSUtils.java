package com.xn.zhi.education.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks text through one shared TextToSpeech engine that is created lazily on the first call.
 */
public class TTSUtils {
    private static TextToSpeech tts;
    private static String pending;

    /** Reads the text aloud. */
    public static void du(Context context, String text) {
        // Engine start-up is asynchronous, so the first text waits in pending and onInit speaks it
        // only when init succeeds; if init fails, that text is never spoken.
        if (tts == null) {
            pending = text;
            tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        tts.setLanguage(Locale.CHINA);
                        if (pending != null) {
                            tts.speak(pending, TextToSpeech.QUEUE_FLUSH, null, "du");
                            pending = null;
                        }
                    }
                }
            });
        } else {
            // QUEUE_FLUSH drops anything still being spoken, so only the newest text plays.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "du");
        }
    }
}
