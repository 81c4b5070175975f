/*
 * onCreate builds the city rows synchronously from the asset before the adapter is made, then
 * starts the hot-city request. Its result replaces the contents of hotCities, the same list object
 * the adapter holds, so only the header row needs a refresh.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.msluxury.R;
import com.lc.msluxury.adapter.CityAdapter;
import com.lc.msluxury.bean.CityBean;
import com.lc.msluxury.conn.BaseAsyGet;
import com.lc.msluxury.conn.Conn;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: the current city, the hot cities from the server and every city of assets/city.json
 * under its pinyin letter. A city picked is returned with result code 1 and extra "city".
 */
public class CityActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.city_recycler)
    RecyclerView cityRecycler;

    /**
     * Shared with CityAdapter by reference and filled once by initCityList before the adapter is
     * created.
     */
    private List<CityBean> cityList = new ArrayList<>();
    private List<String> hotCities = new ArrayList<>();
    private CityAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        initTitle(titleView, "选择城市");

        initCityList();
        cityAdapter = new CityAdapter(this, cityList, hotCities);
        cityRecycler.setLayoutManager(new LinearLayoutManager(this));
        cityRecycler.setAdapter(cityAdapter);

        new HotCityAsyGet(new AsyCallBack<List<String>>() {
            @Override
            public void onSuccess(String toast, int type, List<String> strings) throws Exception {
                // Cleared and refilled in place, not reassigned, because CityAdapter keeps this
                // list object.
                hotCities.clear();
                hotCities.addAll(strings);
                // The header row builds its grid from hotCities on each bind.
                cityAdapter.notifyItemChanged(0);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                showToast(toast);
            }
        }).execute(this, false);
    }

    /**
     * Fills cityList with the cities in pinyin order, a letter row (type 1) before each letter's
     * first city. CityAdapter shows row n from entry n-1 after its header row.
     */
    private void initCityList() {
        List<CityBean> cities;
        try {
            // A missing or unreadable asset leaves the list empty.
            cities = new Gson().fromJson(readAsset("city.json"), new TypeToken<List<CityBean>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            cities = new ArrayList<>();
        }
        // Starts empty, so the first city always gets a letter row.
        String letter = "";
        for (CityBean city : cities) {
            // A letter row is added each time the first character differs from the previous
            // city's, so the file must be grouped by letter: pys values starting a, a, b give the
            // rows a, city, city, b, city. Every city needs a non-empty pys.
            String first = city.pys.substring(0, 1);
            if (!first.equals(letter)) {
                letter = first;
                CityBean head = new CityBean();
                head.name = letter;
                head.pys = letter;
                head.type = 1;
                cityList.add(head);
            }
            // type is reset to 0, so a city row never reads as a letter row, whatever the file
            // holds.
            city.type = 0;
            cityList.add(city);
        }
    }

    private String readAsset(String name) throws IOException {
        InputStream in = getAssets().open(name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Decoded as UTF-8 only after all bytes are in, so multi-byte characters split across
        // chunks stay intact.
        return out.toString("UTF-8");
    }

    /**
     * 热门城市: the names in data, e.g. {"code":"200","data":[{"name":"北京"}]}.
     */
    @HttpInlet(Conn.HotCity)
    public static class HotCityAsyGet extends BaseAsyGet<List<String>> {

        public HotCityAsyGet(AsyCallBack<List<String>> back) {
            super(back);
        }

        @Override
        protected List<String> parser(JSONObject object) throws Exception {
            // code is compared as a string; a missing data array yields an empty list rather than
            // null.
            if (object.optString("code").equals("200")) {
                List<String> list = new ArrayList<>();
                JSONArray array = object.optJSONArray("data");
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.add(array.optJSONObject(i).optString("name"));
                }
                return list;
            }
            // Any other code keeps the server's message in TOAST and returns null.
            TOAST = object.optString("message");
            return null;
        }
    }
}
