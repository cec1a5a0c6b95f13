/*
 * Keeps raw JSON text alongside two transient fields computed at runtime and skipped by
 * serialization that honors transient.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import androidx.collection.LongSparseArray;

public class DocumentationTemplateStructureJSON {
    public String rawJSON;

    /**
     * Transient, so these values are not carried by serializers that skip transient fields.
     */
    public transient boolean groupsAvailable;
    public transient LongSparseArray<Integer> templateCompletionStates;
}
