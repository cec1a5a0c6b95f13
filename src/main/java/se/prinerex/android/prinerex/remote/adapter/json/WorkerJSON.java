/*
 * Plain data holder for a worker's identity, contact details, relative's contact details and
 * location, with no parceling, equality or accessors.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class WorkerJSON {
  public long id;
  public String first_name;
  public String last_name;
  public String name;
  public String email;
  public String phone;
  public String avatar;
  public String relative_first_name;
  public String relative_last_name;
  public String relative_email;
  public String relative_phone;
  public LocationJSON location;
}
