/*
 * Stand-in for the Tiny image-compression library (com.zxy.tiny), with only the members the app
 * calls.
 * Compresses an image file for real: on a background thread it decodes the file with BitmapFactory
 * (inSampleSize, then scaled to fit the options' maxWidth x maxHeight), writes it as a JPEG of the
 * options' quality into <cache dir>/tiny/, and calls back on the main thread. init(Application)
 * must run first, since the cache directory comes from the application.
 */
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tiny {
    private static final String TAG = "Tiny";
    private static final Tiny INSTANCE = new Tiny();

    private final AtomicInteger fileCounter = new AtomicInteger();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "tiny-compress");
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile Application application;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public SourceBuilder source(String path) {
        return new SourceBuilder(path);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 76;
        /** The written image fits within maxWidth x maxHeight pixels, keeping its aspect ratio. */
        public int maxWidth = 1280;
        public int maxHeight = 1280;

        public FileCompressOptions() {
        }
    }

    public final class SourceBuilder {
        private final String path;

        SourceBuilder(String path) {
            this.path = path;
        }

        public FileCompressBuilder asFile() {
            return new FileCompressBuilder(path);
        }
    }

    public final class FileCompressBuilder {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressBuilder(String path) {
            this.path = path;
        }

        public FileCompressBuilder withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(final FileWithBitmapCallback callback) {
            final FileCompressOptions chosen = options;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    String outfile = null;
                    try {
                        bitmap = decode(path, chosen);
                        outfile = write(bitmap, chosen);
                    } catch (IOException | RuntimeException e) {
                        Log.e(TAG, "Cannot compress " + path, e);
                        bitmap = null;
                        outfile = null;
                    }
                    final Bitmap resultBitmap = bitmap;
                    final String resultFile = outfile;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(resultFile != null, resultBitmap, resultFile);
                        }
                    });
                }
            });
        }
    }

    private static Bitmap decode(String path, FileCompressOptions options) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new IOException("No such file: " + path);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + path);
        }
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= options.maxWidth
                || bounds.outHeight / (sampleSize * 2) >= options.maxHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decodeOptions);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        float scale = Math.min(1f, Math.min(options.maxWidth / (float) bitmap.getWidth(),
                options.maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    private String write(Bitmap bitmap, FileCompressOptions options) throws IOException {
        Application app = application;
        if (app == null) {
            throw new IllegalStateException("Tiny.init(Application) was not called");
        }
        File dir = new File(app.getCacheDir(), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File out = new File(dir, "tiny_" + System.currentTimeMillis() + "_" + fileCounter.incrementAndGet() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream)) {
                throw new IOException("Cannot write " + out);
            }
        }
        return out.getAbsolutePath();
    }
}
