/*
 * Every request goes through call. It uses send to issue a form-encoded HTTP request, reads the
 * JSON envelope's code and msg, and runs a Parser on the answer only for code 0. The public
 * methods queue that work on EXECUTOR, which InterfaceManager and APIWork share, so all requests
 * run in submission order. page turns a paged data object into a PagedList of ScenicSpotVO, used
 * by both spot queries.
 */
package com.quadano.yydd402.net;

import android.os.Handler;
import android.os.Looper;

import com.common.app.event.SearchResultEvent;
import com.quadano.yydd402.model.MainDataCallBack;
import com.quadano.yydd402.model.PoiModel;
import com.quadano.yydd402.net.common.dto.SearchScenicSpotDto;
import com.quadano.yydd402.net.common.vo.CountryVO;
import com.quadano.yydd402.net.common.vo.ScenicSpotVO;
import com.quadano.yydd402.net.util.PublicUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the server named by the SERVER_URL meta-data. They run one at a time on a background thread;
 * callbacks come back on the main thread, events go out through EventBus.
 */
public class NRequestManager {
    /**
     * This text replaces the server's msg, with code 1, whenever sending or reading the answer
     * fails.
     */
    static final String NET_ERROR = "网络连接失败，请稍后重试";
    /**
     * A stalled request holds up every later one until one of its 10-second timeouts fires.
     */
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Reads the data of a successful answer.
     */
    interface Parser<T> {
        /**
         * Throwing JSONException here makes call report code 1 with NET_ERROR, even though the
         * server did answer.
         */
        T parse(JSONObject answer) throws JSONException;
    }

    /**
     * Spots matching dto; the callback gets the page's spots, or null on failure.
     */
    public static void getStreetListNew(SearchScenicSpotDto dto, MainDataCallBack callBack) {
        EXECUTOR.execute(() -> {
            // Every value goes out as text because send form-encodes name/value pairs; a countryId
            // of -1 is sent as "-1".
            ApiResponse<PagedList<ScenicSpotVO>> response = call(answer -> page(answer.getJSONObject("data")), "GET", "api/scenic",
                    "keyword", dto.getKeyword(), "tag", dto.getTag(), "international", String.valueOf(dto.isInternational()),
                    "countryId", String.valueOf(dto.getCountryId()), "pageIndex", String.valueOf(dto.getPageIndex()),
                    "pageSize", String.valueOf(dto.getPageSize()));
            // Failure and an empty page differ: failure gives null, while an empty content array
            // gives an empty list.
            List<ScenicSpotVO> list = response.getData() == null ? null : response.getData().getContent();
            new Handler(Looper.getMainLooper()).post(() -> callBack.callBackData(list));
        });
    }

    /**
     * All countries; the callback gets them, or null on failure.
     */
    public static void getCouListNet(MainDataCallBack callBack) {
        EXECUTOR.execute(() -> {
            // The whole list fails if any element lacks id or name: getLong or getString throws,
            // and call turns that into null data.
            ApiResponse<List<CountryVO>> response = call(answer -> {
                JSONArray data = answer.getJSONArray("data");
                List<CountryVO> countries = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    CountryVO vo = new CountryVO();
                    vo.setId(data.getJSONObject(i).getLong("id"));
                    vo.setName(data.getJSONObject(i).getString("name"));
                    countries.add(vo);
                }
                return countries;
            }, "GET", "api/countries");
            // For any non-zero code the callback receives null.
            new Handler(Looper.getMainLooper()).post(() -> callBack.callBackCountryData(response.getData()));
        });
    }

    /**
     * Place search (city empty or null: any city); fills event and posts it.
     */
    public static void search(boolean international, String keyword, String city, int pageIndex, int pageSize, SearchResultEvent event) {
        EXECUTOR.execute(() -> {
            // The caller's event is filled on the executor thread, so its fields change after
            // search has returned.
            event.response = call(answer -> {
                JSONArray data = answer.getJSONArray("data");
                List<PoiModel> places = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    PoiModel poi = new PoiModel();
                    poi.setName(item.getString("name"));
                    poi.setCity(item.getString("city"));
                    poi.setAddress(item.getString("address"));
                    poi.setLatitude(item.getDouble("latitude"));
                    poi.setLongitude(item.getDouble("longitude"));
                    places.add(poi);
                }
                return places;
            }, "GET", "api/poi", "keyword", keyword, "city", city, "international", String.valueOf(international),
                    "pageIndex", String.valueOf(pageIndex), "pageSize", String.valueOf(pageSize));
            // success equals code 0, and response.getData() is non-null exactly when success is
            // true.
            event.success = event.response.getCode() == 0;
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Reads data.content into spots. Each item needs id, name, url, thumb and vip, or the whole
     * page fails with JSONException.
     */
    static PagedList<ScenicSpotVO> page(JSONObject data) throws JSONException {
        JSONArray content = data.getJSONArray("content");
        List<ScenicSpotVO> spots = new ArrayList<>();
        for (int i = 0; i < content.length(); i++) {
            JSONObject item = content.getJSONObject(i);
            ScenicSpotVO vo = new ScenicSpotVO();
            vo.setId(item.getLong("id"));
            vo.setName(item.getString("name"));
            vo.setUrl(item.getString("url"));
            vo.setThumb(item.getString("thumb"));
            vo.setVip(item.getBoolean("vip"));
            spots.add(vo);
        }
        return new PagedList<>(spots);
    }

    /**
     * Sends one request (params are name, value pairs) and returns the server's answer with its data read by
     * parser; a failed answer has null data, and a network or format error gives code 1 with NET_ERROR.
     */
    static <T> ApiResponse<T> call(Parser<T> parser, String method, String path, String... params) {
        try {
            JSONObject answer = send(method, path, params);
            int code = answer.getInt("code");
            // A missing msg becomes "" through optString. A missing code makes getInt throw, so
            // the answer is reported as NET_ERROR.
            return new ApiResponse<>(code, answer.optString("msg"), code == 0 ? parser.parse(answer) : null);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new ApiResponse<>(1, NET_ERROR, null);
        }
    }

    private static JSONObject send(String method, String path, String... params) throws IOException, JSONException {
        StringBuilder form = new StringBuilder();
        // Params are read two at a time, so an odd count makes params[i + 1] throw
        // ArrayIndexOutOfBoundsException. For example, ("keyword", "a b", "city", null) gives
        // keyword=a+b&city=.
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
        }
        // path is appended directly, so the base URL must end with a slash. If the key is absent,
        // metadata returns "", new URL throws MalformedURLException (an IOException), and call
        // reports NET_ERROR.
        String url = PublicUtil.metadata(NetApplication.getApp(), "SERVER_URL") + path;
        boolean post = "POST".equals(method);
        // GET carries the form in the query string and POST carries it in the body; a GET with no
        // params still ends in a bare "?".
        HttpURLConnection connection = (HttpURLConnection) new URL(post ? url : url + "?" + form).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // For HTTP error statuses of 400 and above, getInputStream throws IOException, so such
            // replies become NET_ERROR without their body being read.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // The whole body must be a single JSON object, or JSONException follows.
                return new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            }
        } finally {
            // Runs on success and on failure, after the try-with-resources blocks have closed the
            // streams.
            connection.disconnect();
        }
    }
}
