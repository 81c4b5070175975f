/*
 * Shows a list of address records in a RecyclerView and turns taps on each row into server
 * requests or screen changes. onCreateViewHolder inflates and scales the row layout.
 * onBindViewHolder fills the texts and the default checkbox, then creates a CustomListener that
 * registers itself on the row's views. The listener sets the default address or deletes one
 * through asynchronous requests, opens the edit screen for a result, or, when type is "1", returns
 * the tapped address to the calling activity and finishes it. Subclasses supply refresh, which
 * runs after a successful default change or delete.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.AddAddressActivity;
import com.lc.msluxury.bean.AddressBean;
import com.lc.msluxury.conn.AddressDelAsyGet;
import com.lc.msluxury.conn.SetDefaultAddAsyGet;
import com.lc.msluxury.dialog.V7Dialog;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.List;

public abstract class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater layoutInflater;
    /**
     * The caller's list object, held by reference; rows and listeners read it by index, and a
     * successful delete removes from it.
     */
    private List<AddressBean.DataBeanX.DataBean> lists;
    private Activity activity;
    /**
     * Mode flag checked only in the row-body click: just the value "1" makes a tapped row return
     * its address.
     */
    private String type;

    public AddressAdapter(String type, Activity activity, List<AddressBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        this.type = type;
        // The activity must not be null, since its inflater is taken here and it later hosts
        // dialogs, toasts and results.
        layoutInflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The item_address root must be a ViewGroup for this cast; the scale helper's returned
        // view becomes the row.
        View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_address, null));
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holders = (ViewHolder) holder;
        holders.userName.setText(lists.get(position).getName());
        holders.phoneNum.setText(lists.get(position).getMobile());
        // Region and address are joined with no separator, so region "AB" and address "12" show
        // "AB12".
        holders.textAddress.setText(lists.get(position).getRegion() +
                lists.get(position).getAddress());
        // The flag is compared as a string, and only "1" checks the box. The else branch matters
        // because recycled holders keep the previous row's check state.
        if (lists.get(position).getIs_default().equals("1")) {
            holders.defaultCheck.setChecked(true);
        } else {
            holders.defaultCheck.setChecked(false);
        }
        // The listener registers itself on the row's views in its constructor
        new CustomListener(position, holders.defaultBtn, holders.compileBtn, holders.deleteBtn, holders.defaultCheck, holders.layoutAddress);
    }

    /**
     * The row count follows the shared list directly; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.phone_num)
        TextView phoneNum;
        @Bind(R.id.text_address)
        TextView textAddress;
        @Bind(R.id.default_check)
        CheckBox defaultCheck;
        @Bind(R.id.default_add)
        TextView defaultAdd;
        @Bind(R.id.default_btn)
        LinearLayout defaultBtn;
        @Bind(R.id.compile_btn)
        LinearLayout compileBtn;
        @Bind(R.id.delete_btn)
        LinearLayout deleteBtn;
        @Bind(R.id.layout_address)
        LinearLayout layoutAddress;

        /**
         * Binding in the constructor means every field is set before onBindViewHolder first uses
         * the holder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * One instance is created per bind and keeps the position from that bind. Rebinding a recycled
     * row replaces the click listeners with a new instance for the new position.
     */
    private class CustomListener implements View.OnClickListener {
        LinearLayout defaultBtn;
        LinearLayout compileBtn;
        LinearLayout deleteBtn;
        int position;
        CheckBox checkBox;
        LinearLayout layoutAddress;

        public CustomListener(int position, LinearLayout defaultBtn, LinearLayout compileBtn, LinearLayout deleteBtn, CheckBox checkBox, LinearLayout layoutAddress) {
            this.defaultBtn = defaultBtn;
            this.compileBtn = compileBtn;
            this.deleteBtn = deleteBtn;
            this.position = position;
            this.checkBox = checkBox;
            this.layoutAddress = layoutAddress;
            // The checkbox only displays the server's default flag; taps change the default
            // through defaultBtn and a reload instead.
            this.checkBox.setClickable(false);
            // One listener serves four views, and onClick tells them apart by view id.
            this.defaultBtn.setOnClickListener(this);
            this.compileBtn.setOnClickListener(this);
            this.deleteBtn.setOnClickListener(this);
            this.layoutAddress.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.default_check:
                case R.id.default_btn:
                    Log.e("onClick", "default_btn" + position);
                    // Sends the user's uid and the row's address id. On success refresh reloads
                    // the list, so the check moves to the new default; on failure the server's
                    // message is shown and nothing changes locally.
                    new SetDefaultAddAsyGet(BaseApplication.basePreferences.getUID(),
                            lists.get(position).getId(), new AsyCallBack<String>() {

                        @Override
                        public void onSuccess(String toast, int type, String s) throws Exception {
                            refresh();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            UtilToast.show(activity, toast);
                        }

                    }).execute(activity);
                    break;
                case R.id.compile_btn:
                    Log.e("onClick", "compile_btn" + position);
                    // The row's fields go along so AddAddressActivity can fill its form for
                    // editing; request code 100 marks this answer in the activity's
                    // onActivityResult.
                    Intent intent = new Intent(activity, AddAddressActivity.class);
                    intent.putExtra("name", lists.get(position).getName());
                    intent.putExtra("phone", lists.get(position).getMobile());
                    intent.putExtra("region", lists.get(position).getRegion());
                    intent.putExtra("address", lists.get(position).getAddress());
                    intent.putExtra("is_default", lists.get(position).getIs_default());
                    intent.putExtra("add_id", lists.get(position).getId());
                    activity.startActivityForResult(intent, 100);
                    break;
                case R.id.delete_btn:
                    Log.e("onClick", "delete_btn" + position);
                    // The tapped row is taken now: another delete may shrink or reload the list
                    // before the confirm or the answer, and position would then point elsewhere.
                    final AddressBean.DataBeanX.DataBean address = lists.get(position);
                    // The delete request is sent only from the positive button, so dismissing the
                    // dialog sends nothing.
                    V7Dialog.DialogFactory(activity, "温馨提示", "确认要删除该地址吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new AddressDelAsyGet(BaseApplication.basePreferences.getUID(),
                                            address.getId(), new AsyCallBack<String>() {
                                        @Override
                                        public void onSuccess(String toast, int type, String s) throws Exception {
                                            // The row taken at the tap is removed wherever it
                                            // stands now (nothing, if a reload replaced it),
                                            // before notifying and before refresh reloads the data.
                                            lists.remove(address);
                                            // Notifying after the removal makes the list drop the
                                            // row before refresh brings new data.
                                            notifyDataSetChanged();
                                            UtilToast.show(activity, "删除成功");
                                            refresh();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            UtilToast.show(activity, toast);
                                        }

                                    }).execute(activity);
                                }
                            })
                            .show();
                    break;
                case R.id.layout_address:
                    // Outside mode "1", tapping the row body does nothing. The returned "address"
                    // joins region and address the same way the row text does, and result code 200
                    // goes back to the caller.
                    if (type.equals("1")) {
                        Intent intentback = new Intent();
                        intentback.putExtra("name", lists.get(position).getName());
                        intentback.putExtra("mobile", lists.get(position).getMobile());
                        intentback.putExtra("address", lists.get(position).getRegion() + lists.get(position).getAddress());
                        activity.setResult(200, intentback);
                        activity.finish();
                    }
                    break;
            }
        }
    }

    /**
     * Called after a successful set-default or delete; implementations are expected to reload the
     * address data behind this adapter.
     */
    protected abstract void refresh();
}
