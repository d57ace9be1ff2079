package net.lanneza.and30diasdeoracion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: `mvn -B test -Dtest=StartApp`. It does the host's
 * part (creates the manifest's FacebookInitProvider, as the Android system would), starts MainActivity
 * and writes what the window shows to target/start.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Must run before MainActivity starts, as the system creates providers before any
        // activity.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "net.lanneza.and30diasdeoracion.FacebookInitProvider");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The decor view includes the title bar as well as the content; setup() has already laid
        // it out, so its size is not zero.
        View window = activity.getWindow().getDecorView();
        // createBitmap throws if the width or height is 0; ARGB_8888 takes 4 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Relative to the working directory, under Maven the module root; without a target
        // directory the stream throws FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app's window: " + png.getAbsolutePath());
    }
}
