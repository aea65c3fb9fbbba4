/*
 * Shows a list of warning items as images with titles. newInstance packs the items into the
 * fragment arguments, and onCreate reads them back. onCreateView maps each item to an ImageItem
 * holding the first comma-separated part of its image string and its title, then hands these to an
 * ImageListAdapter. The list view is bound when the view is created and released in onDestroyView.
 */
package com.quameza.caac.weather.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.adapter.ImageListAdapter;
import com.quameza.caac.weather.adapter.WarningAndNoticeAdapter;
import com.quameza.caac.weather.models.ImageItem;
import com.quameza.caac.weather.models.WarningAndNoticeItem;
import com.quameza.caac.weather.view.MeasureListView;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WarningFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WarningFragment extends Fragment {
    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "warningList";
    private String mParam1;
    private WarningAndNoticeAdapter reportAdapter;
    private Context mContext;
    Unbinder unbinder;
    @BindView(R.id.lvResult)
    MeasureListView mLvResult;

    /**
     * Assigned only from the arguments in onCreate. onCreateView calls list.size() on it, so the
     * fragment needs a non-null list passed through newInstance.
     */
    private ArrayList<WarningAndNoticeItem> list;

    public WarningFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param list Parameter 1.
     * @return A new instance of fragment WarningFragment.
     */
    public static WarningFragment newInstance(ArrayList<WarningAndNoticeItem> list) {
        WarningFragment fragment = new WarningFragment();
        Bundle args = new Bundle();
        // Storing the items in the arguments Bundle lets them come back when the system recreates
        // the fragment, since onCreate reads them again.
        args.putParcelableArrayList(ARG_PARAM1, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            list = getArguments().getParcelableArrayList(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_image_list, container, false);
        // Binding has to come before mLvResult is used, because the binding is what assigns that
        // field.
        unbinder = ButterKnife.bind(this, view);
        ArrayList<ImageItem> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            WarningAndNoticeItem notice = list.get(i);
            // Only the first comma-separated entry is kept, e.g. "a.png,b.png" gives "a.png". A
            // value without a comma is kept whole, and a null image string throws
            // NullPointerException here.
            images.add(new ImageItem(notice.getImage().split(",")[0], notice.getTitle()));
        }
        mLvResult.setAdapter(new ImageListAdapter(mContext, images));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView, which sets mLvResult back to null.
        unbinder.unbind();
    }
}
