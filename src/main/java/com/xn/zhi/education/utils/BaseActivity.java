/*
 * Base for screens that either wrap their layout in a shared title bar or use it alone. onCreate
 * decides this by calling the subclass hooks showTitle, setTitleText and setBaseView. Subclasses
 * must call super.onCreate before using mContext or bound views.
 */
package com.xn.zhi.education.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xn.zhi.education.R;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    public abstract boolean showTitle();

    public abstract String setTitleText();

    public abstract int setBaseView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // true sets base_title_layout, shows the subclass's title text, and inflates the subclass
        // layout into base_content.
        if (showTitle()) {
            setContentView(R.layout.base_title_layout);
            ((TextView) findViewById(R.id.base_title_text)).setText(setTitleText());
            findViewById(R.id.base_title_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ViewGroup content = findViewById(R.id.base_content);
            // attachToRoot is true, so the subclass layout is added as a child of base_content.
            getLayoutInflater().inflate(setBaseView(), content, true);
        } else {
            setContentView(setBaseView());
        }
        // Binds after either branch, so the subclass's views are found whichever layout was set.
        ButterKnife.bind(this);
    }
}
