package com.garderel.jplistensimple;

import com.garderel.jplistensimple.manager.AccountManager;
import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(shadows = {ShadowMicrophone.class, ShadowRealTabHost.class, ShadowRealTabHost.Spec.class})
public class ScratchMeTest extends AppTestBase {
    @Test
    public void a() throws Exception {
        AppDriver.forgetAppSingletons();
        MeTest.signInOnMe(app, "xiaoming");
        int uid = AccountManager.newInstance().getUserId();
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        byte[] r = MeTest.get("http://study-records.example/ecollege/updateStudyRecordNew.jsp?format=json&uid=" + uid
                + "&BeginTime=" + android.net.Uri.encode(day + " 00:00:00") + "&EndTime=" + android.net.Uri.encode(day + " 00:02:00")
                + "&Lesson=biaori&TestMode=1&TestWords=360&LessonId=33330001");
        System.out.println("[dbg] uid " + uid + " day " + day + " upload " + new String(r) + " store " + stubserver.Store.user(uid) + " cl " + stubserver.Store.class.getClassLoader());
        System.out.println("[dbg] records " + new String(MeTest.get("http://daxue.example/ecollege/getStudyRecordByTestMode.jsp?uid=" + uid)));
        System.out.println("[dbg] time " + new String(MeTest.get("http://daxue.example/ecollege/getMyTime.jsp?uid=" + uid + "&day=" + day)));
    }
}
