/*
 * Shows a customer's shipment dashboard. It inflates the summary layout, requests dashboard
 * figures for a date range, and fills the count cards, cash-on-delivery amounts, a service-level
 * bar and a pie chart from the response. onViewCreated sets the screen up in a fixed order: text
 * alignment, click listeners, the data request, the barcode field, company-specific hiding and the
 * ads banner, and last the options popup. The date range comes from the stored picks, replaced by
 * the startDate and endDate fields when those are set, and the fragment passes itself to the API
 * client with the request. A card click either opens reports or stores a status filter and moves
 * to the shipments screen, and the options menu and the date picker reach this class through the
 * listener interfaces it implements.
 */
package com.jaltato.customer.ui.customer.summary

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiClient
import com.jaltato.customer.api.responses.GetDashboardInfoResponse
import com.jaltato.customer.databinding.FragmentSummaryBinding
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.customer.payments.CustomerPaymentsActivity
import com.jaltato.customer.ui.shared.dialogs.AskForDriverDialog
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.PackageStatus
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.yariksoffice.lingver.Lingver
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lecho.lib.hellocharts.model.PieChartData
import lecho.lib.hellocharts.model.SliceValue

/**
 * Acts as its own click listener, context-menu listener and date-picker listener, so every card,
 * toolbar button, menu entry and picked range is handled by a method of this class.
 */
class SummaryFragment: JaltaToFragment(), View.OnClickListener, MainContextMenuListener, DatePickerListener {


    /**
     * Optional override for the start of the requested range; when it is null,
     * callGetDashboardInfo uses the start date kept by SharedPreferenceWrapper. It is also passed
     * to the date picker and saved before the processed-shipments card navigates.
     */
    private var startDate: LocalDate? = null
    /**
     * Optional override for the end of the requested range, used the same way as startDate.
     */
    private var endDate: LocalDate? = null
    /**
     * Read once, when the fragment object is constructed, so the ads text and the trucking and
     * distributor switches come from the company info stored at that moment and not from later
     * changes. It may be null, and every use reads it with safe calls.
     */
    private val companyInfo = SharedPreferenceWrapper.getCompanyInfo()

    /**
     * Built at the end of onViewCreated; the options button's click handler calls show() on it, so
     * that initialization must have run first.
     */
    private lateinit var popupMenu: PopupMenu
    /**
     * Holds the host context from onAttach until onDetach and is null outside that span.
     */
    var mContext: Context? = null


    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView
     * so the fragment does not keep the view tree alive after the view is gone.
     */
    private var _binding: FragmentSummaryBinding? = null

    /**
     * Non-null accessor for use only while the view exists; reading it before onCreateView or
     * after onDestroyView throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with data binding and attachToParent set to false, because the fragment manager
        // adds the returned root to the container itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_summary,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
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
        super.onResume()
        // Clears the barcode field each time the screen returns to the foreground, so a code
        // tracked earlier is not left in the toolbar.
        binding.toolbarMain.etTrackBarcode.setText(null)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Alignment is set before any data arrives, and listeners are in place before the request
        // starts. The dashboard request is only launched here, so the rest of the setup goes on
        // without waiting for it.
        handleTextAlignment()
        initOnClick()
        callGetDashboardInfo()
        addTrackShipmentHandler()
        polishUI()

        // The ads banner appears only when the company info has a non-empty ads text; a null
        // company info, null ads or an empty string all hide it.
        if(companyInfo?.ads != null && companyInfo?.ads?.isNotEmpty() == true){
            binding.containerAds.visibility = View.VISIBLE
            binding.textAd.text = companyInfo?.ads
        }
        else{
            binding.containerAds.visibility = View.GONE

        }

        // The fragment itself is passed as the MainContextMenuListener for this menu, and a click
        // on button_options shows it.
        popupMenu = Helper.createContextMenu(requireContext(), binding.toolbarMain.buttonOptions, this)
    }

    /**
     * Hides company-specific parts of the screen. The COD value block is hidden when the company
     * is flagged as trucking or as distributor, and the future-COD card is hidden when the company
     * id is 234. The customer logo is then loaded into the toolbar.
     */
    private fun polishUI() {
        if(companyInfo?.isTrucking == true){
            binding.containerCodValues.visibility = View.GONE
        }
        else if(companyInfo?.isDistributor == true){
            binding.containerCodValues.visibility = View.GONE
        }


        Helper.loadCustomerLogo(binding.toolbarMain.imageBarProfile)
        if(Helper.getCompanyId() == 234L){
            binding.containerFutureCod.visibility = View.GONE
        }
    }

