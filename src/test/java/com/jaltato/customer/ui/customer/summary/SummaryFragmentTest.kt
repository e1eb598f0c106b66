/*
 * These Robolectric tests check the dashboard's summary screen: the counts and COD sums it shows
 * for today, how it formats the service level, how a range picked in the date-picker sheet is
 * stored and reloads the counts, and what it shows offline. Most tests start from startDashboard
 * with a visible activity and read values straight from the views. cardValue reads the text_value
 * view inside one card's view, so the same id serves for each card.
 */
package com.jaltato.customer.ui.customer.summary

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.StandInTest
import com.jaltato.customer.api.responses.GetDashboardInfoResponse
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.customer.shipments.ShipmentsFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SummaryFragmentTest : StandInTest() {

    private fun MainActivity.cardValue(cardId: Int): String =
        findViewById<View>(cardId)!!.findViewById<TextView>(R.id.text_value)!!.text.toString()

    /** Also the README's start: prints the first screen's texts and leaves a screenshot of it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dashboardShowsTheStandInsCountsForToday() {
        val activity = startDashboard(visible = true)
        assertEquals("4", activity.findViewById<TextView>(R.id.text_total_shipments_count)!!.text.toString())
        assertEquals("2", activity.cardValue(R.id.dash_item_pending_shipments))
        assertEquals("1", activity.cardValue(R.id.dash_item_delivered_shipments))
        // COD sums end with a space and the shekel sign. 75.5 keeps its single decimal, while 160
        // shows none.
        assertEquals("160 \u20aa", activity.cardValue(R.id.dash_item_future_cod))
        assertEquals("75.5 \u20aa", activity.cardValue(R.id.dash_item_cod_at_hand))
        assertEquals("25%", activity.findViewById<TextView>(R.id.text_service_level_percentage)!!.text.toString())
        assertEquals("Free pickups all week", activity.findViewById<TextView>(R.id.text_ad)!!.text.toString())

        // The native graphics mode set on this test is what gives the saved screenshot real
        // pixels.
        printScreenAndSaveScreenshot(activity, "dashboard")
    }

    @Test
    fun serviceLevelTextRoundsHalfUpAndClampsWhileTheBarTruncates() {
        val activity = startDashboard(visible = true)
        val fragment = activity.run { currentScreen() } as SummaryFragment
        val text = activity.findViewById<TextView>(R.id.text_service_level_percentage)!!
        val bar = activity.findViewById<android.widget.ProgressBar>(R.id.progress_bar_service_level)!!
        // bindDashboardData gets hand-built responses, so no request is made. With 87.5 the text
        // shows 88% but the bar's progress is 87: the text rounds half up while the bar drops the
        // fraction.
        fragment.bindDashboardData(GetDashboardInfoResponse(allCount = 8, serviceLevel = 87.5))
        assertEquals("88%", text.text.toString())
        assertEquals(87, bar.progress)
        fragment.bindDashboardData(GetDashboardInfoResponse(allCount = 8, serviceLevel = 87.4))
        // 87.4 rounds down to 87%.
        assertEquals("87%", text.text.toString())
        fragment.bindDashboardData(GetDashboardInfoResponse(allCount = 8, serviceLevel = 104.2))
        // Values outside 0 to 100 are clamped: 104.2 shows 100%, and -0.7 shows 0% below.
        assertEquals("100%", text.text.toString())
        fragment.bindDashboardData(GetDashboardInfoResponse(allCount = 0, serviceLevel = -0.7))
        assertEquals("0%", text.text.toString())
    }

    @Test
    fun datePickedInTheFilterIsStoredAndTheDashboardReloadsForIt() {
        val activity = startDashboard(visible = true)
        activity.findViewById<Button>(R.id.button_date_filter)!!.performClick()
        idleUntil("the date picker") {
            activity.supportFragmentManager.findFragmentByTag(DatePickerBottomSheet::class.qualifiedName) != null
        }
        val sheet = activity.supportFragmentManager.findFragmentByTag(DatePickerBottomSheet::class.qualifiedName)!!
        val from = LocalDate.now().minusDays(10)
        // DatePicker months count from 0, hence monthValue - 1. Only the start picker moves, and
        // the end is expected to stay today.
        sheet.requireView().findViewById<DatePicker>(R.id.date_picker_start)!!.updateDate(from.year, from.monthValue - 1, from.dayOfMonth)
        sheet.requireView().findViewById<Button>(R.id.button_apply_date)!!.performClick()
        // The wait is on the total becoming 6, which holds only once the counts for the wider
        // range are bound.
        idleUntil("the counts for ten days") {
            activity.findViewById<TextView>(R.id.text_total_shipments_count)!!.text.toString() == "6"
        }
        assertEquals(from, SharedPreferenceWrapper.getPickedStartDate())
        assertEquals(LocalDate.now(), SharedPreferenceWrapper.getPickedEndDate())
        assertEquals("1", activity.cardValue(R.id.dash_item_returned_shipments))
        assertEquals("200 \u20aa", activity.cardValue(R.id.dash_item_cod_with_customer))

        // leaving the dashboard within the second the filter button stays disabled
        activity.findViewById<Button>(R.id.button_date_filter)!!.performClick()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.shipmentsFragment
        // idleFor advances the main looper's clock one second and runs what falls due in it, so
        // delayed work from the second tap runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.currentScreen() is ShipmentsFragment)
    }

    @Test
    fun offlineDashboardShowsTheConnectionError() {
        // The connection goes offline before MainActivity is built, so its first dashboard request
        // fails. The activity is built directly instead of through startDashboard.
        goOffline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the error") { latestAlertMessage() != null }
        assertEquals(activity.getString(R.string.error_check_internet_connection), latestAlertMessage())
        // No data was bound, so the total stays empty.
        assertEquals("", activity.findViewById<TextView>(R.id.text_total_shipments_count)!!.text.toString())
    }
}
