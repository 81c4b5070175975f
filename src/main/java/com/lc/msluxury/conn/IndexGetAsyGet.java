/*
 * Builds a HomeBean for the home page from the index/get reply by walking the JSON by hand,
 * without Gson. The constructor only passes the callback to BaseAsyGet, and parser is the single
 * hook. On code "200" it reads six arrays and one object from data in a fixed order and appends
 * each entry to the bean's matching list. On any other code it copies the server message into the
 * inherited TOAST field and returns null.
 */
package com.lc.msluxury.conn;

import com.lc.msluxury.bean.HomeBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/*
首页接口
 */

@HttpInlet("index/get")
public class IndexGetAsyGet extends BaseAsyGet<HomeBean>{


    public IndexGetAsyGet(AsyCallBack<HomeBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected HomeBean parser(JSONObject t) {
        HomeBean bean=null;
        // optString gives an empty string when code is absent, so a reply with no code takes the
        // failure branch. The test compares text, so a code sent as the JSON number 200 also
        // matches.
        if (t.optString("code").equals("200")){
            bean=new HomeBean();
            JSONObject data=t.optJSONObject("data");
            // None of the sections below is null-checked, so data and each of these keys must be
            // present in a successful reply. An empty array leaves the matching list empty, and
            // the bean's lists must already exist once it is constructed.
            JSONArray banner=data.optJSONArray("banner");
            for (int i=0;i<banner.length();i++){
                JSONObject jsonObject=banner.optJSONObject(i);
                HomeBean.BannerBean bannerBean=new HomeBean.BannerBean();
                bannerBean.id=jsonObject.optString("id");
                bannerBean.picurl=jsonObject.optString("picurl");
                bannerBean.title=jsonObject.optString("title");
                bannerBean.type=jsonObject.optString("type");
                bannerBean.link=jsonObject.optString("link");
                // Entries are appended in server order, so index i of bean.banner corresponds to
                // index i of the JSON banner array.
                bean.banner.add(bannerBean);
            }
            JSONArray icon=data.optJSONArray("icon");
            for (int i=0;i<icon.length();i++){
                JSONObject jsonObject=icon.optJSONObject(i);
                HomeBean.IconBean iconBean=new HomeBean.IconBean();
                iconBean.id=jsonObject.optString("id");
                iconBean.picurl=jsonObject.optString("picurl");
                bean.icon.add(iconBean);
            }
            JSONArray category=data.optJSONArray("category");
            for (int i=0;i<category.length();i++){
                JSONObject jsonObject=category.optJSONObject(i);
                HomeBean.CategoryBean categoryBean=new HomeBean.CategoryBean();
                categoryBean.picUrl=jsonObject.optString("picUrl");
                bean.category.add(categoryBean);
            }
            JSONObject advertisement=data.optJSONObject("advertisement");
            // No advertisement object is created here; its fields are written into the instance
            // the bean already holds. Any key missing from the JSON becomes an empty string.
            bean.advertisement.id=advertisement.optString("id");
            bean.advertisement.picurl=advertisement.optString("picurl");
            bean.advertisement.title=advertisement.optString("title");
            bean.advertisement.type=advertisement.optString("type");
            JSONArray goods=data.optJSONArray("goods");
            for (int i=0;i<goods.length();i++){
                JSONObject jsonObject=goods.optJSONObject(i);
                HomeBean.GoodsBean goodsBean=new HomeBean.GoodsBean();
                goodsBean.cate_id=jsonObject.optString("cate_id");
                goodsBean.cate_name=jsonObject.optString("cate_name");
                // Each goods entry carries its own roles array, which the inner loop walks with j
                // so the outer index i is untouched. A category with two roles yields one
                // GoodsBean whose roles list holds two items.
                JSONArray roles=jsonObject.optJSONArray("roles");
                for (int j=0;j<roles.length();j++){
                    JSONObject roleObject=roles.optJSONObject(j);
                    HomeBean.GoodsBean.RolesBean rolesBean=new HomeBean.GoodsBean.RolesBean();
                    rolesBean.goods_id=roleObject.optString("goods_id");
                    rolesBean.goods_name=roleObject.optString("goods_name");
                    rolesBean.cate_id=roleObject.optString("cate_id");
                    rolesBean.brand=roleObject.optString("brand");
                    rolesBean.picUrl=roleObject.optString("picUrl");
                    rolesBean.price=roleObject.optString("price");
                    goodsBean.roles.add(rolesBean);
                }
                bean.goods.add(goodsBean);
            }
            JSONArray like=data.optJSONArray("like");
            for (int i=0;i<like.length();i++){
                JSONObject jsonObject=like.optJSONObject(i);
                HomeBean.LikeBean likeBean=new HomeBean.LikeBean();
                likeBean.goods_id=jsonObject.optString("goods_id");
                likeBean.goods_name=jsonObject.optString("goods_name");
                likeBean.picUrl=jsonObject.optString("picUrl");
                likeBean.price=jsonObject.optString("price");
                bean.like.add(likeBean);
            }
            JSONArray info=data.optJSONArray("info");
            for (int i=0;i<info.length();i++){
                JSONObject jsonObject=info.optJSONObject(i);
                HomeBean.InfoBean infoBean=new HomeBean.InfoBean();
                infoBean.id=jsonObject.optString("id");
                infoBean.title=jsonObject.optString("title");
                bean.info.add(infoBean);
            }


        }else {
            TOAST=t.optString("message");
            // A null result is how the caller learns the call failed; the reason is only available
            // through TOAST.
            bean=null;
        }

        return bean;
    }
}
