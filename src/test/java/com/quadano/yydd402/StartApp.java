/*
 * Follows the app's entry path under Robolectric. It builds the launch activity, takes the Intent
 * that activity started, and builds the main activity from that Intent. After draining the main
 * looper, it walks the window's view tree to print each visible, non-empty text. It then draws the
 * decor view into an ARGB bitmap and writes it as a PNG under target. NATIVE graphics mode is what
 * lets that drawing produce real pixels.
 */
package com.quadano.yydd402;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadano.yydd402.ui.MainActivity402;
import com.quadano.yydd402.ui.SplLaunchActivity402;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The start command: launches the app as Android would, prints the main screen's texts and saves its picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplLaunchActivity402.class).setup().get();
        // The launcher has to have started an activity; if it started none, next is null and the
        // next line throws.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("launcher finished: " + launcher.isFinishing() + ", opens " + next.getComponent().getClassName());
        // visible() attaches the window, so the decor view is laid out with a real width and
        // height for the bitmap.
        Activity main = Robolectric.buildActivity(MainActivity402.class, next).setup().visible().get();
        // Runs anything posted during setup, such as deferred fragment commits, before the screen
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/main-screen.png");
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("screen text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
