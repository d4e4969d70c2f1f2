/*
 * Shows climate-offset text for an amount and an opt-in flag passed in the intent, and derives a
 * household-electricity day count from the amount. A back label closes the screen.
 */
package com.weltavik.zingbus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavik.zingbus.R;

public class ClimesActivity extends AppCompatActivity {

    TextView txt_climes_back;
    TextView txt_opttext;
    TextView txt_climes_pricereview;
    TextView txt_valuecalculate;

    int climesamount;
    int days;
    String checked = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_climes);


        txt_climes_back = findViewById(R.id.txt_climes_back);
        txt_opttext = findViewById(R.id.txt_opttext);
        txt_climes_pricereview = findViewById(R.id.txt_climes_pricereview);
        txt_valuecalculate = findViewById(R.id.txt_valuecalculate);

        // Precondition: the caller must supply "checked". If it is absent, getStringExtra yields
        // null and the equalsIgnoreCase call below throws.
        checked = getIntent().getStringExtra("checked");
        climesamount = getIntent().getIntExtra("climesamount", 0);
        // Rounds climesamount × 0.31 to the nearest whole day. For example, 100 gives 31 and 5
        // gives 1.55, which rounds to 2. An absent amount gives 0.
        days = (int) Math.round(climesamount * 0.31);

        txt_climes_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // "yes" in any letter case shows the opted-in wording. Any other value shows the
        // invitation wording.
        if (checked.equalsIgnoreCase("yes")) {

            txt_opttext.setText("You've opted for a Climate \nconscious Journey!");

        } else {
            txt_opttext.setText("If you opt in for a Climate \nconscious Journey!");
        }

        txt_climes_pricereview.setText("Your contribution of ₹" + climesamount + " will Neutralize \n" + climesamount + "Kg Carbon Emissions ");

        txt_valuecalculate.setText("Neutralising your personal carbon footprint of " + climesamount + " kg, " +
                "is equivalent to turning off an Indian household’s" +
                " electricity for " + days + " days! (For " + days + " -> there's a simple " +
                "multiplier => (" + climesamount + " kg) * 0.31 days)");

    }

    /**
     * Calls finish after the default back handling.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
