/*
 * Edits one time log through a TimeLogData held by this fragment and a set of child input
 * fragments. onCreate restores the data from saved state or arguments and, on first creation only,
 * adds children for day and job order, time, pay type and, when the organization uses them,
 * additional codes. The children call back through the listener methods, which update logData and
 * push dependent values into sibling children. Time and additional-code changes are then forwarded
 * to an ITimeLogInputListener. The comment field and the time child's duration reach logData only
 * through bindData, so bindData must run before getLogData if it is to reflect the latest edits.
 */
package se.prinerex.android.prinerex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.PayType;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.view.ViewHelper;
import se.prinerex.android.prinerex.view.ViewUtilities;

/**
 * The listener interfaces implemented here are the callbacks of the child fragments this class
 * adds in onCreate.
 */
public class TimeLogInputFragment extends AbstractFragment implements IInputFragment,
                                                                      GeneralInputFragment.IGeneralInputListener,
                                                                      ITimeLogTimeInputListener,
                                                                      CategorizedTypeInputFragment.ICategorizedTypeInputListener,
                                                                      AdditionalCodeInputFragment.IAdditionalCodeInputListener {
  
  /**
   * The same key is used in the arguments bundle and in the saved-state bundle, so onCreate reads
   * both from one key.
   */
  public static final String LOG_DATA_KEY = "logData";
  
  /**
   * Only time changes and additional-code changes reach this listener. Day, job order and pay type
   * changes update logData silently.
   */
  public interface ITimeLogInputListener {
    void inputChanged(TimeLogInputFragment fragment);
  }
  
  
  /**
   * Set by TimeLogInputFragment_MembersInjector during the inject call in onCreate and read right
   * after it to decide whether additional codes are used.
   */
  @Inject
  IRemoteContext remoteContext;
  /**
   * Read from the arguments, handed to every child, and used to disable the comment field.
   */
  private boolean locked;
  /**
   * Computed once in onCreate. It decides both whether the additional code child is added and
   * whether its container is hidden in onCreateView.
   */
  private boolean additionalCodesEnabled;
  
  private TimeLogData logData;
  private EditText commentEditText;
  /**
   * Assigned only in typeChanged and not saved with the instance, so it is null until a pay type
   * has been reported, including after recreation.
   */
  private PayType payType;
  
  /**
   * The three flags are stored under literal keys that onCreate reads back with false as the
   * default.
   */
  public static TimeLogInputFragment newInstance(TimeLogData logData, boolean allowEditingDay, boolean allowEditingJobOrder, boolean locked) {
    TimeLogInputFragment instance = new TimeLogInputFragment();
    
    Bundle arguments = new Bundle();
    arguments.putParcelable(LOG_DATA_KEY, logData);
    arguments.putBoolean("allowDayEditing", allowEditingDay);
    arguments.putBoolean("allowJobOrderEditing", allowEditingJobOrder);
    arguments.putBoolean("locked", locked);
    
    instance.setArguments(arguments);
    
    return instance;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    InjectorHolder.getInstance().getInjector().inject(this);
    
    // Saved state takes priority over the arguments, so edits already copied into logData survive
    // recreation instead of being reset to the original log.
    if (savedInstanceState != null) {
      logData = savedInstanceState.getParcelable(LOG_DATA_KEY);
    }
    
    Bundle arguments = getArguments(this);
    
    if (logData == null) {
      logData = arguments.getParcelable(LOG_DATA_KEY);
    }
    
    // With no data in either bundle the form has nothing to edit, so creation fails immediately
    // with the key named in the message.
    if (logData == null) {
      throw new IllegalArgumentException("Found no time log data for the LOG_DATA_KEY (" + LOG_DATA_KEY + ")");
    }
    
    locked = arguments.getBoolean("locked", false);
    additionalCodesEnabled = remoteContext.getOrganization().getAdditionalCodeAwareness().isAwareOfLogs();
  
    //noinspection ConstantConditions
    FragmentManager fragmentManager = getChildFragmentManager();
    
    // Children are added only while the child manager is empty. After recreation the restored
    // children are reused rather than added a second time. nullSafeSize counts a null list as 0.
    if (CollectionUtilities.nullSafeSize(fragmentManager.getFragments()) == 0) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      
      final boolean allowEditingDay = arguments.getBoolean("allowDayEditing", false);
      final boolean allowEditingJobOrder = arguments.getBoolean("allowJobOrderEditing", false);
      JobOrderDescriptor jobOrderDescriptor = logData.getJobOrderDescriptor();
      
      transaction.add(R.id.time_log_input_general_input_fragment_container, GeneralInputFragment.newInstance(logData.getDay(), jobOrderDescriptor, allowEditingDay,
                                                                                                             allowEditingJobOrder, false, locked));
      // The time child is only known as an ITimeLogTimeInputFragment, so asFragment supplies the
      // Fragment object the transaction needs.
      transaction.add(R.id.time_log_input_time_log_time_input_fragment_container,
                      FragmentFactory.createTimeLogInputFragment(logData.getTime(), locked).asFragment());
  
      // The type choice is limited to PayType.WORK_CATEGORY and starts from the log's pay type ID,
      // with its default work pay type ID alongside.
      transaction.add(R.id.time_log_input_categorized_type_input_fragment_container,
                      CategorizedTypeInputFragment.newDynamicInstance(PayType.WORK_CATEGORY, logData.getPayTypeID(), logData.getDefaultWorkPayTypeID(), false,
                                                                      L.timeLog_timeType_section, false, locked));
      if (additionalCodesEnabled) {
        transaction.add(R.id.time_log_input_additional_code_input_fragment_container, AdditionalCodeInputFragment.newInstance(jobOrderDescriptor,
                                                                                                                              logData.getAdditionalCode(),
                                                                                                                              true, locked));
      }
      
      // commitNow adds the children synchronously, so the getFragment lookups used by the
      // callbacks and by set can find them once onCreate returns.
      transaction.commitNow();
    }
  }
  
  @Override
  public void changedDay(GeneralInputFragment fragment, DateTime selectedDay) {
    // Besides logData, the time child's own TimeLogTime receives the new day through updateDay.
    logData.setDay(selectedDay);
    
    ITimeLogTimeInputFragment timeInputFragment = getTimeInputFragment();
    
    if (timeInputFragment != null) {
      timeInputFragment.updateDay(selectedDay);
    }
  }
  
  @Override
  public void changedJobOrder(GeneralInputFragment fragment, JobOrderDescriptor jobOrderDescriptor) {
    // A null job order is ignored. The previous descriptor stays in logData and the additional
    // code child keeps its job order.
    if (jobOrderDescriptor == null) {
      return;
    }
    
    logData.setJobOrderDescriptor(jobOrderDescriptor);
  
    // The lookup is null when additional codes are disabled, because that child was never added.
    AdditionalCodeInputFragment codeInputFragment = getAdditionalCodeInputFragment();
  
    if (codeInputFragment != null) {
      codeInputFragment.setJobOrderDescriptor(jobOrderDescriptor);
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View ref = inflater.inflate(R.layout.fragment_time_log_input, container, false);
  
    TextView commentSectionTextView = ref.findViewById(R.id.time_log_input_comment_section_title_text_view);
    commentSectionTextView.setText(l.s(L.timeLog_comment_section));
    
    commentEditText = ref.findViewById(R.id.time_log_input_comment_edit_text);
    commentEditText.setHint(l.s(L.timeLog_comment_placeholder));
    // payType may still be null here, because it is set only when the type child reports a type.
    ViewHelper.setupReportingDescription(commentEditText, payType, l, L.timeLog_comment_placeholder);
  
    // commentEditText was assigned just above. bindComment(String) does nothing before this point,
    // so this is where the stored comment first reaches the screen.
    bindComment(logData.getComment());
    
    if (locked) {
      commentEditText.setEnabled(false);
    }
    
    // No additional code child exists in this case, so its container is removed from layout
    // instead of leaving an empty slot.
    if (!additionalCodesEnabled) {
      View additionalCodeInputFragmentContainer = ref.findViewById(R.id.time_log_input_additional_code_input_fragment_container);
      additionalCodeInputFragmentContainer.setVisibility(View.GONE);
    }
    
    return ref;
  }

  /**
   * Overwrites logData from a TimeLog first, then refreshes the type child, the comment field, the
   * general child and the additional code child from it. The time child is not touched by this
   * method, and each child update is skipped if that child is missing.
   */
  public void set(TimeLog log) {
    logData.set(log, null);
    bindType(log.getPayTypeID());
    bindComment(log.getComment());
  
    GeneralInputFragment generalInputFragment = getGeneralInputFragment();

    if (generalInputFragment != null) {
      generalInputFragment.update(logData.getDay(), logData.getJobOrderDescriptor());
    }

    AdditionalCodeInputFragment fragment = getAdditionalCodeInputFragment();

    if (fragment != null) {
      fragment.setAdditionalCode(logData.getAdditionalCode());
    }

  }

  /**
   * Null when no child of this type is found for the container, so every caller checks before use.
   */
  @Nullable
  private GeneralInputFragment getGeneralInputFragment() {
    return getFragment(R.id.time_log_input_general_input_fragment_container, GeneralInputFragment.class);
  }

  @Nullable
  private AdditionalCodeInputFragment getAdditionalCodeInputFragment() {
    return getFragment(R.id.time_log_input_additional_code_input_fragment_container, AdditionalCodeInputFragment.class);
  }

  /**
   * Pushes a whole TimeLogTime into the time child and does nothing if that child is absent.
   */
  private void bindTime(TimeLogTime time) {
    ITimeLogTimeInputFragment timeInputFragment = getTimeInputFragment();
  
    if (timeInputFragment == null) {
      return;
    }
    
    timeInputFragment.setTimeLogTime(time);
  }
  
  private void bindType(long payTypeID) {
    CategorizedTypeInputFragment fragment = getTypeInputFragment();
    
    if (fragment == null) {
      return;
    }
    
    fragment.bindType(payTypeID);
  }

  @Nullable
  private CategorizedTypeInputFragment getTypeInputFragment() {
    return getFragment(R.id.time_log_input_categorized_type_input_fragment_container, CategorizedTypeInputFragment.class);
  }

  @Override
  public void typeChanged(CategorizedTypeInputFragment fragment, ICategorizedType type) {
    // Only PayType values are taken, and other ICategorizedType implementations are ignored. The
    // child's hasMultipleTypes flag is passed to logData along with the type, and the comment hint
    // is refreshed for the new type.
    if (type instanceof PayType) {
      logData.setPayType((PayType) type, fragment.hasMultipleTypes());
      payType = (PayType) type;
      
      ViewHelper.showReportingDescription(commentEditText, type, l, L.timeLog_comment_placeholder);
    }
  }

  /**
   * Guards calls made before onCreateView has assigned the field.
   */
  private void bindComment(String comment) {
    if (commentEditText == null) {
      return;
    }

    commentEditText.setText(comment);
  }

  public TimeLogData getLogData() {
    return logData;
  }

  /**
   * Copies the current duration from the time child and the comment text into logData. The whole
   * step is skipped while there is no view.
   */
  @Override
  public void bindData() {
    if (getView() == null) {
      return;
    }
    
    bindTime();
    bindComment();

  }
  
  /**
   * getTimeLogTime makes the time child fold its stepper values into its TimeLogTime first. That
   * object then replaces the time in logData.
   */
  private void bindTime() {
    ITimeLogTimeInputFragment timeInputFragment = getTimeInputFragment();
    
    if (timeInputFragment == null) {
      return;
    }
    
    TimeLogTime timeLogTime = timeInputFragment.getTimeLogTime();
  
    logData.setTime(timeLogTime);
  }
  
  @Nullable
  private ITimeLogTimeInputFragment getTimeInputFragment() {
    return getFragment(R.id.time_log_input_time_log_time_input_fragment_container, ITimeLogTimeInputFragment.class);
  }
  
  /**
   * Only notifies the listener and copies nothing. The listener sees the new duration in
   * getLogData only after calling bindData.
   */
  @Override
  public void timeChanged(ITimeLogTimeInputFragment fragment) {
    ITimeLogInputListener listener = getListener(ITimeLogInputListener.class);
    
    if (listener == null) {
      return;
    }
    
    listener.inputChanged(this);
  }
  
  @Override
  public void additionalCodeChanged(AdditionalCodeInputFragment fragment, AdditionalCode additionalCode) {
    // The new code is stored in logData before the listener is told, so a listener reading
    // getLogData sees it right away.
    logData.setAdditionalCode(additionalCode);
  
    inputChanged();
  }
  
  @Override
  public void updatedName(AdditionalCodeInputFragment fragment, AdditionalCode additionalCode) {
    // Unused
  }
  
  private void inputChanged() {
    ITimeLogInputListener listener = getListener(ITimeLogInputListener.class);
    
    if (listener == null) {
      return;
    }
    
    listener.inputChanged(this);
  }

  private void bindComment() {
    String comment = ViewUtilities.extractString(commentEditText);
    logData.setComment(comment);
  }

  /**
   * Only what is already in logData is saved. Comment text typed since the last bindData is not
   * part of it.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(LOG_DATA_KEY, logData);
  }
}
