/*
 * Identifies where an expense comes from: a job order descriptor plus the article's ID, name, unit
 * and whether its unit price is enabled. All fields are final; the convenience constructors unpack
 * an Expense, a JobOrder with an Article, or a descriptor with an Article into the five-value
 * constructor, which rejects a null descriptor. Changing the job order goes through
 * withJobOrderDescriptor, which returns a new instance. Equality and hashing use only the article
 * ID and the descriptor.
 */
package se.prinerex.android.prinerex.data.expense;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Article;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class ExpenseOrigin implements Parcelable
{
    private final JobOrderDescriptor jobOrderDescriptor;

    private final long articleID;
    private final String articleName;
    private final String articleUnit;
    private final boolean unitPriceEnabled;

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    public ExpenseOrigin(Parcel in)
    {
        jobOrderDescriptor = in.readParcelable(ExpenseOrigin.class.getClassLoader());
        articleID = in.readLong();
        articleName = ParcelUtilities.readNullSafeString(in);
        articleUnit = ParcelUtilities.readNullSafeString(in);
        unitPriceEnabled = ParcelUtilities.readBoolean(in);
    }

    public ExpenseOrigin(Expense expense)
    {
        this(expense.getJobOrderDescriptor(), expense.getArticleID(), expense.getArticleName(), expense.getArticleUnit(), expense.isArticleUnitPriceEnabled());
    }

    public ExpenseOrigin(JobOrder jobOrder, Article article)
    {
        this(new JobOrderDescriptor(jobOrder), article);
    }

    public ExpenseOrigin(JobOrderDescriptor jobOrderDescriptor, Article article)
    {
        this(jobOrderDescriptor, article.getID(), article.getName(), article.getUnit(), article.isUnitPriceEnabled());
    }

    public ExpenseOrigin(JobOrderDescriptor jobOrderDescriptor, long articleID, String articleName, String articleUnit, boolean unitPriceEnabled)
    {
        // The descriptor is required because getProjectID, getJobOrderID, equals and hashCode all
        // call it without a null check.
        if (jobOrderDescriptor == null)
            throw new IllegalArgumentException("jobOrderDescriptor cannot be null!");
        
        this.jobOrderDescriptor = jobOrderDescriptor;
        
        this.articleID = articleID;
        this.articleName = articleName;
        this.articleUnit = articleUnit;
        this.unitPriceEnabled = unitPriceEnabled;
    }

    public JobOrderDescriptor getJobOrderDescriptor()
    {
        return jobOrderDescriptor;
    }
    
    public long getProjectID()
    {
        return jobOrderDescriptor.getProjectID();
    }

    public long getJobOrderID()
    {
        return jobOrderDescriptor.getJobOrderID();
    }

    public long getArticleID()
    {
        return articleID;
    }

    public String getArticleName()
    {
        return articleName;
    }

    public String getArticleUnit()
    {
        return articleUnit;
    }

    public boolean isUnitPriceEnabled()
    {
        return unitPriceEnabled;
    }

    /**
     * Keeps the article values and swaps only the descriptor; a null replacement throws
     * IllegalArgumentException from the constructor.
     */
    public ExpenseOrigin withJobOrderDescriptor(JobOrderDescriptor replacement)
    {
        return new ExpenseOrigin(replacement, articleID, articleName, articleUnit, unitPriceEnabled);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(jobOrderDescriptor, flags);
        dest.writeLong(articleID);
        ParcelUtilities.writeNullSafeString(dest, articleName);
        ParcelUtilities.writeNullSafeString(dest, articleUnit);
        ParcelUtilities.writeBoolean(dest, unitPriceEnabled);
    }

    public static final Creator<ExpenseOrigin> CREATOR = new Creator<ExpenseOrigin>()
    {
        @Override
        public ExpenseOrigin createFromParcel(Parcel in)
        {
            return new ExpenseOrigin(in);
        }

        @Override
        public ExpenseOrigin[] newArray(int size)
        {
            return new ExpenseOrigin[size];
        }
    };

    @Override
    public String toString()
    {
        return new StringBuilder(64)
            .append("Expense origin; jobOrderDescriptor: ").append(jobOrderDescriptor)
            .append(", articleID: ").append(articleID)
            .append(", articleName: ").append(articleName)
            .append(", articleUnit: ").append(articleUnit)
            .append(", unitPriceEnabled: ").append(unitPriceEnabled)
            .toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ExpenseOrigin that = (ExpenseOrigin) o;

        // Name, unit and unitPriceEnabled are left out, so two origins with the same article ID
        // and descriptor are equal even when those differ.
        if (articleID != that.articleID)
            return false;
        return jobOrderDescriptor.equals(that.jobOrderDescriptor);
    }

    @Override
    public int hashCode()
    {
        int result = jobOrderDescriptor.hashCode();
        // Folds the 64-bit ID into an int by XOR of its high and low halves, as Long.hashCode
        // does; e.g. ID 5 contributes 5.
        result = 31 * result + (int) (articleID ^ (articleID >>> 32));
        
        return result;
    }
    
}
