/*
 * Mutable working copy of GeneratedAuthenticationData. It copies the four values from an existing
 * instance, and its setters return this so calls can be chained. mutate() builds a new immutable
 * instance from the current values.
 */
package se.prinerex.android.prinerex.remote;

public final class GeneratedAuthenticationDataMutator
    implements IAuthenticationDataMutator
{

  private String email;
  private String password;
  private String sessionToken;
  private long userID;

  /**
   * String references and the ID are copied, so setting a field here never changes the source
   * instance.
   */
  GeneratedAuthenticationDataMutator(GeneratedAuthenticationData value) {
    this.email = value.email;
    this.password = value.password;
    this.sessionToken = value.sessionToken;
    this.userID = value.userID;
  }

  @Override
  public String getEmail() {
    return email;
  }

  @Override
  public IAuthenticationDataMutator setEmail(String email) {
    this.email = email;
    return this;
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public IAuthenticationDataMutator setPassword(String password) {
    this.password = password;
    return this;
  }

  @Override
  public String getSessionToken() {
    return sessionToken;
  }

  @Override
  public IAuthenticationDataMutator setSessionToken(String sessionToken) {
    this.sessionToken = sessionToken;
    return this;
  }

  @Override
  public long getUserID() {
    return userID;
  }

  @Override
  public IAuthenticationDataMutator setUserID(long userID) {
    this.userID = userID;
    return this;
  }

  /**
   * The new instance starts with empty byte caches, so its byte arrays are computed again from the
   * current strings on first use.
   */
  GeneratedAuthenticationData mutate() {
    return new GeneratedAuthenticationData(email, password, sessionToken, userID);
  }

}
