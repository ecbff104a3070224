/*
 * Holds a single Volley RequestQueue and an ImageLoader backed by an in-memory bitmap cache, as
 * static process-wide state. init must run before either getter is called; otherwise both throw
 * IllegalStateException. Each call to init builds a fresh queue and loader that replace the
 * previous ones.
 */
package com.caldalia.homeremedies_ayurveda.util;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.caldalia.homeremedies_ayurveda.volley.toolbox.BitmapLruCache;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class MyVolley {
    private static RequestQueue mRequestQueue;
    private static ImageLoader mImageLoader;

    private MyVolley() {
        // no instances
    }

    public static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);

        // getMemoryClass reports the app's per-process memory limit in megabytes. For example, a
        // limit of 64 gives 1024 * 1024 * 64 / 8 = 8,388,608 as the cache size passed to
        // BitmapLruCache.
        int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();

        // Use 1/8th of the available memory for this memory cache.
        int cacheSize = 1024 * 1024 * memClass / 8;

        mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(cacheSize));
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    public static ImageLoader getImageLoader() {
        if (mImageLoader != null) {
            return mImageLoader;
        }
        else {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }
}
