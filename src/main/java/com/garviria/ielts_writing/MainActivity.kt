package com.garviria.ielts_writing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.garviria.ielts_writing.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

/** AdMob's test unit for native ads. */
private const val NATIVE_AD_UNIT = "ca-app-pub-3940256099942544/2247696110"

/** How many native ads are asked for at the start. */
private const val NATIVE_AD_COUNT = 5

/**
 * The launcher: hosts mobile_navigation (Home, the Task 2 lists, the samples) under its toolbar,
 * whose title and Up follow the destination; the drawer opens Home, the favourite samples and
 * the recommended apps.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var appBarConfiguration: AppBarConfiguration

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sp = getSharedPreferences("const", MODE_PRIVATE)
        // Counts the launches; the detail screens ask for a review once there are more than one.
        sp.edit().putInt(CONST, sp.getInt(CONST, 0) + 1).apply()
        loadNativeAds()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        appBarConfiguration = AppBarConfiguration(
            setOf(R.id.nav_home, R.id.nav_favourite, R.id.nav_recommend), binding.drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navView.setupWithNavController(navController)
    }

    private fun loadNativeAds() {
        nativeAds.clear()
        AdLoader.Builder(this, NATIVE_AD_UNIT)
            .forNativeAd { nativeAds.add(it) }
            .build()
            .loadAds(AdRequest.Builder().build(), NATIVE_AD_COUNT)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
