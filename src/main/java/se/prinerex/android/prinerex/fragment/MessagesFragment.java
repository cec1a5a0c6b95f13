/*
 * Messages screen with a localized title, whose content is a NoticesFragment placed as a child in
 * the layout's notices container. Injection runs in onCreate before the child is added, and the
 * inflated fragment_messages layout must provide notices_fragment_container for that child.
 */
package se.prinerex.android.prinerex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.foundation.ITitledFragment;

public class MessagesFragment extends AbstractFragment implements ITitledFragment {

    public static MessagesFragment newInstance() {
        return new MessagesFragment();
    }

    @Override
    public CharSequence getTitle(Context context, Lucalization l) {
        return l.s(L.messages_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().getInjector().inject(this);

        // The child is requested during onCreate, before this fragment's view exists, and is
        // placed in the container once the view is inflated.
        addInitialChildFragment(R.id.notices_fragment_container, NoticesFragment.newInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages, container, false);
    }
}
