package com.weltavik.zingbus.MyMaps;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavik.zingbus.databinding.FragmentBoardingMapsBinding;

/**
 * Map screen opened from the boarding station list (started as an activity); its back button closes it.
 */
public class BoardingMapsFragment extends AppCompatActivity {

    private FragmentBoardingMapsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentBoardingMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
