/*
 * Immutable authentication record holding an email, password, session token and user ID. Parceling
 * writes the three strings and then the ID, and the Parcel constructor reads them in that order.
 * The byte-array getters encode each string with Utilities.CHARSET on first use and cache the
 * result. Changes go through mutable(), whose mutator builds a new instance with mutate();
 * equals() and hashCode() cover all four values.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.persistence.Utilities;

public final class GeneratedAuthenticationData
    implements IAuthenticationData
{

  final String email;
  final String password;
  final String sessionToken;
  final long userID;

  GeneratedAuthenticationData(Parcel parcel) {
    // readString returns null for a string written as null, so null fields survive a Parcel round
    // trip.
    email = parcel.readString();
    password = parcel.readString();
    sessionToken = parcel.readString();
    userID = parcel.readLong();
  }

  GeneratedAuthenticationData(String email, String password, String sessionToken, long userID) {
    this.email = email;
    this.password = password;
    this.sessionToken = sessionToken;
    this.userID = userID;
  }

  @Override
  public String getEmail() {
    return email;
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public String getSessionToken() {
    return sessionToken;
  }

  @Override
  public long getUserID() {
    return userID;
  }

  /**
   * Cache filled on the first call. Each call returns the same array object, and a null email is
   * cached as a zero-length array.
   */
  private byte[] _emailData;
  byte[] getEmailData() {
    if (_emailData == null) {
      if (email != null) {
        _emailData = email.getBytes(Utilities.CHARSET);
      } else {
        _emailData = new byte[0];
      }
    }
    return _emailData;
  }

  private byte[] _passwordData;
  /**
   * Same caching as getEmailData(), applied to the password.
   */
  byte[] getPasswordData() {
    if (_passwordData == null) {
      if (password != null) {
        _passwordData = password.getBytes(Utilities.CHARSET);
      } else {
        _passwordData = new byte[0];
      }
    }
    return _passwordData;
  }

  private byte[] _sessionTokenData;
  /**
   * Same caching as getEmailData(), applied to the session token.
   */
  byte[] getSessionTokenData() {
    if (_sessionTokenData == null) {
      if (sessionToken != null) {
        _sessionTokenData = sessionToken.getBytes(Utilities.CHARSET);
      } else {
        _sessionTokenData = new byte[0];
      }
    }
    return _sessionTokenData;
  }

  GeneratedAuthenticationDataMutator mutable() {
    return new GeneratedAuthenticationDataMutator(this);
  }

  public static final Parcelable.Creator<GeneratedAuthenticationData> CREATOR =
      new Parcelable.Creator<GeneratedAuthenticationData>() {

    @Override
    public GeneratedAuthenticationData createFromParcel(Parcel parcel) {
      return new GeneratedAuthenticationData(parcel);
    }

    @Override
    public GeneratedAuthenticationData[] newArray(int size) {
      return new GeneratedAuthenticationData[size];
    }

  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(email);
    parcel.writeString(password);
    parcel.writeString(sessionToken);
    parcel.writeLong(userID);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final GeneratedAuthenticationData that = (GeneratedAuthenticationData) o;

    if (userID != that.userID) return false;
    // Each string field counts as equal when both sides are null or when equals() holds; the
    // cached byte arrays are not compared.
    if (email != null ? !email.equals(that.email) : that.email != null) return false;
    if (password != null ? !password.equals(that.password) : that.password != null) return false;
    if (sessionToken != null ? !sessionToken.equals(that.sessionToken) : that.sessionToken != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = email != null ? email.hashCode() : 0;
    result = 31 * result + (password != null ? password.hashCode() : 0);
    result = 31 * result + (sessionToken != null ? sessionToken.hashCode() : 0);
    // The long ID is folded into an int by XOR-ing its high and low 32 bits. For example, ID 5
    // contributes 5.
    result = 31 * result + (int) (userID ^ (userID >>> 32));
    return result;
  }

}
