// Stand-in for the maker's framework: the result of one HTTP request.
package com.belravel.common.android.network;

public class Connection {
    /** The body, empty when nothing came. */
    public byte[] data = new byte[0];
    /** A 2xx answer with a body. */
    public boolean dataValid;
    public int code;
}
