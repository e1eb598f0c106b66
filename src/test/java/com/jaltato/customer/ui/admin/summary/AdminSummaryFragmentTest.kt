/*
 * Drives the admin dashboard under Robolectric. Every test first saves a login with a chosen role
 * through store(), then builds AdminMainActivity with start(), then waits with idleUntil until the
 * total count reads as expected before it acts. The small extension helpers read the total, a
 * tile's value and the list of whichever fragment fills the admin container. They return null or
 * an empty string while that screen is not there yet, so a waiting condition can be retried
 * instead of throwing. The tests cover tile counts and navigation, COD visibility by role,
 * teardown while work is pending, failure-reason caching and the toolbar actions.
 */
package com.jaltato.customer.ui.admin.summary

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.StandInTest
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.NotificationsBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import com.jaltato.customer.ui.customer.reports.ReportsFragment
import com.jaltato.customer.ui.customer.shipments.ShipmentsFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu

/** The admin app (jobs 20 and 21). */
@RunWith(RobolectricTestRunner::class)
class AdminSummaryFragmentTest : StandInTest() {

    /**
     * Called before start() in every test, so the login with the given role is already saved when
     * the activity is built. When a cache date is given, the failure-reasons entry is written as
     * raw JSON straight into the preferences file with commit(). That call writes synchronously,
     * so the entry exists before the activity starts. LocalDate's toString gives the ISO
     * year-month-day text used as cachingTime.
     */
    private fun store(role: String, failureReasonsCachedOn: LocalDate? = null) {
        SharedPreferenceWrapper.init(RuntimeEnvironment.getApplication())
        SharedPreferenceWrapper.saveLoginResponse(LoginResponse("session", LoginResponse.User(1, "Admin", role)))
        failureReasonsCachedOn?.let {
            RuntimeEnvironment.getApplication().getSharedPreferences("jaltato", Context.MODE_PRIVATE).edit()
                .putString("failure_reasons", """{"reasons":["Old"],"cachingTime":"$it"}""").commit()
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when this
     * returns.
     */
    private fun start(): AdminMainActivity = Robolectric.buildActivity(AdminMainActivity::class.java).setup().get()

    /**
     * Yields an empty string while the count view or its text is missing, so idleUntil conditions
     * can compare it instead of failing on null.
     */
    private fun AdminMainActivity.total() = findViewById<TextView>(R.id.text_total_shipments_count)?.text?.toString() ?: ""

    /**
     * The safe cast gives null while a different fragment fills the container. A wait on this list
     * therefore keeps going until a fragment of type T has replaced the dashboard.
     */
    private inline fun <reified T : Fragment> AdminMainActivity.shownList(): RecyclerView? =
        (supportFragmentManager.findFragmentById(R.id.admin_fragment_container) as? T)?.view?.findViewById(R.id.rv_list)

    /**
     * Each tile id names an included layout whose value sits in its own text_value view. Both
     * lookups assert non-null, so a missing tile fails the test.
     */
    private fun AdminMainActivity.card(id: Int) = findViewById<View>(id)!!.findViewById<TextView>(R.id.text_value)!!.text.toString()

    /** Also the README's admin start: prints the first screen's texts and leaves a screenshot of it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dashboardShowsTheCountsOfTheLastTwoMonthsWithCodForAccountingRoles() {
        // An accounting role, so the COD section is expected to be visible, unlike the roles in
        // otherRolesAndTruckingAdminsSeeNoCodValues.
        store("ACCOUNTANT")
        val activity = start()
        // Waiting on the total first makes the later tile reads see the loaded counts rather than
        // the layout's initial text.
        idleUntil("the admin dashboard") { activity.total() == "6" }
        assertEquals("1", activity.card(R.id.dash_item_delivered))
        assertEquals("1", activity.card(R.id.dash_item_in_car_returned))
        assertEquals("2", activity.card(R.id.dash_item_pending_pickup))
        assertEquals("495.5 \u20aa", activity.card(R.id.dash_item_total_packages_cod))
        assertEquals("33.33", activity.findViewById<TextView>(R.id.text_service_level_percentage)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_cod_values)!!.visibility)
        printScreenAndSaveScreenshot(activity, "admin-dashboard")

        // a count tile opens the shipments of its status, without the customer's edit; a COD tile the reports
        activity.findViewById<View>(R.id.dash_item_delivered)!!.performClick()
        // The tile click records its status as the shipments filter in SharedPreferenceWrapper as
        // well as opening the list.
        assertEquals("DELIVERED", SharedPreferenceWrapper.getFilterStatus())
        idleUntil("the delivered shipments") { activity.shownList<ShipmentsFragment>()?.adapter?.itemCount == 1 }
        // The explicit measure and layout make the list bind its rows so that child 0 can be read.
        // measure(0, 0) passes an unspecified spec.
        val row = activity.shownList<ShipmentsFragment>()!!.apply { measure(0, 0); layout(0, 0, 1000, 4000) }.getChildAt(0)
        assertEquals("NW1003", row.findViewById<View>(R.id.item_detail_shipment_id)!!.findViewById<TextView>(R.id.text_item)!!.text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.text_view_options)!!.visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back pops the list off the stack. Waiting for the total again confirms the dashboard
        // view is rebuilt before its COD tile is clicked.
        idleUntil("the dashboard again") { activity.total() == "6" }
        activity.findViewById<View>(R.id.dash_item_total_packages_cod)!!.performClick()
        idleUntil("the COD reports") { activity.shownList<ReportsFragment>()?.adapter?.itemCount == 5 }
    }

    /** The view or the fragment goes while an answer or the date filter's second is still to come. */
    @Test
    fun leavingTheDashboardEarlyNeitherCrashesNorShowsAnError() {
        store("ADMIN")
        val activity = start()
        idleUntil("the admin dashboard") { activity.total() == "6" }
        val fragments = activity.supportFragmentManager
        val dashboard = fragments.findFragmentById(R.id.admin_fragment_container)!!
        // settle() alternates 100 ms real sleeps, which let answers arrive on other threads, with
        // draining the main looper so their posted callbacks run. Five rounds give about half a
        // second.
        fun settle() = repeat(5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        // The date filter click starts work that is still pending while the fragment's view is
        // destroyed and recreated below.
        activity.findViewById<Button>(R.id.button_date_filter)!!.performClick()

        // Detach destroys the view, attach rebuilds it and a second detach destroys it again. All
        // three run synchronously through commitNow, so an answer arriving afterwards finds the
        // fragment detached.
        fragments.beginTransaction().detach(dashboard).commitNow()
        fragments.beginTransaction().attach(dashboard).commitNow()
        fragments.beginTransaction().detach(dashboard).commitNow()
        settle()
        // No alert may come from an answer that arrived after its view was gone.
        assertNull(latestAlertMessage())

        // Crashes on any thread are collected through the default uncaught handler instead of
        // ending the run, so the list can be asserted empty.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Stopping the server makes the requests started by the reattach below fail, so their
            // error path runs after the fragment is removed.
            server.stop()
            fragments.beginTransaction().attach(dashboard).commitNow()
            // remove ends the fragment itself, not just its view, right after the reattach has
            // started new work.
            fragments.beginTransaction().remove(dashboard).commitNow()
            settle()
            // Advancing the main looper's clock by one second runs tasks posted with a delay, such
            // as the date filter's pending step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf<Throwable>(), crashes)
        } finally {
            // The previous handler is restored even when an assertion fails, so later tests in the
            // same process keep the usual crash behaviour.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun otherRolesAndTruckingAdminsSeeNoCodValues() {
        // A dispatcher sees neither the top nor the bottom COD container.
        store("DISPATCHER")
        var activity = start()
        idleUntil("the admin dashboard") { activity.total() == "6" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container_cod_values)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container_bottom_cod_values)!!.visibility)
        // The first activity is finished before the admin login replaces the saved one and a
        // second activity is built.
        activity.finish()

        store("ADMIN")
        // An admin of a trucking company is the second case with no COD values. goOffline makes
        // the dashboard's load fail, so the test waits for the connection alert instead of the
        // total.
        SharedPreferenceWrapper.saveAdminInfo(CompanyInfo(id = 207, isTrucking = true))
        goOffline()
        activity = start()
        idleUntil("the offline error") { latestAlertMessage() != null }
        assertEquals(activity.getString(R.string.error_check_internet_connection), latestAlertMessage())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container_cod_values)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container_bottom_cod_values)!!.visibility)
    }

    @Test
    fun failureReasonsAreFetchedOnlyWhenTheCacheIsPastTheDayAfterIt() {
        // Worked case: the cache is dated yesterday, so today is only one day after it and the
        // reasons stay the single Old entry. Dated two days back, the cache is past the day after,
        // so the fetch replaces it with three reasons and stamps today as cachingTime.
        store("ADMIN", failureReasonsCachedOn = LocalDate.now().minusDays(1))
        start()
        // A condition that is already true just drains the main looper once. The 300 ms sleep then
        // gives a background fetch time to write, so an unchanged cache shows that no fetch
        // happened.
        idleUntil("the dashboard") { true }
        Thread.sleep(300)
        assertEquals(listOf("Old"), SharedPreferenceWrapper.getFailureReasons()!!.reasons)

        store("ADMIN", failureReasonsCachedOn = LocalDate.now().minusDays(2))
        start()
        idleUntil("the fresh reasons") { SharedPreferenceWrapper.getFailureReasons()!!.reasons!!.size == 3 }
        assertEquals(LocalDate.now().toString(), SharedPreferenceWrapper.getFailureReasons()!!.cachingTime)
    }

    @Test
    fun toolbarFiltersDatesTracksShowsNotificationsAndLogsOut() {
        store("ADMIN")
        val activity = start()
        idleUntil("the admin dashboard") { activity.total() == "6" }

        activity.findViewById<Button>(R.id.button_date_filter)!!.performClick()
        idleUntil("the date picker") { activity.supportFragmentManager.findFragmentByTag(DatePickerBottomSheet::class.qualifiedName)?.view != null }
        val picker = activity.supportFragmentManager.findFragmentByTag(DatePickerBottomSheet::class.qualifiedName)!!.requireView()
        // Worked range: from five days ago to three days ago, three days in all. DatePicker months
        // count from zero, hence monthValue - 1. One shipment falls in that range, so the total
        // drops to 1, and it is a completed one.
        val from = LocalDate.now().minusDays(5)
        picker.findViewById<DatePicker>(R.id.date_picker_start)!!.updateDate(from.year, from.monthValue - 1, from.dayOfMonth)
        val to = from.plusDays(2)
        picker.findViewById<DatePicker>(R.id.date_picker_end)!!.updateDate(to.year, to.monthValue - 1, to.dayOfMonth)
        picker.findViewById<Button>(R.id.button_apply_date)!!.performClick()
        idleUntil("the counts of the picked days") { activity.total() == "1" }
        assertEquals("1", activity.card(R.id.dash_item_completed))

        val barcode = activity.findViewById<EditText>(R.id.et_track_barcode)!!
        barcode.setText("NW1004")
        // Tracking is triggered by the keyboard's done action on the barcode field, not by a
        // button.
        barcode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleUntil("the tracking sheet") { activity.supportFragmentManager.findFragmentByTag(ShipmentTrackBottomSheet::class.qualifiedName)?.view != null }

        activity.findViewById<View>(R.id.image_notification_bell)!!.performClick()
        idleUntil("the notifications") { activity.supportFragmentManager.findFragmentByTag(NotificationsBottomSheet::class.qualifiedName)?.view != null }

        // The popup is not shown on screen, so its click listener is called directly with the
        // logout item. The activity finishing shows the local logout ran, and one logout counted
        // by the server shows the remote one did.
        activity.findViewById<View>(R.id.button_options)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_logout))
        idleUntil("the logout") { activity.isFinishing }
        assertEquals(1, server.logouts())
    }
}
