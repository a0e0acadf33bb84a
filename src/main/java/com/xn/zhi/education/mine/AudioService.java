/*
 * Bound service that fetches a music URL from the server when created and plays it on a loop
 * through a MediaPlayer. The player exists only after a successful response and until onDestroy;
 * outside that window mediaPlayer is null, and haveFun and onDestroy check for this. Clients get
 * the service instance through AudioBinder and can call haveFun to start playback again when it is
 * not playing.
 */
package com.xn.zhi.education.mine;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.xn.zhi.education.http.HttpUrl;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;

/**
 * 背景音乐：播放 HttpUrl.backgroundMusic 给出的音乐，循环播放，服务停止时释放。
 */
public class AudioService extends Service {
    /**
     * Null before the response arrives and again after onDestroy releases it.
     */
    MediaPlayer mediaPlayer;
    private final AudioBinder binder = new AudioBinder();

    /**
     * getService returns this instance, so a client bound in the same process can call its methods
     * directly.
     */
    public class AudioBinder extends Binder {
        public AudioService getService() {
            return AudioService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpUtils.post().url(HttpUrl.backgroundMusic).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi", "背景音乐===" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi", "背景音乐===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // play runs only when no player exists yet, so it never replaces one that has
                    // already been made.
                    if (jsonObject.getInt("code") == 1 && mediaPlayer == null) {
                        // A missing data object or music_url throws JSONException, which is caught
                        // below, and no music plays.
                        play(jsonObject.getJSONObject("data").getString("music_url"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void play(String url) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setLooping(true);
        // Starting here is needed because prepareAsync returns before the source is ready, and
        // start on an unprepared player is an illegal state.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            // Prepares in the background, so buffering the network source does not block the main
            // thread.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 暂停后继续播放 */
    public void haveFun() {
        // start on a prepared player that is paused resumes it; the isPlaying check skips the call
        // when it is already playing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // release frees the player's native resources, and nulling the field lets the checks
            // in haveFun see there is no player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
