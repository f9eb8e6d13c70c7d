// Stand-in for the maker's framework: resource ids by name.
package com.belravel.common.android.util;

import android.content.Context;

public class ResourceCache {
    /** The drawable's id, 0 when there is none. */
    public static int retrieveDrawableResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
