/*
 * Builds and shows one-key share sheets from the share library, either for given content or for
 * the app itself, and supplies a listener that asks the server for share credits after a share
 * completes. Both share methods fill an OnekeyShare with title, text, links and site name. Each
 * attaches a location only when both coordinates are non-zero, then shows the sheet. Both shareApp
 * overloads build fixed app text from a string resource and hand it to the static share. The
 * listener's onComplete picks a credit rule id from the platform name and enqueues a Retrofit
 * credit call, whose reply only decides which success toast appears.
 */
package com.garderel.jplistensimple.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.CreditResult;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ShareUtil {


    /**
     * Unlike the static overload, this one uses a single url as title link, image, content link
     * and site link, and sets a fixed comment. It attaches the caller's listener only when the
     * listener is non-null.
     */
    public void share(final Context mContext,String title, String url, String text,
                      PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        oks.setImageUrl(url);
        oks.setUrl(url);
        oks.setComment("学友社的这款应用标准日本语真的很不错啊~推荐！");
        oks.setSite("标准日本语");
        oks.setSiteUrl(url);

        // Latitude comes back at index 0 and longitude at index 1, both as strings, and "0" in
        // either one means there is no fix. For example, {"0","116.4"} sends no location at all.
        String[] latLng = GetLocation.getInstance(mContext).getLocation();
        // 无法定位时经纬度为0，不设置位置
        if (!latLng[1].equals("0") && !latLng[0].equals("0")) {
            oks.setLatitude(Float.parseFloat(latLng[0]));
            oks.setLongitude(Float.parseFloat(latLng[1]));
        }

        oks.setSilent(true);
        if (null != listener) {
            oks.setCallback(listener);
        }
        oks.show(mContext);
    }

    /**
     * Takes a local image path and a remote image url separately. Unlike the instance method, it
     * reads the location only when fine-location permission is granted, and otherwise uses (0,0),
     * which the check below treats as no location.
     */
    public static void share(Context context,String imagePath, String imageUrl,
                             String url, String description, String title , String comment){
        OnekeyShare oks = new OnekeyShare();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(description);
        oks.setImagePath(imagePath);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment(comment);
        oks.setSite("标准日本语");
        oks.setSiteUrl(url);
        Pair<Double, Double> location;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            String[] latLng = GetLocation.getInstance(context).getLocation();
            // Both strings must be numeric, because parseDouble is applied to them directly.
            location = new Pair<>(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        } else {
            location = new Pair<>(0d, 0d);
        }
        // Both coordinates must be non-zero for latitude and longitude to be set; the Double
        // values are unboxed for the comparison.
        if (location.first != 0 && location.second != 0) {
            oks.setLatitude(location.first.floatValue());
            oks.setLongitude(location.second.floatValue());
        }
        oks.setSilent(false);
        oks.show(context);
    }

    /**
     * Uses the fixed download url as both the image url and the link, plus a launcher image path
     * under external storage. The description is share_app_info formatted with the title and the
     * url.
     */
    public static void shareApp(Context context){
        Resources res = context.getResources();
        String title = "标准日本语";
        String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ai.biaori";
        String description = res.getString(R.string.share_app_info,title,url);
        String comment = "学友社的这款应用标准日本语真的很不错啊~推荐！";
        String imagePath = Environment.getExternalStorageDirectory() + "/AIEnglish/biaori/ic_launcher.png";
        Timber.i("share app imagePath : %s",imagePath);
        share(context,imagePath,url,url,description,title,comment);
    }

    /**
     * Same text as the one-argument version, but with a caller-supplied url and a null image path,
     * so only the remote image url reaches the sheet.
     */
    public static void shareApp(Context context,String url){
        Resources res = context.getResources();
        String title = "标准日本语";
        String description = res.getString(R.string.share_app_info,title,url);
        String comment = "学友社的这款应用标准日本语真的很不错啊~推荐！";
        String imagePath = Environment.getExternalStorageDirectory() + "/AIEnglish/biaori/ic_launcher.png";
        share(context,null,url,url,description,title,comment);
    }

    // 分享积分监听器
    public static PlatformActionListener getListener(final Context mContext,
                                                     final String id) {
        // Every callback logs and shows a toast. The captured context is used for the toasts, and
        // id is passed unchanged as the last argument of the credit request.
        return new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Log.e("share", "onError");
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Platform shareContext, int action,
                                   HashMap<String, Object> content) {
                Log.e("share", "onComplete");
                // 积分操作
                String srid = "";
                // The platform name picks the credit rule id: the first group of names gives "7"
                // and the second gives "19". Any other platform leaves the id empty but still
                // sends the request.
                if (shareContext.getName().equals("QQ")
                        || shareContext.getName().equals("Wechat")
                        || shareContext.getName().equals("WechatFavorite")) {
                    srid = "7";
                } else if (shareContext.getName().equals("QZone")
                        || shareContext.getName().equals("WechatMoments")
                        || shareContext.getName().equals("SinaWeibo")
                        || shareContext.getName().equals("TencentWeibo")) {
                    srid = "19";
                }
                // A fixed digit prefix is followed by the local time to the second, 14 digits in
                // yyyyMMddHHmmss form, so each completion sends a different value.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                HttpRetrofitManager.getInstance().getRetrofitService().changeCredit(srid,
                        "1", "1234567890" + df.format(new Date()), "" + AccountManager.newInstance().getUserId(),
                        "YOUR_APP_ID", id)
                        .enqueue(new Callback<CreditResult>() {
                            @Override
                            public void onResponse(Call<CreditResult> call, Response<CreditResult> response) {
                                CreditResult creditResult = response.body();
                                // Credits are shown only when a body exists and its result string
                                // is "200". Any other reply, and the failure callback below, still
                                // report that the share succeeded, because the share itself has
                                // already completed.
                                if (creditResult != null && "200".equals(creditResult.getResult())) {
                                    Toast.makeText(mContext,
                                            "分享成功" + creditResult.getAddcredit() + "分，当前积分为：" + creditResult
                                                    .getTotalcredit() + "分", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, "分享成功",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<CreditResult> call, Throwable t) {
                                Toast.makeText(mContext, "分享成功",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Log.e("share", "onCancel");
                Toast.makeText(mContext, "分享已取消", Toast.LENGTH_SHORT).show();
            }
        };
    }

}
