package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.util.ArrayUtilities;
import se.prinerex.android.prinerex.util.JodaTimeUtilities;

/** A view for date stepping. Default implementation based on {@link ImageButton}s.
  * <p>
  * This view can support both a fixed set of dates or 'endless' mode, which applies as long as no available dates have been set. In that mode, a reference date can be set via {@link #setActiveDate(Date)}, otherwise the current date is used. In 'endless' mode, this view will not stop at the border dates.
  */
public class DateSteppingView
	extends
		AbstractIncludeView
{
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Members //\\\/////////////////////////////////////////////////////////////
	private Lucalization lucalization;
	private IDateStepListener listener;
	/**
	 * Null means endless mode; otherwise it is never null or empty (see setAvailableDates).
	 */
	private Date[] availableDates;
	/**
	 * In fixed mode this is an index into availableDates. In endless mode it is a day offset from
	 * the reference date and may be negative, e.g. -3 means three days before.
	 */
	private int step;
	private DateTime endlessReferenceDate;
	private TextView titleTextView;
	private ImageButton leftStepImageButton;
	private ImageButton rightStepImageButton;
	//////////////////////////////////////////////////////////////\\\ Members ////
	
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Constructors //\\\////////////////////////////////////////////////////////
	public DateSteppingView(final Context context,
							final AttributeSet attributes,
							final int defStyleAttr)
	{
		super(context,attributes,defStyleAttr);
	}

	public DateSteppingView(final Context context,
							final AttributeSet attributes)
	{
		super(context,attributes);
	}
	
	public DateSteppingView(final Context context)
	{
		super(context);
	}
	//////////////////////////////////////////\\\ Constructors ////////////////////
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ AbstractIncludeView Implementation //\\\///////////////////////////////////
	@Override
	/** {@inheritDoc} */
	protected void init()
	{
		titleTextView = (TextView)findViewById(R.id.date_stepping_title_text_view);
		leftStepImageButton = (ImageButton)findViewById(R.id.date_stepping_left_step_image_button);
		rightStepImageButton = (ImageButton)findViewById(R.id.date_stepping_right_step_image_button);
		
		leftStepImageButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				stepLeft();
			}
		});

		rightStepImageButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				stepRight();
			}
		});

		titleTextView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				if(listener != null)
				{
					listener.clickedTitle(DateSteppingView.this);
				}
			}
		});
		
		// With no reference date yet, step becomes 0 without notifying the listener. The update
		// this triggers is deferred until init() returns, because setup is not yet marked done.
		if(isEndless())
		{
			if(endlessReferenceDate == null)
			{
				resetStep();
			}
		}
	}
	/////////////////////////////\\\ AbstractIncludeView Implementation ///////////
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Accessors and mutators//\\\///////////////////////////////////////////////
	public void setLucalization(final Lucalization lucalization)
	{
		this.lucalization = lucalization;
	}
	
	
	public void setListener(final IDateStepListener listener)
	{
		this.listener = listener;
	}
	
	public IDateStepListener getListener()
	{
		return listener;
	}
	
	/** Sets the available dates using the specified start and end dates. */
	public void setAvailableDates(final Date start,
								  final Date end)
	{
		setAvailableDates(new Interval(new DateTime(start),new DateTime(end)));
	}
	
	/** Sets the available dates using the specified date interval. */
	public void setAvailableDates(final Interval interval)
	{
		setAvailableDates(JodaTimeUtilities.getDates(interval));
	}
	
	/** Sets the available dates. A <code>null</code> or empty array is replaced by the current date. */
	public void setAvailableDates(final Date[] availableDates)
	{
		// Only leaving endless mode forces a reset. When replacing one fixed array with another,
		// the current step is kept if it still fits.
		final boolean structureChanged = this.availableDates == null;
		// An empty or null array becomes a single entry for the current moment, so fixed mode
		// always has at least one step.
		this.availableDates = !ArrayUtilities.hasContent(availableDates) ? new Date[] {new Date()} : availableDates;
		if(structureChanged)
		{
			resetStep();
		}else
		{
			// Example: step 5 with a new array of 3 dates is out of bounds, so the step resets to
			// index 2.
			if(!ArrayUtilities.isIndexInBounds(this.availableDates,step))
			{
				resetStep();
			}
		}
	}
	
	public Date[] getAvailableDates()
	{
		return availableDates;
	}
	
	/** Returns true if this instance is in 'endless' mode.
	  * <p>
	  * In endless mode, the available dates array is <code>null</code>.
	  * 
	  * @return whether this instance is in 'endless' mode.
	  */
	public boolean isEndless()
	{
		return(availableDates == null);
	}
	//////////////////////////////////////////\\\ Accessors and mutators ////////////
	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Iteration //\\\///////////////////////////////////////////////////////////
	/** Resets this view to its first step.
	  * <p>
	  * All events will be suppressed.
	  */
	public void reset()
	{
		// Skipping when already at the first step avoids a redundant update.
		if(isAtFirstStep())
		{
			return;
		}
		resetStep();
	}
	
	/** Returns true if this instance reflects the first step.
	  *
	  * @return whether this instance reflects the first step.
	  */
	private boolean isAtFirstStep()
	{
		return (step == getFirstStep());
	}
	
	/** Resets this iterator to the first step. */
	private void resetStep()
	{
		setStep(getFirstStep(),true);
	}
	
	
	/** Returns the first step. */
	private int getFirstStep()
	{
		// In fixed mode the first step is the last index, e.g. 7 dates give step 6. Stepping left
		// moves toward index 0.
		return isEndless() ? 0 : availableDates.length-1;
	}
	
	/** Steps to the left. */
	public void stepLeft()
	{
		setStep(step-1);
	}
	
	/** Steps to the right. */
	public void stepRight()
	{
		setStep(step+1);
	}
	
	/** Sets the step. */
	public void setStep(final int step)
	{
		setStep(step,false);
	}
	
	/** Explicitly sets the step. */
	private void setStep(final int step,
						 final boolean silent)
	{
		// Fixed mode passes the step through ArrayUtilities.clipIndex. Endless mode accepts any
		// int.
		this.step = !isEndless() ? ArrayUtilities.clipIndex(availableDates,step) : step;
		update();
		// A silent set updates the view but does not notify the listener.
		if(listener != null && !silent)
		{
			listener.steppedDate(this,getActiveDate());
		}
	}
	
	/** Returns the current step. */
	public int getStep()
	{
		return step;
	}
	//////////////////////////////////////////////////////////\\\ Iteration ////////////
	
	

	////////////////////////////////////////////////////////////////////////////////
	//\\\ Date manipulation //\\\///////////////////////////////////////////////////
	/** Sets the currently active date.
	  * <p>
	  * This method only has an effect if the view is in 'endless' mode. In the predetermined steps mode, the step determines the active date.
	  *
	  * @param activeDate the active date.
	  */
	public void setActiveDate(final Date activeDate)
	{
		if(!isEndless())
		{
			return;
		}
		// Re-anchors endless mode to the given date and sets step 0, which refers to it exactly.
		endlessReferenceDate = new DateTime(activeDate);
		resetStep();
	}
	
	
	/** Returns the currently active date.
	  *
	  * @return the currently active date.
	  */
	public Date getActiveDate()
	{
		if(isEndless())
		{
			if(endlessReferenceDate == null)
			{
				// The first read without a reference fixes "now" as the anchor. Later reads step
				// from that moment, not from the current time.
				endlessReferenceDate = DateTime.now();
			}
			// Example: step -3 gives the reference date minus three days. Step 0 reuses the
			// reference unchanged.
			final DateTime activeDate = step != 0 ? endlessReferenceDate.plusDays(step) : endlessReferenceDate;
			return activeDate.toDate();
		}else
		{
			// Uses ArrayUtilities.safeSubscript for the lookup; performUpdate stops early when
			// this returns null.
			return ArrayUtilities.safeSubscript(availableDates,step);
		}
	}
	
	/** Returns true if this instance can step to the left
	  *
	  * @return whether this instance can step to the left.
	  */
	private boolean canStepLeft()
	{
		return canStep(step-1);
	}
	/** Returns true if this instance can step to the right
	  *
	  * @return whether this instance can step to the right.
	  */
	private boolean canStepRight()
	{
		return canStep(step+1);
	}
	
	/** Returns true if this instance can step to the specified step index.
	  *
	  * @return whether this instance can step to the specified step index.
	  */
	private boolean canStep(final int i)
	{
		// Endless mode can always step in both directions, so both buttons stay enabled.
		if(isEndless())
		{
			return true;
		}
		return ArrayUtilities.isIndexInBounds(availableDates,i);
	}
	////////////////////////////////////////////////\\\ Date Manipulation ////////
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Update //\\\//////////////////////////////////////////////////////////////
	@Override
	/** {@inheritDoc} */
	protected void performUpdate()
	{
		final Date activeDate = getActiveDate();
		// With no active date, the title and buttons keep their previous state.
		if(activeDate == null)
		{
			return;
		}
		
		// The title is written only when a Lucalization is set. Setting one later does not refresh
		// the title until the next update.
		if(lucalization != null)
		{
			titleTextView.setText(MiscellaneousFormatter.getDayAwareDateString(lucalization,activeDate));
		}
		
		leftStepImageButton.setEnabled(canStepLeft());
		rightStepImageButton.setEnabled(canStepRight());
	}
	//////////////////////////////////////////////////////////\\\ Update ////////////
}