    private fun addTrackShipmentHandler() {
        // Handles the keyboard's Done action on the barcode field. Non-empty text goes to the host
        // activity's trackShipment, and in every case the keyboard is hidden and focus is cleared.
        // Returning true consumes Done; any other action returns false, so the default editor
        // handling still runs.
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener{ _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                }
                val imm: InputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Sends the toolbar buttons, the root of every dashboard card and the date filter button to
     * onClick, which dispatches on view id.
     */
    private fun initOnClick() {
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.dashItemFutureCod.root.setOnClickListener(this)
        binding.dashItemReadyCodToDeliver.root.setOnClickListener(this)
        binding.dashItemCodAtHand.root.setOnClickListener(this)
        binding.dashItemCodWithCustomer.root.setOnClickListener(this)
        binding.dashItemCompletedPackages.root.setOnClickListener(this)
        binding.dashItemPendingShipments.root.setOnClickListener(this)
        binding.dashItemDeliveredShipments.root.setOnClickListener(this)
        binding.dashItemInProgressShipments.root.setOnClickListener(this)
        binding.dashItemProcessedShipments.root.setOnClickListener(this)
        binding.dashItemReturnedShipments.root.setOnClickListener(this)
        binding.dashItemFailedShipments.root.setOnClickListener(this)
        binding.dashItemPostponedShipments.root.setOnClickListener(this)
        binding.dashItemCancelledShipments.root.setOnClickListener(this)
        binding.dashItemPartiallyDelivered.root.setOnClickListener(this)
        binding.dashItemSwapped.root.setOnClickListener(this)
        binding.dashItemBrought.root.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
    }

    private fun callGetDashboardInfo() {
        // The wait dialog is shown first. On the offline branch it is hidden again at once and an
        // error message is shown; on the online branch it is still open when this method returns.
        showWaitDialog()
        if(Helper.isInternetAvailable(requireContext())) {
            // Start and end begin as the stored picks, formatted with DateFormats.DEFAULT_FORMAT;
            // the fields below replace them when set.
            var refStart = SharedPreferenceWrapper.getPickedStartDate()?.format(
                DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
            )
            var refEnd =
                SharedPreferenceWrapper.getPickedEndDate()?.format(
                    DateTimeFormatter.ofPattern(
                        DateFormats.DEFAULT_FORMAT.value
                    )
                )

            // A non-null startDate replaces the stored start. The end is resolved separately, so
            // the range can pair a start taken from the field with an end taken from storage.
            if (startDate != null) {
                refStart = startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            }
            // Without an end date from either source the range covers the start day only
            refEnd = if (endDate != null) {
                endDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            } else {
                refEnd ?: refStart
            }
            val apiClient = ApiClient.getInstance(requireContext())
            // The request runs on the IO dispatcher, not the main thread, and the fragment itself
            // is passed as the third argument of getDashboardInfo. Both strings are asserted
            // non-null here, so when neither the field nor the stored picks supply a start, this
            // throws before the call is made.
            GlobalScope.launch(Dispatchers.IO) {
                apiClient.getDashboardInfo(refStart!!, refEnd!!, this@SummaryFragment)
            }
        }
        else{
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Turns each status count into a percentage of allCount and adds a coloured, labelled slice
     * for each status at 1% or more; smaller shares are left out. For example, 50 delivered of 400
     * gives 12.5, labelled "12%" because toInt truncates, while 3 of 400 gives 0.75 and no slice.
     * When allCount and a count are both zero, the float division gives NaN, which fails the >= 1
     * test, so no slice is added.
     */
    private fun configurePieChartView(data: GetDashboardInfoResponse) {
        // For company id 4 the pending slice is sized by inCarCount instead of pendingCount,
        // matching the in-car value bindDashboardData shows on that card.
        val percentPendingShipments = if(Helper.getCompanyId() == 4L){
            data.inCarCount.toFloat() / data.allCount * 100
        } else{
            data.pendingCount.toFloat() / data.allCount * 100
        }


        // Each slice colour matches the corner tint that bindDashboardData gives the card for the
        // same status, so the chart and the cards read alike.
        val colorPendingShipments = ContextCompat.getColor(requireContext(), R.color.fontDashboardTurquoise)

        val percentDeliveredShipments = data.deliveredCount.toFloat() / data.allCount * 100
        val colorDeliveredShipments = ContextCompat.getColor(requireContext(), R.color.deliveredGreen)

        val percentInProgressShipments = data.inProgressCount.toFloat() / data.allCount * 100
        val colorInProgressShipments = ContextCompat.getColor(requireContext(), R.color.borderCircularProfile)

        val percentPostponedShipments = data.postponedCount.toFloat() / data.allCount * 100
        val colorPostponedShipments = ContextCompat.getColor(requireContext(), R.color.fontDashboardBlack)

        val percentCancelledShipments = data.cancelledCount.toFloat() / data.allCount * 100
        val colorCancelledShipments = ContextCompat.getColor(requireContext(), R.color.fontDashboardBrown)

        val percentReturnedShipments = data.returnedCount.toFloat() / data.allCount * 100
        val colorReturnedShipments = ContextCompat.getColor(requireContext(), R.color.fontDashboardViolet)

        val percentFailedShipments = data.failedCount.toFloat() / data.allCount * 100
        val colorFailedShipments = ContextCompat.getColor(requireContext(), R.color.selectedBottomBarItemTint)

        val percentProcessedShipments = data.processedCount.toFloat() / data.allCount * 100
        val colorProcessedShipments = ContextCompat.getColor(requireContext(), R.color.fontCornflowerBlue)


        val sliceValues = mutableListOf<SliceValue>()

        // Slices are added in this fixed order, postponed first, and that order sets their places
        // around the chart. Partially delivered, swapped and brought get no slice.
        if(percentPostponedShipments >= 1)
            sliceValues.add(SliceValue(percentPostponedShipments, colorPostponedShipments).setLabel("${percentPostponedShipments.toInt()}%"))
        if(percentPendingShipments >= 1)
            sliceValues.add(SliceValue(percentPendingShipments, colorPendingShipments).setLabel("${percentPendingShipments.toInt()}%"))
        if(percentDeliveredShipments >= 1)
            sliceValues.add(SliceValue(percentDeliveredShipments, colorDeliveredShipments).setLabel("${percentDeliveredShipments.toInt()}%"))
        if(percentInProgressShipments >= 1)
            sliceValues.add(SliceValue(percentInProgressShipments, colorInProgressShipments).setLabel("${percentInProgressShipments.toInt()}%"))
        if(percentCancelledShipments >= 1)
            sliceValues.add(SliceValue(percentCancelledShipments, colorCancelledShipments).setLabel("${percentCancelledShipments.toInt()}%"))
        if(percentReturnedShipments >= 1)
            sliceValues.add(SliceValue(percentReturnedShipments, colorReturnedShipments).setLabel("${percentReturnedShipments.toInt()}%"))
        if(percentFailedShipments >= 1)
            sliceValues.add(SliceValue(percentFailedShipments, colorFailedShipments).setLabel("${percentFailedShipments.toInt()}%"))
        if(percentProcessedShipments >= 1)
            sliceValues.add(SliceValue(percentProcessedShipments, colorProcessedShipments).setLabel("${percentProcessedShipments.toInt()}%"))

        // Labels are drawn without a background, the centre circle uses scale 0.6 with empty text,
        // and there is no gap between slices.
        val pieChartData = PieChartData(sliceValues)
        pieChartData.setHasLabels(true).valueLabelTextSize = 10
        pieChartData.setValueLabelBackgroundEnabled(false)
        pieChartData.setCenterCircleScale(0.6f)
        pieChartData.setSlicesSpacing(0)
        pieChartData.setHasCenterCircle(true).setCenterText1("").setCenterText1FontSize(20).setCenterText1Color(
            Color.parseColor("#0097A7")
        )

        binding.chart.pieChartData = pieChartData
        // Makes the chart static: it is not clickable, and its rotation is fixed at 0 and
        // disabled, so the slices do not move under touch.
        binding.chart.setClickable(false)
        binding.chart.setChartRotation(0, false);
        binding.chart.isChartRotationEnabled = false
    }

    /**
     * Fills every card from one dashboard response and builds the pie chart last. It reads
     * requireContext and binding, so it must run while the fragment is attached and its view
     * exists. It is public and is not called from within this class.
     */
    fun bindDashboardData(data: GetDashboardInfoResponse){
        // Money cards show Helper.format of the amount, then a space and the app currency.
        binding.dashItemFutureCod.textValue.text = Helper.format(data.futureCod)  + " " + Helper.getAppCurrency()
        binding.dashItemReadyCodToDeliver.textValue.text = Helper.format(data.readyToDeliverCod)  + " " + Helper.getAppCurrency()
        binding.dashItemCodWithCustomer.textValue.text = Helper.format(data.codWithCustomer)    + " " + Helper.getAppCurrency()
        binding.dashItemCodAtHand.textValue.text = Helper.format(data.codAtHand)  + " " + Helper.getAppCurrency()
        binding.dashItemCompletedPackages.textValue.text = data.completedCount.toString()
        binding.dashItemPendingShipments.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(), R.color.fontDashboardTurquoise))

        // Some companies show in-car shipments in place of pending ones
        if(Helper.getCompanyId() == 4L){
            binding.dashItemPendingShipments.textValue.text = data.inCarCount.toString()
            binding.dashItemPendingShipments.textTitle.text = getString(R.string.title_in_car)
        }
        else if(Helper.getCompanyId() == 319L){
            binding.dashItemPendingShipments.textValue.text = data.inCarCount.toString()
            binding.dashItemPendingShipments.textTitle.text = getString(R.string.title_in_car)
        }
        else{
            // Companies other than 4 and 319 show pendingCount here and keep the card title from
            // the layout.
            binding.dashItemPendingShipments.textValue.text = data.pendingCount.toString()
        }
        binding.dashItemDeliveredShipments.textValue.text = data.deliveredCount.toString()
        binding.dashItemDeliveredShipments.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(), R.color.deliveredGreen))
        binding.dashItemInProgressShipments.textValue.text = data.inProgressCount.toString()
        binding.dashItemInProgressShipments.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(), R.color.borderCircularProfile))
        binding.dashItemReturnedShipments.textValue.text = data.returnedCount.toString()
        binding.dashItemReturnedShipments.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(), R.color.fontDashboardViolet))
        binding.dashItemCancelledShipments.textValue.text = data.cancelledCount.toString()
        binding.dashItemCancelledShipments.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(), R.color.fontDashboardBrown))
        binding.dashItemProcessedShipments.textValue.text = data.processedCount.toString()
        binding.dashItemProcessedShipments.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(), R.color.fontCornflowerBlue))
        binding.dashItemFailedShipments.textValue.text = data.failedCount.toString()
        binding.dashItemFailedShipments.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(), R.color.selectedBottomBarItemTint))
        binding.dashItemPostponedShipments.textValue.text = data.postponedCount.toString()
        binding.dashItemPostponedShipments.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(), R.color.fontDashboardBlack))
        binding.dashItemPartiallyDelivered.textValue.text = data.partiallyDelivered.toString()
        binding.dashItemPartiallyDelivered.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(), R.color.status_partially_delivered))
        binding.dashItemSwapped.textValue.text = data.swapped.toString()
        binding.dashItemSwapped.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(), R.color.status_swapped))
        binding.dashItemBrought.textValue.text = data.brought.toString()
        binding.dashItemBrought.imageCorner.setColorFilter(Helper.getColorFilter(requireContext(), R.color.status_brought))


        // The total is written both to the summary text and to the chart's total label.
        binding.textTotalShipmentsCount.text = data.allCount.toString()
        binding.textChartTotalShipmentsCount.text = data.allCount.toString()



        // The progress bar gets the truncated value, while the label below rounds half up. For
        // example, 87.6 fills the bar to 87 and shows 88%.
        binding.progressBarServiceLevel.progress = data.serviceLevel.toInt()

        // Rounds half up using the fractional part: 87.5 has remainder 0.5 and goes to ceil, 88,
        // while 87.4 truncates to 87. A negative value keeps a negative remainder, so -2.3
        // truncates to -2 and is then clamped to 0.
        var roundedServiceLevel = if ((data.serviceLevel % 1) >= 0.5) ceil(data.serviceLevel).toInt() else data.serviceLevel.toInt()

        // Clamps the label to the range 0 to 100, so any value above 100 displays as 100%.
        if(roundedServiceLevel > 100){
            roundedServiceLevel = 100
        }
        else if(roundedServiceLevel < 0){
            roundedServiceLevel = 0
        }
        binding.textServiceLevelPercentage.text = "$roundedServiceLevel%"
        configurePieChartView(data)
    }

    /**
     * Right-aligns the value text of the listed cards when the string form of the current Lingver
     * locale equals AppLanguages.ARABIC.value, and left-aligns it otherwise. Cards not listed here
     * keep the gravity from their layout.
     */
    private fun handleTextAlignment() {
        val languageTag: Locale = Lingver.getInstance().getLocale()

        if(languageTag.toString() == AppLanguages.ARABIC.value){
            binding.dashItemFutureCod.textValue.gravity = Gravity.RIGHT
            binding.dashItemReadyCodToDeliver.textValue.gravity = Gravity.RIGHT
            binding.dashItemCodWithCustomer.textValue.gravity = Gravity.RIGHT
            binding.dashItemCodAtHand.textValue.gravity = Gravity.RIGHT
            binding.dashItemCompletedPackages.textValue.gravity = Gravity.RIGHT
            binding.dashItemDeliveredShipments.textValue.gravity = Gravity.RIGHT
            binding.dashItemPendingShipments.textValue.gravity = Gravity.RIGHT
            binding.dashItemCancelledShipments.textValue.gravity = Gravity.RIGHT
            binding.dashItemReturnedShipments.textValue.gravity = Gravity.RIGHT
            binding.dashItemPartiallyDelivered.textValue.gravity = Gravity.RIGHT
            binding.dashItemSwapped.textValue.gravity = Gravity.RIGHT
            binding.dashItemBrought.textValue.gravity = Gravity.RIGHT
        }
        else{
            binding.dashItemFutureCod.textValue.gravity = Gravity.LEFT
            binding.dashItemReadyCodToDeliver.textValue.gravity = Gravity.LEFT
            binding.dashItemCodWithCustomer.textValue.gravity = Gravity.LEFT
            binding.dashItemCodAtHand.textValue.gravity = Gravity.LEFT
            binding.dashItemCompletedPackages.textValue.gravity = Gravity.LEFT
            binding.dashItemDeliveredShipments.textValue.gravity = Gravity.LEFT
            binding.dashItemPendingShipments.textValue.gravity = Gravity.LEFT
            binding.dashItemCancelledShipments.textValue.gravity = Gravity.LEFT
            binding.dashItemReturnedShipments.textValue.gravity = Gravity.LEFT
            binding.dashItemPartiallyDelivered.textValue.gravity = Gravity.LEFT
            binding.dashItemSwapped.textValue.gravity = Gravity.LEFT
            binding.dashItemBrought.textValue.gravity = Gravity.LEFT
        }
    }

    /**
     * Stores the status filter through SharedPreferenceWrapper before asking MainActivity to
     * switch to shipments, so the filter is already saved when navigation starts. The host must be
     * a MainActivity for the cast.
     */
    private fun redirectToShipments(packageStatus: PackageStatus) {
        SharedPreferenceWrapper.saveFilterStatus(packageStatus.value)
        (requireActivity() as MainActivity).navigateToShipment()
    }

    /**
     * All four COD cards lead here, and no filter is saved for reports.
     */
    private fun redirectToReports() {
        (requireActivity() as MainActivity).navigateToReports()
    }

    /**
     * Dispatches on view id; ids not listed here fall through with no effect.
     */
    override fun onClick(v: View) {
        when(v.id){

            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getNotifications()
            }

            R.id.image_bar_profile -> {
                openProfileBottomSheet()
            }

            R.id.button_options -> {
                popupMenu.show()
            }

            R.id.button_date_filter -> {
                // Disables the button for 1000 ms so a quick double tap cannot open two pickers.
                // The re-enable goes through the nullable backing field, so it does nothing if the
                // view was destroyed in the meantime.
                binding.buttonDateFilter.isEnabled = false
                Handler().postDelayed({
                    _binding?.buttonDateFilter?.isEnabled = true
                }, 1000)
                // The picker receives this fragment as its listener, along with the current
                // startDate and endDate, either of which may be null.
                val datePickerBottomSheet = DatePickerBottomSheet(this, startDate, endDate)
                datePickerBottomSheet.show(requireActivity().supportFragmentManager, DatePickerBottomSheet::class.qualifiedName)
            }

            R.id.dash_item_future_cod -> {
                redirectToReports()
            }

            R.id.dash_item_ready_cod_to_deliver -> {
                redirectToReports()
            }

            R.id.dash_item_cod_with_customer -> {
                redirectToReports()
            }

            R.id.dash_item_cod_at_hand -> {
                redirectToReports()
            }

            R.id.dash_item_completed_packages -> {
                redirectToShipments(PackageStatus.COMPLETED)
            }

            // Follows bindDashboardData: for company ids 4 and 319 this card shows in-car counts,
            // so it filters by IN_CAR.
            R.id.dash_item_pending_shipments -> {
                if(Helper.getCompanyId() == 4L){
                    redirectToShipments(PackageStatus.IN_CAR)
                }
                else if(Helper.getCompanyId() == 319L){
                    redirectToShipments(PackageStatus.IN_CAR)
                }
                else{
                    redirectToShipments(PackageStatus.PENDING)
                }

            }

            R.id.dash_item_delivered_shipments -> {
                redirectToShipments(PackageStatus.DELIVERED)
            }

            R.id.dash_Item_in_progress_shipments -> {
                redirectToShipments(PackageStatus.IN_PROGRESS)
            }

            R.id.dash_item_processed_shipments -> {
                // Only this card saves the current startDate and endDate as the picked range
                // before it navigates.
                SharedPreferenceWrapper.savePickedDate(startDate, endDate)
                redirectToShipments(PackageStatus.BEING_PROCESSED)
            }

            R.id.dash_item_returned_shipments -> {
                redirectToShipments(PackageStatus.RETURNED)
            }

            R.id.dash_item_cancelled_shipments -> {
                redirectToShipments(PackageStatus.CANCELLED)
            }

            R.id.dash_item_failed_shipments -> {
                redirectToShipments(PackageStatus.FAILED)
            }

            R.id.dash_item_postponed_shipments -> {
                redirectToShipments(PackageStatus.POSTPONED)
            }

            R.id.dash_item_partially_delivered -> {
                redirectToShipments(PackageStatus.PARTIALLY_DELIVERED)
            }

            R.id.dash_item_swapped -> {
                redirectToShipments(PackageStatus.SWAPPED)
            }

            R.id.dash_item_brought -> {
                redirectToShipments(PackageStatus.BROUGHT)
            }
        }
    }

    /**
     * Part of MainContextMenuListener; the host must be a JaltaToActivity for the cast to succeed.
     */
    override fun logout() {
        (requireActivity() as JaltaToActivity).callLogout()
    }

    /**
     * Starts CustomerPaymentsActivity as a new screen on top of the current one.
     */
    override fun openPaymentsActivity() {
        startActivity(Intent(requireContext(), CustomerPaymentsActivity::class.java))
    }

    /**
     * Reloads the dashboard. callGetDashboardInfo takes its range from startDate, endDate and the
     * stored picks, and the two arguments are not read here.
     */
    override fun onDateSelected(firstDate: LocalDate, secondDate: LocalDate?) {
        callGetDashboardInfo()
    }

    /**
     * Builds a new dialog with the fragment's context on each call.
     */
    override fun openAskForDriverDialog() {
        AskForDriverDialog(requireContext()).showDialog()
    }


}
