/*
 * Wraps a BaseAdapter through AbstractListAdapterDecorator and makes it Filterable. The Filter is
 * supplied from outside, and getFilter simply returns it.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

public class FilterableListAdapterDecorator
    extends AbstractListAdapterDecorator
    implements Filterable
{

    private final Filter filter;

    public FilterableListAdapterDecorator(
            final BaseAdapter adapter,
            final Context context,
            final Filter filter
    ) {
        super(adapter, context);

        this.filter = filter;
    }

    @Override
    public Filter getFilter()
    {
        // The same Filter instance is returned on every call.
        return filter;
    }
}
