package com.garderel.jplistensimple.entity;

/**
 * Answer of getPayInfo (an Alipay order): result "200" when the order was made; trade_status is
 * the order's state, "TRADE_SUCCESS" once paid, "WAIT_BUYER_PAY" before.
 */
public class PayBean {
    private String result;
    private String message;
    private String out_trade_no;
    private String trade_status;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getTrade_status() {
        return trade_status;
    }
}
