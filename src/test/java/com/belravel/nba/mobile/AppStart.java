/*
 * Runs the app under Robolectric the way a host would. It caches an access ticket, starts the
 * launcher from the package's launch intent, taps the home row whose link equals the link
 * property, and follows the first activity that the tap starts. It then prints every visible text
 * of the top window and draws that window into target/screen.png. Real sleeps between looper idles
 * give background threads, such as the member fetch, time to finish.
 */
package com.belravel.nba.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.server.ServedTest;
import com.belravel.wnba.liberty.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host would (mvn test -Dtest=AppStart -Dlink=... -Ddata=...): the server on
 * the data folder, the launcher, a tap on the link; prints the top window's texts and saves
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServedTest {
    @Test
    public void start() throws Exception {
        // Registers Picasso's content provider, which Picasso.get() relies on for its context,
        // before any adapter loads a photo.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The ticket property defaults to "ticket", so hub requests carry a ticket even when none
        // is given.
        BelravelAccountManager.cacheAccessTicket(System.getProperty("ticket", "ticket"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        Activity top = home;
        String link = System.getProperty("link", "");
        // indexOf gives -1 for a link not in home_links, and then no row is tapped.
        int position = Arrays.asList(home.getResources().getStringArray(R.array.home_links)).indexOf(link);
        if (position >= 0) ((ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, position, position);
        Intent next = null;
        // Polls up to 60 rounds for an activity started by home. Each round sleeps 50 ms and
        // advances the main looper by 50 ms, so the wait lasts about 3 seconds of real time at
        // most.
        for (int i = 0; i < 60 && next == null; i++) {
            idle();
            next = shadowOf(home).getNextStartedActivity();
        }
        // Robolectric only records a started activity, so it is built and set up here from its own
        // intent.
        if (next != null && next.getComponent() != null) top = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        for (int i = 0; i < 20; i++) idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is captured only while the launcher is still on top, as with the smart-link
        // dialog for a web address.
        View root = dialog != null && dialog.isShowing() && top == home ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
        print(root);
        Bitmap image = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(image));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Walks the views depth first and prints each visible TextView, which includes buttons and
     * checkboxes, since they are TextView subclasses.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
