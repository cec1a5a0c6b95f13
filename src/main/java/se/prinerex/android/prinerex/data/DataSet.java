/*
 * Wraps a list result and never holds null: a null list becomes an empty one, and a single object
 * is wrapped by CollectionUtilities.wrap. getObject may be used only when containsSingleObject is
 * true, so callers check that first.
 */
package se.prinerex.android.prinerex.data;

import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.util.CollectionUtilities;

public class DataSet<T> {
	
	private final List<T> objects;
	
	public DataSet() {
		this(Collections.<T>emptyList());
	}
	
	public DataSet(T object) {
		this(CollectionUtilities.<T>wrap(object));
	}
	
	public DataSet(List<T> objects) {
		this.objects = (objects == null) ? Collections.<T>emptyList() : objects;
	}
	
	public boolean hasData() {
		return CollectionUtilities.<T>hasContent(objects);
	}
	
	public List<T> getObjects() {
		return objects;
	}
	
	public boolean containsSingleObject() {
		return CollectionUtilities.<T>hasOneObject(objects);
	}
	
	/**
	 * Throws IllegalArgumentException for an empty set or one holding more than one object.
	 */
	public T getObject() {
		if (!containsSingleObject()) {
			throw new IllegalArgumentException("getObject() shall not be called when !containsSingleObject()");
		}
		return CollectionUtilities.<T>getOnlyObject(objects);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(64);
		sb.append("Data set; ");
		// Prints the single object itself, or only the count when there are several.
		if (hasData()) {
			if (containsSingleObject()) {
				sb.append(", object: ").append(getObject());
			} else {
				sb.append(", object count: ").append(objects.size());
			}
		} else {
			sb.append("- NO DATA -");
		}
		return sb.toString();
	}
}
