/*
 * Covers an activity's content with a repeated, slanted text. show installs a WatermarkDrawable as
 * the foreground of the content frame, and its draw tiles the text over the whole area.
 */
package com.yc.oa.watermark;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Draws a text (the signed-in user's name) tiled and slanted over a whole screen.
 */
public class Watermark {
    /**
     * One shared instance is enough, since show keeps no state between calls.
     */
    private static final Watermark instance = new Watermark();

    public static Watermark getInstance() {
        return instance;
    }

    public void show(Activity activity, String text) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // FILL gravity stretches the foreground over the whole frame so the pattern covers all of
        // it.
        content.setForegroundGravity(Gravity.FILL);
        // Replaces any foreground set before, so calling show again swaps the text instead of
        // stacking a second layer.
        content.setForeground(new WatermarkDrawable(text, activity.getResources().getDisplayMetrics().density));
    }

    public static class WatermarkDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WatermarkDrawable(String text, float density) {
            this.text = text;
            // Alpha 40 of 255 keeps the black text faint, about 16 percent opaque.
            paint.setColor(Color.argb(40, 0, 0, 0));
            paint.setTextSize(16 * density);
        }

        public String getText() {
            return text;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();
            // Horizontal spacing is the text width plus four text heights, for example 100 + 4 ×
            // 32 = 228 px for a 100 px text at 32 px size.
            float step = paint.measureText(text) + paint.getTextSize() * 4;
            canvas.save();
            // Rotates around the centre, and the loops below run from minus one to twice the size
            // in each direction so the corners stay covered after turning.
            canvas.rotate(-30, width / 2f, height / 2f);
            // Rows are six text heights apart, for example 192 px at a 32 px text size.
            for (float y = -height; y < height * 2; y += paint.getTextSize() * 6) {
                for (float x = -width; x < width * 2; x += step) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT tells the view system that content under the foreground shows through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
