/*
 * Static helpers for data objects. They look up an object by ID in a list, compare collections
 * element by element with deep equality, compare an ID and URL expiry pair while treating
 * soon-to-expire URLs as different, and filter job orders by case-insensitive text.
 */
package se.prinerex.android.prinerex.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.IEqualityPredicate;
import se.prinerex.android.prinerex.util.StringUtilities;

public class DataHelper {
	
	/**
	 * URLs that expire within ten minutes of now are treated as stale by deepEquals.
	 */
	private static final long INVALID_URL_EXPIRATION_THRESHOLD = TimeUnit.MINUTES.toMillis(10L);
	
	private DataHelper() {
    }
	
	/**
	 * Linear scan that returns the first object with the ID; a null or empty list, or no match,
	 * gives null.
	 */
	public static <T extends IDataObject> T findByID(List<T> listToSearch, long id) {
		if (!CollectionUtilities.hasContent(listToSearch)) {
			return null;
		}
		
		for (T object : listToSearch) {
			if (object.getID() == id) {
				return object;
			}
		}
		
		return null;
	}
	
	public static <T extends IDataObject> boolean deepEquals(Collection<? extends T> list1, Collection<? extends T> list2) {
		return CollectionUtilities.equals(list1, list2, new IEqualityPredicate<IDataObject>() {

			@Override
			public boolean matches(IDataObject value1, IDataObject value2) {
				// Each pair must pass both the plain equals and the object's own deepEquals.
				return value1.equals(value2) && value1.deepEquals(value2);
			}

		});
	}
	
	/**
	 * Equal IDs with identical expiries are equal. Otherwise both expiries must be positive and
	 * more than ten minutes away. Example with now = 0: expiries of 20 and 30 minutes give true,
	 * while 20 and 5 minutes give false.
	 */
	public static boolean deepEquals(int id1, long urlExpiration1, int id2, long urlExpiration2) {
		if (id1 != id2) {
			return false;
		} else if (urlExpiration1 == urlExpiration2) {
			return true;
		} else if (urlExpiration1 <= 0) {
			return false;
		} else if (urlExpiration2 <= 0) {
			return false;
		} else {
			long now = System.currentTimeMillis();
			if ((urlExpiration1 - now) <= INVALID_URL_EXPIRATION_THRESHOLD) {
				return false;
			} else if ((urlExpiration2 - now) <= INVALID_URL_EXPIRATION_THRESHOLD) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * A null list gives an empty list, and an empty filter returns the input list itself.
	 * Otherwise a new list holds the job orders whose name, descriptive ID or project name
	 * contains the filter ignoring case, e.g. "ab" matches "XABY".
	 */
	public static List<JobOrder> filterJobOrders(List<JobOrder> jobOrders, CharSequence filterValue) {
		if (jobOrders == null) {
			return Collections.emptyList();
		} else if (!StringUtilities.hasContent(filterValue)) {
			return jobOrders;
		} else {
			// The filter value is matched literally, anywhere in the text
			String filterRegex = ".*" + Pattern.quote(filterValue.toString().toLowerCase()) + ".*";

			List<JobOrder> filteredJobOrder = new ArrayList<JobOrder>();
			for (JobOrder jobOrder : jobOrders) {
				String name = jobOrder.getName();
				String descriptiveID = jobOrder.getDescriptiveID();
				String projectName = jobOrder.getProjectName();
				
				boolean containsFilterValue = ((name != null) && (name.toLowerCase().matches(filterRegex))) ||
											  ((descriptiveID != null) && (descriptiveID.toLowerCase().matches(filterRegex))) ||
											  ((projectName != null) && (projectName.toLowerCase().matches(filterRegex)));
				if (containsFilterValue) {
					filteredJobOrder.add(jobOrder);
				}
			}

			return filteredJobOrder;
		}
	}
}
