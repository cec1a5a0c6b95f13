/*
 * A RelativeLayout row that, when tapped anywhere, moves focus to its EditText and opens the soft
 * keyboard, so the whole row serves as the tap target for the field. The field is found once
 * inflation finishes: the view with id list_item_detail_edit_text first, otherwise the first
 * EditText returned by ViewUtilities.findFirstView.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import se.prinerex.android.prinerex.R;

public class EditTextAwareListItemMimic extends RelativeLayout
{
	private EditText editText;
	
	public EditTextAwareListItemMimic(Context context, AttributeSet attrs,
		int defStyle)
	{
		super(context, attrs, defStyle);
		
		init();
	}
	
	public EditTextAwareListItemMimic(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		init();
	}
	
	public EditTextAwareListItemMimic(Context context)
	{
		super(context);
		
		init();
	}
	
	private void init()
	{
		setOnClickListener(new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				focusEditText();
			}
		});
	}
	
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		
		// Looked up here rather than in init, because the children exist only after inflation.
		editText = (EditText) findViewById(R.id.list_item_detail_edit_text);
		if (editText == null)
			editText = ViewUtilities.findFirstView(this, EditText.class);
	}
	
	private void focusEditText()
	{
		// Taps do nothing until a field has been found, and nothing while it is disabled.
		if (editText == null)
			return;
		if (!editText.isEnabled())
			return;

		Focuser.focus(editText);
	}
}
