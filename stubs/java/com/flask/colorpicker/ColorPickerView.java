// Stand-in for QuadFlask colorpicker's ColorPickerView: a row of tappable hue swatches instead of a wheel.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Child i is the swatch for colors[i]; clicking a swatch chooses its colour. */
public class ColorPickerView extends LinearLayout {

    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    public int selectedColor;
    public Integer[] colors = new Integer[0];
    public OnColorChangedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, where density sets how finely the colour wheel is divided, here it is
     * the number of swatches, each a full hue 360/density degrees from the last; zero or less
     * leaves the view empty.
     */
    public void setDensity(int density) {
        removeAllViews();
        colors = new Integer[Math.max(0, density)];
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < colors.length; i++) {
            final int color = Color.HSVToColor(new float[] {360f * i / colors.length, 1f, 1f});
            colors[i] = color;
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedColor(color);
                }
            });
            addView(swatch, new LayoutParams(0, height, 1f));
        }
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }
}
