/*
 * Shows an alphabetically sectioned list of airports read from the local Airport table and lets
 * the user pick up to a set number of them, echoing the picks in a second list above it.
 * newInstance packs the pick limit, a status filter and an area code into the arguments, and
 * onCreate unpacks them. onCreateView then loads and groups the rows, and wires both lists and the
 * search box. Picks are kept as JSON strings of Airport objects, in an ordered list for display
 * and in a set for membership checks. After each pick or unpick made in the airport list, the set
 * is handed to the host activity, which must implement OnListFragmentInteractionListener.
 */
package com.quameza.caac.weather.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.StringUtils;
import com.quameza.android.library.ToastUtil;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.adapter.AirportRecyclerViewAdapter;
import com.quameza.caac.weather.adapter.AirportSelectRvAdapter;
import com.quameza.caac.weather.models.Airport;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class AirportFragment extends Fragment implements AirportRecyclerViewAdapter.OnItemClickListener {

    private static final String TAG = "AirportFragment";
    private static final String ARG_SELECT_COUNT = "select-count";
    private static final String ARG_STATUS = "status";
    private static final String ARG_AREA_CODE = "arg_area_code";
    /**
     * Most airports that may be picked. Once a pick has been made it is compared against
     * selectedList's size.
     */
    private int mSelectCount;
    /**
     * Only the value 2 is distinguished: it limits both loading and search results to airports
     * whose status is 2.
     */
    private int mStatus;
    /**
     * When non-empty, limits loaded and searched airports to this area code; null or empty means
     * all areas.
     */
    private String mAreaCode;

    /**
     * Host activity, set in onAttach and cleared in onDetach; it receives the set of picks.
     */
    private OnListFragmentInteractionListener mListener;
    /**
     * Adapter for the picks shown in rvZone, built over selectedList.
     */
    private AirportSelectRvAdapter adapter;
    private RecyclerView rvZone;
    private AirportRecyclerViewAdapter mAirportRecyclerViewAdapter;
    /**
     * Picks in the order they were made, as JSON strings. Removal from rvZone uses the clicked
     * view's tag as an index into this list.
     */
    private List<String> selectedList;
    /**
     * Holds the same JSON strings as selectedList; it serves the contains check and is passed to
     * the listener.
     */
    private Set<String> selectedListSet;
    private IndexFastScrollRecyclerView mRecyclerView;
    private SearchView mSearchView;
    /**
     * Flat list of section headers and airports shown by mAirportRecyclerViewAdapter; a search
     * refills it in place.
     */
    private List<Airport> list = null;


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AirportFragment() {
    }

    /**
     * Build the fragment here so that onCreate finds its arguments. selectCount caps the picks,
     * status 2 narrows to status-2 airports, and a non-empty areaCode narrows to that area.
     */
    public static AirportFragment newInstance(int selectCount, int status, String areaCode) {
        AirportFragment fragment = new AirportFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SELECT_COUNT, selectCount);
        args.putInt(ARG_STATUS, status);
        args.putString(ARG_AREA_CODE, areaCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast once here, so a host without the interface fails when the fragment is
        // attached, not on the first pick.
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
        // Without arguments the fields keep their defaults: limit 0, status 0 and no area. With
        // limit 0, every new pick attempt shows the limit toast.
        if (getArguments() != null) {
            mSelectCount = getArguments().getInt(ARG_SELECT_COUNT);
            mStatus = getArguments().getInt(ARG_STATUS);
            mAreaCode = getArguments().getString(ARG_AREA_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airport_list, container, false);

        Context context = view.getContext();
        rvZone = view.findViewById(R.id.rvZone);

        // Both selection holders start empty each time the view is created, so picks held in them
        // do not carry over to a recreated view.
        selectedList = new ArrayList<>();
        selectedListSet = new HashSet<>();

        adapter = new AirportSelectRvAdapter(selectedList, context);
        adapter.setOnItemClickListener(new AirportSelectRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Handles removing a pick from the chip list. The JSON is parsed to read its
                // status, which is passed to unClickedItem on the airport adapter. A parse failure
                // is only logged, and the pick is still removed below.
                try {
                    JSONObject json = new JSONObject(adapter.getClickedItem());
                    int status = json.optInt("status");
                    mAirportRecyclerViewAdapter.unClickedItem(status);
                    mAirportRecyclerViewAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    LogUtil.e(TAG, e.getMessage());
                }
                // The set drops the string by value, while the list drops an entry by position:
                // casting the tag to int selects List.remove(int) rather than remove(Object). The
                // listener is not notified on this path.
                selectedListSet.remove(adapter.getClickedItem());
                selectedList.remove(((int) view.getTag()));
                adapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvZone.setLayoutManager(layoutManager);
        rvZone.setAdapter(adapter);
        rvZone.setHasFixedSize(true);

        mRecyclerView = view.findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Built once here; later searches replace its contents, never the reference.
        list = groupAirport();

        // This fragment registers itself for row clicks, which arrive in onAirportItemClick.
        mAirportRecyclerViewAdapter = new AirportRecyclerViewAdapter(list, mListener, mSelectCount);
        mAirportRecyclerViewAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAirportRecyclerViewAdapter);
        initialiseUI();

        mSearchView = view.findViewById(R.id.mSearchView);
        mSearchView.setQueryHint("请输入名称或代码搜索");
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                LogUtil.e(TAG, "TextSubmit : " + query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                LogUtil.d(TAG, "TextChange --> " + newText);
                // Each change to the text re-queries the database and regroups the results.
                // Clearing and refilling list in place changes the same object that was handed to
                // the adapter constructor, and notifyDataSetChanged then shows the new rows.
                ArrayList<Airport> tempList = getFilteredAirport(newText);
                list.clear();
                list.addAll(tempList);
                mAirportRecyclerViewAdapter.notifyDataSetChanged();
                return false;
            }
        });

        return view;
    }

    /**
     * 按字母分组
     */
    private ArrayList<Airport> groupAirport() {
        // Loads the airports allowed by mStatus and mAreaCode, ordered by e_name, and turns them
        // into a sectioned list.
        ArrayList<Airport> list = new ArrayList<>();

        List<Airport> airports;

        // Four queries cover the combinations of the status-2 limit and the optional area limit;
        // the area code is bound as a query parameter.
        if (mStatus == 2) {
            if (StringUtils.isNotEmpty(mAreaCode)) {
                airports = new Select().from(Airport.class)
                        .where(" status = 2 ")
                        .and(" area_code = ?", mAreaCode)
                        .orderBy("e_name").execute();
            } else {
                airports = new Select().from(Airport.class)
                        .where(" status = 2 ")
                        .orderBy("e_name").execute();
            }
        } else {
            if (StringUtils.isNotEmpty(mAreaCode)) {
                airports = new Select().from(Airport.class)
                        .where(" area_code = ?", mAreaCode)
                        .orderBy("e_name").execute();
            } else {
                airports = new Select().from(Airport.class)
                        .orderBy("e_name").execute();
            }
        }

        Map<Character, List<Airport>> bucketMap = new HashMap<>();

        for (Airport obj : airports) {
            // The bucket key is the first letter of the upper-cased English name, so that name
            // must be non-empty. For example, "Baotou", "Beijing" and "Changsha" give the keys B,
            // B and C.
            Character ch = obj.getE_name().toUpperCase().charAt(0);

            List<Airport> newList = bucketMap.get(ch);

            if (null == newList) {
                newList = new ArrayList<>();
                newList.add(obj);
                bucketMap.put(ch,newList);
            } else {
                newList.add(obj);
            }

        }

        //排序
        Map<Character, List<Airport>> sortedMap = new TreeMap<>(bucketMap);


        // The TreeMap orders keys by char value, so digit keys come before A to Z. Each bucket
        // keeps the e_name order returned by the query.
        Set<Character> sortedCHs = sortedMap.keySet();

        for (Character sch : sortedCHs) {
            // Each bucket is preceded by a header Airport built from the letter and "SECTION". For
            // the example above, the result is [B header, Baotou, Beijing, C header, Changsha].
            list.add(new Airport(sch.toString(), "SECTION"));
            List<Airport> vs = sortedMap.get(sch);
            list.addAll(vs);
        }

        return list;
    }

    /**
     * Only styles the fast-scroll index bar of mRecyclerView, using fixed sizes and colours.
     */
    protected void initialiseUI() {
        mRecyclerView.setIndexTextSize(16);
        mRecyclerView.setIndexBarColor("#FFFFFF");
        mRecyclerView.setIndexBarCornerRadius(0);
        mRecyclerView.setIndexBarTransparentValue((float) 0.6);
        mRecyclerView.setIndexbarMargin(0);
        mRecyclerView.setIndexbarWidth(80);
        mRecyclerView.setPreviewPadding(0);
        mRecyclerView.setIndexBarTextColor("#000000");
        mRecyclerView.setIndexBarVisibility(true);
        mRecyclerView.setIndexbarHighLateTextColor("#33334c");
        mRecyclerView.setIndexBarHighLateTextVisibility(true);
    }


    private ArrayList<Airport> getFilteredAirport(String newText) {
        // The query text is upper-cased and wrapped in wildcards. Typing "zl" searches for "%ZL%"
        // in the ICAO code, the name and the English city name, and an empty query becomes "%%".
        String like = "%" + newText.toUpperCase() + "%";
        ArrayList<Airport> list = new ArrayList<>();
        List<Airport> airports = new Select().from(Airport.class)
                .or(" icao_code LIKE ?", like)
                .or(" name LIKE ?", like).orderBy("e_name")
                .or(" name LIKE ?", like).orderBy("e_name")
                .or(" e_city_name LIKE ?", like).orderBy("e_name").execute();

        Map<Character, List<Airport>> bucketMap = new HashMap<>();

        for (Airport obj : airports) {
            // Matches keep to the status and area filters that groupAirport applies.
            if ((mStatus == 2 && obj.getStatus() != 2) || (StringUtils.isNotEmpty(mAreaCode) && !mAreaCode.equals(obj.getArea_code()))) {
                continue;
            }
            // The grouping below matches groupAirport, so search results keep the same sectioned
            // layout with header rows.
            Character ch = obj.getE_name().toUpperCase().charAt(0);

            List<Airport> newList = bucketMap.get(ch);

            if (null == newList) {
                newList = new ArrayList<>();
                newList.add(obj);
                bucketMap.put(ch,newList);
            } else {
                newList.add(obj);
            }

        }

        //排序
        Map<Character, List<Airport>> sortedMap = new TreeMap<>(bucketMap);


        Set<Character> sortedCHs = sortedMap.keySet();

        for (Character sch : sortedCHs) {
            list.add(new Airport(sch.toString(), "SECTION"));
            List<Airport> vs = sortedMap.get(sch);
            list.addAll(vs);
        }

        return list;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onAirportItemClick(View view, int position) {

        // The row position comes from the clicked view's tag, not from the position argument.
        int pos = (int) view.getTag();
        Airport obj = mAirportRecyclerViewAdapter.getItem(pos);
        String json;
        try {
            // The serialised JSON is what identifies a pick, so an airport counts as already
            // picked only if it serialises to the same string.
            json = JsonUtil.objToJsonString(obj);

            // Clicking an airport that is already picked unpicks it; here removal from the list is
            // by value.
            if (selectedListSet.contains(json)) {
                selectedListSet.remove(json);
                selectedList.remove(json);
                mListener.onListFragmentInteraction(selectedListSet);
                adapter.setList(selectedList);
                adapter.notifyDataSetChanged();
                rvZone.setAdapter(adapter);
            } else {
                // A new pick is added only while the count is below the limit. For example, with
                // mSelectCount 2 and two picks, a third click shows the toast and changes nothing.
                if (selectedList.size() < mSelectCount) {
                    selectedListSet.add(json);
                    mListener.onListFragmentInteraction(selectedListSet);
                    selectedList.add(json);
                    adapter.setList(selectedList);
                    adapter.notifyDataSetChanged();
                    rvZone.setAdapter(adapter);
                } else {
                    ToastUtil.show(getContext(), String.format(Locale.getDefault(), "至多选择%d个机场", mSelectCount));
                }

            }
        } catch (Exception e) {
            // A serialisation failure happens before any change, so it is logged and the selection
            // stays as it was.
            LogUtil.e(TAG, e.getMessage());
        }

    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Receives selectedListSet itself, the same object each time, after each pick or unpick
         * made in the airport list.
         */
        void onListFragmentInteraction(Set<String> set);
    }

}
