/*
 * Shows a loading, error or network-error display by toggling a progress view, a description text
 * and an error text that are found by id after inflation. The text for each state comes from an
 * ILoadingDescriber combined with a Lucalization, and it is null when either is missing. In the
 * error states the whole view becomes clickable, and a tap runs the stored retry handler once.
 */
package se.prinerex.android.prinerex.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class DefaultLoadingView extends RelativeLayout implements ILoadingView {

    private Lucalization lucalization;
    private ILoadingDescriber loadingDescriber;

    private View progressIndicatingView;
    private TextView descriptionTextView;
    private TextView errorTextView;

    /**
     * Stored when an error is reported; the click listener consumes it.
     */
    private ILoadingRetryHandler retryHandler;

    public DefaultLoadingView(Context context) {
        super(context);
    }

    public DefaultLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        progressIndicatingView = findViewById(R.id.default_loading_view_progress_indicating_view);
        descriptionTextView = (TextView) findViewById(R.id.default_loading_view_description_text_view);
        errorTextView = (TextView) findViewById(R.id.default_loading_view_error_text_view);

        // Each child is optional in the layout, so every access is null-checked; all three start
        // hidden until the first state change.
        if (progressIndicatingView != null) {
            progressIndicatingView.setVisibility(INVISIBLE);
        }

        if (descriptionTextView != null) {
            descriptionTextView.setVisibility(INVISIBLE);
        }

        if (errorTextView != null) {
            errorTextView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setLucalization(Lucalization lucalization) {
        this.lucalization = lucalization;
    }

    @Override
    public void setLoadingDescriber(ILoadingDescriber loadingDescriber) {
        this.loadingDescriber = loadingDescriber;
    }

    @Override
    public void stateChanged(LoadingState state) {
        // FINISHED_LOADING matches no case, so the children keep their last visibility while the
        // owning layout fades this whole view out.
        switch (state) {
            case LOADING:
                // Registering a listener earlier marked the view clickable, and removing it does
                // not undo that, so setClickable(false) stops taps from doing anything while
                // loading.
                setOnClickListener(null);
                setClickable(false);

                if (progressIndicatingView != null) {
                    progressIndicatingView.setVisibility(VISIBLE);
                }

                if (descriptionTextView != null) {
                    ViewUtilities.setVisibilityAwareText(descriptionTextView, describeState(LoadingState.LOADING));
                }

                if (errorTextView != null) {
                    errorTextView.setVisibility(INVISIBLE);
                }
                break;

            case ERROR:
            case NETWORK_ERROR:
                // Setting a listener also makes the view clickable, so its whole area acts as the
                // retry button.
                setOnClickListener(createOnClickListener());

                if (progressIndicatingView != null) {
                    progressIndicatingView.setVisibility(INVISIBLE);
                }

                if (descriptionTextView != null) {
                    descriptionTextView.setVisibility(INVISIBLE);
                }

                if (errorTextView != null) {
                    // With no Lucalization or describer this sets null, leaving the error view
                    // visible but empty.
                    errorTextView.setText(describeState(state));
                    errorTextView.setVisibility(VISIBLE);
                }
                break;
        }
    }

    /**
     * Returns null until both collaborators have been supplied, for example before the owning
     * layout has passed them on.
     */
    private CharSequence describeState(LoadingState state) {
        if (lucalization == null || loadingDescriber == null) {
            return null;
        }

        return loadingDescriber.describeState(getContext(), lucalization, state);
    }

    private OnClickListener createOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler is copied and the field is cleared before retry runs, so a second
                // tap before a new handler is set does nothing.
                ILoadingRetryHandler handler = retryHandler;

                retryHandler = null;

                if (handler != null) {
                    handler.retry();
                }
            }
        };
    }

    @Override
    public void setRetryHandler(ILoadingRetryHandler retryHandler) {
        this.retryHandler = retryHandler;
    }

}
