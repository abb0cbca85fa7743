package ru.jalremex.hydrometcenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ru.jalremex.hydrometcenter.server.DataServer;

/**
 * The start command of the README, not a test (Surefire's default patterns skip this name): starts
 * the stand-in data server, runs the launcher activity until the home tab shows data, saves the
 * screen to target/start-screen.png and prints the screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        DataServer server = new DataServer().start(0);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            MainActivityTest.runUntil(() -> MainActivityTest.homeShowsData(activity)
                    && activity.findViewById(R.id.swipeRefreshLayoutStatusDone).getVisibility() == View.GONE);

            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File("target", "start-screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ") saved to " + file.getAbsolutePath());
            System.out.println("Visible texts:");
            printTexts(screen);
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // shown and at least partly on the screen
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
