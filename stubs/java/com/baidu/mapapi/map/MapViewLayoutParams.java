package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.ViewGroup;

/**
 * Stand-in for the Baidu map SDK (not served here): places a child view of {@link MapView} at a
 * screen point.
 */
public final class MapViewLayoutParams extends ViewGroup.LayoutParams {

    public static final int ALIGN_LEFT = 3;
    public static final int ALIGN_BOTTOM = 16;

    public enum ELayoutMode {
        absoluteMode
    }

    final Point point;
    final int alignY;

    MapViewLayoutParams(int width, int height, Point point, int alignY) {
        super(width, height);
        this.point = point;
        this.alignY = alignY;
    }

    public static final class Builder {
        private int width = WRAP_CONTENT;
        private int height = WRAP_CONTENT;
        private Point point = new Point();
        private int alignY = ALIGN_BOTTOM;

        public Builder layoutMode(ELayoutMode mode) {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder point(Point point) {
            this.point = point;
            return this;
        }

        /**
         * The child's left edge always sits on the point; ALIGN_BOTTOM puts its bottom edge there,
         * anything else its top edge.
         */
        public Builder align(int alignX, int alignY) {
            this.alignY = alignY;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(width, height, point, alignY);
        }
    }
}
