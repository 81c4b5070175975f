/*
 * Feeds a city picker list: row 0 is a header with the current location and a grid of hot cities,
 * and each later row is built from the CityBean one index earlier, as either a pinned letter row
 * or a selectable city. getItemViewType turns each bean's type into a view type,
 * onCreateViewHolder inflates the matching layout through the screen-scaling helper, and
 * onBindViewHolder fills it. Tapping a city or the current location ends the hosting activity with
 * result code 1 and the chosen name in the "city" extra.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.bean.CityBean;
import com.lc.msluxury.view.MyGridView;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * City entries; city rows and view types read index position - 1 because of the header row.
     */
    private List<CityBean> lists;
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Hot city names handed to the HotCityAdapter in the header grid.
     */
    List<String> strings;

    public CityAdapter(Activity activity, List<CityBean> lists, List<String> strings) {
        this.lists = lists;
        this.activity = activity;
        this.strings = strings;
        layoutInflater = activity.getLayoutInflater();
    }

    /**
     * View type 0 gets the header layout, 2 the pinned letter layout, and any other value the
     * plain city layout; each view is inflated without a parent and then passed through the
     * scaling helper's loadView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        RecyclerView.ViewHolder holder=null;
        if(viewType==0){
            view = ScaleScreenHelperFactory.getInstance().loadView(
                    (ViewGroup) layoutInflater.inflate(R.layout.item_city_head, null));
            holder=new CityHeadViewHolder(view);
        }else if (viewType==2){
            view = ScaleScreenHelperFactory.getInstance().loadView(
                    (ViewGroup) layoutInflater.inflate(R.layout.item_pinned_header, null));
            holder=new PinViewHolder(view);
        }else{
            view = ScaleScreenHelperFactory.getInstance().loadView(
                    (ViewGroup) layoutInflater.inflate(R.layout.item_city, null));
            holder=new ViewHolder(view);
        }

        return holder;
    }

    /**
     * Branches on the holder class rather than on the view type, so each branch only sees holders
     * made for that layout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            ViewHolder holder1= (ViewHolder) holder;
            // The name comes from the bean one index before this position, matching the offset
            // used in getItemViewType.
            holder1.city_name.setText(lists.get(position-1).name);
            holder1.city_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("onClick",lists.get(position-1).name+"/position :"+position);
                    // Result code 1 with the "city" extra is what the caller receives, and
                    // finishing right after closes the picker.
                    activity.setResult(1,new Intent().putExtra("city",lists.get(position-1).name));
                    activity.finish();
                }
            });
        }else if (holder instanceof PinViewHolder){
            // Shows the first character of pys from the bean at this position; an empty pys makes
            // substring throw StringIndexOutOfBoundsException.
            String text = lists.get(position).pys.substring(0, 1);
            ((PinViewHolder)holder).city_tip.setText(text);
        }else if(holder instanceof CityHeadViewHolder){
            final CityHeadViewHolder cityHeadViewHolder = (CityHeadViewHolder) holder;
            // A new HotCityAdapter is built on every bind of the header, so the grid shows the
            // strings list as it stands at that time.
            final HotCityAdapter hotCityAdapter=new HotCityAdapter(activity,strings);
            cityHeadViewHolder.hotCityGrid.setAdapter(hotCityAdapter);
            // The label shows BaseApplication's stored city name, and the click below returns
            // whatever text the label holds when tapped.
            cityHeadViewHolder.currentLocation.setText(BaseApplication.getCityName());
            cityHeadViewHolder.currentLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.setResult(1,new Intent().putExtra("city",cityHeadViewHolder.currentLocation.getText().toString()));
                    activity.finish();
                }
            });
        }

    }
    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header.
        return lists.size() + 1;
    }
    /**
     * With bean types [1, 0]: position 0 gives 0 (header), position 1 gives 1 + 1 = 2 (pinned
     * row), position 2 gives 0 + 1 = 1 (city row).
     */
    @Override
    public int getItemViewType(int position) {
        // position 0 is the header; other rows take the type of the previous city entry, shifted by one
        return position==0?0:((lists.get(position-1).type)+1);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView city_name;

        ViewHolder(View view) {
            super(view);
            city_name=(TextView) view.findViewById(R.id.city_name);
        }
    }
    class PinViewHolder extends RecyclerView.ViewHolder {
        TextView city_tip;

        PinViewHolder(View view) {
            super(view);
            city_tip=(TextView) view.findViewById(R.id.city_tip);
        }
    }
    class CityHeadViewHolder extends RecyclerView.ViewHolder{
        TextView currentLocation;
        MyGridView hotCityGrid;
        CityHeadViewHolder(View view) {
            super(view);
            currentLocation=(TextView)view.findViewById(R.id.current_location);
            hotCityGrid=(MyGridView) view.findViewById(R.id.hot_city_grid);
            // Spacing goes through the scaling helper's getSize, so 18 and 30 are scaled to the
            // screen before the int cast.
            hotCityGrid.setVerticalSpacing((int) ScaleScreenHelperFactory.getInstance().getSize(18));
            hotCityGrid.setHorizontalSpacing((int) ScaleScreenHelperFactory.getInstance().getSize(30));
            // The selector drawable comes from the colour resource tm.
            hotCityGrid.setSelector(activity.getResources().getDrawable(R.color.tm));
        }
    }


}
