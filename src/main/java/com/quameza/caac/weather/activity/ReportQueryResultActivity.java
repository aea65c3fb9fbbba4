/*
 * Shows the results of a weather report query, grouped in an expandable list, and lets the user
 * narrow them with two horizontal lists: one of airports and one of report types. onCreate binds
 * the views and calls initView. initView builds both horizontal lists from the comma-separated
 * airport and type strings of the queryParameter extra, and parses the reports extra as JSON into
 * list. list holds the full result, while filteredList is what the list adapter displays. Each
 * click in either horizontal list rebuilds filteredList through filterData, using the clicked item
 * of both lists.
 */
package com.quameza.caac.weather.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.VolleySingleton;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.adapter.AirportRvAdapter;
import com.quameza.caac.weather.adapter.ReportGroupItemAdapter;
import com.quameza.caac.weather.models.Report;
import com.quameza.caac.weather.models.ReportGroupItem;
import com.quameza.caac.weather.models.request.SearchWeatherMessageDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class ReportQueryResultActivity extends BaseAppCompatActivity implements AirportRvAdapter.OnItemClickListener {
	
	/**
	 * Also used as the Volley request tag that onStop cancels.
	 */
	private static String TAG = ReportQueryResultActivity.class.getSimpleName();
	/**
	 * These ids are passed to the two AirportRvAdapter instances and come back in onItemClick,
	 * because this activity is the single listener for both lists.
	 */
	private final int LIST_ID_AIRPORT = 0;
	private final int LIST_ID_TYPE = 1;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.appbar)
	AppBarLayout mAppbar;
	@BindView(R.id.rvAirport)
	RecyclerView mRvAirport;
	@BindView(R.id.rvType)
	RecyclerView mRvType;
	@BindView(R.id.tvQueryResult)
	TextView mTvQueryResult;
	@BindView(R.id.lvResult)
	ExpandableListView mLvResult;
	@BindView(R.id.main_content)
	LinearLayout mMainContent;
	private ReportGroupItemAdapter adapter;
	/**
	 * The full parsed result. It is assigned only in initView, and filterData always rebuilds
	 * filteredList from it.
	 */
	private ArrayList<ReportGroupItem> list;
	/**
	 * The adapter is given this list object at creation. filterData only clears and refills it and
	 * never reassigns it.
	 */
	private ArrayList<ReportGroupItem> filteredList;
	private AirportRvAdapter airportAdapter;
	private AirportRvAdapter typeAdapter;
	private Context mContext;
	
	public ReportQueryResultActivity() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_query_result);
		ButterKnife.bind(this);
		
		Toolbar toolbar = findViewById(R.id.toolbar);
		mToolbar.setTitle("报文");
		setSupportActionBar(mToolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
		initView();
	}
	
	private void initView() {
		mContext = this;
		list = new ArrayList<>();
		final LinearLayoutManager airportLayoutManager = new LinearLayoutManager(this);
		final LinearLayoutManager typeLayoutManager = new LinearLayoutManager(this);
		airportLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		ArrayList<String> typeNames = new ArrayList<>();
		ArrayList<String> airportNames = new ArrayList<>();
		
		SearchWeatherMessageDTO queryParameter = getIntent().getParcelableExtra("queryParameter");
		// Position 0 of each horizontal list is a fixed label, followed by the codes from the
		// query. For example, split(",") on "A,B" gives two entries, and an empty string gives one
		// empty entry.
		airportNames.add("全部机场");
		//noinspection ConstantConditions
		airportNames.addAll(Arrays.asList(queryParameter.getAirport().split(",")));
		typeNames.add("全部报文");
		typeNames.addAll(Arrays.asList(queryParameter.getType().split(",")));
		
		airportAdapter = new AirportRvAdapter(airportNames, mContext, LIST_ID_AIRPORT);
		airportAdapter.setOnItemClickListener(this);
		mRvAirport.setAdapter(airportAdapter);
		mRvAirport.setLayoutManager(airportLayoutManager);
		
		typeAdapter = new AirportRvAdapter(typeNames, mContext, LIST_ID_TYPE);
		typeAdapter.setOnItemClickListener(this);
		mRvType.setAdapter(typeAdapter);
		mRvType.setLayoutManager(typeLayoutManager);
		
		// If the reports extra is missing or is not valid JSON, the exception is only logged and
		// list keeps the empty list assigned at the start of initView, so the screen shows no
		// groups.
		try {
			String reports = getIntent().getStringExtra("reports");
			list = JsonUtil.jsonStringToList(reports, ReportGroupItem.class);
		} catch (Exception e) {
			LogUtil.d(TAG, e.getMessage());
		}
		
		filteredList = new ArrayList<>();
		filteredList.addAll(list);
		
		adapter = new ReportGroupItemAdapter(filteredList, mContext, this);
		mLvResult.setAdapter(adapter);
		mLvResult.setAdapter(adapter);
		
		// ExpandableListView groups start collapsed, so each group is expanded by index to show
		// all reports at once.
		for (int i = 0; i < filteredList.size(); i++) {
			mLvResult.expandGroup(i);
		}
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything shows an options menu with no items.
		return true;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Cancels any Volley requests queued with TAG once the screen stops.
		VolleySingleton.getInstance(this).getRequestQueue().cancelAll(TAG);
	}
	
	@Override
	public void onItemClick(final View itemView, int listId) {
		
		if (listId == LIST_ID_AIRPORT) {
			airportAdapter.notifyDataSetChanged();
		} else if (listId == LIST_ID_TYPE) {
			typeAdapter.notifyDataSetChanged();
		}
		filterData(airportAdapter.getClickedItem(), typeAdapter.getClickedItem());
	}
	
	/**
	 * An empty airportCode or reportType means no filter on that field. For example, airportCode
	 * "A" with reportType "T" keeps the groups whose airport name equals "A", each with only its
	 * reports of TYPE "T", and drops any group left empty. With reportType empty, matching groups
	 * keep all their reports. With both empty, every group is shown, even one with no reports.
	 */
	private void filterData(String airportCode, String reportType) {
		LogUtil.d("filterReport", String.format(Locale.getDefault(), "airport code----%s, report type------%s", airportCode, reportType));
		filteredList.clear();
		adapter.notifyDataSetInvalidated();
		
		if (TextUtils.isEmpty(airportCode) && TextUtils.isEmpty(reportType)) {
			filteredList.addAll(list);
		} else {
			for (ReportGroupItem item : list) {
				
				if (item.getAirportName().equals(airportCode) || TextUtils.isEmpty(airportCode)) {
					
					// Filtering works on a new ReportGroupItem, so setList below replaces the list
					// only on that new object, and the group in list keeps all its reports for
					// later filters.
					ReportGroupItem filteredItem = new ReportGroupItem(item);
					
					if (!TextUtils.isEmpty(reportType)) {
						ArrayList<Report> reports = new ArrayList<>();
						for (Report report : filteredItem.getList()) {
							if (report.getTYPE().equals(reportType)) reports.add(report);
						}
						filteredItem.setList(reports);
					}
					if (filteredItem.getList().size() > 0) filteredList.add(filteredItem);
				}
			}
		}
		
		adapter.notifyDataSetChanged();
		// The group count changes with each filter, so expansion is reapplied to every group of
		// the new result.
		for (int i = 0; i < filteredList.size(); i++) {
			mLvResult.expandGroup(i);
		}
	}
	
}
