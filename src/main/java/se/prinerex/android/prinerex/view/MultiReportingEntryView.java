/*
 * Shows a card whose content area expands and collapses, with an optional error message in the
 * header and a short description that appears only while collapsed. onMeasure caches two heights:
 * the collapsed one (header, separator and description) and the expanded one (the wrapped
 * content). It keeps them until the width changes or a reset clears them. expandOrCollapse asks
 * the description provider for the collapsed text; if that text changed, the collapse waits until
 * the next measure posts it. performExpandOrCollapse then switches heights, either at once or with
 * a height animation plus a fade of the description, and calls the listener around the change.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import se.prinerex.android.prinerex.R;

public class MultiReportingEntryView extends CardView {

    private View contentContainer;
    private View headerContainer;
    private TextView errorMessageTextView;
    private View headerSeparatorView;
    private View collapsedDescriptionContainer;
    private TextView collapsedDescriptionTextView;
    private ImageButton expandAndCollapseButton;

    private IMultiReportingEntryListener listener;
    private IDescriptionProvider descriptionProvider;

    /**
     * Width from the last EXACTLY measure; null makes the next onMeasure discard the cached
     * heights.
     */
    private Integer lastMeasuredWidth;
    /**
     * Null until measured; transitions are refused while either height is null.
     */
    private Integer collapsedHeight;
    private Integer expandedHeight;
    /**
     * Target state: it is flipped when a transition starts, not when its animation ends.
     */
    private boolean collapsed;
    /**
     * True from the start of the height animation until it ends; blocks further transitions.
     */
    private boolean transitioning;
    /**
     * Set when a collapse waits for a fresh measure after the description changed; onMeasure
     * consumes it once.
     */
    private boolean pendingCollapse;
    private boolean pendingCollapseAnimated;
    private long animationDuration;

    public MultiReportingEntryView(Context context) {
        super(context);
    }

    public MultiReportingEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiReportingEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentContainer = findViewById(R.id.multi_reporting_entry_content_container);
        headerContainer = findViewById(R.id.multi_reporting_entry_header_container);
        errorMessageTextView = (TextView) findViewById(R.id.multi_reporting_entry_error_message_text_view);
        // Hidden at start, so hasErrorMessage reports false until a message is shown.
        ViewUtilities.setVisibility(errorMessageTextView, View.GONE);
        headerSeparatorView = findViewById(R.id.multi_reporting_entry_header_separator_view);
        collapsedDescriptionContainer = findViewById(R.id.multi_reporting_entry_collapsed_description_container);
        collapsedDescriptionTextView = (TextView) findViewById(R.id.multi_reporting_entry_collapsed_description_text_view);

        /* Set to false to disable the ripple effect. */
        collapsedDescriptionContainer.setClickable(false);

        expandAndCollapseButton = (ImageButton) findViewById(R.id.multi_reporting_entry_expand_and_collapse_button);
        expandAndCollapseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expandOrCollapse();
            }
        });

        // The platform's short animation time in milliseconds, shared by the height animation and
        // the fade.
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        /* If the width changed, the cached heights must be measured again. */

        if (lastMeasuredWidth == null || lastMeasuredWidth != MeasureSpec.getSize(widthMeasureSpec)) {
            collapsedHeight = null;
            expandedHeight = null;
        }

        // Only an exact width is remembered; with AT_MOST or UNSPECIFIED the width becomes null,
        // so the following measure recomputes both heights.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            lastMeasuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        else {
            lastMeasuredWidth = null;
        }

        // Showing the description and letting the content wrap lets one pass give both the
        // collapsed parts' heights and the full expanded height.
        if (collapsedHeight == null || expandedHeight == null) {
            collapsedDescriptionContainer.setVisibility(View.VISIBLE);
            contentContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (collapsedHeight == null || expandedHeight == null) {
            // For example, header 48 + separator 1 + description 40 gives a collapsed height of
            // 89, while expandedHeight is the wrapped height of the whole content container.
            collapsedHeight = headerContainer.getMeasuredHeight() + headerSeparatorView.getMeasuredHeight() + collapsedDescriptionContainer.getMeasuredHeight();
            expandedHeight = contentContainer.getMeasuredHeight();
            if (collapsed) {
                // When collapsed, the content gets a fixed collapsed height and is measured again,
                // so this pass reports the clipped size.
                contentContainer.getLayoutParams().height = collapsedHeight;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            else {
                // When expanded, the description is hidden again after it was measured, and the
                // content stays WRAP_CONTENT.
                collapsedDescriptionContainer.setVisibility(View.GONE);
            }

            // A collapse deferred by expandOrCollapse runs now that fresh heights exist. It is
            // posted so that it runs after this measure pass instead of changing layout params
            // inside it.
            if (pendingCollapse) {
                pendingCollapse = false;
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        performExpandOrCollapse(pendingCollapseAnimated);
                    }
                });
            }
        }
    }

    public void setDescriptionProvider(IDescriptionProvider descriptionProvider) {
        this.descriptionProvider = descriptionProvider;
    }

    public IDescriptionProvider getDescriptionProvider() {
        return descriptionProvider;
    }

    public void setListener(IMultiReportingEntryListener listener) {
        this.listener = listener;
    }

    public IMultiReportingEntryListener getListener() {
        return listener;
    }

    public boolean hasErrorMessage() {
        return errorMessageTextView.getVisibility() == View.VISIBLE;
    }

    public void setErrorMessage(CharSequence errorMessage) {
        // Clearing a message that is not shown changes nothing.
        if (errorMessage == null && !hasErrorMessage()) {
            return;
        }

        int previousHeight = headerContainer.getMeasuredHeight();

        ViewUtilities.setVisibilityAwareText(errorMessageTextView, errorMessage);

        // Measures only the header, at the current width with unbounded height, to learn its new
        // height without a full layout pass.
        headerContainer.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // For example, a header that grows from 48 to 72 gives a diff of 24, so a collapsed height
        // of 89 becomes 113 and the expanded height also grows by 24.
        int headerHeightDiff = headerContainer.getMeasuredHeight() - previousHeight;
        // With no change or no cached heights there is nothing to shift; the next full measure
        // computes fresh values.
        if (headerHeightDiff == 0 || collapsedHeight == null || expandedHeight == null) {
            return;
        }

        collapsedHeight += headerHeightDiff;
        expandedHeight += headerHeightDiff;

        // Only a collapsed card has a fixed content height that must be reassigned; an expanded
        // one wraps and grows by itself.
        if (collapsed) {
            contentContainer.getLayoutParams().height = collapsedHeight;
            contentContainer.requestLayout();
        }
    }

    public CharSequence getErrorMessage() {
        // Returns null while the view is hidden, even if the TextView still holds older text.
        if (!hasErrorMessage()) {
            return null;
        }
        return errorMessageTextView.getText();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        setCollapsed(collapsed, true);
    }

    /**
     * Does nothing if the target state already matches. Because collapsed flips at the start of an
     * animation, a call made during one is compared with the new state.
     */
    public void setCollapsed(boolean collapsed, boolean animated) {
        if (this.collapsed == collapsed) {
            return;
        }

        expandOrCollapse(animated);
    }

    public void expandOrCollapse() {
        expandOrCollapse(true);
    }

    public void expandOrCollapse(boolean animated) {
        /* When collapsing with a changed description, we must set it and force a re-measure first... */
        if (!collapsed) {
            // Called before the description check, so on the deferred path it fires before the
            // posted collapse actually starts.
            if (listener != null) {
                listener.collapsing(this);
            }

            CharSequence newDescription = getCollapsedDescription();
            CharSequence oldDescription = collapsedDescriptionTextView.getText();

            // A null old text always counts as a change.
            boolean descriptionChanged = oldDescription == null || !oldDescription.equals(newDescription);
            if (descriptionChanged) {
                collapsedDescriptionTextView.setText(newDescription);
                // Clearing the heights makes the next onMeasure measure with the new text;
                // collapsed stays unchanged until the posted transition runs.
                resetMeasurements();
                pendingCollapse = true;
                pendingCollapseAnimated = animated;
                return;
            }
        }

        /* ...otherwise we can perform the transition right away. */
        performExpandOrCollapse(animated);
    }

    /**
     * Clears the cached heights and width so onMeasure measures again.
     */
    private void resetMeasurements() {
        boolean hadMeasurements = collapsedHeight != null || expandedHeight != null;
        collapsedHeight = null;
        expandedHeight = null;
        lastMeasuredWidth = null;

        // If no heights were cached, no layout is requested, and a pending collapse waits for the
        // next measure that happens on its own.
        if (hadMeasurements) {
            requestLayout();
        }
    }

    private void performExpandOrCollapse(boolean animated) {
        if (transitioning) {
            return; /* On purpose silently refuse to transition while an animation is running. */
        }

        if (collapsedHeight == null || expandedHeight == null) {
            return; /* On purpose silently refuse to transition prior to the first measure. */
        }

        if (animated) {
            performExpandOrCollapseAnimated();
        }
        else {
            performExpandOrCollapseInstantly();
        }
    }

    private void performExpandOrCollapseInstantly() {
        // The state is flipped first, so each branch below sets up the new state.
        collapsed = !collapsed;

        if (collapsed) {
            collapsedDescriptionContainer.setVisibility(View.VISIBLE);
            collapsedDescriptionContainer.setAlpha(1F);

            // The fixed collapsed height clips the content below the description.
            contentContainer.getLayoutParams().height = collapsedHeight;
            contentContainer.requestLayout();

            // Tapping the description expands the card with animation; the collapsed check ignores
            // a tap that lands after the state has already changed.
            collapsedDescriptionContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collapsed) {
                        performExpandOrCollapse(true);
                    }
                }
            });

            expandAndCollapseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down));

            // Fired right away, since nothing is animated on this path.
            if (listener != null) {
                listener.collapsed(this);
            }
        }
        else {
            if (listener != null) {
                listener.expanding(this);
            }

            collapsedDescriptionContainer.setOnClickListener(null);

            /* Set to false to disable the ripple effect. */
            collapsedDescriptionContainer.setClickable(false);

            collapsedDescriptionContainer.setVisibility(View.GONE);
            // WRAP_CONTENT rather than the cached expanded height, so the content can still change
            // size while expanded.
            contentContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            contentContainer.requestLayout();

            expandAndCollapseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_up));

            if (listener != null) {
                listener.expanded(this);
            }
        }
    }

    private void performExpandOrCollapseAnimated() {
        /* Animate the size. */
        Animation retractAndExpandAnimation;
        // collapsed still holds the state before the flip, so collapsed means this call expands
        // from collapsedHeight to expandedHeight.
        if (collapsed) {
            retractAndExpandAnimation = new ExpandAndCollapseAnimation(contentContainer, collapsedHeight, expandedHeight);
        }
        else {
            retractAndExpandAnimation = new ExpandAndCollapseAnimation(contentContainer, expandedHeight, collapsedHeight);
        }

        retractAndExpandAnimation.setDuration(animationDuration);
        retractAndExpandAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        retractAndExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                transitioning = false;
            }
        });

        // The animation starts before the flags change; isCollapsed already reports the target
        // state while it runs, and only the height animation's end clears transitioning.
        contentContainer.startAnimation(retractAndExpandAnimation);
        transitioning = true;
        collapsed = !collapsed;

        if (collapsed) {
            collapsedDescriptionContainer.setVisibility(View.VISIBLE);
            // The description starts fully transparent so that it can fade in as the card shrinks.
            collapsedDescriptionContainer.setAlpha(0F);

            Animation expandAndFadeAnimation = new AlphaAnimation(collapsedDescriptionContainer, 0F, 1F);
            expandAndFadeAnimation.setDuration(animationDuration);
            expandAndFadeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            expandAndFadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The exact final alpha is set because the fade's last frame may fall short of
                    // 1.
                    collapsedDescriptionContainer.setAlpha(1F);
                    if (listener != null) {
                        // collapsed is reported when the fade ends, which comes at about the same
                        // time as the height animation because both use the same duration.
                        listener.collapsed(MultiReportingEntryView.this);
                    }
                }
            });

            collapsedDescriptionContainer.startAnimation(expandAndFadeAnimation);

            /* Setting a non-null on-click listener also makes the container clickable, which enables the ripple
               effect. */
            collapsedDescriptionContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collapsed) {
                        performExpandOrCollapse(true);
                    }
                }
            });

            expandAndCollapseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down));
        }
        else {
            if (listener != null) {
                listener.expanding(this);
            }

            collapsedDescriptionContainer.setOnClickListener(null);

            /* Set to false to disable the ripple effect. */
            collapsedDescriptionContainer.setClickable(false);

            // The description fades out while the card grows, and is hidden only once the fade
            // ends.
            Animation collapseAndFadeAnimation = new AlphaAnimation(collapsedDescriptionContainer, 1F, 0F);
            collapseAndFadeAnimation.setDuration(animationDuration);
            collapseAndFadeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            collapseAndFadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The alpha is set to exactly 0 and the description is removed from layout, so
                    // the expanded content no longer reserves its space.
                    collapsedDescriptionContainer.setAlpha(0F);
                    collapsedDescriptionContainer.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.expanded(MultiReportingEntryView.this);
                    }
                }
            });

            collapsedDescriptionContainer.startAnimation(collapseAndFadeAnimation);

            expandAndCollapseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_up));
        }
    }

    private CharSequence getCollapsedDescription() {
        if (descriptionProvider == null) {
            return null;
        }
        return descriptionProvider.provideCollapsedDescription(this);
    }

    public interface IMultiReportingEntryListener {

        void collapsing(MultiReportingEntryView entryView);
        void collapsed(MultiReportingEntryView entryView);

        void expanding(MultiReportingEntryView entryView);
        void expanded(MultiReportingEntryView entryView);
    }

    public interface IDescriptionProvider {

        CharSequence provideCollapsedDescription(MultiReportingEntryView entryView);
    }

    /**
     * Changes a view's layout height on each frame, moving linearly from the start height to the
     * end height.
     */
    private static final class ExpandAndCollapseAnimation extends Animation {

        private final View view;
        private final int startHeight;
        private final int endHeight;
        private final boolean expanding;
        private final int deltaHeight;

        private ExpandAndCollapseAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;

            deltaHeight = endHeight - startHeight;
            expanding = endHeight > startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // For example, from 89 to 300 at 0.5: 89 + (int)(211 * 0.5) = 89 + 105 = 194.
            int newHeight = startHeight + (int) (deltaHeight * interpolatedTime);
            // At the end of an expansion, the height becomes WRAP_CONTENT so later content changes
            // can resize the view; a collapse keeps its fixed final height.
            if (newHeight == endHeight && expanding) {
                view.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            }
            else {
                view.getLayoutParams().height = newHeight;
            }
            view.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Sets the view's real alpha on each frame instead of using the Transformation, so the value
     * stays after the animation ends.
     */
    private static final class AlphaAnimation extends Animation {

        private final View view;
        private final float startAlpha;
        private final float deltaAlpha;

        private AlphaAnimation(View view, float startAlpha, float endAlpha) {
            this.view = view;
            this.startAlpha = startAlpha;

            deltaAlpha = endAlpha - startAlpha;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // For example, a fade from 0 to 1 at 0.25 sets the alpha to 0.25.
            view.setAlpha(startAlpha + deltaAlpha * interpolatedTime);
        }

        @Override
        public boolean hasAlpha() {
            return true;
        }
    }
}
