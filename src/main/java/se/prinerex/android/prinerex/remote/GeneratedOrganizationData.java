/*
 * Immutable organization record, with scalar settings, three nested awareness objects and an array
 * of time banks, that travels through Android Parcels, compares by value and can be edited through
 * GeneratedOrganizationDataMutator. One constructor takes every value directly; the other rebuilds
 * an instance from a Parcel in exactly the order writeToParcel writes it. The four string fields
 * can also be read as lazily encoded byte arrays, cached in non-final fields that are left out of
 * parceling, equals and hashCode. mutable() hands this instance to a mutator, whose mutate()
 * creates a new record rather than changing this one.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import se.prinerex.android.persistence.Utilities;

public final class GeneratedOrganizationData implements IOrganizationData {
  final long id;
  final String name;
  final String startOfDayTimeString;
  final int timeType;
  final String additionalCodeTitle;
  final String currencyCode;
  final boolean endingCompetences;
  final boolean files;
  final int contentHashCode;
  final GeneratedGlobalAwarenessData globalAwareness;
  final GeneratedJobOrderAwarenessData jobOrderAwareness;
  final GeneratedAdditionalCodeAwarenessData additionalCodeAwareness;
  final GeneratedTimeBankData[] timeBanks;

  GeneratedOrganizationData(long id, String name, String startOfDayTimeString, int timeType, String additionalCodeTitle, String currencyCode, boolean endingCompetences, boolean files, int contentHashCode, GeneratedGlobalAwarenessData globalAwareness, GeneratedJobOrderAwarenessData jobOrderAwareness, GeneratedAdditionalCodeAwarenessData additionalCodeAwareness, GeneratedTimeBankData[] timeBanks) {
    // A null array is replaced by an empty one, so getTimeBanks, writeToParcel, equals and
    // hashCode get an array when this constructor is used; an empty input array is kept as given.
    if (timeBanks == null) {
      timeBanks = new GeneratedTimeBankData[0];
    }
    this.id = id;
    this.name = name;
    this.startOfDayTimeString = startOfDayTimeString;
    this.timeType = timeType;
    this.additionalCodeTitle = additionalCodeTitle;
    this.currencyCode = currencyCode;
    this.endingCompetences = endingCompetences;
    this.files = files;
    this.contentHashCode = contentHashCode;
    this.globalAwareness = globalAwareness;
    this.jobOrderAwareness = jobOrderAwareness;
    this.additionalCodeAwareness = additionalCodeAwareness;
    this.timeBanks = timeBanks;
  }
  @Override
  public long getId() {
    return id;
  }
  @Override
  public String getName() {
    return name;
  }
  @Override
  public String getStartOfDayTimeString() {
    return startOfDayTimeString;
  }
  @Override
  public int getTimeType() {
    return timeType;
  }
  @Override
  public String getAdditionalCodeTitle() {
    return additionalCodeTitle;
  }
  @Override
  public String getCurrencyCode() {
    return currencyCode;
  }
  @Override
  public boolean hasEndingCompetences() {
    return endingCompetences;
  }
  @Override
  public boolean hasFiles() {
    return files;
  }
  @Override
  public int getContentHashCode() {
    return contentHashCode;
  }
  @Override
  public GeneratedGlobalAwarenessData getGlobalAwareness() {
    return globalAwareness;
  }
  @Override
  public GeneratedJobOrderAwarenessData getJobOrderAwareness() {
    return jobOrderAwareness;
  }
  @Override
  public GeneratedAdditionalCodeAwarenessData getAdditionalCodeAwareness() {
    return additionalCodeAwareness;
  }
  @Override
  public GeneratedTimeBankData[] getTimeBanks() {
    return timeBanks;
  }

  /**
   * Caches of the encoded strings, filled on first request; null here means not yet computed,
   * while a null string is stored as an empty array.
   */
  private byte[] _nameData;
  private byte[] _startOfDayTimeStringData;
  private byte[] _additionalCodeTitleData;
  private byte[] _currencyCodeData;

  /**
   * Encodes name with Utilities.CHARSET on the first call and returns the same array afterwards; a
   * null name yields an empty array, so callers never get null. The other three ...Data methods
   * follow the same pattern for their own string.
   */
  byte[] getNameData() {
    if (_nameData == null) {
      if (name != null) {
        _nameData = name.getBytes(Utilities.CHARSET);
      } else {
        _nameData = new byte[0];
      }
    }
    return _nameData;
  }
  byte[] getStartOfDayTimeStringData() {
    if (_startOfDayTimeStringData == null) {
      if (startOfDayTimeString != null) {
        _startOfDayTimeStringData = startOfDayTimeString.getBytes(Utilities.CHARSET);
      } else {
        _startOfDayTimeStringData = new byte[0];
      }
    }
    return _startOfDayTimeStringData;
  }
  byte[] getAdditionalCodeTitleData() {
    if (_additionalCodeTitleData == null) {
      if (additionalCodeTitle != null) {
        _additionalCodeTitleData = additionalCodeTitle.getBytes(Utilities.CHARSET);
      } else {
        _additionalCodeTitleData = new byte[0];
      }
    }
    return _additionalCodeTitleData;
  }
  byte[] getCurrencyCodeData() {
    if (_currencyCodeData == null) {
      if (currencyCode != null) {
        _currencyCodeData = currencyCode.getBytes(Utilities.CHARSET);
      } else {
        _currencyCodeData = new byte[0];
      }
    }
    return _currencyCodeData;
  }

  GeneratedOrganizationDataMutator mutable() {
    return new GeneratedOrganizationDataMutator(this);
  }

  public static final Creator<GeneratedOrganizationData> CREATOR = new Creator<GeneratedOrganizationData>() {
    @Override
    public GeneratedOrganizationData createFromParcel(Parcel in) {
      return new GeneratedOrganizationData(in);
    }

    @Override
    public GeneratedOrganizationData[] newArray(int size) {
      return new GeneratedOrganizationData[size];
    }
  };

  GeneratedOrganizationData(Parcel in) {
    id = in.readLong();
    name = in.readString();
    startOfDayTimeString = in.readString();
    timeType = in.readInt();
    additionalCodeTitle = in.readString();
    currencyCode = in.readString();
    // Booleans travel as single bytes written as 1 or 0; only a byte of exactly 1 reads back as
    // true.
    endingCompetences = in.readByte() == 1;
    files = in.readByte() == 1;
    contentHashCode = in.readInt();
    // Nested objects are loaded with this class's class loader and read in the same order as the
    // three writeParcelable calls in writeToParcel.
    globalAwareness = in.readParcelable(GeneratedOrganizationData.class.getClassLoader());
    jobOrderAwareness = in.readParcelable(GeneratedOrganizationData.class.getClassLoader());
    additionalCodeAwareness = in.readParcelable(GeneratedOrganizationData.class.getClassLoader());
    // readParcelableArray gives a Parcelable[], which cannot be cast to GeneratedTimeBankData[],
    // so the elements are copied into an array of the right type; System.arraycopy throws
    // ArrayStoreException if an element is of another type.
    Parcelable[] parcelables = in.readParcelableArray(GeneratedOrganizationData.class.getClassLoader());
    GeneratedTimeBankData[] copy = new GeneratedTimeBankData[parcelables.length];
    System.arraycopy(parcelables, 0, copy, 0, parcelables.length);
    timeBanks = copy;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in the Parcel constructor field for field; a
    // new field has to be added to both at the same position.
    dest.writeLong(id);
    dest.writeString(name);
    dest.writeString(startOfDayTimeString);
    dest.writeInt(timeType);
    dest.writeString(additionalCodeTitle);
    dest.writeString(currencyCode);
    dest.writeByte((byte)(endingCompetences ? 1 : 0));
    dest.writeByte((byte)(files ? 1 : 0));
    dest.writeInt(contentHashCode);
    dest.writeParcelable(globalAwareness, flags);
    dest.writeParcelable(jobOrderAwareness, flags);
    dest.writeParcelable(additionalCodeAwareness, flags);
    dest.writeParcelableArray(timeBanks, flags);
  }
  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    // Requires the exact runtime class; the primitive fields are compared first, then the strings
    // with null-safe checks, then the nested parts.
    if (object == null || getClass() != object.getClass()) return false;

    GeneratedOrganizationData that = (GeneratedOrganizationData)object;
    if (id != that.id) return false;
    if (timeType != that.timeType) return false;
    if (endingCompetences != that.endingCompetences) return false;
    if (files != that.files) return false;
    if (contentHashCode != that.contentHashCode) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (startOfDayTimeString != null ? !startOfDayTimeString.equals(that.startOfDayTimeString) : that.startOfDayTimeString != null) return false;
    if (additionalCodeTitle != null ? !additionalCodeTitle.equals(that.additionalCodeTitle) : that.additionalCodeTitle != null) return false;
    if (currencyCode != null ? !currencyCode.equals(that.currencyCode) : that.currencyCode != null) return false;
    // The three awareness objects are dereferenced without a null check, so equals and hashCode
    // need them to be non-null; the time bank arrays are compared element by element with
    // Arrays.equals.
    if (!globalAwareness.equals(that.globalAwareness)) return false;
    if (!jobOrderAwareness.equals(that.jobOrderAwareness)) return false;
    if (!additionalCodeAwareness.equals(that.additionalCodeAwareness)) return false;
    if (!Arrays.equals(timeBanks, that.timeBanks)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into 32 bits by XOR of its halves: id 4294967297 (high half 1, low half
    // 1) becomes 0, the same as id 0.
    int result = (int)(id ^ (id >>> 32));
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (startOfDayTimeString != null ? startOfDayTimeString.hashCode() : 0);
    result = 31 * result + timeType;
    result = 31 * result + (additionalCodeTitle != null ? additionalCodeTitle.hashCode() : 0);
    result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
    // Booleans contribute 1 or 0, and Arrays.hashCode matches the Arrays.equals check in equals,
    // so equal records get equal hashes.
    result = 31 * result + (endingCompetences ? 1 : 0);
    result = 31 * result + (files ? 1 : 0);
    result = 31 * result + contentHashCode;
    result = 31 * result + globalAwareness.hashCode();
    result = 31 * result + jobOrderAwareness.hashCode();
    result = 31 * result + additionalCodeAwareness.hashCode();
    result = 31 * result + Arrays.hashCode(timeBanks);
    return result;
  }
}
