/*
 * Hosts three child fragments in a ViewPager tied to a TabLayout. fragmentList and list_Title are
 * parallel lists, so index i gives both a page and its tab title. Views are bound with ButterKnife
 * in onCreateView and released in onDestroyView.
 */
package com.xn.zhi.education.frament;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.OneFraPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：商城 / 平台 / 商品
 */
public class OneFragment extends Fragment {
    @BindView(R.id.onefra_tablayout)
    TabLayout onefraTablayout;
    @BindView(R.id.onefra_viewpager)
    ViewPager onefraViewpager;
    Unbinder unbinder;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> list_Title = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both lists are fields that outlive onDestroyView; without clearing, a recreated view
        // would add the three pages again and end up with six.
        fragmentList.clear();
        list_Title.clear();
        fragmentList.add(new ShoppingMallFragment());
        fragmentList.add(new PingTaiFragment());
        fragmentList.add(new ShangPinFragment());
        list_Title.add("商城");
        list_Title.add("平台");
        list_Title.add("商品");
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        onefraViewpager.setAdapter(new OneFraPagerAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        // The TabLayout takes its tab text from the pager adapter's page titles and follows the
        // pager's current page.
        onefraTablayout.setupWithViewPager(onefraViewpager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so they are not kept after the view is gone.
        unbinder.unbind();
    }
}
