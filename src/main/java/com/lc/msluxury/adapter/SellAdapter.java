/*
 * Feeds a RecyclerView with one header row followed by one collapsible guide row for each entry of
 * a SellGuideBean's data list. getItemViewType makes position 0 type 0 and all other positions
 * type 1; onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, reading
 * entry position - 1 for guide rows. The header shows the bean's advertisement image, opens an
 * advice dialog with the bean's phone number, and submits a typed phone number through CSetMobile
 * before opening SellMessageActivity. The bean, its list and the activity are set once in the
 * constructor and shared by every bind and listener.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.SellMessageActivity;
import com.lc.msluxury.bean.SellGuideBean;
import com.lc.msluxury.conn.CSetMobile;
import com.lc.msluxury.dialog.FreeAdviceDialog;
import com.lc.msluxury.utils.StringUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.List;

public class SellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private SellGuideBean bean;
    /**
     * Guide entries. Guide row n reads entry n - 1, and the size of this list sets the item count.
     */
    private List<SellGuideBean.DataBean> lists;
    private Activity activity;

    /**
     * The data list is fetched from the bean only here. The activity supplies the inflater and is
     * also the context for dialogs, toasts and intents.
     */
    public SellAdapter(Activity activity, SellGuideBean bean) {
        this.bean = bean;
        lists = this.bean.getData();
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }


    /**
     * Type 0 gets the header layout and type 1 the guide layout. Each is inflated without a parent
     * and passed through the scale helper's loadView before being wrapped, and the holder's
     * constructor binds its fields.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        View view;
        switch (viewType) {
            case 0:
                view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.head_fragment_sell, null));
                holder = new HeadHolder(view);
                break;
            case 1:
                view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_sell_guide, null));
                holder = new ViewHolder(view);
                break;
        }

        return holder;
    }


    /**
     * Dispatches on the same type test that onCreateViewHolder used, so the cast matches the
     * holder created for this position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 0:
                final HeadHolder headHolder = (HeadHolder) holder;
                Log.e("image","http://www.shop.example/uploads/"+bean.getAdvertisement());
                // The banner address is the uploads path joined with the bean's advertisement
                // name.
                headHolder.sellBanner.setImageURI("http://www.shop.example/uploads/"+bean.getAdvertisement());

                headHolder.free.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new FreeAdviceDialog(activity,bean.getTel()).show();
                    }
                });

                // The field is read when the button is clicked and checked locally first, so a
                // request goes out only for a number that StringUtils.isPhoneNum accepts.
                headHolder.submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final String phone = headHolder.sellPhone.getText().toString();

                        if (StringUtils.isPhoneNum(phone)) {

                            // On success the server returns an id in s, which is passed on with
                            // the number to the next screen; on failure the message is shown and
                            // the field keeps its text.
                            new CSetMobile(phone, new AsyCallBack<String>() {
                                @Override
                                public void onSuccess(String toast, int type, String s) throws Exception {

                                    Intent intent = new Intent(activity, SellMessageActivity.class);
                                    intent.putExtra("mobile",phone);
                                    intent.putExtra("id",s);
                                    activity.startActivity(intent);
                                    // The field is cleared only after the next screen has been
                                    // started, so returning to this list shows an empty field.
                                    headHolder.sellPhone.setText("");
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    UtilToast.show(activity, toast);
                                }
                            }).execute(activity);

                        }else {
                            // A rejected number sends no request and leaves the typed text in
                            // place.
                            UtilToast.show(activity,activity.getResources().getString(R.string.true_phone_num));
                        }

                    }
                });

                break;
            case 1:
                final ViewHolder viewHolder = (ViewHolder) holder;

                // A new listener is attached on every bind, replacing the previous one, so a
                // recycled holder toggles its own current views. Each bind starts collapsed.
                viewHolder.guideDetail.setVisibility(View.GONE);
                viewHolder.guideArrow.setImageResource(R.mipmap.arrow_down);
                viewHolder.guideTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expanded state lives only in the view's visibility, reset on each bind.
                        if (viewHolder.guideDetail.getVisibility() == View.VISIBLE) {
                            viewHolder.guideDetail.setVisibility(View.GONE);
                            viewHolder.guideArrow.setImageResource(R.mipmap.arrow_down);
                        }else {
                            viewHolder.guideDetail.setVisibility(View.VISIBLE);
                            viewHolder.guideArrow.setImageResource(R.mipmap.arrow_up);
                        }
                    }
                });

                // Position 1 shows entry 0; with three entries, positions 1 to 3 read indices 0 to
                // 2. The detail URL is the interfaces path followed by the entry's info value, and
                // it loads on every bind even while the detail is hidden.
                viewHolder.titleText.setText(lists.get(position - 1).getTitle());
                viewHolder.guideDetail.loadUrl("http://www.shop.example/index.php/interfaces/"+lists.get(position-1).getInfo());
                break;
        }
    }

    /**
     * Only position 0 is the header, so the header appears once and every later row is a guide
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (position == 0) {
            viewType = 0;
        }else
            viewType = 1;
        return viewType;
    }


    /**
     * Adds one row for the header: three entries give four items, and an empty list still shows
     * the header alone.
     */
    @Override
    public int getItemCount() {
        return lists.size() + 1;
    }


    /**
     * Holder for the single header row. Its fields are filled by ButterKnife.bind in the
     * constructor before onBindViewHolder uses them.
     */
    class HeadHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sell_banner)
        SimpleDraweeView sellBanner;
        @Bind(R.id.sell_phone)
        EditText sellPhone;
        @Bind(R.id.submit)
        Button submit;
        @Bind(R.id.free)
        TextView free;

        HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Holder for one guide row. The title area is the tap target that shows or hides the web view
     * below it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title_text)
        TextView titleText;
        @Bind(R.id.guide_arrow)
        ImageView guideArrow;
        @Bind(R.id.guide_title)
        RelativeLayout guideTitle;
        @Bind(R.id.guide_detail)
        WebView guideDetail;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
