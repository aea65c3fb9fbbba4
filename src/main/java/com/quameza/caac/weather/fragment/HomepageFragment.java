/*
 * Builds the home screen for the currently selected airport from a single "/get_index_info.do"
 * request. query() sends the request, and the JSON reply comes back as a NetworkResponseEvent
 * while the fragment is registered with EventBus between onStart and onStop. The reply is stored
 * in weatherRespond and drawn by showData(): a warnings list, a reports list, the current observed
 * conditions, five hourly cells and an air-quality value. Static maps built once per class load
 * turn weather names and weather codes into icon resources. isDayTime() picks between the day and
 * night variants using the device's local hour. The last reply goes into the instance state so the
 * screen can be redrawn after recreation.
 */
package com.quameza.caac.weather.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.StringUtils;
import com.quameza.android.library.ToastUtil;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.activity.ImageDetailWebviewActivity;
import com.quameza.caac.weather.adapter.ReportAdapter;
import com.quameza.caac.weather.adapter.WarningAndNoticeNewsAdapter;
import com.quameza.caac.weather.event.AirportUpdatedEvent;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.MojiAqi;
import com.quameza.caac.weather.models.Report;
import com.quameza.caac.weather.models.ReportGroupItem;
import com.quameza.caac.weather.models.SaspZlxy;
import com.quameza.caac.weather.models.TafWeather;
import com.quameza.caac.weather.models.WarningAndNoticeItem;
import com.quameza.caac.weather.models.WeatherZLXY;
import com.quameza.caac.weather.models.WebviewReq;
import com.quameza.caac.weather.models.request.GetIndex;
import com.quameza.caac.weather.utils.NetworkRequestUtil;
import com.quameza.caac.weather.view.MeasureListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own pull-to-refresh listener and as the click listener for the warnings list, so
 * both a swipe and a tapped warning are handled by methods of this class.
 */
