/*
 * Shows a list of items in a two-column grid. The adapter is built in onCreateView from the
 * current list and language index, so setLstItem and setPosLanguage must be called before the view
 * is created.
 */
package com.torsalin.gameforkids;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentItems extends Fragment {

    /**
     * Starts empty, so the grid shows nothing if setLstItem is never called.
     */
    private List<Item> lstItem = new ArrayList<>();
    private int posLanguage;
    View view;
    private RecyclerView recyclerView;

    public void setLstItem(List<Item> lstItem) {
        this.lstItem = lstItem;
    }

    public void setPosLanguage(int posLanguage) {
        this.posLanguage = posLanguage;
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

         view = inflater.inflate(R.layout.items_fragment, container, false);

        recyclerView = view.findViewById(R.id.recyclerview_item);
        FragmentItemsAdapter fragmentItemsAdapter = new FragmentItemsAdapter(getContext(),lstItem,posLanguage);
        //vertical
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));

        recyclerView.setAdapter(fragmentItemsAdapter);

        return view;
    }
}
