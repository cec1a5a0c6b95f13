package se.prinerex.android.prinerex.data.general;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.IDataObject;

/**
 *      Represents a business domain object that is associated with a specific date.
 */
public interface IDatable extends IDataObject {


    /**
     *      Returns the date of this object as a timestamp. This value represents the UTC time for
     *  0:00 on the entity date associated with this object, offset by the timezone of the assigned
     *  resource at the time of creation.
     *  @return The date of this object, as a UTC timestamp.
     */
    long getTimestamp();


    /**
     * Returns the date of this object as a Date instance. The return date is set to 00:00 as of
     * the timezone of the resource assigned at this object's creation.
     * @return The date of this object, as a date instance.
     */
    Date getDate();


    /**
     *      Returns the date of this object in a Joda Time DateTime instance. The return instance is
     *  set to 00:00 for the entity date in the timezone of the resource assigned at this object's
     *  creation (or the client's at the time of creation for client-created objects).
     * @return The date of this object, as a joda time DateTime instance.
     */
    DateTime getDateTime();



}
