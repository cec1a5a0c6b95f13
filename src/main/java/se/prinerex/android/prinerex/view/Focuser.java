/*
 * Moves input focus to or away from views and shows or hides the soft keyboard for them. Showing
 * the keyboard, and the relinquish variant that takes a callback, are posted on the view with a
 * delay read from the keyboard_focus_delay integer resource, and the optional Runnable runs after
 * that delayed work.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import se.prinerex.android.prinerex.R;

public class Focuser
{
	private Focuser()
	{
		
	}
	
	public static void focus(final View view)
	{
		focus(view, null);
	}
	
	public static void focus(final View view, final Runnable runAfterFocused)
	{
		if (view == null)
			return;
		
		// Focus is requested at once; only the keyboard waits for the delay.
		if (!view.hasFocus())
			view.requestFocus();
		
		// Show the keyboard after the configured focus delay.
		view.postDelayed(new Runnable()
		{
			public void run()
			{
				Context context = view.getContext();
				InputMethodManager imm =
						(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(view, 0);
				
				if (runAfterFocused != null)
					runAfterFocused.run();
			}
		}, getFocusDelay(view));
	}
	
	public static void relinquishFocus(final View view)
	{
		if (view == null)
			return;
		
		removeSoftwareKeyboard(view);	
		
		// Temporarily make the view unfocusable, then restore its
		// original focusability.
		final boolean focusableInitially = view.isFocusable();
		final boolean focusableInTouchModeInitially = view.isFocusableInTouchMode();
		// Turning focusability off makes the view drop its focus, and restoring the saved flags
		// right after lets it take focus again later.
		view.setFocusable(false);
		view.setFocusableInTouchMode(false);
		
		view.setFocusable(focusableInitially);
		view.setFocusableInTouchMode(focusableInTouchModeInitially);
	}
	
	public static void removeSoftwareKeyboard(final View view)
	{
		if (view == null)
			return;
		
		Context context = view.getContext();
		InputMethodManager imm =
				(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token picks the window whose keyboard is hidden, so this has an effect only
		// while the view is attached.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	public static void relinquishFocus(final View view, final Runnable runAfterFocused)
	{
		if (view == null)
			return;
		
		// Unlike relinquishFocus(View), this waits for the focus delay before clearing focus and
		// then runs the callback.
		view.postDelayed(new Runnable()
		{
			public void run()
			{
				relinquishFocus(view);
				
				if (runAfterFocused != null)
					runAfterFocused.run();
			}
		}, getFocusDelay(view));
	}

	public static int getFocusDelay(final View view)
	{
		// Dereferences the view, so callers must pass a non-null view.
		return view.getContext().getResources().getInteger(R.integer.keyboard_focus_delay);
	}
}
