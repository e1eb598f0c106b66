/*
 * Shows an admin dashboard of package counts, COD sums and a delivery rate for a date range, and
 * sends taps on its tiles to a filtered shipment list or to the reports screen. On view creation
 * it sets COD visibility from the stored role and admin flags, aligns text for the app locale, and
 * requests two months of dashboard data on a background coroutine. The result is bound on the main
 * thread only if the view still exists. The date picker bottom sheet calls back into
 * onDateSelected, which stores the new range and asks for the data again. A toolbar field tracks a
 * shipment by barcode, and failure reasons are fetched into shared preferences when no cached copy
 * exists or it is stale.
 */
package com.jaltato.customer.ui.admin.summary

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetAdminDashboardInfoResponse
import com.jaltato.customer.databinding.FragmentAdminSummaryBinding
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.utils.AdminPackageStatus
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.UserRoles
import com.jaltato.customer.utils.interfaces.AdminMainContextMenuListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.yariksoffice.lingver.Lingver
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AdminSummaryFragment : JaltaToFragment(), View.OnClickListener, AdminMainContextMenuListener,
    DatePickerListener {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView.
     * Background results and delayed posts check this field for null instead of using binding.
     */
    private var _binding: FragmentAdminSummaryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only code that surely runs
     * while the view exists may use it.
     */
    private val binding get() = _binding!!
    /**
     * Holds the attached context from onAttach to onDetach and is null at all other times.
     */
    var mContext: Context? = null
    /**
     * Created at the end of onViewCreated, after the click listeners are set. Both steps run in
     * one main-thread call, so no click can reach popupMenu.show() before it exists.
     */
    private lateinit var popupMenu: PopupMenu
    /**
     * These yesterday-to-today defaults are replaced in onViewCreated before any request is made.
     * Later, onDateSelected overwrites them, possibly with null, and they are what the date picker
     * opens with.
     */
    private var startDate: LocalDate? = LocalDate.now().minusDays(1)
    private var endDate: LocalDate? = LocalDate.now()

    /**
     * Read once when the fragment instance is built, not on each view creation, so a login or
     * admin record saved later is not seen by this instance.
     */
    private val loggedInUser = SharedPreferenceWrapper.getLoginResponse()
    private val adminInfo = SharedPreferenceWrapper.getAdminInfo()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_admin_summary, container, false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected. A request that finishes after this
        // finds _binding null and skips binding.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onResume() {
        // Runs on every resume, so a barcode typed before leaving the screen is gone on return.
        super.onResume()
        //Clear track barcode
        binding.toolbarMain.etTrackBarcode.setText(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val today = LocalDate.now()
        // minusMonths clamps to the last valid day of the target month, so starting from a 31st it
        // lands on the 30th, or earlier in a shorter month.
        startDate = today.minusMonths(2)
        endDate = today

        handleUserRole()
        handleTextAlignment()
        // Both ends use the DEFAULT_FORMAT pattern. The safe calls only satisfy the nullable
        // types, since both dates were just set.
        callGetDashboardInfo(startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)), endDate?.format(
            DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)))
        initOnClick()
        addTrackShipmentHandler()
        cacheFailureReasons()
        // Passes this fragment as the AdminMainContextMenuListener, so the menu's logout action
        // reaches logout() below.
        popupMenu = Helper.createAdminContextMenu(requireContext(), binding.toolbarMain.buttonOptions, this)
        Helper.loadCustomerLogo(binding.toolbarMain.imageBarProfile)
    }

    private fun handleUserRole(){
        // The role is compared to the enum names as strings. A null user or role matches none of
        // them and falls into the hiding branch.
        if(loggedInUser.user?.role == UserRoles.ADMIN.name ||
            loggedInUser.user?.role == UserRoles.ACCOUNTANT.name ||
            loggedInUser.user?.role == UserRoles.ACCOUNTING_MANAGER.name
            ){
            // Only the top container is shown here; for these roles the bottom container keeps
            // whatever visibility the layout gives it.
            binding.containerCodValues.visibility = View.VISIBLE
        } else {
            binding.containerCodValues.visibility = View.GONE
            binding.containerBottomCodValues.visibility = View.GONE //extra cod values in the dashboard
        }

        //If either I am a trucking admin or a distributor admin then I cannot have access to COD
        if(adminInfo?.isTrucking == true || adminInfo?.isDistributor == true){
            // Runs after the role check, so a trucking or distributor flag hides COD even for an
            // admin. A null adminInfo leaves the role result unchanged.
            binding.containerCodValues.visibility = View.GONE
            binding.containerBottomCodValues.visibility = View.GONE //extra cod values in the dashboard
        }

    }

    private fun addTrackShipmentHandler() {
        //If barcode is entered in this field
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                // Only the Done action is handled; the other branch returns false so the system
                // processes any other action as usual.
                EditorInfo.IME_ACTION_DONE -> {
                    // An empty field skips tracking but still hides the keyboard and clears focus.
                    if (binding.toolbarMain.etTrackBarcode.text!!.length > 0) {
                        (requireActivity() as JaltaToActivity).trackAdminShipment(
                            binding.toolbarMain.etTrackBarcode.text.toString()
                        )
                    }
                    //Hide keyboard
                    val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken,0)
                    binding.toolbarMain.etTrackBarcode.clearFocus()
                    // Returning true consumes the Done action, so no further default handling
                    // runs.
                    true
                }
                else -> {
                    false // Do not consume the event
                }
            }
        }
    }

    /**
     * Writes each response field into its tile. Money fields get Helper.format plus the app
     * currency, and counts are written as they are. It reads binding directly, so callers must
     * check that the view exists, as the request callback does.
     */
    fun bindDashboardData(dashboardData: GetAdminDashboardInfoResponse){
        binding.dashItemPackagesToDeliverCod.textValue.text = "${Helper.format(dashboardData.toDeliverPackagesCod)} ${Helper.getAppCurrency()}"
        binding.dashItemPackagesToDeliverCount.textValue.text = "${dashboardData.toDeliverPackagesCount}"
        binding.dashItemInHubPackagesCod.textValue.text = "${Helper.format(dashboardData.inHubPackagesCod)} ${Helper.getAppCurrency()}"
        binding.dashItemInHubPackagesCount.textValue.text = "${dashboardData.inHubPackagesCount}"
        binding.dashItemInCarPackages.textValue.text = "${dashboardData.inCarPackagesCount}"
        // Each status tile's corner image is tinted with the colour resource named on its line.
        binding.dashItemInCarPackages.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(),R.color.status_submitted))
        binding.dashItemUncompletedPackages.textValue.text = "${dashboardData.unCompletedPackagesCount}"
        binding.dashItemUncompletedPackages.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(),R.color.status_failed))
        binding.dashItemCancelledPackages.textValue.text = "${dashboardData.cancelledPackagesCount}"
        binding.dashItemCancelledPackages.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(),R.color.status_pending_pickup))
        binding.dashItemPostponedPackages.textValue.text = "${dashboardData.postponedPackagesCount}"
        binding.dashItemPostponedPackages.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(),R.color.status_in_hub))
        binding.dashItemInCarReturned.textValue.text = "${dashboardData.inCarReturnedPackagesCount}"
        binding.dashItemInCarReturned.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(),R.color.status_ready_for_dispatch))
        binding.dashItemPendingPickup.textValue.text = "${dashboardData.pendingPickupPackagesCount}"
        binding.dashItemPendingPickup.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(),R.color.status_pending_return))
        binding.dashItemBroughtPackages.textValue.text = "${dashboardData.broughtPackagesCount}"
        binding.dashItemBroughtPackages.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(),R.color.status_out_for_delivery))
        binding.dashItemDelivered.textValue.text = "${dashboardData.deliveredPackagesCount}"
        binding.dashItemDelivered.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(),R.color.status_delivered))
        binding.dashItemCompleted.textValue.text = "${dashboardData.completedPackagesCount}"
        binding.dashItemCompleted.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(),R.color.status_completed))
        binding.dashItemSwapped.textValue.text = "${dashboardData.swappedPackagesCount}"
        binding.dashItemSwapped.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(),R.color.status_swapped))

        //Brought
        binding.dashItemBrought.textValue.text = "${dashboardData.partiallyDeliveredPackagesCount}"
        // This tile, dashItemBrought, shows the partially delivered count and is separate from
        // dashItemBroughtPackages above. onClick routes it to PARTIALLY_DELIVERED.
        binding.dashItemBrought.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(),R.color.status_brought))

        //Bottom information
        binding.dashItemTotalPackagesCod.textValue.text = "${Helper.format(dashboardData.totalPackagesCod)} ${Helper.getAppCurrency()}"
        binding.dashItemTotalDriverCarriedCod.textValue.text = "${Helper.format(dashboardData.totalDriversCarriedCod)} ${Helper.getAppCurrency()}"
        binding.dashItemCustomersDueCod.textValue.text = "${Helper.format(dashboardData.customersDueCod)} ${Helper.getAppCurrency()}"
        binding.dashItemPackagesCostSum.textValue.text = "${Helper.format(dashboardData.packagesCostSum)} ${Helper.getAppCurrency()}"
        binding.dashItemCustomersCount.textValue.text = "${dashboardData.customersCount}"
        binding.dashItemNewCustomersCount.textValue.text = "${dashboardData.newCustomersCount}"

        //Packages status
        binding.textTotalShipmentsCount.text = "${dashboardData.totalPackagesCount}"
        // The same total is written to the header and to the chart label.
        binding.textChartTotalShipmentsCount.text = "${dashboardData.totalPackagesCount}"

        //Service Level
        binding.progressBarServiceLevel.progress = Helper.round(dashboardData.delvieryRate,2).toInt()
        binding.textServiceLevelPercentage.text = "${dashboardData.delvieryRate}"

        configurePieChartView(dashboardData)
    }

    private fun handleTextAlignment() {
        // The current locale's string form must equal the enum value exactly. Any locale whose
        // toString differs, such as one carrying a region suffix, gets the left-aligned branch.
        if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value) {
            // Absolute RIGHT and LEFT are used rather than START and END, so alignment is set by
            // the language check, not by layout direction.
            binding.dashItemPackagesToDeliverCod.textValue.gravity = Gravity.RIGHT
            binding.dashItemPackagesToDeliverCount.textValue.gravity = Gravity.RIGHT
            binding.dashItemInHubPackagesCod.textValue.gravity = Gravity.RIGHT
            binding.dashItemInHubPackagesCount.textValue.gravity = Gravity.RIGHT
            binding.dashItemTotalPackagesCod.textValue.gravity = Gravity.RIGHT
            binding.dashItemTotalDriverCarriedCod.textValue.gravity = Gravity.RIGHT
            binding.dashItemCustomersDueCod.textValue.gravity = Gravity.RIGHT
            binding.dashItemPackagesCostSum.textValue.gravity = Gravity.RIGHT
            binding.dashItemCustomersCount.textValue.gravity = Gravity.RIGHT
            binding.dashItemNewCustomersCount.textValue.gravity = Gravity.RIGHT
        }else {
            binding.dashItemPackagesToDeliverCod.textValue.gravity = Gravity.LEFT
            binding.dashItemPackagesToDeliverCount.textValue.gravity = Gravity.LEFT
            binding.dashItemInHubPackagesCod.textValue.gravity = Gravity.LEFT
            binding.dashItemInHubPackagesCount.textValue.gravity = Gravity.LEFT
            binding.dashItemTotalPackagesCod.textValue.gravity = Gravity.LEFT
            binding.dashItemTotalDriverCarriedCod.textValue.gravity = Gravity.LEFT
            binding.dashItemCustomersDueCod.textValue.gravity = Gravity.LEFT
            binding.dashItemPackagesCostSum.textValue.gravity = Gravity.LEFT
            binding.dashItemCustomersCount.textValue.gravity = Gravity.LEFT
            binding.dashItemNewCustomersCount.textValue.gravity = Gravity.LEFT
        }
    }

    /**
     * Every view registered here goes to onClick, which switches on the view id. A view added here
     * needs a matching branch there or its taps do nothing.
     */
    private fun initOnClick() {
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.dashItemPackagesToDeliverCod.root.setOnClickListener(this)
        binding.dashItemPackagesToDeliverCount.root.setOnClickListener(this)
        binding.dashItemInHubPackagesCod.root.setOnClickListener(this)
        binding.dashItemInHubPackagesCount.root.setOnClickListener(this)
        binding.dashItemInCarPackages.root.setOnClickListener(this)
        binding.dashItemUncompletedPackages.root.setOnClickListener(this)
        binding.dashItemCancelledPackages.root.setOnClickListener(this)
        binding.dashItemPostponedPackages.root.setOnClickListener(this)
        binding.dashItemInCarReturned.root.setOnClickListener(this)
        binding.dashItemPendingPickup.root.setOnClickListener(this)
        binding.dashItemBroughtPackages.root.setOnClickListener(this)
        binding.dashItemDelivered.root.setOnClickListener(this)
        binding.dashItemTotalPackagesCod.root.setOnClickListener(this)
        binding.dashItemTotalDriverCarriedCod.root.setOnClickListener(this)
        binding.dashItemCustomersDueCod.root.setOnClickListener(this)
        binding.dashItemPackagesCostSum.root.setOnClickListener(this)
        binding.dashItemCompleted.root.setOnClickListener(this)
        binding.dashItemSwapped.root.setOnClickListener(this)
        binding.dashItemBrought.root.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
    }

    /**
     * Prefetch failure reasons
     */
    private fun cacheFailureReasons() {
        // The cached reasons are refreshed when none are stored or when they have expired.
        val failureReasons = SharedPreferenceWrapper.getFailureReasons()
        failureReasons?.let {
            // cachingTime is parsed with DEFAULT_FORMAT in the English locale. A value that does
            // not match the pattern makes LocalDate.parse throw a DateTimeParseException, which
            // nothing here catches.
            val cachingDate = LocalDate.parse(failureReasons.cachingTime,
                DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value, Locale.ENGLISH));
            val today = LocalDate.now();
            // Suppose the reasons were cached on day D. Expiry is then D+1, and a fetch runs only
            // when that is before today, from D+2 onward. On D and D+1 the cache is reused.
            val expiry = cachingDate?.plusDays(1)
            if (expiry == null || expiry.isBefore(today)) {
                callGetFailureReasons()
            }
        } ?: run {
            // Nothing is cached yet, so the reasons are fetched.
            callGetFailureReasons()
        }

    }

    /**
     * Both dates default to null; onDateSelected calls it that way when the picker returns no
     * start date.
     */
    private fun callGetDashboardInfo(fromDate: String? = null, toDate: String? = null) {
        // The wait dialog is shown before the connectivity check. Every path hides it: the offline
        // branch at once, and the coroutine after a response or in its catch block.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            // GlobalScope is not tied to the fragment's lifecycle, so the request can finish after
            // the view is destroyed, which is why binding is guarded below.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getAdminApiClient().getAdminDashboardInfo(
                            fromDate,
                            toDate
                    )
                    // The dialog is hidden before success is checked, so both the success and the
                    // error branch begin with it closed.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response!!.isSuccessful && response.body() != null) {
                        response.body()!!.let { getAdminDashboardInfoResp ->
                            withContext(Dispatchers.Main) {
                                // Skips binding when the view was destroyed while the request was
                                // in flight.
                                if (_binding != null) bindDashboardData(getAdminDashboardInfoResp)
                            }
                        }
                    } else {
                        try {
                            // The error body is read as JSON and its "message" field is shown. If
                            // the body is absent or not JSON, the inner catch only hides the
                            // dialog and shows no message.
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context, jsonObject.optString("message"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                hideWaitDialog()
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    // The caught exception is logged together with the stack trace of a fresh
                    // Throwable, which records where this catch ran.
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        // Uses the nullable context, since the fragment may be detached by the
                        // time the request fails.
                        Helper.showErrorMessage(context, e.message)
                    }
                }
            }
        } else {
            // When offline, no request is made. requireContext is used because this branch runs
            // synchronously while the fragment is attached.
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }


    /**
     * Runs in the background with no dialog and no user message. Offline it does nothing, and a
     * failure is only logged, so the cache stays as it was and the next view creation checks it
     * again.
     */
    private fun callGetFailureReasons() {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getAdminApiClient().getFailureReasons()
                    if (response!!.isSuccessful && response.body() != null) {
                        SharedPreferenceWrapper.saveFailureReasons(response.body()!!)
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                }
            }
        }
    }

    private fun configurePieChartView(dashboardData: GetAdminDashboardInfoResponse) {
    }

    private fun redirectToShipments(packageStatus: AdminPackageStatus){
        // The status filter is handed over through shared preferences as the enum name, not as a
        // navigation argument. It is saved before navigating.
        SharedPreferenceWrapper.saveFilterStatus(packageStatus.name)
        (requireActivity() as AdminMainActivity).navigateToShipment()
    }

    private fun redirectToReports(){
        (requireActivity() as AdminMainActivity).navigateToReports()
    }

    override fun onClick(v: View?) {
        // Dispatches on the id of the tapped view. Ids without a branch fall through and do
        // nothing.
        when (v!!.id) {
            R.id.image_notification_bell -> (requireActivity() as JaltaToActivity).getAdminNotifications()
            R.id.image_bar_profile -> openProfileBottomSheet()
            R.id.button_options -> popupMenu.show()
            R.id.button_date_filter -> {
                // The button is disabled for one second so a double tap cannot open two pickers.
                // The re-enable goes through _binding, so it does nothing if the view is destroyed
                // within that second.
                binding.buttonDateFilter.isEnabled = false
                Handler().postDelayed({_binding?.buttonDateFilter?.isEnabled = true}, 1000)
                // The picker opens with the range currently stored and reports back through
                // onDateSelected.
                DatePickerBottomSheet(this, startDate, endDate, true).show(requireActivity().supportFragmentManager, DatePickerBottomSheet::class.qualifiedName)
            }
            // The COD tiles open the reports; each count tile opens the shipments of its status.
            R.id.dash_item_packages_to_deliver_cod, R.id.dash_item_packages_to_deliver_count,
            R.id.dash_item_in_hub_packages_cod, R.id.dash_item_in_hub_packages_count,
            R.id.dash_item_total_packages_cod, R.id.dash_item_total_driver_carried_cod,
            R.id.dash_item_customers_due_cod, R.id.dash_item_packages_cost_sum -> redirectToReports()
            // Each count tile maps to one status; for example, dash_item_pending_pickup filters on
            // PENDING.
            R.id.dash_item_in_car_packages -> redirectToShipments(AdminPackageStatus.IN_CAR)
            R.id.dash_item_uncompleted_packages -> redirectToShipments(AdminPackageStatus.UNCOMPLETED)
            R.id.dash_item_cancelled_packages -> redirectToShipments(AdminPackageStatus.CANCELLED)
            R.id.dash_item_postponed_packages -> redirectToShipments(AdminPackageStatus.POSTPONED)
            R.id.dash_item_in_car_returned -> redirectToShipments(AdminPackageStatus.RETURNED_IN_CAR)
            R.id.dash_item_pending_pickup -> redirectToShipments(AdminPackageStatus.PENDING)
            R.id.dash_item_brought_packages -> redirectToShipments(AdminPackageStatus.BROUGHT)
            R.id.dash_item_delivered -> redirectToShipments(AdminPackageStatus.DELIVERED)
            R.id.dash_item_completed -> redirectToShipments(AdminPackageStatus.COMPLETED)
            R.id.dash_item_swapped -> redirectToShipments(AdminPackageStatus.SWAPPED)
            R.id.dash_item_brought -> redirectToShipments(AdminPackageStatus.PARTIALLY_DELIVERED)
        }
    }

    //Profile Context Menu
    override fun logout() {
        (requireActivity() as JaltaToActivity).callAdminLogout()
    }

    //Date Filter
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        // Both dates are stored even when null, so the picker reopens with the range exactly as
        // last chosen.
        this.startDate = startDate
        this.endDate = endDate
        startDate?.let {
            // The end date falls back to the start: picking only day D sends D as both the from
            // and the to date.
            callGetDashboardInfo(it.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)), (endDate ?: startDate).format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)))
        } ?: run {
            // With no start date, the request is sent with both dates null.
            callGetDashboardInfo()
        }
    }
}
