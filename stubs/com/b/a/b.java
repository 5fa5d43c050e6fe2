// Stand-in for the image loader com.b.a.b that no registry serves: loads an image from its URL
// off the main thread and sets it on the view on the main thread.
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class b {
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ImageLoader");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The URL each view waits for last; a recycled view shows only its latest image.
     */
    private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

    public b(Context context) {
    }

    public void a(final String url, final ImageView view) {
        wanted.put(view, url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    Log.w("ImageLoader", "cannot load " + url + ": " + e.getMessage());
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(wanted.get(view))) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
