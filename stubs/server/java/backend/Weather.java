package backend;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * The weather answers: the home page, reports, warnings and circulars, images, route documents,
 * AWOS and lives, each computed from the data files and the dates and filters of the request.
 */
final class Weather {
    static final List<String> WARNING_TYPES = List.of("JJ", "ZD", "YJ");
    static final List<String> CIRCULAR_TYPES = List.of("MR", "WZ", "WT", "KB");
    /** Every report type the app can show, in the order its report query lists them. */
    static final List<String> REPORT_TYPES =
            List.of("SA", "SP", "FC", "FT", "WS", "WA", "WC", "WV", "UD", "FK", "FV", "GA", "WO", "FR");
    /** Hours of validity of forecasts (FC, FT) and of SIGMET/AIRMET (WS, WA) from their issue. */
    private static final Map<String, Integer> VALID_HOURS = Map.of("FC", 9, "FT", 24, "WS", 4, "WA", 4);
    private static final List<String> AWOS_NUMBERS = List.of("VV", "BL_1A", "MAX_WIND_D", "MAX_WIND_F", "QNH",
            "MOR_10A", "RVR_1A", "QFE", "ROAD_TEMP", "WIND_D10", "WIND_F10", "CLD_HH", "HUMID", "CLD_HL", "CLD_HM",
            "TD", "PMM", "TEMP", "WIND_F2", "MOR_1A", "RVR_10A", "WIND_D2");
    private static final List<String> AWOS_TEXTS = List.of("WEATHER_PHNO", "RESERVE1", "RESERVE2", "RESERVE3", "PI");
    private static final Comparator<JsonNode> NEWEST_FIRST = Comparator.comparingInt(n -> n.path("age").asInt());

    /** One image of a series in images.json, at the time its age gives. */
    private record Shot(JsonNode series, Date time) {
    }

    private final Map<String, JsonNode> airports = new LinkedHashMap<>();
    private final List<JsonNode> reports;
    private final List<JsonNode> notices;
    private final List<JsonNode> audioReports;
    private final List<JsonNode> lives;
    private final JsonNode images;

    Weather(File dataDir) throws IOException {
        for (JsonNode airport : read(dataDir, "airports.json")) {
            airports.put(text(airport, "icao"), airport);
        }
        reports = list(read(dataDir, "reports.json"));
        notices = list(read(dataDir, "notices.json"));
        audioReports = list(read(dataDir, "audio_reports.json"));
        lives = list(read(dataDir, "lives.json"));
        images = read(dataDir, "images.json");
        for (JsonNode report : reports) {
            if (!REPORT_TYPES.contains(text(report, "type")) || !airports.containsKey(text(report, "airport"))) {
                throw new IllegalStateException("bad report in reports.json: " + report);
            }
        }
    }

    // ---- home page and query page

    Object index(Request req) {
        JsonNode airport = airport(req.text("airport"));
        Times times = req.times;
        ObjectNode top = copy(airport.path("observation"));
        top.put("OTIME", Times.format(times.at(top.remove("age").asInt())));
        Map<String, Object> trend = new LinkedHashMap<>();
        trend.put("topWeather", top);
        trend.put("weatherByHour", hourly(airport, times));
        trend.put("aqi", Map.of("pm25C", text(airport, "pm25")));

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("warnings", notices(times, n -> isWarning(n) && concerns(n, airport)));
        data.put("weatherMessage", latestReports(text(airport, "icao"), times));
        data.put("weatherTrend", trend);
        return data;
    }

    /** ZLXY's hourly forecast has its own shape (datetime "HH"); the others give the hour as "time". */
    private List<JsonNode> hourly(JsonNode airport, Times times) {
        boolean zlxy = text(airport, "icao").equals("ZLXY");
        List<JsonNode> hours = new ArrayList<>();
        for (JsonNode entry : airport.path("hourly")) {
            ObjectNode hour = copy(entry);
            Date at = Times.plusMinutes(new Date(times.now), hour.remove("offset").asInt() * 60L);
            String hh = Times.local(at, "HH");
            hour.put(zlxy ? "datetime" : "time", zlxy ? hh : String.valueOf(Integer.parseInt(hh)));
            hours.add(hour);
        }
        return hours;
    }

