/*
 * Holds one expense entry (its date, price, VAT, invoice number, place of purchase, expense type,
 * attestation flag, owning organization and job order, and attached files) and moves it between
 * Android components as a Parcel. The timestamp is the stored date, and Date and DateTime views of
 * it are built on demand and cached. The Parcel constructor and writeToParcel must read and write
 * the fields in the same order. deepEquals compares content field by field, including the attached
 * files.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.outlay.IOutlay;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.Utilities;

public class Outlay extends AbstractDataObject implements IOutlay {

    /**
     * Android calls this to rebuild an Outlay, or an array of them, from a Parcel;
     * createFromParcel passes straight to the Parcel constructor.
     */
    public static final Parcelable.Creator<Outlay> CREATOR = new Parcelable.Creator<Outlay>() {
        @Override public Outlay createFromParcel(final Parcel in) { return new Outlay(in); }

        @Override public Outlay[] newArray(final int size) { return new Outlay[size]; }
    };

    /* * */

    private long _jobOrderID;
    private long _organizationID;
    private boolean _attested;
    private long _outlayTypeID;
    private String _outlayTypeName;
    private String _invoiceNumber;
    private double _vat;
    private double _price;
    private String _placeOfPurchase;
    private String _description;

    /**
     * _timestamp holds the date in epoch milliseconds; _date and _dateTime are caches of it that
     * getDate and getDateTime fill when they are null, and setTimestamp clears both so they are
     * rebuilt.
     */
    private long _timestamp;
    private Date _date;
    private DateTime _dateTime;

    /**
     * _filesAvailable is a flag on its own, separate from whether _files has entries: hasFiles
     * checks the list, while isSetup checks the flag.
     */
    private boolean _filesAvailable;
    private List<File> _files;

    private boolean _setup;

    /* * */

    public Outlay(final Parcel parcel) {
        // The base class reads its own fields first, then this class reads in exactly the order
        // writeToParcel writes; changing the order on one side only shifts every later value.
        super(parcel);

        _timestamp = parcel.readLong();
        _description = ParcelUtilities.readNullSafeString(parcel);
        _placeOfPurchase = ParcelUtilities.readNullSafeString(parcel);
        _price = parcel.readDouble();
        _vat = parcel.readDouble();
        _invoiceNumber = ParcelUtilities.readNullSafeString(parcel);

        _outlayTypeID = parcel.readLong();
        _outlayTypeName = ParcelUtilities.readNullSafeString(parcel);

        _attested = ParcelUtilities.readBoolean(parcel);

        _organizationID = parcel.readLong();
        _jobOrderID = parcel.readLong();

        _filesAvailable = ParcelUtilities.readBoolean(parcel);

        _setup = ParcelUtilities.readBoolean(parcel);

        // readParcelableArray returns a Parcelable[], which cannot be cast to File[], so the
        // elements are copied into a new File array. setFiles is used here rather than applyFiles,
        // so the files' links back to this outlay are not set. Arrays.asList gives a fixed-size
        // list, so adding to or removing from getFiles() on an unparcelled copy throws
        // UnsupportedOperationException.
        final Parcelable[] parcelFiles = parcel.readParcelableArray(Outlay.class.getClassLoader());
        final File[] fileArray = new File[parcelFiles.length];
        System.arraycopy(parcelFiles, 0, fileArray, 0, parcelFiles.length);
        setFiles(Arrays.asList(fileArray));
    }

    /* * */

    public Outlay() { }

    /* * */

    public void setTimestamp(final long timestamp) { _timestamp = timestamp; _date = null; _dateTime = null; }

    @Override public long getTimestamp() { return _timestamp; }

    /**
     * A null date is ignored. Otherwise the given Date becomes the cached _date, so getDate
     * returns that same instance, and only _dateTime is cleared. Example: applyDate(new
     * Date(1000)) sets _timestamp to 1000, and the next getDateTime builds a DateTime at 1000 ms.
     */
    public void applyDate(final Date date) {
        if (date == null) return;

        _date = date;
        _timestamp = date.getTime();
        _dateTime = null;
    }

    /**
     * Built from _timestamp when needed and cached. Later calls return that same object until the
     * timestamp changes.
     */
    @Override public Date getDate() {
        if (_date == null) {
            _date = new Date(_timestamp);
        }
        return _date;
    }

    /**
     * Built from _timestamp in Joda's default zone and cached, as in getDate.
     */
    @Override public DateTime getDateTime() {
        if (_dateTime == null) {
            _dateTime = new DateTime(_timestamp);
        }
        return _dateTime;
    }

    public void setDescription(final String description) { _description = description; }

    @Override public String getDescription() { return _description; }

    public void setPlaceOfPurchase(final String placeOfPurchase) { _placeOfPurchase = placeOfPurchase; }

    public String getPlaceOfPurchase() { return _placeOfPurchase; }

    public void setPrice(final double price) { _price = price; }

    public double getPrice() { return _price; }

    /**
     * setVAT and setVat write the same field, and getVAT and getVat read it; deepEquals uses
     * getVAT.
     */
    public void setVAT(final double vat) { _vat = vat; }

    public double getVAT() { return _vat; }

    public void setVat(final double vat) { _vat = vat; }

    public double getVat() { return _vat; }

    public void setInvoiceNumber(final String invoiceNumber) { _invoiceNumber = invoiceNumber; }

    public String getInvoiceNumber() { return _invoiceNumber; }

    /**
     * Returns the stored price as the IOutlay quantity.
     */
    @Override public double getQuantity() { return _price; }

    public void setOutlayTypeID(final long outlayTypeID) { _outlayTypeID = outlayTypeID; }

    @Override public long getOutlayTypeID() { return _outlayTypeID; }

    public void setOutlayTypeName(final String name) { _outlayTypeName = name; }

    @Override public String getOutlayTypeName() { return _outlayTypeName; }

    public void setAttested(final boolean attested) { _attested = attested; }

    @Override public boolean isAttested() { return _attested; }

    public void setOrganizationID(final long oid) { _organizationID = oid; }

    @Override public long getOrganizationID() { return _organizationID; }

    public void setJobOrderID(final long joid) { _jobOrderID = joid; }

    @Override public long getJobOrderID() { return _jobOrderID; }

    /* * */

    public void setFilesAvailable(final boolean filesAvailable) { _filesAvailable = filesAvailable; }

    /**
     * Reads the same flag as isFilesAvailable.
     */
    public boolean areFilesAvailable() { return _filesAvailable; }

    public boolean isFilesAvailable() { return _filesAvailable; }

    /**
     * A null list is ignored and the current files stay. Otherwise the list is kept as given, not
     * copied, and each file is pointed back at this outlay through setOutlay; setFiles keeps a
     * list without setting those links.
     */
    public void applyFiles(final List<File> files) {
        if (files == null) return;

        _files = files;

        for (final File file : _files) {
            file.setOutlay(this);
        }
    }

    public void setFiles(final List<File> files) { _files = files; }

    public boolean hasFiles() { return CollectionUtilities.hasContent(getFiles());  }

    /**
     * Never returns null: when _files is null, callers get the immutable shared empty list, which
     * throws if they try to add to it.
     */
    public List<File> getFiles() { return _files == null ? Collections.<File>emptyList() : _files; }

    /* * */

    public void setSetup(final boolean setup) { _setup = setup; }

    /**
     * True only when both _filesAvailable and _setup are set, so setSetup(true) alone still gives
     * false while files are not available.
     */
    public boolean isSetup() { return _filesAvailable && _setup; }

    /* * */

    @Override public void writeToParcel(Parcel parcel, int flags) {
        // Writes in the order the Parcel constructor reads. The files go last as a File array; a
        // null list goes through getFiles and is written as an empty array, so the reader always
        // finds an array.
        super.writeToParcel(parcel, flags);

        parcel.writeLong(_timestamp);
        ParcelUtilities.writeNullSafeString(parcel, _description);
        ParcelUtilities.writeNullSafeString(parcel, _placeOfPurchase);
        parcel.writeDouble(_price);
        parcel.writeDouble(_vat);
        ParcelUtilities.writeNullSafeString(parcel, _invoiceNumber);

        parcel.writeLong(_outlayTypeID);
        ParcelUtilities.writeNullSafeString(parcel, _outlayTypeName);

        ParcelUtilities.writeBoolean(parcel, _attested);

        parcel.writeLong(_organizationID);
        parcel.writeLong(_jobOrderID);

        ParcelUtilities.writeBoolean(parcel, _filesAvailable);

        ParcelUtilities.writeBoolean(parcel, _setup);

        final Collection<File> files = getFiles();
        parcel.writeParcelableArray(files.toArray(new File[files.size()]), flags);
    }

    /* * */

    @Override
    public String toString() {
        // Calling getDate here fills the _date cache as a side effect.
        final StringBuilder builder = new StringBuilder(128);
        builder.append(super.toString());
        builder
            .append(" - Outlay; date: ")
            .append(getDate())
            .append(", description: ")
            .append(_description)
            .append(", placeOfPurchase: ")
            .append(_placeOfPurchase)
            .append(", price: ")
            .append(_price)
            .append(", vat: ")
            .append(_vat)
            .append(", invoiceNumber: ")
            .append(_invoiceNumber)
            .append(", outlayTypeID: ")
            .append(_outlayTypeID)
            .append(", outlayTypeName: ")
            .append(_outlayTypeName)
            .append(", attested: ")
            .append(_attested)
            .append(", organizationID: ")
            .append(_organizationID)
            .append(", jobOrderID: ")
            .append(_jobOrderID)
            .append(", filesAvailable: ")
            .append(_filesAvailable);

        // With files, each one's toString goes on its own line after a "files:" header; with none,
        // a single NO FILES marker ends the text.
        if (hasFiles()) {
            builder.append("\nfiles:\n");
            for (final File file : getFiles()) {
                builder.append(file);
                builder.append("\n");
            }
        } else  {
            builder.append(", - NO FILES -");
        }

        return builder.toString();
    }

    @Override
    public boolean deepEquals(final IDataObject other) {
        // other must be an Outlay, or the cast throws ClassCastException, and a null other fails
        // at its first method call. isSetup is compared first, which covers the files-available
        // flag; the type is matched by ID only, with its name not compared.
        final Outlay o = (Outlay)other;

        if (isSetup() != o.isSetup()) return false;

        if (_timestamp != o.getTimestamp()) return false;
        if (!Utilities.safeEquals(_description, o.getDescription())) return false;
        if (!Utilities.safeEquals(_placeOfPurchase, o.getPlaceOfPurchase())) return false;
        if (_price != o.getPrice()) return false;
        if (_vat != o.getVAT()) return false;
        if (!Utilities.safeEquals(_invoiceNumber, o.getInvoiceNumber())) return false;

        if (_outlayTypeID != o.getOutlayTypeID()) return false;

        if (_attested != o.isAttested()) return false;

        if (_organizationID != o.getOrganizationID()) return false;
        if (_jobOrderID != o.getJobOrderID()) return false;

        // Both sides go through getFiles, so a null list is passed on as an empty list.
        if (!DataHelper.deepEquals(getFiles(), o.getFiles())) return false;

        return true;
    }

    @Override public int getOutlayVariant() { return 0; }
}
