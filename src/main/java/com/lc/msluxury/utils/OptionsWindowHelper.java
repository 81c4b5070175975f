/*
 * Builds a three-level province, city and town picker window from the bundled address.json asset.
 * setPickerData parses the JSON into three static lists that share their indices and hands them to
 * the picker view. builder creates the window and fills it. On each option change it maps the
 * three indices back through the same lists to names for the caller's listener. Because the lists
 * are static and shared, every build reloads them, and the indices are read against whatever the
 * latest load left there.
 */
package com.lc.msluxury.utils;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.wjl.xlibrary.pickerview.CharacterPickerView;
import com.wjl.xlibrary.pickerview.CharacterPickerWindow;
import com.wjl.xlibrary.pickerview.OnOptionChangedListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OptionsWindowHelper {

    /**
     * The three lists share their indices: citys.get(p) holds the cities of provinces.get(p), and
     * towns.get(p).get(c) holds the towns of that city.
     */
    private static List<String> provinces = new ArrayList<>();
    private static List<List<String>> citys = new ArrayList<>();
    private static List<List<List<String>>> towns = new ArrayList<>();

    private OptionsWindowHelper() {

    }

    public static CharacterPickerWindow builder(Activity activity, final OnOptionsSelectListener listener) {
        final CharacterPickerWindow mOptions = new CharacterPickerWindow(activity);
        setPickerData(activity, mOptions.getPickerView());
        // The picker opens on the first province, its first city and that city's first town.
        mOptions.setSelectOptions(0, 0, 0);
        mOptions.setCyclic(false);
        mOptions.setOnoptionsSelectListener(new OnOptionChangedListener() {

            @Override
            public void onOptionChanged(int option1, int option2, int option3) {
                if (listener != null) {
                    // The picker's indices go straight into the static lists. For example, options
                    // (2, 0, 1) give the third province, its first city and that city's second
                    // town.
                    String province = OptionsWindowHelper.provinces.get(option1);
                    String city = OptionsWindowHelper.citys.get(option1).get(option2);
                    String town = OptionsWindowHelper.towns.get(option1).get(option2).get(option3);
                    listener.onOptionsSelect(province, city, town);
                }

            }
        });
        return mOptions;
    }

    public static void setPickerData(Activity activity, CharacterPickerView mPickerView) {
        String jsonText = "";
        try {
            InputStream input = activity.getAssets().open("address.json");
            // available() is used as the size of the whole asset, and one read fills the buffer
            // before the bytes are turned into a String.
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            jsonText = new String(buffer);

            // The expected shape is an array of objects. Each object maps a province name to an
            // array of objects, and each of those maps a city name to a list of town names.
            JSONArray jsonArray = JSONArray.parseArray(jsonText);
            // the lists are static, so drop data left from an earlier call
            provinces.clear();
            citys.clear();
            towns.clear();
            for (int i = 0; i < jsonArray.size(); i++) {
                Map<String, Object> items = (Map<String, Object>) jsonArray.get(i);
                Set<Map.Entry<String, Object>> entrySet = items.entrySet();
                // Each key becomes one province, so an object with several keys adds several
                // provinces, in the map's iteration order.
                for (Map.Entry<String, Object> entry : entrySet) {
                    String province = entry.getKey();
                    Log.e("省", "--- " + province);
                    provinces.add(province);
                    List<String> options2Items = new ArrayList<>();
                    List<List<String>> options3Items = new ArrayList<>();
                    // The unchecked casts only fail when an element is used. A malformed file then
                    // throws ClassCastException, which the IOException handler does not catch.
                    List<Map<String, List<String>>> cityList = (List<Map<String, List<String>>>) entry.getValue();
                    for (int x = 0; x < cityList.size(); x++) {
                        Set<Map.Entry<String, List<String>>> set = cityList.get(x).entrySet();
                        for (Map.Entry<String, List<String>> cityEntry : set) {
                            String city = cityEntry.getKey();
                            List<String> townList = cityEntry.getValue();
                            options2Items.add(city);
                            // The town names are copied into a new ArrayList, one per city, kept
                            // in step with options2Items.
                            options3Items.add(new ArrayList<>(townList));
                        }

                    }
                    citys.add(options2Items);
                    towns.add(options3Items);
                }
            }
            // This line is reached only after a full parse. If opening or reading the asset throws
            // IOException, the picker gets no data, and the lists keep whatever an earlier call
            // loaded.
            mPickerView.setPicker(provinces, citys, towns);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the names of the selected province, city and town rather than their indices.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(String province, String city, String town);
    }
}
