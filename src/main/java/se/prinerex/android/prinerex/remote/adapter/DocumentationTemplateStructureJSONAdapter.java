/*
 * Moshi adapter that writes the template structure through the delegate but reads a server array
 * of template groups by hand. While reading, it rewrites the array into a smaller JSON string
 * stored in rawJSON: "document_templates" becomes "templates", "status" becomes an integer
 * "completionState", and other keys are dropped. If any group has a name with content,
 * groupsAvailable becomes true and the completion-state map ends empty. Otherwise the map holds
 * each template ID with its completion state.
 */
package se.prinerex.android.prinerex.remote.adapter;

import androidx.collection.LongSparseArray;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import java.io.IOException;

import okio.Buffer;

import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.remote.adapter.json.DocumentationTemplateStructureJSON;
import se.prinerex.android.prinerex.util.StringUtilities;

public class DocumentationTemplateStructureJSONAdapter {
	@ToJson
	public void toJSON(JsonWriter writer, DocumentationTemplateStructureJSON structure, JsonAdapter<DocumentationTemplateStructureJSON> delegate) throws IOException {
		delegate.toJson(writer, structure);
	}

	@FromJson
	public DocumentationTemplateStructureJSON fromJSON(JsonReader reader, JsonAdapter<DocumentationTemplateStructureJSON> delegate) throws IOException {
		// A JSON null yields a null structure, but it must still be consumed so the reader stays
		// aligned with the enclosing document.
		if (reader.peek() == JsonReader.Token.NULL) {
			reader.skipValue();
			return null;
		}
		final DocumentationTemplateStructureJSON structure = new DocumentationTemplateStructureJSON();
		final LongSparseArray<Integer> templateCompletionStates = structure.templateCompletionStates = new LongSparseArray<>();
		structure.groupsAvailable = false;
		final Buffer documentTemplatesJSONBuffer = new Buffer();
		final JsonWriter documentTemplatesJSONWriter = JsonWriter.of(documentTemplatesJSONBuffer);
		reader.beginArray();
		documentTemplatesJSONWriter.beginArray();
		while (reader.hasNext()) {
			// Null entries in the group array are skipped and produce no output object.
			if (reader.peek() == JsonReader.Token.NULL) {
				reader.skipValue();
				continue;
			}
			reader.beginObject();
			documentTemplatesJSONWriter.beginObject();
			// Map entries gathered before the first named group was seen are dropped here,
			// including entries from a group whose name came after its templates. The same
			// clearing happens again at the end.
			if (structure.groupsAvailable && !templateCompletionStates.isEmpty()) {
				templateCompletionStates.clear();
			}
			// Keys are read until the object ends, so a group or template with no known keys
			// produces an empty object.
			while (reader.peek() == JsonReader.Token.NAME) {
				final String name = reader.nextName();
				if ("name".equals(name)) {
					final String value = reader.nextString();
					// A name without content, as judged by StringUtilities.hasContent, is neither
					// written nor counted as a group.
					if (StringUtilities.hasContent(value)) {
						documentTemplatesJSONWriter.name("name");
						documentTemplatesJSONWriter.value(value);
						structure.groupsAvailable = true;
					}
				} else if ("document_templates".equals(name)) {
					documentTemplatesJSONWriter.name("templates");
					reader.beginArray();
					documentTemplatesJSONWriter.beginArray();
					while (reader.hasNext()) {
						reader.beginObject();
						documentTemplatesJSONWriter.beginObject();
						// A template with no "id" is stored under key 0, and a later template
						// without an ID overwrites it.
						long id = 0;
						// The state starts as incomplete; "green" sets it to complete, "yellow" to
						// pending, and any other string leaves it incomplete. For example,
						// {"id":7,"status":"yellow"} becomes {"id":7,"completionState":PENDING}.
						int completionState = DocumentationTemplate.COMPLETION_STATE_INCOMPLETE;
						while (reader.peek() == JsonReader.Token.NAME) {
							final String nestedName = reader.nextName();
							if ("id".equals(nestedName)) {
								documentTemplatesJSONWriter.name("id");
								id = reader.nextLong();
								documentTemplatesJSONWriter.value(id);
							} else if ("status".equals(nestedName)) {
								// The output key is written before the value is read, and
								// nextString throws if the status is not a string or a number.
								documentTemplatesJSONWriter.name("completionState");
								final String value = reader.nextString();
								if ("green".equals(value)) {
									completionState = DocumentationTemplate.COMPLETION_STATE_COMPLETE;
								} else if ("yellow".equals(value)) {
									completionState = DocumentationTemplate.COMPLETION_STATE_PENDING;
								}
								documentTemplatesJSONWriter.value(completionState);
							} else {
								reader.skipValue();
							}
						}
						// Completion states are recorded only while no named group has been seen.
						if (!structure.groupsAvailable) {
							templateCompletionStates.put(id, completionState);
						}
						documentTemplatesJSONWriter.endObject();
						reader.endObject();
					}
					documentTemplatesJSONWriter.endArray();
					reader.endArray();
				} else {
					reader.skipValue();
				}
			}
			documentTemplatesJSONWriter.endObject();
			reader.endObject();
		}
		documentTemplatesJSONWriter.endArray();
		reader.endArray();
		// Catches entries added after the last clearing, so whenever groups exist the map is left
		// empty.
		if (structure.groupsAvailable && !templateCompletionStates.isEmpty()) {
			templateCompletionStates.clear();
		}
		// The buffer now holds the rewritten array, for example
		// [{"name":"A","templates":[{"id":7,"completionState":...}]}], decoded as UTF-8.
		structure.rawJSON = documentTemplatesJSONBuffer.readByteString().utf8();
		return structure;
	}
}
