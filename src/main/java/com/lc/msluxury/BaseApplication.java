package com.lc.msluxury;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.fenrilio.helper.app.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app: holds the preferences, keeps the open activities so screens can close others, and
 * locates the device once at start (again after the location permission is granted); the city
 * found is stored as the current city.
 */
public class BaseApplication extends AppApplication {

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication INSTANCE;

    public static BasePreferences basePreferences;

    public static AMapLocationClient mLocationClient;

    /**
     * Open activities, oldest first.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        Fresco.initialize(this);
        basePreferences = new BasePreferences(this, "msluxury");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });

        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only a fix with error code 0 and a non-empty city is stored; any other result
                // leaves the stored city as it was.
                if (aMapLocation.getErrorCode() == 0 && !aMapLocation.getCity().equals("")) {
                    basePreferences.setCURRENT_CITYNAME(aMapLocation.getCity());
                } else {
                    Log.e("location", aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                }
            }
        });
        mLocationClient.startLocation();
    }

    /**
     * The current city: the one last located (or stored), "" when none is known yet.
     */
    public static String getCityName() {
        return basePreferences.getCURRENT_CITYNAME();
    }

    /**
     * Finishes every open activity of the given classes.
     */
    public void finishActivity(Class<?>... classes) {
        // Goes over a copy, so the list can change while activities are finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            for (Class<?> c : classes) {
                // Exact class match: subclasses of a given class are left open.
                if (activity.getClass() == c && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Whether an activity of this class is open (and not finishing).
     */
    public boolean hasActivity(Class<?> c) {
        for (Activity activity : activities) {
            // Exact class match, as in finishActivity.
            if (activity.getClass() == c && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
