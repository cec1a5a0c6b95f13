/*
 * Creates a new outlay with the shared outlay form of AbstractOutlayManipulatingActivity. onCreate
 * hides the locked description and the delete button, sets the creation title, and can pre-fill
 * the day and job order from optional intent extras. Submitting calls
 * outlayManipulator.createOutlay with the current outlayData, and manipulator state events are
 * passed on to the superclass handler.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.Date;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.task.outlay.OutlayManipulatorStateChangedEvent;
import se.prinerex.android.prinerex.view.OutlayCreatingLoadingDescriber;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;

public class OutlayCreatingActivity extends AbstractOutlayManipulatingActivity {

  /**
   * These key strings are the same ones OtherOutlayEditingActivity writes into its own intent.
   */
  public static final String CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "contextualJobOrderDescriptor";
  
  public static final String CONTEXTUAL_DATE_EXTRA_KEY = "contextualDate";

  @Override protected void attachBaseContext(Context base) {
    if (l == null) {
      InjectorHolder.getInstance().getInjector().inject(this);
    }
    
    super.attachBaseContext(l.getOverrideContext(base));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // As in attachBaseContext, the null check means injection runs at most once whichever method
    // is called first.
    if (l == null) {
      InjectorHolder.getInstance().getInjector().inject(this);
    }
    
    super.onCreate(savedInstanceState);

    TextView lockDescriptionView = (TextView) findViewById(R.id.outlay_manipulating_locked_description_text_view);
    // A new outlay is never locked and has nothing to delete, so both views are always hidden.
    ViewUtilities.setVisibility(lockDescriptionView, View.GONE);
    
    Button deleteButton = (Button)findViewById(R.id.outlay_manipulating_delete_button);
    ViewUtilities.setVisibility(deleteButton, View.GONE);

    setupActionBar(L.outlay_creating_title);
    
    Intent intent = getIntent();
    
    Date contextualDate = (Date)intent.getSerializableExtra(CONTEXTUAL_DATE_EXTRA_KEY);
    // getSerializableExtra returns null when the extra is missing, and then setDay is skipped.
    if (contextualDate != null) {
      setDay(contextualDate);
    }
    
    // hasExtra is tested rather than the value, so setJobOrderDescriptor is called whenever the
    // key is present, even if the parcelable read back is null.
    if (intent.hasExtra(CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY)) {
      JobOrderDescriptor contextualJobOrderDescriptor = intent.getParcelableExtra(CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
      
      setJobOrderDescriptor(contextualJobOrderDescriptor);
    }
  }

  @Override protected ILoadingDescriber getLoadingDescriber() {
    return new OutlayCreatingLoadingDescriber();
  }

  @Override protected int getManipulationMessageStringIndex() {
    return L.outlay_reporting_completed;
  }

  @Override protected void performOutlayManipulation() {
    outlayManipulator.createOutlay(outlayData);
  }

  @Subscribe
  @Override public void onOutlayManipulatorStateChangedEvent(OutlayManipulatorStateChangedEvent event) {
    super.onOutlayManipulatorStateChangedEvent(event);
  }
}
