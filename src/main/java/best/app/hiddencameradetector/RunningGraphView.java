/*
 * Draws readings as a green line that scrolls left. addReading appends a reading and trims the
 * list to what fits the current width; onDraw places the newest reading at the right edge and each
 * older one STEP pixels further left. Both methods share the readings list and STEP, and each
 * change calls invalidate so the view redraws.
 */
package best.app.hiddencameradetector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A running line graph: each reading is added at the right, older ones move left and the oldest
 * drops off once the width is full. Readings are scaled so the largest shown fits the height.
 */
public class RunningGraphView extends View {

	static final int STEP = 4; // pixels between readings

	final List<Float> readings = new ArrayList<Float>();
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RunningGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GREEN);
		paint.setStrokeWidth(3);
	}

	public void setColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void addReading(float reading) {
		readings.add(reading);
		// Keeps width / STEP + 1 readings, one per STEP pixels from edge to edge, so a 400-pixel
		// view keeps 101. Before layout the width is 0, and only the newest reading is kept.
		while (readings.size() > getWidth() / STEP + 1) {
			readings.remove(0);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Starting at 1 avoids dividing by zero, and draws readings at or below 1 against a scale
		// of 1.
		float max = 1;
		for (float reading : readings) {
			max = Math.max(max, reading);
		}
		// Puts the newest reading at x = width: with a width of 400 and 3 readings, the points sit
		// at 392, 396 and 400.
		float x = getWidth() - (readings.size() - 1) * STEP;
		float lastX = 0, lastY = 0;
		for (int n = 0; n < readings.size(); n++, x += STEP) {
			float y = getHeight() - readings.get(n) / max * getHeight();
			if (n > 0) {
				canvas.drawLine(lastX, lastY, x, y, paint);
			}
			lastX = x;
			lastY = y;
		}
	}
}
