/*
 * Holds a fixed table of organisation types and the job categories under each, parsed once from an
 * embedded JSON literal when the class loads. getOrgArr returns the organisation names, and
 * getJobArr returns the jobs for one organisation by index. Callers therefore rely on both lists
 * keeping the same order. Both getters return null when anything fails.
 */
package com.quameza.caac.weather.utils;

import com.quameza.android.library.JsonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrgUtil {
    /**
     * Stays null if parsing fails, because the static block swallows the exception; both getters
     * then return null.
     */
    static JSONObject orgAndJobJson;

    static {
        try {
            // The single-quoted keys and values are accepted by org.json's lenient parser.
            orgAndJobJson = new JSONObject("{\n" +
                    "    'org': ['监管局', '管理局', '空管局', '航空公司', '机场', '民航企业', '旅客'],\n" +
                    "    'orgJob': [\n" +
                    "        {'job': ['机关'], 'orgName': '监管局'},\n" +
                    "        {'job': ['机关'], 'orgName': '管理局'},\n" +
                    "        {'job': ['管制', '飞服', '通导', '气象', '机关', '其他'], 'orgName': '空管局'},\n" +
                    "        {'job': ['机务', '地服', '飞行', '空乘', '空保', '签派', 'IT', '行政'], 'orgName': '航空公司'},\n" +
                    "        {'job': ['地服', '安检', '现场', '值机', '机务', 'IT', '公安', '行政', '其他'], 'orgName': '机场'},\n" +
                    "        {'job': ['油料', '货运', '航材', '其他'], 'orgName': '民航企业'},\n" +
                    "        {'job': ['旅客'], 'orgName': '旅客'}\n" +
                    "    ]\n" +
                    "}");
        } catch (Exception e) {

        }
    }

    public static String[] getOrgArr() {
        try {
            ArrayList<String> list = JsonUtil.jsonStringToList(orgAndJobJson.optJSONArray("org").toString(), String.class);
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * position indexes orgJob, whose entries follow the order of the org array; for example, 2
     * gives the third organisation's six jobs, and an out-of-range index returns null.
     */
    public static String[] getJobArr(int position) {
        try {
            ArrayList<String> list = JsonUtil.jsonStringToList(orgAndJobJson.optJSONArray("orgJob").getJSONObject(position).optJSONArray("job").toString(), String.class);
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
