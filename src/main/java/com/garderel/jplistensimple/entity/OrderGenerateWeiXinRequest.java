package com.garderel.jplistensimple.entity;

/**
 * Answer of getPayWeixinInfo (a WeChat order): retcode "0" when the order was made; trade_state is
 * the order's state, "SUCCESS" once paid, "NOTPAY" before.
 */
public class OrderGenerateWeiXinRequest {
    private String retcode;
    private String retmsg;
    private String prepayid;
    private String trade_state;

    public String getRetcode() {
        return retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTrade_state() {
        return trade_state;
    }
}