public class HomepageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    private static final String TAG = "HomepageFragment";
    /**
     * Wraps the shared list field; query() and showData() change that list and then call
     * notifyDataSetChanged on this adapter.
     */
    private ReportAdapter reportAdapter;

    /**
     * 预警速报新闻
     */
    private ArrayList<WarningAndNoticeItem> mWarningAndNoticeList;
    /**
     * Holds at most two warning rows, because showData() hands the adapter a two-item subList
     * whenever more warnings arrive.
     */
    @BindView(R.id.lvNewsResult)
    MeasureListView mLvNewsResult;
    @BindView(R.id.lvResult)
    MeasureListView mLvResult;
    /**
     * Container for the warnings block; showData() hides it with GONE when the reply has no
     * warnings.
     */
    @BindView(R.id.llWarnings)
    LinearLayout llWarnings;

    /**
     * Rebuilt on every showData() call, and onItemClick resolves the tapped position through it,
     * so it always matches the rows currently shown.
     */
    private WarningAndNoticeNewsAdapter mWarningAndNoticeNewsAdapter;

    /**
     * The same instance is given to ReportAdapter in onCreateView; query() and showData() clear
     * and refill it in place rather than assigning a new list.
     */
    private ArrayList<Report> list;

    /**
     * Captured in onCreate, which runs before onCreateView, so adapters, requests and toasts
     * created later already have a context.
     */
    private Context mContext;

    /**
     * Maps numeric string keys to icon resources and is read only inside the static block, to fill
     * dayMap and nightMap; keys missing here would give null values there.
     */
    private static HashMap<String, Integer> weatherImageMap = new HashMap<>();
    /**
     * dayMap and nightMap map Chinese weather names to icons and are read by
     * getImageIdByWeatherNameZLXY, which chooses one of them by time of day.
     */
    private static HashMap<String, Integer> dayMap = new HashMap<>();
    private static HashMap<String, Integer> nightMap = new HashMap<>();

    /**
     * Maps weather codes, including "+" and "-" intensity prefixes as separate keys, to icons; day
     * and night maps are filled with the same key set.
     */
    private static HashMap<String, Integer> zlxyDayMap = new HashMap<>();
    private static HashMap<String, Integer> zlxyNightMap = new HashMap<>();
    /**
     * The "weather" -> "keyValue" object from the bundled list.json asset, used by
     * getWeatherStringByCode to turn a code into display text; it stays null if the asset cannot
     * be read.
     */
    private static JSONObject zlxyWeatherKeyValue;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    /**
     * Five hourly cells with the same child layout: index 1 is the hour label, 2 the icon, 3 the
     * temperature, 4 the wind and 5 the visibility. The fill methods address children by these
     * indexes, so the layout order must not change.
     */
    @BindView(R.id.llWeather1)
    LinearLayout llWeather1;
    @BindView(R.id.llWeather2)
    LinearLayout llWeather2;
    @BindView(R.id.llWeather3)
    LinearLayout llWeather3;
    @BindView(R.id.llWeather4)
    LinearLayout llWeather4;
    @BindView(R.id.llWeather5)
    LinearLayout llWeather5;
    /**
     * showData() always shows this block and mTvOtime and hides mLlOther, whatever airport is
     * selected.
     */
    @BindView(R.id.llZLXY)
    LinearLayout mLlZLXY;
    @BindView(R.id.tvTempCurrent)
    TextView tvTempCurrent;
    @BindView(R.id.tvConditionCurrent)
    TextView tvConditionCurrent;
    @BindView(R.id.llOther)
    LinearLayout mLlOther;
    @BindView(R.id.tvZLXYCloud)
    TextView mTvZLXYCloud;
    @BindView(R.id.tvZLXYHumid)
    TextView mTvZLXYHumid;
    @BindView(R.id.tvZLXYQNH)
    TextView mTvZLXYQNH;
    @BindView(R.id.tvZLXYWind)
    TextView mTvZLXYWind;
    @BindView(R.id.tvZLXYRVR)
    TextView mTvZLXYRVR;
    @BindView(R.id.tvZLXYVis)
    TextView mTvZLXYVis;
    @BindView(R.id.weatherCurrent)
    ImageView weatherCurrent;
    @BindView(R.id.tvPm)
    TextView tvPm;

    @BindView(R.id.tvOtime)
    TextView mTvOtime;
    @BindView(R.id.tvZLXYTempMin)
    TextView tvZLXYTempMin;
    @BindView(R.id.tvZLXYTempMax)
    TextView tvZLXYTempMax;
    @BindView(R.id.tvWindDir)
    TextView tvWindDir;
    @BindView(R.id.tvWindLevel)
    TextView tvWindLevel;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields must not be used.
     */
    private Unbinder unbinder;
    /**
     * The last successful index reply; onSaveInstanceState stores it as a string and
     * onViewStateRestored parses and redraws it.
     */
    private JSONObject weatherRespond;

    static {
        // Runs once when the class loads, so all instances share these maps; every later map entry
        // takes its value from the entries put here.
        weatherImageMap.put("0", R.mipmap.w0);
        weatherImageMap.put("1", R.mipmap.w1);
        weatherImageMap.put("2", R.mipmap.w2);
        weatherImageMap.put("3", R.mipmap.w3);
        weatherImageMap.put("4", R.mipmap.w4);
        weatherImageMap.put("5", R.mipmap.w5);
        weatherImageMap.put("6", R.mipmap.w6);
        weatherImageMap.put("7", R.mipmap.w7);
        weatherImageMap.put("8", R.mipmap.w8);
        weatherImageMap.put("9", R.mipmap.w9);
        weatherImageMap.put("10", R.mipmap.w10);
        weatherImageMap.put("13", R.mipmap.w13);
        weatherImageMap.put("14", R.mipmap.w14);
        weatherImageMap.put("15", R.mipmap.w15);
        weatherImageMap.put("16", R.mipmap.w16);
        weatherImageMap.put("17", R.mipmap.w17);
        weatherImageMap.put("18", R.mipmap.w18);
        weatherImageMap.put("19", R.mipmap.w19);
        weatherImageMap.put("20", R.mipmap.w20);
        weatherImageMap.put("29", R.mipmap.w29);
        weatherImageMap.put("30", R.mipmap.w30);

        weatherImageMap.put("31", R.mipmap.w31);

        weatherImageMap.put("32", R.mipmap.w32);
        weatherImageMap.put("33", R.mipmap.w33);
        weatherImageMap.put("34", R.mipmap.w34);
        weatherImageMap.put("35", R.mipmap.w35);
        weatherImageMap.put("36", R.mipmap.w36);
        weatherImageMap.put("44", R.mipmap.w44);
        weatherImageMap.put("45", R.mipmap.w45);
        weatherImageMap.put("46", R.mipmap.w46);

        // Each value is looked up from weatherImageMap by key, e.g. "中雨" -> key "8" ->
        // R.mipmap.w8, so a name resolves to whatever icon that key holds.
        dayMap.put("中到大雨", weatherImageMap.get("9"));
        dayMap.put("中到大阵雨", weatherImageMap.get("9"));
        dayMap.put("中雨", weatherImageMap.get("8"));
        dayMap.put("中阵雨", weatherImageMap.get("8"));
        dayMap.put("中雪", weatherImageMap.get("15"));
        dayMap.put("冰粒", weatherImageMap.get("5"));
        dayMap.put("冰雹", weatherImageMap.get("5"));
        dayMap.put("冻雨", weatherImageMap.get("19"));
        dayMap.put("冻雾", weatherImageMap.get("18"));
        dayMap.put("大到暴雨", weatherImageMap.get("10"));
        dayMap.put("大到暴阵雨", weatherImageMap.get("10"));
        dayMap.put("大暴雨", weatherImageMap.get("10"));
        dayMap.put("大雨", weatherImageMap.get("9"));
        dayMap.put("大阵雨", weatherImageMap.get("9"));
        dayMap.put("大雪", weatherImageMap.get("16"));
        dayMap.put("中到大雪", weatherImageMap.get("16"));
        dayMap.put("小到中雨", weatherImageMap.get("7"));
        dayMap.put("小到中阵雨", weatherImageMap.get("7"));
        dayMap.put("小到中雪", weatherImageMap.get("15"));
        dayMap.put("小阵雨", weatherImageMap.get("3"));
        dayMap.put("小阵雪", weatherImageMap.get("13"));
        dayMap.put("小雨", weatherImageMap.get("7"));
        dayMap.put("零星小雨", weatherImageMap.get("7"));
        dayMap.put("间断小雨", weatherImageMap.get("7"));
        dayMap.put("小雪", weatherImageMap.get("14"));
        dayMap.put("零星小雪", weatherImageMap.get("14"));
        dayMap.put("间断小雪", weatherImageMap.get("14"));
        dayMap.put("干雷", weatherImageMap.get("4"));
        dayMap.put("远闪", weatherImageMap.get("4"));
        dayMap.put("弱雷暴", weatherImageMap.get("4"));
        dayMap.put("中雷暴", weatherImageMap.get("4"));
        dayMap.put("强雷暴", weatherImageMap.get("4"));
        dayMap.put("弱雷雨", weatherImageMap.get("4"));
        dayMap.put("中雷雨", weatherImageMap.get("4"));
        dayMap.put("强雷雨", weatherImageMap.get("4"));
        dayMap.put("强沙暴", weatherImageMap.get("20"));
        dayMap.put("强沙尘暴", weatherImageMap.get("20"));
        dayMap.put("扬沙", weatherImageMap.get("29"));
        dayMap.put("暴雨", weatherImageMap.get("10"));
        dayMap.put("大到暴雪", weatherImageMap.get("17"));
        dayMap.put("暴雪", weatherImageMap.get("17"));
        dayMap.put("沙尘暴", weatherImageMap.get("20"));
        dayMap.put("尘暴", weatherImageMap.get("20"));

        dayMap.put("浮尘", weatherImageMap.get("29"));
        dayMap.put("特大暴雨", weatherImageMap.get("10"));
        dayMap.put("阵雨", weatherImageMap.get("3"));
        dayMap.put("阵雪", weatherImageMap.get("13"));
        dayMap.put("雨", weatherImageMap.get("8"));
        dayMap.put("雨夹雪", weatherImageMap.get("6"));
        dayMap.put("小雨夹雪", weatherImageMap.get("6"));
        dayMap.put("中雨夹雪", weatherImageMap.get("6"));
        dayMap.put("小到中雨夹雪", weatherImageMap.get("6"));
        dayMap.put("中到大雨夹雪", weatherImageMap.get("6"));
        dayMap.put("零星小雨夹雪", weatherImageMap.get("6"));
        dayMap.put("间断小雨夹雪", weatherImageMap.get("6"));

        dayMap.put("雪", weatherImageMap.get("15"));
        dayMap.put("雷阵雨伴有冰雹", weatherImageMap.get("5"));
        dayMap.put("大雾", weatherImageMap.get("18"));
        dayMap.put("雾", weatherImageMap.get("18"));
        dayMap.put("霾", weatherImageMap.get("45"));
        dayMap.put("default", weatherImageMap.get("1"));



        //nightMap
        nightMap.put("中到大雨", weatherImageMap.get("9"));
        // Mirrors dayMap but uses separate night icons for showers, fog, sand and dust, haze and
        // the default entry, e.g. "阵雨" gives key "33" here and "3" in dayMap.
        nightMap.put("中到大阵雨", weatherImageMap.get("9"));
        nightMap.put("中雨", weatherImageMap.get("8"));
        nightMap.put("中阵雨", weatherImageMap.get("8"));
        nightMap.put("中雪", weatherImageMap.get("15"));
        nightMap.put("冰粒", weatherImageMap.get("5"));
        nightMap.put("冰雹", weatherImageMap.get("5"));
        nightMap.put("冻雨", weatherImageMap.get("19"));
        nightMap.put("冻雾", weatherImageMap.get("32"));
        nightMap.put("大到暴雨", weatherImageMap.get("10"));
        nightMap.put("大到暴阵雨", weatherImageMap.get("10"));
        nightMap.put("大暴雨", weatherImageMap.get("10"));
        nightMap.put("大雨", weatherImageMap.get("9"));
        nightMap.put("大阵雨", weatherImageMap.get("9"));
        nightMap.put("大雪", weatherImageMap.get("16"));
        nightMap.put("中到大雪", weatherImageMap.get("16"));
        nightMap.put("小到中雨", weatherImageMap.get("7"));
        nightMap.put("小到中阵雨", weatherImageMap.get("7"));
        nightMap.put("小到中雪", weatherImageMap.get("15"));
        nightMap.put("小阵雨", weatherImageMap.get("33"));
        nightMap.put("小阵雪", weatherImageMap.get("34"));
        nightMap.put("小雨", weatherImageMap.get("7"));
        nightMap.put("零星小雨", weatherImageMap.get("7"));
        nightMap.put("间断小雨", weatherImageMap.get("7"));
        nightMap.put("小雪", weatherImageMap.get("14"));
        nightMap.put("零星小雪", weatherImageMap.get("14"));
        nightMap.put("间断小雪", weatherImageMap.get("14"));
        nightMap.put("干雷", weatherImageMap.get("4"));
        nightMap.put("远闪", weatherImageMap.get("4"));
        nightMap.put("弱雷暴", weatherImageMap.get("4"));
        nightMap.put("中雷暴", weatherImageMap.get("4"));
        nightMap.put("强雷暴", weatherImageMap.get("4"));
        nightMap.put("弱雷雨", weatherImageMap.get("4"));
        nightMap.put("中雷雨", weatherImageMap.get("4"));
        nightMap.put("强雷雨", weatherImageMap.get("4"));
        nightMap.put("强沙暴", weatherImageMap.get("36"));
        nightMap.put("强沙尘暴", weatherImageMap.get("36"));
        nightMap.put("扬沙", weatherImageMap.get("35"));
        nightMap.put("暴雨", weatherImageMap.get("10"));
        nightMap.put("大到暴雪", weatherImageMap.get("17"));
        nightMap.put("暴雪", weatherImageMap.get("17"));
        nightMap.put("沙尘暴", weatherImageMap.get("36"));
        nightMap.put("尘暴", weatherImageMap.get("36"));

        nightMap.put("浮尘", weatherImageMap.get("35"));
        nightMap.put("特大暴雨", weatherImageMap.get("10"));
        nightMap.put("阵雨", weatherImageMap.get("33"));
        nightMap.put("阵雪", weatherImageMap.get("34"));
        nightMap.put("雨", weatherImageMap.get("8"));
        nightMap.put("雨夹雪", weatherImageMap.get("6"));
        nightMap.put("小雨夹雪", weatherImageMap.get("6"));
        nightMap.put("中雨夹雪", weatherImageMap.get("6"));
        nightMap.put("小到中雨夹雪", weatherImageMap.get("6"));
        nightMap.put("中到大雨夹雪", weatherImageMap.get("6"));
        nightMap.put("零星小雨夹雪", weatherImageMap.get("6"));
        nightMap.put("间断小雨夹雪", weatherImageMap.get("6"));

        nightMap.put("雪", weatherImageMap.get("15"));
        nightMap.put("雷阵雨伴有冰雹", weatherImageMap.get("5"));


        nightMap.put("大雾", weatherImageMap.get("32"));
        nightMap.put("雾", weatherImageMap.get("32"));
        nightMap.put("霾", weatherImageMap.get("46"));
        nightMap.put("default", weatherImageMap.get("31"));


        //zlxy
        zlxyDayMap.put("DZ", R.mipmap.w3);//毛毛雨/细雨
        // Exact-match keys: "+RA" and "-RA" have their own entries, but a combination such as
        // "+TSRA" is not listed and falls back to the plain day or night default icon.
        zlxyDayMap.put("-SHRA", R.mipmap.w3);//小阵雨
        zlxyDayMap.put("SHRA", R.mipmap.w3);//阵雨
        zlxyDayMap.put("+SHRA", R.mipmap.w3);//强阵雨
        zlxyDayMap.put("TSRA", R.mipmap.w4);//雷阵雨
        zlxyDayMap.put("TSSN", R.mipmap.w4);//雷雪
        zlxyDayMap.put("TSPL", R.mipmap.w4);//雷冰丸
        zlxyDayMap.put("TS", R.mipmap.w4);//雷暴
        zlxyDayMap.put("SG", R.mipmap.w5);//米雪/雪粒
        zlxyDayMap.put("PL", R.mipmap.w5);//冰丸
        zlxyDayMap.put("TSGR", R.mipmap.w5);//雷雨伴有冰雹
        zlxyDayMap.put("TSGS", R.mipmap.w5);//雷雨伴小冰雹
        zlxyDayMap.put("SHGR", R.mipmap.w5);//阵雨伴有冰雹
        zlxyDayMap.put("SHGS", R.mipmap.w5);//阵性小冰雹/阵雨伴小冰雹
        zlxyDayMap.put("IC", R.mipmap.w5);//冰针
        zlxyDayMap.put("SQ", R.mipmap.w5);//飑
        zlxyDayMap.put("FC", R.mipmap.w5);//漏斗云（陆上）/龙卷风
        zlxyDayMap.put("RASN", R.mipmap.w6);//雨夹雪
        zlxyDayMap.put("SNRA", R.mipmap.w6);//雪夹雨
        zlxyDayMap.put("-RA", R.mipmap.w7);//小雨
        zlxyDayMap.put("RA", R.mipmap.w8);//中雨
        zlxyDayMap.put("+RA", R.mipmap.w9);//大雨
        zlxyDayMap.put("SHSN", R.mipmap.w13);//小阵雪
        zlxyDayMap.put("BLSN", R.mipmap.w13);
        zlxyDayMap.put("DRSN", R.mipmap.w13);
        zlxyDayMap.put("-SN", R.mipmap.w14);//小雪
        zlxyDayMap.put("SN", R.mipmap.w15);//中雪
        zlxyDayMap.put("+SN", R.mipmap.w16);//大雪
        zlxyDayMap.put("FG", R.mipmap.w18);//雾
        zlxyDayMap.put("FZFG", R.mipmap.w18);//冻雾
        zlxyDayMap.put("MIFG", R.mipmap.w18);//浅雾
        zlxyDayMap.put("BCFG", R.mipmap.w18);//带状雾
        zlxyDayMap.put("PRFG", R.mipmap.w18);//部分雾
        zlxyDayMap.put("FZRA", R.mipmap.w19);//冻雨
        zlxyDayMap.put("FZDZ", R.mipmap.w19);//冻毛毛雨/冻细雨
        zlxyDayMap.put("DS", R.mipmap.w20);//尘暴/沙暴
        zlxyDayMap.put("SS", R.mipmap.w20);//砂暴/沙暴
        zlxyDayMap.put("+DS", R.mipmap.w20);//强尘暴
        zlxyDayMap.put("+SS", R.mipmap.w20);//强沙暴
        zlxyDayMap.put("SA", R.mipmap.w29);//沙（非暴）
        zlxyDayMap.put("DU", R.mipmap.w29);//尘（非暴）
        zlxyDayMap.put("VA", R.mipmap.w29);//火山灰
        zlxyDayMap.put("PO", R.mipmap.w29);//尘卷风
        zlxyDayMap.put("BLSA", R.mipmap.w29);
        zlxyDayMap.put("BLDU", R.mipmap.w29);
        zlxyDayMap.put("DRSA", R.mipmap.w29);
        zlxyDayMap.put("DRDU", R.mipmap.w29);
        zlxyDayMap.put("HZ", R.mipmap.w45);//霾

        zlxyDayMap.put("BR", R.mipmap.w998);//轻雾
        zlxyDayMap.put("FU", R.mipmap.w999);//烟

        //night
        zlxyNightMap.put("DZ", R.mipmap.w33);//毛毛雨/细雨
        // Same keys as zlxyDayMap, so whichever map isDayTime() selects always holds a value for a
        // key found in either map; only shower, blowing-snow, fog, sand/dust and haze icons
        // differ.
        zlxyNightMap.put("-SHRA", R.mipmap.w33);//小阵雨
        zlxyNightMap.put("SHRA", R.mipmap.w33);//阵雨
        zlxyNightMap.put("+SHRA", R.mipmap.w33);//强阵雨
        zlxyNightMap.put("TSRA", R.mipmap.w4);//雷阵雨
        zlxyNightMap.put("TSSN", R.mipmap.w4);//雷雪
        zlxyNightMap.put("TSPL", R.mipmap.w4);//雷冰丸
        zlxyNightMap.put("TS", R.mipmap.w4);//雷暴
        zlxyNightMap.put("SG", R.mipmap.w5);//米雪/雪粒
        zlxyNightMap.put("PL", R.mipmap.w5);//冰丸
        zlxyNightMap.put("TSGR", R.mipmap.w5);//雷雨伴有冰雹
        zlxyNightMap.put("TSGS", R.mipmap.w5);//雷雨伴小冰雹
        zlxyNightMap.put("SHGR", R.mipmap.w5);//阵雨伴有冰雹
        zlxyNightMap.put("SHGS", R.mipmap.w5);//阵性小冰雹/阵雨伴小冰雹
        zlxyNightMap.put("IC", R.mipmap.w5);//冰针
        zlxyNightMap.put("SQ", R.mipmap.w5);//飑
        zlxyNightMap.put("FC", R.mipmap.w5);//漏斗云（陆上）/龙卷风
        zlxyNightMap.put("RASN", R.mipmap.w6);//雨夹雪
        zlxyNightMap.put("SNRA", R.mipmap.w6);//雪夹雨
        zlxyNightMap.put("-RA", R.mipmap.w7);//小雨
        zlxyNightMap.put("RA", R.mipmap.w8);//中雨
        zlxyNightMap.put("+RA", R.mipmap.w9);//大雨
        zlxyNightMap.put("SHSN", R.mipmap.w34);//小阵雪
        zlxyNightMap.put("BLSN", R.mipmap.w34);
        zlxyNightMap.put("DRSN", R.mipmap.w34);
        zlxyNightMap.put("-SN", R.mipmap.w14);//小雪
        zlxyNightMap.put("SN", R.mipmap.w15);//中雪
        zlxyNightMap.put("+SN", R.mipmap.w16);//大雪
        zlxyNightMap.put("FG", R.mipmap.w32);//雾
        zlxyNightMap.put("FZFG", R.mipmap.w32);//冻雾
        zlxyNightMap.put("MIFG", R.mipmap.w32);//浅雾
        zlxyNightMap.put("BCFG", R.mipmap.w32);//带状雾
        zlxyNightMap.put("PRFG", R.mipmap.w32);//部分雾
        zlxyNightMap.put("FZRA", R.mipmap.w19);//冻雨
        zlxyNightMap.put("FZDZ", R.mipmap.w19);//冻毛毛雨/冻细雨
        zlxyNightMap.put("DS", R.mipmap.w36);//尘暴/沙暴
        zlxyNightMap.put("SS", R.mipmap.w36);//砂暴/沙暴
        zlxyNightMap.put("+DS", R.mipmap.w36);//强尘暴
        zlxyNightMap.put("+SS", R.mipmap.w36);//强沙暴
        zlxyNightMap.put("SA", R.mipmap.w35);//沙（非暴）
        zlxyNightMap.put("DU", R.mipmap.w35);//尘（非暴）
        zlxyNightMap.put("VA", R.mipmap.w35);//火山灰
        zlxyNightMap.put("PO", R.mipmap.w35);//尘卷风
        zlxyNightMap.put("BLSA", R.mipmap.w35);
        zlxyNightMap.put("BLDU", R.mipmap.w35);
        zlxyNightMap.put("DRSA", R.mipmap.w35);
        zlxyNightMap.put("DRDU", R.mipmap.w35);
        zlxyNightMap.put("HZ", R.mipmap.w46);//霾

        zlxyNightMap.put("BR", R.mipmap.w998);//轻雾
        zlxyNightMap.put("FU", R.mipmap.w999);//烟

        // Loaded once for the class; if the asset read returns null, the field stays null and
        // getWeatherStringByCode catches the resulting exception and returns an empty string.
        zlxyWeatherKeyValue = JsonUtil.getAssestJson("list.json");
        if (zlxyWeatherKeyValue != null) {
            zlxyWeatherKeyValue = zlxyWeatherKeyValue.optJSONObject("weather")
                    .optJSONObject("keyValue");
        }
    }

    /**
     * Uses an empty arguments bundle; the fragment reads its airport from Constants at query time
     * rather than from arguments.
     */
    public static HomepageFragment newInstance() {
        HomepageFragment fragment = new HomepageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here so onCreateView can pass it to ReportAdapter and NetworkRequestUtil before
        // the view exists.
        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters below: the lists must exist and views must be bound before the adapter is
        // created, and the adapter must exist before query(), which clears the list and notifies
        // it.
        final View view = inflater.inflate(R.layout.fragment_homepage, container, false);

        list = new ArrayList<>();
        mWarningAndNoticeList = new ArrayList<>();
        unbinder = ButterKnife.bind(this, view);
        mSwiperefresh.setOnRefreshListener(this);

        reportAdapter = new ReportAdapter(mContext, list, getActivity());
        mLvResult.setAdapter(reportAdapter);


        // Sends a fresh request every time the view is created; the reply is drawn in
        // onNetworkResponseEvent, not here.
        query();

        return view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // With no saved string, getString returns "", the JSONObject constructor throws, and the
        // catch leaves the screen for the new query's reply to fill.
        super.onViewStateRestored(savedInstanceState);
        if (null != savedInstanceState) {
            try {
                weatherRespond = new JSONObject(savedInstanceState.getString("weatherRespond", ""));
                showData(weatherRespond);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so replies and airport changes are handled only while
        // the fragment is started; the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before the first successful reply, which leads to the empty-string path
        // on restore.
        if (null != weatherRespond) {
            outState.putString("weatherRespond", weatherRespond.toString());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears ButterKnife's references to the destroyed views.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Empties the report list and redraws it before sending, so old reports disappear while the
     * new request for Constants.getCurrentAirportCode() is pending.
     */
    private void query() {
        //清除现有在界面显示
        list.clear();
        reportAdapter.notifyDataSetChanged();
        NetworkRequestUtil.jsonRequest(mContext, "/get_index_info.do",
                new GetIndex(Constants.getCurrentAirportCode()), false);
    }

    /**
     * Reads data from the reply's KEY_DATA object in a fixed order: warnings, reports, current
     * conditions, hourly cells, air quality. One exception ends the pass, so sections already
     * drawn keep their new values and later ones keep their old values.
     */
    private void showData(JSONObject obj) {
        try {
            tvTempCurrent.setFocusable(true);
            tvTempCurrent.setFocusableInTouchMode(true);
            tvTempCurrent.requestFocus();

            // getJSONObject throws when the key is missing, which skips the whole redraw through
            // the outer catch.
            JSONObject data = obj.getJSONObject(Constants.KEY_DATA);

            JSONArray warningsArray = data.optJSONArray("warnings");
            mWarningAndNoticeList = JsonUtil.jsonStringToList(warningsArray.toString(), WarningAndNoticeItem.class);
            // Five warnings, for example, show only positions 0 and 1 through the subList, and the
            // click listener is attached again each time.
            if (mWarningAndNoticeList.size() > 0) {
                llWarnings.setVisibility(View.VISIBLE);
                if (mWarningAndNoticeList.size() > 2) {
                    mWarningAndNoticeNewsAdapter = new WarningAndNoticeNewsAdapter(mContext, mWarningAndNoticeList.subList(0, 2));
                } else {
                    mWarningAndNoticeNewsAdapter = new WarningAndNoticeNewsAdapter(mContext, mWarningAndNoticeList);
                }
                mLvNewsResult.setAdapter(mWarningAndNoticeNewsAdapter);
                mLvNewsResult.setOnItemClickListener(this);
            } else {
                llWarnings.setVisibility(View.GONE);
            }

            JSONArray weatherMessageArray = data.optJSONArray("weatherMessage");
            ArrayList<ReportGroupItem> messageList = JsonUtil.jsonStringToList
                    (weatherMessageArray.toString(), ReportGroupItem.class);
            // Only the first report group is shown; an empty array leaves the list as query()
            // cleared it.
            if (!messageList.isEmpty()) {
                ReportGroupItem reportGroupItem = messageList.get(0);
                list.clear();
                list.addAll(reportGroupItem.getList());
                reportAdapter.notifyDataSetChanged();
            }

            JSONArray weatherByHourArray = data.optJSONObject("weatherTrend").optJSONArray("weatherByHour");

            //其余机场的逐小时天气列表为 List<TafWeather>，ZLXY的逐小时天气列表为List<WeatherZLXY>
            String currentAirportCode = Constants.getCurrentAirportCode();
            mLlZLXY.setVisibility(View.VISIBLE);
            mTvOtime.setVisibility(View.VISIBLE);
            mLlOther.setVisibility(View.GONE);

            // topWeather is the observation used for the header and for the hourly cell whose hour
            // matches it; a null result leaves currentTime empty, so no cell matches.
            SaspZlxy topWeather = JsonUtil.jsonStringToObj(data.optJSONObject("weatherTrend").optJSONObject("topWeather").toString(), SaspZlxy.class);
            String currentTime = "";
            if (null != topWeather) {
                // Picks the icon from the observation's weather code, with day or night chosen by
                // the device clock.
                weatherCurrent.setImageResource(getZLXYImageIdByWeather(topWeather.getWeather()));
                tvTempCurrent.setText(getTemperature("" + topWeather.getTemp()));

                // Joins up to three code texts with spaces, e.g. weather "-RA" and weather2 "BR"
                // give the text for "-RA", a space, then the text for "BR"; an empty primary code
                // shows "无重要天气".
                String weatherString = TextUtils.isEmpty(topWeather.getWeather()) ? "无重要天气" : getWeatherStringByCode(topWeather.getWeather());
                weatherString += (TextUtils.isEmpty(topWeather.getWeather2()) ? "" : (" " + getWeatherStringByCode(topWeather.getWeather2())));
                weatherString += (TextUtils.isEmpty(topWeather.getWeather3()) ? "" : (" " + getWeatherStringByCode(topWeather.getWeather3())));
                tvConditionCurrent.setText(weatherString);

                resizeTextView(mTvZLXYCloud, getMeter(topWeather.getCloudHeight()));
                // The percent sign goes in as an argument so the format string itself has no "%"
                // that would need escaping, e.g. humid 85 -> "85%".
                resizeTextView(mTvZLXYHumid, String.format(Locale.getDefault(), "%d%s", topWeather.getHumid(), "%"));
                // Turns the integer into a string and back, e.g. qnh 1013 -> "1013hPa".
                String qnh = getSeaPressure("" + topWeather.getQnh());
                resizeTextView(mTvZLXYQNH, qnh);
                // A direction of -1 marks variable wind: 3 m/s gives "VRB/3mps"; direction 270
                // gives "270º/3mps".
                String windDirSpeedStr = -1 == topWeather.getWindDir() ?
                        String.format(Locale.getDefault(), "VRB/%dmps", topWeather.getWindSpeed()) :
                        String.format(Locale.getDefault(), "%d\u00ba/%dmps", topWeather.getWindDir(), topWeather.getWindSpeed());
                resizeTextView(mTvZLXYWind, windDirSpeedStr);
                // Zero shows "P2000m", 1 to 49 show "M50", 50 and above show meters such as
                // "600m", and negatives reach getMeter and show "--".
                String rvr = 0 == topWeather.getRvr() ? "P2000m" : (topWeather.getRvr() < 50 && topWeather.getRvr() > 0 ? "M50" : getMeter(topWeather.getRvr()));
                resizeTextView(mTvZLXYRVR, rvr);
                // 9999 is shown as "≥10km"; other values go through getMeter, e.g. 800 -> "800m"
                // and 0 -> "--".
                resizeTextView(mTvZLXYVis, 9999 == topWeather.getVisibility() ? "\u226510km" : getMeter(topWeather.getVisibility()));
                SimpleDateFormat dateFm = new SimpleDateFormat("MM月dd日HH时", Locale.getDefault());
                // Formats the observation time with the month, day and hour pattern above and
                // appends "(UTC)".
                mTvOtime.setText(String.format(Locale.getDefault(), "%s(UTC)", dateFm.format(topWeather.getOtime())));
                tvZLXYTempMin.setText(topWeather.getTempMin());
                tvZLXYTempMax.setText(topWeather.getTempMax());

                // A 24-hour "HH" hour with a leading zero, e.g. "03" or "15". setWeatherZLXY
                // compares it with each hourly datetime string.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH", Locale.getDefault());
                currentTime = dateFormat.format(topWeather.getOtime());
            }


            // A missing hourly array leaves all five cells unchanged.
            if (null != weatherByHourArray) {
                if ("ZLXY".equalsIgnoreCase(currentAirportCode)) {
                    List<WeatherZLXY> weatherByHourList = JsonUtil.jsonStringToList(weatherByHourArray.toString(), WeatherZLXY.class);
                    LinearLayout[] weatherLayouts = {llWeather1, llWeather2, llWeather3, llWeather4, llWeather5};
                    for (int i = 0; i < 5; i++) {
                        // Passes the observation's hour and the observation itself so the cell for
                        // that hour shows observed values instead of forecast ones.
                        setWeatherZLXY(weatherLayouts[i], weatherByHourList.get(i), currentTime, topWeather);
                    }
                } else {
                    List<TafWeather> weatherByHourList = JsonUtil.jsonStringToList(weatherByHourArray.toString(), TafWeather.class);
                    // With fewer than five forecast entries, no cell is updated and the earlier
                    // contents remain.
                    if (weatherByHourList.size() >= 5) {
                        LinearLayout[] weatherLayouts = {llWeather1, llWeather2, llWeather3, llWeather4, llWeather5};
                        for (int i = 0; i < 5; i++) {
                            setWeatherByHourExceptZlxy(weatherLayouts[i], weatherByHourList.get(i));
                        }
                    }
                }
            }

            JSONObject aqiJsonObject = data.optJSONObject("weatherTrend").optJSONObject("aqi");
            if (null != aqiJsonObject) {
                MojiAqi mojiAqi = JsonUtil.jsonStringToObj(aqiJsonObject.toString(), MojiAqi.class);
                // A missing "aqi" object leaves tvPm as it was; an object that cannot be parsed
                // shows "--".
                tvPm.setText(null != mojiAqi ? mojiAqi.getPm25C() : "--");
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, e.getMessage());
        }
    }


    /**
     * Looks the code up in the asset map first. If that fails, a leading "+" or "-" is stripped
     * and "强" or "弱" is added in front, e.g. "+TSRA" becomes "强" plus the text for "TSRA". An
     * unknown stripped code leaves only that prefix, an unknown code with no prefix gives "", and
     * a null map is caught and gives "".
     */
    private String getWeatherStringByCode(String code) {
        if (StringUtils.isNotEmpty(code)) {
            //zlxy
            try {
                String weatherString = zlxyWeatherKeyValue.optString(code, "");
                if (StringUtils.isEmpty(weatherString)) {
                    if (code.startsWith("+")) {
                        weatherString = "强" + zlxyWeatherKeyValue.optString(code.replaceFirst("\\+", ""), "");
                    } else if (code.startsWith("-")) {
                        weatherString = "弱" + zlxyWeatherKeyValue.optString(code.replaceFirst("\\-", ""), "");
                    }
                }
                return weatherString;
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * A code found in either code map is read from the map for the current time of day; anything
     * else, including empty input, gets the default icon w1 by day or w31 by night.
     */
    private int getZLXYImageIdByWeather(String weather) {
        if (!TextUtils.isEmpty(weather) && (zlxyDayMap.containsKey(weather) || zlxyNightMap.containsKey(weather))) {
            return (isDayTime() ? zlxyDayMap : zlxyNightMap).get(weather);
        }
        return isDayTime() ? R.mipmap.w1 : R.mipmap.w31;

    }

    private String getTemperature(String temp) {
        // An empty input shows "--"; otherwise the value gets a degree-Celsius suffix, e.g. "12"
        // -> "12°C".
        return StringUtils.isEmpty(temp) ? "--" : String.format(Locale.getDefault(), "%s\u00b0C", temp);
    }

    private String getMeter(int meter) {
        // Values below 1 mean no data and show "--", e.g. 0 -> "--" and 300 -> "300m".
        return meter < 1 ? "--" : String.format(Locale.getDefault(), "%dm", meter);
    }

    private String getSeaPressure(String seaPressure) {
        // A non-numeric string throws NumberFormatException, which ends showData through its
        // catch.
        return String.format(Locale.getDefault(), "%dhPa", Integer.parseInt(seaPressure));
    }

    private void setWeatherZLXY(LinearLayout ll, WeatherZLXY weather, String currentTime, SaspZlxy topWeather) {
        // Fills one hourly cell for ZLXY. The cell for the observed hour takes its icon and
        // visibility from topWeather; other cells use the forecast's weather name and visibility
        // text. Child 0 is hidden in every case.
        ll.getChildAt(0).setVisibility(View.GONE);
        ((TextView) ll.getChildAt(1)).setText(removeLeadingZero(weather.getDatetime()) + "时");
        // Compares raw strings, so both sides need the same two-digit form, e.g. "03" matches "03"
        // but not "3".
        if (currentTime.equals(weather.getDatetime())) {
            ((ImageView) ll.getChildAt(2)).setImageResource(getZLXYImageIdByWeather(topWeather.getWeather()));
            TextView textView = (TextView) ll.getChildAt(3);
            textView.setText(getTemperature(weather.getTemperature()));
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) ll.getChildAt(4);
            // Splits a value such as "240/4G10" into direction and speed, drops the gust part
            // after "G", and gives "240º/4mps"; "VRB/2" or "-1/2" gives "VRB/2mps". A value
            // without "/" makes index 1 throw.
            String[] windDirSpeed = weather.getLandWindSpeed().split("/");
            windDirSpeed[1] = windDirSpeed[1].contains("G") ? windDirSpeed[1].split("G")[0] : windDirSpeed[1];
            String windDirSpeedStr;
            if ("VRB".equals(windDirSpeed[0]) || "-1".equals(windDirSpeed[0])) {
                windDirSpeedStr = String.format(Locale.getDefault(), "VRB/%dmps",
                        Integer.parseInt(windDirSpeed[1]));
            } else {
                windDirSpeedStr = String.format(Locale.getDefault(), "%d\u00ba/%dmps",
                        Integer.parseInt(windDirSpeed[0]), Integer.parseInt(windDirSpeed[1]));
            }
            textView.setText(windDirSpeedStr);
            // Sets a fixed 10sp size rather than calling resizeTextView, so long wind strings are
            // not shrunk any further.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) ll.getChildAt(5);
            textView.setText(9999 == topWeather.getVisibility() ? "\u226510km" : getMeter(topWeather.getVisibility()));
            textView.setVisibility(View.VISIBLE);
        } else {
            ((ImageView) ll.getChildAt(2)).setImageResource(getImageIdByWeatherNameZLXY(weather.getWeather()));
            TextView textView = (TextView) ll.getChildAt(3);
            textView.setText(getTemperature(weather.getTemperature()));
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) ll.getChildAt(4);
            String[] windDirSpeed = weather.getLandWindSpeed().split("/");
            windDirSpeed[1] = windDirSpeed[1].contains("G") ? windDirSpeed[1].split("G")[0] : windDirSpeed[1];
            String windDirSpeedStr;
            if ("VRB".equals(windDirSpeed[0]) || "-1".equals(windDirSpeed[0])) {
                windDirSpeedStr = String.format(Locale.getDefault(), "VRB/%dmps",
                        Integer.parseInt(windDirSpeed[1]));
            } else {
                windDirSpeedStr = String.format(Locale.getDefault(), "%d\u00ba/%dmps",
                        Integer.parseInt(windDirSpeed[0]), Integer.parseInt(windDirSpeed[1]));
            }
            textView.setText(windDirSpeedStr);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) ll.getChildAt(5);
            // Adds "m" and swaps comparison words for symbols, e.g. "大于10000" -> "大于10000m" ->
            // ">10000m".
            textView.setText(String.format(Locale.getDefault(), "%sm", weather.getVisibility())
                    .replaceAll("大于", ">")
                    .replaceAll("等于", "=")
                    .replaceAll("小于", "<"));
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills one hourly cell for other airports from a forecast entry; temperature child 3 is
     * hidden and child 0 is not changed.
     */
    private void setWeatherByHourExceptZlxy(LinearLayout ll, TafWeather weather) {
        ((TextView) ll.getChildAt(1)).setText(weather.getTime() + "时");
        ((ImageView) ll.getChildAt(2)).setImageResource(getZLXYImageIdByWeather(weather.getWeather()));
        ll.getChildAt(3).setVisibility(View.GONE);

        TextView textView = (TextView) ll.getChildAt(4);
        // A direction of "-1" shows as variable; speed text is lowercased, e.g. direction "120"
        // with speed "4MPS" gives "120º/4mps".
        String windDirSpeedStr = "-1".equals(weather.getWindDirection()) ?
                String.format(Locale.getDefault(), "%s/%s", "VRB", weather.getWindSpeed().toLowerCase())
                : String.format(Locale.getDefault(), "%s\u00ba/%s", weather.getWindDirection(), weather.getWindSpeed().toLowerCase());
        resizeTextView(textView, windDirSpeedStr);


        textView = (TextView) ll.getChildAt(5);
        // "-1" marks missing visibility and shows "--"; any other text is shown as given.
        textView.setText("-1".equals(weather.getVisibility()) ? "--" : weather.getVisibility());
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the device's local clock, with hours 6 to 18 inclusive as day: 18:59 is day, 19:00 and
     * 05:59 are night.
     */
    private boolean isDayTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 6 && hour <= 18;
    }

    private String removeLeadingZero(String time) {
        // Parsing to int drops zeros, e.g. "08" -> "8" and "00" -> "0"; empty or null input is
        // returned as is, and non-numeric text throws.
        return TextUtils.isEmpty(time) ? time : 0 + Integer.parseInt(time) + "";
    }

    private String getTemperature(int temp) {
        // Formats a whole number with a degree-Celsius suffix, e.g. -3 -> "-3°C".
        return String.format(Locale.getDefault(), "%d\u00b0C", temp);
    }

    /**
     * 按天气名称或天气代码取图标，均未匹配时按昼夜取默认图标
     *
     * @param weatherName
     */
    private int getImageIdByWeatherNameZLXY(String weatherName) {
        // Tries Chinese names before codes, e.g. "小雨" -> w7 from the name maps and "-RA" -> w7
        // from the code maps; anything unknown gets w1 by day or w31 by night.
        if (dayMap.containsKey(weatherName) || nightMap.containsKey(weatherName)) {
            return (isDayTime() ? dayMap : nightMap).get(weatherName);
        } else if (zlxyDayMap.containsKey(weatherName) || zlxyNightMap.containsKey(weatherName)) {
            return (isDayTime() ? zlxyDayMap : zlxyNightMap).get(weatherName);
        } else {
            return (isDayTime() ? R.mipmap.w1 : R.mipmap.w31);
        }
    }


    @Override
    public void onRefresh() {
        // The spinner stays on until onNetworkResponseEvent turns it off.
        mSwiperefresh.setRefreshing(true);
        query();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        // Stops the spinner for every network event, whatever its URL and whether or not it
        // succeeded.
        mSwiperefresh.setRefreshing(false);
        JSONObject response = event.getResponse();
        // A failed request shows a toast and leaves the current content and weatherRespond
        // unchanged.
        if (null == response) {
            ToastUtil.show(mContext, "请求失败,请重试");
            return;
        }

        String apiPath = event.getUrl();
        // Only the index reply is handled; it is kept for onSaveInstanceState before it is drawn.
        if ("/get_index_info.do".equals(apiPath)) {
            weatherRespond = response;
            showData(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AirportUpdatedEvent event){
        // Reloads for the newly selected airport, which query() reads from Constants.
        query();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's two-item-or-fewer list; the image field may hold
        // several names separated by commas, and only the first is turned into a URL.
        WarningAndNoticeItem news = mWarningAndNoticeNewsAdapter.getItem(position);
        if (null != news && !TextUtils.isEmpty(news.getImage())) {
            Bundle bundle = new Bundle();
            WebviewReq webviewReq = new WebviewReq(news.getTitle(),
                    Constants.getStaticResourceUrl(news.getImage().split(",")[0]), null, WebviewReq.CONTENT_TYPE.IMAGE_LINK);
            bundle.putParcelable(ImageDetailWebviewActivity.KEY_WEBVIEW_REQ, webviewReq);
            CommonUtils.startActivity(mContext, ImageDetailWebviewActivity.class, bundle, true);
        } else {
            ToastUtil.show(mContext, "暂无详情");
        }
    }

    private void resizeTextView(TextView tv, String str) {
        // The width limit is one sixth of the screen width after six margins of 5 × (xdpi/160).
        // For example, 1080 px wide at xdpi 480 gives d = 3, margin 15, limit (1080 − 90) / 6 =
        // 165 px.
        float d = getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        float margin = 5 * d;
        // 按一行 6 列计算单元格可用宽度，超出时逐步缩小字号
        float maxWidth = (getResources().getDisplayMetrics().widthPixels - margin * 6) / 6;
        TextPaint paint = tv.getPaint();
        float width = paint.measureText(str);
        // Text that fits keeps its current size. Otherwise sizes from 18 down to 1 dip are tried,
        // and the first that fits is kept, measuring through the view's own paint after each size
        // change.
        if (width > maxWidth) {
            for (int i = 18; i > 0; i--) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, i);
                width = paint.measureText(str);
                if (width <= maxWidth) {
                    break;
                }
            }
        }
        tv.invalidate();

        // The text is set only after sizing, since the measurement uses str directly rather than
        // the view's current text.
        tv.setText(str);

    }
}
