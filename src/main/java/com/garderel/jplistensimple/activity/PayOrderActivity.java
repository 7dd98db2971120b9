/*
 * Shows the order passed in the intent (order number, price, subject, body). When the pay button
 * is tapped, it builds a signed order URL for the chosen method and sends it through the Retrofit
 * service. Alipay and WeChat differ in parameter names, in what goes into the signature and in
 * their success codes: Alipay needs result "200" and WeChat needs retcode "0". A reply that passes
 * goes to showPayResult, which reads the trade status. A missing body, a refusal or a failed
 * request only shows a toast and keeps the screen open.
 */
package com.garderel.jplistensimple.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.OrderGenerateWeiXinRequest;
import com.garderel.jplistensimple.entity.PayBean;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.PayMethodHelper;
import com.garderel.jplistensimple.util.ToastUtil;
import com.zaldenix.module.toolbox.MD5;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认订单: orders VIP months (extras month, vipType) or 爱语币 (isIyubi, productID, amount) with
 * Alipay (method 0) or WeChat (method 1), then shows whether the order was paid. A paid order
 * refreshes the account; an unpaid one leaves it as it was.
 */
public class PayOrderActivity extends BaseActivity {

    private RadioGroup mMethodGroup;
    /**
     * Read once in onCreate and reused for the display, both URLs, both signatures and the unpaid
     * dialog; a missing extra becomes the text "null" in each of them.
     */
    private String mOutTradeNo;
    private String mPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        setBackListener();
        mTitle.setText("确认订单");

        mOutTradeNo = getIntent().getStringExtra("out_trade_no");
        mPrice = getIntent().getStringExtra("price");
        ((TextView) findViewById(R.id.tv_pay_subject)).setText(getIntent().getStringExtra("subject"));
        ((TextView) findViewById(R.id.tv_pay_body)).setText(getIntent().getStringExtra("body"));
        ((TextView) findViewById(R.id.tv_pay_price)).setText("¥" + mPrice);
        mMethodGroup = (RadioGroup) findViewById(R.id.rg_pay_method);
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index of the checked button among the group's children: with nothing checked the
                // id is -1, no view is found and the index is -1. Only a mapped method of 0 goes
                // to Alipay; any other value goes to WeChat.
                int position = mMethodGroup.indexOfChild(findViewById(mMethodGroup.getCheckedRadioButtonId()));
                if (PayMethodHelper.mapPositionToMethod(position) == 0) {
                    payByAlipay();
                } else {
                    payByWeixin();
                }
            }
        });
    }

    /**
     * For 爱语币 the amount extra is sent as it is; for VIP the month count becomes text, e.g. month
     * 6 gives "6" and a missing month gives "0".
     */
    private String getAmount() {
        return getIntent().getBooleanExtra("isIyubi", false)
                ? getIntent().getStringExtra("amount") : String.valueOf(getIntent().getIntExtra("month", 0));
    }

    /**
     * Same choice for the product: the productID extra for 爱语币, otherwise vipType as text, or "0"
     * if it is absent.
     */
    private String getProductId() {
        return getIntent().getBooleanExtra("isIyubi", false)
                ? getIntent().getStringExtra("productID") : String.valueOf(getIntent().getIntExtra("vipType", 0));
    }

    private void payByAlipay() {
        int uid = AccountManager.newInstance().getUserId();
        // Only subject and body are URL-encoded; the other values go in raw. The code is the MD5
        // of uid, order number and a fixed suffix joined as text, e.g. uid 123 and order A1 hash
        // "123A1" followed by the suffix.
        String url = "http://premium.example/alipay/payorder.jsp?app_id=271&userId=" + uid
                + "&isIyubi=" + getIntent().getBooleanExtra("isIyubi", false)
                + "&product_id=" + getProductId() + "&amount=" + getAmount()
                + "&WIDout_trade_no=" + mOutTradeNo + "&WIDtotal_fee=" + mPrice
                + "&WIDsubject=" + Uri.encode(getIntent().getStringExtra("subject"))
                + "&WIDbody=" + Uri.encode(getIntent().getStringExtra("body"))
                + "&code=" + MD5.getMD5ofStr(uid + mOutTradeNo + "YOUR_SIGN_SALT");
        HttpRetrofitManager.getInstance().getRetrofitService().getPayInfo(url).enqueue(new Callback<PayBean>() {
            @Override
            public void onResponse(Call<PayBean> call, Response<PayBean> response) {
                PayBean bean = response.body();
                // Retrofit gives a null body for an error status or an empty reply; the toast then
                // says 下单失败, and otherwise shows the server's message.
                if (bean == null || !"200".equals(bean.getResult())) {
                    ToastUtil.showToast(PayOrderActivity.this, bean == null ? "下单失败" : bean.getMessage());
                } else {
                    showPayResult("TRADE_SUCCESS".equals(bean.getTrade_status()));
                }
            }

            @Override
            public void onFailure(Call<PayBean> call, Throwable t) {
                ToastUtil.showToast(PayOrderActivity.this, getString(R.string.check_network));
            }
        });
    }

    private void payByWeixin() {
        int uid = AccountManager.newInstance().getUserId();
        // The WeChat sign also takes the price, between the order number and the suffix, so a
        // different price yields a different sign.
        String url = "http://premium.example/weixin/payorder.jsp?format=json&appid=271&uid=" + uid
                + "&isIyubi=" + getIntent().getBooleanExtra("isIyubi", false)
                + "&productid=" + getProductId() + "&amount=" + getAmount()
                + "&out_trade_no=" + mOutTradeNo + "&money=" + mPrice
                + "&sign=" + MD5.getMD5ofStr(uid + mOutTradeNo + mPrice + "YOUR_SIGN_SALT");
        HttpRetrofitManager.getInstance().getRetrofitService().getPayWeixinInfo(url).enqueue(new Callback<OrderGenerateWeiXinRequest>() {
            @Override
            public void onResponse(Call<OrderGenerateWeiXinRequest> call, Response<OrderGenerateWeiXinRequest> response) {
                OrderGenerateWeiXinRequest order = response.body();
                if (order == null || !"0".equals(order.getRetcode())) {
                    ToastUtil.showToast(PayOrderActivity.this, order == null ? "下单失败" : order.getRetmsg());
                } else {
                    showPayResult("SUCCESS".equals(order.getTrade_state()));
                }
            }

            @Override
            public void onFailure(Call<OrderGenerateWeiXinRequest> call, Throwable t) {
                ToastUtil.showToast(PayOrderActivity.this, getString(R.string.check_network));
            }
        });
    }

    private void showPayResult(boolean paid) {
        if (paid) {
            AccountManager.newInstance().getUserInfo();
            ToastUtil.showToast(this, "支付成功");
            finish();
        } else {
            // The screen stays open after the dialog, so the same order number can be paid again
            // from here.
            new AlertDialog.Builder(this)
                    .setTitle("支付未完成")
                    .setMessage("订单" + mOutTradeNo + "（¥" + mPrice + "）尚未支付，本次购买没有生效。")
                    .setPositiveButton("确定", null)
                    .show();
        }
    }
}
