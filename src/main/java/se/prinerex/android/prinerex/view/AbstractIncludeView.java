package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** An abstract include view.
  * <p>
  * Once the view has been inflated, its {@link #setup()} method is applied. If updates are performed before setup, this wrapper will defer them until after the setup.
  * 
  */
public abstract class AbstractIncludeView
	extends
		RelativeLayout
{
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Members //\\\////////////////////////////////////////////////////////////
	private boolean setup;
	/**
	 * Set when update() is called before setup; setup() then runs performUpdate once, right after
	 * init().
	 */
	private boolean pendingUpdate;
	//////////////////////////////////////////////////////////////\\\ Members ////
	
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Constructors //\\\////////////////////////////////////////////////////////
	protected AbstractIncludeView(final Context context,
								  final AttributeSet attributes,
								  final int defStyleAttr)
	{
		super(context,attributes,defStyleAttr);
	}

	protected AbstractIncludeView(final Context context,
								  final AttributeSet attributes)
	{
		super(context,attributes);
	}
	
	protected AbstractIncludeView(final Context context)
	{
		super(context);
	}
	//////////////////////////////////////////\\\ Constructors ////////////////////	


	////////////////////////////////////////////////////////////////////////////////
	//\\\ View overrides //\\\//////////////////////////////////////////////////////
	protected @Override void onFinishInflate()
	{
		super.onFinishInflate();
		// Setup runs only after inflation, so init() can look up child views from the layout. A
		// view built in code without inflation stays unset until setup() is called directly.
		setup();
	}
	//////////////////////////////////////////////\\\ View overrides //////////////
	

	////////////////////////////////////////////////////////////////////////////////
	//\\\ Accessors //\\\///////////////////////////////////////////////////////////
	public boolean isSetup()
	{
		return setup;
	}
	//////////////////////////////////////////////////////////\\\ Accessors ////
	

	////////////////////////////////////////////////////////////////////////////////
	//\\\ Setup //\\\///////////////////////////////////////////////////////////////
	/** Sets the view instance up, which results in the {@link #init()} method being invoked. Invoking this method multiple times has no effect. */
	public void setup()
	{
		if(setup)
		{
			return;
		}
		// The flag is set only after init(), so update() calls made during init() are deferred.
		// They run once, just below, after init() has finished.
		init();
		setup = true;
		if(pendingUpdate)
		{
			performUpdate();
		}
	}
	
	/** Abstract initialization method.
	 * <p>
	 * Should <i>only</i> be invoked by {@link #setup()}. Immediately invoked upon setup, which means <em>before</em> the deferred update, if any.
	 */
	protected abstract void init();
	//////////////////////////////////////////////////////////\\\ Setup ////////////
	

	////////////////////////////////////////////////////////////////////////////////
	//\\\ Update //\\\//////////////////////////////////////////////////////////////
	/** Updates the view instance.
	  * <p>
	  * If the view instance has not been set up prior to performing an update (see {@link #setup()}), this wrapper will defer the update until setup by remembering it via a flag.
	  */
	protected void update()
	{
		// Before setup the children may not exist yet, so the update is only recorded. Any number
		// of early calls lead to one deferred performUpdate.
		if(!setup)
		{
			pendingUpdate = true;
			return;
		}
		performUpdate();
	}
	
	/** Abstract update method.
	  * <p>
	  * Should <i>only</i> be invoked by {@link #update()} or {@link #setup()}.
	  */
	protected abstract void performUpdate();
	//////////////////////////////////////////////////////////\\\ Update ////////////
}
