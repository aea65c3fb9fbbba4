package com.quameza.caac.weather.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.adapter.ReportGroupItemAdapter;
import com.quameza.caac.weather.models.ReportGroupItem;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ReportFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ReportFragment extends Fragment {
    private final static String TAG = "ReportFragment";
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "reportList";
    private String mParam1;
    private ReportGroupItemAdapter reportAdapter;
    private Context mContext;
    Unbinder unbinder;
    @BindView(R.id.lvResult)
    ExpandableListView mLvResult;

    private ArrayList<ReportGroupItem> list;

    public ReportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param list Parameter 1.
     * @return A new instance of fragment ReportFragment.
     */
    public static ReportFragment newInstance(ArrayList<ReportGroupItem> list) {
        // The list goes into the arguments Bundle so that a fragment re-created by the system gets
        // it back in onCreate.
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, list stays null and onCreateView dereferences it, so create this
            // fragment only through newInstance with a non-null list.
            list = getArguments().getParcelableArrayList(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        unbinder = ButterKnife.bind(this, view);

        reportAdapter = new ReportGroupItemAdapter(list, mContext, getActivity());
        mLvResult.setAdapter(reportAdapter);

        // 设置全部group默认展开
        int size = list.size();
        // Expands indices 0 to list.size()-1. This assumes the adapter shows one group per list
        // element. An empty list expands nothing.
        for (int i = 0; i < size; i++) mLvResult.expandGroup(i);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView. Unbinding a second time throws.
        unbinder.unbind();
    }
}
