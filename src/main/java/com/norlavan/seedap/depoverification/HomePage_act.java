/*
 * Home screen with two buttons: one opens Pvc_act_New and the other opens Iot_act. The buttons are
 * package-private fields, so tests can click them directly.
 */
package com.norlavan.seedap.depoverification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class HomePage_act extends AppCompatActivity {
    Button pvc_btn, iot_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        // init must come after setContentView, because findViewById only finds views in the
        // inflated layout.
        init();
    }

    private void init() {
        pvc_btn = (Button) findViewById(R.id.pvc_btn);
        iot_btn = (Button) findViewById(R.id.iot_btn);

        pvc_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomePage_act.this, Pvc_act_New.class));
            }
        });

        iot_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomePage_act.this, Iot_act.class));
            }
        });
    }
}
