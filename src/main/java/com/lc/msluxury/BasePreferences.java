/*
 * Keeps the signed-in user's profile fields and a guide flag in a named preferences store. It does
 * this through the putString, getString, putBoolean and getBoolean methods inherited from
 * AppPreferences. Each field has a fixed private key string, a setter that writes under that key
 * and a getter that reads it. Every string getter passes an empty string as the default for a key
 * that was never written.
 */
package com.lc.msluxury;

import com.fenrilio.helper.app.AppApplication;
import com.fenrilio.helper.app.AppPreferences;

public class BasePreferences extends AppPreferences {

    /**
     * The name is handed to the parent, so two instances built with the same name work on the same
     * stored values.
     */
    public BasePreferences(AppApplication application, String name) {
        super(application, name);
    }

    /**
     * Stored values are filed under this key text. Changing the text leaves values saved under the
     * old key unreachable, and reads then fall back to the default.
     */
    private final String CURRENT_CITYNAME = "current_cityname";

    public void setCURRENT_CITYNAME(String currentCityname) {
        putString(CURRENT_CITYNAME, currentCityname);
    }

    public String getCURRENT_CITYNAME() {
        return getString(CURRENT_CITYNAME, "");
    }

    private final String UID = "user_id";

    public void setUID(String UId) {
        putString(UID, UId);
    }

    public String getUID() {
        return getString(UID, "");
    }

    private final String PHONE_NUM = "phone_num";

    public void setPHONE_NUM(String phone_num) {
        putString(PHONE_NUM, phone_num);
    }

    public String getPHONE_NUM() {
        return getString(PHONE_NUM, "");
    }

    private final String WEIXIN = "weixin";

    public void setWEIXIN(String weixin) {
        putString(WEIXIN, weixin);
    }

    public String getWEIXIN() {
        return getString(WEIXIN, "");
    }

    private final String QQ = "qq";

    public void setQQ(String qq) {
        putString(QQ, qq);
    }

    public String getQQ() {
        return getString(QQ, "");
    }

    private final String NICKNAME = "nickname";


    public void setNICKNAME(String nickname) {
        putString(NICKNAME, nickname);
    }

    public String getNICKNAME() {
        return getString(NICKNAME, "");
    }

    private final String AVATAR = "avatar";

    public void setAVATAR(String avatar) {
        putString(AVATAR, avatar);
    }

    public String getAVATAR() {
        return getString(AVATAR, "");
    }

    private final String USEX = "user_sex";

    public void setUSEX(String sex) {
        putString(USEX, sex);
    }

    public String getUSEX() {

        return getString(USEX, "");
    }

    /**
     * Unlike the other keys this one is not final, though nothing here reassigns it.
     */
    private String IS_GUIDE = "is_guide";

    /**
     * Passes false as the default, so before the first saveIsGuide call this reports false.
     */
    public boolean readIsGuide() {
        return getBoolean(IS_GUIDE, false);
    }

    public void saveIsGuide(boolean isGuide){
        putBoolean(IS_GUIDE,isGuide);
    }
}
