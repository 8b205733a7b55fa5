/*
 * Plain stand-in for the AMap SDK's map view: a light grey area with each circle drawn in its
 * colours around the centre, and a dot for each marker.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.amap.api.maps.model.Circle;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE4, 0xE8, 0xEC));
    }

    public AMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (Circle circle : map.getCircles()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getOptions().getFillColor());
            // This stub draws the radius in pixels around the view's centre, while the AMap SDK
            // draws it in metres at the circle's position.
            canvas.drawCircle(cx, cy, (float) circle.getOptions().getRadius(), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getOptions().getStrokeWidth());
            paint.setColor(circle.getOptions().getStrokeColor());
            canvas.drawCircle(cx, cy, (float) circle.getOptions().getRadius(), paint);
        }
        if (!map.getMapScreenMarkers().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0x1E, 0x6F, 0xD9));
            canvas.drawCircle(cx, cy, 12, paint);
        }
    }
}
