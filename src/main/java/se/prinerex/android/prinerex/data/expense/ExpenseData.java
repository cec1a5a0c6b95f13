/*
 * Holds the values being entered for one expense: its origin (job order and article), quantity,
 * unit price, comment, optional additional code and date. It can be filled from an existing
 * Expense with set, changed through setters, checked with validate, and passed between components
 * as a Parcelable. setDate keeps the date non-null by defaulting to the current time, and the
 * origin is replaced rather than changed when the job order changes. Two hashes exist: hashCode
 * over every field and inputHashCode over a subset.
 */
package se.prinerex.android.prinerex.data.expense;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

public class ExpenseData implements Parcelable
{
    /**
     * setOrigin never stores null here; setJobOrderDescriptor swaps in a new origin carrying the
     * new descriptor.
     */
    private ExpenseOrigin origin;
    /**
     * Boxed so that an unset quantity (null) stays distinct from zero; hasQuantity treats both as
     * missing.
     */
    private Double quantity;
    private Double unitPrice;
    private String comment;
    private AdditionalCode additionalCode;
    private Date date;

    /**
     * Fields are read in exactly the order writeToParcel writes them.
     */
    public ExpenseData(Parcel in)
    {
        origin = in.readParcelable(ExpenseData.class.getClassLoader());
        quantity = ParcelUtilities.readDoubleObject(in);
        unitPrice = ParcelUtilities.readDoubleObject(in);
        comment = ParcelUtilities.readNullSafeString(in);
        additionalCode = (AdditionalCode) ParcelUtilities.readNullSafeParcelable(in, ExpenseData.class);
        date = (Date) ParcelUtilities.readNullSafeSerializable(in);
    }

    public ExpenseData(ExpenseOrigin origin)
    {
        this(origin, null);
    }
    
    public ExpenseData(ExpenseOrigin origin, Date date)
    {
        this.origin = origin;
        
        // Routed through setDate so a null date becomes the current time.
        setDate(date);
    }

    /**
     * Copies quantity, unit price, comment and date from the expense and leaves the origin as it
     * is; an expense without an additional code leaves any current code in place instead of
     * clearing it.
     */
    public void set(Expense expense)
    {
        setQuantity(expense.getQuantity());
        setUnitPrice(expense.getUnitPrice());
        setComment(expense.getComment());
        setDate(expense.getDate());
        
        if (expense.hasAdditionalCode())
            setAdditionalCode(new AdditionalCode(expense.getAdditionalCode()));
    }

    public void setOrigin(ExpenseOrigin origin)
    {
        if (origin == null)
            return;
        
        this.origin = origin;
    }

    public ExpenseOrigin getOrigin()
    {
        return origin;
    }
    
    public void setJobOrderDescriptor(JobOrderDescriptor jobOrderDescriptor)
    {
        if (jobOrderDescriptor == null)
            return;
        
        // ExpenseOrigin has only final fields, so the change builds a new origin with the same
        // article values; a null descriptor is ignored above.
        setOrigin(origin.withJobOrderDescriptor(jobOrderDescriptor));
    }
    
    public JobOrderDescriptor getJobOrderDescriptor()
    {
        return origin.getJobOrderDescriptor();
    }

    /**
     * Zero and negative quantities count as missing, the same as null.
     */
    public boolean hasQuantity()
    {
        return quantity != null && quantity > 0;
    }

    public void setQuantity(double quantity)
    {
        this.quantity = quantity;
    }

    public double getQuantity()
    {
        // Example: a stored quantity of -1.5 or null reads back as 0.
        return hasQuantity() ? quantity : 0;
    }

    public boolean hasUnitPrice()
    {
        // Unlike getQuantity, getUnitPrice returns the stored value as is, so a null or
        // non-positive price reaches the caller unchanged.
        return unitPrice != null && unitPrice > 0;
    }

    public void setUnitPrice(Double unitPrice)
    {
        this.unitPrice = unitPrice;
    }

    public Double getUnitPrice()
    {
        return unitPrice;
    }

    public boolean hasComment()
    {
        return StringUtilities.hasContent(comment);
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public String getComment()
    {
        return comment;
    }

    public boolean hasAdditionalCode()
    {
        return additionalCode != null;
    }

    public void setAdditionalCode(AdditionalCode additionalCode)
    {
        this.additionalCode = additionalCode;
    }

    public AdditionalCode getAdditionalCode()
    {
        return additionalCode;
    }

    public void setDate(Date date)
    {
        // Null stands for now, so the date stays non-null after any call.
        this.date = date != null ? date : new Date();
    }

    public Date getDate()
    {
        return date;
    }

    public void setDay(DateTime move)
    {
        // A null argument sets the current time through setDate.
        if (move == null)
        {
            setDate(null);
        }
        else
        {
            Date date = move.toDate();
            setDate(date);
        }
    }

    public DateTime getDay()
    {
        // Builds a Joda DateTime at the stored instant in the default time zone.
        return new DateTime(date);
    }

    public ValidationResult validate()
    {
        ValidationResult result = ValidationResult.VALID;
        // Only the quantity is checked; a missing unit price, comment or additional code still
        // counts as valid.
        if (!hasQuantity())
        {
            result = ValidationResult.MISSING_QUANTITY;
        }

        return result;
    }

    /**
     * Covers origin, quantity, comment and additional code but not unit price or date, so changing
     * only those two leaves this value unchanged while hashCode changes.
     */
    public int inputHashCode()
    {
        int result = origin.hashCode();
        result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (additionalCode != null ? additionalCode.hashCode() : 0);
        
        return result;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(origin, flags);
        ParcelUtilities.writeDoubleObject(dest, quantity);
        ParcelUtilities.writeDoubleObject(dest, unitPrice);
        ParcelUtilities.writeNullSafeString(dest, comment);
        ParcelUtilities.writeNullSafeParcelable(dest, additionalCode, flags);
        ParcelUtilities.writeNullSafeSerializable(dest, date);
    }

    public static final Parcelable.Creator<ExpenseData> CREATOR = new Parcelable.Creator<ExpenseData>()
    {
        @Override
        public ExpenseData createFromParcel(Parcel in)
        {
            return new ExpenseData(in);
        }

        @Override
        public ExpenseData[] newArray(int size)
        {
            return new ExpenseData[size];
        }
    };

    @Override
    public String toString()
    {
        return new StringBuilder(256)
            .append("Expense data; origin: ").append(origin)
            .append(", quantity: ").append(quantity)
            .append(", unitPrice: ").append(unitPrice)
            .append(", comment: ").append(comment)
            .append(", additionalCode: ").append(additionalCode)
            .append(", date: ").append(date)
            .toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        
        if (o == null || getClass() != o.getClass())
            return false;

        ExpenseData that = (ExpenseData) o;

        if (!origin.equals(that.origin))
            return false;
        // Each nullable field is compared null-safely: two nulls are equal, null and non-null are
        // not.
        if (quantity != null ? !quantity.equals(that.quantity) : that.quantity != null)
            return false;
        if (unitPrice != null ? !unitPrice.equals(that.unitPrice) : that.unitPrice != null)
            return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null)
            return false;
        if (additionalCode != null ? !additionalCode.equals(that.additionalCode) : that.additionalCode != null)
            return false;
        return date != null ? date.equals(that.date) : that.date == null;
    }

    @Override
    public int hashCode()
    {
        int result = origin.hashCode();
        result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
        result = 31 * result + (unitPrice != null ? unitPrice.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (additionalCode != null ? additionalCode.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        
        return result;
    }
    
    public enum ValidationResult
    {
        VALID,
        MISSING_QUANTITY,
    }

}
