package com.example.plantcare

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.example.plantcare.ui.PlantCareApp
import com.example.plantcare.viewmodel.PlantCareViewModel

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this)[PlantCareViewModel::class.java]
        setContent { PlantCareApp(viewModel) }
    }
}
