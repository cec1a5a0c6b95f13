/*
 * Carries the fields of a file upload credential set (ACL, key template, policy, signature, access
 * key and URL) and moves them across Parcels. The key is a template. getProcessedKey() replaces
 * its placeholders with a unique ID and a file name, taking the ID from the current time when none
 * is given. writeToParcel() and the Parcel constructor handle the same six fields in the same
 * order through null-safe string helpers, so the two must change together.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.util.DateUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class FileUploadingCredentials implements Parcelable {

  /**
   * The placeholders are matched as literal text, and only this one has a leading "$".
   */
  public static final String UNIQUE_ID_KEY_PLACEHOLDER = "{unique_id}";
  public static final String FILE_NAME_KEY_PLACEHOLDER = "${filename}";

  public static final Creator<FileUploadingCredentials> CREATOR = new Creator<FileUploadingCredentials>() {
    @Override
    public FileUploadingCredentials createFromParcel(final Parcel parcel) {
      return new FileUploadingCredentials(parcel);
    }

    @Override
    public FileUploadingCredentials[] newArray(int size) {
      return new FileUploadingCredentials[size];
    }
  };

  private String acl;
  private String key;
  private String policy;
  private String signature;
  private String accessKey;
  private String url;

  /**
   * This read order must match the write order in writeToParcel(); swapping two fields would
   * silently put one value into the other.
   */
  public FileUploadingCredentials(final Parcel parcel) {
    acl = ParcelUtilities.readNullSafeString(parcel);
    key = ParcelUtilities.readNullSafeString(parcel);
    policy = ParcelUtilities.readNullSafeString(parcel);
    signature = ParcelUtilities.readNullSafeString(parcel);
    accessKey = ParcelUtilities.readNullSafeString(parcel);
    url = ParcelUtilities.readNullSafeString(parcel);
  }

  public FileUploadingCredentials() {
  }

  public void setACL(final String acl) {
    this.acl = acl;
  }

  public String getACL() {
    return this.acl;
  }

  public void setKey(final String key) {
    this.key = key;
  }

  public String getKey() {
    return this.key;
  }

  /**
   * The unique ID is the current time converted by DateUtilities.toUnixTimestamp, so two calls
   * that convert to the same timestamp produce the same key for the same file name.
   */
  public String getProcessedKey(final String fileName) {
    return getProcessedKey(DateUtilities.toUnixTimestamp(System.currentTimeMillis()), fileName);
  }

  /**
   * Every occurrence of each placeholder is replaced. For example, the key
   * "uploads/{unique_id}/${filename}" with ID 42 and "a.jpg" becomes "uploads/42/a.jpg". A null
   * key or a null file name throws NullPointerException.
   */
  public String getProcessedKey(final long uniqueID, final String fileName) {
    return this.key
        .replace(UNIQUE_ID_KEY_PLACEHOLDER, String.valueOf(uniqueID))
        .replace(FILE_NAME_KEY_PLACEHOLDER, fileName);
  }

  public void setPolicy(final String policy) {
    this.policy = policy;
  }

  public String getPolicy() {
    return this.policy;
  }

  public void setSignature(final String signature) {
    this.signature = signature;
  }

  public String getSignature() {
    return this.signature;
  }

  public void setAccessKey(final String accessKey) {
    this.accessKey = accessKey;
  }

  public String getAccessKey() {
    return this.accessKey;
  }

  public void setURL(final String url) {
    this.url = url;
  }

  public String getURL() {
    return this.url;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    ParcelUtilities.writeNullSafeString(parcel, acl);
    ParcelUtilities.writeNullSafeString(parcel, key);
    ParcelUtilities.writeNullSafeString(parcel, policy);
    ParcelUtilities.writeNullSafeString(parcel, signature);
    ParcelUtilities.writeNullSafeString(parcel, accessKey);
    ParcelUtilities.writeNullSafeString(parcel, url);
  }
}
