/*
 * Drives the main screen's study tab under Robolectric against the harness server, signed in as a
 * student. One test picks a grade in the pop-up that the tab opens by itself, then checks the
 * label, the stored gradeId and reopening. Another destroys the activity while a second grade-list
 * request is still pending, and checks that the old pop-up stays closed and no newer one appears.
 * The last test goes through subject and version selection into ZhiShiActivity and then starts the
 * glossary screen.
 */
package com.xn.zhi.education.study;

import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.MainActivity;
import com.xn.zhi.education.R;
import com.xn.zhi.education.Study.GlossaryActivity;
import com.xn.zhi.education.Study.SelectionSubjectsActivity;
import com.xn.zhi.education.Study.ZhiShiActivity;
import com.xn.zhi.education.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The 学习 tab: grade pop-up, and subject + version before the knowledge tabs. */
@RunWith(RobolectricTestRunner.class)
public class StudySpaceTest {
    @Before
    public void setUp() {
        // The return value is ignored; it runs before signIn so every request goes to the harness
        // server.
        AppHarness.server();
        AppHarness.signIn("3", "13800000003", "STU");
    }

    /** The app's main screen on its 学习 tab. */
    private static MainActivity studyTab() {
        // setup() takes the activity to resumed; after the click, idling the main looper runs the
        // queued work so the tab is showing when the caller looks for its pop-up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tv_study).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void gradePopupOpensByItselfAndPickShowsAndStoresGrade() {
        MainActivity host = studyTab();
        // The pop-up only opens once the grade list arrives, so the test polls until the
        // application's latest popup exists and is showing.
        waitUntil(() -> StudyScreens.latestPopup() != null && StudyScreens.latestPopup().isShowing());
        PopupWindow pw = StudyScreens.latestPopup();
        // The shown pop-up must be the app's own PopupWindow subclass from its utils package, not
        // some other popup.
        assertTrue(pw instanceof com.xn.zhi.education.utils.PopupWindow);
        // Pop-up contents sit outside the activity's laid-out window here, so they are measured
        // and laid out at 720 px wide to create the rows.
        StudyScreens.layout(pw.getContentView());
        RecyclerView jun = pw.getContentView().findViewById(R.id.pw_rv_jun);
        // Row 1 of the pw_rv_jun list is expected to read 初二, the grade whose id is 8.
        TextView chu2 = StudyScreens.row(jun, 1).findViewById(R.id.pw_tv);
        assertEquals("初二", chu2.getText().toString());

        // The assertions below follow the click with no wait, so the label, the stored id and the
        // dismissal all happen inside the click handler.
        chu2.performClick();

        TextView selected = host.findViewById(R.id.two_frg_tv_selectlv);
        assertEquals("初二", selected.getText().toString());
        assertEquals("8", SharedPreferenceUtils.getString("gradeId"));
        assertFalse(pw.isShowing());
        // The selector reopens it.
        selected.performClick();
        // The same pw instance shows again, so the selector reuses the existing pop-up.
        assertTrue(pw.isShowing());

        // Back on the tab after another one, the list is fetched again and a new pop-up opens in
        // place of the one still open.
        host.findViewById(R.id.main_tv_home).performClick();
        host.findViewById(R.id.main_tv_study).performClick();
        // Requiring an instance other than pw proves a new pop-up was built; the next line then
        // shows the old one was dismissed.
        waitUntil(() -> StudyScreens.latestPopup() != pw && StudyScreens.latestPopup().isShowing());
        assertFalse(pw.isShowing());
    }

    @Test
    public void closingTheAppClosesTheGradePopupAndIgnoresALateList() {
        // The controller is kept so the activity can be paused, stopped and destroyed later in the
        // test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tv_study).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> StudyScreens.latestPopup() != null && StudyScreens.latestPopup().isShowing());
        PopupWindow pw = StudyScreens.latestPopup();
        // Shown again, the tab asks once more; the app closes before the answer.
        main.get().findViewById(R.id.main_tv_home).performClick();
        main.get().findViewById(R.id.main_tv_study).performClick();
        // The lifecycle ends here, while the second grade-list request is still unanswered.
        main.pause().stop().destroy();
        // Lets the pending reply arrive after the activity is gone.
        AppHarness.waitForReplies();
        assertFalse(pw.isShowing());
        // Reference equality shows the late reply built no new pop-up.
        assertTrue(StudyScreens.latestPopup() == pw);
    }

    @Test
    public void subjectAndVersionOpenTheKnowledgeTabs() {
        MainActivity host = studyTab();
        // Robolectric records the started intent instead of launching it, so the test builds
        // SelectionSubjectsActivity from that intent itself.
        host.findViewById(R.id.two_frg_ll_knowledge).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectionSubjectsActivity.class.getName(), started.getComponent().getClassName());
        SelectionSubjectsActivity sel = Robolectric.buildActivity(SelectionSubjectsActivity.class, started).setup().get();
        RecyclerView subjects = sel.findViewById(R.id.Select_KeMuRv);
        RecyclerView versions = sel.findViewById(R.id.Select_BanBenRv);
        // Both lists load asynchronously; the harness data is expected to give six subjects and
        // three versions.
        waitUntil(() -> StudyScreens.count(subjects) == 6 && StudyScreens.count(versions) == 3);

        // With nothing chosen, confirm only shows the toast.
        sel.findViewById(R.id.Que_btn).performClick();
        waitForToast("请选择科目版本");
        StudyScreens.row(subjects, 2).performClick();
        sel.findViewById(R.id.Que_btn).performClick();
        // With a subject but no version chosen, confirm still starts nothing, so both choices are
        // needed.
        assertTrue(shadowOf(sel).getNextStartedActivity() == null);

        StudyScreens.row(versions, 0).performClick();
        TextView english = StudyScreens.row(subjects, 2).findViewById(R.id.tv_kemu);
        TextView math = StudyScreens.row(subjects, 1).findViewById(R.id.tv_kemu);
        // Selection shows as white text on the chosen subject row, while the other rows keep
        // 0xff333333.
        assertEquals(Color.WHITE, english.getCurrentTextColor());
        assertEquals(0xff333333, math.getCurrentTextColor());
        // Subject row 2 stores id 3 and version row 0 stores id 1, which ZhiShiActivity then shows
        // as 英语 and 人教版.
        assertEquals("3", SharedPreferenceUtils.getString("subjectId"));
        assertEquals("1", SharedPreferenceUtils.getString("versionId"));

        sel.findViewById(R.id.Que_btn).performClick();
        Intent zhishi = shadowOf(sel).getNextStartedActivity();
        assertEquals(ZhiShiActivity.class.getName(), zhishi.getComponent().getClassName());
        ZhiShiActivity tabs = Robolectric.buildActivity(ZhiShiActivity.class, zhishi).setup().get();
        assertEquals("英语", ((TextView) tabs.findViewById(R.id.tv_subject)).getText().toString());
        assertEquals("人教版", ((TextView) tabs.findViewById(R.id.tv_version)).getText().toString());

        // The host is still on the study tab, where the glossary entry starts GlossaryActivity.
        host.findViewById(R.id.two_frg_ll_glossary).performClick();
        assertEquals(GlossaryActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
