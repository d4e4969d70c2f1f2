package com.weltavik.zingbus.MyMaps;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavik.zingbus.databinding.FragmentDropingMapsBinding;

/**
 * Map screen opened from the droping station list (started as an activity); its back button closes it.
 */
public class DropingMapsFragment extends AppCompatActivity {

    private FragmentDropingMapsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentDropingMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
