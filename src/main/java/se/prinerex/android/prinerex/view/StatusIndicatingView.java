/*
 * Draws one circle centred in the view whose look depends on an integer state: filled with the
 * active or intermediate colour, filled with the inactive colour or drawn as a 1px outline in the
 * border colour when inactive, and outlined for unknown values. Colours come from XML attributes
 * or from app resources when there are none. Paints and bounds are built lazily on first draw and
 * kept until a colour setter clears them all or a layout change clears the bounds. setState
 * requests a redraw only when the value actually changes.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import se.prinerex.android.prinerex.R;

/**
 * A simple view for indicating whether something is currently active or not.
 * Changing the state redraws the view.
 * 
 * Note that currently only circle shapes are supported for this view.
 */
public class StatusIndicatingView extends View {

	/**
	 * Values accepted by setState; any other value is drawn as the border outline.
	 */
	public static final int STATE_INACTIVE = 0;

	public static final int STATE_ACTIVE = 1;

	public static final int STATE_INTERMEDIATE = 2;


	/**
	 * Starts as STATE_INACTIVE in init.
	 */
	private int state;

	private int borderColor;
	private int activeColor;
	private int inactiveColor;
	private int intermediateColor;

	/**
	 * When true the inactive state is drawn as the border outline instead of a filled circle in
	 * inactiveColor.
	 */
	private boolean strokeWhenInactive;

	private Rect _bounds;
	private Paint _borderPaint;
	private Paint _activePaint;
	private Paint _inactivePaint;
	private Paint _intermediatePaint;

	public StatusIndicatingView(final Context context) {
		super(context);

		init();
		setDefaultValues();
	}

