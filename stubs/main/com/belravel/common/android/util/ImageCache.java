// Stand-in for the maker's framework: the callback of image fetches.
package com.belravel.common.android.util;

import android.graphics.Bitmap;

public class ImageCache {
    public interface ImageCacheListener {
        void onImageRetreived(String url, Bitmap image, Object tag);
    }
}
