/*
 * Renders the page the app reaches after LoadingActivity into a 1080x1920 PNG at
 * target/start-screen.png and prints its absolute path and the page's class name. The StandIn rule
 * runs the CloudServer for the test. The one test opens LoadingActivity and waits for it to
 * finish. If it started another activity, the test opens that class with the same intent, then
 * measures, lays out and draws the window's decor view.
 */
package com.oblatix.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.oblatix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stand-in cloud and the launcher, follows it to the
 * page it opens and writes a PNG of that screen, printing its path. Not part of the test suite;
 * run with -Dtest=StartScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        LoadingActivity loading = standIn.open(LoadingActivity.class, new Intent());
        // The loading page calls finish once it has chosen where to go next; await throws after 10
        // s if that never happens.
        StandIn.await(loading::isFinishing);
        Activity screen = loading;
        Intent next = shadowOf(loading).getNextStartedActivity();
        // With no started activity, the loading page itself is drawn, so a PNG is still written.
        if (next != null) {
            screen = standIn.open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        }
        View root = screen.getWindow().getDecorView();
        // Measure and layout must come before draw, since a view that was never laid out has zero
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start screen: " + png.getAbsolutePath() + " (" + screen.getClass().getSimpleName() + ")");
    }
}
