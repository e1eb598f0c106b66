/*
 * Gives each test a fresh ShippingApiServer on a port picked at start-up, and points ApiAdapter at
 * it through a system property that is set before every test and cleared after it. The helpers
 * drive Robolectric. idleUntil keeps draining the main looper while background IO work completes.
 * goOffline makes the network look absent, and latestAlertMessage reads the alert that is
 * currently showing. startDashboard builds MainActivity and waits until its counts arrive.
 * printScreenAndSaveScreenshot prints the visible texts and writes a PNG of the window.
 */
package com.jaltato.customer

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.stubs.ShippingApiServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Base of the app's tests: the shipping-API stand-in on a free loopback port, the app pointed at it. */
abstract class StandInTest {
    lateinit var server: ShippingApiServer

    @Before
    fun startStandIn() {
        // Port 0 asks for any free port, so the URL is read back from the server rather than built
        // from a fixed number.
        server = ShippingApiServer.start(0)
        System.setProperty(ApiAdapter.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopStandIn() {
        // Cleared before the server stops, so no later code in the run picks up the URL of a
        // closed port.
        System.clearProperty(ApiAdapter.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until the condition holds, while the IO work finishes; fails after 15 s. */
    fun idleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            // Each pass runs whatever the IO coroutines have posted to the main thread, such as
            // the withContext(Dispatchers.Main) blocks in JaltaToActivity, and only then checks
            // the condition.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The deadline is checked after the condition, so a condition that turns true late
            // still passes.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            // Pausing 10 ms between passes gives background threads time to run; at most about
            // 1500 passes fit into the 15 s window.
            Thread.sleep(10)
        }
    }

    @Suppress("DEPRECATION")
    fun goOffline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info set, ConnectivityManager's deprecated activeNetworkInfo
        // returns null; the suppression above covers that deprecated API.
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    fun latestAlertMessage(): String? {
        val dialog: AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()
        // Gives null when no alert was built or the latest one has been dismissed, so an old
        // message doesn't leak into later assertions.
        return if (dialog?.isShowing == true) shadowOf(dialog).message?.toString() else null
    }

    /** Starts the customer app and waits for the dashboard's counts. */
    fun startDashboard(visible: Boolean = false): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Only a visible activity's window is laid out with a real size, which
        // printScreenAndSaveScreenshot needs.
        val activity = (if (visible) controller.visible() else controller).get()
        idleUntil("the dashboard's counts") {
            activity.findViewById<TextView>(R.id.text_total_shipments_count)?.text?.isNotEmpty() == true
        }
        return activity
    }

    /** The screen the nav host shows now. */
    fun MainActivity.currentScreen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** The README's starts: prints the texts the window shows and leaves its screenshot in target/screenshots/<name>.png. */
    fun printScreenAndSaveScreenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // isShown is false when this view or any ancestor is hidden, so text in hidden parts
            // is left out, and empty texts are skipped too.
            if (view is TextView && view.isShown && view.text.isNotEmpty()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        println("FIRST SCREEN: " + texts.joinToString(" | "))
        // Throws when the window has zero width or height, for example after startDashboard was
        // called without visible.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path, so the file lands under the test run's working directory.
        val shot = File("target/screenshots/$name.png")
        shot.parentFile!!.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect here.
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: " + shot.absolutePath)
    }
}
