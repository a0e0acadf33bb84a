/*
 * Inflates the goods layout, without attaching it to the container, and returns it as the
 * fragment's view; there is no binding, data loading or listener.
 */
package com.xn.zhi.education.frament;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xn.zhi.education.R;

//商品。。。
public class ShangPinFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shangpinfragment_layout,container,false);
        return view;
    }
}
