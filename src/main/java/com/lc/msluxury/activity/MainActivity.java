/*
 * Hosts the app's four tab fragments and the bottom navigation bar that switches between them,
 * plus a button that opens the customer-service screen. onCreate binds the views, shows the home
 * tab, publishes a static listener that other code uses to change tabs, and asks the server
 * whether a newer version exists. onClick is the single switch point: it resets every tab's icon
 * and colour, hides every fragment that has been created, then creates the chosen fragment on
 * first use or shows it. Fragments are kept in fields after creation, so changing tabs hides and
 * shows them rather than rebuilding them. The back key must be pressed twice within two seconds to
 * exit.
 */
package com.lc.msluxury.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.conn.EditionAsyGet;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.fragment.BuyFragment;
import com.lc.msluxury.fragment.HomeFragment;
import com.lc.msluxury.fragment.MyFragment;
import com.lc.msluxury.fragment.SellFragment;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilApp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 功      能：首页面
 */

public class MainActivity extends BaseActivity {

    @Bind(R.id.main_content)
    FrameLayout mainContent;
    @Bind(R.id.home_fragment)
    LinearLayout home;
    @Bind(R.id.buy_fragment)
    LinearLayout buy;
    @Bind(R.id.sell_fragment)
    LinearLayout sell;
    @Bind(R.id.my_fragment)
    LinearLayout my;
    @Bind(R.id.contact_service)
    LinearLayout contactService;

    /**
     * Each fragment field stays null until its tab is first selected, and hideFragment and the
     * listener rely on that null check.
     */
    HomeFragment homeFragment;
    BuyFragment buyFragment;
    SellFragment sellFragment;
    MyFragment myFragment;

    FragmentManager fragmentManager;
    /**
     * Static so fragments can switch tabs without holding the activity; it is reassigned on every
     * onCreate and always points to the latest instance.
     */
    public static OnFragmentChangeListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before onClick(home) below, which reads the bound layouts, and
        // fragmentManager must be set before that call as well.
        ButterKnife.bind(this);
        // 获取Fragment布局管理器
        fragmentManager = getFragmentManager();
        // 初始化布局
        onClick(home);
        Log.e("getCity",BaseApplication.getCityName());

        // Each callback goes through onClick with the same tab view a user would tap, so
        // highlighting and fragment visibility stay consistent with manual navigation.
        listener = new OnFragmentChangeListener() {
            @Override
            public void onFragmentToSell() {
                onClick(sell);
            }

            @Override
            public void onFragmentToBuy() {
                onClick(buy);
            }

            @Override
            public void onFragmentToBuyToType(int position) {
                // onClick(buy) creates buyFragment if needed, so the null check only guards
                // against the switch having taken another path.
                onClick(buy);
                if (buyFragment!=null){
                    buyFragment.setCurrentItem(position);
                }
            }
        };

