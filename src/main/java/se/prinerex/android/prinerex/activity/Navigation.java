/*
 * Opens the matching editing screen for a data entry by checking its runtime type. The checks run
 * in order for TimeLog, Absence, IOutlay and Expense, and only the first match is used. Outlays
 * are split further by outlay variant and, for mileage reimbursements, by their own variant. Each
 * branch puts the entry into a new intent under the key its activity reads, and starts that
 * activity with startActivity. An entry that matches no branch or variant opens no screen.
 */
package se.prinerex.android.prinerex.activity;

import android.app.Activity;
import android.content.Intent;

import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.outlay.IOutlay;

public final class Navigation {

    /**
     * The private constructor means the class is only used through its static method.
     */
    private Navigation() {

    }

    /**
     * Activities are started with startActivity rather than for a result, so a result that an
     * editing screen sets is not delivered back to currentActivity.
     */
    public static void edit(Activity currentActivity, IDatable dataEntry) {
        if (dataEntry instanceof TimeLog) {
            Intent intent = new Intent(currentActivity, TimeLogEditingActivity.class);
            intent.putExtra("timeLog", dataEntry);

            currentActivity.startActivity(intent);
        } else if (dataEntry instanceof Absence) {
            Intent intent = new Intent(currentActivity, AbsenceEditingActivity.class);
            intent.putExtra("absence", dataEntry);

            currentActivity.startActivity(intent);
        } else if (dataEntry instanceof IOutlay) {
            // Outlay variant 0 is a plain outlay, 1 a mileage reimbursement
            switch (((IOutlay) dataEntry).getOutlayVariant()) {
                case IOutlay.OUTLAY_VARIANT_DEFAULT:
                    Intent outlayIntent = new Intent(currentActivity, OutlayEditingActivity.class);
                    outlayIntent.putExtra("outlay", dataEntry);

                    currentActivity.startActivity(outlayIntent);
                    break;
                case IOutlay.OUTLAY_VARIANT_OTHER:
                    // The other-variant branch casts to MileageReimbursement, so an IOutlay of
                    // another class with this variant would throw ClassCastException.
                    int mileageReimbursementVariant = ((MileageReimbursement) dataEntry)
                            .getVariant();
                    switch (mileageReimbursementVariant) {
                        case MileageReimbursement.VARIANT_DEFAULT:
                            Intent mileageReimbursementIntent = new Intent(currentActivity,
                                    MileageReimbursementEditingActivity.class);
                            // The shared constant keeps this key in step with what the editing
                            // activity reads; the other branches use literal keys.
                            mileageReimbursementIntent.putExtra(
                                    MileageReimbursementEditingActivity
                                            .MILEAGE_REIMBURSEMENT_EXTRA_KEY,
                                    dataEntry);

                            currentActivity.startActivity(mileageReimbursementIntent);
                            break;
                        case MileageReimbursement.VARIANT_OUTLAY:
                            Intent otherOutlayIntent = new Intent(currentActivity,
                                    OtherOutlayEditingActivity.class);
                            otherOutlayIntent
                                    .putExtra("otherOutlay",
                                            dataEntry);

                            currentActivity.startActivity(otherOutlayIntent);
                            break;
                        // An unknown variant leaves the user on the current screen without any
                        // message.
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } else if (dataEntry instanceof Expense) {
            // Expense is checked after IOutlay, so an entry that is both is routed by its outlay
            // variant instead.
            Expense expense = (Expense) dataEntry;

            Intent intent = new Intent(currentActivity, ExpenseEditingActivity.class);
            intent.putExtra("expense", expense);

            currentActivity.startActivity(intent);
        }
    }

}
