/*
 * Shows one layout and nothing else: newInstance stores the layout's resource id in the arguments
 * bundle, which the fragment keeps across recreation, and onCreateView reads it back to inflate
 * the view.
 */
package se.prinerex.android.prinerex.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Shows a single layout, given by its resource id, and nothing else.
 */
public class ViewFragment extends Fragment {

    private static final String LAYOUT_ID_KEY = "layoutID";

    public static ViewFragment newInstance(int layoutID) {
        ViewFragment fragment = new ViewFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(LAYOUT_ID_KEY, layoutID);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(requireArguments().getInt(LAYOUT_ID_KEY), container, false);
    }
}