        CheckVersion();
    }

    private void CheckVersion() {
        // Sends the installed version code; onSuccess receives the download address as its third
        // argument and offers to open it in a browser via ACTION_VIEW. On failure nothing is shown
        // to the user.
        new EditionAsyGet(UtilApp.versionCode(MainActivity.this), new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, final String url) throws Exception {
                V7Dialog.DialogFactory(activity,"温馨提示","发现新版本,请及时更新!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Uri uri = Uri.parse(url);
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    }
                }).show();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {

            }
        }).execute(MainActivity.this);
    }

    @OnClick({R.id.home_fragment, R.id.buy_fragment, R.id.sell_fragment, R.id.my_fragment, R.id.contact_service})
    public void onClick(View view) {
        // 联系客服，特殊处理
        if (view.getId() == R.id.contact_service) {
            startVerifyActivity(ServiceActivity.class);
            return;
        }
        // 初始化底部导航栏
        isInitNavigationBar(view.getId(), R.id.home_fragment, R.id.buy_fragment, R.id.sell_fragment,
                R.id.my_fragment);
        // 初始化布局(先隐藏Fragmen再去显示)
        hideFragment(fragmentManager.beginTransaction(), homeFragment);
        hideFragment(fragmentManager.beginTransaction(), buyFragment);
        hideFragment(fragmentManager.beginTransaction(), sellFragment);
        hideFragment(fragmentManager.beginTransaction(), myFragment);
        // beginTransaction开启1个新的Fragment事务(transaction)
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 显示选中的Fragment
        switch (view.getId()) {
            case R.id.home_fragment:
                setItem(home, R.mipmap.main_home_1, R.color.subject_text_color);
                if (homeFragment == null) {
                    transaction.add(R.id.main_content, homeFragment = new HomeFragment()).commitAllowingStateLoss();
                } else {
                    transaction.show(homeFragment).commitAllowingStateLoss();
                }
                break;
            case R.id.buy_fragment:
                setItem(buy, R.mipmap.main_buy_1, R.color.subject_text_color);
                if (buyFragment == null) {
                    transaction.add(R.id.main_content, buyFragment = new BuyFragment()).commitAllowingStateLoss();
                } else {
                    transaction.show(buyFragment).commitAllowingStateLoss();
                }
                break;
            case R.id.sell_fragment:
                setItem(sell, R.mipmap.main_sell_1, R.color.subject_text_color);
                if (sellFragment == null) {
                    transaction.add(R.id.main_content, sellFragment = new SellFragment()).commitAllowingStateLoss();
                } else {
                    transaction.show(sellFragment).commitAllowingStateLoss();
                }
                // Runs on every selection of the sell tab, not only the first, so its data is
                // reloaded each time the tab is shown.
                sellFragment.initData();
                break;
            case R.id.my_fragment:
                setItem(my, R.mipmap.main_my_1, R.color.subject_text_color);
                if (myFragment == null) {
                    transaction.add(R.id.main_content, myFragment = new MyFragment()).commitAllowingStateLoss();
                } else {
                    transaction.show(myFragment).commitAllowingStateLoss();
                }
                break;
        }
    }

    /**
     * 隐藏Fragment
     *
     * @param fragment
     */
    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        // Fragments never created are skipped, since hide needs an added fragment.
        if (null != fragment) {
            transaction.hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 初始化底部导航栏
     *
     * @param id
     */
    public void isInitNavigationBar(int id, int... type) {
        // Resets all four tabs to the unselected icon and colour whenever id is one of the given
        // ids. The ids are distinct, so the reset runs at most once; an id not in the list leaves
        // the bar unchanged.
        for (int i = 0; i < type.length; i++) {
            if (id == type[i]) {
                setItem(home, R.mipmap.main_home, R.color.title_text_color);
                setItem(buy, R.mipmap.main_buy, R.color.title_text_color);
                setItem(sell, R.mipmap.main_sell, R.color.title_text_color);
                setItem(my, R.mipmap.main_my, R.color.title_text_color);
            }
        }
    }

    /**
     * 设置底部导航栏数据
     *
     * @param linearLayout
     * @param drawable
     * @param color
     */
    public void setItem(LinearLayout linearLayout, int drawable, int color) {
        // Assumes the first child of each tab layout is an ImageView and the second a TextView;
        // any other layout order fails with a ClassCastException.
        ImageView imageView = (ImageView) linearLayout.getChildAt(0);
        imageView.setImageResource(drawable);
        TextView textView = (TextView) linearLayout.getChildAt(1);
        textView.setTextColor(getResources().getColor(color));
    }

    @Override
    public void onBackPressed() {
        exitBy2Click();
    }

    /**
     * Static, so the double-press window is shared by every instance of this activity.
     */
    private static Boolean isExit = false;

    /**
     * 实现按两次返回键的退出
     */
    private void exitBy2Click() {
        Timer tExit = null;
        // Example: a press at 0 s sets the flag and shows the toast. A second press at 1.5 s
        // finishes and ends the process. A press at 2.5 s finds the flag already cleared by the
        // timer and counts as a first press again.
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            tExit = new Timer();
            // The Timer task runs on a background thread after 2000 ms, and its only effect is to
            // clear the flag.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);

        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * The operations fragments use through MainActivity.listener; onFragmentToBuyToType also
     * selects a page inside the buy fragment by position.
     */
    public interface OnFragmentChangeListener {
        public void onFragmentToSell();
        public void onFragmentToBuy();
        public void onFragmentToBuyToType(int position);

    }
}
