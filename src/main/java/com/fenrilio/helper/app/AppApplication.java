package com.fenrilio.helper.app;

import android.app.Application;

/**
 * Base application of the apps built on this helper library.
 */
public class AppApplication extends Application {
}
