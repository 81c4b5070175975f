/*
 * Shows a swipeable intro built from a server-provided list of image names, then moves on to
 * MainActivity. Each name becomes one pager page with a skip control. Leaving through the skip
 * control, by swiping past the last page, or because no pages were built, always saves the
 * guide-seen flag, starts MainActivity and finishes this screen.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.adapter.ViewPagerAdapter;
import com.lc.msluxury.conn.GuideAsyGet;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.guide_pager)
    ViewPager guidePager;
    /**
     * Holds one inflated page per image name. It is also the signal onEnd uses to decide whether
     * anything was shown.
     */
    private List<View> viewList = new ArrayList<>();
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        GuideAsyGet guideAsyGet = new GuideAsyGet(new AsyCallBack<List<String>>() {
            @Override
            public void onSuccess(String toast, int type, List<String> strings) throws Exception {
                // The pages keep the order of the server's list. Each image URI is a fixed upload
                // base followed by the name.
                for (int i = 0; i < strings.size(); i++) {
                    View guideView = ScaleScreenHelperFactory.getInstance().
                            loadView((ViewGroup) getLayoutInflater().inflate(R.layout.guide_pager, null));
                    SimpleDraweeView guide_img = (SimpleDraweeView) guideView.findViewById(R.id.guide_img);
                    guide_img.setImageURI("http://www.shop.example/uploads/" + strings.get(i));
                    // Every page has its own skip control. All of them do the same thing as the
                    // automatic exit paths.
                    guideView.findViewById(R.id.do_jump).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BaseApplication.basePreferences.saveIsGuide(true);
                            startVerifyActivity(MainActivity.class);
                            finish();
                        }
                    });
                    viewList.add(guideView);
                }
                guidePager.setAdapter(new ViewPagerAdapter(viewList));
                //获取viewpager的边缘类
                try {
                    // The pager's private edge-effect fields are read by reflection, because there
                    // is no public access to them. If the lookup throws, rightEdge stays null and
                    // the swipe-past-end exit below never fires, which leaves only the skip
                    // control.
                    Field mLeftEdge = guidePager.getClass().getDeclaredField("mLeftEdge");
                    Field mRightEdge = guidePager.getClass().getDeclaredField("mRightEdge");
                    if (mLeftEdge != null && mRightEdge != null) {
                        mLeftEdge.setAccessible(true);
                        mRightEdge.setAccessible(true);
                        leftEdge = (EdgeEffectCompat) mLeftEdge.get(guidePager);
                        rightEdge = (EdgeEffectCompat) mRightEdge.get(guidePager);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // An unfinished right edge effect at a scroll-state change means the user
                        // is overscrolling past the last page, which is treated as finishing the
                        // guide.
                        if (rightEdge!=null&&!rightEdge.isFinished()) {
                            BaseApplication.basePreferences.saveIsGuide(true);
                            startVerifyActivity(MainActivity.class);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                // No pages means either an empty list or a failed request, since onFail does
                // nothing. In both cases the guide is skipped straight to MainActivity so the user
                // is not left on a blank pager.
                if (viewList.size()==0){
                    BaseApplication.basePreferences.saveIsGuide(true);
                    startVerifyActivity(MainActivity.class);
                    finish();
                }
            }
        });
        guideAsyGet.execute(this,false);
    }


}
