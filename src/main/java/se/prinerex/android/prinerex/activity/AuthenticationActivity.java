/*
 * Shows a sign-in screen with email and password fields, a forgot-password dialog, a language
 * picker and a more-information link, and reacts to events delivered on the bus. The button, or
 * any editor action on the password field, hands the trimmed email and the raw password to the
 * IAuthenticator. The authenticator reports back through onAuthenticationStateChangedEvent, which
 * locks the form, shows toasts or retry dialogs, or finishes the activity with RESULT_OK. Password
 * resets run through the injected RequestExecution. Its response is handled when the bus event
 * arrives, or in onResume if a response is already waiting. The focus runnable posted on the main
 * handler is removed in onPause.
 */
package se.prinerex.android.prinerex.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.lucalization.LucalizationSnapshot;
import se.prinerex.android.persistence.IMutableScope;
import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.LanguageSpinnerAdapter;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.qualifier.Main;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRemoteDataMutator;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.task.authentication.AuthenticationState;
import se.prinerex.android.prinerex.task.authentication.AuthenticationStateChangedEvent;
import se.prinerex.android.prinerex.task.authentication.IAuthenticator;
import se.prinerex.android.prinerex.util.IntentUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class AuthenticationActivity extends AbstractActivity {

    /**
     * Delay in milliseconds before the focus runnable runs after a NONE state, since
     * handler.postDelayed takes milliseconds.
     */
    private static final int      FOCUS_DELAY                    = 400;
    /**
     * Broadcast action built from this class's package name, giving
     * se.prinerex.android.prinerex.activity.PRESENTED_MORE_INFORMATION_URL. It is sent each time
     * the more-information link is opened.
     */
    public  static final String   PRESENTED_MORE_INFORMATION_URL = AuthenticationActivity.class.getPackage().getName() + ".PRESENTED_MORE_INFORMATION_URL";

    private        FirebaseAnalytics firebaseAnalytics;
    private TextView                     titleTextView;
    private EditText                     emailEditText;
    private EditText                     passwordEditText;
    private Button                       authenticateButton;
    private Button                       forgotPasswordButton;
    private TextView                     moreInformationTextView;
    private Spinner                      languageSpinner;
    private View                         activityIndicatingView;
    /**
     * Created lazily by getFocusRunnable and then reused, so onPause can remove the same instance
     * that postDelayed queued.
     */
    private Runnable                     _focusRunnable;

    @Inject
    @Main
    Handler                   handler;
    @Inject
    IAuthenticator            authenticator;
    @Inject
    IRequestFactory           requestFactory;
    /**
     * Carries the password-reset request across the activity's callbacks. Its response is read by
     * processPasswordResetResponse.
     */
    @Inject
    RequestExecution          passwordResettingRequestExecution;
    @Inject
    IRemoteDataCoordinator    remoteDataCoordinator;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before anything below reads l, handler, authenticator or
        // remoteDataCoordinator. applyLocalization reads l a few lines further down.
        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_authentication);

        titleTextView               = findViewById(R.id.authentication_title_text_view);
        emailEditText               = findViewById(R.id.authentication_email_edit_text);
        passwordEditText            = findViewById(R.id.authentication_password_edit_text);
        authenticateButton          = findViewById(R.id.authentication_authenticate_button);
        forgotPasswordButton        = findViewById(R.id.authentication_forgot_password_button);
        moreInformationTextView     = findViewById(R.id.authentication_more_information_text_view);
        activityIndicatingView      = findViewById(R.id.authentication_activity_indicating_view);

        // Any editor action on the password field submits the form, whatever its action ID.
        // Returning true consumes the event.
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int i, final KeyEvent keyEvent) {
                authenticate();
                return true;
            }
        });
        authenticateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                authenticate();
            }
        });
        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentForgotPasswordDialog();
            }
        });
        moreInformationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                presentMoreInformation();
            }
        });

        // The labels are applied here once, and again each time a language is picked in the
        // spinner.
        applyLocalization();
        // The progress indicator starts hidden. Only lock shows it, while authentication runs.
        activityIndicatingView.setVisibility(View.INVISIBLE);

        // Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Updates the language data before the snapshot is taken, because the spinner's list and
        // its initial selection both come from this snapshot.
        l.updateIfNeeded();
        final LucalizationSnapshot snapshot = l.getSnapshot();

        // Language spinner
        languageSpinner = findViewById(R.id.authentication_language_spinner);
        final LanguageSpinnerAdapter languageSpinnerAdapter = new LanguageSpinnerAdapter(this, snapshot.getImmutableLanguageList(), R.layout.adapter_authentication_language_item, R.layout.adapter_authentication_language_item_drop_down);
        languageSpinner.setAdapter(languageSpinnerAdapter);
        languageSpinner.setSelection(snapshot.getSelectedLanguageIndex());
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions index into the same snapshot that filled the adapter. If
                // changeLanguage throws, the exception goes to Crashlytics, applyLocalization is
                // skipped and the labels keep their previous language.
                try {
                    AuthenticationActivity.this.l.changeLanguage(snapshot.getLanguage(position));
                    applyLocalization();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // Check Google Play Services availability only once
        if(!remoteDataCoordinator.getData().getPushData().hasCheckedGoogleAPIAvailability()) {
            remoteDataCoordinator.mutate(new IMutableScope<IRemoteDataMutator>() {
                @Override
                public boolean run(IRemoteDataMutator mutatable) {
                    mutatable.getPushDataMutator().setCheckedGoogleAPIAvailability(true);
                    return true;
                }
            });
            Utilities.checkGoogleApiAvailability(this);
        }
    }

    /**
     * Re-reads every visible label from l, so the texts follow whichever language is current when
     * this is called.
     */
    private void applyLocalization() {
        titleTextView.setText(l.s(L.authentication_title));
        emailEditText.setHint(l.s(L.authentication_email_placeholder));
        passwordEditText.setHint(l.s(L.authentication_password_placeholder));
        authenticateButton.setText(l.s(L.authentication_authenticate));
        forgotPasswordButton.setText(l.s(L.authentication_forgotPassword));
        moreInformationTextView.setText(l.s(L.authentication_productDescription));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Picks up a reset response that is already waiting when the activity returns to the
        // foreground.
        if(passwordResettingRequestExecution.hasResponse()) {
            processPasswordResetResponse();
        }
    }

    /**
     * Maps each authentication state to a UI reaction. NONE schedules focus and missing-input
     * states show a toast. Failure states show a dialog whose button calls retry, which unlocks
     * the form. AUTHENTICATING locks the form and AUTHENTICATED finishes the activity.
     */
    @Subscribe
    public void onAuthenticationStateChangedEvent(final AuthenticationStateChangedEvent event) {
        final AuthenticationState state = event.getState();

        switch(state) {
            case NONE :
                delayedFocus();
                break;
            case MISSING_EMAIL :
            case MISSING_PASSWORD :
            case MISSING_CREDENTIALS :
                notifyState(state);
                break;
            case FAILED_AUTHENTICATION_INVALID_CREDENTIALS :
            case FAILED_AUTHENTICATION_NO_CONNECTION :
            case FAILED_AUTHENTICATION_NO_ACTIVE_ORGANIZATIONS:
            case FAILED_AUTHENTICATION_OUTDATED_APPLICATION:
            case FAILED_AUTHENTICATION_UNKNOWN_ERROR :
                notifyState(state, new Runnable() {
                    @Override
                    public void run() {
                        retry();
                    }
                });
                break;
            case AUTHENTICATING :
                lock();
                break;
            case AUTHENTICATED :
                authenticated();
                break;
        }
    }

    private void delayedFocus() {
        // Posts the shared runnable, so onPause can cancel a focus that has not run yet.
        handler.postDelayed(getFocusRunnable(), FOCUS_DELAY);
    }

    private Runnable getFocusRunnable() {
        if(_focusRunnable == null) {
            _focusRunnable = new Runnable() {
                @Override
                public void run() {
                    focus();
                }
            };
        }
        return _focusRunnable;
    }

    private void focus() {
        focus(false);
    }

    /**
     * Focuses the first empty field, email before password. With force_p set, the password field
     * gets focus whenever the email is filled, even if it already holds text; retry relies on this
     * after a failed attempt. If both fields are filled and force_p is false, focus does not
     * change.
     */
    private void focus(final boolean force_p) {
        if(hasEmail() == false) {
            Focuser.focus(emailEditText);
        } else {
            if(force_p || hasPassword() == false) {
                Focuser.focus(passwordEditText);
            }
        }
    }

    private boolean hasEmail() {
        return StringUtilities.hasContent(getEmail());
    }

    private String getEmail() {
        return getEmail(emailEditText);
    }

    private String getEmail(@NonNull EditText editText) {
        final String email = ViewUtilities.extractString(editText);

        if(email == null) {
            return null;
        }
        return email.trim();
    }

    private boolean hasPassword() {
        return StringUtilities.hasContent(getPassword());
    }

    /**
     * The password is passed on untrimmed, so leading or trailing spaces count as part of it.
     */
    private String getPassword() {
        return ViewUtilities.extractString(passwordEditText);
    }

    private void authenticate() {
        // Does no validation here. The authenticator decides whether input is missing and reports
        // that back as a state event.
        authenticator.authenticate(getEmail(), getPassword());
    }

    /**
     * Disables every input, including the language spinner, so nothing can change while a request
     * is in flight. unlock reverses each of these steps.
     */
    private void lock() {
        emailEditText.setEnabled(false);
        passwordEditText.setEnabled(false);
        authenticateButton.setEnabled(false);
        forgotPasswordButton.setEnabled(false);
        languageSpinner.setEnabled(false);
        activityIndicatingView.setVisibility(View.VISIBLE);
    }

    private void retry() {
        unlock();
        focus(true);
    }

    private void unlock() {
        emailEditText.setEnabled(true);
        passwordEditText.setEnabled(true);
        authenticateButton.setEnabled(true);
        forgotPasswordButton.setEnabled(true);
        languageSpinner.setEnabled(true);
        activityIndicatingView.setVisibility(View.INVISIBLE);
    }

    private void authenticated() {
        // RESULT_OK tells the launching activity that sign-in succeeded before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void presentMoreInformation() {
        IntentUtilities.openURL(this, "http://clubportal.example/sv/");
        sendBroadcast(new Intent(PRESENTED_MORE_INFORMATION_URL));
    }

    private void notifyState(@NonNull final AuthenticationState state) {
        final Toast toast;

        // Only the three missing-input states have toast texts. Any other state returns without
        // showing anything.
        switch(state) {
            case MISSING_EMAIL :
                toast = ToastFactory.createToast(this, l.s(L.authentication_error_noEmail));
                break;
            case MISSING_PASSWORD :
                toast = ToastFactory.createToast(this, l.s(L.authentication_error_noPassword));
                break;
            case MISSING_CREDENTIALS :
                toast = ToastFactory.createToast(this, l.s(L.authentication_error_noCredentials));
                break;
            default :
                return;
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Maps each failure state to a message ID and opens a dialog under the shared error title. The
     * runnable goes to DialogFactory; onAuthenticationStateChangedEvent passes retry. A state
     * without a mapping returns silently.
     */
    private void notifyState(@NonNull final AuthenticationState state, @NonNull final Runnable runnable) {
        final int informationalMessage_stringID;

        switch(state) {
            case FAILED_AUTHENTICATION_INVALID_CREDENTIALS :
                informationalMessage_stringID = L.authentication_error_invalidCredentials;
                break;
            case FAILED_AUTHENTICATION_NO_CONNECTION :
                informationalMessage_stringID = L.authentication_error_noConnection;
                break;
            case FAILED_AUTHENTICATION_NO_ACTIVE_ORGANIZATIONS:
                informationalMessage_stringID = L.authentication_error_noActiveOrganiations;
                break;
            case FAILED_AUTHENTICATION_OUTDATED_APPLICATION:
                informationalMessage_stringID = L.authentication_error_outdatedApplication;
                break;
            case FAILED_AUTHENTICATION_UNKNOWN_ERROR :
                informationalMessage_stringID = L.authentication_error_unknown;
                break;
            default :
                return;
        }
        DialogFactory.createDialog(this, l, L.authentication_error_title, informationalMessage_stringID, runnable).show();
    }

    private void presentForgotPasswordDialog() {
        presentForgotPasswordDialog(getEmail());
    }

    private void presentForgotPasswordDialog(@Nullable final String email) {
        final View contentView = findViewById(android.R.id.content);

        // The content view serves as the parent for the dialog layout's parameters. If it is
        // missing or is not a ViewGroup, no dialog is shown.
        if(contentView == null || contentView instanceof ViewGroup == false) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(l.s(L.forgotPassword_title));

        final View view = getLayoutInflater().inflate(R.layout.layout_forgot_password_dialog_view, (ViewGroup)contentView, false);
        final EditText emailEditText = view.findViewById(R.id.forgot_password_dialog_email_edit_text);
        emailEditText.setHint(l.s(L.forgotPassword_placeholder));
        // Prefills the field with the sign-in form's email, which may be null or empty.
        emailEditText.setText(email);
        builder.setView(view);

        builder.setPositiveButton(l.s(L.forgotPassword_reset), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                resetPassword(getEmail(emailEditText));
            }
        });
        builder.setNegativeButton(l.s(L.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {}
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE); // needs to be displayed before!

        // Sets the initial enabled state from the prefilled email, so an empty sign-in email
        // leaves Reset disabled. The text watcher below keeps the button in step as the user
        // types.
        processForgotPasswordPositiveButton(positiveButton, email);

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                processForgotPasswordPositiveButton(positiveButton, getEmail(emailEditText));
            }
        });
        emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                // The keyboard action submits only when the trimmed email has content. Returning
                // false otherwise leaves the dialog open and the event unhandled.
                final String email = getEmail(emailEditText);

                if(StringUtilities.hasContent(email) == false) {
                    return false;
                }
                dialog.dismiss();
                resetPassword(email);
                return true;
            }
        });
        Focuser.focus(emailEditText);
    }

    private void processForgotPasswordPositiveButton(@Nullable final Button positiveButton, final String emailOrNull) {
        if(positiveButton == null) {
            return;
        }
        final boolean enabled = StringUtilities.hasContent(emailOrNull);

        // Calls setEnabled only when the state actually changes.
        if(positiveButton.isEnabled() != enabled) {
            positiveButton.setEnabled(enabled);
        }
    }

    private void resetPassword(@Nullable final String email) {
        // A null or blank email sends no request and shows no toast.
        if(StringUtilities.hasContent(email) == false) {
            return;
        }
        // A short toast announces the reset. The result comes later, through the bus event or
        // onResume.
        ToastFactory.createToast(this, l.s(L.forgotPassword_restoring)).show();
        final IRequest request = requestFactory.createResetPasswordRequest(email);
        passwordResettingRequestExecution.execute(request);
    }

    @Subscribe
    public void onRequestExecutionReceivedResponseEvent(final RequestExecutionReceivedResponseEvent event) {
        // Ignores responses from any other RequestExecution posted on the shared bus.
        if(event.wasSentBy(passwordResettingRequestExecution) == false) {
            return;
        }
        processPasswordResetResponse();
    }

    private void processPasswordResetResponse() {
        // A null response ends processing without showing a toast.
        final IRequestResponse response = passwordResettingRequestExecution.retrieveResponse();

        if(response == null) {
            return;
        }
        final Toast toast;

        if(response.isSuccessful() == false) {
            final CharSequence errorMessage;

            // Chooses the message in this order: the response's own error text, then a
            // no-connection text for the network error code, then a generic failure text.
            if(response.hasErrorMessage()) {
                errorMessage = response.getErrorMessage();
            } else if (response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
                errorMessage = l.s(L.forgotPassword_error_noConnection);
            } else {
                errorMessage = l.s(L.forgotPassword_error_unknown);
            }
            toast = ToastFactory.createToast(this, errorMessage);
        } else {
            toast = ToastFactory.createToast(this, l.s(L.forgotPassword_restored));
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Removes a pending delayed focus so it does not fire while the activity is paused.
        handler.removeCallbacks(getFocusRunnable());
    }
}
