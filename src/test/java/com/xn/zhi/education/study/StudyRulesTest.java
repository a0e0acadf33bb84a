package com.xn.zhi.education.study;

import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Error paths the study screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class StudyRulesTest {
    @Before
    public void setUp() {
        AppHarness.server();
        AppHarness.signIn("3", "13800000003", "STU");
        SharedPreferenceUtils.setString("gradeId", "8");
        SharedPreferenceUtils.setString("versionId", "1");
    }

    @Test
    public void unknownVideoSaysSo() {
        Robolectric.buildActivity(ZhiShiVideoActivity.class, new Intent().putExtra("id", "9999")).setup();
        waitForToast("视频不存在");
    }

    @Test
    public void subjectWithoutTextbooksSaysNone() {
        SharedPreferenceUtils.setString("subjectId", "999");
        ZhiShiActivity a = Robolectric.buildActivity(ZhiShiActivity.class, new Intent()).setup().get();
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(3, false);
        waitUntil(() -> ShadowToast.showedToast("暂无课本"));
        assertEquals(0, StudyScreens.count(a.findViewById(R.id.knowledge_rv_textbook)));
    }

    @Test
    public void unknownOrEmptySelectionIsNotAdded() {
        SharedPreferenceUtils.setString("subjectId", "3");
        ZhiShiActivity a = Robolectric.buildActivity(ZhiShiActivity.class, new Intent()).setup().get();
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(1, false);
        RecyclerView list = StudyScreens.knowledgeList(a, false);
        waitUntil(() -> StudyScreens.count(list) == 3);
        TextView body = StudyScreens.row(list, 0).findViewById(R.id.adapter_tv_body);
        body.requestFocus();
        int words = AppHarness.server().store.table("words").size();

        // Punctuation around a selected word does not hide it from the dictionary.
        int at = body.getText().toString().indexOf("teacher");
        Selection.setSelection((Spannable) body.getText(), at - 2, at + 7);
        body.getCustomSelectionActionModeCallback().onActionItemClicked(AppHarness.actionMode(body), new RoboMenuItem(R.id.Informal33));
        View pv = StudyScreens.latestPopup().getContentView();
        assertEquals(", teacher", ((TextView) pv.findViewById(R.id.pop_tv_newword)).getText().toString());
        waitUntil(() -> "ˈtiːtʃə(r)".contentEquals(((TextView) pv.findViewById(R.id.pop_tv_yinbiao)).getText()));

        // A phrase the dictionary lacks still gets a reply the popup can show (no meanings).
        at = body.getText().toString().indexOf("the school");
        Selection.setSelection((Spannable) body.getText(), at, at + 10);
        body.getCustomSelectionActionModeCallback().onActionItemClicked(AppHarness.actionMode(body), new RoboMenuItem(R.id.Informal33));
        View unknown = StudyScreens.latestPopup().getContentView();

        // Nothing selected: the server refuses an empty word.
        Selection.setSelection((Spannable) body.getText(), 3, 3);
        body.getCustomSelectionActionModeCallback().onActionItemClicked(AppHarness.actionMode(body), new RoboMenuItem(R.id.Informal33));
        StudyScreens.latestPopup().getContentView().findViewById(R.id.pop_tv_addGlossary).performClick();
        waitForToast("请选择要添加的生词");
        assertEquals(0, ((RecyclerView) unknown.findViewById(R.id.pop_rv_trans)).getAdapter().getItemCount());
        assertEquals(words, AppHarness.server().store.table("words").size());
    }
}