	public StatusIndicatingView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		init();
		parseAttributes(context, attrs);
	}

	public StatusIndicatingView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		init();
		parseAttributes(context, attrs);
	}

	private void init() {

		// Clears the will-not-draw flag so that onDraw is called for this view.
		setWillNotDraw(false);

		state = STATE_INACTIVE;
	}

	private void parseAttributes(final Context context, final AttributeSet attributes) {

		final Resources.Theme theme = context.getTheme();
		final TypedArray a = theme.obtainStyledAttributes(attributes, R.styleable.StatusIndicatingView, 0, 0);
		try {
			// Absent colours default to 0, which is fully transparent.
			borderColor = a.getColor(R.styleable.StatusIndicatingView_borderColor, 0);
			activeColor = a.getColor(R.styleable.StatusIndicatingView_activeColor, 0);

			// An explicit inactive colour switches the inactive state to a filled circle; without
			// one it stays an outline.
			if (a.hasValue(R.styleable.StatusIndicatingView_inactiveColor)) {
				inactiveColor = a.getColor(R.styleable.StatusIndicatingView_inactiveColor, 0);
				strokeWhenInactive = false;
			} else {
				strokeWhenInactive = true;
			}

			intermediateColor = a.getColor(R.styleable.StatusIndicatingView_intermediateColor, 0);
		} catch (final Exception e) {
			// On failure the border and active colours and the stroke flag come from resources
			// instead.
			setDefaultValues();
		} finally {
			a.recycle();
		}
	}

	/**
	 * Used by the code-only constructor and when attribute parsing fails; reads the colours from
	 * app resources.
	 */
	public void setDefaultValues() {

		final Resources res = getContext().getResources();
		borderColor = res.getColor(R.color.primary_dark);
		activeColor = res.getColor(R.color.accent);

		strokeWhenInactive = true;
	}

	public void setBorderColor(final int color) {

		borderColor = color;
		invalidateCache();
	}

	public int getBorderColor() {

		return borderColor;
	}

	public void setActiveColor(final int color) {

		activeColor = color;
		invalidateCache();
	}

	public int getActiveColor() {

		return activeColor;
	}

	public void setInactiveColor(final int color) {

		inactiveColor = color;
		invalidateCache();
	}

	public int getInactiveColor() {

		return inactiveColor;
	}

	public void setStrokeWhenInactive(final boolean strokeWhenInactive) {

		// Read at every draw, so no cached paint needs clearing; the view shows the change on its
		// next redraw.
		this.strokeWhenInactive = strokeWhenInactive;
	}

	public boolean isStrokingWhenInactive() {

		return strokeWhenInactive;
	}

	public void setIntermediateColor(final int color) {

		intermediateColor = color;
		invalidateCache();
	}

	public int getIntermediateColor() {

		return intermediateColor;
	}

	public void setActive(final boolean active) {

		setState(active ? STATE_ACTIVE : STATE_INACTIVE);
	}

	/**
	 * The intermediate state does not count as active.
	 */
	public boolean isActive() {

		return state == STATE_ACTIVE;
	}

	public void setState(final int state) {

		// An unchanged state requests no redraw.
		if (this.state == state) {
			return;
		}

		this.state = state;
		invalidate();
	}

	public int getState() {

		return state;
	}

	@Override
	protected void onDraw(final Canvas canvas) {

		super.onDraw(canvas);

		final Rect bounds = getBounds();
		// The radius is half the smallest dimension, less 1 so the 1px border stroke stays inside
		// the bounds, e.g. width 20 gives a circle of radius 9.
		final float radius = Math.min(bounds.width(), bounds.height()) / 2.0f;

		canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - 1.0f, getCurrentPaint());
	}

	private void invalidateCache() {

		_bounds = null;
		_borderPaint = null;
		_activePaint = null;
		_inactivePaint = null;
		_intermediatePaint = null;
	}

	@Override
	protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {

		super.onLayout(changed, left, top, right, bottom);
		// Only an actual layout change drops the cached bounds; the paints stay.
		if (changed) {
			_bounds = null;
		}
	}

	/**
	 * Computed once and reused until a colour setter or a layout change clears the cache.
	 */
	private Rect getBounds() {

		if (_bounds == null) {
			_bounds = ViewUtilities.extractBounds(this);
		}
		return _bounds;
	}

	private Paint getCurrentPaint() {

		// Inactive switches between outline and fill by the stroke flag; unknown states fall back
		// to the outline.
		switch (state) {
			case STATE_ACTIVE:
				return getActivePaint();
			case STATE_INACTIVE:
				return strokeWhenInactive ? getBorderPaint() : getInactivePaint();
			case STATE_INTERMEDIATE:
				return getIntermediatePaint();
			default:
				return getBorderPaint();
		}
	}

	private Paint getBorderPaint() {

		if (_borderPaint == null) {
			_borderPaint = new Paint();
			_borderPaint.setStyle(Paint.Style.STROKE);
			// A 1px outline, which is why onDraw shrinks the radius by 1.
			_borderPaint.setStrokeWidth(1.0f);
			_borderPaint.setAntiAlias(true);
			_borderPaint.setColor(borderColor);
		}
		return _borderPaint;
	}

	private Paint getActivePaint() {

		// The fill paints for the active, inactive and intermediate states differ only in colour,
		// each taken when the paint is first built.
		if (_activePaint == null) {
			_activePaint = new Paint();
			_activePaint.setStyle(Paint.Style.FILL);
			_activePaint.setAntiAlias(true);
			_activePaint.setColor(activeColor);
		}
		return _activePaint;
	}

	private Paint getInactivePaint() {

		if (_inactivePaint == null) {
			_inactivePaint = new Paint();
			_inactivePaint.setStyle(Paint.Style.FILL);
			_inactivePaint.setAntiAlias(true);
			_inactivePaint.setColor(inactiveColor);
		}
		return _inactivePaint;
	}

	private Paint getIntermediatePaint() {

		if (_intermediatePaint == null) {
			_intermediatePaint = new Paint();
			_intermediatePaint.setStyle(Paint.Style.FILL);
			_intermediatePaint.setAntiAlias(true);
			_intermediatePaint.setColor(intermediateColor);
		}
		return _intermediatePaint;
	}
}
