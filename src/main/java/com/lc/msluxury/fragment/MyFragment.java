/*
 * Shows the account tab: a logged-out panel with login and register buttons, or a logged-in panel
 * with avatar and nickname, plus rows that each open an account screen. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView. onResume picks the panel from the
 * stored UID each time the fragment resumes. onClick lets login and register through, but every
 * other row needs a non-empty UID.
 */
package com.lc.msluxury.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.AddressActivity;
import com.lc.msluxury.activity.LoginActivity;
import com.lc.msluxury.activity.MyCollectActivity;
import com.lc.msluxury.activity.MyIntegralActivity;
import com.lc.msluxury.activity.MyOrderActivity;
import com.lc.msluxury.activity.MySalesActivity;
import com.lc.msluxury.activity.MyYHQActivity;
import com.lc.msluxury.activity.PersonalActivity;
import com.lc.msluxury.activity.QRCodeActivity;
import com.lc.msluxury.activity.RegisterActivity;
import com.lc.msluxury.activity.SettingsActivity;
import com.lc.msluxury.activity.ShopCartActivity;
import com.fenrilio.helper.fragment.AppFragment;
import com.fenrilio.helper.util.UtilToast;

public class MyFragment extends AppFragment {

    /**
     * The fields are package-private so MyFragment$$ViewBinder in this package can assign them;
     * they are null before bind and after unbind.
     */
    @Bind(R.id.settings)
    RelativeLayout settings;
    @Bind(R.id.avatar)
    SimpleDraweeView avatar;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.my_sell)
    LinearLayout mySell;
    @Bind(R.id.my_shop_cart)
    LinearLayout myShopCart;
    @Bind(R.id.my_collect)
    LinearLayout myCollect;
    @Bind(R.id.my_order)
    RelativeLayout myOrder;
    @Bind(R.id.address)
    RelativeLayout address;
    @Bind(R.id.personal)
    RelativeLayout personal;
    @Bind(R.id.settings_text)
    TextView settingsText;
    /**
     * out and in are the two panels isLogin toggles; it shows one and hides the other.
     */
    @Bind(R.id.out)
    LinearLayout out;
    @Bind(R.id.in)
    LinearLayout in;
    @Bind(R.id.my_login)
    Button myLogin;
    @Bind(R.id.my_register)
    Button myRegister;
    @Bind(R.id.QR_code)
    RelativeLayout QRCode;
    @Bind(R.id.integral)
    RelativeLayout integral;
    @Bind(R.id.my_yhq)
    RelativeLayout MyYhq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // This must happen before onResume's isLogin, which reads out, in, avatar and userName.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.settings, R.id.my_sell, R.id.my_shop_cart, R.id.my_collect, R.id.my_order, R.id.address, R.id.personal, R.id.in, R.id.my_login, R.id.my_register, R.id.QR_code, R.id.integral, R.id.my_yhq})
    public void onClick(View view) {
        // Register and login are handled first and skip the UID check.
        if (view.getId() == R.id.my_register) {
            startVerifyActivity(RegisterActivity.class);
            return;
        } else if (view.getId() == R.id.my_login) {
            startVerifyActivity(LoginActivity.class);
            return;
        } else {
            // Every other id needs a stored UID; when it is empty, a toast prompt appears and no
            // screen starts.
            if (BaseApplication.basePreferences.getUID().equals("")) {
                UtilToast.show(getActivity(),"请先登录");
                return;
            }
        }

        switch (view.getId()) {
            case R.id.settings:
                startVerifyActivity(SettingsActivity.class);
                break;
            case R.id.my_sell:
                startVerifyActivity(MySalesActivity.class);
                break;
            case R.id.my_shop_cart:
                startVerifyActivity(ShopCartActivity.class);
                break;
            case R.id.my_collect:
                startVerifyActivity(MyCollectActivity.class);
                break;
            case R.id.my_order:
                startVerifyActivity(MyOrderActivity.class);
                break;
            case R.id.address:
                // Address is the only entry here that passes an extra, with "type" set to "2".
                startVerifyActivity(AddressActivity.class, new Intent().putExtra("type", "2"));
                break;
            case R.id.personal:
            // The profile row and the logged-in panel both open PersonalActivity.
            case R.id.in:
                startVerifyActivity(PersonalActivity.class);
                break;
            case R.id.my_login:
                startVerifyActivity(LoginActivity.class);
                break;

            case R.id.QR_code:
                startVerifyActivity(QRCodeActivity.class);
                break;

            case R.id.integral:
                startVerifyActivity(MyIntegralActivity.class);
                break;

            case R.id.my_yhq:
                startVerifyActivity(MyYHQActivity.class);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so nothing may touch them after the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the login or profile screens redraws the panel
        // from the latest stored UID, avatar and nickname.
        isLogin();
    }

    private void isLogin() {
        if (BaseApplication.basePreferences.getUID().equals("")) {
            out.setVisibility(View.VISIBLE);
            in.setVisibility(View.GONE);
        } else {
            out.setVisibility(View.GONE);
            in.setVisibility(View.VISIBLE);
            // The stored avatar string goes straight to the Fresco view, which loads that URI.
            avatar.setImageURI(BaseApplication.basePreferences.getAVATAR());
            // An empty stored nickname shows a fixed placeholder text instead.
            if (BaseApplication.basePreferences.getNICKNAME().equals("")) {
                userName.setText("未设置昵称");
            } else {
                userName.setText(BaseApplication.basePreferences.getNICKNAME());
            }
        }
    }
}
