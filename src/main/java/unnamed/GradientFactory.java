/*
 * Picks gradient settings at random, each uniformly: colors gives two to four fully saturated,
 * fully bright hues, and tileMode gives one of three tile modes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;

import java.util.Random;

/**
 * Random colours and tile mode for a gradient over a text of the given size.
 */
public class GradientFactory {
    public Point size;
    public Random random = new Random();

    public GradientFactory(Context context, Point size) {
        this.size = size;
    }

    public int[] colors() {
        // nextInt(3) gives 0 to 2, so the array has 2 to 4 colours.
        int[] colors = new int[2 + random.nextInt(3)];
        for (int i = 0; i < colors.length; i++) {
            // The hue is a whole degree from 0 to 359.
            colors[i] = Color.HSVToColor(new float[]{random.nextInt(360), 1f, 1f});
        }
        return colors;
    }

    public Shader.TileMode tileMode() {
        Shader.TileMode[] modes = {Shader.TileMode.CLAMP, Shader.TileMode.REPEAT, Shader.TileMode.MIRROR};
        return modes[random.nextInt(modes.length)];
    }
}
