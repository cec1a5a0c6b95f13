/*
 * Draws a filled, shadowed speech-bubble shape: a rectangle inset from the view's edges, with a
 * triangular arrow pointing down from the middle of its bottom edge. setDefaultValues reads the
 * colors and sizes from resources. The path and its inset bounds are built lazily on the first
 * draw and discarded when the size changes, while the paint is built once and then kept.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import se.prinerex.android.prinerex.R;

public class ImportantNoticeBackgroundView extends View
{
	private int color;
	private int horizontalMargin;
	private int verticalMargin;

	/**
	 * arrowWidth is the width of the arrow's base and arrowHeight how far it reaches below the
	 * rectangle, both in pixels.
	 */
	private int arrowWidth;
	private int arrowHeight;
	
	/**
	 * All three are created lazily. _path and _bounds are reset in onSizeChanged, but
	 * _pathFillPaint is kept, so changes to color or shadow made after the first draw do not reach
	 * it.
	 */
	private Paint _pathFillPaint;
	private Path _path;
	private Rect _bounds;
	
	private int shadowColor;
	private float shadowRadius;
	
	public ImportantNoticeBackgroundView(Context context, AttributeSet attrs,
		int defStyle)
	{
		super(context, attrs, defStyle);
		
		init();
		
		setDefaultValues();
	}

	public ImportantNoticeBackgroundView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		init();
		
		setDefaultValues();
	}

	public ImportantNoticeBackgroundView(Context context)
	{
		super(context);
		
		init();
		
		setDefaultValues();
	}

	public ImportantNoticeBackgroundView(Context context, AttributeSet attrs,
		int defStyle, int defStyleRes)
	{
		super(context, attrs, defStyle, defStyleRes);
		
		init();
		
		setDefaultValues();
	}
	
	private void init()
	{
		// Software layer, so that the paint's shadow layer is drawn.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
	
	public void setDefaultValues()
	{
		final Resources resources = getContext().getResources();
		
		color = resources.getColor(R.color.important_notice_background);
		horizontalMargin = resources.getDimensionPixelSize(R.dimen.default_margin);
		// The vertical margin is half the horizontal one, e.g. a 16 px default_margin gives 8 px
		// at top and bottom.
		verticalMargin = horizontalMargin / 2;
		
		// Arrow configuration.
		arrowWidth = resources.getDimensionPixelSize(R.dimen.important_notice_arrow_width);
		arrowHeight = resources.getDimensionPixelSize(R.dimen.important_notice_arrow_height);
		
		shadowColor = resources.getColor(R.color.important_notice_shadow);
		shadowRadius = resources.getDimension(R.dimen.important_notice_shadow_radius);
	}
	
	@Override
	protected void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);
		
		canvas.drawPath(getPath(), getPathFillPaint());
	}
	
	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		
		// Cleared so the next draw rebuilds the bounds and the path for the new size.
		_bounds = null;
		_path = null;
	}
	
	private Path getPath()
	{
		if (_path == null)
		{
			final Path path = new Path();
			
			final Rect bounds = getBounds();
			
			// Start at top-left.
			path.moveTo(bounds.left, bounds.top);
			// Top-right.
			path.lineTo(bounds.right, bounds.top);
			
			// With integer division, bounds from 16 to 304 give a centre of 16 + 288/2 = 160, and
			// an arrowWidth of 20 puts the arrow base from 150 to 170.
			final int horizontalCenter = bounds.left + bounds.width() / 2;
			
			final int arrowHalfTop = arrowWidth / 2;
			// The rectangle's bottom edge sits arrowHeight above the bounds bottom, and the arrow
			// tip reaches the bounds bottom.
			final int arrowY = bounds.bottom - arrowHeight;
			
			// Bottom-right.
			path.lineTo(bounds.right, arrowY);
			// Arrow half, going clockwise.
			path.lineTo(horizontalCenter+arrowHalfTop, arrowY);
			// Arrow's point.
			path.lineTo(horizontalCenter, bounds.bottom);
			// Arrow's second half.
			path.lineTo(horizontalCenter-arrowHalfTop, arrowY);
			
			// Bottom-left.
			path.lineTo(bounds.left, arrowY);
			
			// close() adds the left edge back up to the starting point.
			path.close();
			// Built once and kept until the size changes.
			_path = path;
		}

		return _path;
	}
	
	private Rect getBounds()
	{
		if (_bounds == null)
		{
			// left and top are set to the margins while right and bottom are pulled in by them,
			// e.g. if extractBounds yields 0,0,320,100 with margins 16 and 8, the result is 16,8
			// to 304,92.
			_bounds = ViewUtilities.extractBounds(this);
			_bounds.left = horizontalMargin;
			_bounds.top = verticalMargin;
			_bounds.right -= horizontalMargin;
			_bounds.bottom -= verticalMargin;
		}
		return _bounds;
	}
	
	private Paint getPathFillPaint()
	{
		if (_pathFillPaint == null)
		{
			_pathFillPaint = new Paint();
			_pathFillPaint.setStyle(Paint.Style.FILL);
			_pathFillPaint.setAntiAlias(true);
			_pathFillPaint.setColor(color);
			// Zero offsets spread the shadow evenly around the shape by shadowRadius.
			_pathFillPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
		}
		return _pathFillPaint;
	}
}
