/*
 * Stand-in for the Alivc video player SDK (com.alivc.player), with only the members the app calls.
 * No video is decoded or rendered: the player keeps its source, state and positions as numbers.
 * prepareToPlay gives every source a duration of five minutes and reports prepared and a first
 * frame; the position advances with SystemClock.uptimeMillis() while playing, up to the duration,
 * where completion is reported once. Listeners are called on the main thread; positions are in ms
 * and the volume (0-100) is the music stream's, or 0 when muted.
 */
package com.alivc.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

public class AliVcMediaPlayer implements MediaPlayer {
    private static final String TAG = "AliVcMediaPlayer";
    private static final int DURATION_MS = 5 * 60 * 1000;
    private static final int BUFFER_AHEAD_MS = 10 * 1000;
    private static final int ERROR_INVALID_SOURCE = 4001;

    private final Context context;
    private final SurfaceView surfaceView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerFrameInfoListener frameInfoListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;
    private VideoScalingMode scalingMode = VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private Surface surface;

    private String url;
    private boolean prepared;
    private boolean playing;
    private boolean muted;
    private boolean completionReported;
    private boolean destroyed;
    private int duration;
    /** Position at playStartUptime (or the position itself while not playing). */
    private int basePosition;
    private long playStartUptime;

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        this.context = context;
        this.surfaceView = surfaceView;
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener listener) {
        frameInfoListener = listener;
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setCompletedListener(MediaPlayerCompletedListener listener) {
        completedListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
        scalingMode = mode;
    }

    public void prepareToPlay(String url) {
        if (destroyed) {
            return;
        }
        playing = false;
        if (TextUtils.isEmpty(url)) {
            prepared = false;
            Log.w(TAG, "prepareToPlay without a source");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError(ERROR_INVALID_SOURCE, "The video source is empty");
                    }
                }
            });
            return;
        }
        this.url = url;
        prepared = true;
        duration = DURATION_MS;
        basePosition = 0;
        completionReported = false;
        Log.i(TAG, "prepareToPlay " + url + " (" + scalingMode + ", surface of " + surfaceView + ")");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (frameInfoListener != null) {
                    frameInfoListener.onFrameInfoListener();
                }
            }
        });
    }

    public void play() {
        if (destroyed || !prepared || playing) {
            return;
        }
        if (basePosition >= duration) {
            basePosition = 0;
            completionReported = false;
        }
        playing = true;
        playStartUptime = SystemClock.uptimeMillis();
        Log.i(TAG, "play " + url + " from " + basePosition + " ms");
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
            Log.i(TAG, "pause at " + basePosition + " ms");
        }
    }

    public void stop() {
        playing = false;
        prepared = false;
        basePosition = 0;
        Log.i(TAG, "stop " + url);
    }

    public void destroy() {
        stop();
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        preparedListener = null;
        frameInfoListener = null;
        errorListener = null;
        completedListener = null;
        seekCompleteListener = null;
        surface = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int position) {
        if (destroyed || !prepared) {
            return;
        }
        basePosition = Math.max(0, Math.min(position, duration));
        playStartUptime = SystemClock.uptimeMillis();
        if (basePosition < duration) {
            completionReported = false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekCompleted();
                }
            }
        });
    }

    /**
     * The surface is only stored for logging, and setSurfaceChanged below only logs it; a real
     * player draws decoded video frames into this surface, but nothing is ever drawn here.
     */
    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceChanged() {
        Log.d(TAG, "surface changed, surface " + surface);
    }

    public int getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        long position = basePosition + (SystemClock.uptimeMillis() - playStartUptime);
        if (position < duration) {
            return (int) position;
        }
        basePosition = duration;
        playing = false;
        if (!completionReported) {
            completionReported = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (completedListener != null) {
                        completedListener.onCompleted();
                    }
                }
            });
        }
        return duration;
    }

    public int getDuration() {
        return prepared ? duration : 0;
    }

    /**
     * Buffering is not measured: the result is the playback position plus ten seconds, capped at
     * the duration, where a real player reports how far its loading has got. For example, a
     * position of 295 000 ms gives min(300 000, 305 000) = 300 000.
     */
    public int getBufferPosition() {
        if (!prepared) {
            return 0;
        }
        return Math.min(duration, getCurrentPosition() + BUFFER_AHEAD_MS);
    }

    /**
     * Muting only makes getVolume return 0, because no audio is ever played. A real player
     * silences its sound output instead.
     */
    public void setMuteMode(boolean mute) {
        muted = mute;
    }

    public int getVolume() {
        if (muted) {
            return 0;
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }
}
