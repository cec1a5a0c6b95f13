/*
 * Holds an indexed array of Resources together with the string buffer their text comes from.
 */
package se.prinerex.android.lucalization.data;

import java.nio.ByteBuffer;

public final class ResourceBundle {
	private final Resource[] resources;
	private final ByteBuffer stringBuffer;

	public ResourceBundle(Resource[] resources, ByteBuffer stringBuffer) {
		this.resources   = resources;
		this.stringBuffer = stringBuffer;
	}

	public Resource[] getResources() {
		return this.resources;
	}

	public Resource getResource(int index) {
		return this.resources[index];
	}

	public ByteBuffer getStringBuffer() {
		return this.stringBuffer;
	}

	public void prepareForDirectUsage() {
		resolveReferences();
	}

	/**
	 * Overwrites each TYPE_REFERENCE slot in place with the object at its referenced index, so
	 * getResource then returns the target directly; null slots are skipped, and an out-of-range
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	private void resolveReferences() {
		int resourceCount = this.resources.length;

		for (int i = 0; i < resourceCount; i++) {
			Resource resource = this.resources[i];

			if (resource == null || resource.getType() != Resource.TYPE_REFERENCE) {
				continue;
			}

			this.resources[i] = this.resources[resource.getReferencedLinearIndex()];
		}
	}

}
