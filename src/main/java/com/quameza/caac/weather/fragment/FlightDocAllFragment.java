/*
 * Shows one FlightDoc passed in through newInstance. Its report list goes into an expandable list
 * with every group opened, followed by four image lists, each with its own placeholder text that
 * appears when that list is empty. onCreate reads the parcelled document from the arguments,
 * onCreateView binds the @BindView fields with ButterKnife and fills each list, and onDestroyView
 * releases those bindings. The document must be present, because onCreateView reads it without a
 * null check.
 */
package com.quameza.caac.weather.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.adapter.ImageListAdapter;
import com.quameza.caac.weather.adapter.ReportGroupItemAdapter;
import com.quameza.caac.weather.models.FlightDoc;
import com.quameza.caac.weather.view.MeasureExpandListView;
import com.quameza.caac.weather.view.MeasureListView;

/**
 * A simple {@link Fragment} subclass.
 */
public class FlightDocAllFragment extends Fragment {
    private static final String TAG = "ReportFragment";
    private static final String ARG_PARAM1 = "reportList";

    /**
     * Set only from the arguments in onCreate.
     */
    private FlightDoc doc;

    private Context mContext;
    /**
     * Holds the binding made in onCreateView; unbinding it in onDestroyView sets the view fields
     * to null.
     */
    Unbinder unbinder;

    private String mParam1;
    @BindView(R.id.lvRadar)
    MeasureListView mLvRadar;
    @BindView(R.id.lvStar)
    MeasureListView mLvStar;
    @BindView(R.id.lvPrognosis)
    MeasureListView mLvPrognosis;
    @BindView(R.id.lvResultReport)
    MeasureExpandListView mLvResultReport;
    @BindView(R.id.lvWarning)
    MeasureListView mLvWarning;
    @BindView(R.id.main_content)
    ScrollView mMainContent;
    @BindView(R.id.tvNull0)
    TextView mTvNull0;
    @BindView(R.id.tvNull1)
    TextView mTvNull1;
    @BindView(R.id.tvNull2)
    TextView mTvNull2;
    @BindView(R.id.tvNull3)
    TextView mTvNull3;
    @BindView(R.id.tvNull4)
    TextView mTvNull4;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FlightDocAllFragment() {

    }

    /**
     * Stores the document in the arguments as a Parcelable, so it is available again when the
     * framework recreates the fragment.
     */
    public static FlightDocAllFragment newInstance(FlightDoc param1) {
        FlightDocAllFragment fragment = new FlightDocAllFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            doc = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getContext();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_flight_doc_all, container, false);
        // Binding must happen before any view field is used below.
        unbinder = ButterKnife.bind(this, view);

        mLvResultReport.setAdapter(new ReportGroupItemAdapter(doc.getReportList(), mContext, getActivity()));
        if (doc.getReportList().isEmpty()) {
            mTvNull0.setVisibility(View.VISIBLE);
        }
        // Runs after setAdapter and expands group i for each index of the report list.
        for (int i = 0; i < doc.getReportList().size(); i++) {
            mLvResultReport.expandGroup(i);
        }

        // The four image lists follow one pattern: an adapter over the list, then tvNull1 to
        // tvNull4 become visible for an empty prognosis, warning, star or radar list, in that
        // order.
        mLvPrognosis.setAdapter(new ImageListAdapter(mContext, doc.getPrognosisList()));
        if (doc.getPrognosisList().isEmpty()) {
            mTvNull1.setVisibility(View.VISIBLE);
        }

        mLvWarning.setAdapter(new ImageListAdapter(mContext, doc.getWarningList()));
        if (doc.getWarningList().isEmpty()) {
            mTvNull2.setVisibility(View.VISIBLE);
        }

        mLvStar.setAdapter(new ImageListAdapter(mContext, doc.getStarList()));
        if (doc.getStarList().isEmpty()) {
            mTvNull3.setVisibility(View.VISIBLE);
        }

        mLvRadar.setAdapter(new ImageListAdapter(mContext, doc.getRadarList()));
        if (doc.getRadarList().isEmpty()) {
            mTvNull4.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references so the fragment does not hold them past the view's
        // lifetime; the bound fields become null.
        unbinder.unbind();
    }
}
