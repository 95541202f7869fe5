// Stand-in for QuadFlask colorpicker's ColorPickerDialogBuilder: builds an AlertDialog around a ColorPickerView.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;

public class ColorPickerDialogBuilder {

    public Context context;
    public int initialColor;
    public int density = 10;
    public boolean showColorEdit;
    public int colorEditTextColor = Color.BLACK;
    public OnColorChangedListener onColorChangedListener;
    public String positiveText;
    public ColorPickerClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public static ColorPickerDialogBuilder with(Context context) {
        ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder();
        builder.context = context;
        return builder;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    /** Only one look is offered, so the wheel type is accepted and ignored. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        onColorChangedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean show) {
        showColorEdit = show;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        colorEditTextColor = color;
        return this;
    }

    public AlertDialog build() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final ColorPickerView picker = new ColorPickerView(context);
        picker.selectedColor = initialColor;
        picker.setDensity(density);
        root.addView(picker);
        final EditText edit = showColorEdit ? new EditText(context) : null;
        if (edit != null) {
            edit.setSingleLine();
            edit.setTextColor(colorEditTextColor);
            edit.setText(toHex(initialColor));
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Integer typed = parseHex(s.toString());
                    if (typed != null && typed != picker.selectedColor) {
                        picker.setSelectedColor(typed);
                    }
                }
            });
            root.addView(edit);
        }
        picker.listener = new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Leave the text alone when it already names this colour (the user is typing it).
                Integer shown = edit == null ? null : parseHex(edit.getText().toString());
                if (edit != null && (shown == null || shown != color)) {
                    edit.setText(toHex(color));
                }
                if (onColorChangedListener != null) {
                    onColorChangedListener.onColorChanged(color);
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(root);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (positiveListener != null) {
                        positiveListener.onClick(d, picker.selectedColor, new Integer[] {picker.selectedColor});
                    }
                }
            });
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    static String toHex(int color) {
        return String.format("#%08X", color);
    }

    /** Parses #RRGGBB (opaque) or #AARRGGBB; null for anything else. */
    static Integer parseHex(String text) {
        String s = text.trim();
        if (!s.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) {
            return null;
        }
        long value = Long.parseLong(s.substring(1), 16);
        return (int) (s.length() == 7 ? value | 0xFF000000L : value);
    }
}
