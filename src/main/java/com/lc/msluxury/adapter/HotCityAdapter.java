/*
 * Renders the list of names it was given, kept by reference, one per cell. Its only behaviour is
 * the tap, which ends the hosting activity with a result.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lc.msluxury.R;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 热门城市 grid of the city picker; a tapped city is handed back like a city row of CityAdapter:
 * result code 1 with extra "city".
 */
public class HotCityAdapter extends BaseAdapter {

    private Activity activity;
    private List<String> strings;
    private LayoutInflater layoutInflater;

    public HotCityAdapter(Activity activity, List<String> strings) {
        this.activity = activity;
        this.strings = strings;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public String getItem(int position) {
        return strings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView cityName;
        // A view is inflated only when there is nothing to reuse; a reused cell still has its text
        // and listener overwritten below.
        if (convertView == null) {
            convertView = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_hot_city, null));
        }
        cityName = (TextView) convertView.findViewById(R.id.hot_city_name);
        cityName.setText(strings.get(position));
        // The listener is replaced on every getView, so a reused cell answers for the position it
        // shows now.
        cityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setResult(1, new Intent().putExtra("city", strings.get(position)));
                // finish follows setResult, so the caller receives the name when this screen
                // closes.
                activity.finish();
            }
        });
        return convertView;
    }
}
