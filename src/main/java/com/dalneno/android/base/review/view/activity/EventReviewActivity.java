package com.dalneno.android.base.review.view.activity;

import android.os.Bundle;

import com.dalneno.android.base.R;

import unnamed.BaseActivity;
import unnamed.BaseBindingActivity;
import unnamed.EventReviewFragment;

public final class EventReviewActivity extends BaseBindingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows EventReviewFragment in the container on first creation; a recreated activity keeps
        // the fragment the container restored.
        if (savedInstanceState == null) {
            replaceFragment(R.id.container, new EventReviewFragment(), -1, -1);
        }
    }
}
