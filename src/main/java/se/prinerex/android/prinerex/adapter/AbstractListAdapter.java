/*
 * Generic base for list adapters that keep a list of objects and a parallel array of per-position
 * cache entries. getView looks up the cache entry for a position, building it on first use. When
 * no view is recycled it inflates a layout chosen from that entry and stores the subclass's view
 * holder as the view tag, then binds the entry to the holder. Mutating methods change the list,
 * then drop the whole cache, clear one entry or grow the cache, and notify observers.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.util.ArrayUtilities;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public abstract class AbstractListAdapter<ObjectType, CacheType, ViewHolderType> extends BaseAdapter {

    protected final Context context;
    private final LayoutInflater layoutInflater;
    private List<ObjectType> objects;
    private CacheType[] _cache;

    protected AbstractListAdapter(Context context, ObjectType object) {
        this(context, CollectionUtilities.mutableWrap(object));
    }

    protected AbstractListAdapter(Context context, List<ObjectType> objects) {
       this.context = context;
        this.objects = objects;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setObjects(List<ObjectType> objects) {
        this.objects = objects;
        // The whole cache is dropped because positions may now map to different objects, and kept
        // entries would show old data.
        invalidateCache();
        notifyDataSetChanged();
    }

    public void appendObject(ObjectType object) {
        if (object == null) {
            return;
        }
        appendObjects(Collections.singletonList(object));
    }

    public void appendObjects(List<ObjectType> objects) {
        CollectionUtilities.addUniqueObjects(this.objects, objects);
        // Existing entries are copied to the same indices in a larger array, so they stay valid
        // only while appending leaves earlier objects at their positions.
        increaseCacheSize();
        notifyDataSetChanged();
    }

    public void updateObject(ObjectType object) {
        int index = CollectionUtilities.replace(objects, object);
        // When replace finds no match, nothing is invalidated and observers are not notified.
        if (index == CollectionUtilities.NULL_INDEX) {
            return;
        }
        invalidateCacheEntry(index);
        notifyDataSetChanged();
    }

    public void removeObject(ObjectType object) {
        CollectionUtilities.remove(objects, object);
        // A removal shifts later positions down, so the whole cache is dropped rather than a
        // single entry.
        invalidateCache();
        notifyDataSetChanged();
    }

    public void invalidate() {
        invalidateCache();
        notifyDataSetChanged();
    }

    public void reset() {
        setObjects(null);
    }

    public List<ObjectType> getObjects() {
        return objects;
    }

    protected abstract CacheType createCacheEntry(ObjectType object, int position);
    protected abstract int getLayoutID(CacheType cacheEntry);
    protected abstract CacheType[] createCache(int size);
    protected abstract ViewHolderType createViewHolder(View view, CacheType cacheEntry);
    protected abstract void bind(CacheType cacheEntry, ViewHolderType viewHolder);

    @Override
    public int getCount() {
        return CollectionUtilities.nullSafeSize(objects);
    }

    @Override
    public ObjectType getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getObjectID(getItem(position));
    }

    protected long getObjectID(ObjectType convertedObject) {
        // Every item gets id -1 unless a subclass overrides this.
        return -1;
    }

    @Override
    public View getView(int position, View v, ViewGroup container) {
        ViewHolderType holder;
        View view;
        CacheType cacheEntry = getCacheEntry(position);
        // The layout is chosen only on a fresh inflate; a recycled view keeps its old layout, so
        // subclasses using different layouts per entry must also keep them apart through the view
        // type methods.
        if (v == null) {
            int layoutID = getLayoutID(cacheEntry);
            view = layoutInflater.inflate(layoutID, container, false);
            holder = createViewHolder(view, cacheEntry);
            view.setTag(holder);
        } else {
            // The tag must be a holder made by this adapter's createViewHolder, or the unchecked
            // cast fails at the use site.
            holder = (ViewHolderType) v.getTag();
            view = v;
        }

        bind(cacheEntry, holder);

        return view;
    }

    protected CacheType getCacheEntry(int position) {
        CacheType[] cache = getCache();
        CacheType entry = cache[position];
        if (entry == null) {
            // Each entry is built once per position and reused until that entry or the whole cache
            // is invalidated.
            entry = createCacheEntry(getItem(position), position);
            cache[position] = entry;
        }
        return entry;
    }

    @SuppressWarnings("unchecked")
    private CacheType[] getCache() {
        if (_cache == null) {
            // The array is sized to the item count at first use and only grows through
            // increaseCacheSize afterwards.
            _cache = createCache(getCount());
        }
        return _cache;
    }

    private void increaseCacheSize() {
        CacheType[] current = getCache();
        CacheType[] newCache = createCache(getCount());
        System.arraycopy(current, 0, newCache, 0, current.length);
        this._cache = newCache;
    }

    private void invalidateCacheEntry(int index) {
        CacheType[] cache = getCache();
        // An index outside the cache is ignored.
        if (!ArrayUtilities.isIndexInBounds(cache, index)) {
            return;
        }

        cache[index] = null;
    }

    private void invalidateCache() {
        _cache = null;
    }

}
