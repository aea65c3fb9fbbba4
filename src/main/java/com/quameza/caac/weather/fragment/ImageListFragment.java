package com.quameza.caac.weather.fragment;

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
import com.quameza.caac.weather.models.ImageItem;
import com.quameza.caac.weather.view.MeasureListView;

import java.util.ArrayList;

/**
 * A list of titled images.
 */
public class ImageListFragment extends Fragment {
    private static final String ARG_IMAGES = "imageList";

    @BindView(R.id.lvResult)
    MeasureListView mLvResult;
    private Unbinder unbinder;

    public static ImageListFragment newInstance(ArrayList<ImageItem> images) {
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_IMAGES, images);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        ArrayList<ImageItem> images = getArguments().getParcelableArrayList(ARG_IMAGES);
        if (mLvResult != null) {
            mLvResult.setAdapter(new ImageListAdapter(getContext(), images));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
