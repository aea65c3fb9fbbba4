package com.quameza.caac.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameza.caac.weather.R;

/**
 * One welcome page: a single picture.
 */
public class SplashScreenFragment extends Fragment {
    private static final String ARG_IMAGE_RES = "imageRes";

    @BindView(R.id.rootlayout)
    ViewGroup rootLayout;
    @BindView(R.id.ivSplash)
    ImageView mIvSplash;
    private Unbinder unbinder;

    public static SplashScreenFragment newInstance(int imageRes) {
        SplashScreenFragment fragment = new SplashScreenFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE_RES, imageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash_screen, container, false);
        unbinder = ButterKnife.bind(this, view);
        mIvSplash.setImageResource(getArguments().getInt(ARG_IMAGE_RES));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
