/*
 * Tag that tells DataTransactionHolder and DataTransactionService which of the three transaction
 * kinds is carried.
 */
package se.prinerex.android.prinerex.data;

public enum DataTransactionType {
	PERSISTING, RETRIEVING, TRANSACTION
}
