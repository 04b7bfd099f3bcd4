/*
 * Launcher screen. Its level buttons store a blank-cell count in the static data.smd and then open
 * shuduActivity. The board that opens shows that many blanks, so the count must be written before
 * startActivity runs.
 */
package com.talrivik.shuduapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    // Each level button sets the number of blank cells that names the level on the board.
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rongyi:
                data.smd = 50;
                break;
            case R.id.zhongdeng:
                data.smd = 40;
                break;
            case R.id.kunnan:
                data.smd = 30;
                break;
            case R.id.zhuanjia:
                data.smd = 20;
                break;
        }
        // This runs for any view routed here, even one that matches no case; data.smd then keeps
        // whatever value it held before.
        startActivity(new Intent(this, shuduActivity.class));
    }
}
