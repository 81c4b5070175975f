/*
 * Feeds a RecyclerView with one service header followed by one collapsible guide row for each
 * entry of a SellGuideBean's data list. Position 0 is type 0 and every later position is type 1,
 * which picks both the inflated layout and how onBindViewHolder fills it. Guide rows read entry
 * position - 1. The header shows the bean's advertisement image, opens an advice dialog with the
 * bean's phone number, and submits a validated phone number through FSetMobile before opening
 * FinancialMessageActivity. The constructor captures the activity and the bean's list once for all
 * later binds and listeners.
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
import com.lc.msluxury.activity.FinancialMessageActivity;
import com.lc.msluxury.bean.SellGuideBean;
import com.lc.msluxury.conn.FSetMobile;
import com.lc.msluxury.dialog.FreeAdviceDialog;
import com.lc.msluxury.utils.StringUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.List;

public class SellAdapter02 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private SellGuideBean bean;
    /**
     * Guide entries, read by index position - 1. The size of this list plus one gives the item
     * count.
     */
    private List<SellGuideBean.DataBean> lists;
    private Activity activity;

    /**
     * The list is taken from the bean here only once. The activity provides the inflater and
     * serves as context for dialogs, toasts and started screens.
     */
    public SellAdapter02(Activity activity, SellGuideBean bean) {
        this.bean = bean;
        lists = this.bean.getData();
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }


    /**
     * The header uses head_service, while guide rows reuse item_sell_guide. Each inflated layout
     * passes through the scale helper's loadView before its holder binds fields in its
     * constructor.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        View view;
        switch (viewType) {
            case 0:
                view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.head_service, null));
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
     * Calls getItemViewType again so that each branch casts to the holder type onCreateViewHolder
     * made for that position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 0:
                final HeadHolder headHolder = (HeadHolder) holder;
                Log.e("image","http://www.shop.example/uploads/"+bean.getAdvertisement());
                // The image address is the uploads path joined with the bean's advertisement name.
                headHolder.serviceBanner.setImageURI("http://www.shop.example/uploads/"+bean.getAdvertisement());

                headHolder.free.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new FreeAdviceDialog(activity,bean.getTel()).show();
                    }
                });

                // The text is read at click time and must pass StringUtils.isPhoneNum before
                // FSetMobile is created and executed with the activity.
                headHolder.submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final String phone = headHolder.servicePhone.getText().toString();

                        if (StringUtils.isPhoneNum(phone)) {

                            // On success, number and the returned id s go to
                            // FinancialMessageActivity; failure shows the message and leaves the
                            // text for a retry.
                            new FSetMobile(phone, new AsyCallBack<String>() {
                                @Override
                                public void onSuccess(String toast, int type, String s) throws Exception {

                                    Intent intent = new Intent(activity, FinancialMessageActivity.class);
                                    intent.putExtra("mobile",phone);
                                    intent.putExtra("id",s);
                                    activity.startActivity(intent);
                                    // The field is emptied only after the next screen has been
                                    // started, so the header comes back blank.
                                    headHolder.servicePhone.setText("");
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    UtilToast.show(activity, toast);
                                }
                            }).execute(activity);

                        }else {
                            // An invalid number sends no request; a toast asks for a valid number
                            // and the text stays.
                            UtilToast.show(activity,activity.getResources().getString(R.string.true_phone_num));
                        }

                    }
                });

                break;
            case 1:
                final ViewHolder viewHolder = (ViewHolder) holder;

                // Rebinding replaces the listener; expanded state is held only in the web view's
                // visibility, collapsed again on each bind.
                viewHolder.guideDetail.setVisibility(View.GONE);
                viewHolder.guideArrow.setImageResource(R.mipmap.arrow_down);
                viewHolder.guideTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.guideDetail.getVisibility() == View.VISIBLE) {
                            viewHolder.guideDetail.setVisibility(View.GONE);
                            viewHolder.guideArrow.setImageResource(R.mipmap.arrow_down);
                        }else {
                            viewHolder.guideDetail.setVisibility(View.VISIBLE);
                            viewHolder.guideArrow.setImageResource(R.mipmap.arrow_up);
                        }
                    }
                });

                // Row positions are offset by the header: position 1 uses entry 0, and with two
                // entries position 2 uses entry 1. The web view loads the interfaces path plus the
                // entry's info on every bind, even while it is hidden.
                viewHolder.titleText.setText(lists.get(position - 1).getTitle());
                Log.e("service","http://www.shop.example/index.php/interfaces/"+lists.get(position-1).getInfo());
                viewHolder.guideDetail.loadUrl("http://www.shop.example/index.php/interfaces/"+lists.get(position-1).getInfo());
                break;
        }
    }

    /**
     * Position 0 is the header and every other position is a guide row.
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
     * Three entries give four rows, and an empty list leaves only the header.
     */
    @Override
    public int getItemCount() {
        return lists.size() + 1;
    }


    /**
     * Header holder whose fields are bound by ButterKnife when it is constructed, before any bind
     * reads them.
     */
    class HeadHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.service_banner)
        SimpleDraweeView serviceBanner;
        @Bind(R.id.service_phone)
        EditText servicePhone;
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
     * Guide-row holder whose title area toggles the web view and swaps the arrow between down and
     * up.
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
