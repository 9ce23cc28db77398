/*
 * Shows a list of dessert rows over a background of a single color, which is given to the
 * constructor and read back when the view is created.
 */
package ae.minotra.halal.main.fragments;

import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.DessertAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DummyFragment extends Fragment {
    /**
     * Fallback color, used only when the fragment has no arguments. After the no-argument
     * constructor it stays 0.
     */
    int color;

    public DummyFragment(){

    }
    /**
     * The color is also kept in the arguments, so a fragment recreated through the no-argument
     * constructor draws the same color.
     */
    public DummyFragment(int color){
        this.color = color;
        Bundle arguments = new Bundle();
        arguments.putInt("color", color);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.dummy_fragment, container, false);
        FrameLayout frameLayout = (FrameLayout) fragView.findViewById(R.id.dummyfrag_bg);
        // The color in the arguments takes priority over the field. A fragment made with the
        // no-argument constructor and no arguments gets color 0.
        frameLayout.setBackgroundColor(getArguments() != null ? getArguments().getInt("color") : color);

        RecyclerView recList = (RecyclerView) fragView.findViewById(R.id.dummyfrag_scrollableview);
        recList.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext()));
        // Tells the list that changes to the adapter's contents do not change the list's own size.
        recList.setHasFixedSize(true);
        DessertAdapter adapter = new DessertAdapter(getContext());
        recList.setAdapter(adapter);
        return fragView;
    }

}
