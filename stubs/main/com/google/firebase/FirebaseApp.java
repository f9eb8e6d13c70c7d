// Stand-in for the Firebase SDK, which no registry serves: keeps the context it is given.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static Context context;

    /**
     * Never gives null here, unlike Firebase, which gives null when it finds no default options.
     */
    public static FirebaseApp initializeApp(Context appContext) {
        context = appContext;
        return new FirebaseApp();
    }
}
