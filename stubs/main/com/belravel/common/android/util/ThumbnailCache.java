// Stand-in for the maker's framework: thumbnails fetched off the main thread and kept by address.
package com.belravel.common.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.belravel.common.android.network.ConnectionFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThumbnailCache {
    private static final Map<String, Bitmap> cache = new ConcurrentHashMap<>();

    public static void clearCache() {
        cache.clear();
    }

    public static boolean containsImageForUrl(String url) {
        return url != null && cache.containsKey(url);
    }

    public static Bitmap cachedImageForUrl(String url) {
        return cache.get(url);
    }

    /** Calls the listener on the handler's thread with the image, or null when the fetch fails. */
    public static void retreiveImage(Handler handler, String url, ImageCache.ImageCacheListener listener, Object tag) {
        new Thread(() -> {
            byte[] data = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, null, null, false, true).data;
            Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (image != null) cache.put(url, image);
            handler.post(() -> listener.onImageRetreived(url, image, tag));
        }).start();
    }
}
