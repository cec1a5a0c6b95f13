/*
 * Read-only holder for a bundle's download URL and encoded signature string; it declares no
 * setters.
 */
package se.prinerex.android.lucalization.data;

public final class ResourceBundleDownloadInformationJSON {
	private String download_url;
	private String signature;

	public String getDownloadURL() {
		return this.download_url;
	}

	public String getEncodedSignature() {
		return this.signature;
	}
}
