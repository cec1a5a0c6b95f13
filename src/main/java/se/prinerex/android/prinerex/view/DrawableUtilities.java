package se.prinerex.android.prinerex.view;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

public class DrawableUtilities
{
	private DrawableUtilities()
	{
		
	}
	
	/**
	 * A null rectangle gives 0; otherwise the larger side, e.g. 30x50 gives 50.
	 */
	public static int getLargestDimension(final Rect bounds)
	{
		if (bounds == null)
			return 0;
		
		final int width = bounds.width();
		final int height = bounds.height();

		return width > height ? width : height;
	}
	
	public static boolean containsState(final int[] states, final int state)
	{
		// A null array counts as not containing the state.
		if (states == null)
			return false;

		for (int i = 0; i < states.length; i++)
		{
			if (states[i] == state)
				return true;
		}
		
		return false;
	}
	
	/** Returns the location where a centered text for the given paint
	 *  object and bounds rectangle should be placed. */
	public static PointF getCenteredTextLocation(final Paint paint,
		final Rect bounds)
	{
		final int width = bounds.width();
		// Half height is negative for usual fonts: ascent -20, descent 6 gives -7, so in 40 px
		// bounds the baseline is at y = 20 + 7 = 27.
		final float yVerticalCenter = bounds.height() / 2f - getTextHalfHeight(paint);
		
		return new PointF(width / 2f, yVerticalCenter);
	}
	
	/** Calculates the distance from the middle/vertical center point of
	 *  text that will be drawn with the given paint object, and the 
	 *  baseline that the same text uses. */
	public static float getTextHalfHeight(final Paint paint)
	{
		// We'll use ascent (which is a negative number) plus descent,
		// and then divide the result by two.
		return (paint.descent() + paint.ascent()) / 2f;
	}
}
