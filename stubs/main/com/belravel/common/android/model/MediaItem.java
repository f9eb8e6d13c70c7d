// Stand-in for the maker's framework: media item kinds.
package com.belravel.common.android.model;

public class MediaItem {
    public enum Type { NEWS }
}
