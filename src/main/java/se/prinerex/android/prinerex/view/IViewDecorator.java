/*
 * Single callback that receives a View to decorate.
 */
package se.prinerex.android.prinerex.view;

import android.view.View;

public interface IViewDecorator
{
	void decorate(final View view);
}
