/*
 * Overlays an ILoadingView child and drives it through the loading, finished and error states,
 * blocking touches to the layout while loading. A load requested before inflation is stored and
 * replayed once onFinishInflate has found the child. The child's visibility is the only record of
 * whether loading is in progress, so every transition first checks isLoading. The Lucalization and
 * describer are kept here and pushed to the child both by the setters and at inflation, so their
 * order does not matter.
 */
package se.prinerex.android.prinerex.view.loading;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.TouchBlockingLayout;

public class LoadingLayout extends TouchBlockingLayout {

    private Lucalization lucalization;
    private ILoadingDescriber loadingDescriber;

    private View loadingViewInternal;
    private ILoadingView loadingView;

    private PendingLoad pendingLoad;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        parseAttributes(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // Reads a describer class name from the first attribute of the LoadingLayout styleable. A
        // missing name, an unknown class, or any failure while instantiating or casting leaves the
        // describer null without an error, and the array is recycled in every case.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoadingLayout, 0, 0);
        try {
            String describerClassName = array.getString(0);
            if (describerClassName == null) {
                return;
            }

            Class<?> describerClass = Utilities.getClass(describerClassName);
            if (describerClass == null) {
                return;
            }

            loadingDescriber = (ILoadingDescriber) Utilities.instantiate(describerClass);
        }
        catch (Exception ignore) {

        }
        finally {
            array.recycle();
        }
    }

    public void setLucalization(Lucalization lucalization) {
        this.lucalization = lucalization;

        // Before inflation the child does not exist yet; onFinishInflate passes the stored value
        // on.
        if (loadingView != null) {
            loadingView.setLucalization(lucalization);
        }
    }

    public boolean hasLoadingDescriber() {
        return loadingDescriber != null;
    }

    public void setLoadingDescriber(ILoadingDescriber loadingDescriber) {
        this.loadingDescriber = loadingDescriber;

        if (loadingView != null) {
            loadingView.setLoadingDescriber(loadingDescriber);
        }
    }

    public ILoadingDescriber getLoadingDescriber() {
        return loadingDescriber;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Throws when the child is missing or of the wrong type, so a misconfigured layout fails
        // at inflation rather than at the first load.
        loadingViewInternal = findViewById(R.id.loading_layout_loading_view);
        if (loadingViewInternal == null) {
            throw new IllegalStateException("Found no loading view!");
        }
        else if (!(loadingViewInternal instanceof ILoadingView)) {
            throw new IllegalStateException("The loading view must be an instance of ILoadingView!");
        }

        loadingView = (ILoadingView) loadingViewInternal;
        loadingView.setLoadingDescriber(loadingDescriber);
        loadingView.setLucalization(lucalization);

        // The child starts hidden, so isLoading stays false until load runs; the pending load
        // below is then replayed.
        loadingViewInternal.setVisibility(INVISIBLE);

        executePendingLoad();
    }

    public boolean isSetup() {
        return loadingViewInternal != null;
    }

    public boolean hasPendingLoad() {
        return pendingLoad != null;
    }

    private void executePendingLoad() {
        if (!hasPendingLoad()) {
            return;
        }

        pendingLoad.perform();
        pendingLoad = null;
    }

    public boolean isLoading() {
        // Visibility doubles as the loading flag, and it stays VISIBLE through the 400 ms fade-out
        // until the exit animation ends, so load calls during that time are ignored.
        return isSetup() && loadingViewInternal.getVisibility() == VISIBLE;
    }

    public void load() {
        load(false);
    }

    public void load(boolean animated) {
        load(animated, null);
    }

    public void load(boolean animated, final Runnable callback) {
        if (isLoading()) {
            return;
        }

        if (!isSetup()) {
            // Only the latest request is kept, so a second call before inflation replaces the
            // first one's flag and callback.
            pendingLoad = new PendingLoad(animated, callback);
            return;
        }

        beginLoad();

        // Alpha is reset on each load because the exit animation leaves it at 0. An animated load
        // starts at 0 and fades to 1 over 400 ms, and the callback is tied to the end of that
        // fade.
        loadingViewInternal.setAlpha(animated ? 0.0f : 1.0f);
        loadingViewInternal.setVisibility(VISIBLE);

        if (animated) {
            Animator enterAnimator = createEnterAnimator();
            enterAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    notifyCallback(callback);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            enterAnimator.start();
        }
    }

    /**
     * Re-enters the loading state without animation while the view is shown, for example to leave
     * an error display; it does nothing while the view is hidden.
     */
    public void restart() {
        if (!isLoading()) {
            return;
        }

        beginLoad();
    }

    private void beginLoad() {
        setBlockTouches(true);
        loadingView.stateChanged(LoadingState.LOADING);
    }

    private Animator createEnterAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(loadingViewInternal, "alpha", 0, 1);
        animator.setDuration(400);

        return animator;
    }

    public void finishedLoading() {
        finishedLoading(null);
    }

    public void finishedLoading(final Runnable callback) {
        if (!isLoading()) {
            return;
        }

        // The view stays visible and touches stay blocked until the fade from 1 to 0 ends or is
        // cancelled; only then are they released.
        loadingView.stateChanged(LoadingState.FINISHED_LOADING);

        Animator exitAnimator = createExitAnimator();
        exitAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                exitAnimationCompleted(callback);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                exitAnimationCompleted(callback);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        exitAnimator.start();
    }

    private Animator createExitAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(loadingViewInternal, "alpha", 1, 0);
        animator.setDuration(400);

        return animator;
    }

    private void exitAnimationCompleted(Runnable callback) {
        loadingViewInternal.setVisibility(INVISIBLE);
        setBlockTouches(false);

        notifyCallback(callback);
    }

    private void notifyCallback(Runnable callback) {
        if (callback == null) {
            return;
        }

        // The callback is dropped while the window is GONE.
        if (getWindowVisibility() == GONE) {
            return;
        }

        callback.run();
    }

    public void encounteredError(ILoadingRetryHandler retryHandler) {
        encounteredError(retryHandler, LoadingState.ERROR);
    }

    public void encounteredNetworkError(ILoadingRetryHandler retryHandler) {
        encounteredError(retryHandler, LoadingState.NETWORK_ERROR);
    }

    private void encounteredError(final ILoadingRetryHandler retryHandler, LoadingState state) {
        if (!isLoading()) {
            return;
        }

        // Touches are released so the child can receive the tap that triggers retry.
        setBlockTouches(false);

        if (retryHandler != null) {
            // The wrapper restores the loading state and touch blocking before calling the
            // caller's handler. A null handler leaves the child's current handler in place.
            loadingView.setRetryHandler(new ILoadingRetryHandler() {
                @Override
                public void retry() {
                    beginLoad();
                    retryHandler.retry();
                }
            });
        }

        loadingView.stateChanged(state);
    }

    /**
     * Holds the arguments of a load requested before inflation so that executePendingLoad can
     * replay it.
     */
    private class PendingLoad {

        private final boolean animated;
        private final Runnable callback;

        private PendingLoad(boolean animated, Runnable callback) {
            this.animated = animated;
            this.callback = callback;
        }

        public void perform() {
            load(animated, callback);
        }

    }

}
