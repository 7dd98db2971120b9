package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * JSON body of updateTestRecordInput.jsp: the answers given in one exam session.
 */
public class TestRecordRequest {
    public String uid;
    public String appId;
    public String appName;
    public String format;
    public String TestMode;
    public String DeviceId;
    public String sign;
    public List<TestRequest> datalist;
}
