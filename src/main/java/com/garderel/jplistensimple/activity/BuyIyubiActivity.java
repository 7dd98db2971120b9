/*
 * Shows the user's 爱语币 balance and offers five fixed purchase tiers. On create it binds views,
 * registers on the default EventBus, and shows the balance cached in IyuUserManager. It then
 * requests fresh user info over Retrofit and overwrites that text if the server answers with
 * result "201". Tapping a tier builds an Intent for PayOrderActivity carrying price, amount,
 * description and a 15-character trade number. UserInfoUpdateEvent posts with amountChange refresh
 * the balance from the cache until onDestroy unregisters.
 */
package com.garderel.jplistensimple.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.module.user.UserInfoUpdateEvent;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyIyubiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that; initView, the network callback
     * and onEvent all write to it.
     */
    @BindView(R.id.txt_iyubi)
    TextView mTxtIyubi;
    /**
     * The five tier rows. onClick tells them apart by reference, so each must be assigned in
     * initView before clicks arrive.
     */
    private LinearLayout iv_buy1, iv_buy2, iv_buy3, iv_buy4, iv_buy5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_iyubi);
        // Must run before initView, which writes to mTxtIyubi.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; EventBus throws if the same instance registers
        // twice.
        EventBus.getDefault().register(this);
        setBackListener();
        setProgressBarVisibility(true);
        String title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        initView();

        getUserInfo();
    }

    private void initView() {
        iv_buy1 = (LinearLayout) findViewById(R.id.iv_buy1);
        iv_buy2 = (LinearLayout) findViewById(R.id.iv_buy2);
        iv_buy3 = (LinearLayout) findViewById(R.id.iv_buy3);
        iv_buy4 = (LinearLayout) findViewById(R.id.iv_buy4);
        iv_buy5 = (LinearLayout) findViewById(R.id.iv_buy5);

        iv_buy1.setOnClickListener(this);
        iv_buy2.setOnClickListener(this);
        iv_buy3.setOnClickListener(this);
        iv_buy4.setOnClickListener(this);
        iv_buy5.setOnClickListener(this);
        // Shows the cached amount at once so the screen is not blank while getUserInfo is in
        // flight.
        mTxtIyubi.setText(IyuUserManager.getInstance().getCurrentUser().iyubiAmount+ "爱语币");

    }

    private void getUserInfo() {
        // The query is built by hand. sign is the MD5 of the protocol value, the user id and a
        // fixed suffix, so changing protocol or id means the sign must change with it. Both id and
        // myid carry the current user's id.
        StringBuilder url = new StringBuilder("http://api.example/v2/api?");
        url.append("platform=").append("android")
                .append("&format=").append("json")
                .append("&appid=").append("YOUR_APP_ID")
                .append("&protocol=").append("20001")
                .append("&id=").append(AccountManager.newInstance().getUserId())
                .append("&myid=").append(AccountManager.newInstance().getUserId())
                .append("&sign=").append(MD5.getMD5ofStr("20001" +
                AccountManager.newInstance().getUserId() + "YOUR_SIGN_SECRET"));
        Call<UserInfoResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().getUserInfo(url.toString());
        // Runs asynchronously. Any other result code, a null body or onFailure leaves the cached
        // amount on screen.
        call.enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                if(response.body() != null && "201".equals(response.body().result)){
                    // Posts the text change to the UI thread before touching the view.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            mTxtIyubi.setText(response.body().iyubi + " 爱语币");
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Extras shared by every tier are set first. The branch below adds price, amount and body
        // for the tapped row, all as strings; for example, iv_buy3 sends price "99.9" and amount
        // "1100".
        Intent intent = new Intent();
        intent.putExtra("isIyubi", true);
        intent.putExtra("productID", "1");
        intent.setClass(this, PayOrderActivity.class);
        intent.putExtra("out_trade_no", getOutTradeNo());
        intent.putExtra("subject", "爱语币");
        if (view == iv_buy1) {
            intent.putExtra("price", "19.9");
            intent.putExtra("amount", "210");
            intent.putExtra("body", "花费19.9元购买爱语币");
        } else if (view == iv_buy2) {
            intent.putExtra("price", "59.9");
            intent.putExtra("amount", "650");
            intent.putExtra("body", "花费59.9元购买爱语币");
        } else if (view == iv_buy3) {
            intent.putExtra("price", "99.9");
            intent.putExtra("amount", "1100");
            intent.putExtra("body", "花费99.9元购买爱语币");
        } else if (view == iv_buy4) {
            intent.putExtra("price", "599");
            intent.putExtra("amount", "6600");
            intent.putExtra("body", "花费599元购买爱语币");
        } else if (view == iv_buy5) {
            intent.putExtra("price", "999");
            intent.putExtra("amount", "12000");
            intent.putExtra("body", "花费999元购买爱语币");
        }
        startActivity(intent);
    }

    /**
     * Joins a month-day-hour-minute-second stamp with the absolute value of a random int and keeps
     * the first 15 characters. Example: 03-12 14:05:09 gives "0312140509"; with random 123456789
     * the joined "0312140509123456789" becomes "031214050912345".
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + Math.abs(r.nextInt());
        key = key.substring(0, 15);
        return key;
    }

    /**
     * Delivered on the main thread, so the view is set directly; events without amountChange are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoUpdateEvent event) {
        if(event.amountChange)
            mTxtIyubi.setText(IyuUserManager.getInstance().getCurrentUser().iyubiAmount+ "爱语币");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
