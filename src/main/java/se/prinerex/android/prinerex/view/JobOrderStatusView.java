/*
 * Draws the view as a solid rectangle in one status color. setStatusColor stores the color and
 * requests a redraw only when the value changes. onDraw fills the full bounds with a Paint taken
 * from a static per-color cache that every instance uses.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

public class JobOrderStatusView extends View
{
	private static SparseArray<Paint> _paints;

	/**
	 * ARGB color to fill with. It starts at 0, which as ARGB is fully transparent, until
	 * setStatusColor is called.
	 */
	private int statusColor;

	public JobOrderStatusView(final Context context)
	{
		super(context);
	}

	public JobOrderStatusView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public JobOrderStatusView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public void setStatusColor(final int statusColor)
	{
		// Comparing before the assignment lets repeated calls with the same color skip invalidate,
		// so no redraw is queued.
		final boolean different = this.statusColor != statusColor;

		this.statusColor = statusColor;

		if (different)
		{
			invalidate();
		}
	}

	public int getStatusColor()
	{
		return statusColor;
	}

	@Override
	public void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);

		final Paint paint = getPaint(getContext(), statusColor);

		// Fills from the origin to the current width and height, so the whole view area takes the
		// color regardless of padding.
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
	}

	// Paints are cached per color and shared between all instances
	private static Paint getPaint(final Context context, final int color)
	{
		// The map is created on first use, so nothing is allocated until a view is first drawn.
		if (_paints == null)
		{
			_paints = new SparseArray<Paint>();
		}

		Paint paint = _paints.get(color);

		if (paint == null)
		{
			paint = new Paint();
			paint.setColor(color);

			_paints.put(color, paint);
		}

		return paint;
	}
}
