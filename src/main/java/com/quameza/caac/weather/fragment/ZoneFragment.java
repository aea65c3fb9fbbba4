/*
 * Lets the user pick up to a set number of zones. A lower list shows every stored Zone sorted by
 * e_name, and an upper list shows the picks. Each pick is kept as its Zone's JSON string, both in
 * an ordered list shown by the upper adapter and in a set used for lookups. Tapping in the lower
 * list toggles a pick and passes the set to the host. Tapping in the upper list removes a pick and
 * clears the zone's mark in the lower adapter. The host must implement
 * OnListFragmentInteractionListener, which onAttach enforces.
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
import com.quameza.caac.weather.adapter.ZoneRecyclerViewAdapter;
import com.quameza.caac.weather.models.Zone;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

/**
 * 区域列表页
 * <p>
 * A fragment representing a list of Items.
 */
public class ZoneFragment extends Fragment {
    private final static String TAG = "ZoneFragment";
    // the fragment initialization parameters
    private static final String ARG_SELECT_COUNT = "select-count";
    /**
     * Adapter for the upper list of current picks; it is handed selectedList again through setList
     * after each change made from the lower list.
     */
    private AirportSelectRvAdapter adapter;
    private ZoneRecyclerViewAdapter mZoneRecyclerViewAdapter;
    private RecyclerView rvZone;
    /**
     * Ordered picks; the upper list shows these, and removal from the upper list works by
     * position.
     */
    private List<String> selectedList;
    /**
     * Holds the same JSON strings for contains checks and is the object handed to the listener. It
     * is added to and removed from together with selectedList.
     */
    private Set<String> selectedListSet;

    /**
     * Upper limit on picks. It stays 0 without arguments, in which case 0 < 0 fails and every add
     * attempt only shows the limit toast.
     */
    private int mSelectCount;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    private OnListFragmentInteractionListener mListener;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ZoneFragment() {
    }

    @SuppressWarnings("unused")
    public static ZoneFragment newInstance(int selectCount) {
        ZoneFragment fragment = new ZoneFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SELECT_COUNT, selectCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the interface throws RuntimeException, so
        // the listener below can be assumed non-null while attached.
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
        View view = inflater.inflate(R.layout.fragment_zone_list, container, false);

        // Set the adapter
        Context context = view.getContext();

        final RecyclerView rvZone = view.findViewById(R.id.rvZone);
        // A new list and set are created on every view creation, so earlier picks are not carried
        // over when the view is rebuilt.
        selectedList = new ArrayList<>();
        selectedListSet = new HashSet<>();
        adapter = new AirportSelectRvAdapter(selectedList, context);
        adapter.setOnItemClickListener(new AirportSelectRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // 处理选择区域点击事件
                try {
                    // 取消首页选择
                    JSONObject jsonObject = new JSONObject(adapter.getClickedItem());

                    int status = jsonObject.optInt("status");
                    mZoneRecyclerViewAdapter.unClickedItem(status);
                    mZoneRecyclerViewAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    LogUtil.e(TAG, e.getMessage());
                }
                // 移除选中的set
                selectedListSet.remove(adapter.getClickedItem());
                // 移除选中的区域
                selectedList.remove(((Integer) v.getTag()).intValue());

                // The set entry is removed by value, and the list entry by the position stored in
                // the view's tag. Unboxing with intValue selects List.remove(int index), not
                // remove(Object).
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvZone.setLayoutManager(linearLayoutManager);
        rvZone.setAdapter(adapter);
        rvZone.setHasFixedSize(true);
        final RecyclerView listView = view.findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(context));

        // Loads all Zone rows ordered by the e_name column; execute runs the query on the calling
        // thread.
        final List<Zone> zoneList = new Select()
                .from(Zone.class)
                // 排序
                .orderBy("e_name")
                .execute();
        // The lower adapter also receives the host listener and the limit.
        mZoneRecyclerViewAdapter = new ZoneRecyclerViewAdapter(zoneList, mListener, mSelectCount);
        mZoneRecyclerViewAdapter.setOnItemClickListener(new ZoneRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 处理区域列表点击事件, 选择不同数量
                Zone zone = zoneList.get(((Integer)v.getTag()).intValue());
                // The JSON text of a Zone serves as the identity of a pick, so two zones that
                // serialize to the same text count as one pick.
                String zoneJson = null;
                try {
                    zoneJson = JsonUtil.objToJsonString(zone);

                    // Toggle: a zone already picked is removed by value; otherwise it is added
                    // only while fewer than mSelectCount are picked. With a limit of 3 and three
                    // picks, a fourth new zone is refused with a toast showing the limit.
                    if (selectedListSet.contains(zoneJson)) {
                        // 删除状态
                        selectedListSet.remove(zoneJson);
                        selectedList.remove(zoneJson);
                        // The listener receives the live set object, which later taps keep
                        // changing.
                        mListener.onListFragmentInteraction(selectedListSet); // 发射已选集合

                        adapter.setList(selectedList);
                        adapter.notifyDataSetChanged();
                        // rvZone here is the final local found above and captured by this
                        // listener.
                        rvZone.setAdapter(adapter);
                    } else {
                        if (selectedList.size() < mSelectCount) {
                            // 添加
                            selectedListSet.add(zoneJson);
                            // The host is told before the ordered list is updated; the set already
                            // contains the new pick.
                            mListener.onListFragmentInteraction(selectedListSet); // 发射已选集合

                            selectedList.add(zoneJson);
                            adapter.setList(selectedList);
                            adapter.notifyDataSetChanged();
                            rvZone.setAdapter(adapter);
                        } else {
                            // 提示数目已超过设定上限
                            ToastUtil.show(getContext(), String.format(Locale.getDefault(), "至多选择%d个区域", mSelectCount));
                        }
                    }
                } catch (Exception e) {
                    // Failures from serialization, the listener or the adapters are caught and
                    // logged instead of propagating out of the click.
                    LogUtil.e(TAG, e.getMessage());
                }

            }
        });
        listView.setAdapter(mZoneRecyclerViewAdapter);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * 选择的区域
         * @param selectedList
         */
        void onListFragmentInteraction(Set<String> selectedList);
    }
}
