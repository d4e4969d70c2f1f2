/*
 * Portrait-locked FAQ screen with six question rows, each of which expands or collapses its answer
 * when tapped. Each row has a boolean flag that records whether its answer is open, and the arrow
 * icon and answer visibility are switched together with that flag. Rows are independent, so any
 * number of answers can be open at once. As on the other info screens, any state restore sends the
 * user to SplashActivity.
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavik.zingbus.R;

public class Faq extends AppCompatActivity {

    private RelativeLayout tv_back_button = null;
    private ImageView iv_image_one = null, iv_image_two = null, iv_image_three = null, iv_image_four = null, iv_image_five = null, iv_image_six = null;
    private TextView tv_answer_one = null, tv_answer_two = null, tv_answer_three = null, tv_answer_four = null, tv_answer_five = null, tv_answer_six = null;

    private LinearLayout rl_one = null, rl_two = null, rl_three = null, rl_four = null, rl_five = null, rl_six = null;
    /**
     * These flags record which answers are expanded, and all start false. The layout must
     * therefore show every answer hidden at start, or the first tap would hide an answer instead
     * of showing it. The flags are not saved in the instance bundle.
     */
    boolean one = false, two = false, three = false, four = false, five = false, six = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_faq_layout);
        // Orientation is fixed, so rotation does not recreate the screen and trigger the
        // restore-to-splash path.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        tv_back_button = (RelativeLayout) findViewById(R.id.tv_back_button);

        rl_one = (LinearLayout) findViewById(R.id.rl_one);
        rl_two = (LinearLayout) findViewById(R.id.rl_two);
        rl_three = (LinearLayout) findViewById(R.id.rl_three);
        rl_four = (LinearLayout) findViewById(R.id.rl_four);
        rl_five = (LinearLayout) findViewById(R.id.rl_five);
        rl_six = (LinearLayout) findViewById(R.id.rl_six);

        tv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        // These lookups run after the listeners are set. That order works because the listeners
        // read these fields only when clicked, which happens after onCreate returns.
        tv_answer_one = (TextView) findViewById(R.id.tv_answer_one);
        tv_answer_two = (TextView) findViewById(R.id.tv_answer_two);
        tv_answer_three = (TextView) findViewById(R.id.tv_answer_three);
        tv_answer_four = (TextView) findViewById(R.id.tv_answer_four);
        tv_answer_five = (TextView) findViewById(R.id.tv_answer_five);
        tv_answer_six = (TextView) findViewById(R.id.tv_answer_six);

        iv_image_one = (ImageView) findViewById(R.id.iv_image_one);
        iv_image_two = (ImageView) findViewById(R.id.iv_image_two);
        iv_image_three = (ImageView) findViewById(R.id.iv_image_three);
        iv_image_four = (ImageView) findViewById(R.id.iv_image_four);
        iv_image_five = (ImageView) findViewById(R.id.iv_image_five);
        iv_image_six = (ImageView) findViewById(R.id.iv_image_six);

        rl_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the first tap, one is false, so the answer is shown with an up arrow and one
                // becomes true. The second tap reverses all three changes.
                if (one) {
                    iv_image_one.setImageResource(R.drawable.a_arrow_down);
                    tv_answer_one.setVisibility(View.GONE);
                    one = false;
                } else {
                    iv_image_one.setImageResource(R.drawable.a_up_arrow);
                    tv_answer_one.setVisibility(View.VISIBLE);
                    one = true;
                }
            }
        });

        // Same toggle as the first row, driven only by its own flag.
        rl_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (two) {
                    iv_image_two.setImageResource(R.drawable.a_arrow_down);
                    tv_answer_two.setVisibility(View.GONE);
                    two = false;
                } else {
                    iv_image_two.setImageResource(R.drawable.a_up_arrow);
                    tv_answer_two.setVisibility(View.VISIBLE);
                    two = true;

                }

            }
        });

        // Same toggle for the third row, using flag three.
        rl_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (three) {
                    iv_image_three.setImageResource(R.drawable.a_arrow_down);
                    tv_answer_three.setVisibility(View.GONE);
                    three = false;
                } else {
                    iv_image_three.setImageResource(R.drawable.a_up_arrow);
                    tv_answer_three.setVisibility(View.VISIBLE);
                    three = true;
                }

            }
        });

        // Same toggle for the fourth row, using flag four.
        rl_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (four) {
                    iv_image_four.setImageResource(R.drawable.a_arrow_down);
                    tv_answer_four.setVisibility(View.GONE);
                    four = false;
                } else {
                    iv_image_four.setImageResource(R.drawable.a_up_arrow);
                    tv_answer_four.setVisibility(View.VISIBLE);
                    four = true;
                }

            }
        });

        // Same toggle for the fifth row, using flag five.
        rl_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (five) {
                    iv_image_five.setImageResource(R.drawable.a_arrow_down);
                    tv_answer_five.setVisibility(View.GONE);
                    five = false;
                } else {
                    iv_image_five.setImageResource(R.drawable.a_up_arrow);
                    tv_answer_five.setVisibility(View.VISIBLE);
                    five = true;
                }

            }
        });

        // Same toggle for the sixth row. Its state does not depend on the other rows.
        rl_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (six) {
                    iv_image_six.setImageResource(R.drawable.a_arrow_down);
                    tv_answer_six.setVisibility(View.GONE);
                    six = false;
                } else {
                    iv_image_six.setImageResource(R.drawable.a_up_arrow);
                    tv_answer_six.setVisibility(View.VISIBLE);
                    six = true;
                }

            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a value so the saved bundle always carries something.
        outState.putBoolean("state", true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Rather than restoring expanded rows, any restore starts SplashActivity with CLEAR_TOP.
        if (savedInstanceState != null) {
            Intent i = new Intent(this, SplashActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
}
