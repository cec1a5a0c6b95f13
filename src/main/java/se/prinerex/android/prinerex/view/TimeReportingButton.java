/*
 * Button that exposes its time-reporting State as custom drawable states, so state-list drawables
 * and colors in its style can react to it. setState stores the value and calls
 * refreshDrawableState, which leads to onCreateDrawableState merging in the matching attribute.
 * DEFAULT adds no extra state.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.view.font.CustomTypefacedButton;

public class TimeReportingButton extends CustomTypefacedButton
{
   /**
    * Each custom state is a one-element array, because mergeDrawableStates copies whole arrays
    * into the state set.
    */
   private static final int[] STATE_REPORTING = { R.attr.state_time_reporting_reporting };
   private static final int[] STATE_COMPLETED = { R.attr.state_time_reporting_completed };
   private static final int[] STATE_AWAITING_START = { R.attr.state_time_reporting_awaiting_start };
   private static final int[] STATE_AWAITING_STOP = { R.attr.state_time_reporting_awaiting_stop };

   public enum State
   {
      DEFAULT,
      REPORTING,
      COMPLETED,
      AWAITING_START,
      AWAITING_STOP
   }

   private State _state;

   public TimeReportingButton(Context context)
   {
      super(context);
   }

   public TimeReportingButton(Context context, AttributeSet attributes)
   {
      super(context, attributes);
   }

   public TimeReportingButton(Context context, AttributeSet attributes, int defaultStyle)
   {
      super(context, attributes, defaultStyle);
   }
   
   // Operations

   public void setState(State state)
   {
      _state = state;
      // Rebuilds the drawable state right away so the new State shows without waiting for another
      // state change.
      refreshDrawableState();
   }

   public State getState()
   {
      // An unset state reads as DEFAULT, so a fresh button adds no custom state.
      return (_state == null) ? State.DEFAULT : _state;
   }

   // Overridden methods

   @Override
   protected int[] onCreateDrawableState(int extraSpace)
   {
      // Each State adds at most one attribute, so one extra slot is enough.
      int numberOfStates = 1; // +1 as our views use custom states.

      final int[] drawableState = super.onCreateDrawableState(extraSpace + numberOfStates);

      switch (getState()) {
         case REPORTING:      mergeDrawableStates(drawableState, STATE_REPORTING);       break;
         case COMPLETED:      mergeDrawableStates(drawableState, STATE_COMPLETED);       break;
         case AWAITING_START: mergeDrawableStates(drawableState, STATE_AWAITING_START);  break;
         case AWAITING_STOP:  mergeDrawableStates(drawableState, STATE_AWAITING_STOP);   break;
         default: break;
      }
      return drawableState;
   }
}
