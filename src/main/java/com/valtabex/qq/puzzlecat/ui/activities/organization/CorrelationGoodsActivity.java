/*
 * Shows the activity_correlation_goods layout and does nothing else; it sets up no views, data or
 * listeners.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valtabex.qq.puzzlecat.R;

public class CorrelationGoodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correlation_goods);
    }
}
