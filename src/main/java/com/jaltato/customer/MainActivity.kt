package com.jaltato.customer

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper

/**
 * The customer app: the dashboard, add-shipment, shipments and reports screens under a bottom bar.
 * At start it stores the customer's and the company's info, which every screen reads, and only
 * then opens the dashboard.
 */
class MainActivity : JaltaToActivity() {

    private lateinit var bottomNavigation: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNavigation = findViewById(R.id.bottom_navigation)!!
        loadThenStart({
            val api = ApiAdapter.getApiClient()
            api.getCustomerInfo().body()?.let { SharedPreferenceWrapper.saveCustomerInfo(it) }
            api.getCompanyInfo().body()?.let { SharedPreferenceWrapper.saveCompanyInfo(it) }
        }) { setupNavigation() }
    }

    private fun navController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun setupNavigation() {
        val navController = navController()
        // aapt v1 has no navigation resource type, so the graph is an xml resource
        navController.setGraph(R.xml.nav_graph)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
        bottomNavigation.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                navController.navigate(item.itemId, null, NavOptions.Builder()
                    .setPopUpTo(R.id.summaryFragment, item.itemId == R.id.summaryFragment).build())
            }
            true
        }
    }

    fun navigateToShipment() {
        bottomNavigation.selectedItemId = R.id.shipmentsFragment
    }

    fun navigateToReports() {
        bottomNavigation.selectedItemId = R.id.reportsFragment
    }
}