    Object queryInfo(Request req) {
        JsonNode airport = airport(req.text("airport"));
        String icao = text(airport, "icao");
        List<JsonNode> audio = new ArrayList<>();
        audioReports.stream().filter(n -> text(n, "airport").equals(icao)).sorted(NEWEST_FIRST).forEach(n -> {
            ObjectNode item = copy(n);
            item.remove("airport");
            item.put("reportTime", Times.format(req.times.at(item.remove("age").asInt())));
            audio.add(item);
        });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("warnings", notices(req.times, n -> concerns(n, airport)));
        data.put("audioReports", audio);
        return data;
    }

    // ---- reports

    Object searchReports(Request req) {
        List<String> codes = codes(req.text("airport"));
        if (codes.isEmpty()) {
            throw new Failure("请选择机场");
        }
        List<String> types = codes(req.text("type"));
        for (String type : types) {
            if (!REPORT_TYPES.contains(type)) {
                throw new Failure("未知报文类型: " + type);
            }
        }
        boolean latest = "0".equals(req.text("dateType"));
        int count = Math.max(1, req.number("count", 1));
        Date from = req.date("startDate");
        Date to = req.date("endDate");
        List<Object> groups = new ArrayList<>();
        for (String code : codes) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String type : types.isEmpty() ? REPORT_TYPES : types) {
                Stream<JsonNode> found = reports.stream()
                        .filter(r -> text(r, "airport").equals(code) && text(r, "type").equals(type))
                        .sorted(NEWEST_FIRST);
                found = latest ? found.limit(count)
                        : found.filter(r -> Times.within(req.times.at(r.path("age").asInt()), from, to));
                found.forEach(r -> list.add(report(r, req.times)));
            }
            if (!list.isEmpty()) {
                groups.add(group(code, list));
            }
        }
        return groups;
    }

    /** [{airportName, list}] with the airport's newest report of each type, or [] when it has none. */
    private List<Object> latestReports(String icao, Times times) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String type : REPORT_TYPES) {
            reports.stream().filter(r -> text(r, "airport").equals(icao) && text(r, "type").equals(type))
                    .min(NEWEST_FIRST).ifPresent(r -> list.add(report(r, times)));
        }
        return list.isEmpty() ? List.of() : List.of(group(icao, list));
    }

    private static Map<String, Object> group(String icao, List<Map<String, Object>> list) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("airportName", icao);
        group.put("list", list);
        return group;
    }

    private static Map<String, Object> report(JsonNode r, Times times) {
        String type = text(r, "type");
        Date issued = times.at(r.path("age").asInt());
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("AIRPORT", text(r, "airport"));
        report.put("DATETIME", Times.format(issued));
        report.put("CONTENT", fillTimes(text(r, "content"), type, issued, false));
        report.put("TRANSLATION", fillTimes(text(r, "translation"), type, issued, true));
        report.put("TYPE", type);
        return report;
    }

    /**
     * Puts the UTC times into a report text: {T} the issue time, {V} the validity and {P} a change
     * period three to six hours into it. Forecasts start at the next full hour.
     */
    private static String fillTimes(String text, String type, Date issued, boolean chinese) {
        boolean taf = type.equals("FC") || type.equals("FT");
        long hour = 3_600_000L;
        Date start = taf ? new Date((issued.getTime() + hour - 1) / hour * hour) : issued;
        long validMinutes = VALID_HOURS.getOrDefault(type, 0) * 60L;
        String pattern = chinese ? "dd日HH时" : taf ? "ddHH" : "ddHHmm";
        return text.replace("{T}", Times.utc(issued, chinese ? "dd日HH时mm分" : "ddHHmm'Z'"))
                .replace("{V}", period(start, 0, validMinutes, pattern, chinese))
                .replace("{P}", period(start, 180, 360, pattern, chinese));
    }

    private static String period(Date start, long fromMinutes, long toMinutes, String pattern, boolean chinese) {
        return Times.utc(Times.plusMinutes(start, fromMinutes), pattern) + (chinese ? "至" : "/")
                + Times.utc(Times.plusMinutes(start, toMinutes), pattern);
    }

    // ---- warnings and circulars

    /**
     * Warnings or circulars by type, area (an airport, or for region warnings the region), area_code
     * (the region) and dates, newest first. A region warning is named by its area, so a leftover
     * area_code does not hide it.
     */
    Object searchNotices(Request req, List<String> kinds) {
        String type = req.text("type").toUpperCase();
        String area = req.text("area").toUpperCase();
        String areaCode = req.text("area_code").toUpperCase();
        boolean region = type.equals("YJ") && !area.isEmpty();
        Date from = req.date("startDate");
        Date to = req.date("endDate");
        return notices(req.times, n -> kinds.contains(text(n, "type"))
                && (type.isEmpty() || type.equals(text(n, "type")))
                && (area.isEmpty() || area.equals(text(n, "airport"))
                        || text(n, "airport").isEmpty() && area.equals(text(n, "region")))
                && (region || areaCode.isEmpty() || areaCode.equals(text(n, "region")))
                && Times.within(req.times.at(n.path("age").asInt()), from, to));
    }

    private List<Map<String, Object>> notices(Times times, Predicate<JsonNode> filter) {
        return notices.stream().filter(filter).sorted(NEWEST_FIRST).map(n -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ID", text(n, "id"));
            item.put("CCCC", text(n, "airport").isEmpty() ? text(n, "region") : text(n, "airport"));
            item.put("DATE", Times.format(times.at(n.path("age").asInt())));
            item.put("IMAGE", text(n, "image"));
            item.put("TITLE", text(n, "title"));
            item.put("TYPE", text(n, "type"));
            item.put("CONTENT", text(n, "content"));
            return item;
        }).toList();
    }

    private static boolean isWarning(JsonNode notice) {
        return WARNING_TYPES.contains(text(notice, "type"));
    }

    /** An airport's own warnings and circulars, and those of its region that name no airport. */
    private static boolean concerns(JsonNode notice, JsonNode airport) {
        String icao = text(notice, "airport");
        return icao.equals(text(airport, "icao"))
                || icao.isEmpty() && text(notice, "region").equals(text(airport, "region"));
    }

    // ---- images

    Object satellite(Request req) {
        String type = req.text("type").toUpperCase();
        List<Shot> shots = shots("satellite", req.times, s -> type.isEmpty() || type.equals(text(s, "type")));
        if ("0".equals(req.text("dateType"))) {
            int count = Math.max(1, req.number("count", 1));
            shots = shots.subList(Math.max(0, shots.size() - count), shots.size());
        } else {
            shots = within(shots, req);
        }
        return items("satellite", shots);
    }

    Object radar(Request req) {
        String airport = req.text("airport").toUpperCase();
        String scanType = req.text("scanType").toUpperCase();
        String radius = req.text("scanRadius");
        List<Shot> shots = shots("radar", req.times, s -> (airport.isEmpty() || airport.equals(text(s, "airport")))
                && (scanType.isEmpty() || scanType.equals(text(s, "scanType")))
                && (radius.isEmpty() || radius.equals(text(s, "radius"))));
        return items("radar", within(shots, req));
    }

    Object prognosis(Request req) {
        String area = req.text("area").toUpperCase();
        String type = req.text("type");
        String pressure = req.text("pressure").toUpperCase();
        String chronergy = req.text("chronergy");
        String ttype = req.text("ttype");
        List<Shot> shots = shots("prognosis", req.times, s -> (area.isEmpty() || area.equals(text(s, "area")))
                && (type.isEmpty() || type.equals(text(s, "type")))
                && (pressure.isEmpty() || pressure.equals(text(s, "pressure")))
                && (chronergy.isEmpty() || chronergy.equals(text(s, "chronergy"))));
        shots.removeIf(shot -> !ttype.isEmpty() && !ttype.equals(baseHour(shot.time)));
        return items("prognosis", within(shots, req));
    }

    /** Every image of the matching series, oldest first. */
    private List<Shot> shots(String kind, Times times, Predicate<JsonNode> filter) {
        List<Shot> shots = new ArrayList<>();
        for (JsonNode series : images.path(kind)) {
            if (filter.test(series)) {
                series.path("ages").forEach(age -> shots.add(new Shot(series, times.at(age.asInt()))));
            }
        }
        shots.sort(Comparator.comparing(Shot::time));
        return shots;
    }

    private static List<Shot> within(List<Shot> shots, Request req) {
        Date from = req.date("startDate");
        Date to = req.date("endDate");
        return shots.stream().filter(s -> Times.within(s.time, from, to)).toList();
    }

    /** The newest image of each matching series. */
    private List<Shot> latestShots(String kind, Times times, Predicate<JsonNode> filter) {
        Map<JsonNode, Shot> latest = new LinkedHashMap<>();
        shots(kind, times, filter).forEach(shot -> latest.put(shot.series, shot));
        return new ArrayList<>(latest.values());
    }

    /** ImageItems {name, url}; the name tells the kind, its fields and its time. */
    private static List<Map<String, String>> items(String kind, List<Shot> shots) {
        return shots.stream().map(s -> item(name(kind, s.series, s.time), text(s.series, "file"))).toList();
    }

    private static Map<String, String> item(String name, String url) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("url", url);
        return item;
    }

    private static String name(String kind, JsonNode series, Date time) {
        String when = Times.local(time, "dd日HH:mm");
        String pressure = text(series, "pressure");
        return switch (kind) {
            case "satellite" -> ("V".equals(text(series, "type")) ? "可见光云图 " : "红外云图 ") + when;
            case "radar" -> text(series, "airport") + " 雷达 " + text(series, "scanType") + " " + when;
            default -> {
                String chart = "0".equals(text(series, "type")) ? "重要天气 " + pressure : pressure + "0hPa";
                yield text(series, "area") + " " + chart + " T+" + text(series, "chronergy") + " "
                        + Times.utc(time, "dd日") + baseHour(time) + "Z";
            }
        };
    }

    /** The UTC run of a chart: "00", "06", "12" or "18". */
    private static String baseHour(Date time) {
        return String.format("%02d", Integer.parseInt(Times.utc(time, "HH")) / 6 * 6);
    }

    // ---- route documents

    Object airfile(Request req) {
        String from = req.text("takeOffAirport").toUpperCase();
        String to = req.text("landAirport").toUpperCase();
        if (from.isEmpty() || to.isEmpty()) {
            throw new Failure("请选择起飞和降落机场");
        }
        List<JsonNode> route = new ArrayList<>(List.of(airport(from)));
        if (!to.equals(from)) {
            route.add(airport(to));
        }
        return route.stream().map(airport -> flightDoc(airport, req.times)).toList();
    }

    private Map<String, Object> flightDoc(JsonNode airport, Times times) {
        String icao = text(airport, "icao");
        String region = text(airport, "region");
        List<Map<String, String>> warnings = new ArrayList<>();
        for (Map<String, Object> notice : notices(times, n -> isWarning(n) && concerns(n, airport))) {
            for (String image : notice.get("IMAGE").toString().split(",")) {
                if (!image.isBlank()) {
                    warnings.add(item(notice.get("TITLE").toString(), image.trim()));
                }
            }
        }
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("radarList", items("radar", latestShots("radar", times, s -> icao.equals(text(s, "airport")))));
        doc.put("starList", items("satellite", latestShots("satellite", times, s -> true)));
        doc.put("prognosisList",
                items("prognosis", latestShots("prognosis", times, s -> region.equals(text(s, "area")))));
        doc.put("warningList", warnings);
        doc.put("reportList", latestReports(icao, times));
        return doc;
    }

    // ---- AWOS and lives

    Object awos(Request req) {
        JsonNode airport = airport(req.text("airport"));
        String icao = text(airport, "icao");
        List<Object> runways = new ArrayList<>();
        for (JsonNode runway : airport.path("runways")) {
            String rno = text(runway, "rno");
            Date time = req.times.recent(runway.path("age").asInt());
            List<JsonNode> points = new ArrayList<>();
            for (JsonNode values : runway.path("points")) {
                ObjectNode point = BackendServer.MAPPER.createObjectNode();
                AWOS_NUMBERS.forEach(key -> point.put(key, -999));
                AWOS_TEXTS.forEach(key -> point.put(key, ""));
                point.putAll((ObjectNode) values);
                point.put("POINT", points.size() + 1);
                point.put("RNO", rno);
                point.put("CCCC", icao);
                point.put("ID", icao + "-" + rno.replace("/", "") + "-" + point.get("POINT"));
                point.put("RPT_ID", icao + Times.utc(time, "yyyyMMddHHmm"));
                point.put("OTIME", Times.utc(time, Times.PATTERN));
                points.add(point);
            }
            Map<String, Object> real = new LinkedHashMap<>();
            real.put("rno", rno);
            real.put("awos", points);
            runways.add(real);
        }
        return runways;
    }

    /** The lives of the airport (all when it has none): running ones under "live", ended ones under "history". */
    Object lives(Request req, String authStatus, String staticBase) {
        String icao = req.text("airport").toUpperCase();
        List<JsonNode> chosen = lives.stream().filter(n -> text(n, "airport").equals(icao)).toList();
        List<Map<String, Object>> live = new ArrayList<>();
        List<Map<String, Object>> history = new ArrayList<>();
        for (JsonNode n : (chosen.isEmpty() ? lives : chosen).stream().sorted(NEWEST_FIRST).toList()) {
            Date start = req.times.recent(n.path("age").asInt());
            int minutes = n.path("minutes").asInt();
            Date end = Times.plusMinutes(start, minutes);
            boolean running = end.getTime() > req.times.now;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ID", text(n, "id"));
            item.put("LIVE_NAME", text(n, "name"));
            item.put("LIVE_ALIAS", text(n, "alias"));
            item.put("LIVE_SNAPSHOT_URL", staticBase + text(n, "snapshot"));
            item.put("LIVE_VOD_URL", text(n, "vodUrl"));
            item.put("LIVE_PLAY_URL", text(n, "playUrl"));
            item.put("LIVE_DESC", text(n, "desc"));
            item.put("LIVE_START_DATE", Times.format(start));
            item.put("LIVE_END_DATE", Times.format(end));
            item.put("LIVE_DURATION", String.format("%02d:%02d:00", minutes / 60, minutes % 60));
            item.put("STATUS", running ? "1" : "4");
            item.put("INFO", text(n, "info"));
            (running ? live : history).add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("auth_status", authStatus);
        data.put("history", history);
        data.put("live", live);
        return data;
    }

    // ---- helpers

    private JsonNode airport(String icao) {
        JsonNode airport = airports.get(icao.trim().toUpperCase());
        if (airport == null) {
            throw new Failure(icao.isBlank() ? "请选择机场" : "暂无机场" + icao + "的资料");
        }
        return airport;
    }

    private static List<String> codes(String commaList) {
        return Arrays.stream(commaList.toUpperCase().split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .distinct().toList();
    }

    private static String text(JsonNode node, String key) {
        return node.path(key).asText();
    }

    /** A copy of a data object whose top-level fields an answer may change. */
    private static ObjectNode copy(JsonNode node) {
        ObjectNode copy = BackendServer.MAPPER.createObjectNode();
        copy.putAll((ObjectNode) node);
        return copy;
    }

    private static JsonNode read(File dir, String name) throws IOException {
        return BackendServer.MAPPER.readTree(new File(dir, name));
    }

    private static List<JsonNode> list(JsonNode array) {
        List<JsonNode> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }
}
