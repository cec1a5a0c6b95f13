package se.prinerex.android.prinerex.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.remote.IRemoteContext;

/**
 * Precondition: Caller must be a IUnreadImportantNoticesIndicatingListener.
 */
public class UnreadImportantNoticesIndicatingFragment extends AbstractFragment {

    @Inject IRemoteContext remoteContext;

    private boolean animated;
    private View rootView;

    public static UnreadImportantNoticesIndicatingFragment newInstance() {

        return new UnreadImportantNoticesIndicatingFragment();
    }

    public interface IUnreadImportantNoticesIndicatingListener {

        void pressedIndicatingView(UnreadImportantNoticesIndicatingFragment unreadImportantNoticesIndicatingFragment);
        void showedIndicatingView(UnreadImportantNoticesIndicatingFragment unreadImportantNoticesIndicatingFragment);
        void hidIndicatingView(UnreadImportantNoticesIndicatingFragment unreadImportantNoticesIndicatingFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View unreadImportantNoticesIndicatingView = inflater.inflate(R.layout.fragment_unread_important_notices_indicating, container, false);

        TextView unreadImportantNoticesIndicatingTitleTextView = unreadImportantNoticesIndicatingView.findViewById(R.id.unread_important_notices_indicating_title_text_view);
        TextView unreadImportantNoticesIndicatingDescriptionTextView = unreadImportantNoticesIndicatingView.findViewById(R.id.unread_important_notices_indicating_description_text_view);

        int unreadImportantNoticeCount = remoteContext.getNoticeData().getUnreadImportantNoticeCount();

        unreadImportantNoticesIndicatingTitleTextView.setText(l.p(L.importantNotices_title_plural, unreadImportantNoticeCount));
        unreadImportantNoticesIndicatingDescriptionTextView.setText(l.p(L.importantNotices_message_plural, unreadImportantNoticeCount));

        unreadImportantNoticesIndicatingView.setClickable(true);

        unreadImportantNoticesIndicatingView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pressedIndicatingView();
            }
        });

        unreadImportantNoticesIndicatingView.setAlpha(0f);

        rootView = unreadImportantNoticesIndicatingView;

        return unreadImportantNoticesIndicatingView;
    }

    private void pressedIndicatingView() {

        IUnreadImportantNoticesIndicatingListener listener = getListener(IUnreadImportantNoticesIndicatingListener.class);

        if (listener == null)
            return;

        listener.pressedIndicatingView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!animated) {

            animated = true;

            startEnterAnimation();
        }
    }

    private void startEnterAnimation() {

        if (rootView == null)
            return;

        ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f);
        animator.setDuration(400);

        animator.addListener(new Animator.AnimatorListener() {

            @Override public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                enterAnimationFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                enterAnimationFinished();
            }

            @Override public void onAnimationRepeat(Animator animation) { }
        });

        animator.start();
    }

    private void enterAnimationFinished() {

        IUnreadImportantNoticesIndicatingListener listener = getListener(IUnreadImportantNoticesIndicatingListener.class);

        if (listener == null)
            return;

        listener.showedIndicatingView(this);
    }

    public void startHideAnimation() {

        if (rootView == null)
            return;

        ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f);
        animator.setDuration(400);

        animator.addListener(new Animator.AnimatorListener() {

            @Override public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                exitAnimationFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                exitAnimationFinished();
            }

            @Override public void onAnimationRepeat(Animator animation) { }
        });

        animator.start();
    }

    private void exitAnimationFinished() {

        IUnreadImportantNoticesIndicatingListener listener = getListener(IUnreadImportantNoticesIndicatingListener.class);

        if (listener == null)
            return;

        listener.hidIndicatingView(this);
    }
}
