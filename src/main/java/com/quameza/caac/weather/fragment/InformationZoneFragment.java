/*
 * Lets the user pick information zones. The lower list shows every InformationZone row read from
 * the database, ordered by e_name, and tapping a row toggles it in or out of the selection, up to
 * the count passed to newInstance. Each chosen zone is kept as its JSON string in two places:
 * selectedList, which backs the upper AirportSelectRvAdapter list, and selectedListSet, which is
 * used for the membership check and is reported to the host through
 * OnListFragmentInteractionListener. Tapping an entry in the upper list removes it and asks the
 * zone adapter to unmark that zone. The host activity must implement the listener, or onAttach
 * throws.
 */
package com.quameza.caac.weather.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.ToastUtil;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.adapter.AirportSelectRvAdapter;
import com.quameza.caac.weather.adapter.InformationZoneRecyclerViewAdapter;
import com.quameza.caac.weather.models.InformationZone;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

/**
 * 信息区选择
 */
public class InformationZoneFragment extends Fragment {
  private static final String ARG_SELECT_COUNT = "select-count";
  private static final String TAG = "InformationZoneFragment";
  /**
   * Maximum number of zones that may be selected. It stays 0 when no arguments were set, and then
   * no zone can ever be added.
   */
  private int mSelectCount;
  private OnListFragmentInteractionListener mListener;
  private AirportSelectRvAdapter adapter;
  private InformationZoneRecyclerViewAdapter mInformationZoneRecyclerViewAdapter;
  /**
   * Selected zones as JSON strings in tap order. The upper adapter is given this same list object,
   * so changes here appear after notifyDataSetChanged.
   */
  private List<String> selectedList;
  private RecyclerView rvZone;
  /**
   * Holds the same JSON strings as selectedList and is used for the duplicate check. This set
   * object itself, not a copy, is passed to the host after each change.
   */
  public Set<String> selectedListSet;

  /**
   * Mandatory empty constructor for the fragment manager to instantiate the
   * fragment (e.g. upon screen orientation changes).
   */
  public InformationZoneFragment() {
  }

  @SuppressWarnings("unused")
  public static InformationZoneFragment newInstance(int selectCount) {
    InformationZoneFragment fragment = new InformationZoneFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_SELECT_COUNT, selectCount);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement the listener, so any other context fails here at attach time rather
    // than on the first tap.
    if (context instanceof OnListFragmentInteractionListener) {
      mListener = (OnListFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnListFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      mSelectCount = getArguments().getInt(ARG_SELECT_COUNT);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_informationzone_list, container, false);

    // Set the adapter
    Context context = view.getContext();
    RecyclerView rvZone = view.findViewById(R.id.rvZone);
    selectedList = new ArrayList<>();
    selectedListSet = new HashSet<>();
    adapter = new AirportSelectRvAdapter(selectedList, context);
    adapter.setOnItemClickListener(new AirportSelectRvAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view) {
        try {
          // The clicked item is a zone's JSON string. Its status field is read back so the zone
          // list can unmark the matching row.
          JSONObject obj = new JSONObject(adapter.getClickedItem());
          int status = obj.optInt("status");
          mInformationZoneRecyclerViewAdapter.unClickedItem(status);
          mInformationZoneRecyclerViewAdapter.notifyDataSetChanged();
        } catch (Exception e) {
          LogUtil.e(TAG, e.getMessage());
        }
        // The set entry is removed by value, but the list entry is removed by the position stored
        // in the view's tag, so that tag must hold the row's position in the list.
        selectedListSet.remove(adapter.getClickedItem());
        selectedList.remove((int) view.getTag());
        adapter.notifyDataSetChanged();
      }
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);

    rvZone.setLayoutManager(layoutManager);
    rvZone.setAdapter(adapter);

    rvZone.setHasFixedSize(true);

    RecyclerView recyclerView = view.findViewById(R.id.list);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    // Read once when the view is built, so later database changes appear only after the view is
    // recreated.
    final List<InformationZone> list = new Select().from(InformationZone.class).orderBy("e_name").execute();
    mInformationZoneRecyclerViewAdapter = new InformationZoneRecyclerViewAdapter(list, mListener, mSelectCount);
    mInformationZoneRecyclerViewAdapter.setOnItemClickListener(new InformationZoneRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View itemView, int position) {
        // The zone is picked from list by the row's tag, not by the position argument.
        InformationZone zone = list.get((int) itemView.getTag());
        try {
          String json = JsonUtil.objToJsonString(zone);
          // Toggle rule: a zone not yet chosen is added if the cap allows, and a zone already
          // chosen is removed. Example: with a cap of 3 and three zones chosen, tapping a fourth
          // zone only shows the toast, while tapping one of the three removes it.
          if (!selectedListSet.contains(json)) {
            if (selectedList.size() < mSelectCount) {
              selectedListSet.add(json);
              mListener.onListFragmentInteraction(selectedListSet);
              selectedList.add(json);
              adapter.setList(selectedList);
              adapter.notifyDataSetChanged();
              rvZone.setAdapter(adapter);
            } else {
              ToastUtil.show(getContext(), String.format(Locale.getDefault(), "至多选择%d个情报区", mSelectCount));
            }
          } else {
            selectedListSet.remove(json);
            selectedList.remove(json);
            mListener.onListFragmentInteraction(selectedListSet);
            adapter.setList(selectedList);
            adapter.notifyDataSetChanged();
            rvZone.setAdapter(adapter);
          }
        } catch (Exception e) {
          LogUtil.e(TAG, e.getMessage());
        }
      }
    });
    recyclerView.setAdapter(mInformationZoneRecyclerViewAdapter);

    return view;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment to allow an interaction in this fragment to be communicated
   * to the activity and potentially other fragments contained in that
   * activity.
   */
  public interface OnListFragmentInteractionListener {
    void onListFragmentInteraction(Set<String> item);
  }
}
