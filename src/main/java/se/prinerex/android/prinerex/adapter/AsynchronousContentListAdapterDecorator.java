/*
 * Wraps a BaseAdapter and asks the base decorator to replace its content while the wrapped adapter
 * is empty. Whether interaction is blocked during that time is fixed at construction, and the
 * two-argument constructor sets it to true.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

public class AsynchronousContentListAdapterDecorator extends AbstractViewReplacingListAdapterDecorator
{
    private final boolean _blockInteraction;

    public AsynchronousContentListAdapterDecorator(BaseAdapter listAdapter, Context context)
    {
        this(listAdapter, context, true);
    }

    public AsynchronousContentListAdapterDecorator(BaseAdapter listAdapter, Context context,
                                                   boolean blockInteraction)
    {
        super(listAdapter, context);
        _blockInteraction = blockInteraction;
    }

    @Override
    protected boolean shouldReplaceContent()
    {
        // This is re-evaluated on each call, so replacement ends as soon as the wrapped adapter
        // reports items.
        return listAdapter.isEmpty();
    }

    @Override
    protected boolean shouldBlockInteraction()
    {
        return _blockInteraction;
    }
}
