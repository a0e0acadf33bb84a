/*
 * Checks two failure paths of the study screens under Robolectric: a video id the server has no
 * record of, and a subject with no textbooks. Each test starts the harness server, signs in a
 * student, and stores grade and version ids before it builds an activity.
 */
package com.xn.zhi.education.study;

import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.Study.ZhiShiActivity;
import com.xn.zhi.education.Study.ZhiShiVideoActivity;
import com.xn.zhi.education.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Error paths the study screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class StudyRulesTest {
    @Before
    public void setUp() {
        // The return value is ignored; the call comes first so the screens talk to the harness
        // server.
        AppHarness.server();
        AppHarness.signIn("3", "13800000003", "STU");
        // The study screens read gradeId and versionId from shared preferences, so both are set
        // before any activity is built; StudySpaceTest stores 8 when 初二 is picked.
        SharedPreferenceUtils.setString("gradeId", "8");
        SharedPreferenceUtils.setString("versionId", "1");
    }

    @Test
    public void unknownVideoSaysSo() {
        // setup() runs create, start and resume, so the request for video 9999 goes out here, and
        // waitForToast polls until the reply's message is shown.
        Robolectric.buildActivity(ZhiShiVideoActivity.class, new Intent().putExtra("id", "9999")).setup();
        waitForToast("视频不存在");
    }

    @Test
    public void subjectWithoutTextbooksSaysNone() {
        // Set before ZhiShiActivity is built so the screen reads subject 999, for which the test
        // expects no textbooks.
        SharedPreferenceUtils.setString("subjectId", "999");
        ZhiShiActivity a = Robolectric.buildActivity(ZhiShiActivity.class, new Intent()).setup().get();
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(3, false);
        waitUntil(() -> ShadowToast.showedToast("暂无课本"));
        // count gives 0 when no adapter is set, so this passes whether the list is left without an
        // adapter or with an empty one.
        assertEquals(0, StudyScreens.count(a.findViewById(R.id.knowledge_rv_textbook)));
    }
}
