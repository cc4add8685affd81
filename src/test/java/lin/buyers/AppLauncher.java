/*
 * Starts ShopServer on 18080 and builds BuyersActivity through Robolectric's setup. It drains the
 * main looper, prints the visible texts of the window, then renders the window to a 480×800 PNG.
 * NATIVE graphics mode lets draw produce real pixels. The server stops in finally, so a failed
 * start still frees the port.
 */
package lin.buyers;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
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

import shopserver.ShopServer;

/**
 * Starts the app in its host (Robolectric) against the shop server stand-in, the way Android starts it,
 * prints what the first screen shows and saves it to target/screenshots/start.png. Not one of the tests
 * (its name keeps it out of Surefire's default run); README: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        ShopServer server = ShopServer.start(18080);
        try {
            BuyersActivity a = Robolectric.buildActivity(BuyersActivity.class).setup().get();
            // Runs the work posted during setup, such as fragment transactions, so the first
            // screen is in place before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            View root = a.getWindow().getDecorView();
            System.out.println("first screen: " + a.getSupportFragmentManager().getFragments());
            print(root, "");
            // The decor view is measured and laid out by hand at exactly 480×800, so draw has
            // sizes to paint into.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screenshots/start.png");
            // Creates target/screenshots when it is absent; when it exists, mkdirs just returns
            // false.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(View v, String indent) {
        // An invisible or gone view is skipped along with its whole subtree. Each level adds two
        // spaces of indent.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
